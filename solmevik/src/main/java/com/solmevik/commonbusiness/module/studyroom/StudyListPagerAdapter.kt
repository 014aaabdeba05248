package com.solmevik.commonbusiness.module.studyroom

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.EmptyStateFragment
import com.solmevik.commonbusiness.model.RoomTabBean
import com.solmevik.commonbusiness.module.studyroom.album.PublicListAlbumFragment
import com.solmevik.commonbusiness.module.studyroom.collect.PublicListCollectFragment
import com.solmevik.commonbusiness.module.studyroom.course.PublicStudyListCourseFragment
import com.solmevik.commonbusiness.module.studyroom.course.StudyRoomCourseFragment
import com.solmevik.commonbusiness.module.studyroom.ebook.PublicListEbookFragment
import com.solmevik.commonbusiness.module.studyroom.ebook.StudyRoomEbookFragment
import com.solmevik.commonbusiness.module.studyroom.note.PublicListNoteFragment
import com.solmevik.commonbusiness.module.studyroom.note.StudyRoomNoteFragment
import com.solmevik.commonbusiness.module.studyroom.publication.PublicListPublicationkFragment
import com.solmevik.commonbusiness.module.studyroom.publication.StudyRoomPublicationFragment

/**
 * The pages of a study list, one per tab: courses (2), e-books (5), audio courses (21), notes (26),
 * audio (22) and publications (51); the second-level tab (其他/收藏, with the sort types) shows its
 * kinds one at a time; a tab of another kind gets an empty page. Each page gets the list, its
 * owner and whether it was opened as a recommendation or a teacher's task. The user's own folder
 * (ownFolder) shows its courses, e-books, notes and publications through the study room's own pages.
 */
class StudyListPagerAdapter(
    activity: FragmentActivity,
    private val folderId: String,
    private val tabs: List<RoomTabBean>,
    private val sortTypes: MutableList<Int>?,
    private val userId: String,
    private val fromRecommend: Boolean,
    private val fromTaskId: String,
    private val ownFolder: Boolean = false,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle().putAnyToBundle("params_folder_id", folderId)
            .putAnyToBundle("user_id", userId)
            .putAnyToBundle("params_studylist_from_recommend", fromRecommend)
            .putAnyToBundle("params_studylist_from_task", fromTaskId.isNotEmpty())
            .putAnyToBundle("params_studylist_from_task_id", fromTaskId)
        val type = tabs[position].type
        if (ownFolder) {
            when (type) {
                2 -> return StudyRoomCourseFragment.newInstance(bundle)
                5 -> return StudyRoomEbookFragment.newInstance(bundle)
                26 -> return StudyRoomNoteFragment.newInstance(bundle)
                51 -> return StudyRoomPublicationFragment.newInstance(bundle)
            }
        }
        return when (type) {
            2 -> PublicStudyListCourseFragment.newInstance(bundle)
            5 -> PublicListEbookFragment.newInstance(bundle)
            21 -> PublicListAlbumFragment.newFragment(bundle)
            26 -> PublicListNoteFragment.newInstance(bundle)
            51 -> PublicListPublicationkFragment.newInstance(bundle)
            22 -> PublicListCollectFragment.newInstance(bundle.apply { putInt("params_resource_type", 22) })
            else -> if (sortTypes.isNullOrEmpty()) EmptyStateFragment()
            else PublicListCollectFragment.newInstance(bundle.apply { putIntegerArrayList("params_types_array", ArrayList(sortTypes)) })
        }
    }
}
