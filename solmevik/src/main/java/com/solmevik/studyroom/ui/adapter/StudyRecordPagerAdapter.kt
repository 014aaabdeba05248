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
     * Three pages built once: 0 is history, 1 is completed courses, 2 is projects. createFragment
     * hands back these same instances, and the count follows the entries.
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
        return fragments[position]
    }
}
