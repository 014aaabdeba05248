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

    public static final int TYPE_DEFAULT = HREF_DEFAULT.hashCode();
    public static final int TYPE_RECOMMEND = HREF_RECOMMEND.hashCode();
    public static final int TYPE_STUDY_ROOM = HREF_STUDY_ROOM.hashCode();
    public static final int TYPE_RESOURCE = HREF_RESOURCE.hashCode();
    public static final int TYPE_MY = HREF_MY.hashCode();
    public static final int TYPE_COURSE = HREF_COURSE.hashCode();
}
