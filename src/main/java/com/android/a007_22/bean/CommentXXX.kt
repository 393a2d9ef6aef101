/*
 * Has the same thirteen properties as CommentXX, but as a separate type, so the generated equals
 * never treats a CommentXX as equal to a CommentXXX.
 */
package com.android.a007_22.bean

data class CommentXXX(
    val id: Int,
    val sender_id: Int,
    val sender_nick_name: String,
    val sender_photo_url: String,
    val sender_identity: Int,
    val type: Int,
    val content: String,
    val target_object: String,
    val target_title: String,
    val target_id: Int,
    val verify_status: Int,
    val send_time: String,
    val parent_id: Int
)
