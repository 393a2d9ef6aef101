/*
 * Fills each item_fangan row from a design plan: the main image with its w and h, the designer's
 * photo and name, the title and the house info.
 */
package com.android.a007_22.adapter

import android.widget.ImageView

import com.android.a007_22.R
import com.android.a007_22.bean.RecordXX
import com.android.a007_22.utils.ImgUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfFangAn : BaseQuickAdapter<RecordXX, BaseViewHolder> {

    constructor(data:MutableList<RecordXX>) : super(R.layout.item_fangan, data)

    override fun convert(helper: BaseViewHolder?, item: RecordXX?) {
        val ivImage = helper!!.getView<ImageView>(R.id.ivImage)
        ImgUtil.loadImg(ivImage,mContext,item!!.image.url, item.image.w, item.image.h)
        //head
        val ivHeader = helper.getView<ImageView>(R.id.ivHeader)
        // The photo goes through GlideCircleTransform, with header_zanwei showing while it loads.
        Glide.with(mContext).load(item.designer_photo_url).transform(GlideCircleTransform(mContext)).placeholder(R.mipmap.header_zanwei).into(ivHeader)

        helper.setText(R.id.tvUserName, item.designer_name)

        helper.setText(R.id.tvTitle, item.title)
        // Joins house_type and house_style with a bar, so the text reads "house_type|house_style",
        // and a null on either side shows as null.
        helper.setText(R.id.houseInfo, item.house_type + "|" + item.house_style)
    }
}
