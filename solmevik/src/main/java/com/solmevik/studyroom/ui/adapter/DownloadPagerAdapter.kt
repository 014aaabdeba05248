/*
 * Supplies a ViewPager2 with download-list pages that are all created once, in init, and stored by
 * position in a SparseArray. getItemCount reports how many pages were stored, and createFragment
 * hands back the stored instance for a position rather than building a new one.
 */
package com.solmevik.studyroom.ui.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.studyroom.ui.fragment.mydownload.AlbumDownloadFragment
import com.solmevik.studyroom.ui.fragment.mydownload.ArticleDownloadFragment
import com.solmevik.studyroom.ui.fragment.mydownload.AudioBookDownloadFragment
import com.solmevik.studyroom.ui.fragment.mydownload.CourseDownloadFragment
import com.solmevik.studyroom.ui.fragment.mydownload.EbookDownloadFragment

class DownloadPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    companion object {
        val FRAGMENT_COUNT = 8
    }

    private val fragments = SparseArray<Fragment>()

    /**
     * Six pages fill positions 0 through 5 with no gaps. The two article pages differ only by the
     * number passed to their constructor.
     */
    init {
        fragments.apply {
            put(0, CourseDownloadFragment())
            put(1, AlbumDownloadFragment())
            put(2, EbookDownloadFragment())
            put(3, AudioBookDownloadFragment())
            put(4, ArticleDownloadFragment(14))
            put(5, ArticleDownloadFragment(11))
        }
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }
}
