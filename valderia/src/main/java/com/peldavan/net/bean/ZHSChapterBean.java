/*
 * Describes a course outline as a tree of nested Serializable classes. The top object's data holds
 * a ChapterBean, whose chapterList holds DataBean chapters. Each chapter has LessonInfoBean
 * lessons, and a lesson may hold LessonVideoInfoBean entries. Every class has getters only, so
 * nothing here builds or changes the tree. Readers walk it from the top down, and any list may be
 * null if nothing assigned it.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZHSChapterBean implements Serializable {
    private com.peldavan.net.bean.ZHSChapterBean.ChapterBean data;
    public com.peldavan.net.bean.ZHSChapterBean.ChapterBean getData() {
        return data;
    }
    /**
     * Besides the chapters, this holds token, ts and cert_status as Strings and videoNum as an
     * int. ts stays as text and is not turned into a number here.
     */
    public static class ChapterBean implements Serializable {
        private String cert_status;
        private java.util.List<com.peldavan.net.bean.ZHSChapterBean.DataBean> chapterList;
        private String token;
        private String ts;
        private int videoNum;
        public String getCert_status() {
            return cert_status;
        }
        public java.util.List<com.peldavan.net.bean.ZHSChapterBean.DataBean> getChapterList() {
            return chapterList;
        }
        public String getToken() {
            return token;
        }
        public String getTs() {
            return ts;
        }
        public int getVideoNum() {
            return videoNum;
        }
    }
    /**
     * A chapter: its lessons, each with its video or its list of videos.
     */
    public static class DataBean implements Serializable {
        private int chapterId;
        private String name;
        private java.util.List<LessonInfoBean> lessonInfo;
        public int getChapterId() {
            return chapterId;
        }
        public String getName() {
            return name;
        }
        public java.util.List<LessonInfoBean> getLessonInfo() {
            return lessonInfo;
        }
        /**
         * A lesson has its own videoId, videoUrl and videoLength next to lessonVideoInfo, so code
         * that reads it must handle the case where either the single video or the list is empty or
         * null.
         */
        public static class LessonInfoBean implements Serializable {
            private int lessonId;
            private String name;
            private String videoId;
            private String videoUrl;
            /**
             * videoLength is a long here and in LessonVideoInfoBean, so the two lengths can be
             * compared or summed without conversion.
             */
            private long videoLength;
            private java.util.List<LessonVideoInfoBean> lessonVideoInfo;
            public int getLessonId() {
                return lessonId;
            }
            public String getName() {
                return name;
            }
            public String getVideoId() {
                return videoId;
            }
            public String getVideoUrl() {
                return videoUrl;
            }
            public long getVideoLength() {
                return videoLength;
            }
            public java.util.List<LessonVideoInfoBean> getLessonVideoInfo() {
                return lessonVideoInfo;
            }
            public static class LessonVideoInfoBean implements Serializable {
                /**
                 * lessonVideoId is a long while LessonInfoBean.lessonId is an int, so the two ids
                 * do not share a type.
                 */
                private long lessonVideoId;
                private String name;
                private String videoId;
                private String videoUrl;
                private long videoLength;
                public long getLessonVideoId() {
                    return lessonVideoId;
                }
                public String getName() {
                    return name;
                }
                public String getVideoId() {
                    return videoId;
                }
                public String getVideoUrl() {
                    return videoUrl;
                }
                public long getVideoLength() {
                    return videoLength;
                }
            }
        }
    }
}
