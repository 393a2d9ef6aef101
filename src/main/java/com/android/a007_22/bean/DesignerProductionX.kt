/*
 * Same fields as DesignerProduction but a separate type, so instances of the two never compare
 * equal.
 */
package com.android.a007_22.bean

data class DesignerProductionX(
    val id: Int,
    val type: Int,
    val collect_count: Int,
    val style: String,
    val house_type: String,
    val area: String
)
