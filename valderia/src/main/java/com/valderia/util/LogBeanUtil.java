/*
 * Builds LogBean analytics records and optionally saves them. onPageLog creates a bean and stamps
 * it with the shared pageID, time, time zone, network state, IP, operator, orientation, event type
 * and channel. Each add method first stores its pageID argument in the shared field and calls
 * onPageLog without saving. It then sets its own fields and saves only when isSave is true, so the
 * caller receives the bean either way. The launch and exit methods take no page id and reuse
 * whatever pageID was last set.
 */
package com.valderia.util;

import android.text.TextUtils;

import com.valderia.R;
import com.valderia.base.BaseApplication;

import log.engine.LogBean;

import gallanix.utils.SystemUtils;

public class LogBeanUtil {
    /**
     * Created lazily by getInstance and reused afterwards, so pageID is shared by every caller.
     */
    public static LogBeanUtil logBeanUtil = null;
    /**
     * Cache for the user id. It starts empty and is filled by onPageLog from UserUtils.getUid()
     * while empty, so an empty result is fetched again on the next call.
     */
    public static String uid = "";
    /**
     * Written by every method that takes a pageID and by setPageID, and read only by onPageLog.
     * Launch and exit logs therefore carry the last page set, or "default" before any page is set.
     */
    public String pageID = "default";// 默认为default

    /**
     * Uses a double check: the outer test avoids locking once the instance exists, and the inner
     * test stops two threads that both saw null from each creating an instance.
     */
    public static LogBeanUtil getInstance() {
        if (logBeanUtil == null) {
            synchronized (LogBeanUtil.class) {
                if (logBeanUtil == null) {
                    logBeanUtil = new LogBeanUtil();
                }
            }
        }
        return logBeanUtil;
    }

    /**
     * 添加logbean
     *
     * @param strFrom 点击元素的来源 可有可无。
     * @param strTo   点击之后将要跳转到的页面 可空。
     */
    public LogBean addClickLog(String pageID, String strElementID, String strBlockID,
                               String strFrom, String strTo, boolean isSave) {
        // Must run before onPageLog, because onPageLog stamps the bean from this field; swapping
        // the two calls would tag the event with the previous page.
        this.pageID = pageID;
        // Passes false so that a bean with only the common fields is never saved; any save happens
        // below, after the click fields are filled in.
        LogBean logBean = onPageLog(MyEventType.E_CLICK, false);
        logBean.setStrFrom(strFrom);
        logBean.setStrTo(strTo);
        logBean.setStrElementID(strElementID);
        logBean.setStrBlockID(strBlockID);
        // When isSave is false the bean is returned unsaved, and the caller must save it after any
        // further changes.
        if (isSave) {
            logBean.save(logBean);
        }
        return logBean;
    }

    /**
     * 添加logbean
     */
    public LogBean addSearchLog(String pageID, String strElementID, String strBlockID,
                                String key, String strFrom, String strTo, boolean isSave) {
        this.pageID = pageID;
        // Recorded as a click event, with the search key stored as the filter; addSearchEvenLog is
        // the variant that records E_SEARCH.
        LogBean logBean = onPageLog(MyEventType.E_CLICK, false);
        logBean.setStrFrom(strFrom);
        logBean.setStrTo(strTo);
        logBean.setStrElementID(strElementID);
        logBean.setStrBlockID(strBlockID);
        logBean.setStrFilter(key);
        if (isSave) {
            logBean.save(logBean);
        }
        return logBean;
    }

    public LogBean addCateGorySearchLog(String eventType, String pageID, String strElementID, String strBlockID,
                                        String key, String strFrom, String strTo, boolean isSave) {
        this.pageID = pageID;
        // The event type comes straight from the caller, so it may be any MyEventType value, or
        // any other string.
        LogBean logBean = onPageLog(eventType, false);
        logBean.setStrFrom(strFrom);
        logBean.setStrTo(strTo);
        logBean.setStrElementID(strElementID);
        logBean.setStrBlockID(strBlockID);
        logBean.setStrFilter(key);
        if (isSave) {
            logBean.save(logBean);
        }
        return logBean;
    }

