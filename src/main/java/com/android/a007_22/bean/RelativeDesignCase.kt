/*
 * Holds one design case as eighteen read-only values, nesting a Designer and a list of
 * LabelInfoObj entries.
 */
package com.android.a007_22.bean

/**
 * Generated equality compares every property, including the nested designer and the label list.
 */
data class RelativeDesignCase(
    val id: Int,
    val title: String,
    val image_url: String,
    val page_view: Int,
    val designer: Designer,
    val city: String,
    val img_width: Int,
    val img_height: Int,
    val is_recommended: Boolean,
    val is_new_today: Boolean,
    val picture_type: Int,
    val add_collection_count: Int,
    val label_str: String,
    val release_time: String,
    val vote_count: Int,
    val comment_count: Int,
    val collection_count: Int,
    val label_info_obj_list: List<LabelInfoObj>
)
