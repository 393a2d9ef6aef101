package com.android.a007_22

import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.android.a007_22.fragment.ShouYeFragConetnt
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host, Robolectric, as Android would (App from the manifest, MainActivity
 * launched and resumed) against the stand-in API server, waits until the home list has loaded and
 * prints what the home screen shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        AppTestSupport.startServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag("0")!!
        val feed = { home.childFragmentManager.fragments.filterIsInstance<ShouYeFragConetnt>().first { it.userVisibleHint } }
        AppTestSupport.waitUntil("the home list") { feed().data.isNotEmpty() }
        val rows = feed().view!!.findViewById<RecyclerView>(R.id.recyclerView)
        println("Bottom tabs: " + AppTestSupport.texts(activity.findViewById<BottomNavigationBar>(R.id.bottomNavigationBar)))
        println("Shortcut tiles: " + AppTestSupport.texts(home.view!!.findViewById<RecyclerView>(R.id.recyclerView)))
        val tabs = home.view!!.findViewById<TabLayout>(R.id.tabs)
        println("Style tabs: " + (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i)
            val title = row.findViewById<TextView>(R.id.tvTitle) ?: continue
            println("Row: " + title.text + " / " + row.findViewById<TextView>(R.id.tvUserName).text)
        }
    }
}
