/*
 * Declares feedback and posting calls, each taking an HttpHeader first and a ShowDialogInter plus
 * an AbsFeedbackData receiver last. uploadImage and publishVoice carry a java.io.File with a
 * fileName. feedback and sendFeedMsg refer to attachments only through a file_names String, and
 * feedback also takes file_types, so File objects do not reach them. publishDynamics takes a
 * StudyPlanSource posttype alongside chapter, content, path, vtype and voice fields.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsFeedbackData;
import com.peldavan.net.bean.StudyPlanSource;

import java.io.File;

import netutils.http.HttpHeader;

/**
 * Implementations must supply all eight methods, because none has a default body.
 */
public interface FeedbackInterf {
    /**
     * 获取反馈分类
     */
    public void getFeedType(HttpHeader header, ShowDialogInter showDialogInter, AbsFeedbackData absFeedbackData);

    /**
     * 上传图片
     */
    public void uploadImage(HttpHeader header, String fileName, File file, ShowDialogInter showDialogInter, AbsFeedbackData absFeedbackData);

    /**
     * 上传语音
     */
    public void publishVoice(HttpHeader header, String fileName, File file, ShowDialogInter showDialogInter, AbsFeedbackData absFeedbackData);

    /**
     * 发送反馈
     */
    public void feedback(HttpHeader header, int feedback, String text, String extra, String file_names, String file_types, ShowDialogInter showDialogInter, AbsFeedbackData absFeedbackData);

    /**
     * 发送回复反馈
     */
    public void sendFeedMsg(HttpHeader header, String feedId, String text, String extra, String file_names, ShowDialogInter showDialogInter, AbsFeedbackData absFeedbackData);

    /**
     * 获取反馈列表
     */
    public void getFeedList(HttpHeader header, int page, int pei, int count, ShowDialogInter showDialogInter, AbsFeedbackData absFeedbackData);

    /**
     * 获取反馈列表
     */
    public void getFeedBackList(HttpHeader header, String feedId, ShowDialogInter showDialogInter, AbsFeedbackData absFeedbackData);

    /**
     * 发布动态
     */
    public void publishDynamics(HttpHeader header, StudyPlanSource posttype, String chapterName, String chapterAddress, String content, String path, String vtype, String voiceTitle, String voiceAddress, ShowDialogInter showDialogInter, AbsFeedbackData absFeedbackData);
}
