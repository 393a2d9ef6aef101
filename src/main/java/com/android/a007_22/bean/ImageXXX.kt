/*
 * Immutable record of a url, a position and the integers h and w, compared by value.
 */
package com.android.a007_22.bean

data class ImageXXX(
    val url: String,
    val h: Int,
    val w: Int,
    val position: Int
)
