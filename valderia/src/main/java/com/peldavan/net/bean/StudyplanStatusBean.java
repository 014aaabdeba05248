/*
 * Models a study plan's status and its list of resources, each built from JSON text by Gson
 * through the static objectFromData factories. Gson fills fields directly by reflection, matching
 * each JSON key to a field name spelled the same, so the snake_case names are the wire format and
 * the setters are not called during parsing. The plan holds its time window, scores and check-in
 * flags, and resource_list carries one ResourceListBean per resource, which in turn nests audio,
 * album, track and earlier-resource objects. Only the two check-in time getters transform data;
 * every other accessor returns or stores its field unchanged.
 */
package com.peldavan.net.bean;

import com.google.gson.Gson;

import java.util.List;

public class StudyplanStatusBean {

    /**
     * The plan and join times are returned exactly as delivered; unlike the check-in getters
     * further down, no seconds-to-milliseconds scaling is applied.
     */
    private long plan_starttime;
    private long plan_endtime;
    private long join_end_time;
    private long join_start_time;
    /**
     * Integer flags and counts default to 0 when their key is absent from the JSON, which cannot
     * be told apart from an explicit 0.
     */
    private int plan_user_do;
    private String plan_name;
    private String plan_img;
    private int plan_resource_num;
    /**
     * Scores are plain ints, and no relation between need_score and total_score is enforced here.
     */
    private int need_score;
    private int total_score;
    private int study_plan_id;
    private int num_activity_limit;
    /**
     * Gson builds this list in JSON array order; it is null when the key is missing and empty for
     * an empty array.
     */
    private List<ResourceListBean> resource_list;
    private int need_score_status;//0 未签到 1已签到
    private int is_review_checkin;//回顾资源是否需要签到 0不需要 1需要
    private long set_resource_end_time;
    /**
     * Independent of the field with the same name inside each ResourceListBean; setting one does
     * not update the other.
     */
    private String before_resource_check_status;

    /**
     * Parses a whole plan from JSON; null or empty text yields null, and malformed JSON makes Gson
     * throw JsonSyntaxException. A new Gson instance is created on every call.
     */
    public static StudyplanStatusBean objectFromData(String str) {

        return new Gson().fromJson(str, StudyplanStatusBean.class);
    }

    public int getPlan_resource_num() {
        return plan_resource_num;
    }

    public void setPlan_resource_num(int plan_resource_num) {
        this.plan_resource_num = plan_resource_num;
    }

    public int getNeed_score() {
        return need_score;
    }

