/*
 * Discover screen host that shows a SlightCourseChildFragment as its child, and the child sends
 * its item totals back through updateCount.
 */
package com.solmevik.home.ui.discover.slightcourse

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solmevik.home.ui.discover.BaseDiscoverFragment

class SlightCourseFragment : BaseDiscoverFragment() {
    override fun createChildFragment(): Fragment {
       // The child gets no arguments, so its type param becomes "-1" and its parent id is "".
       return SlightCourseChildFragment.newInstance()
    }

    companion object {
        fun newInstance(arg: Bundle?): SlightCourseFragment {
            val fragment = SlightCourseFragment()
            if (arg != null) {
                fragment.arguments = arg
            }
            return fragment
        }
    }
}
