/*
 * Provides the default update callback, which does nothing with the fragment.
 */
package com.solmevik.home.ui.studyroom

import androidx.fragment.app.Fragment

internal object NoOpFragmentListener {
    @Suppress("UNUSED_PARAMETER")
    fun onFragmentAttached(fragment: Fragment) { }
}
