/*
 * Fills a tab strip and pager with one ZxiuFragmentContent per stage title, using the same tab
 * colors as the home screen.
 */
package com.android.a007_22.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import com.android.a007_22.R
import com.android.a007_22.adapter.BaseFragmentAdapter

class ZXiuFragment : BaseFragment() {
    /**
     * Serves as the tab labels and as the title passed to each content page; list order sets tab
     * order.
     */
    private val titles = mutableListOf("准备", "水电", "泥木", "油漆", "竣工", "入住")

    override fun layoutId(): Int {
        return R.layout.fragment_zxiu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        val fragments = mutableListOf<Fragment>()
        for (title in titles) {
            // One content page per title, created through the factory that stores its title.
            fragments.add(ZxiuFragmentContent.getInstance(title))
        }
        view!!.findViewById<ViewPager>(R.id.viewpager).adapter =
            BaseFragmentAdapter(childFragmentManager, fragments, titles)
        view!!.findViewById<TabLayout>(R.id.tabs)
            .setTabTextColors(
                resources.getColor(R.color.gray),
                resources.getColor(R.color.white)
            )
        view!!.findViewById<TabLayout>(R.id.tabs)
            .setBackgroundColor(resources.getColor(R.color.tab_bg_color))
        view!!.findViewById<TabLayout>(R.id.tabs)
            .setupWithViewPager(view!!.findViewById(R.id.viewpager))
    }
}
