/*
 * Supplies a ArticleChildFragment, created without arguments, as the child of the base discover
 * screen.
 */
package com.solmevik.home.ui.discover.article

import androidx.fragment.app.Fragment
import com.solmevik.home.ui.discover.BaseDiscoverFragment

class ArticleFragment : BaseDiscoverFragment() {

    override fun createChildFragment(): Fragment {
        return ArticleChildFragment.create()
    }


    companion object

}
