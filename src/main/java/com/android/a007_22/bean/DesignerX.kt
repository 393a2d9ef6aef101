/*
 * Immutable record of one designer: profile text, several counts, a follow flag, and nested
 * productions and labels.
 */
package com.android.a007_22.bean

data class DesignerX(
    val designer_id: Int,
    val designer_name: String,
    val city: String,
    val designFee: String,
    val designer_photo_url: String,
    val reservation_quantity: Int,
    val is_golden_designer: Int,
    val follow_count: Int,
    val design_case_count: Int,
    val article_count: Int,
    val show_home_count: Int,
    val live_diary_count: Int,
    val all_product_collect_count: Int,
    val is_followed: Boolean,
    val designer_production_list: List<DesignerProduction>,
    val label_list: List<String>
)
