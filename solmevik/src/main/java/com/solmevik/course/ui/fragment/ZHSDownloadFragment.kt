/*
 * Shows a course's lessons as a downloadable list and drives their downloads through the shared
 * DownloadCache singleton. Arguments from newInstance seed the list view model in createAdapter.
 * An activity-scoped view model then sends edit, select-all, start/pause-all and delete commands,
 * which observeViewModel routes to the adapter or the download methods. Single and start-all
 * downloads go through startDownload, which checks permission, network and the Wi-Fi-only setting
 * before registering the entity in DOWNLOAD_INFO_HASHMAP. Cache updates come back through
 * onDownloadUpdated, which recomputes the downloading flag and redraws the list.
 */
package com.solmevik.course.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.audio.player.PlayerControl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.base.PermissionApplyActivity
import com.solmevik.commonbusiness.pop.OnlyWifiDownloadTipPop
import com.solmevik.commonbusiness.utils.ImagePicker
import app.util3.NetworkStatus
import com.solmevik.course.R
import com.solmevik.course.manager.db.CourseDbManager
import com.solmevik.course.model.LessonInfo
import com.solmevik.course.ui.adapter.DownloadLessonAdapter
import com.solmevik.course.viewmodel.ZHSDownloadActivityViewModel
import com.solmevik.course.viewmodel.ZHSDownloadViewModel
import download.DownloadCache
import download.DownloadEntity
import download.DownloadListener

/**
 * 下载fragment
 */
class ZHSDownloadFragment : BaseListFragment<LessonInfo, ZHSDownloadViewModel>(), DownloadListener {

