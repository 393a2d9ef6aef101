/*
 * Holds one page of RecordXXX items with paging counts and a status string.
 */
package com.android.a007_22.bean

data class FenXiangBean(
    val total_records: Int,
    val page_index: Int,
    val page_size: Int,
    val records: List<RecordXXX>,
    val status: String
)
