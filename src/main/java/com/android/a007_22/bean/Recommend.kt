/*
 * Immutable value that pairs a title and label with a LiveDiaryX list.
 */
package com.android.a007_22.bean

data class Recommend(
    val recommend_title: String,
    val target_label: String,
    val live_diary_list: List<LiveDiaryX>
)
