package com.solmevik.commonbusiness.module.studyroom

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.EmptyStateFragment
import com.solmevik.commonbusiness.model.RoomTabBean
import com.solmevik.commonbusiness.module.studyroom.album.PublicListAlbumFragment
import com.solmevik.commonbusiness.module.studyroom.course.PublicStudyListCourseFragment
import com.solmevik.commonbusiness.module.studyroom.ebook.PublicListEbookFragment
import com.solmevik.commonbusiness.module.studyroom.publication.PublicListPublicationkFragment

/**
 * The pages of a public study list, one per tab: courses (2), e-books (5), audio courses (21)
 * and publications (51); a tab of another kind gets an empty page. Each page gets the list, its
 * owner and whether it was opened as a recommendation or a teacher's task.
 */
class StudyListPagerAdapter(
    activity: FragmentActivity,
    private val folderId: String,
    private val tabs: List<RoomTabBean>,
    @Suppress("UNUSED_PARAMETER") sortTypes: MutableList<Int>?,
    private val userId: String,
    private val fromRecommend: Boolean,
    private val fromTaskId: String,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle().putAnyToBundle("params_folder_id", folderId)
            .putAnyToBundle("user_id", userId)
            .putAnyToBundle("params_studylist_from_recommend", fromRecommend)
            .putAnyToBundle("params_studylist_from_task", fromTaskId.isNotEmpty())
            .putAnyToBundle("params_studylist_from_task_id", fromTaskId)
        return when (tabs[position].type) {
            2 -> PublicStudyListCourseFragment.newInstance(bundle)
            5 -> PublicListEbookFragment.newInstance(bundle)
            21 -> PublicListAlbumFragment.newFragment(bundle)
            51 -> PublicListPublicationkFragment.newInstance(bundle)
            else -> EmptyStateFragment()
        }
    }
}
