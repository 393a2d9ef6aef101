/*
 * Has the same four properties as Image, but the HouseImageInfo types nest Image rather than this
 * class.
 */
package com.android.a007_22.bean

data class ImageX(
    val url: String,
    val h: Int,
    val w: Int,
    val position: Int
)
