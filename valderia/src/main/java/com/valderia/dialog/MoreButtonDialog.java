/*
 * The left button calls onLeft and then onCancel, and the right button calls onRight and then
 * onQuit, so a callback can handle either pair. The minimize button reaches only an
 * InfoMoreCallback. A system cancel, such as the back key, calls onCancel alone. The views are
 * found in onCreate, but show applies every text and colour after super.show on each call, so the
 * setters may change a dialog that is shown again.
 */
package com.valderia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;

/**
 * A question with up to three buttons: left (or cancel), right (or quit) and, when it has a text,
 * minimize. Each button tells the callback and closes the dialog.
 */
public class MoreButtonDialog extends Dialog {
    private final InfoCallback callback;
    private String dialogTitle;
    /**
     * When set, this takes the place of dialogTitle in the title view.
     */
    private CharSequence strSpan;
    private String strLeft;
    private String strRight;
    private String strMinimize;
    private TextView tvTitle;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvMinimize;
    /**
     * Integer rather than int, so that null means the layout's own colour is kept.
     */
    private Integer colorLeft;
    private Integer colorRight;

    /** The buttons' callbacks; each screen overrides those of the buttons it shows. */
    public abstract static class InfoCallback {
        public void onLeft() {
        }

        public void onRight() {
        }

        public void onCancel() {
        }

        public void onQuit() {
        }

        /** Called each time the dialog is shown. */
        public void show() {
        }
    }

    /** A callback that also handles the minimize button. */
    public abstract static class InfoMoreCallback extends InfoCallback {
        public abstract void onMinimize();
    }

    public MoreButtonDialog(Context context, int themeResId, InfoCallback callback) {
        super(context, themeResId);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more_button_dialog);
        tvTitle = findViewById(R.id.more_dialog_title);
        tvLeft = findViewById(R.id.more_dialog_left);
        tvRight = findViewById(R.id.more_dialog_right);
        tvMinimize = findViewById(R.id.more_dialog_minimize);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dismiss does not fire the cancel listener below, so onCancel runs once for
                // this button, from the explicit call.
                dismiss();
                if (callback != null) {
                    callback.onLeft();
                    callback.onCancel();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onRight();
                    callback.onQuit();
                }
            }
        });
        tvMinimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // instanceof is false for null, so no separate null check is needed.
                if (callback instanceof InfoMoreCallback) {
                    ((InfoMoreCallback) callback).onMinimize();
                }
            }
        });
        // This runs only when the dialog is cancelled, for example by the back key, and not on
        // dismiss. Only onCancel is called here, so onLeft doesn't run.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public void show() {
        // The first show runs onCreate, which finds the views, so it must come before they are
        // used.
        super.show();
        tvTitle.setText(strSpan != null ? strSpan : dialogTitle);
        if (!TextUtils.isEmpty(strLeft)) {
            tvLeft.setText(strLeft);
        }
        if (!TextUtils.isEmpty(strRight)) {
            tvRight.setText(strRight);
        }
        if (colorLeft != null) {
            tvLeft.setTextColor(colorLeft);
        }
        if (colorRight != null) {
            tvRight.setTextColor(colorRight);
        }
        // The minimize button shows only with a non-empty text. Its text is still set when it is
        // hidden.
        tvMinimize.setVisibility(TextUtils.isEmpty(strMinimize) ? View.GONE : View.VISIBLE);
        tvMinimize.setText(strMinimize);
        if (callback != null) {
            callback.show();
        }
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    /** A styled title, shown instead of the plain one. */
    public void setStrSpan(SpannableString strSpan) {
        this.strSpan = strSpan;
    }

    public void setStrLeft(String strLeft) {
        this.strLeft = strLeft;
    }

    /**
     * setStrCancel writes the same field as setStrLeft, so whichever runs last wins. setStrQuit
     * and setStrRight do the same.
     */
    public void setStrCancel(String strCancel) {
        this.strLeft = strCancel;
    }

    public void setStrRight(String strRight) {
        this.strRight = strRight;
    }

    public void setStrQuit(String strQuit) {
        this.strRight = strQuit;
    }

    public void setColorLeft(int color) {
        this.colorLeft = color;
    }

    public void setColorRight(int color) {
        this.colorRight = color;
    }

    public void setStrMinimize(String strMinimize) {
        this.strMinimize = strMinimize;
    }
}
