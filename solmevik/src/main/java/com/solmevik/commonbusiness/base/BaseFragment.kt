/*
 * Fragment base that adds no behavior of its own; onDestroy only defers to Fragment.
 */
package com.solmevik.commonbusiness.base

import androidx.fragment.app.Fragment

/**
 * BaseFragment
 */
open class BaseFragment : Fragment() {
    override fun onDestroy() {
        super.onDestroy()
    }
}
