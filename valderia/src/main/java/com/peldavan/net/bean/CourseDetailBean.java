/*
 * Holds the detail record for one course as decoded from JSON by Gson, whose default mapping
 * matches JSON keys to field names, so names such as _overall_rate or GRADE_CUTOFFS are the wire
 * keys and can't be renamed freely. Nested static types hold the parts: staff entries, the grading
 * policy with its cutoff and grader items, question and answer pairs, and chapters. Each type with
 * static factories parses either a whole object, or a list stored under a named key of an outer
 * object. All types implement Serializable so a decoded tree can pass through Java serialization.
 */
package com.peldavan.net.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main Basic Info Item   Course Details
 */
public class CourseDetailBean implements Serializable {
    /**
     * Fields are declared in several places through the class, not in one block; each has a getter
     * and setter pair further down.
     */
    private int id;
    private String picture;
    private String title;
    private String staff;
    private int difficulty;
    private String about;
    private int knowledge;
    private int teach_level;
    private String org;
    private int practicability;
    private int curriculum;
    /**
     * course_id is a String, separate from the int id above; CommunityBean holds its course_id as
     * an int.
     */
    private String course_id;
    private int subject;
    private int student_num;
    private String subject_zh;
    /**
     * An int, so when Gson fills it a whole value like 3 or 3.0 is accepted, but a fractional one
     * like 2.5 makes parsing fail with JsonSyntaxException; CommunityBean holds its rating as a
     * float instead.
     */
    private int _overall_rate;
    private String platform_zh;
    private String source_type;
    private String start;
    private String course_start_time;
    /**
     * A double, so fractional values from the JSON are kept; the unit is not given here.
     */
    private double video_duration;
    private boolean is_favoured;
    private int fav_user_count;
    private boolean is_enrolled;
    /**
     * Structured staff entries, kept apart from the plain staff string above.
     */
    private List<StaffsBean> staffs;
    private String link;
    private int platform;
    private boolean from_peldavan;
    private int status;
    private int check_enrollment;
    private int course_time_status;
    private String course_time_message;
    /**
     * These false initializers match Java's defaults. Gson builds the object with the implicit
     * no-arg constructor, so keys missing from the JSON leave the values false.
     */
    private boolean verified_active = false;
    private boolean slug = false;
    private boolean has_verified_mode = false;
    private String enrollment_start;
    private String enrollment_end;
    /**
     * A nested policy object; null when the JSON has no grade_policy key.
     */
    private GradePolicy grade_policy;
    private String notice_status;
    /**
     * The course outline as Chapter items; null until set or filled from a chapters key.
     */
    private List<Chapter> chapters;

