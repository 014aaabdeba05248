/*
 * Holds a course's grading summary. It carries gained and total points for exams and for homework,
 * a course point, a passed_point value, a pass flag, and a list of chapters with their graded
 * sequentials. Every top-level field has a getter and a setter, and so do the fields of
 * ChaptersBean and SequentialsBean. The numbers are stored as given: nothing here adds the
 * sequentials' points into exam_gained_point or derives is_passed from the points, so a caller
 * that changes one must update the others itself.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCourseExamsDataBean implements Serializable {
    /**
     * Stored as an ArrayList. setChapters takes an ArrayList, and getChapters returns the same
     * object typed as a List.
     */
    private java.util.ArrayList<com.peldavan.net.bean.GetCourseExamsDataBean.ChaptersBean> chapters;
    /**
     * Each int point field defaults to 0 until it is set.
     */
    private int course_point;
    private int exam_gained_point;
    private int exam_total_point;
    private int homework_gained_point;
    private int homework_total_point;
    /**
     * Read through isIs_passed, which applies the boolean "is" getter form to a name that already
     * starts with is.
     */
    private boolean is_passed;
    private int passed_point;
    /**
     * Returns the stored list, not a copy, and returns null until the list has been set.
     */
    public java.util.List<com.peldavan.net.bean.GetCourseExamsDataBean.ChaptersBean> getChapters() {
        return chapters;
    }
    public int getCourse_point() {
        return course_point;
    }
    public int getExam_gained_point() {
        return exam_gained_point;
    }
    public int getExam_total_point() {
        return exam_total_point;
    }
    public int getHomework_gained_point() {
        return homework_gained_point;
    }
    public int getHomework_total_point() {
        return homework_total_point;
    }
    public int getPassed_point() {
        return passed_point;
    }
    public boolean isIs_passed() {
        return is_passed;
    }
    /**
     * Stores the given list reference, null included.
     */
    public void setChapters(java.util.ArrayList<com.peldavan.net.bean.GetCourseExamsDataBean.ChaptersBean> chapters) {
        this.chapters = chapters;
    }
    public void setCourse_point(int course_point) {
        this.course_point = course_point;
    }
    public void setExam_gained_point(int exam_gained_point) {
        this.exam_gained_point = exam_gained_point;
    }
    public void setExam_total_point(int exam_total_point) {
        this.exam_total_point = exam_total_point;
    }
    public void setHomework_gained_point(int homework_gained_point) {
        this.homework_gained_point = homework_gained_point;
    }
    public void setHomework_total_point(int homework_total_point) {
        this.homework_total_point = homework_total_point;
    }
    public void setIs_passed(boolean is_passed) {
        this.is_passed = is_passed;
    }
    public void setPassed_point(int passed_point) {
        this.passed_point = passed_point;
    }
    /**
     * One chapter with an id, a display name and its list of sequentials.
     */
    public static class ChaptersBean implements Serializable {
        private String display_name;
        private String id;
        /**
         * Null until it is set; getSequentials returns this same list, and setSequentials replaces
         * it.
         */
        private java.util.ArrayList<SequentialsBean> sequentials;
        public String getDisplay_name() {
            return display_name;
        }
        public String getId() {
            return id;
        }
        public java.util.ArrayList<SequentialsBean> getSequentials() {
            return sequentials;
        }
        public void setSequentials(java.util.ArrayList<SequentialsBean> sequentials) {
            this.sequentials = sequentials;
        }
        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }
        public void setId(String id) {
            this.id = id;
        }

        /** A graded section of a chapter: its points, due time and whether it has been handed in. */
        public static class SequentialsBean implements Serializable {
            private String display_name;
            private String id;
            /**
             * total_point and gained_point are independent ints, and nothing checks that gained
             * does not exceed total, so a value such as 12 of 10 is held as given.
             */
            private int total_point;
            private int gained_point;
            /**
             * Both flags default to false until they are set.
             */
            private boolean has_problem;
            private boolean has_submitted;
            /**
             * The due time is a string and is never parsed or compared here.
             */
            private String due_time;
            public String getDisplay_name() {
                return display_name;
            }
            public void setDisplay_name(String display_name) {
                this.display_name = display_name;
            }
            public String getId() {
                return id;
            }
            public void setId(String id) {
                this.id = id;
            }
            public int getTotal_point() {
                return total_point;
            }
            public void setTotal_point(int total_point) {
                this.total_point = total_point;
            }
            public int getGained_point() {
                return gained_point;
            }
            public void setGained_point(int gained_point) {
                this.gained_point = gained_point;
            }
            public boolean isHas_problem() {
                return has_problem;
            }
            public void setHas_problem(boolean has_problem) {
                this.has_problem = has_problem;
            }
            public boolean isHas_submitted() {
                return has_submitted;
            }
            public void setHas_submitted(boolean has_submitted) {
                this.has_submitted = has_submitted;
            }
            public String getDue_time() {
                return due_time;
            }
            public void setDue_time(String due_time) {
                this.due_time = due_time;
            }
        }
    }
}
