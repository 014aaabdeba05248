/*
 * Serves a fixed fragment list to a ViewPager, with tab titles read from a parallel list.
 */
package lorrovio.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * `fm` must be non-null, or `!!` throws. `listTitle` needs at least as many entries as
 * `listFragment`.
 */
class TabPagerAdapter(fm: FragmentManager?, private val listFragment: List<Fragment>, private val listTitle: List<String>) : FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        return listFragment[position]
    }

    override fun getCount(): Int {
        return listFragment.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return listTitle[position]
    }
}
