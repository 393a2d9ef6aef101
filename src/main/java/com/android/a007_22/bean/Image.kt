/*
 * Read-only value of a url string with h, w and position integers, nested inside both
 * HouseImageInfo and HouseImageInfoX.
 */
package com.android.a007_22.bean

data class Image(
    val url: String,
    val h: Int,
    val w: Int,
    val position: Int
)
