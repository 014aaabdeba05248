/*
 * Serializable answer for a comment thread: the activity commented on, a like status, a set time,
 * its study plan id and the comments. Each ItemComment holds a comment's short and long text,
 * time, type, status, author, and the comment it replies to (CommentToInfoBean). It also holds a
 * like count and flag, plus playState and state. Those, like comment_status, have setters and can
 * be changed after parsing.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentDataBean implements Serializable {
    private com.peldavan.net.bean.StudyDynamic activity;
    private int comment_like_status;
    /**
     * Starts as an empty list, so a bean built with new returns an empty list rather than null
     * until setComments replaces it.
     */
    private java.util.ArrayList<com.peldavan.net.bean.CommentDataBean.ItemComment> comments = new java.util.ArrayList<>();
    private long set_time;
    private String study_plan_id;
    public com.peldavan.net.bean.StudyDynamic getActivity() {
        return activity;
    }
    public int getComment_like_status() {
        return comment_like_status;
    }
    /**
     * Returns the held ArrayList itself, so callers that add or remove items change this bean's
     * comments.
     */
    public java.util.List<com.peldavan.net.bean.CommentDataBean.ItemComment> getComments() {
        return comments;
    }
    public long getSet_time() {
        return set_time;
    }
    public String getStudy_plan_id() {
        return study_plan_id;
    }
    public void setActivity(com.peldavan.net.bean.StudyDynamic activity) {
        this.activity = activity;
    }
    /**
     * Replaces the list object outright; a list taken earlier from getComments no longer reflects
     * the bean.
     */
    public void setComments(java.util.ArrayList<com.peldavan.net.bean.CommentDataBean.ItemComment> comments) {
        this.comments = comments;
    }
    public static class ItemComment implements Serializable {
        /**
         * The author of a comment: id, name and avatar.
         */
        public static class CommentUserBean implements Serializable {
            private int id;
            private String name;
            private String avatar;
            public int getId() {
                return id;
            }
            public String getName() {
                return name;
            }
            public String getAvatar() {
                return avatar;
            }
        }
        private boolean _like;
        private String comment_content;
        private String comment_content_long;
        private int comment_status;
        private String comment_time;
        private com.peldavan.net.bean.CommentDataBean.CommentToInfoBean comment_to_info;
        private int comment_type;
        private CommentUserBean comment_user;
        /**
         * Despite its name, this is a full CommentUserBean, the same type as comment_user.
         */
        private CommentUserBean from_cms_user_name;
        private int id;
        private int is_comment_user;
        /**
         * is_comment_user and is_from_cms are ints, not booleans, and are returned as they arrive.
         */
        private int is_from_cms;
        private boolean is_like;
        private boolean is_studyplan_start_user;
        /**
         * is_top is a string, while the other flags here are ints or booleans.
         */
        private String is_top;
        private int like_num;
        private int playState;
        private boolean state;
        public String getComment_content() {
            return comment_content;
        }
        public String getComment_content_long() {
            return comment_content_long;
        }
        public int getComment_status() {
            return comment_status;
        }
        public String getComment_time() {
            return comment_time;
        }
        public com.peldavan.net.bean.CommentDataBean.CommentToInfoBean getComment_to_info() {
            return comment_to_info;
        }
        public int getComment_type() {
            return comment_type;
        }
        public CommentUserBean getComment_user() {
            return comment_user;
        }
        public CommentUserBean getFrom_cms_user_name() {
            return from_cms_user_name;
        }
        public int getId() {
            return id;
        }
        public int getIs_comment_user() {
            return is_comment_user;
        }
        public int getIs_from_cms() {
            return is_from_cms;
        }
        public String getIs_top() {
            return is_top;
        }
        public int getLike_num() {
            return like_num;
        }
        public int getPlayState() {
            return playState;
        }
        public boolean isIs_studyplan_start_user() {
            return is_studyplan_start_user;
        }
        public boolean isState() {
            return state;
        }
        /**
         * Getter for is_like under a name without the "is" prefix; the other boolean getters use
         * isIs_ or isState.
         */
        public boolean is_like() {
            return is_like;
        }
        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }
        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }
        /**
         * Sets the count without touching is_like, so only callers keep the two in step.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }
        public void setPlayState(int playState) {
            this.playState = playState;
        }
        public void setState(boolean state) {
            this.state = state;
        }
    }
    /**
     * The comment being replied to: its text and its author's name.
     */
    public static class CommentToInfoBean implements Serializable {
        private String comment_content;
        private String name;
        public String getComment_content() {
            return comment_content;
        }
        public String getName() {
            return name;
        }
    }
}
