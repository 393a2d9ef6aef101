/*
 * Shows one live diary. The int id from the intent is posted as JSON, and the Gson-parsed reply
 * fills a header of house facts, the collapsing toolbar title and a list of diary entries.
 * onCreate builds the list and its header and stores the header's text views in fields before it
 * sends the request, so the response callback can write to them. The adapter is given the data
 * list itself; the callback replaces that list's contents and notifies the adapter instead of
 * creating a new one.
 */
package com.android.a007_22.activity

import android.os.Bundle
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.a007_22.R
import com.android.a007_22.adapter.RvAdapterOfFXDetails
import com.android.a007_22.bean.FenXiangDetails
import com.android.a007_22.bean.LiveDiaryInfoX
import com.google.gson.Gson
import com.xhx.basemodle.http.ApiRetrofit
import com.xhx.basemodle.http.BaseObserver
import com.xhx.basemodle.login.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.util.ArrayList

class FenXiangDetailsActivity : BaseActivity() {
    lateinit var adapter: RvAdapterOfFXDetails
   lateinit var tvHuXing:TextView
    lateinit var tvMianJi:TextView
    lateinit var tvFengGe:TextView
    lateinit var tvYuSuan:TextView
    val data: MutableList<LiveDiaryInfoX> = ArrayList()
    override fun layoutId(): Int=R.layout.activity_fen_xiang_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         // -1 is what getIntExtra returns when no id was passed; in that case the screen closes
         // before any view is set up.
         val id = intent.getIntExtra("id", -1)
        if (id == -1) {
            ToastUtil.showToast(this, "数据传递出错")
            finish()
            return
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // The layout manager is set on the same RecyclerView that gets the adapter below.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager=LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        adapter = RvAdapterOfFXDetails(data)
        val headerView = layoutInflater.inflate(R.layout.header_fenxiang_details, null)
        // The header's section title is fixed text; the four fields below it are filled when the
        // reply arrives.
        headerView.findViewById<TextView>(R.id.tvTitle1).text="房屋信息"
        tvHuXing = headerView.findViewById<TextView>(R.id.tvHuXing)
        tvMianJi=headerView.findViewById(R.id.tvMianJi)
        tvFengGe=headerView.findViewById(R.id.tvFengGe)
        tvYuSuan=headerView.findViewById(R.id.tvYuSuan)
        adapter.addHeaderView(headerView)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter=adapter


        getData(id)



    }

    private fun getData(id:Int) {
       val url = "http://tuku-wap.m.jia.com/v1.2.4/hybrid/live-diary/detail"

        // The int id is sent as a JSON string together with return_comment_count 3; for example,
        // id 42 gives "id":"42".
        val json = "{\"return_comment_count\":3,\"id\":\"" + id + "\"}"
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        ApiRetrofit.getInstance(false)
                .apiService
                .getFengGe(url, requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ResponseBody>() {
                    override fun onHandleNext(t: ResponseBody?) {
                        val res = t!!.string()
                        val gson = Gson()
                        val fx = gson.fromJson(res, FenXiangDetails::class.java)
                        // A null reply, or one without live_diary, leaves the screen as built and
                        // shows no message.
                        if (fx?.live_diary==null)
                            return
                        findViewById<CollapsingToolbarLayout>(R.id.toolBar).title = fx.live_diary.title
                        tvHuXing.text = fx.live_diary.house_type
                        tvMianJi.text = fx.live_diary.area
                        tvFengGe.text = fx.live_diary.style
                        tvYuSuan.text = fx.live_diary.budget

                        // An empty entry list leaves the rows already shown, which on the first
                        // reply means none.
                        if (!fx.live_diary.live_diary_info_list.isEmpty()) {
                            data.clear()
                            data.addAll(fx.live_diary.live_diary_info_list)
                            adapter.notifyDataSetChanged()
                        }
                    }

                    // A failed request shows a toast and closes the screen.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastUtil.showToast(this@FenXiangDetailsActivity,"数据请求失败")
                        finish()
                    }
                })
    }

}
