/*
 * Drives MainActivity under Robolectric through the renovation-stage and plan pages, checking row
 * texts and the detail screen a row opens. openTab selects a bottom tab and returns that tab's
 * pager, and showPage then selects a page in that pager and returns its list once rows are laid
 * out, so the two are called in that order. The activity in main is created on first use, which
 * comes after setUp has started the server. The last test counts requests to check that a failed
 * page is asked for again and that an empty page stops further loading.
 */
package com.android.a007_22

import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.android.a007_22.AppTestSupport.loading
import com.android.a007_22.AppTestSupport.row
import com.android.a007_22.AppTestSupport.texts
import com.android.a007_22.AppTestSupport.waitUntil
import com.android.a007_22.activity.FangAnDetailsActivity
import com.android.a007_22.activity.ZxiuDetailsActivity
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The stage tabs under 装修 and the plan tabs under 方案, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h5000dp") // tall enough to lay out every row of a tab
class ZxiuAndPlansTest {
    @Before
    fun setUp() = AppTestSupport.startServer()

    /**
     * Clears any RxJava plugin hooks after each test, so none carry over into the next test.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, built the
     * first time a test touches main.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /** Selects bottom tab [tab] as a user would and returns its pager. */
    private fun openTab(tab: Int): ViewPager {
        main.findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).selectTab(tab)
        // The fragment's tag is the tab index as text, so tab 2 is found under tag "2"; the wait
        // repeats until that fragment has a view.
        waitUntil("bottom tab $tab") { main.supportFragmentManager.findFragmentByTag("$tab")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("$tab")!!.view!!.findViewById(R.id.viewpager)
    }

    /** Selects page [page] through its tab and returns its list once it shows rows. */
    private fun showPage(pager: ViewPager, page: Int): RecyclerView {
        (pager.parent as android.view.View).findViewById<TabLayout>(R.id.tabs).getTabAt(page)!!.select()
        // A lambda rather than a value, so each call looks the list up again; a lookup made before
        // the page's view exists would give null for good.
        val list = { (pager.adapter as FragmentPagerAdapter).getItem(page).view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // childCount counts laid-out rows, not adapter items, so this waits for rows that are
        // actually shown.
        waitUntil("rows of page $page") { (list()?.childCount ?: 0) > 0 }
        return list()!!
    }

    /**
     * Reads only the children that are laid out, so rows scrolled off screen are missing from the
     * result.
     */
    private fun titles(list: RecyclerView) =
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }

    @Test
    fun stagesListArticlesAndOpenOne() {
        val list = showPage(openTab(1), 0)
        // Six texts for two rows, three per row, from the first stage's two articles.
        assertEquals(listOf("小装", "装修前必做的准备清单", "预算、设计、选公司", "小装", "如何挑选靠谱的装修公司", "看资质、看工地、看合同"),
                texts(list))
        // Clicking the second row opens its article, whose id arrives as the Int 2, while a plan's
        // id below is passed as a String.
        row(list, 1).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ZxiuDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.extras!!.get("article_id"))
    }

    @Test
    fun eachStageTabShowsItsStagesArticles() {
        val pager = openTab(1)
        val expected = listOf(listOf("装修前必做的准备清单", "如何挑选靠谱的装修公司"), listOf("水电改造避坑指南", "水电验收要点"),
                listOf("瓷砖铺贴的五个细节", "吊顶怎么做才不压抑"), listOf("乳胶漆选色攻略"),
                listOf("竣工验收清单", "竣工后的开荒保洁"), listOf("入住前如何除甲醛", "入住前的软装搭配"))
        // The page title is the assertion message, so a failure names the tab that went wrong.
        for ((i, rows) in expected.withIndex()) assertEquals(pager.adapter!!.getPageTitle(i).toString(), rows, titles(showPage(pager, i)))
    }

    @Test
    fun plansListCasesAndOpenOneById() {
        val list = showPage(openTab(2), 0)
        // A first page holds ten cases (see the last test), so twelve rows means the second page
        // was loaded as well.
        waitUntil("twelve plans") { list.childCount == 12 }
        assertEquals(listOf("张设计", "60平小两居的收纳方案", "二居室|现代"), texts(row(list, 0)))
        assertEquals(listOf("赵设计", "新中式别墅设计", "别墅|中式"), texts(row(list, 3)))
        // The fourth row is the case with id 4, and its id is passed as the String "4".
        row(list, 3).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(FangAnDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("4", next.extras!!.get("id"))
    }

    @Test
    fun eachPlanTabShowsItsLabelsCases() {
        val pager = openTab(2)
        val all = listOf("60平小两居的收纳方案", "三代同堂的美式三居", "北欧风的明亮三居", "新中式别墅设计", "轻奢风的大平层", "45平一居变两居",
                "两居室改三居的儿童房", "老破小的翻新记", "原木风的三口之家", "带花园的联排别墅", "工业风的复式公寓", "毛坯房的第一次设计")
        // 全部 -> label 0 (all), 优选 -> 2, 推荐 -> 1, 小户型 -> 5: the cases with that label in api-data.json
        val expected = listOf(all, listOf(all[0], all[2], all[4]), listOf(all[1], all[2], all[3]) + all.drop(5), listOf(all[0], all[5]))
        for ((i, rows) in expected.withIndex()) {
            val list = showPage(pager, i)
            // runCatching discards a timeout, so that assertEquals below reports the titles
            // actually shown instead of a bare timeout.
            runCatching { waitUntil("tab $i rows") { titles(list) == rows } }
            assertEquals(pager.adapter!!.getPageTitle(i).toString(), rows, titles(list))
        }
    }

    @Test
    @Config(qualifiers = "h470dp") // rows scroll out of view and back
    fun plansAskAgainForAFailedPageAndStopAfterAnEmptyOne() {
        // Starts the count that AppTestSupport.requests gives below.
        AppTestSupport.watchRequests()
        val pager = openTab(2)
        val all = showPage(pager, 0)
        waitUntil("全部 page 0") { all.adapter!!.itemCount == 10 }
        // Makes the next request fail, so the load-more triggered by the next line gets an error
        // and a toast.
        AppTestSupport.failNext = true
        row(all, 9) // the end asks for page 1, which fails
        // Loading is over once the failed reply is handled, and only then can the toast be
        // checked.
        waitUntil("the failed page 1") { !loading(all) }
        assertEquals("数据请求失败", ShadowToast.getTextOfLatestToast())
        for (p in 0..9) row(all, p) // scrolling down to the end again asks for page 1 again
        waitUntil("全部 page 1") { all.adapter!!.itemCount == 12 }
        val recommended = showPage(pager, 2) // 推荐: ten cases, so page 1 is empty
        waitUntil("推荐 page 0") { recommended.adapter!!.itemCount == 10 }
        row(recommended, 9)
        waitUntil("推荐 page 1") { !loading(recommended) }
        // A snapshot taken after the empty page 1 of 推荐. Scrolling through every row again must
        // leave it unchanged and must not start loading.
        val asked = AppTestSupport.requests
        for (p in 0..9) row(recommended, p)
        assertFalse(loading(recommended))
        assertEquals(asked, AppTestSupport.requests)
    }
}
