/*
 * Shows a dialog with a title, an HTML message and up to two buttons, whose texts the setters
 * store and show() copies onto the views. onCreate inflates the layout and binds the views, and
 * each button reports to the optional callback, if set, before dismissing. Texts must be set
 * before show(), which reads them once per call.
 */
package com.valderia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;

public class WifiSettingDialog extends Dialog {

    private TextView tvCancel;

    private TextView tvMessage;

    private TextView tvOk;

    private TextView tvTitle;

    private String strMessage;
    private String strCancel;
    private String strOk;
    private String strTitle;
    private Context mContext;
    private AlertDialog.InfoCallback callback;

    public WifiSettingDialog(Context context, int themeId) {
        super(context, themeId);
        this.mContext = context;
    }

    public void setCallback(AlertDialog.InfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wifi_setting_dialog);
        this.tvTitle = findViewById(R.id.layout_title_pop);
        this.tvMessage = findViewById(R.id.layout_message_pop);
        this.tvCancel = findViewById(R.id.layout_cancel_pop);
        this.tvOk = findViewById(R.id.layout_to_pop);
        initListener();
    }

    public void initListener() {

        this.tvCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();

            }
        });

        this.tvOk.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (callback != null) {
                    callback.onComplete();
                }
                dismiss();

            }
        });
    }


    @Override
    public void show() {
        // super.show() goes first because it runs onCreate on the first call; before that the
        // views are null and the setText calls below would fail.
        super.show();
        // An empty title leaves the title view as the layout set it; only a non-empty one forces
        // it visible.
        if (!TextUtils.isEmpty(strTitle)) {
            tvTitle.setText(strTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(strMessage)) {
            // The message is parsed as HTML, so markup such as <b>text</b> renders bold.
            tvMessage.setText(Html.fromHtml(strMessage));
        }
        // A button with no label is hidden, so setting only strOk yields a dialog with a single
        // button.
        if (!TextUtils.isEmpty(strCancel)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(strCancel);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(strOk)) {
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText(strOk);
        } else {
            tvOk.setVisibility(View.GONE);
        }
    }


    /**
     * tvTitle is bound in onCreate, so this needs a prior show(); a later show() with a non-empty
     * title makes the title visible again regardless of the value set here.
     */
    public void setTitleVisiable(int visible) {
        tvTitle.setVisibility(visible);
    }

    public void setStrOk(String strOk) {
        this.strOk = strOk;
    }


    public void setStrCancel(String strCancel) {
        this.strCancel = strCancel;
    }


    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }


    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }

}
