/*
 * Shows a centred popup with a message and a single button. onCreate binds the layout and shows
 * msg, and a button click runs the optional callback and then closes the popup.
 */
package com.solmevik.my.pop

import android.content.Context
import android.view.View
import app.binding3.DialogButtonMessageBinding
import app.resource.LayoutRes
import com.lxj.xpopup.core.CenterPopupView

class PublicOneDialog(
    mContext: Context,
    var msg:String
): CenterPopupView(mContext){

    lateinit var inflater: DialogButtonMessageBinding
    /**
     * When this is null, a click only dismisses the popup.
     */
    var callback: ((View) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        inflater= DialogButtonMessageBinding.bind(popupImplView)
        inflater.messageText.text=msg
        inflater.buttonText.setOnClickListener(this::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss, so it still sees the popup open.
        callback?.invoke(view)
        dismiss()
    }
    override fun getImplLayoutId(): Int {
        return LayoutRes.layout_public_one_dialog
    }

}
