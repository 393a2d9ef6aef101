/*
 * Binds each NoviceArticleX into an item_zhuangxiu row. BaseQuickAdapter calls convert once per
 * bound row. The avatar and the cover image load through Glide, and name, title and subtitle are
 * set as text.
 */
package com.android.a007_22.adapter

import android.widget.ImageView

import com.android.a007_22.R
import com.android.a007_22.bean.NoviceArticleX
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfZXiu(data: MutableList<NoviceArticleX>) : BaseQuickAdapter<NoviceArticleX, BaseViewHolder>(R.layout.item_zhuangxiu, data) {

    /**
     * The adapter must pass a non-null holder and item, because each !! throws
     * NullPointerException on null.
     */
    override fun convert(helper: BaseViewHolder?, item: NoviceArticleX?) {

        val ivHeader = helper!!.getView<ImageView>(R.id.ivHeader)
        // The avatar is cropped by GlideCircleTransform and shows header_zanwei until user_photo
        // arrives or fails.
        Glide.with(mContext)
                .load(item!!.user_photo)
                .transform(GlideCircleTransform(mContext))
                .placeholder(R.mipmap.header_zanwei)
                .into(ivHeader)

        helper.setText(R.id.tvName, item.user_name)

        val ivImg = helper.getView<ImageView>(R.id.ivImg)
        Glide.with(mContext)
                .load(item.image_url)
                .into(ivImg)

        helper.setText(R.id.tvTitle, item.title)
        // The content line shows sub_title, not a full body.
        helper.setText(R.id.tvContent, item.sub_title)
    }
}
