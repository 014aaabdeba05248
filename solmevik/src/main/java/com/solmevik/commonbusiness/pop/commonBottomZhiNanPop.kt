/*
 * Shows the bottom guide sheet built from common_dialog_zhinan. onCreate registers the sheet as
 * the click listener of click_cha, the only view it wires up. Any click that reaches onClick ends
 * in dismiss(), so tapping click_cha closes the sheet.
 */
package com.solmevik.commonbusiness.pop

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import app.resources5.LayoutIds
import app.resources5.ViewIds

class commonBottomZhiNanPop @JvmOverloads constructor(
    var mContext: Context,
    var onItemClick: ((tag: Int) -> Unit)? = null
) :
    BottomPopupView(mContext), View.OnClickListener {

    var llClickCha: View? = null

    override fun onCreate() {
        super.onCreate()
        // If click_cha is not in the layout, this stays null and no listener is set.
        llClickCha = findViewById(ViewIds.click_cha)

        llClickCha?.setOnClickListener(this)


    }

    /**
     * Adds nothing beyond the base onDismiss.
     */
    override fun onDismiss() {
        super.onDismiss()


    }

    override fun getImplLayoutId(): Int = LayoutIds.common_dialog_zhinan

    /**
     * Only click_cha has this listener. dismiss() at the end runs for every click, whatever its id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.tvShareWX -> {
                dismiss()
            }

        }
        dismiss()
    }

     companion object ZhiNanPopCompanion{
         /**
          * Same value as View.GONE.
          */
         const val GONE = 8
     }
}
