/*
 * Describes one article: its titles, introduction, type, image and view count, collect and vote
 * flags with their counts, and nested record and comment lists.
 */
package com.android.a007_22.bean

/**
 * is_show_title is an Int, while is_collect and is_vote are Booleans, so callers must test them
 * differently.
 */
data class ZXiuZiXunBean(
    val id: Int,
    val title: String,
    val sub_title: String,
    val is_show_title: Int,
    val article_introduction: String,
    val article_type: Int,
    val page_view: Int,
    val image: ImageXX,
    val is_collect: Boolean,
    val collect_count: Int,
    val comment_count: Int,
    val has_product: Boolean,
    val is_product_article: Boolean,
    val designer_id: Int,
    val vote_count: Int,
    val is_vote: Boolean,
    val record_list: List<RecordX>,
    val comment_list: List<CommentXX>
)
