package com.android.a007_22

import android.widget.TextView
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

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = AppTestSupport.startServer()

    @Test
    fun startsOnHomeWithFourTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is App)
        assertEquals(activity.application, Initialization.application)
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottomNavigationBar)
        assertEquals(listOf("首页", "装修", "方案", "分享"), AppTestSupport.texts(bar))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("0") is ShouYeFragment)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("0")!!.isVisible)
    }
}
