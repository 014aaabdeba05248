/*
 * Builds the publication tab of the discover screen: newInstance attaches the bundle only when it
 * is non-null, and the base fragment gets a new PublicationChildFragment from createChildFragment.
 */
package com.solmevik.home.ui.discover.publication

import android.os.Bundle
import com.solmevik.home.ui.discover.BaseDiscoverFragment

class PublicationFragment : BaseDiscoverFragment() {
    companion object {
        fun newInstance(bundle: Bundle?): PublicationFragment {
            val fragment = PublicationFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun createChildFragment(): androidx.fragment.app.Fragment {
        return PublicationChildFragment.newInstance()
    }
}
