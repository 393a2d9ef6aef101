package com.xhx.basemodle.login

import android.content.Context
import android.widget.Toast
import com.xhx.basemodle.http.Initialization

object ToastUtil {
    /**
     * A short toast; without a context (a fragment already detached) the application's is used.
     */
    fun showToast(context: Context?, msg: String) {
        Toast.makeText(context ?: Initialization.application, msg, Toast.LENGTH_SHORT).show()
    }
}
