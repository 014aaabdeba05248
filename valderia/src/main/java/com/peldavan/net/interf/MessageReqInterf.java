/*
 * Declares message requests: course, system, interaction and my-course message lists, course
 * notice details, reminders, unread counts, deletions, and the setting switches. Every method
 * takes an HttpHeader first and an AbsMessageReqData receiver last, and all but getUserLoginStatus
 * take a ShowDialogInter just before that receiver. The four paged list calls take pageSize before
 * the page number, while getCourseDetailMsg takes from and then limit. Ids for deletion are passed
 * as one String each (key_ids, ids), not as collections.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsMessageReqData;

import netutils.http.HttpHeader;

/**
 * postSettingCourseMsg is overloaded by arity: one String carries chk_course_report, and two
 * Strings carry chk_favorite_update and chk_course_remind. Switch values are Strings there but
 * booleans in postAlertMsg and postSettingInteractionMsg, and postAlertMsg pairs its flag with an
 * int hour.
 */
public interface MessageReqInterf {
    /**
     * 获取课程消息
     */
    public void getCourseMsg(HttpHeader header, int pageSize, int curPage, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 获取课程通知的详情消息
     */
    public void getCourseDetailMsg(HttpHeader header, String key_id, int from, int limit, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 删除课程通知的详情消息
     */
    public void delMsg(HttpHeader header, String type, String key_ids, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 获取未读消息数量
     */
    public void getMessageUnRead(HttpHeader header, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 获取系统消息
     */
    public void getSystemMessage(HttpHeader header, int pageSize, int curPage, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 获取提醒消息
     */
    public void getRemindMsg(HttpHeader header, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 获取设置课程消息
     */
    public void getSettingCourseMsg(HttpHeader header, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 提交设置课程消息
     */
    public void postSettingCourseMsg(HttpHeader header, String chk_course_report, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 提交设置课程消息
     */
    public void postSettingCourseMsg(HttpHeader header, String chk_favorite_update, String chk_course_remind, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 删除我选课程消息
     */
    public void delMyMsg(HttpHeader header, String key_ids, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 获取提醒设置数据
     */
    public void getAlertMsg(HttpHeader header, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 上传提醒设置数据
     */
    public void postAlertMsg(HttpHeader header, int hour, boolean checked, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 获取互动信息数据
     */
    public void getInteractionMsg(HttpHeader header, int pageSize, int curPage, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 删除互动信息
     */
    public void delInteractionMsg(HttpHeader header, String ids, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 获取互动信息设置开关数据
     */
    public void getSettingInteractionMsg(HttpHeader header, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 提交互动信息设置开关数据
     */
    public void postSettingInteractionMsg(HttpHeader header, boolean isChecked, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);

    /**
     * 获取用户登录状态
     */
    public void getUserLoginStatus(HttpHeader header, AbsMessageReqData absMessageReqData);

    /**
     * 获取我选课程消息列表
     */
    public void getMyMsg(HttpHeader header, int pageSize, int currentPage, ShowDialogInter showDialogInter, AbsMessageReqData absMessageReqData);
}
