/*
 * Asks the user to confirm or cancel, showing a title, a message and two buttons whose texts are
 * stored by setters and applied in show(). The callback is attached through setCallback instead of
 * a constructor, and the click listeners read the field when clicked, so it can be set at any
 * point before a click. Each click notifies the callback, if one is set, and then dismisses.
 * Unlike the other dialogs here, show() does not notify the callback.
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
 * Description:狂暴题摇一摇dialog
 */
public class ShakeDialog extends Dialog {

    private Context mContext;

    private InfoCallback callback;

    /**
     * 标题标志文字
     */
    private String strTitle;
    private TextView tvTitle;
    /**
     * 标题消息文字
     */
    private String strMessage;
    private TextView tvMessage;
    /**
     * 取消按钮文字
     */
    private String strCancel;
    private TextView tvCancel;
    /**
     * 确定按钮文字
     */
    private String strOk;
    private TextView tvOk;

    public interface InfoCallback {

        void onComplete();

        void onCancel();
    }

    public ShakeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Can be called before or after show(); a null callback makes both buttons only dismiss.
     */
    public void setCallback(InfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shake_dialog);
        tvTitle = findViewById(R.id.layout_title_msg);
        tvMessage = findViewById(R.id.layout_message_msg);
        tvCancel = findViewById(R.id.layout_ignore_msg);
        tvOk = findViewById(R.id.layout_ok_msg);
        // Runs after the four views are found, because it attaches listeners to two of them.
        initListener();
    }

    public void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                ShakeDialog.this.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onComplete();
                }
                ShakeDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Null or empty title or message texts keep what the layout already shows.
        if (!TextUtils.isEmpty(strTitle)) {
            tvTitle.setText(strTitle);
        }
        if (!TextUtils.isEmpty(strMessage)) {
            tvMessage.setText(strMessage);
        }
        // Only the cancel button is removed when its text is empty; the OK button always stays
        // visible and only its text changes.
        if (!TextUtils.isEmpty(strCancel)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(strCancel);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(strOk)) {
            tvOk.setText(strOk);
        }
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }

    public void setStrCancel(String strCancel) {
        this.strCancel = strCancel;
    }

    public void setStrOk(String strOk) {
        this.strOk = strOk;
    }

}
