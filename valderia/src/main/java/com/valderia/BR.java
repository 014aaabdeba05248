package com.valderia;

/**
 * The data binding field ids of the app: only _all, since no layout declares variables.
 */
public class BR {
    public static final int _all = 0;
}
