/*
 * The setters only store a dialog background, a left-button background and a message in fields.
 * onCreate applies them when it builds the views, so they must be called before the dialog is
 * first shown.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.solmevik.R;

/**
 * The battle screens' two-button dialog: a message, a left and a right button. Each button closes
 * the dialog and tells the listener which one was tapped.
 */
public class CommonDialog extends Dialog {

    public interface DialogListener {
        void onLeft();

        void onRight();
    }

    private final DialogListener listener;
    private int dialogBackground;
    private int leftButtonBackground;
    private String message;

    /**
     * themeResId is passed to Dialog. listener may be null; the buttons then only close the
     * dialog.
     */
    public CommonDialog(Context context, int themeResId, DialogListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_match_two_button_dialog);
        // 0 means no resource was set, so the layout's own backgrounds are kept.
        if (dialogBackground != 0) findViewById(R.id.layout_match_dialog).setBackgroundResource(dialogBackground);
        TextView left = findViewById(R.id.btn_left);
        if (leftButtonBackground != 0) left.setBackgroundResource(leftButtonBackground);
        ((TextView) findViewById(R.id.tv_match_message)).setText(message);
        left.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs.
            dismiss();
            if (listener != null) listener.onLeft();
        });
        findViewById(R.id.btn_right).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onRight();
        });
    }

    public void setDialogBackground(int resId) {
        dialogBackground = resId;
    }

    public void setLeftButtonBackground(int resId) {
        leftButtonBackground = resId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
