/*
 * A yes/no confirmation dialog with a title and two buttons. The texts are read once, when the
 * dialog is first built, so the setters must run before the first show. Either button reports to
 * the callback and then closes the dialog. The callback is called without a null check, so it must
 * not be null.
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
 * Description: 退出/删除确认dialog（标题，取消和退出两个按钮）
 */
public class ExitCourseDialog extends Dialog {

    private String strTitle;
    private String strQuit;
    private String strCancel;
    private InfoCallback callback;

    public interface InfoCallback {

        void onQuit();

        void onCancel();

        void show();
    }

    public ExitCourseDialog(Context context, int themeResId, InfoCallback callback) {
        super(context, themeResId);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_va_confirm_dialog);
        ((TextView) findViewById(R.id.tv_va_dialog_title)).setText(strTitle);
        // The shared layout's name line is hidden, so only the title and the two buttons show.
        findViewById(R.id.tv_va_dialog_name).setVisibility(View.GONE);
        TextView tvCancel = findViewById(R.id.tv_va_dialog_cancel);
        TextView tvQuit = findViewById(R.id.tv_va_dialog_ok);
        // A null or empty text keeps the layout's own button label.
        if (!TextUtils.isEmpty(strQuit)) {
            tvQuit.setText(strQuit);
        }
        if (!TextUtils.isEmpty(strCancel)) {
            tvCancel.setText(strCancel);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancel();
                dismiss();
            }
        });
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onQuit();
                dismiss();
            }
        });
        // Dialog runs onCreate once, on the first show, so later shows of the same instance don't
        // call this again.
        callback.show();
    }

    public void setDialogTitle(String title) {
        strTitle = title;
    }

    public void setStrQuit(String quit) {
        strQuit = quit;
    }

    public void setStrCancel(String cancel) {
        strCancel = cancel;
    }
}
