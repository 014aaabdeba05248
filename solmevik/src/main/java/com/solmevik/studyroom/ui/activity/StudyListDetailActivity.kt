/*
 * Reads the folder id and name from the intent, using "" when either is missing. The child folders
 * appear in a horizontal row fed by getFolderLiveData. The resource pages are built once the
 * folder's menu arrives on folderLiveData2. Both observers are registered before the two loads at
 * the end, so each answer reaches its view. Tapping a child folder opens this same route again, so
 * every level deeper stacks a new activity.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.studyroom.binding.StudylistDetailBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.RoomTabBean
import com.solmevik.commonbusiness.module.studyroom.FolderListAdapter
import com.solmevik.commonbusiness.module.studyroom.StudyListDetailViewModel
import com.solmevik.commonbusiness.module.studyroom.StudyListPagerAdapter

/**
 * One folder of the user's study list (params_folder_id, params_folder_name): its child folders in
 * a row, which open their own detail, and its resources in a page per kind, as the folder's menu
 * (StudyListDetailViewModel.getStudyRoomChildFolderMenu) names them: the study room's own pages of
 * the folder (courses, e-books, notes, publications).
 */
@Route(path = "/studyroom/studyListDetailActivity")
class StudyListDetailActivity : BaseActivity() {

    private lateinit var binding: StudylistDetailBinding
    private val viewModel: StudyListDetailViewModel by viewModels()
    /**
     * Created with null data; setList fills it once the child folders arrive.
     */
    private val folders = FolderListAdapter(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StudylistDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing id becomes "", and that value still goes to both loads below.
        val folderId = intent.getStringExtra("params_folder_id") ?: ""
        binding.commonTitle.setMiddle_text(intent.getStringExtra("params_folder_name") ?: "")
        binding.commonTitle.setOnLeftClickListener { finish() }

        binding.rvStudyList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvStudyList.adapter = folders
        // The clicked folder is read from the adapter's current data. The new activity gets its id
        // and name under the same keys this one reads.
        folders.setOnItemClickListener { _, _, position ->
            val folder = folders.data[position]
            ARouter.getInstance().build("/studyroom/studyListDetailActivity")
                .withString("params_folder_id", folder.id)
                .withString("params_folder_name", folder.name)
                .navigation(this)
        }
        // A null anywhere along the chain gives an empty list, which clears the row.
        viewModel.getFolderLiveData().observe(this) { folders.setList(it?.folder?.folder?.items.orEmpty()) }

        // Each menu answer replaces the pager's adapter with a new one. The tabs follow the level2
        // entries in order, each keeping its type and name.
        viewModel.folderLiveData2.observe(this) { menu ->
            val tabs = menu.level2.orEmpty().map { RoomTabBean(it.type, it.name) }
            binding.viewPager2.adapter = StudyListPagerAdapter(this, folderId, tabs, null, "", false, "", ownFolder = true)
            // Null tab names become "" labels, so the label count always matches the page count.
            binding.mctStudyList.bindViewPager(binding.viewPager2, tabs.map { it.name ?: "" })
        }
        viewModel.getChildFolderNew(folderId)
        viewModel.getStudyRoomChildFolderMenu(folderId)
    }
}
