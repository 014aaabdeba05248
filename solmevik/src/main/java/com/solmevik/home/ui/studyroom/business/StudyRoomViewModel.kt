/*
 * Backs a study room screen: it creates, renames and deletes folders, loads the root folder list
 * and score data, and builds the tab set for a child folder. Every request runs in a launch
 * coroutine and publishes its result through postValue on one of the LiveData fields. Create and
 * rename dismiss the given popup and reload the root folders on success. Delete instead filters
 * the current list locally and posts a refresh event. The child menu adds audio tabs only after
 * probing two content endpoints.
 */
package com.solmevik.home.ui.studyroom.business

import androidx.lifecycle.MutableLiveData
import com.lxj.xpopup.core.BasePopupView
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.StudyScoreResponse
import com.solmevik.commonbusiness.model.eventbus.RefreshStudyRoomEvent
import com.solmevik.commonbusiness.model.folder.FolderBean
import com.solmevik.commonbusiness.model.folder.FolderTab
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter

class StudyRoomViewModel : BaseViewModel() {

    val repository by lazy { StudyRoomRepository() }

    /**
     * ARouter navigation can return null, so every call goes through ?. and a missing service
     * yields null responses rather than a crash.
     */
    val studyRoomService =
        ARouter.getInstance().navigation(StudyRoomService::class.java)

    val folderBean = MutableLiveData<FolderBean>()

    val folderItems = MutableLiveData<List<FolderItem>>()

    val studyScoreLiveData by lazy { MutableLiveData<StudyScoreResponse>() }

    fun createNewStudyFolder(name: String, pid: String = "", pop: BasePopupView) {
        launch {
            val jsonObj = JSONObject().apply {
                put("name", name)
                put("pid", pid)
            }

            val httpResponse = studyRoomService?.createNewFolder(jsonObj)
            // The server message is shown whether or not creation succeeded.
            showToast(httpResponse?.msg)
            if (httpResponse?.isSuccess() == true) {
                pop.dismiss()
                // The root list is reloaded from the server rather than having the new folder
                // inserted locally.
                getRootFolder()
            }
        }

    }

    fun deleteFolder(folderId: String) {
        launchCatching({
            val httpResponse = studyRoomService?.deleteFolder(folderId)
            showToast(httpResponse?.msg ?: "")
            if (httpResponse?.isSuccess() == true) {
                val list = folderItems.value as ArrayList<FolderItem>
                // filter builds a new list, so observers receive a distinct value without the
                // deleted folder.
                val temp = list.filter { it.id != folderId }
                folderItems.postValue(temp)
                EventBus.getDefault().post(RefreshStudyRoomEvent(2))
            }
        }, error = {
            showToast("网络异常")
        })
    }

    fun getRootFolder() {
        launch {
            val rootFolderMenu = studyRoomService?.getRootFolder()
            // A null or empty result leaves the previous list in place instead of clearing it.
            if (rootFolderMenu?.folder?.items?.isNotEmpty() == true) {
                folderItems.postValue(rootFolderMenu.folder.items)
            }
        }
    }

    fun getStudyScoreData() {
        launch {
            val response = repository.requestStudyScoreData()
            studyScoreLiveData.postValue(response)
        }
    }

    fun getStudyRoomChildFolderMenu(folderId: String) {
        launch {
            val folderBeanResult = HttpService.getCommonApi().getStudyRoomFolderMenu(folderId).await()
            var hasAlumCount = false
            // Looks for an existing tab of type 21; the album probe below runs only if none is
            // found.
            folderBeanResult.data.level2?.apply {
                forEach {
                    if (it.type == 21) {
                        hasAlumCount = true
                    }
                }
            }

            if (!hasAlumCount) {
                //查询是否有音频课
                val folderContentXyResult =
                    HttpService.getStudyRoomApiEQ()
                        .getFolderContentWithIdXinYu(folderId, "21", 1, 1).await()
                folderContentXyResult?.data?.album?.items?.let {
                    if (it.size > 0) {
                        // With no tabs at all, a fallback group is set up first. For example,
                        // level2 null plus one album item gives level2_type 999 and level2 holding
                        // only the type 21 tab.
                        if (folderBeanResult.data.level2.isNullOrEmpty()) {
                            folderBeanResult.data.level2_type = 999
                            folderBeanResult.data.level2_name = "其他"
                            folderBeanResult.data.level2 = arrayListOf()
                        }
                        folderBeanResult.data.level2?.add(FolderTab(21, "音频课"))
                    }
                }
            }

            //查询是否有音频
            var hasTrackCount = false
            folderBeanResult.data.level2?.forEach {
                if (it.type == 22) {
                    hasTrackCount = true
                }
            }
            // If a type 22 tab already exists, the menu is posted as is and the track probe is
            // skipped.
            if (hasTrackCount) {
                folderBean.postValue(folderBeanResult.data)
                return@launch
            }
            val folderContentTrackResult =
                HttpService.getStudyRoomApiEQ()
                    .getFolderContentWithIdXinYuTrack(folderId, "22", 1, 1).await()
            folderContentTrackResult?.data?.track?.items?.let {
                if (it.size > 0) {
                    // Because this runs after the album step, a list that step created is kept.
                    // The result is then type 21 followed by type 22.
                    if (folderBeanResult.data.level2.isNullOrEmpty()) {
                        folderBeanResult.data.level2_type = 999
                        folderBeanResult.data.level2_name = "其他"
                        folderBeanResult.data.level2 = arrayListOf()
                    }
                    folderBeanResult.data.level2?.add(FolderTab(22, "音频"))
                }
            }
            folderBean.postValue(folderBeanResult.data)
        }
    }

    fun renameFolder(id: String, name: String, pop: BasePopupView) {
        launch {
            val httpResponse = studyRoomService?.renameFolder(id, name)
            if (httpResponse?.isSuccess() == true) {
                pop.dismiss()
                getRootFolder()
            } else {
                // On failure this reads message rather than msg, falling back to a fixed text when
                // it is null.
                showToast(httpResponse?.message ?: "网络异常")
            }
        }
    }
}
