/*
 * Holds one album record, its paging state and its loaded tracks as plain fields, filled and read
 * through getters and setters that do no validation. Album-level counts, cover URLs and long
 * timestamps sit at the top level. The last updated track, the announcer and the request
 * parameters each sit in a static nested class. Tracks are Ximalaya open SDK Track objects kept in
 * a List. Unlike UserResourceStudyBean and VerticalsChildrenBean, this class does not implement
 * Serializable.
 */
package com.peldavan.net.bean;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

/**
 * The class declares no constructor, so the implicit no-argument one leaves every int and long at
 * 0, every boolean at false and every reference at null until a setter runs.
 */
public class XimaAlbumInfo {

    /**
     * album_id and id are separate int fields, and nothing here links them. ParamsBean keeps its
     * own album_id as a String, so an album_id of 42 here sits beside the text "42" there, and
     * comparing the two needs a conversion.
     */
    private int album_id;
    private int free_track_count;
    private String cover_url_large;
    /**
     * updated_at and created_at are long values. LastUptrackBean keeps its own pair of the same
     * names, and the two pairs are never compared.
     */
    private long updated_at;
    private boolean can_download;
    private int play_count;
    /**
     * is_finished is an int rather than a boolean like is_paid, so its getter is getIs_finished
     * and callers compare its value instead of testing it as a condition.
     */
    private int is_finished;
    private String cover_url_middle;
    private boolean tracks_natural_ordered;
    /**
     * total_page, total_count, page_size and page are stored exactly as given, and no method
     * derives one from another. With 95 tracks and a page_size of 20, total_page holds whatever
     * the setter received; nothing computes 5.
     */
    private int total_page;
    private String album_title;
    private int id;
    private int favorite_count;
    /**
     * last_uptrack, announcer and params stay null until set. A chained read such as
     * getAnnouncer().getNickname() on a fresh object therefore throws NullPointerException.
     */
    private LastUptrackBean last_uptrack;
    private int subscribe_count;
    private boolean has_sample;
    private AnnouncerBean announcer;
    private int total_count;
    private boolean is_paid;
    private int based_relative_album_id;
    private String album_intro;
    private int page_size;
    private int page;
    private String cover_url_small;

    /**
     * ParamsBean carries its own page and total_page. Those copies are independent of the
     * top-level fields and can differ from them.
     */
    private ParamsBean params;
    private int composed_price_type;
    /**
     * This field uses a camelCase name while most neighbours use underscores, so its accessors are
     * getSoundLastListenId and setSoundLastListenId.
     */
    private int soundLastListenId;
    private String album_tags;
    /**
     * share_count is a String while the other counts are int, so any arithmetic on it needs
     * parsing first.
     */
    private String share_count;
    private int category_id;
    private long created_at;
    /**
     * estimated_track_count and include_track_count are plain ints. Nothing ties them to
     * total_count or to the size of tracks.
     */
    private int estimated_track_count;
    private int include_track_count;

    /**
     * tracks is null until setTracks runs. getTracks hands back the stored list itself, so edits
     * through it change this object, and its size is not tied to total_count or page_size.
     */
    private List<Track> tracks;
    /**
     * has_permission is a String rather than a boolean, so callers compare it as text.
     */
    private String has_permission;


    public boolean isTracks_natural_ordered() {
        return tracks_natural_ordered;
    }

