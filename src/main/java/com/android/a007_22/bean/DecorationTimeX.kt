/*
 * Holds the same label id and name as DecorationTime, as a separate type.
 */
package com.android.a007_22.bean

data class DecorationTimeX(
    val label_id: Int,
    val label_name: String
)
