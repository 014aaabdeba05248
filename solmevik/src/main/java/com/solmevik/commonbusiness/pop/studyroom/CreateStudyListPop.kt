package com.solmevik.commonbusiness.pop.studyroom

import android.content.Context
import android.view.View
import android.widget.EditText
import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks the name of a new study list: confirm hands the name to the callback, which closes the pop
 * once the list is made; cancel closes it.
 */
class CreateStudyListPop(context: Context) : CenterPopupView(context) {

    private var onConfirmCallBack: ((String) -> Unit)? = null

    fun setOnConfirmCallBack(callback: (name: String) -> Unit) {
        onConfirmCallBack = callback
    }

    override fun getImplLayoutId(): Int = LayoutIds.studyroom_pop_create_studylist_folder

    override fun onCreate() {
        super.onCreate()
        val name = findViewById<EditText>(com.solmevik.R.id.etName)
        findViewById<View>(ViewIds.tvConfirm).setOnClickListener {
            onConfirmCallBack?.invoke(name.text.toString().trim())
        }
        findViewById<View>(ViewIds.tvCancel).setOnClickListener { dismiss() }
    }
}
