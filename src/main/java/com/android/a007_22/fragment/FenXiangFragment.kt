/*
 * Shows the owner-share list, with a grid of topic labels as its header, and pages through the
 * records for the selected label from a search endpoint. Tapping a label resets pageIndex to 0,
 * reopens load-more and requests that label. Scrolling to the end advances pageIndex and requests
 * the label at checkedPosition. Every request goes through getData, whose reply clears data on
 * page 0, appends otherwise, and closes load-more on a short or empty page. pageIndex,
 * checkedPosition and data are shared by the click listeners, the load-more listener and the
 * response callbacks.
 */
package com.android.a007_22.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.a007_22.R
import com.android.a007_22.activity.FenXiangDetailsActivity
import com.android.a007_22.adapter.RvAdapterOfFenXiang
import com.android.a007_22.adapter.RvAdapterOfFenXiangHeader
import com.android.a007_22.bean.FenXiangBean
import com.android.a007_22.bean.RecordXXX
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.xhx.basemodle.http.ApiRetrofit
import com.xhx.basemodle.http.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

//业主分享
class FenXiangFragment : BaseFragment() {
    /**
     * Zero-based page number for the current label; at 0, the reply replaces the rows instead of
     * appending to them.
     */
    private var pageIndex = 0
    val data = mutableListOf<RecordXXX>()
    /**
     * Built over data in onViewCreated, before the first request that uses it.
     */
    lateinit var adapter : RvAdapterOfFenXiang
    /**
     * Also the end test: a reply with fewer than 10 records closes load-more.
     */
    private val pageSize = 10
    /**
     * Index into labs of the selected label; it starts at 5, the same index the first request
     * uses.
     */
    private var checkedPosition = 5
    /**
     * The header grid shows these in this order, and a tapped position indexes straight into this
     * list.
     */
    private val labs = listOf("小户型","大户型","性价比首选","软装大师","装修经验宝鉴","人气推荐","现代简约风","小众时髦精","热度美式风","设计师日记","全部")
    override fun layoutId(): Int {
        return R.layout.fragment_fenxiang
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title).text = "业主分享"
        view.findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        getView()!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)

        adapter = RvAdapterOfFenXiang(data)
        // The header is inflated with no parent, and it is added to the list adapter below so it
        // scrolls with the rows.
        val headerView = layoutInflater.inflate(R.layout.header_fenxiang,null)
        val rvHeader = headerView.findViewById<RecyclerView>(R.id.rvHeader)
        // The labels are laid out three per row.
        rvHeader.layoutManager = StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL)
        val headerAdapter = RvAdapterOfFenXiangHeader(labs.toMutableList())
        headerAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<out Any, *>,
                view: View,
                position: Int
            ) {
                // Tapping the label that is already selected does nothing. A new label restarts at
                // page 0, with load-more open again even if the last label had ended it.
                if (checkedPosition != position){
                    pageIndex = 0
                    this@FenXiangFragment.adapter.setEnableLoadMore(true)
                    // The label is taken from the tapped position, so the request is right even
                    // though checkedPosition is updated only after it.
                    getData(labs[position])
                    checkedPosition = position
                    headerAdapter.let {
                        // The header adapter gets the new index and redraws, so it can mark the
                        // selected label.
                        it.checkedPosition = checkedPosition
                        it.notifyDataSetChanged()
                    }
                }
            }
        })
        rvHeader.adapter = headerAdapter
        adapter.addHeaderView(headerView)
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<out Any, *>,
                view: View,
                position: Int
            ) {
                // The cast holds because the list adapter is built over RecordXXX rows.
                val item = adapter.getItem(position) as RecordXXX
                val intent = Intent(context, FenXiangDetailsActivity::class.java)
                intent.putExtra("id",item.id)
                startActivity(intent)
            }
        })
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                // The counter is raised before the request, so getData asks for the next page of
                // the label still selected.
                pageIndex ++
                getData(labs[checkedPosition])
            }
        },getView()!!.findViewById(R.id.recyclerView))
        getView()!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The first request uses index 5, which matches the starting checkedPosition.
        getData(labs[5])
    }

    private fun getData(lab: String) {
        val url = "http://tuku-wap.m.jia.com/v1.2.4/hybrid/whd/search"
        // Example: pageIndex 0 with label "小户型" sends
        // {"page_index":0,"label":"小户型","page_size":10}.
        val content = "{\"page_index\":$pageIndex,\"label\":\"$lab\",\"page_size\":$pageSize}"
        val reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content)
        ApiRetrofit.getInstance(false).apiService.getFengGe(url,reqBody)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody>(){
                override fun onHandleNext(t: ResponseBody?) {
                    // The load-more spinner is stopped before the body is parsed.
                    if (adapter.isLoading){
                        adapter.loadMoreComplete()
                    }
                    val res = t!!.string()
                    val gson = Gson()
                    val bean = gson.fromJson(res,FenXiangBean::class.java)
                    // A missing bean or records list is thrown as an exception, so nothing below
                    // runs on null.
                    if (bean?.records == null) throw NullPointerException()

                    bean.let {
                        if (bean.records.isNotEmpty()){
                            // Page 0 replaces the old rows.
                            if (pageIndex == 0){
                                data.clear()
                            }
                            // Example: a reply with 6 records still adds those 6, then closes
                            // load-more.
                            if (bean.records.size < pageSize){
                                adapter.loadMoreEnd()
                            }
                            data.addAll(bean.records)
                            // The rows are changed in place and the whole list is redrawn, header
                            // included.
                            adapter.notifyDataSetChanged()

                        } else {
                            // An empty page ends load-more; on page 0 the label has no rows.
                            if (pageIndex == 0){
                                data.clear()
                                adapter.notifyDataSetChanged()
                            }
                            adapter.loadMoreEnd()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Base error handling runs first; after it, only load-more state is touched
                    // and the rows are kept.
                    super.onError(e)
                    // This releases the loading state so scrolling can request again, and moves
                    // pageIndex back so the failed page is asked for again.
                    if (adapter.isLoading){
                        adapter.loadMoreComplete()
                        pageIndex --
                    }
                }
            })
    }
}
