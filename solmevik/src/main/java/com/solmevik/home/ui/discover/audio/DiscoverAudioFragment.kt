/*
 * Hands the shared discover screen its audio content through createChildFragment, using
 * DiscoverAudioChildFragment's newInstance factory.
 */
package com.solmevik.home.ui.discover.audio

import androidx.fragment.app.Fragment

import com.solmevik.home.ui.discover.BaseDiscoverFragment

class DiscoverAudioFragment : BaseDiscoverFragment() {
    override fun createChildFragment(): Fragment {
        return DiscoverAudioChildFragment.newInstance()
    }

    companion object
}
