package app.resource;

import res.BR;

/** The data binding variable ids of the my module's layouts (the app's BR ids under this module's name). */
public class BindingConstants {
    public static final int detail = BR.detail;
    public static final int schoolSource = BR.schoolSource;
    public static final int sourceText = BR.sourceText;
    public static final int text = BR.text;
    public static final int title = BR.title;
    public static final int userName = BR.userName;
}
