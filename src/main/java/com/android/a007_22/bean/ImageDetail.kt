/*
 * Has the same url, h, w and position properties as Image, but is a distinct type.
 */
package com.android.a007_22.bean

data class ImageDetail(
    val url: String,
    val h: Int,
    val w: Int,
    val position: Int
)
