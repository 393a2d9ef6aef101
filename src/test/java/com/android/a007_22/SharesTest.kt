/*
 * Robolectric tests of the shares tab, tag "3", and of FenXiangDetailsActivity. In the shares
 * list, position 0 is a header holding a nested grid of 11 label chips and the share rows follow
 * it. Helpers count and read those rows, scroll chips into view, tap them and list the highlighted
 * ones. setUp starts request counting through watchRequests and tearDown resets it. The details
 * tests cover the diary, its toolbar title drawing, its back button, a missing id and an unknown
 * id.
 */
package com.android.a007_22

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.TextView
import com.android.a007_22.AppTestSupport.loading
import com.android.a007_22.AppTestSupport.requests
import com.android.a007_22.AppTestSupport.row
import com.android.a007_22.AppTestSupport.texts
import com.android.a007_22.AppTestSupport.waitUntil
import com.android.a007_22.activity.FenXiangDetailsActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The owner shares tab and the share details screen. */
@RunWith(RobolectricTestRunner::class)
class SharesTest {
    /**
     * Set up inside shares(), so only the tests that open the tab start MainActivity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java)
    /**
     * Titles on the first page of 人气推荐, in order.
     */
    private val popular = listOf("美式三居的温暖原木风", "小两居也能住出美式感", "12万搞定美式老房翻新", "四室两厅的美式大宅",
        "装修半年的踩坑总结", "软装搭配出美式小清新", "第一次装修的验收笔记", "美式风的一家三口", "设计师自己家的美式", "极简北欧一居室")

    @Before
    fun setUp() {
        AppTestSupport.startServer()
        AppTestSupport.watchRequests()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(getMainLooper()).idle()
    private fun rows(rv: RecyclerView) = rv.adapter!!.itemCount - 1 // after the chips header
    /**
     * Every row is scrolled into view, so reading the titles also reaches the end of the list and
     * can start load-more.
     */
    private fun titles(rv: RecyclerView) = (1..rows(rv)).map { row(rv, it).findViewById<TextView>(R.id.tvTitle).text.toString() }
    private fun chips(rv: RecyclerView) = row(rv, 0) as RecyclerView
    private fun tap(rv: RecyclerView, chip: Int) = row(chips(rv), chip).performClick().also { idle() }
    private fun highlighted(rv: RecyclerView) = chips(rv).let { c ->
        (0 until 11).filter { (row(c, it) as TextView).currentTextColor == ContextCompat.getColor(c.context, R.color.c_24c4d8) }
    }
    private fun shares(): View {
        // The tab is selected through the bar, and the looper is idled so the fragment is added
        // and sends its first request.
        main.setup().get().findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).selectTab(3)
        idle()
        return main.get().supportFragmentManager.findFragmentByTag("3")!!.view!!
    }
    /**
     * No extra is put when id is null, for the missing-extra case.
     */
    private fun details(id: Int?) = Robolectric.buildActivity(FenXiangDetailsActivity::class.java,
        Intent().apply { if (id != null) putExtra("id", id) }).setup().get()

