/*
 * Holds one diary entry: its text, an image URL with width and height, and labels kept as one
 * string.
 */
package com.android.a007_22.bean

data class LiveDiaryInfo(
    val id: Int,
    val content: String,
    val pic_url: String,
    val status: Int,
    val label_names: String,
    val img_width: Int,
    val img_height: Int
)
