/*
 * Ebook discover screen whose base class hosts an EbookChildFragment created without arguments, so
 * the child uses its default query values.
 */
package com.solmevik.home.ui.discover.ebook

import androidx.fragment.app.Fragment
import com.solmevik.home.ui.discover.BaseDiscoverFragment

class EbookFragment : BaseDiscoverFragment() {

    companion object {}

    override fun createChildFragment(): Fragment {
        return EbookChildFragment.newInstance()
    }
}