    @Test
    fun sharesShowLabelChipsPopularRowsAndAnotherLabel() {
        val view = shares()
        val rv = view.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("业主分享", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_back).visibility)
        // Ten rows: page 0 of 人气推荐, chip 5, which is checked from the start.
        waitUntil("人气推荐 rows") { rows(rv) == 10 }
        assertEquals(listOf("小户型", "大户型", "性价比首选", "软装大师", "装修经验宝鉴", "人气推荐", "现代简约风", "小众时髦精",
            "热度美式风", "设计师日记", "全部"), texts(chips(rv)))
        // The chips are laid out in three columns.
        assertEquals(3, (chips(rv).layoutManager as StaggeredGridLayoutManager).spanCount)
        assertEquals(listOf(5), highlighted(rv))
        // Row text order: the user name, the title, then the house summary.
        assertEquals(listOf("木子李", "美式三居的温暖原木风", "三居室118㎡美式,田园"), texts(row(rv, 1)))
        tap(rv, 0)
        // 小户型 has only two rows, and they replace the earlier ten.
        waitUntil("小户型 rows") { rows(rv) == 2 }
        assertEquals(listOf("小两居也能住出美式感", "极简北欧一居室"), titles(rv))
        assertEquals(listOf(0), highlighted(rv))
        // Row 2 is the second share row; its record has id 13.
        row(rv, 2).performClick()
        val started = shadowOf(main.get()).nextStartedActivity
        assertEquals(FenXiangDetailsActivity::class.java.name, started.component!!.className)
        assertEquals(13, started.getIntExtra("id", -1))
    }

    @Test
    fun sharesPageByLabelAndIgnoreTheCheckedChip() {
        val rv = shares().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("人气推荐 page 0") { rows(rv) == 10 }
        // Requests so far, the baseline for counting the page-1 attempts.
        val asked = requests
        AppTestSupport.failNext = true
        assertEquals(popular, titles(rv)) // reaching the end asks for page 1, which fails,
        waitUntil("the failed page 1") { !loading(rv) }
        assertEquals(popular, titles(rv)) // so reaching it again asks for page 1 again
        waitUntil("人气推荐 page 1") { rows(rv) == 12 }
        assertEquals(popular + listOf("新中式的雅致三居", "轻奢欧式的婚房"), titles(rv))
        tap(rv, 5) // the checked chip again
        assertEquals(asked + 2, requests) // page 1 twice, and no page 2 after the short one
        assertEquals(12, rows(rv))
        tap(rv, 10) // 全部 restarts at page 0
        waitUntil("全部 page 0") { rows(rv) == 10 }
        assertEquals(all.take(10), titles(rv)) // replaced, not appended
        // Page 1 of 全部 adds 6 rows, 16 in all; titles(rv) on the previous line reached the end and
        // asked for it.
        waitUntil("全部 page 1") { rows(rv) == 16 } // the new label pages on as well
        assertEquals(all, titles(rv))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareDetailsShowTheDiaryAndTheirBackButtonCloses() {
        val activity = details(1)
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Three items: the header and two diary rows.
        waitUntil("diary") { rv.adapter!!.itemCount == 3 }
        val bar = activity.findViewById<CollapsingToolbarLayout>(R.id.toolBar)
        assertEquals("美式三居的温暖原木风", bar.title)
        // the bar draws nothing but its title, right of the back button
        val drawn = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        val back = activity.findViewById<View>(R.id.ivBack)
        // 0 is a fully transparent pixel, so any other value in a column right of ivBack counts as
        // drawn.
        assertTrue((back.right until bar.width).any { x -> (0 until bar.height).any { drawn.getPixel(x, it) != 0 } })
        assertEquals(rv.width, row(rv, 0).width) // the header spans the list, each value on one line
        // Each of the four header values fits on a single line.
        assertEquals(listOf(1, 1, 1, 1), listOf(R.id.tvHuXing, R.id.tvMianJi, R.id.tvFengGe, R.id.tvYuSuan).map {
            activity.findViewById<TextView>(it).lineCount })
        // Texts of the header and the two rows, flattened in order.
        assertEquals(listOf("房屋信息", "三居室", "118㎡", "美式,田园", "25万", "客厅铺了实木地板，配皮质沙发", "客厅 地板",
            "餐厅做了护墙板和吊灯", "餐厅 护墙板"), (0..2).flatMap { texts(row(rv, it)) })
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareDetailsWithoutOrWithAnUnknownIdToastAndClose() {
        // Without an id the screen toasts and is already finishing when setup returns.
        assertTrue(details(null).isFinishing)
        assertEquals("数据传递出错", ShadowToast.getTextOfLatestToast())
        val unknown = details(999)
        // The unknown id fails only when its reply arrives, so wait before reading the toast.
        waitUntil("failed request") { unknown.isFinishing }
        assertEquals("数据请求失败", ShadowToast.getTextOfLatestToast())
    }

    /**
     * All 16 titles of 全部, page 0 followed by page 1.
     */
    private val all = listOf("美式三居的温暖原木风", "小两居也能住出美式感", "12万搞定美式老房翻新", "四室两厅的美式大宅", "装修半年的踩坑总结",
        "软装搭配出美式小清新", "第一次装修的验收笔记", "复古美式的大平层", "美式风的一家三口", "北欧混搭美式的小窝", "设计师自己家的美式",
        "美式乡村风的日常", "极简北欧一居室", "新中式的雅致三居", "田园风的阳光小屋", "轻奢欧式的婚房")
}
