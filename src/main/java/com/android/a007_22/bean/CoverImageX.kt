/*
 * Carries the same four fields as CoverImage, but as a separate type.
 */
package com.android.a007_22.bean

data class CoverImageX(
    val url: String,
    val h: Int,
    val w: Int,
    val position: Int
)
