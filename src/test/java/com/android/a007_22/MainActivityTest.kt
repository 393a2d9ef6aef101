/*
 * Robolectric tests of MainActivity start-up and recreation. After setup the application is App
 * and is the one stored in Initialization, the bottom bar shows four tabs, and home is the visible
 * fragment under tag "0". After recreate the fragment manager holds exactly one fragment per
 * visited tab and home is shown again; on each tab, the restored second pager page lists its own
 * rows.
 */
package com.android.a007_22

import android.os.Looper.getMainLooper
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.android.a007_22.AppTestSupport.row
import com.android.a007_22.AppTestSupport.waitUntil
import com.android.a007_22.fragment.BaseFragment
import com.android.a007_22.fragment.ShouYeFragment
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.xhx.basemodle.http.Initialization
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = AppTestSupport.startServer()

    @Test
    fun startsOnHomeWithFourTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is App)
        // Initialization.application holds the same application object the activity runs in.
        assertEquals(activity.application, Initialization.application)
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottomNavigationBar)
        assertEquals(listOf("首页", "装修", "方案", "分享"), AppTestSupport.texts(bar))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("0") is ShouYeFragment)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("0")!!.isVisible)
    }

    @Test
    fun recreatedKeepsOneFragmentPerTabAndEachPageItsTitle() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val bar = { main.get().findViewById<BottomNavigationBar>(R.id.bottomNavigationBar) }
        for (tab in listOf(1, 2)) {
            // Tabs 1 and 2 are visited so their fragments exist before recreation.
            bar().selectTab(tab)
            shadowOf(getMainLooper()).idle()
        }
        // recreate destroys the activity and rebuilds it from saved state, so restored fragments
        // must not be added a second time.
        main.recreate()
        val fm = main.get().supportFragmentManager
        // The sorted tags of BaseFragment instances; a duplicated fragment would show as a
        // repeated tag.
        assertEquals(listOf("0", "1", "2"), fm.fragments.filterIsInstance<BaseFragment>().map { it.tag!! }.sorted())
        // Home is shown after recreation even though tab 2 was selected before it.
        assertTrue(fm.findFragmentByTag("0")!!.isVisible && fm.findFragmentByTag("2")!!.isHidden)
        // each tab's second page, restored by the fragment manager, lists its own title's rows
        for ((tab, rows) in listOf(0 to listOf("北欧混搭美式的小窝", "极简北欧一居室"), 1 to listOf("水电改造避坑指南", "水电验收要点"),
                2 to listOf("60平小两居的收纳方案", "北欧风的明亮三居", "轻奢风的大平层"))) {
            bar().selectTab(tab)
            shadowOf(getMainLooper()).idle()
            val tabView = fm.findFragmentByTag("$tab")!!
            tabView.view!!.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which
            // finds the restored page 1.
            val page = tabView.childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:1")!!
            val list = page.view!!.findViewById<RecyclerView>(R.id.recyclerView)
            val titles = { (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.tvTitle).text.toString() } }
            // The timeout is swallowed so assertEquals reports both lists.
            runCatching { waitUntil("$rows") { titles() == rows } }
            assertEquals(rows, titles())
        }
    }
}
