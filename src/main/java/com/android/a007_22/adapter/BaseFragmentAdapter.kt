/*
 * Serves a list of fragments and a matching list of titles to a FragmentPagerAdapter, which asks
 * for each page by position; add appends pages later.
 */
package com.android.a007_22.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class BaseFragmentAdapter(fm: FragmentManager, private var fragmentList: MutableList<Fragment>, val mTitles: List<String>) : FragmentPagerAdapter(fm) {


    val isEmpty: Boolean
        get() = fragmentList == null

    fun add(fragment: Fragment) {
        if (isEmpty) {
            fragmentList = ArrayList()
        }
        fragmentList.add(fragment)
    }

    override fun getItem(position: Int): Fragment? {
        return if (isEmpty) null else fragmentList.get(position)
    }

    override fun getCount(): Int {
        return if (isEmpty) 0 else fragmentList.size
    }


    /**
     * Indexes mTitles by the same position as the fragments, so it needs at least getCount()
     * titles or get throws.
     */
    override fun getPageTitle(position: Int): String {
        return mTitles.get(position)
    }

}