    public void setNeed_score(int need_score) {
        this.need_score = need_score;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getStudy_plan_id() {
        return study_plan_id;
    }

    public void setStudy_plan_id(int study_plan_id) {
        this.study_plan_id = study_plan_id;
    }

    public int getNum_activity_limit() {
        return num_activity_limit;
    }

    public void setNum_activity_limit(int num_activity_limit) {
        this.num_activity_limit = num_activity_limit;
    }

    public List<ResourceListBean> getResource_list() {
        return resource_list;
    }

    public void setResource_list(List<ResourceListBean> resource_list) {
        this.resource_list = resource_list;
    }

    public long getPlan_starttime() {
        return plan_starttime;
    }

    public void setPlan_starttime(long plan_starttime) {
        this.plan_starttime = plan_starttime;
    }

    public long getPlan_endtime() {
        return plan_endtime;
    }

    public void setPlan_endtime(long plan_endtime) {
        this.plan_endtime = plan_endtime;
    }

    public long getJoin_end_time() {
        return join_end_time;
    }

    public void setJoin_end_time(long join_end_time) {
        this.join_end_time = join_end_time;
    }

    public long getJoin_start_time() {
        return join_start_time;
    }

    public void setJoin_start_time(long join_start_time) {
        this.join_start_time = join_start_time;
    }

    /**
     * Overload taking an int: the value widens to long and is stored the same way, so an int
     * argument picks this method and a long argument picks the one above.
     */
    public void setJoin_start_time(int join_start_time) {
        this.join_start_time = join_start_time;
    }

    public int getPlan_user_do() {
        return plan_user_do;
    }

    public void setPlan_user_do(int plan_user_do) {
        this.plan_user_do = plan_user_do;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getPlan_img() {
        return plan_img;
    }

    public void setPlan_img(String plan_img) {
        this.plan_img = plan_img;
    }

    /**
     * Plan-level status; each resource keeps its own need_score_status, and the two are read
     * separately.
     */
    public int getNeed_score_status() {
        return need_score_status;
    }

    public void setNeed_score_status(int need_score_status) {
        this.need_score_status = need_score_status;
    }

    public int getIs_review_checkin() {
        return is_review_checkin;
    }

    public void setIs_review_checkin(int is_review_checkin) {
        this.is_review_checkin = is_review_checkin;
    }

    /**
     * Returned unscaled, like the plan times.
     */
    public long getSet_resource_end_time() {
        return set_resource_end_time;
    }

    public void setSet_resource_end_time(long set_resource_end_time) {
        this.set_resource_end_time = set_resource_end_time;
    }

    public String getBefore_resource_check_status() {
        return before_resource_check_status;
    }

    public void setBefore_resource_check_status(String before_resource_check_status) {
        this.before_resource_check_status = before_resource_check_status;
    }

    /**
     * One resource entry in resource_list; Gson fills it from each array element, and
     * objectFromData below parses a single entry on its own.
     */
    public static class ResourceListBean {

        private boolean enrolled;
        /**
         * The resource id and study_plan are ints parsed directly; study_plan is not checked
         * against the enclosing plan's study_plan_id.
         */
        private int id;
        private int study_plan;
        private String show_type;
        private int source_type;
        private String source_title;
        private String source_subtitle;
        private String source_textsummary;
        private String source_introduction;
        private String source_recommend_reason;
        /**
         * Nested objects are built by Gson when their key holds a JSON object, and they stay null
         * when the key is missing or null.
         */
        private MusicBean audio_data;
        private AlbumDataBean album_data;
        private TrackDataBean track_data;
        /**
         * The update time is numeric while source_starttime is kept as raw text; neither is
         * converted here.
         */
        private long source_update_time;
        private String source_starttime;
        private String source_imgs;
        /**
         * Gson matches this field to a JSON key spelled exactly the same, so renaming it would
         * silently leave it false after parsing; its getter is isIs_re_chick.
         */
        private boolean is_re_chick;
        private String source_origin;
        private int source_order;
        /**
         * Order, status and selection values are raw ints with no range checks, and source_order
         * is not used to sort resource_list here.
         */
        private int source_status;
        private int source_select;
        private String source_select_id;
        private String source_other_id;
        private int source_select_type;
        private String source_select_content;
        private boolean is_check_in;
        /**
         * Both check-in fields keep the raw value in seconds as parsed; only their getters scale
         * it.
         */
        private long checkin_start_time;
        private long checkin_end_time;
        private int has_checkin_activity;
        private int checkin_activity_status;
        /**
         * A per-resource copy of the score and sign-in fields, separate from the plan's own
         * need_score and need_score_status.
         */
        private int need_score_status;
        private int need_score;
        private int is_lock_up;
        private long set_resource_show_time;
        /**
         * Completion markers are Strings rather than booleans, so callers compare the text as
         * parsed.
         */
        private String set_is_complate;
        private String audio_is_complate;
        private String review_checkin_status;//回顾资源签到状态
        /**
         * Review check-in data is kept as a String and is not parsed any further here.
         */
        private String review_checkin_data;
        private String before_resource_check_status;
        private BeforeResourceInfo before_resource_info;

        /**
         * Follows the same parsing rules as the plan factory: null for null or empty input, and a
         * syntax exception for malformed JSON.
         */
        public static ResourceListBean objectFromData(String str) {

            return new Gson().fromJson(str, ResourceListBean.class);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStudy_plan() {
            return study_plan;
        }

        public void setStudy_plan(int study_plan) {
            this.study_plan = study_plan;
        }

        public int getSource_type() {
            return source_type;
        }

        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public String getSource_title() {
            return source_title;
        }

        public void setSource_title(String source_title) {
            this.source_title = source_title;
        }

        public String getSource_subtitle() {
            return source_subtitle;
        }

        public void setSource_subtitle(String source_subtitle) {
            this.source_subtitle = source_subtitle;
        }

        public String getSource_textsummary() {
            return source_textsummary;
        }

        public void setSource_textsummary(String source_textsummary) {
            this.source_textsummary = source_textsummary;
        }

        public String getSource_introduction() {
            return source_introduction;
        }

        public void setSource_introduction(String source_introduction) {
            this.source_introduction = source_introduction;
        }

        public String getSource_recommend_reason() {
            return source_recommend_reason;
        }

        public void setSource_recommend_reason(String source_recommend_reason) {
            this.source_recommend_reason = source_recommend_reason;
        }

        public MusicBean getAudio_data() {
            return audio_data;
        }

        public void setAudio_data(MusicBean audio_data) {
            this.audio_data = audio_data;
        }

        public long getSource_update_time() {
            return source_update_time;
        }

        public void setSource_update_time(long source_update_time) {
            this.source_update_time = source_update_time;
        }

        public String getSource_starttime() {
            return source_starttime;
        }

        public void setSource_starttime(String source_starttime) {
            this.source_starttime = source_starttime;
        }

        public String getSource_imgs() {
            return source_imgs;
        }

        public void setSource_imgs(String source_imgs) {
            this.source_imgs = source_imgs;
        }

        public boolean isIs_re_chick() {
            return is_re_chick;
        }

        public void setIs_re_chick(boolean is_re_chick) {
            this.is_re_chick = is_re_chick;
        }

        public String getSource_origin() {
            return source_origin;
        }

        public void setSource_origin(String source_origin) {
            this.source_origin = source_origin;
        }

        public int getSource_order() {
            return source_order;
        }

        public void setSource_order(int source_order) {
            this.source_order = source_order;
        }

        public int getSource_status() {
            return source_status;
        }

        public void setSource_status(int source_status) {
            this.source_status = source_status;
        }

        public int getSource_select() {
            return source_select;
        }

        public void setSource_select(int source_select) {
            this.source_select = source_select;
        }

        public String getSource_select_id() {
            return source_select_id;
        }

        public void setSource_select_id(String source_select_id) {
            this.source_select_id = source_select_id;
        }

        public String getSource_other_id() {
            return source_other_id;
        }

        public void setSource_other_id(String source_other_id) {
            this.source_other_id = source_other_id;
        }

        public int getSource_select_type() {
            return source_select_type;
        }

        public void setSource_select_type(int source_select_type) {
            this.source_select_type = source_select_type;
        }

        public String getSource_select_content() {
            return source_select_content;
        }

        public void setSource_select_content(String source_select_content) {
            this.source_select_content = source_select_content;
        }

        /**
         * Booleans such as is_check_in read false when their key is missing, so a missing key and
         * false look the same.
         */
        public boolean isIs_check_in() {
            return is_check_in;
        }

        public void setIs_check_in(boolean is_check_in) {
            this.is_check_in = is_check_in;
        }

        public boolean isEnrolled() {
            return enrolled;
        }

        public void setEnrolled(boolean enrolled) {
            this.enrolled = enrolled;
        }

        // stored in seconds, returned in milliseconds
        public long getCheckin_start_time() {
            // For example, a stored 90 comes back as 90000; the product uses long arithmetic, and
            // an unset value gives 0.
            return checkin_start_time * 1000;
        }

        /**
         * Takes seconds while the getter returns milliseconds, so calling
         * setCheckin_start_time(getCheckin_start_time()) multiplies the stored value by 1000
         * again.
         */
        public void setCheckin_start_time(long checkin_start_time) {
            this.checkin_start_time = checkin_start_time;
        }

        /**
         * Scaled the same way as the start time, so a stored 120 reads back as 120000; compare it
         * only with other millisecond values.
         */
        public long getCheckin_end_time() {
            return checkin_end_time * 1000;
        }

        /**
         * Expects seconds, like the start setter, so it is not the inverse of its getter.
         */
        public void setCheckin_end_time(long checkin_end_time) {
            this.checkin_end_time = checkin_end_time;
        }

        public int getHas_checkin_activity() {
            return has_checkin_activity;
        }

        public void setHas_checkin_activity(int has_checkin_activity) {
            this.has_checkin_activity = has_checkin_activity;
        }

        public int getCheckin_activity_status() {
            return checkin_activity_status;
        }

        public void setCheckin_activity_status(int checkin_activity_status) {
            this.checkin_activity_status = checkin_activity_status;
        }

        public AlbumDataBean getAlbum_data() {
            return album_data;
        }

        public void setAlbum_data(AlbumDataBean album_data) {
            this.album_data = album_data;
        }

        public TrackDataBean getTrack_data() {
            return track_data;
        }

        public void setTrack_data(TrackDataBean track_data) {
            this.track_data = track_data;
        }

        public int getNeed_score_status() {
            return need_score_status;
        }

        public void setNeed_score_status(int need_score_status) {
            this.need_score_status = need_score_status;
        }

        public int getNeed_score() {
            return need_score;
        }

        public void setNeed_score(int need_score) {
            this.need_score = need_score;
        }

        public int getIs_lock_up() {
            return is_lock_up;
        }

        public void setIs_lock_up(int is_lock_up) {
            this.is_lock_up = is_lock_up;
        }

        /**
         * Returned unscaled, unlike the check-in times of the same resource.
         */
        public long getSet_resource_show_time() {
            return set_resource_show_time;
        }

        public void setSet_resource_show_time(long set_resource_show_time) {
            this.set_resource_show_time = set_resource_show_time;
        }

        public String getSet_is_complate() {
            return set_is_complate;
        }

        public void setSet_is_complate(String set_is_complate) {
            this.set_is_complate = set_is_complate;
        }

        public String getAudio_is_complate() {
            return audio_is_complate;
        }

        public void setAudio_is_complate(String audio_is_complate) {
            this.audio_is_complate = audio_is_complate;
        }

        public String getReview_checkin_status() {
            return review_checkin_status;
        }

        public void setReview_checkin_status(String review_checkin_status) {
            this.review_checkin_status = review_checkin_status;
        }

        public String getReview_checkin_data() {
            return review_checkin_data;
        }

        public void setReview_checkin_data(String review_checkin_data) {
            this.review_checkin_data = review_checkin_data;
        }

        public String getBefore_resource_check_status() {
            return before_resource_check_status;
        }

        public void setBefore_resource_check_status(String before_resource_check_status) {
            this.before_resource_check_status = before_resource_check_status;
        }

        public BeforeResourceInfo getBefore_resource_info() {
            return before_resource_info;
        }

        public void setBefore_resource_info(BeforeResourceInfo before_resource_info) {
            this.before_resource_info = before_resource_info;
        }

        /**
         * Declares no fields, so Gson keeps none of the album JSON content: parsing a JSON object
         * gives an empty instance, and the parent's album_data is non-null only when that key
         * holds an object.
         */
        public static class AlbumDataBean {

            /**
             * Returns an empty AlbumDataBean for any JSON object, and null for null or empty text.
             */
            public static AlbumDataBean objectFromData(String str) {

                return new Gson().fromJson(str, AlbumDataBean.class);
            }

        }

        /**
         * Has no fields either, so track JSON parses to an empty instance and its contents are
         * dropped.
         */
        public static class TrackDataBean {

            /**
             * Like the album factory, this yields an empty instance for a JSON object.
             */
            public static TrackDataBean objectFromData(String str) {

                return new Gson().fromJson(str, TrackDataBean.class);
            }

        }
    }
}
