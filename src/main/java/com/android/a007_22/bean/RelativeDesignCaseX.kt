/*
 * Immutable record that nests a Designer object and a LabelInfoObj list beside plain numeric,
 * boolean and text fields.
 */
package com.android.a007_22.bean

/**
 * Generated equals and hashCode use all seventeen properties.
 */
data class RelativeDesignCaseX(
    val id: Int,
    val title: String,
    val image_url: String,
    val page_view: Int,
    val designer: Designer,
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
