/*
 * Robolectric tests of MainActivity's bottom tabs and the home tab. Each tab's fragment is added
 * once under its tag "0" to "3" and is then only hidden or shown; the banner turns a page every
 * three seconds only while the activity is resumed; tiles switch tabs; the style feed shows two
 * columns and pages on, retrying after a failed load. The activity controller is built once per
 * test and set up inside each test; tearDown resets the RxJava plugins, which undoes
 * watchRequests.
 */
package com.android.a007_22

import android.os.Looper.getMainLooper
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.android.a007_22.AppTestSupport.loading
import com.android.a007_22.AppTestSupport.row
import com.android.a007_22.AppTestSupport.texts
import com.android.a007_22.AppTestSupport.waitUntil
import com.android.a007_22.activity.FengGeDetailsActivity
import com.android.a007_22.adapter.BaseFragmentAdapter
import com.android.a007_22.fragment.FangAnFragment
import com.android.a007_22.fragment.FenXiangFragment
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The bottom tabs and the home screen (banner, shortcut tiles, style feed). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Built but not set up, so each test calls setup itself and can drive pause, stop and resume.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java)
    /**
     * A getter, so the bar is looked up again on every use.
     */
    private val bar get() = main.get().findViewById<BottomNavigationBar>(R.id.bottomNavigationBar)

    @Before
    fun setUp() = AppTestSupport.startServer()

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * idleFor moves the looper clock forward by s seconds and runs delayed posts such as banner
     * turns; with 0 it runs only what is already due.
     */
    private fun idle(s: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(s))
    private fun frag(tag: String) = main.get().supportFragmentManager.findFragmentByTag(tag)
    /**
     * The resource id the ImageView's drawable was created from, read through Robolectric's
     * shadow.
     */
    private fun res(v: View) = shadowOf((v as ImageView).drawable).createdFromResId
    private fun select(tab: Int) = // a tap on the tab
        bar.findViewById<ViewGroup>(R.id.bottom_navigation_bar_item_container).getChildAt(tab).performClick().also { idle() }

    @Test
    fun tabsAddTheirFragmentOnceThenHideAndShowIt() {
        main.setup()
        val home = frag("0")!!
        val homeView = home.view
        select(2)
        val plans = frag("2")!!
        // Tab 2's fragment is added without ever creating tab 1's.
        assertTrue(plans is FangAnFragment && plans.isVisible && home.isHidden)
        assertNull(frag("1"))
        select(0)
        assertSame(home, frag("0"))
        // The same view instance: returning to home shows the existing fragment and does not
        // rebuild its view.
        assertSame(homeView, home.view)
        assertTrue(home.isVisible && plans.isHidden)
        select(3)
        assertTrue(frag("3") is FenXiangFragment && frag("3")!!.isVisible && home.isHidden && plans.isHidden)
        select(2)
        assertSame(plans, frag("2"))
        assertTrue(plans.isVisible && frag("3")!!.isHidden)
        select(2) // reselecting changes nothing
        assertTrue(plans.isVisible && frag("3")!!.isHidden && home.isHidden && frag("1") == null)
    }

    @Test
    fun bannerTurnsItsThreePagesWhileResumed() {
        main.setup()
        val banner = frag("0")!!.view!!.findViewById<ViewGroup>(R.id.convenientBanner)
        val pager = banner.getChildAt(0) as ViewPager
        val dots = banner.getChildAt(1) as ViewGroup
        val images = mutableSetOf<Int>()
        // Checks the pager's current page and that only that page's dot uses the focused icon,
        // then collects the images of the pager's current children.
        fun shows(page: Int) {
            assertEquals(page, pager.currentItem)
            assertEquals(List(3) { if (it == page) R.mipmap.ic_page_indicator_focused else R.mipmap.ic_page_indicator },
                (0 until dots.childCount).map { res(dots.getChildAt(it)) })
            (0 until pager.childCount).mapTo(images) { res(pager.getChildAt(it)) }
        }
        idle()
        shows(0)
        // Each three-second step turns one page: 0 to 1, 1 to 2, then back to 0.
        for (page in listOf(1, 2, 0)) {
            idle(3)
            shows(page)
        }
        assertEquals(setOf(R.mipmap.banner_1, R.mipmap.banner_2, R.mipmap.banner_4), images)
        main.pause().stop()
        // Seven seconds stopped would be two turns if the banner kept running, yet it stays on
        // page 0.
        idle(7)
        shows(0)
        main.start().resume()
        idle(3)
        // After resume, turning continues from page 0 to 1 after three seconds.
        shows(1)
    }

    @Test
    fun tilesSelectThePlansOrSharesTab() {
        main.setup()
        idle()
        val tiles = frag("0")!!.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("看方案", "整屋案例精选", "看晒家", "屋主真实分享", "找灵感", "更多空间图集"), texts(tiles))
        // Tile 0 selects tab 2, and tiles 1 and 2 both select tab 3; select(0) first returns to
        // home so every tile is tapped from there.
        for ((tile, tab) in listOf(0 to 2, 1 to 3, 2 to 3)) {
            select(0)
            row(tiles, tile).performClick()
            idle()
            assertEquals(tab, bar.currentSelectedPosition)
            assertTrue(frag("$tab")!!.isVisible && frag("0")!!.isHidden)
        }
    }

    @Test
    fun styleFeedListsPagesInTwoColumnsAndOpensADiary() {
        main.setup()
        val home = frag("0")!!.view!!
        val pager = home.findViewById<ViewPager>(R.id.viewpager)
        // Page p's fragment comes from the pager's adapter, and its list is read from that
        // fragment's view on every call.
        fun feed(p: Int) = (pager.adapter as BaseFragmentAdapter).getItem(p)!!.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Ten rows make a full first page.
        waitUntil("美式 rows") { feed(0).adapter!!.itemCount == 10 }
        val us = feed(0)
        val (r0, r1) = listOf(row(us, 0), row(us, 1))
        assertEquals(listOf("美式三居的温暖原木风", "三居室118㎡美式,田园", "木子李", "3.2万人已阅"), texts(r0))
        assertEquals("小两居也能住出美式感", texts(r1)[0])
        // rows 0 and 1 share a top edge, and the second starts at half the list's width.
        assertTrue(r0.top == r1.top && r0.left == 0 && r1.left == us.width / 2) // two columns
        // Dialogs shown so far, the baseline for counting loading indicators.
        val loads = ShadowDialog.getShownDialogs().size
        var told = 0 // rows the list is told were inserted
        us.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { told += count }
        })
        AppTestSupport.watchRequests()
        AppTestSupport.failNext = true
        row(us, 9) // the end of the page asks for the next one, which fails,
        waitUntil("the failed page 2") { !loading(us) }
        // Scrolling back through all ten rows reaches the end again.
        for (p in 0..9) row(us, p) // so reaching the end again asks for page 2 again
        // Page 2 holds two rows, 12 in all.
        waitUntil("美式 page 2") { us.adapter!!.itemCount == 12 }
        // Only the retry's two rows were announced as inserted; the failed attempt inserted none.
        assertEquals(2, told)
        assertEquals(listOf("设计师自己家的美式", "美式乡村风的日常"), (10..11).map { texts(row(us, it))[0] })
        idle(1)
        // Two more dialogs: one for each page-2 request, the failed one and the retry.
        assertEquals(loads + 2, ShadowDialog.getShownDialogs().size) // the short page ended load-more
        row(us, 11).performClick()
        val started = shadowOf(main.get()).nextStartedActivity
        assertEquals(FengGeDetailsActivity::class.java.name, started.component!!.className)
        assertEquals(12, started.getIntExtra("id", -1))
        assertEquals(0, feed(1).adapter!!.itemCount) // 北欧 not shown yet: nothing loaded
        home.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // Selecting the tab shows the page, which only then loads its two rows.
        waitUntil("北欧 rows") { feed(1).adapter!!.itemCount == 2 }
        assertEquals(listOf("北欧混搭美式的小窝", "极简北欧一居室"), (0..1).map { texts(row(feed(1), it))[0] })
    }
}
