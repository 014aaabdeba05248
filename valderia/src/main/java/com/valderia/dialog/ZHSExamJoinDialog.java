/*
 * Shows a confirm/cancel dialog whose default title is a fixed sentence with one part restyled,
 * and reports clicks and its own display to an optional InfoCallback. The callback comes from the
 * three-argument constructor or from setOnInfoCallback. onCreate builds the views and listeners,
 * and show() then applies any title or button text set beforehand and calls the callback's show()
 * hook. Each button calls its callback method, then dismisses the dialog.
 */
package com.valderia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;

public class ZHSExamJoinDialog extends Dialog {
    private Context mContext;
    private TextView tvTitle;
    private Button btnConfirm;
    private String strTitle;
    private String strConfirm;
    private String strCancel;
    private Button btnCancel;
    private InfoCallback callback;

    public ZHSExamJoinDialog(Context context, int themeId) {
        super(context, themeId);
        this.mContext = context;
    }

    public interface InfoCallback {

        void onComplete();

        void show();

        void onCancel();
    }

    public ZHSExamJoinDialog(Context context, int themeId, InfoCallback callback) {
        super(context, themeId);
        this.mContext = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_zhs_exam_join);
        this.tvTitle = findViewById(R.id.layout_dialog_confirm_title);
        this.btnConfirm = findViewById(R.id.layout_dialog_confirm_confirm);
        this.btnCancel = findViewById(R.id.layout_dialog_confirm_cancel);
        SpannableString title = new SpannableString("您有 1 次考试机会，开始后将进入倒计时，退出考试页面计时不会暂停，请确认是否参加考试？");
        // Spans are end-exclusive, so 3 to 5 covers characters 3 and 4: the digit 1 and the space
        // after it, which are drawn red and at the size Utils.dip2px returns for 17.
        title.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.qmui_config_color_red)), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 17)), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(title);
        initListener();
    }

    public void setOnInfoCallback(ZHSExamJoinDialog.InfoCallback callback) {
        this.callback = callback;
    }

    public void initListener() {
        this.btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback != null) {
                    callback.onComplete();
                }
                dismiss();
            }
        });
        this.btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Custom texts are applied after super.show() because the views are bound in onCreate,
        // which the first show triggers.
        super.show();
        // A non-empty strTitle replaces the styled sentence with plain text, so the red, enlarged
        // part is lost.
        if (!TextUtils.isEmpty(strTitle)) {
            tvTitle.setText(strTitle);
        }
        if (!TextUtils.isEmpty(strConfirm)) {
            btnConfirm.setText(strConfirm);
        }
        if (!TextUtils.isEmpty(strCancel)) {
            btnCancel.setText(strCancel);
        }
        // The hook runs after display, so the callback sees the dialog already shown.
        if (callback != null) {
            callback.show();
        }
    }

    public void setBtnCancelText(String cancel) {
        this.strCancel = cancel;
    }

    public void setDialogTitle(String title) {
        this.strTitle = title;
    }

    public void setDialogConfirm(String title) {
        this.strConfirm = title;
    }
}
