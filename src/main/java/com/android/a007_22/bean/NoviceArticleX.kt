/*
 * Immutable value joining an article's titles, description, image and content URLs with its
 * author's id, name, photo, identity and follow flag.
 */
package com.android.a007_22.bean

data class NoviceArticleX(
    val id: Int,
    val title: String,
    val sub_title: String,
    val image_url: String,
    val content_url: String,
    val description: String,
    val article_id: Int,
    val user_id: Int,
    val user_photo: String,
    val user_name: String,
    val identity: Int,
    val has_follow: Boolean
)
