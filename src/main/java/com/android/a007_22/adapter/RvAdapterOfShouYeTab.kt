/*
 * Fills each item_rv_lab row from a tab entry: title and content as text, and the icon from a
 * drawable resource id.
 */
package com.android.a007_22.adapter

import android.widget.ImageView

import com.android.a007_22.R
import com.android.a007_22.bean.ShouYeTabBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfShouYeTab : BaseQuickAdapter<ShouYeTabBean, BaseViewHolder> {

    constructor(data: MutableList<ShouYeTabBean>) : super(R.layout.item_rv_lab, data)

    override fun convert(helper: BaseViewHolder?, item: ShouYeTabBean?) {
        helper!!.setText(R.id.tvTitle, item!!.title)
        helper.setText(R.id.tvContent, item.content)
        val ivPng = helper.getView<ImageView>(R.id.ivPng)
        // img is used as a resource id, not a url, so the icon is set directly rather than loaded
        // in the background.
        ivPng.setImageResource(item.img)
    }
}
