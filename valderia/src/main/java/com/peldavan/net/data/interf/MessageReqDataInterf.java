/*
 * Message callbacks. Six of the seven list results arrive with the page number they belong to;
 * unread counts, alerts, settings and login status arrive as single beans, and course message
 * settings as an unpaged list. delMsg carries only a page and a type.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.AlertMsgBean;
import com.peldavan.net.bean.CourseMsgBean;
import com.peldavan.net.bean.CourseMsgDetailBean;
import com.peldavan.net.bean.InteractionMsgBean;
import com.peldavan.net.bean.LoginStatus;
import com.peldavan.net.bean.MyMsgBean;
import com.peldavan.net.bean.RemindMsgBean;
import com.peldavan.net.bean.SettingCourseMsgBean;
import com.peldavan.net.bean.SettingInteractionMsgBean;
import com.peldavan.net.bean.SystemMsgBean;
import com.peldavan.net.bean.UnReadBean;

import java.util.ArrayList;

public interface MessageReqDataInterf extends BaseParserDataInterf {

    void getCourseMsgData(ArrayList<CourseMsgBean> list, int page);
    void getMyMsgData(ArrayList<MyMsgBean> list, int page);
    void delMsg(int page, String type);
    void getMessageData(ArrayList<SystemMsgBean> list, int page);
    void getMessageUnRead(UnReadBean bean);
    /**
     * This overloads the inherited parserStatus(ParserStatusBean) rather than replacing it,
     * because the parameters differ, so an implementer must supply both methods.
     */
    void parserStatus(int status, String msg);
    void getCourseDetailMsgData(ArrayList<CourseMsgDetailBean> list, int page);
    void getInteractionMsgData(ArrayList<InteractionMsgBean> list, int page);
    void getAlertData(AlertMsgBean bean);
    void getRemindMsgData(ArrayList<RemindMsgBean> list, int page);
    void getSettingCourseMsgData(ArrayList<SettingCourseMsgBean> list);
    void getSettingInteractionMsg(SettingInteractionMsgBean bean);
    void postSettingCourseMsg(SettingCourseMsgBean bean);
    void getUserLoginStatusSucc(LoginStatus bean);
}
