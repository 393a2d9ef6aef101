/*
 * Hosts four tab fragments in one frame and switches between them from a bottom navigation bar.
 * Each fragment is added once, tagged with its position as a string, and after that it is only
 * hidden or shown, so it keeps its views while another tab is visible. showTag holds the tag of
 * the visible fragment. showFragment hides that fragment and shows the chosen one in a single
 * transaction, and the bar's onTabSelected callback drives it.
 */
package com.android.a007_22

import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import com.android.a007_22.activity.BaseActivity
import com.android.a007_22.fragment.BaseFragment
import com.android.a007_22.fragment.FangAnFragment
import com.android.a007_22.fragment.FenXiangFragment
import com.android.a007_22.fragment.ShouYeFragment
import com.android.a007_22.fragment.ZXiuFragment
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem

class MainActivity:BaseActivity() {
    /**
     * Tag of the fragment now shown. At the first showFragment(0) nothing has been added under "0"
     * yet, so nothing is hidden.
     */
    private var showTag="0"
    private var fragmentList =
            listOf<BaseFragment>(ShouYeFragment(),ZXiuFragment(),FangAnFragment(),FenXiangFragment())
    override fun layoutId(): Int=R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated, the fragment manager has restored the tabs' fragments
        // under their tags. Those are used instead of new ones, and the one that was shown is
        // hidden by showFragment(0), as the bar starts on tab 0 again.
        if (savedInstanceState != null) {
            // Restored fragment i was added under tag "i" by showFragment. A tag with no restored
            // fragment keeps the new instance.
            fragmentList = fragmentList.mapIndexed { i, f -> supportFragmentManager.findFragmentByTag("" + i) as BaseFragment? ?: f }
            // If no restored fragment is visible, indexOfFirst gives -1, and the tag "-1" matches
            // no fragment.
            showTag = "" + fragmentList.indexOfFirst { it.isAdded && !it.isHidden }
        }

        showFragment(0)

        findViewById<BottomNavigationBar>(R.id.bottomNavigationBar)
            .addItem(BottomNavigationItem(R.mipmap.shouye_shouye_0, "首页").setActiveColorResource(R.color.nav_bg_color))
            .addItem(BottomNavigationItem(R.mipmap.zhuangxiu, "装修").setActiveColorResource(R.color.nav_bg_color))
            .addItem(BottomNavigationItem(R.mipmap.fangan, "方案").setActiveColorResource(R.color.nav_bg_color))
            .addItem(BottomNavigationItem(R.mipmap.fenxiang, "分享").setActiveColorResource(R.color.nav_bg_color))
            .setMode(BottomNavigationBar.MODE_SHIFTING)
            .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_RIPPLE)
            .initialise()
        findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener{
            override fun onTabReselected(position: Int) {

            }

            override fun onTabUnselected(position: Int) {

            }

            override fun onTabSelected(position: Int) {
                showFragment(position)
            }
        })

    }
    fun showFragment(position: Int) {
        var transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Adding the fragment with its position as the tag is what lets the restore path in
        // onCreate find it again.
        if (!fragmentList[position].isAdded ) {
            transaction.add(R.id.frameLayout, fragmentList[position],""+position)
        }
        if (supportFragmentManager.findFragmentByTag(showTag) != null&& supportFragmentManager.findFragmentByTag(showTag)!!.isAdded) {
            transaction.hide(supportFragmentManager.findFragmentByTag(showTag)!!)
        }
        transaction.show(fragmentList[position])
        showTag = "" + position
        transaction.commit()
    }
    /**
     * Selects a tab on the bar from code; for example, check(2) selects the third tab.
     */
    fun check(position:Int){
        findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).selectTab(position)
    }

}
