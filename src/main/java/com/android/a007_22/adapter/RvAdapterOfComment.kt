/*
 * Fills each item_comment row from a diary entry: cover, title, the author's avatar and nickname,
 * and a details line of house_type and style joined by a slash.
 */
package com.android.a007_22.adapter

import android.widget.ImageView

import com.android.a007_22.R
import com.android.a007_22.bean.LiveDiaryX
import com.android.a007_22.utils.ImgUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfComment : BaseQuickAdapter<LiveDiaryX, BaseViewHolder> {

    constructor(data:MutableList<LiveDiaryX>) : super(R.layout.item_comment, data)

    override fun convert(helper: BaseViewHolder?, item: LiveDiaryX?) {
        val ivImg = helper!!.getView<ImageView>(R.id.ivImg)
        // ImgUtil gets 1 and 1 as width and height here instead of sizes taken from the item.
        ImgUtil.loadImg(ivImg, mContext, item!!.cover_url, 1, 1)
        helper.setText(R.id.tvTitle,item.title)
        val ivHeader = helper.getView<ImageView>(R.id.ivHeader)
        // The avatar goes through GlideCircleTransform, and header_zanwei shows while it loads.
        Glide.with(mContext).load(item.avatar).transform(GlideCircleTransform(mContext)).placeholder(R.mipmap.header_zanwei).into(ivHeader)
        helper.setText(R.id.tvUserName,item.nickname)
        helper.setText(R.id.tvDetails,item.house_type+"/"+item.style)
    }
}
