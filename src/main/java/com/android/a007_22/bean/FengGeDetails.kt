/*
 * Holds one detail record as a data class with only read-only properties and no methods of its
 * own: text, counts and flags, a nested cover image and designer, and lists of related entries.
 */
package com.android.a007_22.bean

/**
 * All forty properties are non-null and have no defaults, so every value must be supplied; equals,
 * hashCode, copy and toString cover them all. picture_count, build_area and decorate_budget are
 * Strings, so numeric use needs parsing.
 */
data class FengGeDetails(
    val id: String,
    val title: String,
    val picture_count: String,
    val house_type: String,
    val designer_id: String,
    val description: String,
    val city: String,
    val collect_count: Int,
    val is_collected: Boolean,
    val page_view: Int,
    val cover_image_url: String,
    val cover_image_description: String,
    val img_width: Int,
    val img_height: Int,
    val status: Int,
    val out_of_stock: Int,
    val is_handpicked: Boolean,
    val picture_type: Int,
    val build_area: String,
    val decorate_budget: String,
    val pre_id: Int,
    val next_id: Int,
    val next_title: String,
    val vote_count: Int,
    val comment_count: Int,
    val collection_count: Int,
    val is_vote: Boolean,
    val cover_image: CoverImage,
    val designer: Designer,
    val has_product: Boolean,
    val comment_total_records: Int,
    val house_image_info_list: List<HouseImageInfo>,
    val effect_image_info_list: List<EffectImageInfo>,
    val decorate_style_list: List<String>,
    val recommend_design_cases: List<RecommendDesignCase>,
    val budget_list: List<String>,
    val decoration_time_list: List<DecorationTime>,
    val comment_list: List<Comment>,
    val label_info_list_obj: List<LabelInfoObj>,
    val relative_design_case_list: List<RelativeDesignCase>
)
