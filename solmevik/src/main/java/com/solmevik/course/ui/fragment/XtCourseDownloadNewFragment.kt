/*
 * Shows a course's chapters in a list and lets the user download one chapter from a row's button,
 * or start or pause every download when the activity's downloadAllEvent fires. Downloads go
 * through the shared DownloadCache: a chapter's model is stored in DOWNLOAD_INFO_HASHMAP under an
 * id built from courseId and classRoomId, and if it has no URL, one is fetched from
 * CourseRepository before startDownload. Progress returns through onDownloadUpdated, which puts
 * the cached model into the matching row and redraws it. After each start, a Handler checks the
 * map every 500 ms and pushes downloadingState to the activity view model until nothing is in
 * state 2 or 3. onDestroyView unregisters, stops the checks, pauses everything and empties the
 * map.
 */
package com.solmevik.course.ui.fragment

import android.os.Bundle
import com.solmevik.commonbusiness.pop.OnlyWifiDownloadTipPop
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.audio.player.PlayerControl
import app.resources3.ResourceId

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.base.PermissionApplyActivity
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.utils.ImagePicker
import app.util3.NetworkStatus
import com.solmevik.course.manager.db.CourseDbManager
import com.solmevik.course.model.ChaptersBean
import com.solmevik.course.repository.CourseRepository
import com.solmevik.course.ui.adapter.DownloadChapterAdapter
import com.solmevik.course.viewmodel.NewXtCourseDownloadActivityViewModel
import com.solmevik.course.viewmodel.XtCourseDownloadViewModel

import com.chad.library.adapter.base.BaseQuickAdapter

import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

import download.DownloadCache
import download.DownloadListener

/**
 * 新的下载界面
 *
 */
