/*
 * Shows one design case. The case id from the intent is posted as JSON, the reply is parsed with
 * Gson into FangAnDetailsBean, and setView builds the screen from it. Effect images fill a
 * RecyclerView; a header carries style tags, floor-plan images and the house type, area, first
 * style and budget. A footer listing recommended cases appears only when there are any, and
 * picking one starts this activity again for that id. initView must run before the reply arrives,
 * because setView writes to the lateinit tvTitle.
 */
package com.android.a007_22.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.a007_22.R
import com.android.a007_22.adapter.HOZVitItemDecoration
import com.android.a007_22.adapter.RvAdapterOfCaseComment
import com.android.a007_22.adapter.RvAdapterOfFGDetails
import com.android.a007_22.bean.FangAnDetailsBean
import com.android.a007_22.bean.RecommendDesignCaseX
import com.android.a007_22.utils.ImgUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.xhx.basemodle.http.ApiRetrofit
import com.xhx.basemodle.http.BaseObserver
import com.xhx.basemodle.login.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

class FangAnDetailsActivity : BaseActivity() {
   lateinit var tvTitle:TextView
    override fun layoutId(): Int=R.layout.activity_feng_ge_details

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         val id = intent.getStringExtra("id")
         // Without an id no request is made; the screen closes and shows a toast.
         if (id == null) {
             finish()
             ToastUtil.showToast(this,"sorry数据花式交叉出错啦！")
         } else {
             initView()
             getData(id)
         }
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
    }

    private fun getData(id: String) {
        val URL = "http://tuku-wap.m.jia.com/v1.2.4/hybrid/design-case/find"

        // The id is placed as a string value under design_case_id; the other fields are fixed.
        val json = "{\"design_case_id\":\"" + id + "\",\"user_id\":\"\",\"device_id\":\"YOUR_DEVICE_ID\",\"app_version\":\"2.9.0\",\"city\":\"上海\"}"
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        // The request runs on a new thread, and its result is handled on the main thread, where
        // setView may touch views.
        ApiRetrofit.getInstance(false)
                .apiService
                .getFengGe(URL, requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ResponseBody>() {
                    override fun onHandleNext(t: ResponseBody?) {
                        val res = t!!.string()
                        val gson = Gson()
                        val fangAnDetails = gson.fromJson(res, FangAnDetailsBean::class.java)
                        // Gson returns null for an empty body; in that case only a toast is shown
                        // and the screen stays empty.
                        if (fangAnDetails==null){
                            ToastUtil.showToast(this@FangAnDetailsActivity,"数据传到了火星")
                        }else{
                            setView(fangAnDetails)
                        }
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On a failed request the user sees a toast and the screen closes.
                        ToastUtil.showToast(this@FangAnDetailsActivity,"sorry,服务器打瞌睡出了错！")
                        finish()
                    }
                })
    }

    private fun setView(fangAnDetails: FangAnDetailsBean) {
        val effectImageInfoList = fangAnDetails.effect_image_info_list

        // Each effect image becomes one row of the main list; the header and footer are added
        // around these rows below.
        val rvAdapter = RvAdapterOfFGDetails(effectImageInfoList.toMutableList())
        val headerView= layoutInflater.inflate(R.layout.header_fengge_details, null)
        val llStyle = headerView.findViewById<LinearLayout>(R.id.llStyle)
        val llImg = headerView.findViewById<LinearLayout>(R.id.llImg)

        val decorateStyleList = fangAnDetails.decorate_style_list
        for (style in decorateStyleList){
           val view =  layoutInflater.inflate(R.layout.include_style, null) as TextView
            view.text=style
            view.gravity=Gravity.CENTER
            llStyle.addView(view)
            // Read after addView: the view was inflated with no parent, so it only gets
            // LinearLayout.LayoutParams when it is added, and the cast relies on that. Each tag
            // then gets a 10 px left margin, so three tags give 30 px of gaps.
            val layoutParams = view.layoutParams
            layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = 10


        }

         val houseImageInfoList = fangAnDetails.house_image_info_list
        for (info in houseImageInfoList) {
                val view = layoutInflater.inflate(R.layout.huxingtu,null) as ImageView
                llImg.addView(view)
                // The image is placed in the header first, then loaded with the width and height
                // the server gives for it.
                ImgUtil.loadImg(view,this,info.image_url,info.img_width,info.img_height)



        }
        headerView.findViewById<TextView>(R.id.tvHuXing).text=fangAnDetails.house_type
        headerView.findViewById<TextView>(R.id.tvMianJi).text=fangAnDetails.build_area
        // With an empty style list, firstOrNull gives null and the field shows no text.
        headerView.findViewById<TextView>(R.id.tvFengGe).text=decorateStyleList.firstOrNull()
        headerView.findViewById<TextView>(R.id.tvYuSuan).text=fangAnDetails.decorate_budget

        rvAdapter.addHeaderView(headerView)

        tvTitle.text=fangAnDetails.title

        val recyclerView: RecyclerView = findViewById(com.zxfxbd.R.id.recyclerView)

        recyclerView.layoutManager= LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        recyclerView.adapter=rvAdapter


        val recommendDesignCases = fangAnDetails.recommend_design_cases
        // No recommended cases means no footer; the list then keeps only the header and the
        // images.
        if (recommendDesignCases.isEmpty()){
            return
        }else{
            // 底部推荐方案
            val  footerView= layoutInflater.inflate(R.layout.footer_details, null)
            val recyclerView1:RecyclerView = footerView.findViewById(R.id.recyclerView1)

            val rvAdapterComment= RvAdapterOfCaseComment(recommendDesignCases.toMutableList())
            rvAdapterComment.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                    // The item is cast to RecommendDesignCaseX, the element type of the list
                    // handed to this adapter.
                    val recommendDesignCase = adapter.getItem(position) as RecommendDesignCaseX
                    val intent = Intent(this@FangAnDetailsActivity, FangAnDetailsActivity::class.java)
                    intent.putExtra("id", recommendDesignCase.id)
                    startActivity(intent)
                    // Because the current screen is finished, back returns to the screen before
                    // it, not to the previous case.
                    finish()
                }

            })
            recyclerView1.addItemDecoration(HOZVitItemDecoration(5))
            recyclerView1.layoutManager= LinearLayoutManager(this,RecyclerView.VERTICAL,false)
            recyclerView1.setAdapter(rvAdapterComment)

            // The footer sits below the last effect image.
            rvAdapter.addFooterView(footerView)
        }
    }

}
