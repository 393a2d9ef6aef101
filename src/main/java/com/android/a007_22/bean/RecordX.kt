/*
 * Immutable record with body text, title, subtitle, integer codes and an Image.
 */
package com.android.a007_22.bean

data class RecordX(
    val id: Int,
    val main_body: String,
    val title: String,
    val sub_title: String,
    val is_show_title: Int,
    val article_type: Int,
    val image: Image,
)
