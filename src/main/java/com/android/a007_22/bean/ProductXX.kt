/*
 * Immutable product record with snake_case property names and a nested ImageDetailXX list; as a
 * data class, it compares by value and supports copy.
 */
package com.android.a007_22.bean

data class ProductXX(
    val id: Int,
    val title: String,
    val price: Double,
    val num_iid: String,
    val source_from: String,
    val promotion_price: Double,
    val item_image_url: String,
    val link_url: String,
    val page_view: Int,
    val item_type: Int,
    val is_collected: Boolean,
    val relative_entity_id: Int,
    val image_detail_list: List<ImageDetailXX>
)
