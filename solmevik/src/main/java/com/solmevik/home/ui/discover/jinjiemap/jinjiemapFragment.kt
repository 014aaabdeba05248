/*
 * Hosts the map list screen: the discover base asks createChildFragment for its content, and that
 * child sends its list total back here through updateCount.
 */
package com.solmevik.home.ui.discover.jinjiemap

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solmevik.home.ui.discover.BaseDiscoverFragment

class jinjiemapFragment: BaseDiscoverFragment() {
    override fun createChildFragment(): Fragment {
        // Each call builds a new child fragment with no arguments.
        return jinjiemapChildFragment.newInstance()
    }

    companion object {
        fun newInstance(bundle: Bundle? = null): jinjiemapFragment {
            return jinjiemapFragment().also {
                // Arguments are attached only when a bundle is given.
                bundle?.let { b -> it.arguments = b }
            }
        }
    }
}
