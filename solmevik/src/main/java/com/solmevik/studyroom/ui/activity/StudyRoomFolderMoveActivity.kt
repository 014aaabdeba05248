/*
 * Lets the user pick a target folder for one resource passed in through intent extras, browsing
 * into nested folders and moving back up through them. Two view-model LiveData sources feed the
 * same filter, which drops the resource itself and items whose is_show() is true, caches the
 * result under the current folder id and puts it in the adapter. selectedFolderId tracks which
 * folder is open. Tapping a row moves the resource there and posts an EventBus refresh, while
 * tapping its next-folder view opens it. Back, from the title bar or the key, climbs one level
 * before leaving.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.studyroom.binding.FolderMoveBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.eventbus.RefreshStudyRoomEvent
import com.solmevik.commonbusiness.model.eventbus.StudyRoomResourceChange
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.commonbusiness.pop.studyroom.CreateStudyListPop
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.adapter.FolderMoveAdapter
import com.solmevik.studyroom.viewmodel.StudyListMoveViewModel
import org.greenrobot.eventbus.EventBus

@Route(path = "/studyroom/studyListMoveActivity")
class StudyRoomFolderMoveActivity : BaseActivity() {

    private lateinit var binding: FolderMoveBinding
    private val viewModel by viewModels<StudyListMoveViewModel>()

    /**
     * Built on first use with whatever the folder LiveData holds at that moment, possibly null;
     * the observers below later replace the list through setList.
     */
    private val folderAdapter by lazy { FolderMoveAdapter(viewModel.getFolderListLiveData().value) }

    /**
     * Id of the folder being browsed; starts empty, is set when a next-folder view is tapped, and
     * is replaced by the parent id on back.
     */
    private var selectedFolderId: String = ""

    //需要移动的内容id
    private val needMoveResourceId by extraOf<String>("params_resource_id", "")
    /**
     * Either "folder" or a numeric string, which decides the event posted after a successful move.
     */
    private val needMoveResourceType by extraOf<String>("params_resource_type", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FolderMoveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.commonTitle.setOnLeftClickListener { finishWithSelection() }
        binding.commonTitle.setOnRightTextClickListener {
            showCreateStudyListPop()
        }

        // Handles the top-level list; the filter keeps the resource from being offered as its own
        // target.
        viewModel.getFolderListLiveData().observe(this) {
            // 过滤掉待移动的内容本身以及 is_show 为 true 的项
            val folderItems = ArrayList<FolderItem>()
            it.forEach {
                if (it.id != needMoveResourceId && !it.is_show()) {
                    folderItems.add(it)
                }
            }

            // Caches the filtered list under the folder currently open, so navigation back can
            // reuse it.
            viewModel.cacheFolderItems(selectedFolderId, folderItems)

            folderAdapter.setList(folderItems)
        }

        // Handles the contents of a folder opened through openFolder; when items is null the shown
        // list is left as it was.
        viewModel.getResourceFolderLiveData().observe(this) { cardId ->
            val folderItems = cardId.folder.folder.items

            folderItems?.let { list ->
                // 过滤掉待移动的内容本身以及 is_show 为 true 的项
                val folderItems1 = ArrayList<FolderItem>()
                list.forEach {
                    if (it.id != needMoveResourceId && !it.is_show()) {
                        folderItems1.add(it)
                    }
                }

                viewModel.cacheFolderItems(selectedFolderId, folderItems1)

                folderAdapter.setList(folderItems1)
            }
        }

        initRecyclerView()

        // Called after both observers and the adapter are in place, so the first result is
        // filtered and displayed.
        viewModel.loadFolderList()
    }

    fun showCreateStudyListPop() {
        val pop = CreateStudyListPop(this).apply {
            setOnConfirmCallBack {
                // The new folder is created inside the folder currently open; the pop itself is
                // passed along with the entered value.
                viewModel.createFolder(it, selectedFolderId, this)
            }
        }

        XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .asCustom(pop)
            .show()
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@StudyRoomFolderMoveActivity)
            folderAdapter.setOnItemClickListener { adapter, view, position ->
                val folderItem = adapter.data[position] as FolderItem
                val id = folderItem.id
                // A row tap is the move action, and each tap observes a fresh LiveData returned by
                // the view model.
                viewModel.moveResourceToFolder(id, needMoveResourceId, needMoveResourceType).observe(this@StudyRoomFolderMoveActivity) {
                    if (it.isSuccess()) {
                        // For folders a StudyRoomResourceChange(0) is posted; any other type is
                        // parsed as an Int, so it must be numeric.
                        if(needMoveResourceType == "folder"){
                            EventBus.getDefault().post(StudyRoomResourceChange(0))
                        }else{
                            EventBus.getDefault().post(RefreshStudyRoomEvent(needMoveResourceType.toInt()))
                        }
                        finish()
                    } else {
                        // On failure the page stays open and shows the server message.
                        showToast(it.msg)
                    }
                }
            }
            folderAdapter.addChildClickViewIds(ResourceIds.tvNextFolder)
            folderAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == ResourceIds.tvNextFolder) {
                    val folderItem = adapter.data[position] as FolderItem
                    val id = folderItem.id
                    selectedFolderId = id
                    viewModel.openFolder(id)
                }
            }
            adapter = folderAdapter
        }
    }

    /**
     * 返回上一级文件夹，无法返回时退出页面
     */
    private fun finishWithSelection() {
        try {
            // The returned parent id becomes current; the exception path is the only way this
            // method closes the page.
            selectedFolderId = viewModel.backToParentFolder(selectedFolderId)
        } catch (e:Exception){
            finish()
        }
    }

    /**
     * The back key is always consumed, so the system never finishes the page directly; climbing up
     * or closing is left to finishWithSelection.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finishWithSelection()
                return true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }
}
