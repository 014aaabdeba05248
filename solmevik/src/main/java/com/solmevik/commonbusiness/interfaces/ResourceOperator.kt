/*
 * Implementers supply only deleteResource; the defaults object builds the user flow around it.
 * showOperateMenu opens an edit popup whose position callback either routes to the move screen or
 * opens the delete confirmation, and showDeleteDialog is a direct entry to that same confirmation.
 * Deletion reaches the operator only after the popup's confirm callback reports true.
 */
package com.solmevik.commonbusiness.interfaces

import android.content.Context
import android.os.Bundle
import android.view.View
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.manager.StudyRoomPopManager
import com.solmevik.commonbusiness.pop.studyroom.StudyRoomResourceDeletePop

/**
 * 资源操作类的接口
 */
interface ResourceOperator {
    fun deleteResource(resourceInfo: EditableResource)

    object ResourceOperatorDefaults {
        @JvmStatic
        fun showDeleteDialog(operator: ResourceOperator, context: Context?, resourceInfo: EditableResource) {
            showDeletePop(operator, context, resourceInfo)
        }

        /**
         * 展示操作菜单(移动,删除),默认实现
         */
        @JvmStatic
        fun showOperateMenu(operator: ResourceOperator, targetView: View, resourceInfo: EditableResource) {
            StudyRoomPopManager.showEditPop(
                targetView,
                resourceInfo
            ) { position ->
                when (position) {
                    // Position 0 is move: the resource id and source type travel in a Bundle to
                    // the move activity route.
                    0 -> {
                        //移动
                        val bundle = Bundle()
                            .putAnyToBundle("params_resource_id", resourceInfo.getResourceId())
                            .putAnyToBundle("params_resource_type", resourceInfo.getSourceType())
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/studyroom/studyListMoveActivity")
                                .with(bundle)
                                .navigation()

                    }
                    // Position 1 is delete; the popup context is taken from the anchor view. Other
                    // positions do nothing.
                    1 -> {
                        //删除
                        showDeleteDialog(operator, targetView.context, resourceInfo)
                    }
                }
            }
        }

        @JvmStatic
        fun showDeletePop(operator: ResourceOperator, context: Context?, resourceInfo: EditableResource) {
            val deletePop = StudyRoomResourceDeletePop(context, resourceInfo)
            // The callback's Boolean decides the outcome: false leaves the resource untouched,
            // true hands it to the operator.
            deletePop.setOnConfirmCallback { realDelete ->
                if (realDelete) {
                    operator.deleteResource(resourceInfo)
                }
            }
            // The delete popup is shown through XPopup as a custom view built with the given
            // context.
            com.lxj.xpopup.XPopup.Builder(context)
                .asCustom(deletePop)
                .show()
        }
    }
}
