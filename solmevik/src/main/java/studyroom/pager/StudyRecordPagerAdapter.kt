/*
 * Feeds a ViewPager2 two fragment pages: StudyCompleteCourseFragment at 0 and LorroVioFragment at
 * 1. The SparseArray sets the page count. createFragment also writes each newly built page back
 * into it, at its own position.
 */
package studyroom.pager

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.studyroom.ui.fragment.record.StudyCompleteCourseFragment
import com.solmevik.studyroom.ui.fragment.record.LorroVioFragment

/**
 * Description: 学习记录内层Viewpager Adapter
 */
class StudyRecordPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments: SparseArray<Fragment> = SparseArray()

    companion object {}

    init {
        fragments.put(0, StudyCompleteCourseFragment())
        fragments.put(1, LorroVioFragment())
    }

    /**
     * Equals 2 while only positions 0 and 1 are ever stored.
     */
    override fun getItemCount() = fragments.size()

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> StudyCompleteCourseFragment()
            else -> LorroVioFragment()
        }
        // Putting at an existing key replaces the old entry, so the array keeps the latest
        // instance without growing.
        fragments.put(position, fragment)
        return fragment
    }

}
