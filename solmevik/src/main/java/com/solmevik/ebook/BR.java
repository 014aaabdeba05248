package com.solmevik.ebook;

/** The data binding variable ids of the e-book module's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int book = 1;
}
