/*
 * Holds one design case as immutable values: counts, image size, flags, text, a DesignerX and its
 * LabelInfoObj list.
 */
package com.android.a007_22.bean

/**
 * As a data class, equals and hashCode compare all eighteen properties, including the contents of
 * the label list.
 */
data class DesignCaseSimple(
    val id: Int,
    val title: String,
    val image_url: String,
    val page_view: Int,
    val designer: DesignerX,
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
