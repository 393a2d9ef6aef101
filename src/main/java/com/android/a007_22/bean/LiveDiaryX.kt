/*
 * Immutable value holder for one diary: title and cover, author details, home attributes kept as
 * strings, engagement counters, and boolean vote, collect, follow and template flags; data class
 * equality compares every field.
 */
package com.android.a007_22.bean

data class LiveDiaryX(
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
    val has_template: Boolean,
    val page_view: Int,
    val create_time: String
)
