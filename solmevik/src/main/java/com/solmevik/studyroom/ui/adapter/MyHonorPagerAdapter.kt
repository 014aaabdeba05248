package com.solmevik.studyroom.ui.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.studyroom.ui.fragment.myhonor.MyHonorFragment
import com.solmevik.studyroom.ui.fragment.record.StudyRecordFragment

class MyHonorPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    companion object{
    }

    /**
     * Built once in init: 0 is StudyRecordFragment, 1 is MyHonorFragment. createFragment builds
     * a new instance for the position and stores it here, and the page count follows the entries.
     */
    val fragments = SparseArray<Fragment>()
    init {
        fragments.put(0, StudyRecordFragment())
        fragments.put(1, MyHonorFragment())

    }

    override fun getItemCount(): Int {
        return fragments.size()
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = if (position == 0) StudyRecordFragment() else MyHonorFragment()
        fragments.put(position, fragment)
        return fragment
    }
}
