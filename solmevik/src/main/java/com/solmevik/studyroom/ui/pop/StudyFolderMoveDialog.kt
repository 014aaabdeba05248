/*
 * Shows a bottom sheet that lists study folders, so the resource described by mResourceJson can be
 * added to one of them. The view model's folder LiveData drives onFoldersLoaded, which filters,
 * caches and shows each level. Tapping a row's tvNextFolder view descends by setting
 * selectedFolderId and loading that folder. Tapping the row itself adds the resource and closes
 * the sheet. A lazily built header button either creates a folder or steps back to the parent,
 * depending on whether selectedFolderId is empty.
 */
package com.solmevik.studyroom.ui.pop

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.studyroom.binding.MoveToStudyzoneBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmevik.common.ktextends.dp
import com.solmevik.common.ktextends.setLeftDrawable
import com.solmevik.common.ktextends.setRightDrawableRes
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.model.eventbus.RefreshStudyRoomEvent
import com.solmevik.commonbusiness.model.studyroom.AddFloderResultBean
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.commonbusiness.pop.studyroom.CreateStudyListPop
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StudyroomDrawable
import com.solmevik.studyroom.ui.adapter.FolderMoveAdapter2
import com.solmevik.studyroom.viewmodel.StudyListMoveViewModel
import org.json.JSONObject

class StudyFolderMoveDialog : BottomSheetDialogFragment() {
    lateinit var binding: MoveToStudyzoneBinding
    val studyListMoveViewModel: StudyListMoveViewModel by viewModels()
    /**
     * Set only when a folder is opened or stepped back from. updateActionButton picks its mode by
     * checking whether this is empty.
     */
    var selectedFolderId = ""
        private set
    private var folderAdapter = FolderMoveAdapter2(null)
    /**
     * Passed unchanged to addResourceToFolder and read for resource_type after the move. While it
     * is null, row taps do nothing.
     */
    var mResourceJson: JSONObject? = null
    var successCallback: ((Boolean) -> Unit)? = null
    private val createFolderLabel: String = "新建学习清单"
    /**
     * Lazy, so the requireContext calls in createButton run only on first use, which is in
     * onViewCreated when a context exists. The same view serves as the list header and is
     * re-labelled by updateActionButton.
     */
    val actionButton: TextView by lazy {
        createButton()
    }
    private fun setupRecyclerView() {
        // the action button sits above the folder list as its header
        folderAdapter.addHeaderView(actionButton)
        folderAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            val arrayList = baseQuickAdapter.data as ArrayList<FolderItem>
            val item = arrayList[i]
            // Each tap starts a new request and observes its result with this fragment as
            // lifecycle owner.
            mResourceJson?.let { json ->
                studyListMoveViewModel.addResourceToFolder(item.id, json).observe(this) { bean ->
                    onMoveResult(json, bean)
                }
            }
        }
        folderAdapter.addChildClickViewIds(ResourceIds.tvNextFolder)
        folderAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (view.id == ResourceIds.tvNextFolder) {
                val id = (baseQuickAdapter.data as ArrayList<FolderItem>)[i].id
                // Set before loadFolder, so onFoldersLoaded caches and labels the result under the
                // folder just opened.
                selectedFolderId = id
                studyListMoveViewModel.loadFolder(id)
            }
        }
        binding.rvStudyZoneList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStudyZoneList.adapter = folderAdapter
    }

    private fun onMoveResult(json: JSONObject, response: AddFloderResultBean) {
        showToast(response.msg)
        // getInt throws JSONException if resource_type is missing or not numeric. In that case the
        // event, dismiss and callback below are skipped.
        val resourceType = json.getInt("resource_type")
        org.greenrobot.eventbus.EventBus.getDefault().post(RefreshStudyRoomEvent(resourceType))
        // The sheet is dismissed before successCallback runs, and the callback gets
        // response.success even when it is false.
        dismiss()
        successCallback?.invoke(response.success)
    }

    private fun onFoldersLoaded(response: ArrayList<FolderItem>) {
        // Keeps only items whose is_show is false. For example, folders with is_show true, false,
        // false leave two rows.
        val filteredList =
            response.filterTo(ArrayList<FolderItem>()) { !it.is_show }
        // Stored under the current selectedFolderId before the adapter shows the list, so each
        // level is kept by its own folder id.
        studyListMoveViewModel.cacheFolderItems(
            selectedFolderId,
            filteredList
        )
        updateActionButton(selectedFolderId)
        folderAdapter.setList(filteredList)
    }


    private fun showCreateStudyListPop() {
        val pop = CreateStudyListPop(requireContext())
        pop.setOnConfirmCallBack {
            // The value confirmed in the pop is created under the current selectedFolderId, and
            // the pop itself is handed to the view model too.
            studyListMoveViewModel.createFolder(
                it,
                selectedFolderId,
                pop
            )
        }
        com.lxj.xpopup.XPopup.Builder(requireContext())
            .autoOpenSoftInput(retainInstance)
            .asCustom(pop).show()
    }

    fun updateActionButton(folderId: String) {
        // Each call replaces the click listener, so the button runs either the back action or the
        // create action, never both.
        if (folderId.isNotEmpty()) {
            actionButton.text = "返回"
            actionButton.setLeftDrawable(null)
            actionButton.setOnClickListener { onBackClick(it) }
        } else {
            actionButton.text = createFolderLabel
            actionButton.setRightDrawableRes(
                StudyroomDrawable.common_ic_title_right_add
            )
            actionButton.setOnClickListener { onAddClick(it) }
        }
    }

    private fun onBackClick(it: View) {
        try {
            // backToParentFolder returns the id to show next. Any exception it throws leaves
            // selectedFolderId as it was and closes the sheet.
            selectedFolderId = studyListMoveViewModel.backToParentFolder(selectedFolderId)
        } catch (e: Exception) {
            dismiss()
        }
    }

    private fun onAddClick(it: View) {
        showCreateStudyListPop()
    }

    fun createButton(): TextView {
        val tvNew = TextView(requireContext())
        tvNew.text = createFolderLabel
        tvNew.gravity = Gravity.CENTER_VERTICAL
        tvNew.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(55))
        tvNew.setPadding(dp(15), 0, dp(15), 0)
        tvNew.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.color_3))
        tvNew.compoundDrawablePadding = dp(10)
        tvNew.setRightDrawableRes(
            StudyroomDrawable.common_ic_title_right_add
        )
        tvNew.setBackgroundResource(ColorResources.color_F1F1F1)
        return tvNew
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MoveToStudyzoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        studyListMoveViewModel.getFolderListLiveData().observe(this) {
            onFoldersLoaded(it)
        }
        // The adapter and header are set up before loadFolderList() is called, so onFoldersLoaded always finds
        // them ready.
        setupRecyclerView()
        // Styles the button for the initial empty selectedFolderId before the first list arrives.
        updateActionButton(selectedFolderId)
        studyListMoveViewModel.loadFolderList()
    }

}
