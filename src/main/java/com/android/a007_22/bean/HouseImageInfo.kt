/*
 * Holds one image record's ten read-only properties, including a nested Image; equality and
 * hashCode compare all ten.
 */
package com.android.a007_22.bean

data class HouseImageInfo(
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
