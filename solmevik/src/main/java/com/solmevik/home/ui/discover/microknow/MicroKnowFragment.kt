/*
 * Supplies a new MicroKnowChildFragment, built without arguments, as the child this discover
 * fragment hosts.
 */
package com.solmevik.home.ui.discover.microknow

import androidx.fragment.app.Fragment
import com.solmevik.home.ui.discover.BaseDiscoverFragment

/**
 *
 * 微知识
 */

class MicroKnowFragment : BaseDiscoverFragment() {
    override fun createChildFragment(): Fragment {
        return MicroKnowChildFragment.newInstance()
    }

    companion object {
    }
}
