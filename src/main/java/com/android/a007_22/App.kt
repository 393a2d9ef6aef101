/*
 * Runs once at process start: sets up the shared HTTP module, then JPush with its logging switched
 * on.
 */
package com.android.a007_22

import android.app.Application
import cn.jpush.android.api.JPushInterface
import com.xhx.basemodle.http.Initialization

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Initialization(this)
        JPushInterface.setDebugMode(true)//设置开启日志
        JPushInterface.init(this)


    }
}
