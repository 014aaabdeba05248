/*
 * Holds one result record with many optional fields, exposed through plain getters and setters,
 * and moves it between Android components as a Parcelable. writeToParcel flattens the fields into
 * a Parcel in one fixed sequence. The protected Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence. A Parcel stores no field names, so the two methods share a
 * positional contract. Any field added, removed or reordered in one must change at the same spot
 * in the other, or every later value is read into the wrong field.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public class ResultBean implements Parcelable {

    /**
     * Primitive fields start at 0 and booleans at false until set, so a bean built with the
     * no-argument constructor parcels those defaults rather than null.
     */
    private int status;
    private boolean from_peldavan;
    private String share_desc;
    private String course_info_url;
    private String share_picture;
    private String course_id;
    /**
     * id is an int while course_id is a String, so the two identifiers cannot be compared without
     * parsing one of them.
     */
    private int id;
    private String title;
    private int platform;
    private String share_title;
    private String picture;
    private int check_enrollment;
    private String create_datetime;
    private String modify_datetime;
    private int is_free;
    private int verified_active;
    private int is_have_exam;
    private String platform_zh;
    private String link;
    private int share_status;
    private String org;
    private String course_start_time;
    private int course_add_type;
    private String about;
    private String course_time_message;
    private int user_id;
    private int course_time_status;
    private int course_type;
    /**
     * Element type is the nested LabelsBean; the field holds whatever list reference setLabels
     * receives, including null.
     */
    private List<LabelsBean> labels;
    private List<StaffsBean> staffs;

    /**
     * Parceled as a single byte, like from_peldavan, rather than as an int.
     */
    private boolean enrolled;
    private int resource_type; //资源类型
    private int article_type;

    private String pub_datetime;
    private int pv;
    private String source;
    private String _subscription;
    private String publish_time;
    private int platform_num;
    private String source_link;
    private String article;
    private String url;
    private String author;

    private int creator_id;
    private String app_link;

    /**
     * Track and Album come from the imported SDK and are written with writeParcelable, so the
     * round trip relies on those types being Parcelable; either field may be null.
     */
    private Track track_data;
    private Album album_data;
    private int knowledge_id;

    private int praise_number;//点赞数
    private int view_number; //浏览数

    private String frag_title;// 标题
    private String cover_image; //封面
    private String frag_desc; //描述
    private String content;
    private String description;
    private String press;

    private String basic_date_time;//发表时间
    private String basic_creator; //作者
    private String basic_publisher; //出版社
    private String basic_source_name; //标题名字
    private String basic_description;//描述
    private String basic_page;
    private String basic_cover_url;
    private String basic_title_url;
    private String basic_url;

    /**
     * The four study-plan fields are all Strings, the id included, and they are the last four
     * values written to and read from the Parcel.
     */
    private String set_resource_show_time; //设定Resource的展示时间
    private String study_plan_id; //study_plan的id,
    private String study_plan_name; //study_plan的名字
    private String study_plan_end_time; //study_plan的结束时间


    /**
     * Accessors in this class only read or assign the backing field; none validate, copy or
     * convert, so null values pass straight through.
     */
    public String getSet_resource_show_time() {
        return set_resource_show_time;
    }

    public void setSet_resource_show_time(String set_resource_show_time) {
        this.set_resource_show_time = set_resource_show_time;
    }

    public String getStudy_plan_id() {
        return study_plan_id;
    }

    public void setStudy_plan_id(String study_plan_id) {
        this.study_plan_id = study_plan_id;
    }

    public String getStudy_plan_name() {
        return study_plan_name;
    }

    public void setStudy_plan_name(String study_plan_name) {
        this.study_plan_name = study_plan_name;
    }

    public String getStudy_plan_end_time() {
        return study_plan_end_time;
    }

    public void setStudy_plan_end_time(String study_plan_end_time) {
        this.study_plan_end_time = study_plan_end_time;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Boolean getters use the is prefix; the value is parceled as byte 1 for true and 0 for false.
     */
    public boolean isFrom_peldavan() {
        return from_peldavan;
    }

    public void setFrom_peldavan(boolean from_peldavan) {
        this.from_peldavan = from_peldavan;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getCourse_info_url() {
        return course_info_url;
    }

    public void setCourse_info_url(String course_info_url) {
        this.course_info_url = course_info_url;
    }

    public String getShare_picture() {
        return share_picture;
    }

    public void setShare_picture(String share_picture) {
        this.share_picture = share_picture;
    }

    /**
     * Returned as the stored String, with no numeric parsing, unlike the int identifiers such as
     * id and user_id.
     */
    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getCheck_enrollment() {
        return check_enrollment;
    }

    public void setCheck_enrollment(int check_enrollment) {
        this.check_enrollment = check_enrollment;
    }

    public String getCreate_datetime() {
        return create_datetime;
    }

    public void setCreate_datetime(String create_datetime) {
        this.create_datetime = create_datetime;
    }

    public String getModify_datetime() {
        return modify_datetime;
    }

    public void setModify_datetime(String modify_datetime) {
        this.modify_datetime = modify_datetime;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getVerified_active() {
        return verified_active;
    }

    public void setVerified_active(int verified_active) {
        this.verified_active = verified_active;
    }

    public int getIs_have_exam() {
        return is_have_exam;
    }

    public void setIs_have_exam(int is_have_exam) {
        this.is_have_exam = is_have_exam;
    }

    public String getPlatform_zh() {
        return platform_zh;
    }

    public void setPlatform_zh(String platform_zh) {
        this.platform_zh = platform_zh;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getShare_status() {
        return share_status;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getCourse_start_time() {
        return course_start_time;
    }

    public void setCourse_start_time(String course_start_time) {
        this.course_start_time = course_start_time;
    }

    public int getCourse_add_type() {
        return course_add_type;
    }

    public void setCourse_add_type(int course_add_type) {
        this.course_add_type = course_add_type;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getCourse_time_message() {
        return course_time_message;
    }

    public void setCourse_time_message(String course_time_message) {
        this.course_time_message = course_time_message;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCourse_time_status() {
        return course_time_status;
    }

    public void setCourse_time_status(int course_time_status) {
        this.course_time_status = course_time_status;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public int getArticle_type() {
        return article_type;
    }

    public void setArticle_type(int article_type) {
        this.article_type = article_type;
    }

    public String getPub_datetime() {
        return pub_datetime;
    }

    public void setPub_datetime(String pub_datetime) {
        this.pub_datetime = pub_datetime;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Accessor names keep the field's leading underscore, giving get_subscription and
     * set_subscription.
     */
    public String get_subscription() {
        return _subscription;
    }

    public void set_subscription(String _subscription) {
        this._subscription = _subscription;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public int getPlatform_num() {
        return platform_num;
    }

    public void setPlatform_num(int platform_num) {
        this.platform_num = platform_num;
    }

    public String getSource_link() {
        return source_link;
    }

    public void setSource_link(String source_link) {
        this.source_link = source_link;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(int creator_id) {
        this.creator_id = creator_id;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    /**
     * The list reference is stored as given, so later edits the caller makes to that list are
     * visible through getLabels, and a null argument stays null.
     */
    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public List<StaffsBean> getStaffs() {
        return staffs;
    }

    /**
     * Same as setLabels: the caller's list is shared, not copied.
     */
    public void setStaffs(List<StaffsBean> staffs) {
        this.staffs = staffs;
    }

    public Track getTrack_data() {
        return track_data;
    }

    /**
     * Stores the Track reference as given; writeToParcel later asks that object to write itself
     * into the same Parcel.
     */
    public void setTrack_data(Track track_data) {
        this.track_data = track_data;
    }

    public Album getAlbum_data() {
        return album_data;
    }

    public void setAlbum_data(Album album_data) {
        this.album_data = album_data;
    }

    public int getKnowledge_id() {
        return knowledge_id;
    }

    public void setKnowledge_id(int knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public int getPraise_number() {
        return praise_number;
    }

    public void setPraise_number(int praise_number) {
        this.praise_number = praise_number;
    }

    public int getView_number() {
        return view_number;
    }

    public void setView_number(int view_number) {
        this.view_number = view_number;
    }

    public String getFrag_title() {
        return frag_title;
    }

    public void setFrag_title(String frag_title) {
        this.frag_title = frag_title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getFrag_desc() {
        return frag_desc;
    }

    public void setFrag_desc(String frag_desc) {
        this.frag_desc = frag_desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPress() {
        return press;
    }

    public void setPress(String press) {
        this.press = press;
    }

    /**
     * The basic_ group is plain String storage; basic_page is a String too, so a page value
     * arrives unparsed.
     */
    public String getBasic_date_time() {
        return basic_date_time;
    }

    public void setBasic_date_time(String basic_date_time) {
        this.basic_date_time = basic_date_time;
    }

    public String getBasic_creator() {
        return basic_creator;
    }

    public void setBasic_creator(String basic_creator) {
        this.basic_creator = basic_creator;
    }

    public String getBasic_publisher() {
        return basic_publisher;
    }

    public void setBasic_publisher(String basic_publisher) {
        this.basic_publisher = basic_publisher;
    }

    public String getBasic_source_name() {
        return basic_source_name;
    }

    public void setBasic_source_name(String basic_source_name) {
        this.basic_source_name = basic_source_name;
    }

    public String getBasic_description() {
        return basic_description;
    }

    public void setBasic_description(String basic_description) {
        this.basic_description = basic_description;
    }

    public String getBasic_page() {
        return basic_page;
    }

    public void setBasic_page(String basic_page) {
        this.basic_page = basic_page;
    }

    public String getBasic_cover_url() {
        return basic_cover_url;
    }

    public void setBasic_cover_url(String basic_cover_url) {
        this.basic_cover_url = basic_cover_url;
    }

    public String getBasic_title_url() {
        return basic_title_url;
    }

    public void setBasic_title_url(String basic_title_url) {
        this.basic_title_url = basic_title_url;
    }

    public String getBasic_url() {
        return basic_url;
    }

    public void setBasic_url(String basic_url) {
        this.basic_url = basic_url;
    }


    /**
     * Holds an int id and a String name as the element type of labels; it implements neither
     * Parcelable nor Serializable.
     */
    public static class LabelsBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Element type of staffs; like LabelsBean it has only field accessors and no serialization
     * support of its own.
     */
    public static class StaffsBean {

        /**
         * Declared as Object, so any assigned value keeps its runtime type and callers must check
         * or cast before use; mailing_address works the same way.
         */
        private Object staff_id;
        private String name;
        private Object mailing_address;
        private String about;
        private String avatar;
        private String staff_org;
        private int id;

        public Object getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(Object staff_id) {
            this.staff_id = staff_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getMailing_address() {
            return mailing_address;
        }

        public void setMailing_address(Object mailing_address) {
            this.mailing_address = mailing_address;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getStaff_org() {
            return staff_org;
        }

        public void setStaff_org(String staff_org) {
            this.staff_org = staff_org;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }


    /**
     * Writes every int, boolean, String and the two Parcelable fields into dest; this order is the
     * format the Parcel constructor expects, value for value. writeString and writeParcelable
     * accept null and record it, so null fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status opens the stream, so it must also be the first readInt in the constructor.
        dest.writeInt(this.status);
        // Written as a single byte; the reader turns any nonzero byte back into true.
        dest.writeByte(this.from_peldavan ? (byte) 1 : (byte) 0);
        dest.writeString(this.share_desc);
        dest.writeString(this.course_info_url);
        dest.writeString(this.share_picture);
        dest.writeString(this.course_id);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.platform);
        dest.writeString(this.share_title);
        dest.writeString(this.picture);
        dest.writeInt(this.check_enrollment);
        dest.writeString(this.create_datetime);
        dest.writeString(this.modify_datetime);
        dest.writeInt(this.is_free);
        dest.writeInt(this.verified_active);
        dest.writeInt(this.is_have_exam);
        dest.writeString(this.platform_zh);
        dest.writeString(this.link);
        dest.writeInt(this.share_status);
        dest.writeString(this.org);
        dest.writeString(this.course_start_time);
        dest.writeInt(this.course_add_type);
        dest.writeString(this.about);
        dest.writeString(this.course_time_message);
        dest.writeInt(this.user_id);
        dest.writeInt(this.course_time_status);
        dest.writeInt(this.course_type);
        // Same one-byte encoding as from_peldavan, at this exact position between course_type and
        // resource_type.
        dest.writeByte(this.enrolled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resource_type);
        dest.writeInt(this.article_type);
        dest.writeString(this.pub_datetime);
        dest.writeInt(this.pv);
        dest.writeString(this.source);
        dest.writeString(this._subscription);
        dest.writeString(this.publish_time);
        dest.writeInt(this.platform_num);
        dest.writeString(this.source_link);
        dest.writeString(this.article);
        dest.writeString(this.url);
        dest.writeString(this.author);
        dest.writeInt(this.creator_id);
        dest.writeString(this.app_link);
        // Delegates to the Track's own writeToParcel and passes flags through; a null track is
        // recorded as null, and readParcelable later returns null for it.
        dest.writeParcelable(this.track_data, flags);
        // Written right after the track, so the constructor must read album_data immediately after
        // track_data.
        dest.writeParcelable(this.album_data, flags);
        dest.writeInt(this.knowledge_id);
        dest.writeInt(this.praise_number);
        dest.writeInt(this.view_number);
        dest.writeString(this.frag_title);
        dest.writeString(this.cover_image);
        dest.writeString(this.frag_desc);
        dest.writeString(this.content);
        dest.writeString(this.description);
        dest.writeString(this.press);
        dest.writeString(this.basic_date_time);
        dest.writeString(this.basic_creator);
        dest.writeString(this.basic_publisher);
        dest.writeString(this.basic_source_name);
        dest.writeString(this.basic_description);
        dest.writeString(this.basic_page);
        dest.writeString(this.basic_cover_url);
        dest.writeString(this.basic_title_url);
        dest.writeString(this.basic_url);
        // The study-plan strings close the stream; a field appended after them must also be read
        // after study_plan_end_time in the constructor.
        dest.writeString(this.set_resource_show_time);
        dest.writeString(this.study_plan_id);
        dest.writeString(this.study_plan_name);
        dest.writeString(this.study_plan_end_time);
    }

    /**
     * Leaves every field at its Java default, for callers that fill the bean through setters.
     */
    public ResultBean() {
    }

    /**
     * Rebuilds a bean by reading values in exactly the order writeToParcel wrote them. Each
     * readInt, readByte or readString takes the next value, so one read of the wrong type or
     * position shifts every remaining field. Being protected, it is normally reached through
     * CREATOR.
     */
    protected ResultBean(Parcel in) {
        this.status = in.readInt();
        // Example: from_peldavan true was written as byte 1, and 1 != 0 gives true; a written 0
        // gives false.
        this.from_peldavan = in.readByte() != 0;
        this.share_desc = in.readString();
        this.course_info_url = in.readString();
        this.share_picture = in.readString();
        this.course_id = in.readString();
        this.id = in.readInt();
        this.title = in.readString();
        this.platform = in.readInt();
        this.share_title = in.readString();
        this.picture = in.readString();
        this.check_enrollment = in.readInt();
        this.create_datetime = in.readString();
        this.modify_datetime = in.readString();
        this.is_free = in.readInt();
        this.verified_active = in.readInt();
        this.is_have_exam = in.readInt();
        this.platform_zh = in.readString();
        this.link = in.readString();
        this.share_status = in.readInt();
        this.org = in.readString();
        this.course_start_time = in.readString();
        this.course_add_type = in.readInt();
        this.about = in.readString();
        this.course_time_message = in.readString();
        this.user_id = in.readInt();
        this.course_time_status = in.readInt();
        this.course_type = in.readInt();
        // Must stay a readByte at this position to pair with the writeByte for enrolled between
        // course_type and resource_type.
        this.enrolled = in.readByte() != 0;
        this.resource_type = in.readInt();
        this.article_type = in.readInt();
        this.pub_datetime = in.readString();
        this.pv = in.readInt();
        this.source = in.readString();
        this._subscription = in.readString();
        this.publish_time = in.readString();
        this.platform_num = in.readInt();
        this.source_link = in.readString();
        this.article = in.readString();
        this.url = in.readString();
        this.author = in.readString();
        this.creator_id = in.readInt();
        this.app_link = in.readString();
        // Passes Track's class loader so the Parcel can resolve the concrete class recorded in the
        // stream; the result is null when a null track was written.
        this.track_data = in.readParcelable(Track.class.getClassLoader());
        // Album's class loader plays the same role for album_data.
        this.album_data = in.readParcelable(Album.class.getClassLoader());
        this.knowledge_id = in.readInt();
        this.praise_number = in.readInt();
        this.view_number = in.readInt();
        this.frag_title = in.readString();
        this.cover_image = in.readString();
        this.frag_desc = in.readString();
        this.content = in.readString();
        this.description = in.readString();
        this.press = in.readString();
        this.basic_date_time = in.readString();
        this.basic_creator = in.readString();
        this.basic_publisher = in.readString();
        this.basic_source_name = in.readString();
        this.basic_description = in.readString();
        this.basic_page = in.readString();
        this.basic_cover_url = in.readString();
        this.basic_title_url = in.readString();
        this.basic_url = in.readString();
        // From here the four study-plan strings are read in the same order as the last four
        // writes.
        this.set_resource_show_time = in.readString();
        this.study_plan_id = in.readString();
        this.study_plan_name = in.readString();
        this.study_plan_end_time = in.readString();
    }


    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling a ResultBean, so it
     * must stay public, static and named exactly so.
     */
    public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
        @Override
        public ResultBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which performs the positional reads.
            return new ResultBean(source);
        }

        @Override
        public ResultBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null until assigned.
            return new ResultBean[size];
        }
    };
}
