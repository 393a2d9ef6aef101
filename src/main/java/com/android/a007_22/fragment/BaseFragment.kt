/*
 * Fragment base that inflates its view from the layout resource the subclass returns from
 * layoutId().
 */
package com.android.a007_22.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates the layout that the subclass names in layoutId().
 */
abstract class BaseFragment : Fragment() {

    abstract fun layoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // false: the fragment manager adds the returned view to container itself, and attaching
        // here would add it twice.
        return inflater.inflate(layoutId(), container, false)
    }
}
