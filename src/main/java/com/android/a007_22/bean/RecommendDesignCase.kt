/*
 * Immutable record with string ids, two counts, and a CoverImage object alongside the
 * cover_image_url string.
 */
package com.android.a007_22.bean

data class RecommendDesignCase(
    val id: String,
    val title: String,
    val designer_id: String,
    val cover_image_url: String,
    val description: String,
    val city: String,
    val collect_count: Int,
    val page_view: Int,
    val cover_image: CoverImage
)