    public LogBean addSearchEvenLog(String pageID, String strElementID, String strBlockID,
                                    String key, String strFrom, String strTo, boolean isSave) {
        this.pageID = pageID;
        LogBean logBean = onPageLog(MyEventType.E_SEARCH, false);
        logBean.setStrFrom(strFrom);
        logBean.setStrTo(strTo);
        logBean.setStrElementID(strElementID);
        logBean.setStrBlockID(strBlockID);
        logBean.setStrFilter(key);
        if (isSave) {
            logBean.save(logBean);
        }
        return logBean;
    }

    /**
     * 添加logbean
     */
    public LogBean addSearchLog(String pageID, String strElementID, String strBlockID,
                                String key, String searchTime, String strFrom, String strTo, boolean isSave) {
        this.pageID = pageID;
        LogBean logBean = onPageLog(MyEventType.E_CLICK, false);
        logBean.setStrFrom(strFrom);
        logBean.setStrTo(strTo);
        logBean.setStrElementID(strElementID);
        logBean.setStrBlockID(strBlockID);
        logBean.setStrFilter(key);
        // The search time is stored as-is in the during field, with no parsing or unit conversion.
        logBean.setStrDuring(searchTime);
        if (isSave) {
            logBean.save(logBean);
        }
        return logBean;
    }

    /**
     * 添加logbean
     * @param pageID       页面id
     * @param strElementID 元素id
     * @param strBlockID   当前成块
     * @param strResId     点击元素的id 可有可无。
     * @param strFrom      点击元素的来源 可有可无。
     * @param strTo        点击之后将要跳转到的页面 可空。
     * @param isSave       是否直接保存
     */
    public LogBean addClickLog(String pageID, String strElementID, String strBlockID, String strResId,
                               String strFrom, String strTo, boolean isSave) {
        this.pageID = pageID;
        LogBean logBean = onPageLog(MyEventType.E_CLICK, false);
        logBean.setStrFrom(strFrom);
        logBean.setStrTo(strTo);
        // The only addClickLog overload that also records the clicked resource id.
        logBean.setStrResId(strResId);
        logBean.setStrElementID(strElementID);
        logBean.setStrBlockID(strBlockID);
        if (isSave) {
            logBean.save(logBean);
        }
        return logBean;
    }

    /**
     * @param channelId 内容类型，决定跳转目标 strTo；未列出的类型记为空串
     */
    public LogBean addClickLog(String pageID, final String strElementID, String strBlockID,
                               String strFrom, int channelId, boolean isSave) {
        this.pageID = pageID;
        LogBean logBean = onPageLog(MyEventType.E_CLICK, false);
        logBean.setStrFrom(strFrom);
        // strTo stays empty for channel ids 1, 3, 6 and 13 and for any unlisted id. For example,
        // 14 maps to "ARTICLE" (as do 9 and 18), 16 maps to "COURSE" like 2, and 7 maps to "".
        String strTo = "";
        switch (channelId) {
            case 0:
                strTo = "RECOMMEND_LIST";
                break;
            case 1:
                break;
            case 2:
                strTo = "COURSE";
                break;
            case 3:
                break;
            case 5:
                strTo = "EBOOK";
                break;
            case 6:
                break;
            case 9:
                strTo = "ARTICLE";
                break;
            case 10:
                strTo = "BAIKE";
                break;
            case 11:
                strTo = "PERIODICAL";
                break;
            case 12:
                strTo = "KNOWLEDGEPOINT";
                break;
            case 13:
                break;
            case 14:
                strTo = "ARTICLE";
                break;
            case 15:
                strTo = "SPECIALSUBJECT";
                break;
            case 16:
                strTo = "COURSE";
                break;
            case 17:
                strTo = "COLUMN_DETAIL";
                break;
            case 18:
                strTo = "ARTICLE";
                break;
            case 20:
                strTo = "MYSTUDYPLAN";
                break;
            default:
                break;
        }

        logBean.setStrTo(strTo);
        logBean.setStrElementID(strElementID);
        logBean.setStrBlockID(strBlockID);
        if (isSave) {
            logBean.save(logBean);
        }
        return logBean;
    }

