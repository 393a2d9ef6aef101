/*
 * Fills each item_fengge_details row from an effect image, loading image_url through ImgUtil with
 * the item's own img_width and img_height, and showing its description.
 */
package com.android.a007_22.adapter

import android.widget.ImageView

import com.android.a007_22.R
import com.android.a007_22.bean.EffectImageInfoX
import com.android.a007_22.utils.ImgUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfFGDetails : BaseQuickAdapter<EffectImageInfoX, BaseViewHolder> {

    constructor(data:MutableList<EffectImageInfoX>) : super(R.layout.item_fengge_details, data)

    override fun convert(helper: BaseViewHolder?, item: EffectImageInfoX?) {
        val ivImg = helper!!.getView<ImageView>(R.id.ivImg)
        // The !! on item throws if the library passes a null item, and the same value is reused
        // below.
        ImgUtil.loadImg(ivImg, mContext, item!!.image_url, item.img_width, item.img_height)
        helper.setText(R.id.tvInfo,item.description)
    }
}