    public List<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    /**
     * Gson returns null for null or empty input, and malformed JSON throws JsonSyntaxException,
     * which is not caught here.
     */
    public static  CourseDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, CourseDetailBean.class);
    }

    /**
     * Expects an outer JSON object and reads the list stored under the key named by cacheTitle.
     * For str {"items":[{"id":1},{"id":2}]} and cacheTitle "items", the result is a two-element
     * list with ids 1 and 2. If str is not an object or the key is missing, org.json throws
     * JSONException and the method returns an empty list.
     */
    public static List<CourseDetailBean> arrayCourseDetailBeanFromData(String str, String cacheTitle) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The anonymous TypeToken subclass keeps the element type ArrayList<CourseDetailBean>
            // at runtime; a plain class literal would lose it, and Gson would fill the list with
            // maps instead of beans.
            Type listType = new TypeToken<ArrayList<CourseDetailBean>>(){}.getType();
            // Android's getString coerces a non-string value such as an array to its JSON text,
            // which Gson then parses a second time. Gson syntax errors here escape the catch,
            // which only handles JSONException.
            return new Gson().fromJson(jsonObject.getString(cacheTitle), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The catch path ends here with a new empty list rather than null, so callers can iterate
        // the result after a JSONException.
        return new ArrayList<>();
    }

    /**
     * Declared between methods; Gson fills it from course_type like any other field, and 0 remains
     * when the key is absent.
     */
    private int course_type = 0;

    public String getEnrollment_start() {
        return enrollment_start;
    }

    public void setEnrollment_start(String enrollment_start) {
        this.enrollment_start = enrollment_start;
    }

    public String getEnrollment_end() {
        return enrollment_end;
    }

    public void setEnrollment_end(String enrollment_end) {
        this.enrollment_end = enrollment_end;
    }

    public GradePolicy getGrade_policy() {
        return grade_policy;
    }

    public void setGrade_policy(GradePolicy grade_policy) {
        this.grade_policy = grade_policy;
    }

    public String getNotice_status() {
        return notice_status;
    }

    public void setNotice_status(String notice_status) {
        this.notice_status = notice_status;
    }

    public int getCourse_time_status() {
        return course_time_status;
    }

    public void setCourse_time_status(int course_time_status) {
        this.course_time_status = course_time_status;
    }

    public String getCourse_time_message() {
        return course_time_message;
    }

    public void setCourse_time_message(String course_time_message) {
        this.course_time_message = course_time_message;
    }

    /**
     * These three have package access rather than private; Gson reads fields regardless of access,
     * so they are filled like the rest. is_have_exam is a String, so test it as text, not as a
     * boolean.
     */
    String end;
    boolean is_free;
    String is_have_exam;

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIs_have_exam() {
        return is_have_exam;
    }

    public void setIs_have_exam(String is_have_exam) {
        this.is_have_exam = is_have_exam;
    }

    public boolean isIs_free() {
        return is_free;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public int getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(int knowledge) {
        this.knowledge = knowledge;
    }

    public int getTeach_level() {
        return teach_level;
    }

    public void setTeach_level(int teach_level) {
        this.teach_level = teach_level;
    }

    public boolean isVerified_active() {
        return verified_active;
    }

    public void setVerified_active(boolean verified_active) {
        this.verified_active = verified_active;
    }

    public boolean isHas_verified_mode() {
        return has_verified_mode;
    }

    public void setHas_verified_mode(boolean has_verified_mode) {
        this.has_verified_mode = has_verified_mode;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public int getPracticability() {
        return practicability;
    }

    public void setPracticability(int practicability) {
        this.practicability = practicability;
    }

    public int getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(int curriculum) {
        this.curriculum = curriculum;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getStudent_num() {
        return student_num;
    }

    /**
     * 问答
     */
    private List<Qus> qas;

    /**
     * Returns the stored list itself, so changes a caller makes show up in this bean; it is null
     * until set or filled.
     */
    public List<Qus> getQas() {
        return qas;
    }

    public void setQas(List<Qus> qas) {
        this.qas = qas;
    }

    public void setStudent_num(int student_num) {
        this.student_num = student_num;
    }

    public String getSubject_zh() {
        return subject_zh;
    }

    public void setSubject_zh(String subject_zh) {
        this.subject_zh = subject_zh;
    }

    public int get_overall_rate() {
        return _overall_rate;
    }

    public void set_overall_rate(int _overall_rate) {
        this._overall_rate = _overall_rate;
    }

    public String getPlatform_zh() {
        return platform_zh;
    }

    public void setPlatform_zh(String platform_zh) {
        this.platform_zh = platform_zh;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getCourse_start_time() {
        return course_start_time;
    }

    public void setCourse_start_time(String course_start_time) {
        this.course_start_time = course_start_time;
    }

    public double getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(double video_duration) {
        this.video_duration = video_duration;
    }

    public boolean isIs_favoured() {
        return is_favoured;
    }

    public void setIs_favoured(boolean is_favoured) {
        this.is_favoured = is_favoured;
    }

    public int getFav_user_count() {
        return fav_user_count;
    }

    public void setFav_user_count(int fav_user_count) {
        this.fav_user_count = fav_user_count;
    }

    public boolean isIs_enrolled() {
        return is_enrolled;
    }

    public void setIs_enrolled(boolean is_enrolled) {
        this.is_enrolled = is_enrolled;
    }

    public List<StaffsBean> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<StaffsBean> staffs) {
        this.staffs = staffs;
    }

    public boolean isSlug() {
        return slug;
    }

    public void setSlug(boolean slug) {
        this.slug = slug;
    }

    public boolean isFrom_peldavan() {
        return from_peldavan;
    }

    public void setFrom_peldavan(boolean from_peldavan) {
        this.from_peldavan = from_peldavan;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCheck_enrollment() {
        return check_enrollment;
    }

    public void setCheck_enrollment(int check_enrollment) {
        this.check_enrollment = check_enrollment;
    }

    /**
     * Static nested, as are the other inner types, so Gson can create it without an enclosing
     * CourseDetailBean instance.
     */
    public static class StaffsBean implements Serializable {
        /**
         * id : 2204
         * avatar : avatar.png
         * staff_org : Tsinghua
         */

        private int id;
        /**
         * name and about are not in the sample above; like any key absent from the JSON, they stay
         * null.
         */
        private String name;
        private String avatar;
        private String staff_org;
        private String about;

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

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }
    }

    /**
     * Holds the grading rules: one cutoff object and a list of weighted grader items. The field
     * names are upper case because they match the JSON keys GRADE_CUTOFFS and RAW_GRADER.
     */
    public static class GradePolicy implements Serializable {

        /**
         * Decodes a bare policy object; like the outer objectFromData, it returns null for null or
         * empty input.
         */
        public static GradePolicy objectFromData(String str) {
            return new Gson().fromJson(str, GradePolicy.class);
        }

        /**
         * Same steps as arrayCourseDetailBeanFromData: read the text under cacheTitle with
         * org.json, decode it with Gson as an ArrayList, and return an empty list on
         * JSONException.
         */
        public static List<GradePolicy> arrayGradePpolicyFromData(String str, String cacheTitle) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<GradePolicy>>(){}.getType();
                return new Gson().fromJson(jsonObject.getString(cacheTitle), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }


        /**
         * GRADE_CUTOFFS : {"min_value":0.0}
         * RAW_GRADER : [{"min_count":1,"weight":0.2,"type":"Homework","drop_count":1,"short_label":"HW"},{"min_count":1,"weight":0.35,"type":"Midterm Exam","drop_count":0,"short_label":"Midterm"},{"min_count":1,"weight":0.05,"type":"Final Exam","drop_count":0,"short_label":"Final"},{"min_count":1,"weight":0.4,"type":"Project","drop_count":0,"short_label":"Project"}]
         */

        private GRADECUTOFFSBean GRADE_CUTOFFS;
        /**
         * The sample has four items whose weights 0.2, 0.35, 0.05 and 0.4 add up to 1.0; nothing
         * here checks that sum.
         */
        private List<RAWGRADERBean> RAW_GRADER;

        @Override
        public String toString() {
            return "GradePolicy{" +
                    "GRADE_CUTOFFS=" + GRADE_CUTOFFS +
                    ", RAW_GRADER=" + RAW_GRADER +
                    '}';
        }

        public GRADECUTOFFSBean getGRADE_CUTOFFS() {
            return GRADE_CUTOFFS;
        }

        public void setGRADE_CUTOFFS(GRADECUTOFFSBean GRADE_CUTOFFS) {
            this.GRADE_CUTOFFS = GRADE_CUTOFFS;
        }

        public List<RAWGRADERBean> getRAW_GRADER() {
            return RAW_GRADER;
        }

        public void setRAW_GRADER(List<RAWGRADERBean> RAW_GRADER) {
            this.RAW_GRADER = RAW_GRADER;
        }

        /**
         * Holds the cutoff values; its factories follow the same single-object and keyed-list
         * pattern as the outer classes.
         */
        public static class GRADECUTOFFSBean implements Serializable {

            public static GRADECUTOFFSBean objectFromData(String str) {
                return new Gson().fromJson(str, GRADECUTOFFSBean.class);
            }

            /**
             * The TypeToken again keeps the element type, here ArrayList<GRADECUTOFFSBean>, so
             * Gson builds cutoff beans rather than maps.
             */
            public static List<GRADECUTOFFSBean> arrayGRADECUTOFFSBeanFromData(String str, String cacheTitle) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<GRADECUTOFFSBean>>(){}.getType();
                    return new Gson().fromJson(jsonObject.getString(cacheTitle), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            @Override
            public String toString() {
                return "GRADECUTOFFSBean{" +
                        "min_value=" + min_value +
                        '}';
            }

            /**
             * min_value : 0.0
             */
            private String min_value;

            /**
             * min_value is a String, and Gson's string handling accepts a JSON number, so the
             * sample 0.0 is stored as the text "0.0"; parse it before comparing.
             */
            public String getMin_value() {
                return min_value;
            }

            public void setMin_value(String min_value) {
                this.min_value = min_value;
            }
        }

        public static class RAWGRADERBean implements Serializable {

            public static RAWGRADERBean objectFromData(String str) {
                return new Gson().fromJson(str, RAWGRADERBean.class);
            }

            /**
             * Decodes a list of grader items the same way: org.json extracts the text under
             * cacheTitle, Gson builds an ArrayList, and a JSONException yields an empty list.
             */
            public static List<RAWGRADERBean> arrayRAWGRADERBeanFromData(String str, String cacheTitle) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<RAWGRADERBean>>(){}.getType();
                    return new Gson().fromJson(jsonObject.getString(cacheTitle), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            @Override
            public String toString() {
                return "RAWGRADERBean{" +
                        "min_count=" + min_count +
                        ", weight=" + weight +
                        ", type='" + type + '\'' +
                        ", drop_count=" + drop_count +
                        ", short_label='" + short_label + '\'' +
                        '}';
            }

            /**
             * min_count : 1
             * weight : 0.2
             * type : Homework
             * drop_count : 1
             * short_label : HW
             */

            private int min_count;
            /**
             * weight is a double, so fractional shares such as 0.35 keep their value.
             */
            private double weight;
            private String type;
            /**
             * drop_count is 1 for the Homework item in the sample and 0 for the others; min_count
             * is 1 for all four.
             */
            private int drop_count;
            private String short_label;

            public int getMin_count() {
                return min_count;
            }

            public void setMin_count(int min_count) {
                this.min_count = min_count;
            }

            public double getWeight() {
                return weight;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getDrop_count() {
                return drop_count;
            }

            public void setDrop_count(int drop_count) {
                this.drop_count = drop_count;
            }

            public String getShort_label() {
                return short_label;
            }

            public void setShort_label(String short_label) {
                this.short_label = short_label;
            }
        }
    }

    /**
     * A question and answer pair; its id is a String, unlike the int ids of the course and staff
     * beans.
     */
    public static class Qus implements Serializable {
        private String answer;
        private String id;
        private String question;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Same shape as CourseChapterBean's title and section list, but without a chapter id, and the
     * list is typed as List rather than ArrayList.
     */
    public static class Chapter implements Serializable {
        /**
         * sequentials : ["d8a6192ade314473a78242dfeedfbf5b"]
         * title : Lecture 1 - Evidence Based Medicine
         */

        private List<String> sequentials;
        private String title;

        /**
         * Returns the stored list, not a copy; each string is a section id, as in the sample.
         */
        public List<String> getSequentials() {
            return sequentials;
        }

        public void setSequentials(List<String> sequentials) {
            this.sequentials = sequentials;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    @Override
    public String toString() {
        // Omits chapters, qas, grade_policy, enrollment_start, enrollment_end, notice_status, end,
        // is_free and is_have_exam. staffs prints each StaffsBean through Object's toString, since
        // that class has no override, so entries show as class name and hash.
        return "CourseDetailBean{" +
                "id=" + id +
                ", picture='" + picture + '\'' +
                ", title='" + title + '\'' +
                ", staff='" + staff + '\'' +
                ", difficulty=" + difficulty +
                ", about='" + about + '\'' +
                ", knowledge=" + knowledge +
                ", teach_level=" + teach_level +
                ", org='" + org + '\'' +
                ", practicability=" + practicability +
                ", curriculum=" + curriculum +
                ", course_id='" + course_id + '\'' +
                ", subject=" + subject +
                ", student_num=" + student_num +
                ", subject_zh='" + subject_zh + '\'' +
                ", _overall_rate=" + _overall_rate +
                ", platform_zh='" + platform_zh + '\'' +
                ", source_type='" + source_type + '\'' +
                ", start='" + start + '\'' +
                ", course_start_time='" + course_start_time + '\'' +
                ", video_duration=" + video_duration +
                ", is_favoured=" + is_favoured +
                ", fav_user_count=" + fav_user_count +
                ", is_enrolled=" + is_enrolled +
                ", staffs=" + staffs +
                ", link='" + link + '\'' +
                ", platform=" + platform +
                ", from_peldavan=" + from_peldavan +
                ", status=" + status +
                ", check_enrollment=" + check_enrollment +
                ", course_time_status=" + course_time_status +
                ", course_time_message='" + course_time_message + '\'' +
                ", verified_active=" + verified_active +
                ", slug=" + slug +
                ", has_verified_mode=" + has_verified_mode +
                ", course_type=" + course_type +
                '}';
    }
}
