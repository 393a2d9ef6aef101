package com.android.a007_22.adapter

import android.widget.TextView

import com.android.a007_22.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RvAdapterOfFenXiangHeader : BaseQuickAdapter<String, BaseViewHolder> {

    constructor( data: MutableList<String>) : super(R.layout.item_fenxiang_header, data)

    /**
     * The row at position 5 is highlighted until a caller changes this value.
     */
    var checkedPosition: Int = 5

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val textView = helper!!.getView<TextView>(R.id.tvLab)
        textView.text = item
        // The checked row gets the highlight colour and the others the plain one, so a rebound
        // row does not keep the highlight.
        if (checkedPosition == helper.position) {
            textView.setTextColor(mContext.resources.getColor(R.color.c_24c4d8))
        } else {
            textView.setTextColor(mContext.resources.getColor(R.color.gray))
        }
    }
}
