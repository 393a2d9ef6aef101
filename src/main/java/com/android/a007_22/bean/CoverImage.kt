/*
 * Immutable value pairing an image url with h, w and a position.
 */
package com.android.a007_22.bean

data class CoverImage(
    val url: String,
    val h: Int,
    val w: Int,
    val position: Int,
)
