/*
 * Shows one style's image feed as a two-column staggered grid that pages its results from a remote
 * search endpoint. intView wires up the grid, the load-more listener and item clicks, and lazyLoad
 * fetches the first page. Each load-more raises page_index and then calls getData, which posts a
 * JSON body and appends the returned records to data, the list the adapter was built on. A failed
 * load lowers page_index again, so the same page is requested next time.
 */
package com.android.a007_22.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

import com.android.a007_22.R
import com.android.a007_22.activity.FengGeDetailsActivity
import com.android.a007_22.adapter.RvAdapterOfShouYe
import com.android.a007_22.bean.FengGeBean
import com.android.a007_22.bean.Record
import com.android.a007_22.bean.ReqBody
import com.google.gson.Gson
import com.xhx.basemodle.LazyLoadFragment
import com.xhx.basemodle.http.ApiRetrofit
import com.xhx.basemodle.http.BaseObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

class ShouYeFragConetnt : LazyLoadFragment() {

    /**
     * Built in intView over data; getData reads it, so intView must run before any fetch, or this
     * lateinit read throws.
     */
    lateinit var adapter: RvAdapterOfShouYe
    // Kept in the arguments, so a page that is restored keeps its style.
    var title: String
        get() = arguments?.getString("title") ?: "美式"
        set(value) { arguments = Bundle().apply { putString("title", value) } }
    /**
     * Shared with the adapter, which was built on this list; it is changed in place and never
     * replaced, so the adapter sees every append.
     */
    val data: MutableList<Record> = mutableListOf()
    /**
     * Starts at 1, and page 1 clears data before adding its records; later pages append.
     */
    var page_index = 1
    var page_size = 10

    override fun setContentView(): Int {
        return R.layout.frag_shouye_content
    }

    override fun intView(view: View?) {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the grid from moving items between columns to close gaps left by
        // cells of differing heights.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        getView()!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        adapter = RvAdapterOfShouYe(data)
        getView()!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Each scroll to the end advances the page before fetching; onError steps back if the
        // request fails.
        adapter.setOnLoadMoreListener({
            page_index++
            getData()
        }, getView()!!.findViewById(R.id.recyclerView))
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as Record
            // The details screen receives the tapped record's id and style as extras.
            val intent = Intent(context, FengGeDetailsActivity::class.java)
            intent.putExtra("id", item.id)
            intent.putExtra("style", item.style)
            startActivity(intent)
        }
    }

    override fun lazyLoad() {
        getData()
    }

    private fun getData() {
        val url = "http://tuku-wap.m.jia.com/v1.2.4/hybrid/index/search/label"
        // The body carries the current page_index and page_size together with this page's title,
        // so each tab pages through its own results.
        val body = ReqBody("上海", page_index, title, page_size)
        val gson = Gson()
        val json = gson.toJson(body)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        ApiRetrofit.getInstance(false)
            .apiService
            .getFengGe(url, requestBody)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody>(context, true) {
                override fun onHandleNext(t: ResponseBody?) {
                    // Load-more is released first, so the adapter can trigger again even when the
                    // reply turns out empty or cannot be parsed.
                    if (adapter.isLoading) {
                        adapter.loadMoreComplete()
                    }
                    // string() reads the whole body at once; a null body throws here because of
                    // the !!.
                    val res = t!!.string()
                    val fengGeBean = gson.fromJson(res, FengGeBean::class.java)
                    if (fengGeBean == null) return
                    // A short page ends load-more, an empty one as well.
                    if (fengGeBean.records.size < page_size) {
                        adapter.loadMoreEnd()
                    }
                    // An empty page leaves data untouched and notifies nothing.
                    if (fengGeBean.records.size == 0) return
                    if (page_index == 1) {
                        data.clear()
                    }
                    data.addAll(fengGeBean.records)
                    // The insert position assumes every earlier page held exactly page_size items:
                    // with page_index 3, page_size 10 and 4 records, rows 20 to 23 are announced.
                    adapter.notifyItemRangeInserted(page_size * (page_index - 1), fengGeBean.records.size)
                }

                // A failed page releases load-more and is asked for again on the next scroll.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (adapter.isLoading) {
                        adapter.loadMoreComplete()
                        page_index--
                    }
                }
            })
    }

    companion object {
        /**
         * The title goes into a fresh arguments bundle before the fragment is handed to any
         * manager.
         */
        fun getInstance(title: String): LazyLoadFragment {
            val fragment = ShouYeFragConetnt()
            fragment.title = title
            return fragment
        }
    }

}
