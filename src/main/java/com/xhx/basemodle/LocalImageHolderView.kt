package com.xhx.basemodle

import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder

/**
 * Banner page showing a local drawable; the page layout (item_photoview) is the image itself.
 */
class LocalImageHolderView(itemView: View?) : Holder<Int>(itemView) {

    override fun updateUI(data: Int) {
        (itemView as ImageView).setImageResource(data)
    }
}
