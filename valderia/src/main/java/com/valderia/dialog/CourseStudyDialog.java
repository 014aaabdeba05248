/*
 * Builds the dialog from the shared Switch and OK-button layout, starting the switch from isCheck.
 * OK reports the switch's current state, and a cancel reports onCancel.
 */
package com.valderia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.valderia.R;

/**
 * Description: 加入课程时的开课提醒dialog（一个开关，一个确定按钮）
 */
public class CourseStudyDialog extends Dialog {

    /**
     * Starts true, so the reminder switch is on unless setSwitch(false) is called.
     */
    private boolean isCheck = true;
    private Switch swNotice;
    private InfoCallback callback;

    public interface InfoCallback {

        void onError(String str);

        void onComplete(boolean isCheck);

        void onCancel();
    }

    public CourseStudyDialog(Context context, int themeResId, InfoCallback callback) {
        super(context, themeResId);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_va_course_study_dialog);
        swNotice = findViewById(R.id.sw_va_course_notice);
        // Applies a value that setSwitch stored before the view existed.
        swNotice.setChecked(isCheck);
        findViewById(R.id.tv_va_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the switch as the user left it, which may differ from isCheck; the
                // dialog stays open and is not dismissed here.
                callback.onComplete(swNotice.isChecked());
            }
        });
        // Fires when the dialog is cancelled, for example by the back key, but not when OK is
        // pressed.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                callback.onCancel();
            }
        });
    }

    public void setSwitch(boolean isCheck) {
        this.isCheck = isCheck;
        // Before onCreate the switch is null, so the value is only stored for onCreate to apply.
        if (swNotice != null) {
            swNotice.setChecked(isCheck);
        }
    }
}
