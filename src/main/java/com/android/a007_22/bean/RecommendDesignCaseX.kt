/*
 * Immutable value type whose nine non-null properties all take part in generated equals, hashCode
 * and copy.
 */
package com.android.a007_22.bean

data class RecommendDesignCaseX(
    val id: String,
    val title: String,
    val designer_id: String,
    val cover_image_url: String,
    val description: String,
    val collect_count: Int,
    val page_view: Int,
    val cover_image: CoverImage,
    val city: String
)
