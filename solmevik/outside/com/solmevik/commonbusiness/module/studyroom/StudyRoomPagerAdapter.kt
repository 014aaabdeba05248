/*
 * Supplies a ViewPager2 with one fragment per folder tab. The fragment class is picked from each
 * tab's numeric type, and the argument bundle carries the folder id, plus a copy of the selected
 * type list for the collect tab. Later, refreshFragment and updateSelectedTypes find fragments
 * that already exist through the FragmentManager, using the "f" plus item id tags that
 * FragmentStateAdapter gives them, and push a reload or a new type filter into them. selectedTypes
 * is shared state: createFragment reads it for collect pages made later, and updateSelectedTypes
 * replaces it.
 */
package com.solmevik.commonbusiness.module.studyroom

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.base.EmptyStateFragment
import com.solmevik.commonbusiness.model.folder.FolderTab
import com.solmevik.commonbusiness.module.studyroom.collect.StudyRoomCollectFragment
import com.solmevik.commonbusiness.module.studyroom.course.StudyRoomCourseFragment
import com.solmevik.commonbusiness.module.studyroom.ebook.StudyRoomEbookFragment
import com.solmevik.commonbusiness.module.studyroom.note.StudyRoomNoteFragment
import com.solmevik.commonbusiness.module.studyroom.publication.StudyRoomPublicationFragment

class StudyRoomPagerAdapter(
    fragment: Fragment,
    var folderId: String?,
    private var tabArray: List<FolderTab>,
    private var selectedTypes: MutableList<Int>?
) :
    FragmentStateAdapter(fragment) {

    private var fragmentCache = SparseArray<Fragment>()

    override fun getItemCount(): Int {
        return tabArray.size
    }

    /**
     * The base implementation returns the position itself, so page tags run f0, f1 and so on, and
     * the tag lookups below depend on that.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun createFragment(position: Int): Fragment {
        // A null folderId is sent as an empty string, so every page receives the key.
        val bundle = Bundle().putAnyToBundle("params_folder_id", folderId ?: "")
        // Any tab type not listed, for example 3, falls through to an EmptyStateFragment, which is
        // created without this bundle.
        val fragment = when (tabArray[position].type) {
            //课程
            2 -> StudyRoomCourseFragment.newInstance(bundle)
            //电子书
            5 -> StudyRoomEbookFragment.newInstance(bundle)
            //笔记
            26 -> StudyRoomNoteFragment.newInstance(bundle)
            //出版物
            51 -> StudyRoomPublicationFragment.newInstance(bundle)
            //收藏
            999 -> {
                // Copies selectedTypes into a fresh list so the bundle does not share the
                // adapter's list, and a null selection becomes an empty list.
                val types = arrayListOf<Int>()
                selectedTypes?.let {
                    it.forEach { type ->
                        types.add(type)
                    }
                }
                bundle.putIntegerArrayList("params_types_array", types)
                StudyRoomCollectFragment.newInstance(bundle)
            }
            else -> EmptyStateFragment()
        }
        return fragment
    }

    fun getSelectedTypes(): MutableList<Int>? {
        return selectedTypes
    }

    fun refreshFragment(fragmentManager: FragmentManager, position: Int) {
        val tag = "f${getItemId(position)}" // f0, f1, f2....
        val find = fragmentManager.findFragmentByTag(tag)
        // Only list fragments are touched, and only the four types named below get loadMoreData;
        // any other match, such as a publication page, is left as it is.
        if (find != null && find is BaseListFragment) {
            logError(this, "刷新${find} position: $position")
            when (find) {
                is StudyRoomCourseFragment -> find.loadMoreData()
                is StudyRoomEbookFragment -> find.loadMoreData()
                is StudyRoomNoteFragment -> find.loadMoreData()
                is StudyRoomCollectFragment -> find.loadMoreData()
            }
        }
    }

    fun updateSelectedTypes(fragmentManager: FragmentManager, selectedTypes: ArrayList<Int>?) {
        // Lists compare by content here, so an equal list sent again skips the push to pages,
        // while the field below is still replaced.
        if (selectedTypes != this.selectedTypes) {
            for (i in 0 until tabArray.size) {
                val tag = "f${getItemId(i)}" // f0, f1, f2....
                val find = fragmentManager.findFragmentByTag(tag)
                // Only pages already created are found here; collect pages made later get the new
                // list through createFragment.
                if (find != null && find is StudyRoomCollectFragment) {
                    find.updateSelectedTypes(selectedTypes)
                }
            }
        }
        this.selectedTypes = selectedTypes
    }
}
