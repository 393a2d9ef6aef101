/*
 * A lazily loaded tab page that fetches design-case records for one label from a search endpoint,
 * ten at a time, and shows them in a list that loads more as it scrolls. lazyLoad asks for the
 * first page, and the load-more listener set up in intView advances pageIndex before each later
 * request. getData posts a JSON body built from pageIndex, pageSize and the label id from
 * getLabId(title), then parses the reply on the main thread. setView writes the rows into the
 * shared data list, which the adapter reads directly. getData uses the lateinit rvAdapter, so
 * intView has to run before any request.
 */
package com.android.a007_22.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.android.a007_22.R
import com.android.a007_22.activity.FangAnDetailsActivity
import com.android.a007_22.adapter.RvAdapterOfFangAn
import com.android.a007_22.bean.FangAnBean
import com.android.a007_22.bean.RecordXX
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.xhx.basemodle.LazyLoadFragment
import com.xhx.basemodle.http.ApiRetrofit
import com.xhx.basemodle.http.BaseObserver
import com.xhx.basemodle.login.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

//每个tab的内容
class FangAnFragContent: LazyLoadFragment() {
    /**
     * Stays "全部" unless getInstance sets it. getLabId turns it into the label id sent to the
     * server. It is kept in the arguments, so a page that is restored keeps it.
     */
    var title: String
        get() = arguments?.getString("title") ?: "全部"//设置默认值
        set(value) { arguments = Bundle().apply { putString("title", value) } }
    /**
     * Zero-based page number sent as page_index; at 0, setView replaces the rows, and at any other
     * value it appends them.
     */
    var pageIndex = 0
    /**
     * The adapter is built over this same list instance, so it is changed in place and never
     * reassigned.
     */
    val data = mutableListOf<RecordXX>()
    lateinit var rvAdapter : RvAdapterOfFangAn
    /**
     * Also the end test: a reply with fewer than 10 records is taken as the last page.
     */
    val pageSize = 10
    companion object {
        /**
         * The title goes through its setter, so it lands in the arguments before the fragment is
         * attached. The return type is the base class, so a pager can hold these pages in a list
         * of LazyLoadFragment.
         */
        fun getInstance(title: String): LazyLoadFragment {
            val fragment = FangAnFragContent()
            fragment.title = title
            return fragment
        }
    }

    /**
     * This layout has to contain the recyclerView that intView looks up.
     */
    override fun setContentView(): Int {
        return R.layout.fragment_zxiu_content
    }

    /**
     * The list is looked up through getView() rather than the parameter, and the adapter is
     * created here, before the first request touches it.
     */
    override fun intView(view: View?) {
        getView()!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)

        rvAdapter = RvAdapterOfFangAn(data)
        rvAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<out Any, *>,
                view: View,
                position: Int
            ) {
                // The cast holds because the adapter is built over RecordXX rows.
                val item = adapter.getItem(position) as RecordXX
                val intent = Intent(context, FangAnDetailsActivity::class.java)
                // The id is sent as a String, so the details screen must read it as a String
                // extra.
                intent.putExtra("id",""+item.design_case_id)
                intent.putExtra("style",item.house_style)
                startActivity(intent)
            }
        })
        rvAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                // The page is advanced before the request, so the next call asks for the following
                // page. It is moved back when the request fails, so that page is asked for again.
                pageIndex ++
                getData()
            }
        },getView()!!.findViewById(R.id.recyclerView))
        getView()!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = rvAdapter
    }

    /**
     * On first show, pageIndex is still 0, so this request fills the list from the start.
     */
    override fun lazyLoad() {
        getData()
    }

    // 按当前标签分页查询方案列表
    private fun getData() {
        val url = "http://tuku-wap.m.jia.com/v1.2.4/hybrid/design-case/search"
        // Example: title "小户型" at pageIndex 2 sends page_index 2, label_ids 5 and page_size 10.
        val content =
"{\"device_id\":\"e1a789eb8549ee08\",\"app_version\":\"2.9.0\",\"city\":\"上海\",\"page_index\":$pageIndex,\"sort_list\":" +
"[{\"category_id\":-1,\"category_name\":\"\",\"label_ids\":${getLabId(title)}}],\"page_size\":$pageSize}"
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content)
        // The request runs on a new thread and the reply is delivered on the main thread, so the
        // callbacks below may touch the adapter.
        ApiRetrofit.getInstance(false).apiService.getFengGe(url,requestBody)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody>(context,true) {
                override fun onHandleNext(t: ResponseBody?) {
                    // The load-more spinner is stopped before the body is parsed, so it stops
                    // whatever the reply holds.
                    if (rvAdapter.isLoading){
                        rvAdapter.loadMoreComplete()
                    }
                    val res  = t!!.string()
                    val gson = Gson()
                    val bean = gson.fromJson(res, FangAnBean::class.java)
                    // A null bean shows a toast and leaves both the rows and pageIndex as they
                    // were.
                    if (bean == null){
                        ToastUtil.showToast(context,"数据传到了火星")
                    }else{
                        // An empty page keeps the rows and ends load-more.
                        if (bean.records.isNotEmpty()) {
                            // Example: a reply with 7 records still adds those 7, then stops
                            // further load-more requests.
                            if (bean.records.size < pageSize){
                                rvAdapter.loadMoreEnd()
                            }

                            setView(bean.records)
                        } else {
                            rvAdapter.loadMoreEnd()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtil.showToast(context,"数据请求失败")
                    // pageIndex is moved back only when the failure came from load-more; a failed
                    // first load leaves it at 0.
                    if (rvAdapter.isLoading){
                        rvAdapter.loadMoreComplete()
                        pageIndex --
                    }
                }

            })
    }

    /**
     * Example: page 0 with 10 records leaves data holding 10, and page 1 with 4 more leaves it
     * holding 14.
     */
    private fun setView(list: List<RecordXX>) {
        if (pageIndex == 0){
            data.clear()
        }
        data.addAll(list)
        rvAdapter.notifyDataSetChanged()

    }

    /**
     * Maps a tab title to the label id the server expects; any title not listed falls back to 1,
     * the same id as "推荐".
     */
    private fun getLabId(title: String): Int {
        return when (title) {
            "全部" -> {
                0
            }
            "推荐" -> {
                1
            }
            "优选" -> {
                2
            }
            "小户型" -> {
                5
            }
            else -> {
                1
            }
        }
    }
}
