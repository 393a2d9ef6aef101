/*
 * Describes one effect image: its URL, dimensions, order, type, space tags and links to products.
 */
package com.android.a007_22.bean

/**
 * Equality compares every property, including the product mapping list element by element.
 */
data class EffectImageInfo(
    val id: String,
    val description: String,
    val image_url: String,
    val sequence_number: Int,
    val picture_type: Int,
    val comment_total_records: Int,
    val image: ImageX,
    val img_width: Int,
    val img_height: Int,
    val is_cover: Int,
    val image_space_style: String,
    val space_category_id: Int,
    val space_label_id: Int,
    val item_product_mapping_list: List<ItemProductMapping>
)
