/*
 * Checks the size of the placeholder bitmap that ImgUtil.loadImg puts on a laid-out ImageView: as
 * wide as the view, with a height scaled by the image's height-to-width ratio, and zero inputs
 * replaced by fallbacks.
 */
package com.android.a007_22

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.a007_22.AppTestSupport.waitUntil
import com.android.a007_22.utils.ImgUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ImgUtil.loadImg: the placeholder Glide shows is sized to the view's width by the image's ratio. */
@RunWith(RobolectricTestRunner::class)
class ImgUtilTest {
    @Before
    fun setUp() = AppTestSupport.startServer()

    /** Size (w x h) of the placeholder on an ImageView laid out [viewWidth] px wide, for an imgW x imgH image. */
    private fun placeholder(viewWidth: Int, imgW: Int, imgH: Int): String {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ImageView(activity)
        // Only the width matters here; the height of 10 does not enter the expected placeholder
        // sizes.
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(viewWidth, 10)) })
        waitUntil("layout") { view.isLaidOut }
        assertEquals(viewWidth, view.width)
        ImgUtil.loadImg(view, activity, "http://tuku-wap.m.jia.com/img/c1_plan.jpg", imgW, imgH)
        waitUntil("the placeholder") { view.drawable != null }
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        return "${bitmap.width}x${bitmap.height}"
    }

    @Test
    fun placeholderIsViewWidthWideByImageRatio() {
        // 300 × 600 / 800 = 225 and 240 × 100 / 50 = 480.
        assertEquals("300x225", placeholder(300, 800, 600))
        assertEquals("240x480", placeholder(240, 50, 100))
    }

    @Test
    fun placeholderFallbacks() {
        // 1 × 30 / 10 = 3; 300 × 2 / 1 = 600; 300 × 1 / 100 = 3.
        assertEquals("view width 0 counts as 1", "1x3", placeholder(0, 10, 30))
        assertEquals("image width 0 counts as 1", "300x600", placeholder(300, 0, 2))
        assertEquals("image height 0 counts as 1", "300x3", placeholder(300, 100, 0))
        // 300 × 2 / 1000 is 0 in integer division, so the height becomes imgH, 2.
        assertEquals("a height of 0 falls back to imgH", "300x2", placeholder(300, 1000, 2))
        assertEquals("and to 1 when imgH is 0", "300x1", placeholder(300, 1000, 0))
    }
}
