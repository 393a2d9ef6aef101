/*
 * Binds each RecordX into an item_zxiu_zixun row. articleType decides where the title text comes
 * from. The image loads through Glide, or the view is cleared when there is no url.
 */
package com.android.a007_22.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.android.a007_22.R
import com.android.a007_22.bean.RecordX
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfZiXun(data: MutableList<RecordX>) : BaseQuickAdapter<RecordX, BaseViewHolder>(R.layout.item_zxiu_zixun, data) {

    /**
     * Only 1 (plain title) and 2 (main_body rendered as HTML) set the title. Any other value
     * leaves whatever text a recycled row last had. Rows already bound keep their text until they
     * are rebound.
     */
    var articleType: Int = 1

    override fun convert(helper: BaseViewHolder?, item: RecordX?) {

        val tvTitle = helper!!.getView<TextView>(R.id.tvTitle)
        val ivImg = helper.getView<ImageView>(R.id.ivImg)

        if(articleType == 1) {
            tvTitle.text = item!!.title
        }else if(articleType == 2) {
            // Html.fromHtml turns the markup in main_body into styled text for the TextView.
            tvTitle.text = Html.fromHtml(item!!.main_body)
        }

        // An empty or null url loads nothing, and clears what a recycled row last showed.
        if(!TextUtils.isEmpty(item!!.image.url)) {
            Glide.with(mContext)
                    .load(item.image.url)
                    .into(ivImg)
        } else {
            Glide.with(mContext).clear(ivImg)
        }
    }
}
