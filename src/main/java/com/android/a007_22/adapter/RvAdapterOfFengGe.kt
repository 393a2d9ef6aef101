/*
 * Fills item_fengge_details, the layout the two details adapters also use, with the picture
 * through ImgUtil at img_width and img_height and the content as text.
 */
package com.android.a007_22.adapter

import android.widget.ImageView

import com.android.a007_22.R
import com.android.a007_22.bean.LiveDiaryInfo
import com.android.a007_22.utils.ImgUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfFengGe : BaseQuickAdapter<LiveDiaryInfo, BaseViewHolder> {

    constructor(data: MutableList<LiveDiaryInfo>) : super(R.layout.item_fengge_details,data)

    override fun convert(helper: BaseViewHolder?, item: LiveDiaryInfo?) {
        val ivImg = helper!!.getView<ImageView>(R.id.ivImg)
        ImgUtil.loadImg(ivImg,mContext,item!!.pic_url,item.img_width, item.img_height)
        // Only tvInfo is written, and the layout's tvLabs stays as the layout defines it.
        helper.setText(R.id.tvInfo,item.content)
    }

}
