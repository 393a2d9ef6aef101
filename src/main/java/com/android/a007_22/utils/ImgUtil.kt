package com.android.a007_22.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.ThumbnailUtils
import android.widget.ImageView
import com.android.a007_22.R
import com.bumptech.glide.Glide

class ImgUtil {
    companion object {
        /**
         * 加载图片占位符
         * imgUrl 图片地址
         * mContext  上下文
         * imgW  图片宽
         * imgH  图片高
         * ivImage  加载图片的imageview
         */
        @SuppressLint("CheckResult")
        fun loadImg(ivImage: ImageView, mContext: Context, imgUrl: String, imgW: Int, imgH: Int) {
            // Posted so the view width is read after layout rather than before it.
            ivImage.post {
                val placeholder = BitmapFactory.decodeResource(mContext.resources, R.mipmap.item_zanwei)
                var imgw = imgW
                var imgh = imgH
                var w = ivImage.width
                // Width is 0 before layout; clamping to 1 keeps the later division and thumbnail
                // size valid.
                if (w == 0) {
                    w = 1
                }
                if (imgw == 0) {
                    imgw = 1
                }
                if (imgh == 0) {
                    imgh = 1
                }
                // Scales the placeholder height to the view width keeping the image ratio, e.g.
                // w=540, 800x600 gives 540*600/800=405.
                imgh = w * imgh / imgw
                // Integer division can round down to 0 for a tall narrow view; falls back to the
                // raw height, or 1 when that is 0 too.
                if (imgh == 0) {
                    imgh = maxOf(imgH, 1)
                }
                val thumbnail = ThumbnailUtils.extractThumbnail(placeholder, w, imgh)
                Glide.with(mContext).load(imgUrl).placeholder(BitmapDrawable(mContext.resources, thumbnail)).into(ivImage)
            }

        }
    }
}
