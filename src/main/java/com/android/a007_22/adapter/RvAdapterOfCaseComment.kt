/*
 * Fills each item_comment_case row from a design case: cover image, title and description, with
 * the header image and user name hidden.
 */
package com.android.a007_22.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.android.a007_22.R
import com.android.a007_22.bean.RecommendDesignCaseX
import com.android.a007_22.utils.ImgUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfCaseComment : BaseQuickAdapter<RecommendDesignCaseX, BaseViewHolder> {

    constructor(data: MutableList<RecommendDesignCaseX>) : super(R.layout.item_comment_case, data)

    override fun convert(helper: BaseViewHolder?, item: RecommendDesignCaseX?) {
        // The !! on helper and item throws if the library passes null, so both must always be
        // present.
        val ivImg = helper!!.getView<ImageView>(R.id.ivImg)
        Glide.with(mContext).load(item!!.cover_image_url).into(ivImg)
        ImgUtil.loadImg(ivImg, mContext, item.cover_image.url,item.cover_image.w,item.cover_image.h)
        helper.setText(R.id.tvTitle,item.title)
        val ivHeader = helper.getView<ImageView>(R.id.ivHeader)
        // Hidden again on every bind, so a recycled row never shows a header or name for a case.
        ivHeader.visibility = View.GONE
        helper.getView<TextView>(R.id.tvUserName).visibility = View.GONE
        // Adding the description to a string passes its string form, so a null description shows
        // as the text null instead of failing.
        helper.setText(R.id.tvDetails, "" + item.description)
    }
}
