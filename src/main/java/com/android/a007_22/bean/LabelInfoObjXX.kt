/*
 * Immutable category-and-label pair with no entity id: the category id is a String, the label id
 * an Int.
 */
package com.android.a007_22.bean

data class LabelInfoObjXX(
    val category_id: String,
    val category_name: String,
    val label_id: Int,
    val label_name: String
)
