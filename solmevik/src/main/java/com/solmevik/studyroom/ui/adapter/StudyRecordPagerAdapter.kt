package com.solmevik.studyroom.ui.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.studyroom.ui.fragment.record.StudyCompleteCourseFragment
import com.solmevik.studyroom.ui.fragment.record.StudyHistoryFragment
import com.solmevik.studyroom.ui.fragment.record.LorroVioFragment

class StudyRecordPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    companion object{
    }

    /**
     * Three pages: 0 is history, 1 is completed courses, 2 is projects. createFragment
     * builds a fresh instance for the position and stores it here, and the count follows the entries.
     */
    val fragments = SparseArray<Fragment>()

    init {
        fragments.put(0 , StudyHistoryFragment())
        fragments.put(1, StudyCompleteCourseFragment())
        fragments.put(2 , LorroVioFragment())

    }


    override fun getItemCount(): Int {
        return fragments.size()
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> StudyHistoryFragment()
            1 -> StudyCompleteCourseFragment()
            else -> LorroVioFragment()
        }
        fragments.put(position, fragment)
        return fragment
    }
}
