/*
 * Holds one diary record as fifteen read-only values, with nothing computed or checked here.
 */
package com.android.a007_22.bean

/**
 * As a data class, equals, hashCode, toString and copy are generated over all fifteen properties.
 */
data class RecordXXX(
    val diary_id: Int,
    val diary_type: Int,
    val title: String,
    val cover_url: String,
    val user_id: Int,
    val nickname: String,
    val avatar: String,
    val user_identity: Int,
    val house_type: String,
    val area: String,
    val style: String,
    val popularity_recommend_status: Int,
    val budget: String,
    val id: Int,
    val status: Int
)
