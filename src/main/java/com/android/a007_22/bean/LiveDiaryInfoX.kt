/*
 * Immutable value holder for one diary entry: its text, a picture URL with width and height, a
 * status code and label names.
 */
package com.android.a007_22.bean

data class LiveDiaryInfoX(
    val id: Int,
    val content: String,
    val pic_url: String,
    val status: Int,
    val img_width: Int,
    val img_height: Int,
    val label_names: String
)
