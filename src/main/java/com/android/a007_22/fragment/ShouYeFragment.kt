/*
 * Builds the home screen: a rotating image banner, a three-column grid of shortcut tiles that
 * switch MainActivity to other sections, and a tab strip whose pager holds one ShouYeFragConetnt
 * per style title. onViewCreated sets up the banner and tiles first, then the pager.
 * setupViewPager also starts the banner turning and sets isVisb. onResume and onStop check that
 * flag before restarting or stopping the rotation, so they leave the banner alone until setup has
 * finished.
 */
package com.android.a007_22.fragment

import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.android.a007_22.MainActivity
import com.android.a007_22.R
import com.android.a007_22.adapter.BaseFragmentAdapter
import com.android.a007_22.adapter.RvAdapterOfShouYeTab
import com.android.a007_22.bean.ShouYeTabBean
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.xhx.basemodle.LocalImageHolderView

class ShouYeFragment : BaseFragment() {
    /**
     * Null until setBanner runs; later uses assert it is non-null, relying on call order or on
     * isVisb.
     */
    private var convenientBanner: ConvenientBanner<Int>? = null
    /**
     * Set true only at the end of setup in setupViewPager; it gates banner start and stop in
     * onResume and onStop.
     */
    var isVisb: Boolean = false

    /**
     * Local drawable ids, which is why the banner is typed ConvenientBanner<Int>.
     */
    private val bannerList = listOf(R.mipmap.banner_1, R.mipmap.banner_2, R.mipmap.banner_4)
    /**
     * Serves as the tab labels and as the title handed to each content page; list order sets tab
     * order.
     */
    private val titles = mutableListOf("美式", "北欧", "简约", "中式", "田园", "欧式")
    override fun layoutId(): Int {
        return R.layout.fragment_shouye
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared first so the flag reflects only this view's setup.
        isVisb = false
        // 添加图
        setBanner(view)
        setupViewPager()
    }

    private fun setBanner(view: View) {
        convenientBanner = view.findViewById(R.id.convenientBanner)
        // Each page is drawn by a LocalImageHolderView inflated from item_photoview; the two
        // indicator drawables mark unselected and selected pages.
        convenientBanner!!.setPages(
            object : CBViewHolderCreator {
                override fun getLayoutId(): Int {
                    return R.layout.item_photoview
                }

                override fun createHolder(itemView: View?): LocalImageHolderView {
                    return LocalImageHolderView(itemView)
                }
            }, bannerList
        )
            .setPageIndicator(
                intArrayOf(
                    R.mipmap.ic_page_indicator,
                    R.mipmap.ic_page_indicator_focused
                )
            )
        // 设置布局管理器
        getView()!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(this.context, 3)
        // Three fixed tiles, each with a title, a subtitle and an image.
        val adapter =
            RvAdapterOfShouYeTab(
                mutableListOf(
                    ShouYeTabBean(
                        "看方案",
                        "整屋案例精选",
                        R.mipmap.tab_img_1
                    ),
                    ShouYeTabBean(
                        "看晒家",
                        "屋主真实分享",
                        R.mipmap.tab_img_2
                    ),
                    ShouYeTabBean(
                        "找灵感",
                        "更多空间图集",
                        R.mipmap.tab_img_3
                    )
                )
            )
        adapter.setOnItemClickListener { _, _, position ->
            val activity = activity as MainActivity
            // The cast assumes the host is MainActivity, and any other host throws. The first tile
            // calls check(2), the second and third both call check(3), and other positions do
            // nothing.
            when (position) {
                0 -> activity.check(2)
                1 -> activity.check(3)
                2 -> activity.check(3)
                else -> {
                }
            }
        }
        getView()!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun setupViewPager() {
        // main_content is made visible only once the pager is being filled.
        view!!.findViewById<CoordinatorLayout>(R.id.main_content).visibility = View.VISIBLE
        isVisb = true
        val fragments = mutableListOf<Fragment>()
        for (title in titles) {
            // One content page per title, so each tab loads its own style's feed.
            fragments.add(ShouYeFragConetnt.getInstance(title))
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
        // Rotation first starts here; onResume restarts it after later pauses.
        convenientBanner!!.startTurning()
    }

    //开始轮播
    override fun onResume() {
        super.onResume()
        if (isVisb) {
            // Runs only after setup, when the banner exists.
            convenientBanner!!.startTurning()
        }
    }

    //调用暂停轮播
    override fun onStop() {
        super.onStop()
        // Stopping in onStop rather than onPause keeps the banner turning while the screen is only
        // partly covered.
        if (isVisb) {
            convenientBanner!!.stopTurning()
        }
    }
}
