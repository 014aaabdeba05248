package com.valderia.util;

/**
 * The pages a link into the app ("moocnd://<page>?...", "course://...") can open, and the code of
 * each: the hash of its name, as HomeActivity compares them.
 */
public class SchemasBlockList {
    public static final String HREF_DEFAULT = "default";
    public static final String HREF_RECOMMEND = "recommend";
    public static final String HREF_STUDY_ROOM = "studyroom";
    public static final String HREF_RESOURCE = "resource";
    public static final String HREF_MY = "my";
    public static final String HREF_COURSE = "course";
    /** A web page's form handed to the app to fill in. */
    public static final String HREF_SUBMIT = "submit";

    public static final int TYPE_DEFAULT = HREF_DEFAULT.hashCode();
    public static final int TYPE_RECOMMEND = HREF_RECOMMEND.hashCode();
    public static final int TYPE_STUDY_ROOM = HREF_STUDY_ROOM.hashCode();
    public static final int TYPE_RESOURCE = HREF_RESOURCE.hashCode();
    public static final int TYPE_MY = HREF_MY.hashCode();
    public static final int TYPE_COURSE = HREF_COURSE.hashCode();
    /** The hash of HREF_SUBMIT, written out so that a switch can name it. */
    public static final int TYPE_SUBMIT = 0xcadc4018;

    /** Whether a web view hands a link of this schema to the app instead of loading it. */
    public static boolean isBlockSchemas(String schema) {
        return !("http".equals(schema) || "https".equals(schema));
    }
}
