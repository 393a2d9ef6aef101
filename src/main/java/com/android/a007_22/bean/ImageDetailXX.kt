/*
 * Has the same url, h, w and position properties as ImageDetail and ImageDetailX, as its own type.
 */
package com.android.a007_22.bean

data class ImageDetailXX(
    val url: String,
    val h: Int,
    val w: Int,
    val position: Int
)
