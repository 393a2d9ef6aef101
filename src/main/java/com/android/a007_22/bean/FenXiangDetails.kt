/*
 * Pairs a status string and numeric status code with one LiveDiaryXX payload.
 */
package com.android.a007_22.bean

data class FenXiangDetails(
    val status: String,
    val status_code: Int,
    val live_diary: LiveDiaryXX
)
