/*
 * Holds the details of one design case as a single immutable record, with nested objects for its
 * cover image and designer and lists of images, styles, comments, labels and related cases.
 */
package com.android.a007_22.bean

/**
 * Every property is a non-null val, so a changed value needs copy(). The generated equals and
 * hashCode cover all listed fields, and the lists compare element by element. Some counts and
 * sizes are declared String while others are Int.
 */
data class FangAnDetailsBean(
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
    val cover_image: CoverImageX,
    val designer: DesignerXX,
    val has_product: Boolean,
    val comment_total_records: Int,
    val house_image_info_list: List<HouseImageInfoX>,
    val effect_image_info_list: List<EffectImageInfoX>,
    val decorate_style_list: List<String>,
    val recommend_design_cases: List<RecommendDesignCaseX>,
    val budget_list: List<String>,
    val decoration_time_list: List<DecorationTimeX>,
    val comment_list: List<CommentXXX>,
    val label_info_list_obj: List<LabelInfoObjXX>,
    val relative_design_case_list: List<RelativeDesignCaseX>
)
