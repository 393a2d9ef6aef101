/*
 * Immutable value type holding one entry's author, counters, image and labels; generated equality
 * covers all twenty properties.
 */
package com.android.a007_22.bean

data class Record(
    val id: Int,
    val entity_type: Int,
    val title: String,
    val user_id: Int,
    val user_name: String,
    val user_photo: String,
    val identity: Int,
    val is_golden: Int,
    val page_view: Int,
    val collect_count: Int,
    val share_count: Int,
    val image: Image,
    val house_type: String,
    val style: String,
    val area: String,
    val create_time: String,
    val vote_count: Int,
    val page_view_str: String,
    val custom_label: String,
    val type: Int
)
