package com.solmevik.commonbusiness.pop.studyroom

import android.content.Context
import android.view.View
import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.lxj.xpopup.core.CenterPopupView

/**
 * The menu of a study-room folder, shown at the folder's view: rename (2) or delete (1), handed
 * to the click event as ResourceEditPopup hands its actions.
 */
class StudyRoomResourceEditPop(context: Context, val attachView: View, val isFolder: Boolean) :
    CenterPopupView(context) {

    private var onClickEvent: ((Int) -> Unit)? = null

    fun setOnClickEvent(listener: (Int) -> Unit) {
        onClickEvent = listener
    }

    override fun getImplLayoutId(): Int = LayoutIds.studyroom_pop_resource_folder_edit

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(ViewIds.tvRename).setOnClickListener {
            onClickEvent?.invoke(2)
            dismiss()
        }
        findViewById<View>(ViewIds.tvDelete).setOnClickListener {
            onClickEvent?.invoke(1)
            dismiss()
        }
    }
}
