/*
 * Shows a titled message with an OK button and an optional cancel button. Callers set the texts
 * and callback through the setters and then call show. onCreate finds the views and wires each
 * button to report to the callback and then dismiss. show copies the stored texts into the views
 * every time it runs. The cancel button appears only when its text is non-empty, and OK keeps the
 * layout's own label unless an OK text is set.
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
 * A message from the server: title, message, an OK button and, when it has a text, a cancel button.
 */
public class AlertDialog extends Dialog {
    private InfoCallback callback;
    /**
     * The four texts are held here until show copies them into the views.
     */
    private String strTitle;
    private String strMessage;
    private String strCancel;
    private String strOk;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvOk;

    public interface InfoCallback {
        void onComplete();

        void onCancel();
    }

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCallback(InfoCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_alert_dialog);
        tvTitle = findViewById(R.id.alert_title);
        tvMessage = findViewById(R.id.alert_message);
        tvCancel = findViewById(R.id.alert_cancel);
        tvOk = findViewById(R.id.alert_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, either button still closes the dialog.
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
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
        // Dialog.show runs onCreate on the first show, so the views exist only after this call; a
        // setter called while the dialog is open takes effect on the next show.
        super.show();
        tvTitle.setText(strTitle);
        tvMessage.setText(strMessage);
        // A null or empty cancel text hides the button; for example, setStrCancel(null) leaves OK
        // as the only choice.
        tvCancel.setVisibility(TextUtils.isEmpty(strCancel) ? View.GONE : View.VISIBLE);
        tvCancel.setText(strCancel);
        // An empty OK text keeps whatever label the layout gives the button.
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
