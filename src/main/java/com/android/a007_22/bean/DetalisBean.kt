/*
 * Pairs one live diary with a status string and numeric status code.
 */
package com.android.a007_22.bean

data class DetalisBean(
    val status: String,
    val status_code: Int,
    val live_diary: LiveDiary
)
