package res;

/** The data binding variable ids of the study project's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int joinState = 1;
}
