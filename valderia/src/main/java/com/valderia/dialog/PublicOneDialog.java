/*
 * Shows a message with a single button, with the text stored by setters and applied in show()
 * after super.show() has created the views. The button click passes to the optional InfoCallback
 * and then dismisses, and callback.show() runs once the views are filled.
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
 * Description: 通用dialog(包涵一个按钮)
 */
public class PublicOneDialog extends Dialog {

    private Context mContext;
    private TextView tvMsg;
    private String strMsg;

    private TextView tvButtonOne;
    private String strButton;

    private InfoCallback callback;

    public interface InfoCallback {

        void onButtonClick();

        void show();
    }

    public PublicOneDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Without this constructor the callback stays null and the button only dismisses.
     */
    public PublicOneDialog(Context context, int themeResId, InfoCallback callback) {
        super(context, themeResId);
        mContext = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_public_one_dialog);
        tvMsg = findViewById(R.id.tvMsg);
        // The layout's tvButton view is held as tvButtonOne.
        tvButtonOne = findViewById(R.id.tvButton);
        initListener();
    }

    public void initListener() {
        tvButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onButtonClick();
                }
                PublicOneDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // A null or empty message keeps the text already in tvMsg.
        if (!TextUtils.isEmpty(strMsg)) {
            tvMsg.setText(strMsg);
        }

        // With no label the only button is removed, so the dialog then offers nothing to click.
        if (!TextUtils.isEmpty(strButton)) {
            tvButtonOne.setVisibility(View.VISIBLE);
            tvButtonOne.setText(strButton);
        } else {
            tvButtonOne.setVisibility(View.GONE);
        }

        if (callback != null) {
            callback.show();
        }
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    public void setStrButton(String strButton) {
        this.strButton = strButton;
    }
}
