/*
 * Holds one page of Record items with paging counts and a status string.
 */
package com.android.a007_22.bean

data class FengGeBean(
    val total_records: Int,
    val page_index: Int,
    val page_size: Int,
    val records: List<Record>,
    val status: String
)
