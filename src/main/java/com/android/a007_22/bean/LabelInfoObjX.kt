/*
 * Immutable record tying an entity id to one category and one label, each given by id and name.
 */
package com.android.a007_22.bean

data class LabelInfoObjX(
    val entity_id: Int,
    val category_id: String,
    val category_name: String,
    val label_id: Int,
    val label_name: String
)
