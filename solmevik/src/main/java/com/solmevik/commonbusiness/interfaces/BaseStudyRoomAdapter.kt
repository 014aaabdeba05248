package com.solmevik.commonbusiness.interfaces

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The resource lists of the study room. Where the list may be managed (isManage) and the adapter
 * is a ResourceOperator, a long press on a resource opens its menu (move, delete); a resource
 * deleted there leaves the list.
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
        data.firstOrNull { it is EditableResource && it.getResourceId() == resourceInfo.getResourceId() }
            ?.let { remove(it) }
    }
}
