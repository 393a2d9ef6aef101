package com.xhx.basemodle.http

import android.app.Application

/**
 * Start-up of the base module: keeps the application for the code that has no context of its own.
 */
class Initialization(app: Application) {
    init {
        application = app
    }

    companion object {
        lateinit var application: Application
    }
}
