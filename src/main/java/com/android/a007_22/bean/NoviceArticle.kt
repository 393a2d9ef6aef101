/*
 * Immutable value holding an article's id, title, image URL and selected flag.
 */
package com.android.a007_22.bean

data class NoviceArticle(
    val id: Int,
    val title: String,
    val image_url: String,
    val is_selected: Boolean
)
