package com.xhx.basemodle

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A ViewPager page that inflates setContentView(), sets up its views in intView and loads its data
 * in lazyLoad once, when the page is first shown to the user.
 */
abstract class LazyLoadFragment : Fragment() {
    private var loaded = false

    abstract fun setContentView(): Int

    abstract fun intView(view: View?)

    abstract fun lazyLoad()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(setContentView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intView(view)
        loadIfShown()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        loadIfShown()
    }

    /**
     * The page's view; only valid from intView on.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View")

    private fun loadIfShown() {
        if (view != null && userVisibleHint && !loaded) {
            loaded = true
            lazyLoad()
        }
    }
}
