/*
 * Fills the shared item_fengge_details row from a diary picture: the picture through ImgUtil with
 * its img_width and img_height, the content text and label_names.
 */
package com.android.a007_22.adapter

import android.widget.ImageView
import android.widget.TextView

import com.android.a007_22.R
import com.android.a007_22.bean.LiveDiaryInfoX
import com.android.a007_22.utils.ImgUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfFXDetails : BaseQuickAdapter<LiveDiaryInfoX, BaseViewHolder> {

    constructor(data:MutableList<LiveDiaryInfoX>) : super(R.layout.item_fengge_details, data)

    override fun convert(helper: BaseViewHolder?, item: LiveDiaryInfoX?) {
        val ivImg = helper!!.getView<ImageView>(R.id.ivImg)
        ImgUtil.loadImg(ivImg, mContext, item!!.pic_url, item.img_width, item.img_height)
        helper.setText(R.id.tvInfo,item.content)
        // tvLabs is set on the view directly, so the layout must contain a tvLabs view; otherwise
        // getView gives null and the assignment throws.
        val tvLabs = helper.getView<TextView>(R.id.tvLabs)
        tvLabs.text = item.label_names
    }
}
