/*
 * A discover screen whose child content comes from DiscoverMoocChildFragment through
 * createChildFragment; view creation is left to the base fragment.
 */
package com.solmevik.home.ui.discover.mooc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solmevik.home.ui.discover.BaseDiscoverFragment

class DiscoverMoocFragment : BaseDiscoverFragment() {
    override fun createChildFragment(): Fragment = DiscoverMoocChildFragment.newInstance()

    companion object {}

    /**
     * Returns the inherited view unchanged and adds no setup of its own.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
