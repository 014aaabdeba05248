/*
 * Turns a list of message beans into ViewPager2 pages, one per bean of a known message type. The
 * fragments list is filled once, at construction, so later edits to the bean list leave the pages
 * unchanged. That list gives each page's fragment class, and its size sets the page count.
 */
package com.solmevik.studyroom.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.studyroom.model.MyMsgBean
import com.solmevik.studyroom.ui.fragment.mymsg.CourseMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.FeedbackMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.InteractionMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.OnlineMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.ReportMsgFragment
import com.solmevik.studyroom.ui.fragment.mymsg.SystemMsgFragment

class MsgFragmentAdapter(
    list: ArrayList<MyMsgBean>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {
    companion object {
        const val MAX_FRAGMENTS = 8
    }

    /**
     * Entries act as class templates: the adapter hands out new instances of their classes rather
     * than these objects themselves.
     */
    var fragments = ArrayList<Fragment>()

    /**
     * Creates one fragment per message bean, in list order, for message_type 0 to 5. Other types
     * add no page, so page positions can differ from list indices.
     */
    init {
        for (item in list) {
            when (item.message_type) {
                0 -> fragments.add(SystemMsgFragment())
                1 -> fragments.add(CourseMsgFragment())
                2-> fragments.add(InteractionMsgFragment())
                3 -> fragments.add(ReportMsgFragment())
                4 -> fragments.add(OnlineMsgFragment())
                5 -> fragments.add(FeedbackMsgFragment())
                else -> {}
            }
        }
    }

    /**
     * Reads fragments on each call, so adding to or removing from that public list changes the
     * page count.
     */
    override fun getItemCount(): Int = fragments.size

    /**
     * For example, beans with types 0, 7 and 3 give two pages, so position 1 yields a new
     * ReportMsgFragment.
     */
    override fun createFragment(position: Int): Fragment {
        // Returns a new instance of the type built in init for this position.
        return when (fragments[position]) {
            is SystemMsgFragment -> SystemMsgFragment()
            is CourseMsgFragment -> CourseMsgFragment()
            is InteractionMsgFragment -> InteractionMsgFragment()
            is ReportMsgFragment -> ReportMsgFragment()
            is OnlineMsgFragment -> OnlineMsgFragment()
            is FeedbackMsgFragment -> FeedbackMsgFragment()
            else -> fragments[position]
        }
    }
}
