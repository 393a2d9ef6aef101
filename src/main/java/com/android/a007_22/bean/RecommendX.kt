/*
 * Pairs a title and label with a read-only List of LiveDiaryXXX items.
 */
package com.android.a007_22.bean

data class RecommendX(
    val recommend_title: String,
    val target_label: String,
    val live_diary_list: List<LiveDiaryXXX>
)
