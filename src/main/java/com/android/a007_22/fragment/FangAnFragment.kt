/*
 * Builds the effect-image screen: a ViewPager with one FangAnFragContent page for each fixed
 * title, linked to a tab strip. onViewCreated runs setupViewPager after the view exists, because
 * every lookup goes through view!!. The titles list serves both as the tab text and as each page's
 * title argument, so the two always line up.
 */
package com.android.a007_22.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import com.android.a007_22.R
import com.android.a007_22.adapter.BaseFragmentAdapter
import com.xhx.basemodle.LazyLoadFragment

//效果图
class FangAnFragment : BaseFragment(){

    /**
     * The order of this list sets the tab order, and each entry is also the title a page turns
     * into its label id.
     */
    private val titles = mutableListOf("全部", "优选", "推荐", "小户型")

    override fun layoutId(): Int {
        return R.layout.fragment_fangan
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
    }

    private fun setupViewPager() {
        val fragments = ArrayList<LazyLoadFragment>()
        for (t in titles) {
            fragments.add(FangAnFragContent.getInstance(t))
        }

        // The same titles list is passed here, so each tab's text matches the page created from
        // it.
        view!!.findViewById<ViewPager>(R.id.viewpager).adapter =
            BaseFragmentAdapter(childFragmentManager, fragments.toMutableList(), titles)
        view!!.findViewById<TabLayout>(R.id.tabs)
            .setTabTextColors(resources.getColor(R.color.gray), resources.getColor(R.color.white))
        view!!.findViewById<TabLayout>(R.id.tabs)
            .setBackgroundColor(resources.getColor(R.color.tab_bg_color))
        // This runs after the adapter is set, so the tabs are built from the pages the adapter
        // already holds.
        view!!.findViewById<TabLayout>(R.id.tabs)
            .setupWithViewPager(view!!.findViewById(R.id.viewpager))
    }
}
