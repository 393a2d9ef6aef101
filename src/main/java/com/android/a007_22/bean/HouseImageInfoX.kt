/*
 * Has the same ten properties and nested Image as HouseImageInfo, but is a separate type, so
 * values never compare equal across them.
 */
package com.android.a007_22.bean

data class HouseImageInfoX(
    val id: String,
    val description: String,
    val image_url: String,
    val sequence_number: Int,
    val picture_type: Int,
    val comment_total_records: Int,
    val image: Image,
    val img_width: Int,
    val img_height: Int,
    val is_cover: Int
)