    public void setTracks_natural_ordered(boolean tracks_natural_ordered) {
        this.tracks_natural_ordered = tracks_natural_ordered;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public int getFree_track_count() {
        return free_track_count;
    }

    public void setFree_track_count(int free_track_count) {
        this.free_track_count = free_track_count;
    }

    public String getCover_url_large() {
        return cover_url_large;
    }

    public void setCover_url_large(String cover_url_large) {
        this.cover_url_large = cover_url_large;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public boolean isCan_download() {
        return can_download;
    }

    public void setCan_download(boolean can_download) {
        this.can_download = can_download;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public int getIs_finished() {
        return is_finished;
    }

    public void setIs_finished(int is_finished) {
        this.is_finished = is_finished;
    }

    public String getCover_url_middle() {
        return cover_url_middle;
    }

    public void setCover_url_middle(String cover_url_middle) {
        this.cover_url_middle = cover_url_middle;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public LastUptrackBean getLast_uptrack() {
        return last_uptrack;
    }

    public void setLast_uptrack(LastUptrackBean last_uptrack) {
        this.last_uptrack = last_uptrack;
    }

    public int getSubscribe_count() {
        return subscribe_count;
    }

    public void setSubscribe_count(int subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    public boolean isHas_sample() {
        return has_sample;
    }

    public void setHas_sample(boolean has_sample) {
        this.has_sample = has_sample;
    }

    public AnnouncerBean getAnnouncer() {
        return announcer;
    }

    public void setAnnouncer(AnnouncerBean announcer) {
        this.announcer = announcer;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * The field name already begins with is, so the boolean getter doubles the prefix as
     * isIs_paid. isTracks_natural_ordered and isCan_download are built the same way.
     */
    public boolean isIs_paid() {
        return is_paid;
    }

    public void setIs_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    public int getBased_relative_album_id() {
        return based_relative_album_id;
    }

    public void setBased_relative_album_id(int based_relative_album_id) {
        this.based_relative_album_id = based_relative_album_id;
    }

    public String getAlbum_intro() {
        return album_intro;
    }

    public void setAlbum_intro(String album_intro) {
        this.album_intro = album_intro;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCover_url_small() {
        return cover_url_small;
    }

    public void setCover_url_small(String cover_url_small) {
        this.cover_url_small = cover_url_small;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public int getComposed_price_type() {
        return composed_price_type;
    }

    public void setComposed_price_type(int composed_price_type) {
        this.composed_price_type = composed_price_type;
    }

    public int getSoundLastListenId() {
        return soundLastListenId;
    }

    public void setSoundLastListenId(int soundLastListenId) {
        this.soundLastListenId = soundLastListenId;
    }

    public String getAlbum_tags() {
        return album_tags;
    }

    public void setAlbum_tags(String album_tags) {
        this.album_tags = album_tags;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getEstimated_track_count() {
        return estimated_track_count;
    }

    public void setEstimated_track_count(int estimated_track_count) {
        this.estimated_track_count = estimated_track_count;
    }

    public int getInclude_track_count() {
        return include_track_count;
    }

    public void setInclude_track_count(int include_track_count) {
        this.include_track_count = include_track_count;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    public String getHas_permission() {
        return has_permission;
    }

    public void setHas_permission(String has_permission) {
        this.has_permission = has_permission;
    }

    /**
     * Holds one track snapshot: an int duration, a title, two long timestamps and an int track_id.
     * It has no link to the Track objects held in tracks.
     */
    public static class LastUptrackBean {
        private int duration;
        private String track_title;
        private long created_at;
        private long updated_at;
        private int track_id;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getTrack_title() {
            return track_title;
        }

        public void setTrack_title(String track_title) {
            this.track_title = track_title;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public int getTrack_id() {
            return track_id;
        }

        public void setTrack_id(int track_id) {
            this.track_id = track_id;
        }
    }

    /**
     * Groups announcer data under its own int id, separate from the album's id fields. Its boolean
     * is_verified gets the getter isIs_verified.
     */
    public static class AnnouncerBean {
        private String kind;
        private int released_album_count;
        private int following_count;
        private boolean is_verified;
        /**
         * anchorGrade and verifyType use camelCase while the other fields here use underscores, so
         * each accessor name follows its own field's style.
         */
        private int anchorGrade;
        private int verifyType;
        private String avatar_url;
        private int follower_count;
        private int vcategory_id;
        private String nickname;
        private int id;
        private int released_track_count;

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public int getReleased_album_count() {
            return released_album_count;
        }

        public void setReleased_album_count(int released_album_count) {
            this.released_album_count = released_album_count;
        }

        public int getFollowing_count() {
            return following_count;
        }

        public void setFollowing_count(int following_count) {
            this.following_count = following_count;
        }

        public boolean isIs_verified() {
            return is_verified;
        }

        public void setIs_verified(boolean is_verified) {
            this.is_verified = is_verified;
        }

        public int getAnchorGrade() {
            return anchorGrade;
        }

        public void setAnchorGrade(int anchorGrade) {
            this.anchorGrade = anchorGrade;
        }

        public int getVerifyType() {
            return verifyType;
        }

        public void setVerifyType(int verifyType) {
            this.verifyType = verifyType;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public int getFollower_count() {
            return follower_count;
        }

        public void setFollower_count(int follower_count) {
            this.follower_count = follower_count;
        }

        public int getVcategory_id() {
            return vcategory_id;
        }

        public void setVcategory_id(int vcategory_id) {
            this.vcategory_id = vcategory_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getReleased_track_count() {
            return released_track_count;
        }

        public void setReleased_track_count(int released_track_count) {
            this.released_track_count = released_track_count;
        }
    }

    /**
     * Holds sort, page, total_page and album_id. Its page and total_page repeat the top-level
     * fields and are not kept in step with them.
     */
    public static class ParamsBean {
        private int sort;
        private int page;
        private int total_page;
        /**
         * Stored as a String, unlike the outer int album_id.
         */
        private String album_id;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }
    }

}
