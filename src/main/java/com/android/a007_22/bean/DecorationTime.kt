/*
 * Immutable value pairing a label id with its label name.
 */
package com.android.a007_22.bean

data class DecorationTime(
    val label_id: Int,
    val label_name: String
)
