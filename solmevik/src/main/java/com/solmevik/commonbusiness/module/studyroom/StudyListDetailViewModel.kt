/*
 * Runs study-room and share network calls inside launchRequest blocks and hands the results to the
 * UI through LiveData. Several methods make a new LiveData on each call and return it at once, so
 * the caller must observe the returned object; the value comes later through postValue. Other
 * methods write into long-lived holders: folderLiveData2 and the inherited getFolderLiveData and
 * getDelBeansLiveData. The folder-menu method can add extra tabs when small probe requests find
 * content.
 */
package com.solmevik.commonbusiness.module.studyroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lxj.xpopup.core.BasePopupView
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.folder.FolderBean
import com.solmevik.commonbusiness.model.folder.FolderTab
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.model.studyroom.PublicStudyListResponse

class StudyListDetailViewModel : BaseStudyListViewModel() {

    /**
     * Receives the folder menu from getStudyRoomChildFolderMenu, possibly with added tabs.
     */
    val folderLiveData2 = MutableLiveData<FolderBean>()

   /**
    * Starts as false on first access; nothing in this class writes it afterwards.
    */
   val resourceDelLiveData: MutableLiveData<Boolean> by lazy {
       MutableLiveData<Boolean>().apply { value = false }
   }

    /**
     * A new LiveData on each call; it gets the response data once the request completes.
     */
    fun getShareData(folder: String) : LiveData<ShareDetailModel> {
        val liveData = MutableLiveData<ShareDetailModel>()
        launchRequest {
            HttpService.commonApi.getShareDetailData("77",folder).await().let {
                liveData.postValue(it.data)
            }
        }
        return liveData
    }

    fun getStudyRoomChildFolderMenu(folderId: String) {
        launchRequest {
            val folderBean = HttpService.commonApi.getStudyRoomFolderMenu(folderId).await().data
            var course = false
            // Looks for an existing type 21 tab; a null level2 counts as none found.
            folderBean.level2?.forEach {
                if (it.type == 21) {
                    course = true
                }
            }
            // Only when no type 21 tab exists, a probe with limit 1 checks whether any such item
            // is present.
            if (!course) {
                //获取当前目录下全部课程
                val folderContentBeanEQ =
                    HttpService.studyRoomApiEQ.getFolderContentWithIdXinYu(folderId, type = "21", page = 1, limit = 1).await().data
                if (!folderContentBeanEQ?.album?.items.isNullOrEmpty()) {
                    // A null or empty level2 is replaced by a fresh list, with level2_type 999 and
                    // the fallback name, so that add has a list to append to. For example, with
                    // level2 null and one item found, level2 becomes a single FolderTab(21, ...).
                    if (folderBean.level2.isNullOrEmpty()) {
                        folderBean.level2_type = 999
                        folderBean.level2_name = "其他"
                        folderBean.level2 = arrayListOf()
                    }
                    folderBean.level2?.add(FolderTab(21, "音频课"))
                }
            }
            var track = false
            folderBean.level2?.forEach {
                if (it.type == 22) {
                    track = true
                }
            }
            // Same pattern for type 22 using track items. It runs after the course step, so if
            // that step already created the list, this one only appends and does not reset
            // level2_type.
            if (!track) {
                //获取当前目录下全部音频
                val folderContentBeanEQ =
                    HttpService.studyRoomApiEQ.getFolderContentWithIdXinYuTrack(folderId, type = "22", page = 1, limit = 1).await().data
                if (!folderContentBeanEQ?.track?.items.isNullOrEmpty()) {
                    if (folderBean.level2.isNullOrEmpty()) {
                        folderBean.level2_type = 999
                        folderBean.level2_name = "其他"
                        folderBean.level2 = arrayListOf()
                    }
                    folderBean.level2?.add(FolderTab(22, "音频"))
                }
            }
            // Posted once, after both probes have finished.
            folderLiveData2.postValue(folderBean)
        }
    }

    fun postPublicList(folderId: String): LiveData<HttpResponse<Any>> {
        val liveData = MutableLiveData<HttpResponse<Any>>()
        launchRequest {
            HttpService.studyRoomApi.publicStudyList(folderId).await().let {
                liveData.postValue(it)
            }
        }
        return liveData
    }
    fun getPublicMessage(folderId: String): LiveData<PublicStudyListResponse> {
        val liveData = MutableLiveData<PublicStudyListResponse>()
        launchRequest {
            HttpService.studyRoomApi.getPublicMessage(folderId).await().let {
                liveData.postValue(it.data)
            }
        }
        return liveData
    }

    fun renameFolder(id: String, pid: String, name: String, pop: BasePopupView) {
        launchRequest {
            // A null service result falls through to the else branch and shows the fallback toast.
            val it = getStudyRoomService()?.renameFolder(id, name)
            if (it?.isSuccess == true) {
                pop.dismiss()
                // On success, the popup is closed and the children of the parent pid are reloaded.
                getChildFolderNew(pid)
            } else {
                showToast(it?.msg ?: "网络异常")
            }
        }
    }

    fun canclePublicStudyList(folderId: String):LiveData<HttpResponse<Any>> {
        val liveData = MutableLiveData<HttpResponse<Any>>()
        launchRequest {
            HttpService.studyRoomApi.canclePublicStudyList(folderId).await().let {
                // The server message is shown before the response is posted.
                showToast(it.msg)
                liveData.postValue(it)
            }
        }
        return liveData
    }


    fun deleteFolder(folderId: String) {
        launchRequestWithError({
            // The let block runs even when the call yields null; the toast is then empty and no
            // item is removed.
            getStudyRoomService()?.deleteFolder(folderId).let {
                showToast(it?.msg ?: "")
                if (it?.isSuccess == true) {
                    // Removes the deleted id from the cached list instead of fetching again. For
                    // example, ids [a, b, c] with b deleted become [a, c]. The same object is then
                    // posted again to notify observers.
                    val nList = getFolderLiveData().value?.folder?.folder?.items?.filter { item ->
                        item.id != folderId
                    }
                    if (nList != null) {
                        getFolderLiveData().value?.folder?.folder?.items = nList
                        getFolderLiveData().postValue(getFolderLiveData().value)
                    }
                }
            }
        }, {
            // The error callback shows a network-error toast.
            showToast("网络异常")
        })
    }

    fun getFolderResourceDelAsync(folderId: String) {
        launchRequest {
            HttpService.commonApi.getFolderResourceDelAsync(folderId).await()
                .let {
                    // Posts the response data into the inherited deleted-items LiveData.
                    getDelBeansLiveData().postValue(it.data)
                }
        }
    }
}
