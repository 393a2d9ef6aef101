/*
 * Shows the detail screen for one live diary. onCreate reads an integer "id" extra, builds a JSON
 * body from it and posts it through ApiRetrofit, and the parsed DetalisBean is passed to setView.
 * setView fills a header with style tags and house facts, lists the diary entries in a vertical
 * RecyclerView, and, when recommendations exist, adds a footer grid whose items reopen this same
 * activity with another id. initView must run before the response arrives, because setView writes
 * to the lateinit tvTitle.
 */
package com.android.a007_22.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.android.a007_22.R
import com.android.a007_22.adapter.HOZVitItemDecoration
import com.android.a007_22.adapter.RvAdapterOfComment
import com.android.a007_22.adapter.RvAdapterOfFengGe
import com.android.a007_22.bean.DetalisBean
import com.android.a007_22.bean.LiveDiaryX
import com.google.gson.Gson
import com.xhx.basemodle.http.ApiRetrofit
import com.xhx.basemodle.http.BaseObserver
import com.xhx.basemodle.login.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

class FengGeDetailsActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_feng_ge_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is the default for a missing extra, so any id other than -1 goes on to the request.
        val id = intent.getIntExtra("id", -1)
        if (id == -1) {
            finish()
            ToastUtil.showToast(this, "sorry数据花式交叉出错啦！")
        } else {
            // initView runs before getData so that tvTitle is assigned before the asynchronous
            // response reaches setView.
            initView()
            getData(id)
        }

    }

    private fun getData(id: Int) {

        val url = "http://tuku-wap.m.jia.com/v1.2.4/hybrid/live-diary/detail"
        // The id is concatenated in as a JSON string value, and 3 comments are requested; for id
        // 42 the body is {"return_comment_count":3,"id":"42"}.
        val bodyStr = "{\"return_comment_count\":3,\"id\":\"" + id + "\"}"
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(mediaType, bodyStr)

        // The request runs on a new thread and the callbacks are delivered on the main thread, so
        // onHandleNext and onError can touch views directly.
        ApiRetrofit.getInstance(false)
            .apiService.getFengGe(url, body)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody>() {
                override fun onHandleNext(t: ResponseBody?) {
                    // The whole body is read into one string and parsed with Gson; a null result,
                    // as for an empty body, shows a toast and leaves the screen unchanged.
                    val res = t!!.string()
                    val gson = Gson()
                    val fengGeDetails = gson.fromJson(res, DetalisBean::class.java)
                    if (fengGeDetails == null) {
                        ToastUtil.showToast(this@FengGeDetailsActivity, "数据传到了火星")
                        return
                    }
                    setView(fengGeDetails)


                }

                // A failed request shows a toast and closes the screen.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtil.showToast(this@FengGeDetailsActivity, "sorry,服务器打瞌睡出了错！")
                    finish()
                }
            })
    }

    private fun setView(fengGeDetails: DetalisBean) {
        // Without live_diary nothing is rendered, and the title keeps its layout value.
        if (fengGeDetails.live_diary != null) {
            val rvAdapter =
                    RvAdapterOfFengGe(fengGeDetails.live_diary.live_diary_info_list.toMutableList())
            val headerView =
                    layoutInflater.inflate(R.layout.header_fengge_details, null)
            val llStyle: LinearLayout = headerView.findViewById(R.id.llStyle)
            // style is a comma-separated list, and each part becomes its own tag TextView, so
            // "A,B" gives two tags while the full string still goes to tvFengGe below.
            val split = fengGeDetails.live_diary.style.split(",")
            for (s in split) {
                val view = layoutInflater.inflate(R.layout.include_style, null) as TextView
                view.text = s
                view.gravity = Gravity.CENTER
                llStyle.addView(view)
                // The params are read after addView, so they are the LinearLayout params created
                // by llStyle, and the 10-pixel left margin is set on each tag.
                val params = view.layoutParams as LinearLayout.LayoutParams
                params.leftMargin = 10
            }
            val tvHuXing = headerView.findViewById<TextView>(R.id.tvHuXing)
            tvHuXing.text = fengGeDetails.live_diary.house_type
            val tvMianJi = headerView.findViewById<TextView>(R.id.tvMianJi)
            tvMianJi.text = fengGeDetails.live_diary.area
            val tvFengGe = headerView.findViewById<TextView>(R.id.tvFengGe)
            tvFengGe.text = fengGeDetails.live_diary.style
            val tvYuSuan = headerView.findViewById<TextView>(R.id.tvYuSuan)
            tvYuSuan.text = fengGeDetails.live_diary.budget

            rvAdapter.addHeaderView(headerView)
            tvTitle.text = fengGeDetails.live_diary.title
            // The list id is resolved from com.zxfxbd.R, not from this module's R.
            val recyclerView = findViewById<RecyclerView>(com.zxfxbd.R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(
                    this, LinearLayoutManager.VERTICAL, false
            )
            recyclerView.adapter = rvAdapter


            // Recommendations come in groups whose live_diary_list entries are flattened into one
            // list, so groups of 3 and 2 give 5 footer items.
            val livds = ArrayList<LiveDiaryX>()
            fengGeDetails.live_diary.recommend_list.map { livds.addAll(it.live_diary_list) }
            // The footer is built only when at least one recommended diary exists.
            if (livds.size > 0) {
                val footView =
                        layoutInflater.inflate(R.layout.footer_details, null)
                val recyclerView1: RecyclerView = footView.findViewById(R.id.recyclerView1)
                val adapter = RvAdapterOfComment(livds)
                // A tap starts a new instance of this activity with the tapped item's id and
                // finishes the current one, so moving between recommendations does not stack
                // detail screens.
                adapter.setOnItemClickListener { adapter, view, position ->
                    val live = adapter.getItem(position) as LiveDiaryX
                    val intent = Intent(this@FengGeDetailsActivity, FengGeDetailsActivity::class.java)
                    intent.putExtra("id", live.id)
                    startActivity(intent)
                    finish()
                }
                recyclerView1.addItemDecoration(HOZVitItemDecoration(5))
                // Recommendations are laid out in two vertical staggered columns.
                recyclerView1.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                recyclerView1.adapter = adapter


                rvAdapter.addFooterView(footView)
            }

        }


    }


    private fun initView() {

        tvTitle = findViewById(R.id.tv_title)
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var tvTitle: TextView
}
