package com.solmevik.commonbusiness.utils

import android.content.Context
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.dialog.PublicOneDialog
import com.solmevik.commonbusiness.model.PublicDialogBean
import y8.e_2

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
            e_2.a_2(context)
                .i(false)
                .j(false)
                .f(mPublicOneDialog)
                .N()
        }
    }
}
