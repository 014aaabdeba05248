/*
 * Shows a titled text field with cancel and confirm buttons, and hands the trimmed text to the
 * callback on confirm. The button labels are applied in onCreate, so setStrLeft and setStrRight
 * only count before the first show. The title and starting text are applied in show, so they count
 * on every show. Both buttons close the dialog before telling the callback, and a null callback is
 * skipped.
 */
package com.valderia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valderia.R;

/**
 * Asks for one line of text (a folder name, a note): the callback gets the text on confirm.
 */
public class InputDialog extends Dialog {
    private final InputDialogCallback callback;
    private String title;
    private String currentName;
    private String strLeft;
    private String strRight;
    private TextView tvTitle;
    private EditText etInput;

    public interface InputDialogCallback {
        void onComplete(String text);

        void onCancel();
    }

    public InputDialog(Context context, int themeResId, InputDialogCallback callback) {
        super(context, themeResId);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_input_dialog);
        tvTitle = findViewById(R.id.input_dialog_title);
        etInput = findViewById(R.id.input_dialog_text);
        TextView tvCancel = findViewById(R.id.input_dialog_cancel);
        TextView tvOk = findViewById(R.id.input_dialog_ok);
        if (!TextUtils.isEmpty(strLeft)) {
            tvCancel.setText(strLeft);
        }
        if (!TextUtils.isEmpty(strRight)) {
            tvOk.setText(strRight);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    // The text is trimmed: "  Notes " arrives as "Notes", and a blank field
                    // arrives as an empty string.
                    callback.onComplete(etInput.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void show() {
        // super.show must come first, since the first show runs onCreate, which finds tvTitle and
        // etInput; before that they are null.
        super.show();
        tvTitle.setText(title);
        // A null name leaves the field as it was, and a given name puts the cursor after its last
        // character.
        if (currentName != null) {
            etInput.setText(currentName);
            etInput.setSelection(currentName.length());
        }
    }

    /**
     * This overloads Dialog's setTitle. A String argument picks this method, which only stores the
     * text for the layout's own title view, just as setDialogTitle does.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    /** The text the field starts with (the name being changed). */
    public void setStrCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public void setStrLeft(String strLeft) {
        this.strLeft = strLeft;
    }

    public void setStrRight(String strRight) {
        this.strRight = strRight;
    }
}
