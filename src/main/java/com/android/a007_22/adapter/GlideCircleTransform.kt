/*
 * Glide transformation that circle-crops each loaded bitmap to the requested output size, taking
 * reusable bitmaps from Glide's BitmapPool.
 */
package com.android.a007_22.adapter

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops the loaded image to a circle (avatars).
 */
class GlideCircleTransform(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The class name is the only input to the key, so every instance of this transformation
        // maps to the same cached result.
        messageDigest.update(javaClass.name.toByteArray())
    }
}
