/*
 * Shows a one-button dialog: a PublicDialogBean is filled with message and button text from string
 * resources, passed to PublicOneDialog, then displayed as a custom XPopup.
 */
package com.solmevik.commonbusiness.utils

import android.content.Context
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.dialog.PublicOneDialog
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.lxj.xpopup.XPopup

class PublicDialogHelper {
    companion object {
        /**
         * Shows a one-button dialog with the column hint and OK text from the given context's
         * resources.
         */
        fun showOkDialog(context: Context) {
            val dialogBean = PublicDialogBean()
            dialogBean.strMsg = context.resources.getString(R.string.text_str_column_hint)
            dialogBean.strTv = context.resources.getString(R.string.text_ok)
            val mPublicOneDialog = PublicOneDialog(context, dialogBean)
            // Neither the back key nor a tap outside dismisses this popup.
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(mPublicOneDialog)
                .show()
        }
    }
}
