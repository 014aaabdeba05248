/*
 * Holds fixed string keys as shared constants, so code that reads or writes push data uses one
 * spelling for each field name.
 */
package com.valderia.push;

public class MyPushKey {
    public static final String CODE_KEY="code";
    public static final String TITLE_KEY="title";
    public static final String LINK_KEY="link";

    public static final String START_PAGE_KEY="startpage";
    public static final String DATA_KEY="data";

    public static final String TYPE_KEY="type";
    public static final String ID_KEY="id";
    public static final String BIG_IMAGE_KEY="bigimage";



}
