/*
 * Immutable paged result with paging counters and a status, plus a list of NoviceArticleX items.
 */
package com.android.a007_22.bean

data class StrategyDataResponse(
    val total_records: Int,
    val page_index: Int,
    val page_size: Int,
    val status: String,
    val id: Int,
    val title: String,
    val image_url: String,
    val novice_article_list: List<NoviceArticleX>
)
