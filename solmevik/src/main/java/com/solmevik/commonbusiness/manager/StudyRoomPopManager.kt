/*
 * Shows the edit menu for a study-room item and passes the chosen action type to the optional
 * callback. A FolderItem gets a StudyRoomResourceEditPop, shown through XPopup anchored at the
 * view with no animation, and any other item gets a ResourceEditPopup that shows itself.
 */
package com.solmevik.commonbusiness.manager

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.solmevik.commonbusiness.interfaces.EditableResource
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.commonbusiness.pop.studyroom.ResourceEditPopup
import com.solmevik.commonbusiness.pop.studyroom.StudyRoomResourceEditPop
import com.lxj.xpopup.XPopup

/**
 * 书房的pop管理类
 */
class StudyRoomPopManager {

    companion object {
        fun showEditPop(view: View, editable: EditableResource, callBack: ((type: Int) -> Unit)?) {
            val isFolder = editable is FolderItem
            if (isFolder) {
                val pop = StudyRoomResourceEditPop(view.context, view, isFolder)
                pop.setOnClickEvent {
                    callBack?.invoke(it)
                }

                XPopup.Builder(view.context)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .atView(view)
                    .asCustom(pop)
                    .show()
            } else {
                // isFolder is always false in this branch; a null callBack means any selected
                // action is ignored.
                val popup = ResourceEditPopup(view.context, view, isFolder)
                popup.onActionListener = {
                    callBack?.invoke(it)
                }

                popup.show()
            }


        }
    }
}
