/*
 * Shows a list of articles for one stage, loaded lazily from a server, and opens a detail screen
 * when a row is tapped. The stage title is stored in the fragment arguments by getInstance and
 * turned into a numeric id by getBodyId when the request body is built. The response is parsed
 * with Gson and handed to setView, which refills the shared data list and refreshes the adapter.
 * setView uses rvAdapter, which only intView assigns, so the view setup has to happen before a
 * response arrives.
 */
package com.android.a007_22.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.android.a007_22.R
import com.android.a007_22.activity.ZxiuDetailsActivity
import com.android.a007_22.adapter.RvAdapterOfZXiu
import com.android.a007_22.bean.NoviceArticleX
import com.android.a007_22.bean.ZXiuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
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

class ZxiuFragmentContent:LazyLoadFragment(){
    // Kept in the arguments, so a page that is restored keeps its stage.
    var title: String
        get() = arguments?.getString("title") ?: "准备"
        set(value) { arguments = Bundle().apply { putString("title", value) } }
    companion object {
        fun getInstance(title: String):LazyLoadFragment{
            val newFragment = ZxiuFragmentContent()
            // Set this before the fragment is shown, because the setter replaces the whole
            // arguments bundle.
            newFragment.title=title
            return newFragment
        }
    }
    override fun setContentView(): Int {
        return R.layout.fragment_zxiu_content
    }
    lateinit var rvAdapter: RvAdapterOfZXiu
    override fun intView(view: View?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        // The adapter holds the same list object as data, so setView can refill it in place
        // without building a new adapter.
        rvAdapter= RvAdapterOfZXiu(data)
        rvAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

                // The cast holds because data only ever receives NoviceArticleX items.
                val item = adapter.getItem(position) as NoviceArticleX

                val intent = Intent(context, ZxiuDetailsActivity::class.java)
                intent.putExtra("article_id",item.article_id)
                startActivity(intent)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = rvAdapter
    }

    override fun lazyLoad() {
        getData()
    }

    val data = mutableListOf<NoviceArticleX>()
    private fun getData() {



        val url = "http://tuku-wap.m.jia.com/v1.2.4/hybrid/new/strategy/tag/stage"
        // The id is sent as a JSON string. For example, the title "水电" gives
        // {"user_id":"","id":"11"}.
        var bodyStr = "{\"user_id\":\"\",\"id\":\"" + getBodyId(title) + "\"}"
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr)
        ApiRetrofit.getInstance(false).apiService.getFengGe(url, requestBody)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody>(context, true) {
                override fun onHandleNext(t: ResponseBody?) {
                    // string() consumes the response body, so the body is read only once, here.
                    val res = t!!.string()
                    val gson = Gson()
                    val zxiuBean = gson.fromJson(res, ZXiuBean::class.java)
                    // Gson returns null when the response text is empty.
                    if (zxiuBean == null) {
                        ToastUtil.showToast(context, "数据传到了火星")
                    } else {
                        setView(zxiuBean.strategy_data_response.novice_article_list.toMutableList())
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtil.showToast(context, "数据请求失败")
                }
            })
    }
    private fun setView(list: MutableList<NoviceArticleX>) {
        // Clearing first makes a repeated load replace the rows instead of appending them.
        data.clear()
        data.addAll(list)
        rvAdapter.notifyDataSetChanged()
    }
    // Maps the stage title to the stage id expected by the server; unknown titles fall back to 1
    private fun getBodyId(title: String): Int {
        var id=1
        when(title){
            "入住"->id=41
            "准备"->id=1
            "水电"->id=11
            "泥木"->id=22
            "油漆"->id=30
            "竣工"->id=35
        }
        return id
    }

}
