/*
 * Holds the LiveData for the study room folder screens and fills it from StudyRoomService, which
 * is looked up through ARouter. Each loader runs inside launchUI, calls the service and posts the
 * result. Item lists go to itemsLiveData, and folder contents go to whatever getFolderLiveData
 * returns, so a subclass that overrides that getter redirects the data. After a successful create,
 * createNewStudyFolder calls these loaders to reload the folder the new one was made in.
 */
package com.solmevik.commonbusiness.module.studyroom

import androidx.lifecycle.MutableLiveData
import com.lxj.xpopup.core.BasePopupView
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.eventbus.StudyRoomResourceChange
import com.solmevik.commonbusiness.model.folder.FolderBean
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.commonbusiness.model.studyroom.FolderResourceDelBean
import com.solmevik.commonbusiness.model.studyroom.ResourceFolder
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter

open class BaseStudyListViewModel : BaseViewModel() {

    /**
     * ARouter navigation can return null when no provider is found, which is why each call below
     * uses a safe call; with no service the loaders post null or nothing.
     */
    private val studyRoomService =
        ARouter.getInstance().navigation(StudyRoomService::class.java)

    private val itemsLiveData = MutableLiveData<ArrayList<FolderItem>>()
    private val delBeansLiveData = MutableLiveData<ArrayList<FolderResourceDelBean>>()
    private val folderLiveData = MutableLiveData<ResourceFolder>()
    private val newFolderLiveData = MutableLiveData<ResourceFolder>()
    private val folderBeanLiveData = MutableLiveData<FolderBean>()
    private val successLiveData = MutableLiveData<Boolean>()

    init {
        // Starts as an empty list so the first value observers see is an empty list rather than
        // null.
        itemsLiveData.value = arrayListOf()
    }


    fun createNewStudyFolder(name: String, pid: String = "", pop: BasePopupView) {
        launchUI {
            val parse: JSONObject? = JSONObject().also {
                it.put("name", name)
                it.put("pid", pid)
            }
            val newFolder = studyRoomService?.createNewFolder(parse)
            // A null result, from a missing service or a failed call, is handled the same way as
            // an unsuccessful response.
            if (newFolder != null && newFolder.isSuccess) {
                pop.dismiss()
                // An empty pid means the folder was made at root: the root list is reloaded and
                // other screens are told through EventBus. Otherwise only the parent folder pid is
                // reloaded.
                if (pid.isEmpty()) {
                    getRootFolder()
                    EventBus.getDefault().post(StudyRoomResourceChange(0))
                } else {
                    getChildFolderNew(pid)
                }
            } else {
                // Falls back to a fixed message when there is no response to read a message from.
                showToast(newFolder?.msg ?: "网络异常")
            }
        }
    }

    open fun getChildFolder(id: String) {
        launchUI {
            val curDirResource =
                studyRoomService?.getChildFolder(id)?.folder?.items
            // Posts null when any link in the chain is missing, so observers must handle a null
            // list.
            getListLiveData().postValue(curDirResource)
        }
    }

    open fun getChildFolderNew(id: String) {
        launchUI {
            val childFolderNew = studyRoomService?.getChildFolderNew(id)

            // Goes through the overridable getter rather than writing folderLiveData directly.
            getFolderLiveData().postValue(childFolderNew?.data)
        }
    }

    open fun getDelBeansLiveData(): MutableLiveData<ArrayList<FolderResourceDelBean>> {
        return delBeansLiveData
    }

    open fun getFolderBeanLiveData(): MutableLiveData<FolderBean> {
        return folderBeanLiveData
    }

    fun getItemsLiveData(): MutableLiveData<ArrayList<FolderItem>> {
        return itemsLiveData
    }

    open fun getRootFolder() {
        launchUI {
            val rootFolder = studyRoomService?.getRootFolder()
            // If the root item list is missing, nothing is posted and the previous value stays.
            rootFolder?.folder?.items?.apply {
                // 列表顶部插入学习室根目录
                val studyRoomFolderItem = FolderItem("0", "学习室")
                // Adds a synthetic entry with id 0 at index 0, so a root with 3 folders is posted
                // as 4 items with the study room root first.
                this.add(0, studyRoomFolderItem)
                getListLiveData().postValue(rootFolder?.folder?.items as ArrayList<FolderItem>)
            }
        }
    }

    fun getCurrentFolderLiveData(): MutableLiveData<ResourceFolder> {
        return getFolderLiveData()
    }

    open fun getFolderLiveData(): MutableLiveData<ResourceFolder> {
        return folderLiveData
    }

    /**
     * Returns the same object as getItemsLiveData, so both names observe one stream.
     */
    fun getListLiveData(): MutableLiveData<ArrayList<FolderItem>> {
        return itemsLiveData
    }

    fun getStudyRoomService() = studyRoomService
}
