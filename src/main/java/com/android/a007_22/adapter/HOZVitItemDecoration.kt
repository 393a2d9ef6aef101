/*
 * RecyclerView decoration that insets every item by the same space, in pixels, on all four sides.
 */
package com.android.a007_22.adapter

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Puts space pixels around each row.
 */
class HOZVitItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Both neighbours add their own inset, so adjacent items sit 2 × space apart.
        outRect.set(space, space, space, space)
    }
}
