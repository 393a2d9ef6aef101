/*
 * Holds one live diary record as an immutable value: its author, house details, engagement
 * counters, viewer flags, and nested lists of comments, diary info entries and recommendations.
 */
package com.android.a007_22.bean

/**
 * As a data class, equals, hashCode and copy() cover every constructor property, including the
 * three lists, which are compared element by element.
 */
data class LiveDiaryXX(
    val id: Int,
    val title: String,
    val cover_url: String,
    val user_id: Int,
    val nickname: String,
    val avatar: String,
    val house_type: String,
    val area: String,
    val budget: String,
    val style: String,
    val city: String,
    val show_home_count: Int,
    val fans_count: Int,
    val user_identity: Int,
    val status: Int,
    val collect_count: Int,
    val share_count: Int,
    val vote_count: Int,
    val comment_count: Int,
    val is_vote: Boolean,
    val is_collect: Boolean,
    val has_attention: Boolean,
    val template_style_name: String,
    val has_template: Boolean,
    val page_view: Int,
    val create_time: String,
    val comment_list: List<CommentXXXX>,
    val live_diary_info_list: List<LiveDiaryInfoX>,
    val recommend_list: List<RecommendX>
)
