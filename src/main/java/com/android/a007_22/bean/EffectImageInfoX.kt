/*
 * Holds one image entry with its URL, pixel dimensions, sequence number, type codes and product
 * mappings.
 */
package com.android.a007_22.bean

/**
 * Flag and type codes such as is_cover are plain Ints, stored unchecked.
 */
data class EffectImageInfoX(
    val id: String,
    val description: String,
    val image_url: String,
    val sequence_number: Int,
    val picture_type: Int,
    val comment_total_records: Int,
    val image: ImageXXXX,
    val img_width: Int,
    val img_height: Int,
    val is_cover: Int,
    val image_space_style: String,
    val space_category_id: Int,
    val space_label_id: Int,
    val item_product_mapping_list: List<ItemProductMappingXX>
)
