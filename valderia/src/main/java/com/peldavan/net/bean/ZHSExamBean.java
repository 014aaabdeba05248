/*
 * Holds a response decoded from JSON by Gson: a message, a success flag and a nested data object,
 * which in turn holds a user score record, a scoring rule, an exam page link and a list of exam
 * entries. Each of the five classes here has the same two entry points: objectFromData for a
 * single JSON object, and an array method that pulls a JSON array out of a wrapper object by key.
 * Both fill fields by matching JSON keys to field names exactly, with no annotations renaming
 * them, so a renamed field silently stops receiving data. Beyond decoding, the beans only hold
 * getters and setters.
 */
package com.peldavan.net.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZHSExamBean {

    /**
     * Absent keys leave msg and data null and success false, so callers should null-check data
     * before walking into it.
     */
    private String msg;
    private DataBean data;
    private boolean success;

    /**
     * Gson returns null for a null or empty str. Malformed JSON throws Gson's unchecked
     * JsonSyntaxException, which is not caught here, unlike the JSONException path in the array
     * method below.
     */
    public static ZHSExamBean objectFromData(String str) {

        return new Gson().fromJson(str, ZHSExamBean.class);
    }

    /**
     * Reads the value stored under key in the object str and decodes it as a list; for example str
     * {"items":[{"msg":"a","success":true}]} with key "items" gives one bean with msg "a", success
     * true and data null.
     */
    public static List<ZHSExamBean> arrayZHSExamBeanFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // otherwise drop, so Gson builds ZHSExamBean elements rather than plain maps.
            Type listType = new TypeToken<ArrayList<ZHSExamBean>>() {
            }.getType();
            // The value under key is read as text and parsed a second time by Gson; a Gson parse
            // failure is not a JSONException and so escapes this method.
            return new Gson().fromJson(jsonObject.getString(key), listType);

        } catch (JSONException e) {
            // A str that is not a JSON object, or one without key, lands here: the trace is
            // printed and control falls through to the empty-list return, so the caller gets an
            // empty list rather than null.
            e.printStackTrace();
        }
        return new ArrayList();
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload found under the response's data key; its field names contain underscores because
     * they must equal the JSON keys one for one.
     */
    public static class DataBean {

        /**
         * Null when its key is absent; Gson fills the nested beans recursively by the same
         * name-matching rule.
         */
        private UserCourseScoreBean user_course_score;
        private CourseScoreRuleBean course_score_rule;
        private String exam_page_link;
        /**
         * Gson builds this list from the JSON array; it stays null when exam_list is absent, and
         * an empty array gives an empty list.
         */
        private List<ExamListBean> exam_list;

        /**
         * Same contract as the outer objectFromData, applied to the inner data object alone.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Same key lookup and failure handling as the outer array method, with DataBean elements.
         */
        public static List<DataBean> arrayDataBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<DataBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        public UserCourseScoreBean getUser_course_score() {
            return user_course_score;
        }

        public void setUser_course_score(UserCourseScoreBean user_course_score) {
            this.user_course_score = user_course_score;
        }

        public CourseScoreRuleBean getCourse_score_rule() {
            return course_score_rule;
        }

        public void setCourse_score_rule(CourseScoreRuleBean course_score_rule) {
            this.course_score_rule = course_score_rule;
        }

        public String getExam_page_link() {
            return exam_page_link;
        }

        public void setExam_page_link(String exam_page_link) {
            this.exam_page_link = exam_page_link;
        }

        public List<ExamListBean> getExam_list() {
            return exam_list;
        }

        public void setExam_list(List<ExamListBean> exam_list) {
            this.exam_list = exam_list;
        }

        /**
         * Every field is an int, so absent keys read as 0 and a fractional JSON number makes Gson
         * throw.
         */
        public static class UserCourseScoreBean {

            private int courseId;
            private int userId;
            /**
             * Stored as sent; nothing here checks it against the exam, test and video scores.
             */
            private int totalAccessScore;
            private int examAccessScore;
            private int testAccessScore;
            private int videoAccessScore;
            private int id;

            /**
             * Same contract as the outer objectFromData, for this bean alone.
             */
            public static UserCourseScoreBean objectFromData(String str) {

                return new Gson().fromJson(str, UserCourseScoreBean.class);
            }

            /**
             * Same lookup and empty-list fallback as the other array methods, with
             * UserCourseScoreBean elements.
             */
            public static List<UserCourseScoreBean> arrayUserCourseScoreBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<UserCourseScoreBean>>() {
                    }.getType();
                    return new Gson().fromJson(jsonObject.getString(key), listType);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getTotalAccessScore() {
                return totalAccessScore;
            }

            public void setTotalAccessScore(int totalAccessScore) {
                this.totalAccessScore = totalAccessScore;
            }

            public int getExamAccessScore() {
                return examAccessScore;
            }

            public void setExamAccessScore(int examAccessScore) {
                this.examAccessScore = examAccessScore;
            }

            public int getTestAccessScore() {
                return testAccessScore;
            }

            public void setTestAccessScore(int testAccessScore) {
                this.testAccessScore = testAccessScore;
            }

            public int getVideoAccessScore() {
                return videoAccessScore;
            }

            public void setVideoAccessScore(int videoAccessScore) {
                this.videoAccessScore = videoAccessScore;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * The three percentage fields are Strings while the pass and total scores are ints, so
         * callers parse the percentages before any arithmetic.
         */
        public static class CourseScoreRuleBean {

            /**
             * Gson fills a String field from either a JSON string or a JSON number, so 30 and "30"
             * both arrive as the text 30.
             */
            private String finalExamPercent;
            private String classRoomTestPercent;
            private int id;
            private String videoViewProPercent;
            private int courseId;
            /**
             * passScore and totalScore default to 0 when absent, and nothing here enforces
             * passScore not exceeding totalScore.
             */
            private int passScore;
            private int totalScore;

            public static CourseScoreRuleBean objectFromData(String str) {

                return new Gson().fromJson(str, CourseScoreRuleBean.class);
            }

            /**
             * Same lookup and empty-list fallback as the other array methods, with
             * CourseScoreRuleBean elements.
             */
            public static List<CourseScoreRuleBean> arrayCourseScoreRuleBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<CourseScoreRuleBean>>() {
                    }.getType();
                    return new Gson().fromJson(jsonObject.getString(key), listType);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public int getPassScore() {
                return passScore;
            }

            public void setPassScore(int passScore) {
                this.passScore = passScore;
            }

            public String getVideoViewProPercent() {
                return videoViewProPercent;
            }

            public void setVideoViewProPercent(String videoViewProPercent) {
                this.videoViewProPercent = videoViewProPercent;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getClassRoomTestPercent() {
                return classRoomTestPercent;
            }

            public void setClassRoomTestPercent(String classRoomTestPercent) {
                this.classRoomTestPercent = classRoomTestPercent;
            }


            public String getFinalExamPercent() {
                return finalExamPercent;
            }

            public void setFinalExamPercent(String finalExamPercent) {
                this.finalExamPercent = finalExamPercent;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * totalScore, score, examId and isSub are Strings, while redoNum, studentExamId and
         * chapterRank are ints, so comparing score with totalScore needs both parsed first.
         */
        public static class ExamListBean {

            private String totalScore;
            private int redoNum;
            private String examId;
            /**
             * Null when the key is absent or JSON null, which is not the same as the text 0; check
             * before parsing.
             */
            private String score;
            private int studentExamId;
            private int chapterRank;
            private String type;
            private String examName;
            private String isSub;

            /**
             * Same contract as the outer objectFromData, for a single exam entry.
             */
            public static ExamListBean objectFromData(String str) {

                return new Gson().fromJson(str, ExamListBean.class);
            }

            /**
             * Same lookup and empty-list fallback as the other array methods, with ExamListBean
             * elements.
             */
            public static List<ExamListBean> arrayExamListBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<ExamListBean>>() {
                    }.getType();
                    return new Gson().fromJson(jsonObject.getString(key), listType);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getExamName() {
                return examName;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }

            public int getStudentExamId() {
                return studentExamId;
            }

            public void setStudentExamId(int studentExamId) {
                this.studentExamId = studentExamId;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getChapterRank() {
                return chapterRank;
            }

            public void setChapterRank(int chapterRank) {
                this.chapterRank = chapterRank;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            public String getIsSub() {
                return isSub;
            }

            public void setIsSub(String isSub) {
                this.isSub = isSub;
            }

            public String getExamId() {
                return examId;
            }

            public void setExamId(String examId) {
                this.examId = examId;
            }

            /**
             * Reads 0 when the key is absent, which cannot be told apart from a sent 0.
             */
            public int getRedoNum() {
                return redoNum;
            }

            public void setRedoNum(int redoNum) {
                this.redoNum = redoNum;
            }

        }
    }
}
