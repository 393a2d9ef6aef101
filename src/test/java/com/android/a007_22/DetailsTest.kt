/*
 * Robolectric tests that launch each details activity with an intent extra, run the main looper
 * until replies from the API server started by AppTestSupport are rendered, and compare the
 * flattened on-screen texts. Helpers trim the content view's texts, scroll list rows into view,
 * check that the first and last list items match the list's width, and check which activity a tap
 * started and that the current one is finishing. The tests cover the diary, article and plan
 * screens: their normal content, a missing extra and an unknown id.
 */
package com.android.a007_22

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.a007_22.AppTestSupport.row
import com.android.a007_22.AppTestSupport.texts
import com.android.a007_22.AppTestSupport.waitUntil
import com.android.a007_22.activity.FangAnDetailsActivity
import com.android.a007_22.activity.FengGeDetailsActivity
import com.android.a007_22.activity.ZxiuDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The details screens against the stand-in server (data: stubs/apiserver/api-data.json). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that header, rows and footer are all laid out
class DetailsTest {
    @Before
    fun setUp() = AppTestSupport.startServer()

    /**
     * Only Int and String extras are put; with no pair the activity gets a bare intent, which the
     * missing-extra test relies on.
     */
    private fun <T : Activity> open(type: Class<T>, extra: Pair<String, Any>? = null): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        when (val v = extra?.second) { is Int -> intent.putExtra(extra.first, v); is String -> intent.putExtra(extra.first, v) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Trimmed so whitespace around a shown text does not fail the equality checks.
     */
    private fun screen(a: Activity) = texts(a.findViewById(android.R.id.content)).map { it.trim() }

    /** Runs the main looper until the screen shows [expected], then compares (for a readable failure). */
    private fun assertShows(a: Activity, expected: List<String>) {
        // runCatching swallows waitUntil's timeout assertion, so the result rests on the
        // assertEquals below.
        runCatching { waitUntil("$expected") { screen(a) == expected } }
        assertEquals(expected, screen(a))
    }

    /**
     * Rows of the second list, recyclerView1, where the recommendations tapped in these tests
     * appear.
     */
    private fun footerRow(a: Activity, p: Int) = row(a.findViewById(R.id.recyclerView1), p)

    /** Header and footer span the list. */
    private fun assertFullWidth(a: Activity) {
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        // Positions 0 and itemCount - 1 are the header and the footer; each is scrolled into view
        // before its width is compared with the list's.
        for (p in listOf(0, rv.adapter!!.itemCount - 1)) assertEquals(rv.width, row(rv, p).width)
    }

    /**
     * Reads the next intent started by the activity from its shadow; the extra is compared with
     * equals, so Int 15 and String "15" differ, and the opener must be finishing, meaning the new
     * screen replaces it.
     */
    private fun assertStarted(a: Activity, type: Class<*>, key: String, value: Any) {
        val next = shadowOf(a).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        assertEquals(value, next.extras!!.get(key))
        assertTrue(a.isFinishing)
    }

    @Test
    fun diaryDetailsShowDiaryAndOpenRecommendationInPlace() {
        val a = open(FengGeDetailsActivity::class.java, "id" to 1)
        assertShows(a, listOf("美式三居的温暖原木风", "美式", "田园", "三居室", "118㎡", "美式,田园", "25万",
                "客厅铺了实木地板，配皮质沙发", "餐厅做了护墙板和吊灯",
                "12万搞定美式老房翻新", "老周", "二居室/美式", "田园风的阳光小屋", "清风", "二居室/田园"))
        assertFullWidth(a)
        assertFalse(a.isFinishing)
        // The second recommendation row leads to diary id 15, opened in a new
        // FengGeDetailsActivity.
        footerRow(a, 1).performClick()
        assertStarted(a, FengGeDetailsActivity::class.java, "id", 15)
    }

    @Test
    fun articleDetailsByType() {
        // All three screens are opened before any waiting, so their requests are in flight at the
        // same time.
        val type1 = open(ZxiuDetailsActivity::class.java, "article_id" to 1)
        val type2 = open(ZxiuDetailsActivity::class.java, "article_id" to 2)
        val empty = open(ZxiuDetailsActivity::class.java, "article_id" to 11)
        // type 1: title, header title and subtitle, rows with the referenced articles' titles
        assertShows(type1, listOf("装修前必做的准备清单", "装修前必做的准备清单", "预算、设计、选公司",
                "如何挑选靠谱的装修公司", "水电改造避坑指南", "装修预算怎么分配"))
        // type 2: title, rows with the HTML body as plain text
        assertShows(type2, listOf("如何挑选靠谱的装修公司", "先查营业执照和施工资质。", "合同要写清增项和付款节点。"))
        // Rows of a type 2 article start nothing.
        row(type2.findViewById(R.id.recyclerView), 1).performClick()
        assertNull(shadowOf(type2).nextStartedActivity)
        // an empty record list: the reply (sent alongside the others) leaves the screen blank and open
        val until = System.currentTimeMillis() + 1000
        // The condition only reads the clock, so the main looper keeps idling for about a second
        // while the id 11 reply arrives.
        waitUntil("a second") { System.currentTimeMillis() > until }
        assertEquals(emptyList<String>(), screen(empty))
        assertFalse(empty.isFinishing)
        // No toast either: the empty reply is not handled as a failed request.
        assertNull(ShadowToast.getTextOfLatestToast())
        // a type 1 row opens its article in place of this screen
        row(type1.findViewById(R.id.recyclerView), 3).performClick()
        assertStarted(type1, ZxiuDetailsActivity::class.java, "article_id", 12)
    }

    @Test
    fun planDetailsShowCaseAndOpenRecommendationInPlace() {
        // The plan screen takes its id as a String, unlike the Int ids of the other two screens.
        val a = open(FangAnDetailsActivity::class.java, "id" to "1")
        assertShows(a, listOf("60平小两居的收纳方案", "现代", "简约", "二居室", "60㎡", "现代", "10万",
                "客厅：电视墙做了整面收纳柜", "卧室：榻榻米床下可储物",
                "三代同堂的美式三居", "美式壁炉造型", "45平一居变两居", "推拉门隔出小书房"))
        val floorPlans = a.findViewById<LinearLayout>(R.id.llImg)
        // Exactly one floor-plan image is added to llImg, and it must have a drawable once loaded.
        assertEquals(1, floorPlans.childCount)
        val floorPlan = floorPlans.getChildAt(0) as ImageView
        assertNotNull(floorPlan.drawable)
        assertFullWidth(a)
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        val header = rv.getChildAt(0)
        // The header is the list's first child; the floor plan fills its width inside the
        // horizontal padding.
        assertEquals(rv.width - header.paddingLeft - header.paddingRight, floorPlan.width)
        footerRow(a, 1).performClick()
        assertStarted(a, FangAnDetailsActivity::class.java, "id", "6")
    }

    @Test
    fun planDetailsWithoutStylesShowTheRest() {
        // Plan 12 has no styles, so no style texts appear, but the other values still show and the
        // screen stays open.
        val a = open(FangAnDetailsActivity::class.java, "id" to "12")
        assertShows(a, listOf("毛坯房的第一次设计", "二居室", "70㎡", "12万"))
        assertFalse(a.isFinishing)
    }

    @Test
    fun detailsWithoutExtraToastAndClose() {
        // With no extra, each screen toasts and is already finishing when setup returns, before
        // any request; the article screen uses its own message.
        for ((type, toast) in listOf(FengGeDetailsActivity::class.java to "sorry数据花式交叉出错啦！",
                FangAnDetailsActivity::class.java to "sorry数据花式交叉出错啦！",
                ZxiuDetailsActivity::class.java to "数据传递出错")) {
            // Cleared so the check sees only the toast from this launch.
            ShadowToast.reset()
            val a = open(type)
            assertEquals(type.simpleName, toast, ShadowToast.getTextOfLatestToast())
            assertTrue(type.simpleName, a.isFinishing)
        }
    }

    @Test
    fun detailsWithUnknownIdToastAndClose() {
        // Lambdas defer each launch until after the toast is reset.
        for ((start, toast) in listOf({ open(FengGeDetailsActivity::class.java, "id" to 999) } to "sorry,服务器打瞌睡出了错！",
                { open(FangAnDetailsActivity::class.java, "id" to "999") } to "sorry,服务器打瞌睡出了错！",
                { open(ZxiuDetailsActivity::class.java, "article_id" to 999) } to "数据请求失败")) {
            ShadowToast.reset()
            val a = start()
            // The failed reply arrives later, so wait for finishing before reading the toast.
            waitUntil("${a.javaClass.simpleName} to close") { a.isFinishing }
            assertEquals(a.javaClass.simpleName, toast, ShadowToast.getTextOfLatestToast())
        }
    }
}
