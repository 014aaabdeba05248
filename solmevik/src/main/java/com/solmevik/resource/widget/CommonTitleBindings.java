package com.solmevik.resource.widget;

/** The data binding adapter of {@link CommonTitleLayout}: the title bar of a resource's page. */
public class CommonTitleBindings {

    /**
     * Shows the resource's title in the middle of the bar. The id and type (2 a course, 5 an
     * e-book) name the resource; nothing the bar shows reads them.
     */
    public static void bind(CommonTitleLayout layout, String id, int type, String title) {
        layout.setMiddle_text(title);
    }
}
