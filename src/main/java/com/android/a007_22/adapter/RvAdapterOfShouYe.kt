/*
 * Fills each item_rv_shouye row from a home-page record: title, user name, a house-info line, a
 * read count, the user's photo through Glide and the cover through ImgUtil with its w and h.
 */
package com.android.a007_22.adapter

import android.widget.ImageView

import com.android.a007_22.R
import com.android.a007_22.bean.Record
import com.android.a007_22.utils.ImgUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfShouYe : BaseQuickAdapter<Record, BaseViewHolder> {

    constructor( data: MutableList<Record>) : super(R.layout.item_rv_shouye, data)

    override fun convert(helper: BaseViewHolder?, item: Record?) {
        helper!!.setText(R.id.tvTitle, item!!.title)
        helper.setText(R.id.tvUserName,item.user_name)
        // The three parts join with no separator, as in RvAdapterOfFenXiang.
        helper.setText(R.id.houseInfo, item.house_type + item.area + item.style)
        // page_view_str is shown as given, with a fixed suffix added after it.
        helper.setText(R.id.tvYiYue,item.page_view_str+"人已阅")
        val ivHeader = helper.getView<ImageView>(R.id.ivHeader)
        val ivImage = helper.getView<ImageView>(R.id.ivImage)
        //头像
        Glide.with(mContext).load(item.user_photo).transform(GlideCircleTransform(mContext)).placeholder(R.mipmap.header_zanwei).into(ivHeader)
        //封面
        ImgUtil.loadImg(ivImage,mContext,item.image.url,item.image.w,item.image.h)
    }
}
