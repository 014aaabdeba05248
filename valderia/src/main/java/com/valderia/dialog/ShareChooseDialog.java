/*
 * Four check boxes let the user pick what to share. The confirm button reads their states in a
 * fixed order, closes the dialog and hands the array to the callback. The callback can be set at
 * any time before the tap, and without one the tap only closes the dialog.
 */
package com.valderia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.valderia.R;

/**
 * Description: 学习数据分享内容选择dialog：今日学分、总学分、排名、勋章四项，按顺序传给回调
 */
public class ShareChooseDialog extends Dialog {

    private InfoCallback callback;

    public interface InfoCallback {

        void toShare(boolean[] isChecks);
    }

    public ShareChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnInfoCallback(InfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_va_share_choose_dialog);
        // The array order fixes the indexes the callback gets: 0 today's score, 1 total score, 2
        // rank, 3 medal.
        final CheckBox[] boxes = {findViewById(R.id.cb_va_today_score), findViewById(R.id.cb_va_total_score),
                findViewById(R.id.cb_va_rank), findViewById(R.id.cb_va_medal)};
        findViewById(R.id.tv_va_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The states are copied before dismiss, so the callback gets the choice as it was
                // when confirm was tapped.
                boolean[] isChecks = new boolean[boxes.length];
                for (int i = 0; i < boxes.length; i++) {
                    isChecks[i] = boxes[i].isChecked();
                }
                dismiss();
                if (callback != null) {
                    callback.toShare(isChecks);
                }
            }
        });
    }
}
