/*
 * Feeds a ViewPager2 three fragment pages, in this order: StudyCompleteCourseFragment,
 * CertificateFragment and MedalFragment. The SparseArray filled in init only fixes the page count.
 * createFragment ignores it and builds a new page each time it is asked.
 */
package studyroom.pager

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.studyroom.ui.fragment.myhonor.CertificateFragment
import com.solmevik.studyroom.ui.fragment.myhonor.MedalFragment
import com.solmevik.studyroom.ui.fragment.record.StudyCompleteCourseFragment

/**
 * Description: 我的荣誉内层Viewpager Adapter
 */
class StudyHonorPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Only the size of this array is read. The instances stored in it are never handed to the
     * pager.
     */
    private val fragments: SparseArray<Fragment> = SparseArray()

    companion object {}

    init {
        fragments.put(0, StudyCompleteCourseFragment())
        fragments.put(1, CertificateFragment())
        fragments.put(2, MedalFragment())
    }

    override fun getItemCount() = fragments.size()

    /**
     * Any position above 1 falls through to MedalFragment. This is why page count and page order
     * must change together.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> StudyCompleteCourseFragment()
        1 -> CertificateFragment()
        else -> MedalFragment()
    }

}
