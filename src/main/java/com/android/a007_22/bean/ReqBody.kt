/*
 * Immutable value holding city and label strings plus the page_index and page_size paging pair.
 */
package com.android.a007_22.bean

data class ReqBody(
    val city: String,
    val page_index: Int,
    val label: String,
    val page_size: Int
)
