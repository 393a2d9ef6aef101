/*
 * Holds the same five fields as LabelInfoObjX, but instances of the two classes never compare
 * equal.
 */
package com.android.a007_22.bean

data class LabelInfoObjXXX(
    val entity_id: Int,
    val category_id: String,
    val category_name: String,
    val label_id: Int,
    val label_name: String
)
