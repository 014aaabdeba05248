/*
 * Reads the title and confirm texts in onCreate and wires the two buttons to the callback. It
 * shares its layout with DelFolderDialog but hides that dialog's name line. OK dismisses the
 * dialog and then reports onComplete, while cancel reports onCancel without closing anything.
 */
package com.valderia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;

/**
 * Description: 确认dialog（标题，取消和确认两个按钮）；取消时由回调决定是否关闭
 */
public class ConfirmDialog extends Dialog {

    private String strTitle;
    private String strConfirm;
    private InfoCallback callback;

    public interface InfoCallback {

        void onCancel();

        void onComplete();

        void onError(String msg);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnInfoCallback(InfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_va_confirm_dialog);
        ((TextView) findViewById(R.id.tv_va_dialog_title)).setText(strTitle);
        // The name line is used by DelFolderDialog and has no content here.
        findViewById(R.id.tv_va_dialog_name).setVisibility(View.GONE);
        TextView tvOk = findViewById(R.id.tv_va_dialog_ok);
        // An empty or null confirm text keeps the layout's own label.
        if (!TextUtils.isEmpty(strConfirm)) {
            tvOk.setText(strConfirm);
        }
        findViewById(R.id.tv_va_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss follows, so with a null callback the cancel button does nothing.
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when onComplete runs.
                dismiss();
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    public void setDialogTitle(String title) {
        strTitle = title;
    }

    public void setDialogConfirm(String confirm) {
        strConfirm = confirm;
    }
}
