/*
 * Provides a no-op adapter for message-centre callbacks covering unread counts, message lists of
 * several kinds, settings, deletion, login status and errors. Each method declared here has an
 * empty body, so a screen extends this class and overrides only the callbacks its request will
 * fire. Paged list callbacks pass an int flag next to the list, and delMsg reports a status
 * together with the id it concerns.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.AlertMsgBean;
import com.peldavan.net.bean.CourseMsgBean;
import com.peldavan.net.bean.CourseMsgDetailBean;
import com.peldavan.net.bean.InteractionMsgBean;
import com.peldavan.net.bean.LoginStatus;
import com.peldavan.net.bean.MyMsgBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.RemindMsgBean;
import com.peldavan.net.bean.SettingCourseMsgBean;
import com.peldavan.net.bean.SettingInteractionMsgBean;
import com.peldavan.net.bean.SystemMsgBean;
import com.peldavan.net.bean.UnReadBean;
import com.peldavan.net.data.interf.MessageReqDataInterf;

import java.util.ArrayList;

public abstract class AbsMessageReqData implements MessageReqDataInterf {

    @Override
    public void getMessageUnRead(UnReadBean unReadBean) {

    }
    @Override
    public void getMessageData(ArrayList<SystemMsgBean> systemMsgList, int flag) {

    }

    @Override
    public void getInteractionMsgData(ArrayList<InteractionMsgBean> interactionMsgList, int flag) {

    }

    @Override
    public void getMyMsgData(ArrayList<MyMsgBean> myMsgBeanArrayList, int flag){

    }
    @Override
    public void getSettingInteractionMsg(SettingInteractionMsgBean interactionMsgBean) {

    }

    @Override
    public void getSettingCourseMsgData(ArrayList<SettingCourseMsgBean> settingCourseMsgBeen) {

    }

    @Override
    public void getRemindMsgData(ArrayList<RemindMsgBean> remindMsgBeen, int flag) {

    }

    @Override
    public void getCourseMsgData(ArrayList<CourseMsgBean> courseMsgBeen, int flag) {

    }

    @Override
    public void getCourseDetailMsgData(ArrayList<CourseMsgDetailBean> courseDetailMsgBeanList, int isMore) {

    }

    @Override
    public void getAlertData(AlertMsgBean alertMsgBean) {

    }

    @Override
    public void getUserLoginStatusSucc(LoginStatus loginStatus) {

    }

    @Override
    public void postSettingCourseMsg(SettingCourseMsgBean settingCourseMsgBean) {

    }

    @Override
    public void delMsg(int status, String msg_id) {

    }

    /**
     * Two parserStatus overloads exist: this one takes the code and message separately, and the
     * next takes the parsed status bean. A subclass must override the one its caller actually
     * invokes, because the other stays empty.
     */
    @Override
    public void parserStatus(int code, String msg) {

    }

    @Override
    public void parserStatus(ParserStatusBean statusBean) {

    }

    @Override
    public void getErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getParserErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getExceptionData(int code, String errMsg, String url) {

    }
}
