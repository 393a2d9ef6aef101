/*
 * Fills each item_rv_fenxiang row from a shared record: title, nickname, a house-info line, and
 * the avatar and cover image, both loaded with Glide.
 */
package com.android.a007_22.adapter

import android.widget.ImageView

import com.android.a007_22.R
import com.android.a007_22.bean.RecordXXX
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfFenXiang : BaseQuickAdapter<RecordXXX, BaseViewHolder> {

    constructor(data:MutableList<RecordXXX>) : super(R.layout.item_rv_fenxiang, data)

    override fun convert(helper: BaseViewHolder?, item: RecordXXX?) {
        helper!!.setText(R.id.tvTitle, item!!.title)
        helper.setText(R.id.tvUserName, item.nickname)
        // The three values join with no separator; for example, A, 90 and B read as A90B.
        helper.setText(R.id.houseInfo, item.house_type + item.area + item.style)
        val ivHeader = helper.getView<ImageView>(R.id.ivHeader)
        val ivImage = helper.getView<ImageView>(R.id.ivImage)

        Glide.with(mContext).load(item.avatar).transform(GlideCircleTransform(mContext)).placeholder(R.mipmap.header_zanwei).into(ivHeader)
        // The cover loads with no size given and no placeholder, unlike the ImgUtil path in the
        // other adapters.
        Glide.with(mContext).load(item.cover_url).into(ivImage)
    }
}
