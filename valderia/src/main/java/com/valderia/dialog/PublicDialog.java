/*
 * Shows a message with up to two buttons, all configured through setters before show() and written
 * into the views each time show() runs. Because show() calls super.show() first, which creates the
 * dialog and runs onCreate on the first call, the views exist before the stored texts, backgrounds
 * and colours reach them. Each button click passes to the optional InfoCallback and then dismisses
 * the dialog. Setters called while the dialog is showing take effect only on the next show().
 */
package com.valderia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;

/**
 * Description: 通用dialog（包涵文字，左右两个按钮）
 */
public class PublicDialog extends Dialog {

    private Context mContext;
    private TextView tvMsg;
    /**
     * When set, this wins over strMsg, because show() writes it into tvMsg after the plain
     * message.
     */
    private SpannableString strSpan;
    private String strMsg;

    private TextView tvLeft;
    private String strLeft;
    /**
     * A drawable resource id, where 0 means unset and show() falls back to the default left
     * background.
     */
    private int bgLeft;
    /**
     * A resolved colour value, not a resource id, because show() hands it straight to
     * setTextColor; 0 means unset, so a colour whose value is 0 cannot be chosen here.
     */
    private int tvLeftColor;

    private String strRight;
    private TextView tvRight;
    private int bgRight;
    private int tvRightColor;

    private InfoCallback callback;

    /**
     * show() is called at the end of every show() on the dialog, after the views have been filled
     * in.
     */
    public interface InfoCallback {

        void onLeft();

        void onRight();

        void show();
    }

    public PublicDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Without this constructor the callback stays null and both buttons only dismiss.
     */
    public PublicDialog(Context context, int themeResId, InfoCallback callback) {
        super(context, themeResId);
        mContext = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_public_dialog);
        tvMsg = findViewById(R.id.tvMsg);
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);
        // Must run after the findViewById calls, because the listeners are attached to the buttons
        // found there.
        initListener();
    }

    public void initListener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onLeft();
                }
                // The callback runs first, while the dialog is still showing.
                PublicDialog.this.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onRight();
                }
                PublicDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // A null or empty message leaves whatever text the layout or an earlier show() put in
        // tvMsg.
        if (!TextUtils.isEmpty(strMsg)) {
            tvMsg.setText(strMsg);
        }
        if (strSpan != null) {
            tvMsg.setText(strSpan);
        }

        // An empty label removes the button with GONE; for example, strLeft null and strRight "OK"
        // leaves only the right button.
        if (!TextUtils.isEmpty(strLeft)) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(strLeft);
        } else {
            tvLeft.setVisibility(View.GONE);
        }

        if (bgLeft != 0) {
            tvLeft.setBackgroundResource(bgLeft);
        } else {
            tvLeft.setBackgroundResource(R.mipmap.iv_dialog_left);
        }

        if (tvLeftColor != 0) {
            tvLeft.setTextColor(tvLeftColor);
        } else {
            tvLeft.setTextColor(mContext.getResources().getColor(R.color.color_F));
        }


        if (!TextUtils.isEmpty(strRight)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(strRight);
        } else {
            tvRight.setVisibility(View.GONE);
        }

        if (bgRight != 0) {
            tvRight.setBackgroundResource(bgRight);
        } else {
            tvRight.setBackgroundResource(R.mipmap.iv_dialog_right);
        }

        if (tvRightColor != 0) {
            tvRight.setTextColor(tvRightColor);
        } else {
            tvRight.setTextColor(mContext.getResources().getColor(R.color.color_787878));
        }

        if (callback != null) {
            callback.show();
        }
    }

    public void setStrMsg(String str) {
        strMsg = str;
    }

    public void setStrSpan(SpannableString strSpan) {
        this.strSpan = strSpan;
    }

    public void setStrLeft(String str) {
        strLeft = str;
    }

    public void setBgLeft(int res) {
        bgLeft = res;
    }

    public void setTvLeftColor(int res) {
        tvLeftColor = res;
    }

    public void setStrRight(String str) {
        strRight = str;
    }

    public void setBgRight(int res) {
        bgRight = res;
    }

    public void setTvRightColor(int res) {
        tvRightColor = res;
    }
}
