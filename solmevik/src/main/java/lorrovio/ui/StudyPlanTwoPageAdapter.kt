/*
 * Two-tab version of the study-plan pager: required learning at position 0 and finished learning
 * at position 1, each built with the current `isJoined` and `planDetail`.
 */
package lorrovio.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.commonbusiness.base.EmptyStateFragment
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.lorrovio.fragment.FinishLearnFragment
import com.solmevik.lorrovio.fragment.MustLearnFragment

class StudyPlanTwoPageAdapter(activity: FragmentActivity, var isJoined: Boolean, private var planDetail: StudyPlanDetailBean?) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Fragments already created keep the detail they were constructed with.
     */
    fun setPlanDetail(planDetail: StudyPlanDetailBean?) {
        this.planDetail = planDetail
    }

    override fun createFragment(i: Int): Fragment {
        if (0 == i) {
            return MustLearnFragment(isJoined, planDetail)
        } else if (1 == i) {
            return FinishLearnFragment(isJoined, planDetail)
        }
        // Fallback for positions other than 0 and 1.
        return EmptyStateFragment()
    }
}
