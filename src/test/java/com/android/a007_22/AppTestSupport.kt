package com.android.a007_22

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xhx.basemodle.http.BaseObserver
import io.reactivex.Observer
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/**
 * Starts the stand-in API server once and points the JVM's HTTP proxy at it, so the app's own URLs
 * reach it; runs the main looper until the replies are shown.
 */
object AppTestSupport {
    private val server by lazy {
        ApiServer.start(0, "stubs/apiserver/api-data.json").also {
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", "" + it.address.port)
        }
    }

    fun startServer() {
        server
    }

    /** The app's API calls (each subscribes a BaseObserver) since watchRequests. */
    var requests = 0
    /** Makes the next API call fail as a lost connection would. */
    var failNext = false

    /** Counts the app's API calls from now on; RxJavaPlugins.reset() ends it. */
    fun watchRequests() {
        requests = 0
        failNext = false
        RxJavaPlugins.setOnObservableSubscribe { _, o ->
            if (o !is BaseObserver<*>) return@setOnObservableSubscribe o
            requests++
            if (!failNext) return@setOnObservableSubscribe o
            failNext = false
            @Suppress("UNCHECKED_CAST") val app = o as Observer<Any>
            object : Observer<Any> by app {
                override fun onNext(t: Any) = app.onError(IOException("connection lost"))
                override fun onComplete() {}
            }
        }
    }

    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** The row view at adapter position p, scrolled into view (twice: rows grow once their image is set). */
    fun row(rv: RecyclerView, p: Int): View {
        repeat(2) {
            rv.scrollToPosition(p)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return rv.findViewHolderForAdapterPosition(p)!!.itemView
    }

    /** Whether the list's adapter waits for a load-more reply. */
    fun loading(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).isLoading

    /** The non-empty texts shown under view, in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
