package com.solmevik.lorrovio.model;

import java.util.List;

/**
 * A comment on a study plan's dynamic: its text or voice (comment_type 1, the content then being the
 * audio's address and comment_content_long its seconds), pictures, the comment it answers, its
 * author (a CMS user when is_from_cms is 1), likes and state, and the list row's expand state.
 */
public class ItemComment {
    public int id;
    public int comment_type;
    public String comment_content;
    public Integer comment_content_long;
    public List<String> comment_img_list;
    public String comment_time;
    public int like_num;
    /** 1 stopped. */
    public int comment_status;
    /** "1" pinned to the top. */
    public String is_top;
    public boolean is_like;
    /** 1 written by the current user. */
    public int is_comment_user;
    public int is_from_cms;
    public boolean is_studyplan_start_user;
    public CommentUserBean comment_user;
    public CommentUserBean from_cms_user_name;
    public CommentToInfo comment_to_info;

    /** Row state of the list: measured, collapsible, expanded. */
    public boolean measureEnd;
    public boolean isShowExpand;
    public boolean expandState;

    public String is_top() {
        return is_top;
    }

    public boolean is_like() {
        return is_like;
    }

    public int is_comment_user() {
        return is_comment_user;
    }

    public int is_from_cms() {
        return is_from_cms;
    }

    public boolean is_studyplan_start_user() {
        return is_studyplan_start_user;
    }

    public static class CommentUserBean {
        public int id;
        public String name;
        public String avatar;
        public String avatar_identity;
    }

    /** The comment that this one answers. A comment_type starting with "1" is a voice. */
    public static class CommentToInfo {
        public String name;
        public String comment_type;
        public String comment_content;
        public Integer comment_content_long;
        public List<String> comment_img_list;
    }
}
