package app.resources;

import com.solmevik.R;

/** The styles that the app.* screens and dialogs name. */
public final class StyleRes {
    private StyleRes() {}

    public static int DefaultDialogStyle = R.style.DefaultDialogStyle;
}
