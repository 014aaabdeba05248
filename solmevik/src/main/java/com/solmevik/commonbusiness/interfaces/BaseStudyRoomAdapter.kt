package com.solmevik.commonbusiness.interfaces

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.StudyRoomApi2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The resource lists of the study room. Where the list may be managed (isManage) and the adapter
 * is a ResourceOperator, a long press on a resource opens its menu (move, delete); a resource
 * deleted there leaves the user's study room on the server, then the list.
 */
abstract class BaseStudyRoomAdapter<T>(layoutResId: Int, list: ArrayList<T>, val isManage: Boolean) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, list) {

    init {
        setOnItemLongClickListener { _, view, position ->
            val item = data[position]
            val operator = this as? ResourceOperator
            if (isManage && operator != null && item is EditableResource) {
                ResourceOperator.ResourceOperatorDefaults.showOperateMenu(operator, view, item)
                true
            } else {
                false
            }
        }
    }

    open fun deleteResource(resourceInfo: EditableResource) {
        MainScope().launch {
            val deleted = runCatching {
                StudyRoomApi2.studyRoomApi.deleteOtherResourceEnroll(resourceInfo.getResourceId(), resourceInfo.getSourceType()).await().isSuccess
            }.getOrDefault(false)
            if (deleted) data.firstOrNull { it is EditableResource && it.getResourceId() == resourceInfo.getResourceId() }
                ?.let { remove(it) }
        }
    }
}
