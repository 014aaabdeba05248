/*
 * Supplies constants and factory methods for VisitInfoBean records, each built from a string key,
 * a page name, a type string and, in most factories, a refresh interval in milliseconds. List keys
 * take the form type#name, while course keys start with the CourseWareActivity simple name.
 */
package com.valderia.util;

import com.valderia.bean.VisitInfoBean;
import com.valderia.ui.CourseWareActivity;

public class VisitInfoNew {
    /**
     * 时间单位
     */
    public static final long INTERVAL_ONE_SECOND = 1000l;
    public static final long INTERVAL_ONE_MINUTE = INTERVAL_ONE_SECOND * 60;
    public static final long INTERVAL_ONE_HOUR = INTERVAL_ONE_MINUTE * 60;
    public static final long INTERVAL_ONE_DAY = INTERVAL_ONE_HOUR * 24;


    /**
     * 60,000 ms, equal to INTERVAL_ONE_MINUTE.
     */
    public static final long INTRRVAL_GET_ENROLL_STATUS = 60000;


    public static final String TYPE_LIST = "list";
    public static final String TYPE_ACTIVITY = "activity";
    public static final String TYPE_COURSE = "course";
    public static final String TYPE_TEACHER = "teacher";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_FRAGMENT = "fragement";
    public static final String TYPE_CHAPTER = "chapter";


    /**
     * Simple class name of CourseWareActivity, used as both page name and key prefix in
     * getVertical and getChapter.
     */
    public static final String ACT_NAME_COURSE_DETAIL = CourseWareActivity.class.getSimpleName();

    /**
     * 创建访问信息
     *
     * @param id   访问键
     * @param act  页面名
     * @param type 类型
     */
    public static VisitInfoBean getVisitInfoBean(String id, String act, String type) {
        VisitInfoBean bean = new VisitInfoBean(id, act, type);

        return bean;
    }


    /**
     * Key is list#hotCourse; a day divided by 12 gives a refresh interval of 7,200,000 ms, two
     * hours.
     */
    public static VisitInfoBean getHotCourse() {
        VisitInfoBean bean = VisitInfoNew.getVisitInfoBean(TYPE_LIST + "#" + "hotCourse", "hotCourse", TYPE_LIST);
        bean.setRefreshInterval(VisitInfoNew.INTERVAL_ONE_DAY / 12);
        return bean;
    }

    public static VisitInfoBean getSpecializationCourse() {
        VisitInfoBean bean = VisitInfoNew.getVisitInfoBean(TYPE_LIST + "#" + "specialization", "specialization", TYPE_LIST);
        bean.setRefreshInterval(VisitInfoNew.INTERVAL_ONE_DAY / 12);
        return bean;
    }

    /**
     * Like getHotCourse, but the key is also set as the union key; getKnowledgeFragment does the
     * same.
     */
    public static VisitInfoBean getRecentCourse() {
        String key = TYPE_LIST + "#" + "recentCourse";
        VisitInfoBean bean = VisitInfoNew.getVisitInfoBean(key, "recentCourse", TYPE_LIST);
        bean.setRefreshInterval(VisitInfoNew.INTERVAL_ONE_DAY / 12);
        bean.setUnionKey(key);
        return bean;
    }

    public static VisitInfoBean getKnowledgeFragment() {
        String key = TYPE_LIST + "#" + "knowledgeFragment";
        VisitInfoBean bean = VisitInfoNew.getVisitInfoBean(key, "knowledgeFragment", TYPE_LIST);
        bean.setRefreshInterval(VisitInfoNew.INTERVAL_ONE_DAY / 12);
        bean.setUnionKey(key);
        return bean;
    }


    /**
     * Key joins class name, subject id and network with #, e.g. subject 42 and network n give
     * CourseWareActivity#42#n, so each network value gets its own record; a quarter day is six
     * hours.
     */
    public static VisitInfoBean getVertical(String subject_id, String network) {
        String key = ACT_NAME_COURSE_DETAIL + "#" + subject_id + "#" + network;
        VisitInfoBean bean = new VisitInfoBean(key, ACT_NAME_COURSE_DETAIL, TYPE_LIST);
        bean.setRefreshInterval(VisitInfoNew.INTERVAL_ONE_DAY / 4);
        return bean;
    }


    /**
     * Key omits the network part; a day divided by 24 sets a one-hour refresh interval.
     */
    public static VisitInfoBean getChapter(String subject_id) {
        String key = ACT_NAME_COURSE_DETAIL + "#" + subject_id;
        VisitInfoBean bean = new VisitInfoBean(key, ACT_NAME_COURSE_DETAIL, TYPE_LIST);
        bean.setRefreshInterval(VisitInfoNew.INTERVAL_ONE_DAY / 24);
        return bean;
    }


}
