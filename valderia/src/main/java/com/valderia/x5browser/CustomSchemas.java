/*
 * Holds the names of the schemes that web pages can send to the app, one constant per scheme.
 */
package com.valderia.x5browser;

/**web页面接收的scheme
 */
public class CustomSchemas {
    public final static String LOGIN = "login";
    public final static String ATTEND_CLASS = "attendClass";
    public final static String COURSE_INTRO = "courseintro";
    public final static String FRAGMENT = "fragment";
    public final static String SHARE = "share";
}
