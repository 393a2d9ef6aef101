/*
 * Immutable record for one design case: designer details, cities, counts, flags, cover image,
 * labels and house info.
 */
package com.android.a007_22.bean

data class RecordXX(
    val design_fee_range: String,
    val design_case_id: Int,
    val case_cover_image: String,
    val designer_id: String,
    val designer_name: String,
    val designer_photo_url: String,
    val designer_city: String,
    val city: String,
    val reservation_quantity: Int,
    val attention_quantity: Int,
    val page_view: Int,
    val title: String,
    val image: ImageXXX,
    val is_handpicked: Boolean,
    val is_new_today: Boolean,
    val picture_type: Int,
    val label_string: String,
    val collect_count: Int,
    val house_type: String,
    val house_style: String,
    val item_product_mapping_list: List<ItemProductMappingX>,
)
