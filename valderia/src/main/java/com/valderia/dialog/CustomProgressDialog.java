package com.valderia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.peldavan.net.interf.ShowDialogInter;
import com.valderia.R;

/**
 * The loading dialog of a screen: a spinner and a message. createLoadingDialog builds it; the
 * caller, or the request it is handed to, shows and dismisses it.
 */
public class CustomProgressDialog extends Dialog implements ShowDialogInter {

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static CustomProgressDialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, null, true);
    }

    public static CustomProgressDialog createLoadingDialog(Context context, boolean cancelable) {
        return createLoadingDialog(context, null, cancelable);
    }

    public static CustomProgressDialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.DefaultDialog);
        dialog.setContentView(R.layout.layout_loading_dialog);
        TextView tvMsg = dialog.findViewById(R.id.loading_msg);
        tvMsg.setText(TextUtils.isEmpty(msg) ? context.getString(R.string.text_loading) : msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
