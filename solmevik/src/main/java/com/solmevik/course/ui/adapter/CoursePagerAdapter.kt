/*
 * Supplies a ViewPager2 with two course pages, courseware at position 0 and a check page at
 * position 1. Both fragments are built once in the constructor from the same course id and course
 * bean, and are then handed out by position.
 */
package com.solmevik.course.ui.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.ui.fragment.ZHSCheckFragment
import com.solmevik.course.ui.fragment.ZHSCourseWareFragment

class CoursePagerAdapter(courseId: String, activity: FragmentActivity, courseBean: CourseBean) :
    FragmentStateAdapter(activity) {
    var courseBean: CourseBean = courseBean
    private val fragments: SparseArray<Fragment> = SparseArray()

    init {
        fragments.put(0, ZHSCourseWareFragment.newInstance(courseId, courseBean))
        fragments.put(1, ZHSCheckFragment.newInstance(courseId, courseBean))
    }

    companion object {
        const val FRAGMENT_COUNT = 8
    }

    /**
     * The page count comes from the array, so it is 2, not FRAGMENT_COUNT.
     */
    override fun getItemCount() = fragments.size()

    /**
     * Returns the instance created in init rather than building a new fragment for each call.
     */
    override fun createFragment(position: Int) = fragments[position]

}
