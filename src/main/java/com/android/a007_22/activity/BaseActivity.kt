/*
 * Common base for the app's screens: inflates the layout a subclass names in layoutId(), makes an
 * optional iv_back view close the screen, and keeps each screen in portrait.
 */
package com.android.a007_22.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import com.android.a007_22.R

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        // Layouts without iv_back get no close handler.
        if (ivBack!=null)
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    abstract fun layoutId(): Int
    override fun onResume() {
        // Set before super.onResume() so the screen resumes already in portrait.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onResume()
    }
}
