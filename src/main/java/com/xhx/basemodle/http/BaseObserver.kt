package com.xhx.basemodle.http

import android.app.ProgressDialog
import android.content.Context
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Hands each value to onHandleNext; a failure there ends in onError like a failed call. With
 * showLoading, a loading indicator shows in the context from subscribe until the call ends.
 */
abstract class BaseObserver<T>(private val context: Context?, private val showLoading: Boolean) : Observer<T> {
    private var disposable: Disposable? = null
    private var dialog: ProgressDialog? = null

    constructor() : this(null, false)

    abstract fun onHandleNext(t: T?)

    override fun onSubscribe(d: Disposable) {
        disposable = d
        if (showLoading && context != null) {
            dialog = ProgressDialog.show(context, null, null)
        }
    }

    override fun onNext(t: T & Any) {
        try {
            onHandleNext(t)
        } catch (e: Exception) {
            disposable?.dispose()
            onError(e)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        dismiss()
    }

    override fun onComplete() {
        dismiss()
    }

    private fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
