/*
 * Supplies the three study-plan tabs to a ViewPager2: required, chosen and finished learning. Each
 * fragment receives `isJoined` and `planDetail` as constructor arguments when it is created.
 */
package lorrovio.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.commonbusiness.base.EmptyStateFragment
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.lorrovio.fragment.ChoseLearnFragment
import com.solmevik.lorrovio.fragment.FinishLearnFragment
import com.solmevik.lorrovio.fragment.MustLearnFragment

class StudyPlanPagerAdapter(activity: FragmentActivity, var isJoined: Boolean, private var planDetail: StudyPlanDetailBean?) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Only fragments created after this call get the new value; ones already built keep the detail
     * they were given.
     */
    fun setPlanDetail(planDetail: StudyPlanDetailBean?) {
        this.planDetail = planDetail
    }

    override fun createFragment(i: Int): Fragment {
        if (0 == i) {
            return MustLearnFragment(isJoined, planDetail)
        } else if (1 == i) {
            return ChoseLearnFragment(isJoined, planDetail)
        } else if (2 == i) {
            return FinishLearnFragment(isJoined, planDetail)
        }
        // Reached only for positions outside 0–2, which `getItemCount` of 3 does not produce.
        return EmptyStateFragment()
    }
}
