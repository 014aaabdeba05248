package res;

/** The data binding variable ids of the app's layouts (study project, my). */
public class BR {
    public static final int _all = 0;
    public static final int joinState = 1;
    public static final int book = 2;
    public static final int content = 3;
    public static final int detail = 4;
    public static final int schoolSource = 5;
    public static final int shareVisible = 6;
    public static final int sourceName = 7;
    public static final int sourceText = 8;
    public static final int text = 9;
    public static final int title = 10;
    public static final int userName = 11;
    public static final int voiceVisible = 12;
}