    public LogBean addOnLoadLog(String pageID, String strElementID, String strBlockID,
                                String strFrom, String strTo, boolean isSave) {
        this.pageID = pageID;
        LogBean logBean = onPageLog(MyEventType.E_LOAD, false);
        logBean.setStrFrom(strFrom);
        logBean.setStrTo(strTo);
        logBean.setStrElementID(strElementID);
        logBean.setStrBlockID(strBlockID);
        if (isSave) {
            logBean.save(logBean);
        }
        return logBean;
    }

    public LogBean addOnLoadRecommendLog(String pageID, String strElementID, String strBlockID,
                                         String containt, boolean isSave) {
        this.pageID = pageID;
        LogBean logBean = onPageLog(MyEventType.E_LOAD, false);
        // Records the loaded content instead of from/to targets.
        logBean.setContaint(containt);
        logBean.setStrElementID(strElementID);
        logBean.setStrBlockID(strBlockID);
        if (isSave) {
            logBean.save(logBean);
        }
        return logBean;
    }

    /**
     * 每次app启动的时候调用
     */
    public LogBean addOnLunchLog() {
        // Assigns the field to itself, so the launch log uses the page last set, or "default".
        this.pageID = this.pageID;
        LogBean logBean = onPageLog(MyEventType.E_LUNCH, false);
        // Saved unconditionally; this method has no isSave switch.
        logBean.save(logBean);
        return logBean;
    }

    /**
     * 记录退出事件，页面固定为 SEARCHHOME
     */
    public LogBean addOnExitLog() {
        this.pageID = this.pageID;
        LogBean logBean = onPageLog(MyEventType.E_EXIT, false);
        // Overwrites only the bean's page id after onPageLog stamped the current one; the shared
        // pageID field is left unchanged.
        logBean.setPageID("SEARCHHOME");
        logBean.save(logBean);
        return logBean;
    }

    /**
     * 记录当前页面的退出事件
     */
    public LogBean addOnPageExitLog() {
        this.pageID = this.pageID;
        // E_PAGE_EXIT has the same string as E_EXIT, so in saved records the two differ only by
        // page id ("SEARCHHOME" for E_EXIT).
        LogBean logBean = onPageLog(MyEventType.E_PAGE_EXIT, false);
        logBean.save(logBean);
        return logBean;
    }

    /**
     * 重置pageid
     */

    public void setPageID(String pageid) {
        pageID = pageid;
    }

    /**
     * Called with false by every method in this class, so saving is left to each caller once its
     * fields are complete.
     */
    public LogBean onPageLog(String eventType, boolean isSave) {
        LogBean logBean = new LogBean();
        logBean.setPageID(pageID);
        logBean.setStrTimeStamp(Utils.getStrTimeStamp());
        logBean.setStrTimeZone(Utils.getTimeZone());
        logBean.setStrHasNetWork(NetUtils.getHasNetwork(BaseApplication.mContext));
        logBean.setStrNetWorkStatus(NetUtils.checkNet(BaseApplication.mContext));
        logBean.setStrIP(NetUtils.getLocalIpAddress());
        logBean.setStrOperatorName(SystemUtils.getOperatorName());
        logBean.setStrOrientation(Utils.getScreenOrientation(BaseApplication.mContext));
        logBean.setStrEventType(eventType);
        // The channel comes from a string resource, so it is fixed per build rather than per
        // event.
        logBean.setChannel(BaseApplication.mContext.getString(R.string.channel));
        // The user id is only fetched while the cache is empty, which avoids a lookup on every
        // event.
        if (TextUtils.isEmpty(uid)) {
            uid = UserUtils.getUid();
        }
        if (isSave) {
            logBean.save(logBean);
        }
        return logBean;
    }
}
