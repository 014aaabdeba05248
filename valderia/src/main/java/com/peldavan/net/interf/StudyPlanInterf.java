/*
 * Declares the study-plan requests. They cover listing plans and their detail, notices,
 * completion, resources, activity, comments, dynamics, medals and points. They also cover posting
 * comments, leaving, adding, filling, refusing and signing in to plans, exchanging codes and
 * deleting dynamics or comments. Every method is void and takes an HttpHeader and a
 * ShowDialogInter, with an AbsStudyPlanReqResultData last, so every result must return through
 * that callback. Plan ids are passed as Strings throughout. course_resource_id is an int in
 * postFillStudyPlan but a String in getStudySourceMembers.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsStudyPlanReqResultData;

import netutils.http.HttpHeader;

/**
 * Two names are overloaded. getStudyPlanDetailResource comes with or without page and type.
 * getStudyPlanDetailActivity takes either course_activity_id with int type and type_id, or int
 * limit and offset. The two activity forms differ in argument count and types, so the compiler
 * selects by the arguments given.
 */
public interface StudyPlanInterf {
    /**
     * 学习计划列表
     */
    void getStudyPlanList(HttpHeader header, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 学习计划详情
     */
    void getStudyPlanDetail(HttpHeader header, String plan_id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 学习计划通知列表
     */
    void getStudyPlanNoticeList(HttpHeader header, String plan_id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 学习计划通知详情
     */
    void getStudyPlanNoticeInfo(HttpHeader header, String notice_id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 学习计划完成度
     */
    void getStudyPlanCompletion(HttpHeader header, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 学习计划获取资源
     */
    void getStudyPlanDetailResource(HttpHeader header, String plan_id, int page, int type, ShowDialogInter dialogInter, AbsStudyPlanReqResultData absStudyPlanReqResultData);

    /**
     * 学习计划获取资源
     */
    void getStudyPlanDetailResource(HttpHeader header, String plan_id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 学习计划获取activity
     */
    void getStudyPlanDetailActivity(HttpHeader header, String plan_id, String course_activity_id, int type, int type_id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /*
   获取学习计划评论列表
     */
    void getCommentList(HttpHeader header, String plan_id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData comment_);

    /**
     * 获取学习计划动态列表
     */
    void getStudyDynamicWithTitle(HttpHeader header, String plan_id, int page, int type, String appName, String classType, ShowDialogInter dialogInter, AbsStudyPlanReqResultData dataBeanCallback);

    /**
     * Same parameter list as getStudyDynamicWithTitle. The two requests are told apart only by
     * which method is called, never by an argument.
     */
    void getStudyDynamicWithTitleMy(HttpHeader header, String plan_id, int page, int type, String appName, String classType, ShowDialogInter dialogInter, AbsStudyPlanReqResultData dataBeanCallback);


    /**
     * 学习计划动态添加评论
     */
    void postCommentData(HttpHeader header, String plan_id, String plan_dynamic_id, String append_comment_id, String type, String str_token, String content, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback_postInfo);

    /**
     * 学习计划列表里退出学习计划
     */
    void postOutStudyPlan(HttpHeader header, String plan_id, String callback_info, ShowDialogInter dialogInter, AbsStudyPlanReqResultData absStudyPlanReqResultData);

    /**
     * 学习计划奖章获取
     */
    void getStudyPlanHonor(HttpHeader header, int page, int parseType, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 学习计划奖章分享获取
     */
    void getStudyPlanHonorDetail(HttpHeader header, String honor_id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 添加学习计划
     */
    void postAddStudyPlan(HttpHeader header, String plan_name, String start_end_time, String plan_content, String plan_description, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 获取任务列表
     */
    void getStudySourceMembers(HttpHeader header, String plan_id, String course_resource_id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 完成手动任务
     */
    void postFillStudyPlan(HttpHeader header, int origin, int course_resource_id, String plan_id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 拒绝学习计划邀请
     */
    void postStopStudyPlan(HttpHeader header, String user_id, String plan_id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 学习计划激活码兑换
     */
    void exchangeCode(HttpHeader header, String activationCode, String qrUrl, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 删除学习计划动态
     */
    void delDynamic(HttpHeader header, String id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData AbsStudyPlanReqResultData);

    /**
     * 删除学习计划评论
     */
    void delComment(HttpHeader header, String id, ShowDialogInter dialogInter, AbsStudyPlanReqResultData absStudyPlanReqResultData);

    /**
     * 停止接受学习计划评论
     */
    void postStopCommentStudyPlan(HttpHeader header, String planId, ShowDialogInter dialogInter, AbsStudyPlanReqResultData absStudyPlanReqResultData);

    /**
     * 学习计划打卡
     */
    void postSignStudyPlan(HttpHeader header, String course_id, String sign_way, String position, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * Keyed by a String course_id rather than a plan id, like postSignStudyPlan above. It is paged
     * by page and type, in that order.
     */
    void getStudyPlanMyActivity(HttpHeader header, String course_id, int page, int type, ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);

    /**
     * 获取积分
     */
    void getUserPoint(HttpHeader header, String userNum, ShowDialogInter dialogInter,
                      AbsStudyPlanReqResultData callback);

    /**
     * A plan's activity, a page at a time, of all its resources.
     */
    void getStudyPlanDetailActivity(HttpHeader header, String planId, int limit, int offset,
            ShowDialogInter dialogInter, AbsStudyPlanReqResultData callback);
}
