/*
 * Has the same four properties as ImageDetail; data class equality only matches other ImageDetailX
 * values.
 */
package com.android.a007_22.bean

data class ImageDetailX(
    val url: String,
    val h: Int,
    val w: Int,
    val position: Int
)
