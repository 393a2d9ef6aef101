/*
 * Holds one page of novice articles with paging numbers, a status, a title and a strategy count.
 */
package com.android.a007_22.bean

data class TagResponse(
    val total_records: Int,
    val page_index: Int,
    val page_size: Int,
    val status: String,
    val title: String,
    val strategy_count: Int,
    val novice_article_list: List<NoviceArticle>
)
