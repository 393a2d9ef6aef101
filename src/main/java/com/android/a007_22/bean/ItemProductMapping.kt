/*
 * Immutable record tying a Product to a title, top, left and z-index position integers, and a
 * creation-time string.
 */
package com.android.a007_22.bean

data class ItemProductMapping(
    val id: Int,
    val product: Product,
    val title: String,
    val position_top_rate: Int,
    val position_left_rate: Int,
    val position_z_index: Int,
    val create_time: String
)
