/*
 * Immutable title and content pair with an Int img, compared by value.
 */
package com.android.a007_22.bean

data class ShouYeTabBean(
   val title:String,
   val content:String,
   val img:Int
)
