/*
 * Immutable record of one production: its ids, collect count and descriptive text.
 */
package com.android.a007_22.bean

data class DesignerProduction(
    val id: Int,
    val type: Int,
    val collect_count: Int,
    val style: String,
    val house_type: String,
    val area: String
)
