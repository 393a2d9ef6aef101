/*
 * Shows one article. onCreate reads an "article_id" extra, sets up the RecyclerView with an
 * adapter bound to the data list, and then posts a JSON request whose ZXiuZiXunBean response fills
 * a header and replaces the list contents. The adapter wraps data, so the response refreshes the
 * list by clearing and refilling that same list instead of building a new adapter. For
 * article_type 1 the header also shows a title and subtitle, and tapping a record opens another
 * instance of this screen for that record's id.
 */
package com.android.a007_22.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView

import com.android.a007_22.R
import com.android.a007_22.adapter.RvAdapterOfZiXun
import com.android.a007_22.bean.RecordX
import com.android.a007_22.bean.ZXiuZiXunBean
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.xhx.basemodle.http.ApiRetrofit
import com.xhx.basemodle.http.BaseObserver
import com.xhx.basemodle.login.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

class ZxiuDetailsActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_zxiu_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 marks a missing extra; in that case the screen closes after a toast.
        val articleId = intent.getIntExtra("article_id", -1)
        if (articleId == -1) {
            ToastUtil.showToast(this, "数据传递出错")
            finish()
        } else {
            // title and adapter are set before getData because the response callback reads both.
            title = findViewById(R.id.tv_title)
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(
                    this, LinearLayoutManager.VERTICAL, false
            )
            adapter = RvAdapterOfZiXun(data)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            getData(articleId)
        }

    }

    private fun getData(article_id: Int) {
        val url = "http://tuku-wap.m.jia.com/v1.2.4/hybrid/article/detail"
        // The body is built by string concatenation, so article 7 yields "article_id":"7" inside
        // an otherwise fixed body.
        val bodyStr = "{\"user_id\": \"\",\"article_id\":\"" + article_id + "\",\"device_id\":\"e1a789eb8549ee08\",\"app_version\":\"2.9.0\"}"
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(mediaType, bodyStr)
        // The work runs on a new thread and results come back on the main thread, where the views
        // are updated.
        ApiRetrofit.getInstance(false)
                .apiService.getFengGe(url, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ResponseBody>() {
                    override fun onHandleNext(t: ResponseBody?) {
                        val res = t!!.string()
                        val gson = Gson()
                        val zXiuZiXunBean = gson.fromJson(res, ZXiuZiXunBean::class.java)
                        // A null parse or an empty record_list leaves the screen untouched and
                        // shows no toast, so no header is added for an article without records.
                        if (zXiuZiXunBean == null || zXiuZiXunBean.record_list.isEmpty()) {
                            return
                        }
                        title.text = zXiuZiXunBean.title
                        // articleType is set before notifyDataSetChanged below, so the redrawn
                        // rows see it.
                        adapter.articleType = zXiuZiXunBean.article_type
                        val headerView = layoutInflater.inflate(R.layout.zixun_header, null)
                        ivImage = headerView.findViewById(R.id.ivImage)
                        // Only type 1 fills the header's title and subtitle and makes rows
                        // clickable; for other types headertvTitle and tvJieDuan stay unassigned.
                        if (zXiuZiXunBean.article_type == 1) {
                            headertvTitle = headerView.findViewById(R.id.tvTitle)
                            tvJieDuan = headerView.findViewById(R.id.tvJieDuan)
                            headertvTitle.text = zXiuZiXunBean.title
                            tvJieDuan.text = zXiuZiXunBean.sub_title
                            // A tap replaces this screen with a new one for the tapped record's
                            // id.
                            adapter.setOnItemClickListener { adapter, _, position ->
                                val recordX = adapter.getItem(position) as RecordX
                                val intent = Intent(this@ZxiuDetailsActivity, ZxiuDetailsActivity::class.java)
                                intent.putExtra("article_id", recordX.id)
                                startActivity(intent)
                                finish()
                            }
                        }
                        adapter.addHeaderView(headerView)
                        // ivImage comes from the header inflated above and is loaded with the
                        // article image url.
                        Glide.with(this@ZxiuDetailsActivity)
                                .load(zXiuZiXunBean.image.url)
                                .into(ivImage)
                        // Clearing and refilling the list the adapter was built with keeps the
                        // adapter's reference valid; notifyDataSetChanged then redraws all rows.
                        data.clear()
                        data.addAll(zXiuZiXunBean.record_list)
                        adapter.notifyDataSetChanged()



                    }

                    // A failed request shows a toast and closes the screen.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastUtil.showToast(this@ZxiuDetailsActivity, "数据请求失败")
                        finish()
                    }
                })
    }

    /**
     * Set from the header in onHandleNext; headertvTitle and tvJieDuan are set only when
     * article_type is 1.
     */
    lateinit var ivImage: ImageView
    lateinit var headertvTitle: TextView
    lateinit var tvJieDuan: TextView
    lateinit var title: TextView
    lateinit var adapter: RvAdapterOfZiXun
    /**
     * Owned by the activity and shared by reference with the adapter created in onCreate.
     */
    private val data = mutableListOf<RecordX>()
}