    /**
     * Scoped to the host activity, so fragments in that activity share this instance and its
     * command LiveData.
     */
    val activityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(ZHSDownloadActivityViewModel::class.java)
    }

    /**
     * Copies the course id and course out of the arguments first. It returns null when the view
     * model or its items value is null. The adapter wraps that same list, so click handlers index
     * it by position.
     */
    override fun createAdapter(): BaseQuickAdapter<LessonInfo, BaseViewHolder>? {
        viewModel?.courseCode = (arguments?.get("params_course_id") ?: "") as String
        viewModel?.course = arguments?.getParcelable("params_course_data")

        var adapter: DownloadLessonAdapter? = null
        viewModel?.items?.value?.let { list ->
            adapter = DownloadLessonAdapter(list)
            adapter?.setHasStableIds(true)
            adapter?.addChildClickViewIds(R.id.dcpView)
            // Tapping the download control starts only that lesson; lessons without downloadInfo
            // are ignored.
            adapter?.setOnItemChildClickListener { baseAdapter, view, position ->
                if (view.id == R.id.dcpView) {
                    list[position].downloadInfo?.let { info ->
                        startDownload(list[position], info)
                    }
                }
            }
            // A row tap toggles its delete selection only while pauseFlag is true, which
            // observeViewModel treats as edit mode.
            adapter?.setOnItemClickListener { baseAdapter, view, position ->
                if (activityViewModel.pauseFlag.value == true) {
                    val isSelect = list[position].deleteDownloadSelect.not()
                    list[position].deleteDownloadSelect = isSelect
                    baseAdapter.notifyItemChanged(position)
                }
            }
            // When a lesson finishes, the course record found by courseId is marked as having
            // downloads; a missing record is skipped.
            adapter?.setOnDownloadFinished {
                val course = CourseDbManager.queryCourse(activityViewModel.courseId, "")
                if (course != null) {
                    course.haveDownload = true
                    CourseDbManager.updateCourse(course)
                }
            }
        }
        return adapter
    }

    /**
     * 管理命令监听
     */
    fun observeViewModel() {
        // pauseFlag switches edit mode, and pull-to-refresh is disabled while editing. The casts
        // assume createAdapter returned a DownloadLessonAdapter.
        activityViewModel.pauseFlag.observe(viewLifecycleOwner) { isEdit ->
            // 进入编辑模式
            (adapter as DownloadLessonAdapter).setEditMode(isEdit)
            refreshLayout?.isEnabled = isEdit.not()
        }
        activityViewModel.finishFlag.observe(viewLifecycleOwner) { isSelectAll ->
            // 全选
            (adapter as DownloadLessonAdapter).setAllSelected(isSelectAll)
        }
        activityViewModel.errorFlag.observe(viewLifecycleOwner) { isStartAll ->
            // 全部开始/暂停
            if (isStartAll) {
                startAllDownloads()
            } else {
                stopAllDownloads()
            }
        }
        // Any emitted value deletes the selected lessons; the value itself is ignored.
        activityViewModel.loading.observe(viewLifecycleOwner) { isEdit ->
            // 删除数据
            viewModel?.deleteSelectedChapters(adapter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Registers for onDownloadChanged callbacks with each view; onDestroyView unregisters.
        DownloadCache.getInstance().addListener(this)
    }

    /**
     * A change to any download id redraws the whole list, not just the changed row.
     */
    override fun onDownloadUpdated(id: Long) {
        updateDownloadingState()
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logError("fragment onDestroyView")
        // Downloads are paused and the shared id map is emptied when the view goes away.
        stopAllDownloads()
        DownloadCache.getInstance().removeListener(this)
        DownloadCache.DOWNLOAD_INFO_HASHMAP.clear()
    }

    override fun onDetach() {
        super.onDetach()
        logError("fragment onDetach")
    }

    /**
     * Sets cancelFlag true if any cached entity is in state 2 or 3, for example states {1, 3} give
     * true and {1, 4} give false. Writing only on change avoids re-notifying observers on every
     * update.
     */
    fun updateDownloadingState() {
        var isDownloading = false
        for (entry in DownloadCache.DOWNLOAD_INFO_HASHMAP.entries) {
            if (entry.value.state == 2 || entry.value.state == 3) {
                isDownloading = true
            }
        }
        if (activityViewModel.cancelFlag.value != isDownloading) {
            activityViewModel.cancelFlag.value = isDownloading
        }

    }

    /**
     * 停止所有下载任务
     */
    fun stopAllDownloads() {
        // Only lessons with a non-empty video URL and download info are touched. Entities in state
        // 2 are passed to startDownload before pauseDownload.
        adapter?.data?.forEach { lesson ->
            if (lesson.videoUrl?.isNotEmpty() == true && lesson.downloadInfo != null) {
                lesson.downloadInfo?.let { info ->

                    if (info.state == 2) {
                        DownloadCache.getInstance().startDownload(info.id.toLong())
                    }
                    DownloadCache.getInstance().pauseDownload(info.id.toLong())
                }
            }
        }
    }

    /**
     * 开始所有下载任务
     */
    fun startAllDownloads() {
        // Checks the Wi-Fi-only setting up front, and startDownload checks it again per lesson.
        // Lessons already in state 2 are skipped.
        if (!OnlyWifiDownloadTipPop.allowDownload(requireContext())) return
        adapter?.data?.forEach { lesson ->
            if (lesson.videoUrl?.isNotEmpty() == true) {
                lesson.downloadInfo?.let { info ->
                    if (info.state != 2) {
                        startDownload(lesson, info)
                    }
                }
            }
        }
    }

    /**
     * If storage permission is missing and a permission list exists, this opens the request screen
     * and returns without starting. It also returns silently without network. The entity is stored
     * under the lesson's generated id only when that id is absent, so an existing entry is kept.
     */
    fun startDownload(lessonInfo: LessonInfo, downloadInfo: DownloadEntity) {
        if (ImagePicker.hasStoragePermission(requireContext()).not()) {
            val permissions = ImagePicker.storagePermissions()
            if (permissions.isNotEmpty()) {
                PermissionApplyActivity.start(
                    requireActivity(),
                    permissions,
                    0,
                    PermissionRequestCallback()
                )
                return
            }
        }
        if (NetworkStatus.isNetworkAvailable(requireContext()).not()) {
            return
        }
        if (!OnlyWifiDownloadTipPop.allowDownload(requireContext())) return
        val generateDownloadId = lessonInfo.generateDownloadId(activityViewModel.courseId, "")
        if (DownloadCache.DOWNLOAD_INFO_HASHMAP.containsKey(generateDownloadId).not()) {
            DownloadCache.DOWNLOAD_INFO_HASHMAP[generateDownloadId] = downloadInfo
        }
        DownloadCache.getInstance().startDownload(downloadInfo.id.toLong())

    }

    /**
     * Serves as the permission request's callback. play and stop show the same toast, and pause
     * does nothing.
     */
    class PermissionRequestCallback : PlayerControl {
        override fun play() {
            showToast("用户已拒绝授权，请前往系统设置打开授权")
        }

        override fun pause() {
        }

        override fun stop() {
            showToast("用户已拒绝授权，请前往系统设置打开授权")
        }
    }

    companion object Factory {

        /**
         * createAdapter reads params_course_id as a String and params_course_data as a parcelable
         * from this bundle.
         */
        fun newInstance(bundle: Bundle): ZHSDownloadFragment {
            return ZHSDownloadFragment().apply {
                arguments = bundle
            }
        }
    }
}