class XtCourseDownloadNewFragment : BaseListFragment<ChaptersBean, XtCourseDownloadViewModel>(),
    DownloadListener {
    // 课程数据
    private val courseBean by extraOf<CourseBean?>("params_course_data", null)
    private val classRoomId by extraOf("params_course_classroom_id", "")
    /**
     * Scoped to the host activity through requireActivity(), so downloadAllEvent and
     * downloadingState are the activity's shared instances, not ones belonging to this fragment.
     */
    private val activityViewModel by viewModels<NewXtCourseDownloadActivityViewModel>({ requireActivity() })
    //下载状态检查器
    private val handler by lazy {
        // Built lazily on the first scheduleStatusCheck; it holds the activity view model only
        // through a WeakReference.
        DownloadStateHandler(activityViewModel)

    }

    /**
     * Copies the extras into the view model before reading items, and returns no adapter while
     * items has no value; a null classRoomId becomes "".
     */
    override fun createAdapter(): BaseQuickAdapter<ChaptersBean, BaseViewHolder>? {
        viewModel?.classRoomId = classRoomId ?: ""
        viewModel?.course = courseBean
        val leafList = (viewModel?.items?.value as ArrayList<ChaptersBean>?) ?: return null
        return DownloadChapterAdapter(leafList).apply {
            addChildClickViewIds(ResourceId.dcpView)
            // 下载按钮点击事件
            setOnItemChildClickListener { adapter, view, position ->
                onChildClick(leafList, adapter, view, position)
            }
        }
    }

    private fun onChildClick(
        leafList: ArrayList<ChaptersBean>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // When permission is missing, an empty storagePermissions() list is treated as granted and
        // the download starts at once. Otherwise PermissionApplyActivity gets a PlayerControl
        // callback in which play and stop show the refusal toast and pause does nothing; that path
        // starts no download, so the user must tap again.
        if (!ImagePicker.hasStoragePermission(requireActivity())) {
            val permissions = ImagePicker.storagePermissions()
            //文件读写权限授权成功
            if (permissions.isEmpty()) {
                leafList[position].let {
                    downloadChapter(it)
                    scheduleStatusCheck()
                }
            } else {
                PermissionApplyActivity.start(requireActivity(), permissions, 0, object : PlayerControl{
                    override fun play() {
                        showToast("用户已拒绝授权，请前往系统设置打开授权")
                    }

                    override fun pause() {

                    }

                    override fun stop() {
                      showToast("用户已拒绝授权，请前往系统设置打开授权")
                    }

                })
            }
        } else {
            leafList[position].let {
                downloadChapter(it)
                scheduleStatusCheck()
            }
        }
    }

    /**
     * true starts every eligible chapter; false pauses every cached download.
     */
    private fun onDownloadingChanged(isDownloading: Boolean){
        if (isDownloading){
            downloadAllChapters(adapter)
        }else{
            pauseAllDownloads()
        }
    }



    /**
     * The listener added here is removed in onDestroyView, and observing with viewLifecycleOwner
     * ends the event handling together with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //添加下载进度监听
        DownloadCache.getInstance().addListener(this)
        // 开启全部下载
        activityViewModel.downloadAllEvent.observe(viewLifecycleOwner) { isDownloading ->
            onDownloadingChanged(isDownloading)
        }
    }

    //下载进度更新
    override fun onDownloadUpdated(id: Long) {
        // Ids missing from the map are ignored. Each row whose model id matches gets the cached
        // model and is redrawn; whenever that model is in state 5, the stored course for the
        // chapter's courseId and classRoomId is marked haveDownload and saved again.
        DownloadCache.DOWNLOAD_INFO_HASHMAP.get(id)?.let { downloadModel ->
            viewModel?.items3?.forEachIndexed { index, chaptersBean ->
                if (chaptersBean.downloadModel?.id == downloadModel.id) {
                    chaptersBean.downloadModel = downloadModel
                    adapter?.notifyItemChanged(index)
                    // 保存下载状态
                    if (downloadModel.state == 5) {
                        CourseDbManager.queryCourse(chaptersBean.courseId, chaptersBean.classRoomId)?.apply {
                            haveDownload = true
                            CourseDbManager.updateCourse( this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the fragment. getDownloadUrlState is set to
     * 1 before the request, 2 after it returns and 3 on any exception; the 1 and 3 changes are
     * redrawn through refreshItem.
     */
    fun fetchCourseVideoPath(item: ChaptersBean, classRoomId: String, videoId: String) {
        lifecycleScope.launch {
            try {
                // 改变当前item的状态
                item.getDownloadUrlState = 1
                refreshItem(item)
                //获取下载地址
                val xtCourseVideoMessageResponse =
                    CourseRepository.getXtCourseVideoMessage(classRoomId, videoId)

                item.getDownloadUrlState = 2
                item.downloadModel?.let { downloadModel ->
                    //获取下载地址成功后执行下载
                    val data = xtCourseVideoMessageResponse.data
                    // Takes the first quality10 source; a null anywhere in the chain leaves the
                    // URL null, while an empty list throws and ends in the catch with state 3.
                    downloadModel.downloadUrl = data?.sources?.quality10?.get(0)
                    // Same id formula as downloadChapter, so this put replaces the entry that
                    // downloadChapter made.
                    val downloadId = item.generateDownloadId(item.courseId, item.classRoomId)
                    // downloadChapter has already put the model in the map, so it is put (again) and
                    // started here; startDownload leaves a task already queued.
                    DownloadCache.DOWNLOAD_INFO_HASHMAP.put(
                        downloadId,
                        downloadModel
                    )
                    //获取地址成功 触发一次开始下载
                    DownloadCache.getInstance().startDownload(downloadId)
                }

            } catch (e: Exception) {
                item.getDownloadUrlState = 3
                refreshItem(item)
            }
        }
    }

    private fun downloadChapter(bean: ChaptersBean) {
        // Returns with no message when there is no network or OnlyWifiDownloadTipPop.allowDownload
        // refuses; callers still schedule the status check.
        if (!NetworkStatus.isNetworkAvailable(requireContext())) return
        if (!OnlyWifiDownloadTipPop.allowDownload(requireContext())) return
        //下载ID 根据课程ID courseId和 课程章节classroomId 生成唯一id
        val downloadId = bean.generateDownloadId(bean.courseId, bean.classRoomId)
        //存在下载缓存直接使用缓存下载
        val downloadModel = DownloadCache.DOWNLOAD_INFO_HASHMAP[downloadId] ?: let {
            //又或者直接获取bean下载信息
            bean.downloadModel?.apply {
                //添加至下载队列
                DownloadCache.DOWNLOAD_INFO_HASHMAP[downloadId] = this
            }
        }
        // A chapter with no cached model and no downloadModel of its own is skipped. A model with
        // a URL starts at once; otherwise the URL is fetched first, with bean.id as the video id.
        downloadModel?.let {
            if (!it.downloadUrl.isNullOrEmpty()) {
                //直接使用当前下载地址下载
                DownloadCache.getInstance().startDownload(downloadId)
            } else {
                //需要获取下载地址
                fetchCourseVideoPath(bean, bean.classRoomId, bean.id)
            }
        }
    }

    /**
     * 下载状态检查
     */
    private fun scheduleStatusCheck() {
        // Clearing pending messages first keeps one polling chain, so repeated taps don't stack
        // several checks.
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(1, 500)
    }

    /**
     * 下载状态检查器
     */
    class DownloadStateHandler(parentViewModel: NewXtCourseDownloadActivityViewModel): Handler() {
        /**
         * Weak, so a delayed message doesn't keep the activity view model alive.
         */
        private val viewModelRef: WeakReference<NewXtCourseDownloadActivityViewModel> =
            WeakReference(parentViewModel)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only what == 1 is handled. Any model in state 2 or 3 counts as downloading. Example:
            // a tap at 0 ms is checked at 500 ms, state 2 sets true and the next check is at 1000
            // ms; the first check that finds none sets false and stops.
            if (msg.what == 1) {
                //再次检查下载状态
                var isDownloading = false
                for ((_, downloadModel) in DownloadCache.DOWNLOAD_INFO_HASHMAP) {
                    if (downloadModel.state == 2 ||
                        downloadModel.state == 3) isDownloading = true
                }
                // Written only when the value differs, so observers aren't called again with the
                // same value.
                if (viewModelRef.get()?.downloadingState?.value!=isDownloading) viewModelRef.get()?.downloadingState?.value = isDownloading
                if (isDownloading) sendEmptyMessageDelayed(1, 500)
            }
        }
    }

    /**
     * 停止全部下载
     */
    private fun pauseAllDownloads() {
        // Every cached entry is paused whatever its state; entries in state 2 become 4 first, so
        // the Handler's scan stops counting them.
        DownloadCache.DOWNLOAD_INFO_HASHMAP.forEach { (_, downloadEntity) ->
            if (downloadEntity.state == 2) {
                downloadEntity.state = 4
            }
            DownloadCache.getInstance().pauseDownload(downloadEntity.id.toLong())
        }
    }

    /**
     * 开始全部下载
     */
    private fun downloadAllChapters(adapter: BaseQuickAdapter<ChaptersBean, BaseViewHolder>?) {
        // Considers only chapters with a non-empty leaf_list and a downloadModel, and skips those
        // in state 2 or 5; the rest still pass the network and Wi-Fi checks in downloadChapter.
        adapter?.data?.forEach {
            if (!it.leaf_list.isNullOrEmpty()) {
                val downloadStatus = it.downloadModel?.state ?: return@forEach
                //如果当前不是下载状态
                if (downloadStatus != 2 && downloadStatus != 5) {
                    //尝试下载
                    downloadChapter(it)
                }
            }
        }
        // 开启监听
        scheduleStatusCheck()
    }

    /**
     * The listener and polling are removed before pausing, so callbacks caused by the pause don't
     * reach this fragment; the shared map is then cleared of every cached model.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        DownloadCache.getInstance().removeListener(this)
        handler.removeCallbacksAndMessages(null)
        // 停止全部下载
        pauseAllDownloads()
        //清楚所有缓存的下载内容DownloadCache.DOWNLOAD_INFO_HASHMAP
        DownloadCache.DOWNLOAD_INFO_HASHMAP.clear()
    }

    /**
     * 更新列表单条数据
     */
    fun refreshItem(item: ChaptersBean) {
        (adapter as DownloadChapterAdapter).data.forEachIndexed { index, chaptersBean ->
            if (chaptersBean == item) adapter?.notifyItemChanged(index)
        }
    }

    companion object
}
