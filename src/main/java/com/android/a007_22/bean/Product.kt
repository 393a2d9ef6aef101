/*
 * Holds one product record: title, regular and promotion prices, image, link, view count,
 * collected flag and its image details.
 */
package com.android.a007_22.bean

/**
 * Being a data class, equality, hashCode and copy compare all thirteen properties, the image list
 * included.
 */
data class Product(
    val id: Int,
    val title: String,  // 商品标题
    val price: Double,  // 商品价格
    val num_iid: String,
    val source_from: String,
    val promotion_price: Double,  // 商品促销价格
    val item_image_url: String,  // 商品图片
    val link_url: String,
    val page_view: Int,
    val item_type: Int,
    val is_collected: Boolean,
    val relative_entity_id: Int,
    val image_detail_list: List<ImageDetail>
)
