package app.resources3;

/** The data binding variable ids of the course module's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int detail = 1;
}
