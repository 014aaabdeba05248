/*
 * Fills a title, an optional folder-name line and two buttons from values set before creation, and
 * reports each button to the callback passed to the constructor. Both buttons call the callback
 * first and then dismiss. onCreate also calls the callback's show once, when the views are ready.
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
 * Description: 删除确认dialog（标题、文件夹名，取消和确定两个按钮）
 */
public class DelFolderDialog extends Dialog {

    private String strTitle;
    private String strFolderName;
    private String strConfirm;
    private String strCancel;
    private InfoCallback callback;

    public interface InfoCallback {

        void onComplete();

        void onCancel();

        void show();
    }

    public DelFolderDialog(Context context, int themeResId, InfoCallback callback) {
        super(context, themeResId);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_va_confirm_dialog);
        TextView tvTitle = findViewById(R.id.tv_va_dialog_title);
        TextView tvName = findViewById(R.id.tv_va_dialog_name);
        TextView tvCancel = findViewById(R.id.tv_va_dialog_cancel);
        TextView tvOk = findViewById(R.id.tv_va_dialog_ok);
        tvTitle.setText(strTitle);
        tvName.setText(strFolderName);
        // The name line is hidden when no folder name is set; for example, setFolderName("")
        // leaves only the title.
        tvName.setVisibility(TextUtils.isEmpty(strFolderName) ? View.GONE : View.VISIBLE);
        // Empty confirm or cancel texts keep the layout's own labels.
        if (!TextUtils.isEmpty(strConfirm)) {
            tvOk.setText(strConfirm);
        }
        if (!TextUtils.isEmpty(strCancel)) {
            tvCancel.setText(strCancel);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it still sees the dialog as showing.
                callback.onCancel();
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onComplete();
                dismiss();
            }
        });
        // onCreate runs once, on the first show, so showing the same instance again does not call
        // this.
        callback.show();
    }

    /**
     * Read only in onCreate, so this setter and the others below must be called before the first
     * show.
     */
    public void setDialogTitle(String title) {
        strTitle = title;
    }

    public void setFolderName(String name) {
        strFolderName = name;
    }

    public void setDialogConfirm(String confirm) {
        strConfirm = confirm;
    }

    public void setBtnCancelText(String cancel) {
        strCancel = cancel;
    }
}
