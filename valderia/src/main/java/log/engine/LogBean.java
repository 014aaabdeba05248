/*
 * Carries one analytics event as string fields, writes events to the local log and decides when
 * cached logs are uploaded. save turns the given bean into JSON with LogBean2Json, appends it
 * through Log2File unless the text contains a skipped page id, then checks two triggers from
 * UploadLogStrategyBean: time since the last successful upload, and the size of the cache
 * directory stored under the logDirPath preference. On the timed trigger an empty cache is first
 * filled by backLogFile, which moves the live log there, and uploadZipFile sends through
 * UpLoadLog. The static flags IS_WRITE_FILE and SAVE, shared by all instances, gate backups and
 * uploads.
 */
package log.engine;

import android.text.TextUtils;

import config.bean.ConfigBean;

import global.Config;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import log.engine.interf.UploadCallBackInterf;
import log.loghandler.Log;

import org.json.JSONException;

import gallanix.utils.FileMgr;
import gallanix.utils.LogUtils;
import gallanix.utils.PreferenceUtils;

/**
 * store all filed
 */
public class LogBean implements Serializable{
    private static final long serialVersionUID = -898936497198541946L;
    private String channel;                      //渠道
    private String strUUID;                      //全局唯一
    private String strUID;                       //用户UID
    private String strSession;                   //会话ID
    private String pageID;                       //页面id
    private String strSeqNum;                    //事件序列号
    private String strEventType;                 //事件类型  0:点击  1:展现
    private String strElementID;                 //点击/展现事件ID
    private String strBlockID;                   //Block ID
    private String strUrl;                       //当前页面跳转到下一个页面的URL
    private String strTimeZone;                  //当前时区
    private String strTimeStamp;                 //事件触发时间
    private String strHasNetWork;                //是否有网络
    private String strNetWorkStatus;             //网络 2g 3g wifi
    private String strIP;                        //IP地址
    private String strOrientation;               //屏幕 0：竖屏 1：横屏
    private String strPointX;                    //触摸屏幕坐标X
    private String strPointY;                    //触摸屏幕坐标Y
    private String strFrom;                      //当前文件置顶点
    private String strTo;                        //下一个页面播放/跳转
    private String strStartPos;                  //开始位置
    private String strEndPos;                    //结束位置
    private String strVideoLen;                  //当前视频长度
    private String strCurrentSubTitleType ;      //当前选择的字幕主类型; 0(无), 1(中文), 2(英文等外文字幕), 3(中英文字幕)
    private String strAllSubTitleType ;          //所有的字幕主类型,逗号分隔
    private String strDefinition ;               //清晰度: 0(超高清), 1(高清), 2(标清)
    private String strStartVid ;                 //开播vid
    private String strEndVid ;                   //结束vid
    private String strSpeed ;                    //播放速度
    private String strItemPos ;                  //位置（当前item在列表中排序位置,1代表第一个，依次类推）
    private String strOffset ;                   //偏移（专题过滤结果项在查询时中的偏移量）
    private String strLimit ;                    //限制（每次返回的item个数上限）
    private String strErrCode ;                  //错误码
    private String strErrMsg ;                   //错误消息
    private String strBannerPos ;                //banner位置
    private String strBannerType ;               //Banner类型, banner枚举: 1-专题，2-影片，3-活动，4-明星，5-URL，101-主banner
    private String strBannerResource ;           //banner资源ID:影片/专题ID，5-URL为空
    private String strBannerUrl ;                //banner的图片Url
    private String strFilter ;                   //过滤条件
    private String strDuring ;                   //时长(除开广告,之前观看的时长)
    private String strResId ;                    //影片的videid

    private String strOperatorName;              //运营商,移动(1),联通(2),电信(3),未知(4)

    /**
     * 是否保存缓存日志
     */
    public static volatile boolean IS_WRITE_FILE = false;
    /**
     * Set by uploadZipFile just before UpLoadLog.uploadZip and cleared in either callback; while
     * it is true save neither backs up nor uploads. IS_WRITE_FILE above is raised around each
     * append and each backup, and save and backLogFile skip the backup while they see it set.
     */
    public static volatile boolean SAVE = false;

    /**
     * 运营商
     */
    public String getStrOperatorName() {
        return strOperatorName;
    }

    public void setStrOperatorName(String strOperatorName) {
        this.strOperatorName = strOperatorName;
    }

    /**
     * When the field is null or empty (TextUtils.isEmpty) the process-wide UUID from ConfigBean is
     * returned instead; the field itself is not updated, so later changes in ConfigBean show
     * through.
     */
    public String getStrUUID() {
        if(TextUtils.isEmpty(strUUID)) {
            return ConfigBean.getInstance().getStrUUID() ;
        }
        return strUUID;
    }

    public String getStrFilter() {
        return strFilter;
    }

    public void setStrFilter(String strFilter) {
        this.strFilter = strFilter;
    }

    public String getStrDuring() {
        return strDuring;
    }

    public void setStrDuring(String strDuring) {
        this.strDuring = strDuring;
    }

    /**
     * Package-private, unlike most setters, so only log.engine classes can pin a UUID that
     * overrides the ConfigBean fallback.
     */
    void setStrUUID(String strUUID) {
        this.strUUID = strUUID;
    }

    /**
     * Same empty-to-ConfigBean fallback as getStrUUID, for the user id.
     */
    public String getStrUID() {
        if(TextUtils.isEmpty(strUID)) {
            return ConfigBean.getInstance().getStrUID() ;
        }
        return strUID;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setStrUID(String strUID) {
        this.strUID = strUID;
    }

    /**
     * Same fallback for the session id; setStrSession below is package-private like setStrUUID.
     */
    public String getStrSession() {
        if(TextUtils.isEmpty(strSession)) {
            return ConfigBean.getInstance().getStrSession() ;
        }
        return strSession;
    }
    private String containt;

    public String getContaint() {
        return containt;
    }

    public void setContaint(String containt) {
        this.containt = containt;
    }

    void setStrSession(String strSession) {
        this.strSession = strSession;
    }

    /**
     * Most getters from here on are package-private while their setters are public, so code
     * outside log.engine can fill an event but only this package reads it back; getStrResId is the
     * public exception.
     */
    String getPageID() {
        return pageID;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
    }

    String getStrSeqNum() {
        return strSeqNum;
    }

    public void setStrSeqNum(String strSeqNum) {
        this.strSeqNum = strSeqNum;
    }

    String getStrEventType() {
        return strEventType;
    }

    public void setStrEventType(String strEventType) {
        this.strEventType = strEventType;
    }

    String getStrElementID() {
        return strElementID;
    }

    public void setStrElementID(String strElementID) {
        this.strElementID = strElementID;
    }

    String getStrBlockID() {
        return strBlockID;
    }

    public void setStrBlockID(String strBlockID) {
        this.strBlockID = strBlockID;
    }

    String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    String getStrTimeZone() {
        return strTimeZone;
    }

    public void setStrTimeZone(String strTimeZone) {
        this.strTimeZone = strTimeZone;
    }

    String getStrTimeStamp() {
        return strTimeStamp;
    }

    public void setStrTimeStamp(String strTimeStamp) {
        this.strTimeStamp = strTimeStamp;
    }

    String getStrHasNetWork() {
        return strHasNetWork;
    }

    public void setStrHasNetWork(String strHasNetWork) {
        this.strHasNetWork = strHasNetWork;
    }

    String getStrNetWorkStatus() {
        return strNetWorkStatus;
    }

    public void setStrNetWorkStatus(String strNetWorkStatus) {
        this.strNetWorkStatus = strNetWorkStatus;
    }

    String getStrIP() {
        return strIP;
    }

    public void setStrIP(String strIP) {
        this.strIP = strIP;
    }

    String getStrOrientation() {
        return strOrientation;
    }

    public void setStrOrientation(String strOrientation) {
        this.strOrientation = strOrientation;
    }

    String getStrPointX() {
        return strPointX;
    }

    public void setStrPointX(String strPointX) {
        this.strPointX = strPointX;
    }

    String getStrPointY() {
        return strPointY;
    }

    public void setStrPointY(String strPointY) {
        this.strPointY = strPointY;
    }

    String getStrFrom() {
        return strFrom;
    }

    public void setStrFrom(String strFrom) {
        this.strFrom = strFrom;
    }

    String getStrTo() {
        return strTo;
    }

    public void setStrTo(String strTo) {
        this.strTo = strTo;
    }

    String getStrStartPos() {
        return strStartPos;
    }

    public void setStrStartPos(String strStartPos) {
        this.strStartPos = strStartPos;
    }

    String getStrEndPos() {
        return strEndPos;
    }

    public void setStrEndPos(String strEndPos) {
        this.strEndPos = strEndPos;
    }

    String getStrVideoLen() {
        return strVideoLen;
    }

    public void setStrVideoLen(String strVideoLen) {
        this.strVideoLen = strVideoLen;
    }

    String getStrCurrentSubTitleType() {
        return strCurrentSubTitleType;
    }

    public void setStrCurrentSubTitleType(String strCurrentSubTitleType) {
        this.strCurrentSubTitleType = strCurrentSubTitleType;
    }

    String getStrAllSubTitleType() {
        return strAllSubTitleType;
    }

    public void setStrAllSubTitleType(String strAllSubTitleType) {
        this.strAllSubTitleType = strAllSubTitleType;
    }

    String getStrDefinition() {
        return strDefinition;
    }

    public void setStrDefinition(String strDefinition) {
        this.strDefinition = strDefinition;
    }

    String getStrStartVid() {
        return strStartVid;
    }

    public void setStrStartVid(String strStartVid) {
        this.strStartVid = strStartVid;
    }

    String getStrEndVid() {
        return strEndVid;
    }

    public void setStrEndVid(String strEndVid) {
        this.strEndVid = strEndVid;
    }

    String getStrSpeed() {
        return strSpeed;
    }

    public void setStrSpeed(String strSpeed) {
        this.strSpeed = strSpeed;
    }

    String getStrItemPos() {
        return strItemPos;
    }

    public void setStrItemPos(String strItemPos) {
        this.strItemPos = strItemPos;
    }

    String getStrOffset() {
        return strOffset;
    }

    public void setStrOffset(String strOffset) {
        this.strOffset = strOffset;
    }

    String getStrLimit() {
        return strLimit;
    }

    public void setStrLimit(String strLimit) {
        this.strLimit = strLimit;
    }

    String getStrErrCode() {
        return strErrCode;
    }

    public void setStrErrCode(String strErrCode) {
        this.strErrCode = strErrCode;
    }

    String getStrErrMsg() {
        return strErrMsg;
    }

    public void setStrErrMsg(String strErrMsg) {
        this.strErrMsg = strErrMsg;
    }

    String getStrBannerPos() {
        return strBannerPos;
    }

    public void setStrBannerPos(String strBannerPos) {
        this.strBannerPos = strBannerPos;
    }

    String getStrBannerType() {
        return strBannerType;
    }

    public void setStrBannerType(String strBannerType) {
        this.strBannerType = strBannerType;
    }

    String getStrBannerResource() {
        return strBannerResource;
    }

    public void setStrBannerResource(String strBannerResource) {
        this.strBannerResource = strBannerResource;
    }

    String getStrBannerUrl() {
        return strBannerUrl;
    }

    public void setStrBannerUrl(String strBannerUrl) {
        this.strBannerUrl = strBannerUrl;
    }

    public String getStrResId() {
        return strResId;
    }

    public void setStrResId(String strResId) {
        this.strResId = strResId;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getters, so an unset UUID, UID or session shows as null
        // here even though the getters would return the ConfigBean values; channel, strFilter,
        // strDuring, strResId, strOperatorName and containt are not printed.
        return "LogBean [strUUID=" + strUUID + ", strUID=" + strUID + ", strSession=" + strSession + ", pageID="
                + pageID + ", strSeqNum=" + strSeqNum + ", strEventType=" + strEventType + ", strElementID="
                + strElementID + ", strBlockID=" + strBlockID + ", strUrl=" + strUrl + ", strTimeZone=" + strTimeZone
                + ", strTimeStamp=" + strTimeStamp + ", strHasNetWork=" + strHasNetWork + ", strNetWorkStatus="
                + strNetWorkStatus + ", strIP=" + strIP + ", strOrientation=" + strOrientation + ", strPointX="
                + strPointX + ", strPointY=" + strPointY + ", strFrom=" + strFrom + ", strTo=" + strTo + ", strStartPos="
                + strStartPos + ", strEndPos=" + strEndPos + ", strVideoLen=" + strVideoLen + ", strCurrentSubTitleType="
                + strCurrentSubTitleType + ", strAllSubTitleType=" + strAllSubTitleType + ", strDefinition="
                + strDefinition + ", strSpeed=" + strSpeed
                + ", strStartVid=" + strStartVid + ", strEndVid=" + strEndVid + ", strItemPos="
                + strItemPos + ", strOffset=" + strOffset + ", strLimit=" + strLimit + ", strErrCode=" + strErrCode
                + ", strErrMsg=" + strErrMsg + ", strBannerPos=" + strBannerPos + ", strBannerType=" + strBannerType
                + ", strBannerResource=" + strBannerResource + ", strBannerUrl=" + strBannerUrl +
               "]";
    }

    /**
     * 写入本地日志文件,并按时间或大小判断是否上传
     * @param obj 要记录的事件
     */
    public void save(LogBean obj) {
        // Every exception from JSON building to starting an upload is caught and only logged, so
        // no Exception leaves save; a failure before the append drops the event and skips the
        // upload checks.
        try {
            // Serializes the obj argument, not this instance, so the receiver's own fields play no
            // part; the same JSON string is logged, written and searched for skipped page ids.
            String strEventJsonString = LogBean2Json.getEventJson(obj);
            Log.i("TAG", strEventJsonString);
            LogUtils.d(strEventJsonString);

            //log 文件最大的大小
            int maxTime = UploadLogStrategyBean.getInstance().getLongSize();
            // A zero value from getLongSize becomes 30 before it goes to log2File as the bound,
            // e.g. 0 gives 30 while 50 stays 50; the size trigger below reads getLongSize again
            // without this default.
            maxTime = (maxTime == 0L ? 30 : maxTime);


            //写到本地文件
            ArrayList<String> skipPage = UploadLogStrategyBean.getInstance().getStrSkipPageList();
            //如果没有限制
            if (skipPage == null || skipPage.size() == 0) {
                // The flag is raised only for the duration of the append, so a save on another
                // thread that reaches the backup check in that window skips moving the file.
                IS_WRITE_FILE = true;
                Log2File.log2File(strEventJsonString, maxTime);
                IS_WRITE_FILE = false;
            } else {
                boolean isSkipPage = false;
                // The test is a substring search over the whole JSON text, not a comparison with
                // the page field, so an id found in any field, such as a URL, also suppresses the
                // write; the first match ends the loop.
                for (String pageId : skipPage) {
                    //验证在不在需要排除的页面
                    if (strEventJsonString.contains(pageId)) {
                        isSkipPage = true;
                        break;
                    }
                }
                // A skipped event is dropped without being written, but the upload checks below
                // still run for it.
                if (!isSkipPage) {
                    IS_WRITE_FILE = true;
                    Log2File.log2File(strEventJsonString, maxTime);
                    IS_WRITE_FILE = false;
                }
            }

            // backLogFile stores logDirPath. While it is empty, only the timed branch below runs, and
            // its backup stores it.
            String logDirPath = PreferenceUtils.getPrefString(ConfigBean.getInstance().getContext(), "logDirPath", "");
            // The value from FileMgr is divided by 1000 with truncation, e.g. 2500 gives 2 and 999
            // gives 0, so a cache smaller than 1000 units counts as empty in both triggers.
            long fileSize = FileMgr.getListLogFileSize(logDirPath)/1000;
            // Read again without the zero-to-30 default used for maxTime; with 0 here the size
            // trigger fires for any non-negative fileSize whenever logDirPath is set and SAVE is
            // false.
            long longMaxSize = UploadLogStrategyBean.getInstance().getLongSize();
            //是否到达上传时间
            long lastUploadLogTime = PreferenceUtils.getPrefLong(ConfigBean.getInstance().getContext(), "sp_last_upload_log_time", 0);
            // Milliseconds since the last successful upload; with no stored time the default 0
            // makes this the full epoch time, so the first save counts as overdue. When overdue,
            // the size trigger is not tried even if the timed branch uploads nothing.
            long longTime = System.currentTimeMillis() - lastUploadLogTime;
            String strIntervalTime = UploadLogStrategyBean.getInstance().getStrIntervalTime();
            // The interval is in seconds and defaults to 180, e.g. a last upload 200 s ago gives
            // 200000 >= 180000, so the timed branch runs; a non-numeric value makes Long.parseLong
            // throw, which the catch logs after the event was already written.
            strIntervalTime = (TextUtils.isEmpty(strIntervalTime) ?  "180" : strIntervalTime);
            //到达上传时间
            if (longTime >= (Long.parseLong(strIntervalTime))*1000) {
                //没有在上传
                if (!SAVE) {
                    //如果文件个数都没有,则判断是否正在写文件
                    //只要在写了就直接存
                    //LogBean 发现当前不在写文件,
                    if (fileSize == 0 && !IS_WRITE_FILE) {
                        //备份
                        backLogFile();
                        // backLogFile may have just stored a new cache directory and moved the log
                        // there, so the path and size are read again; with the values from before
                        // the backup the upload check that follows would still see an empty or
                        // unset cache.
                        logDirPath = PreferenceUtils.getPrefString(ConfigBean.getInstance().getContext(), "logDirPath", "");
                        fileSize = FileMgr.getListLogFileSize(logDirPath)/1000;
                    }
                    //如果有压缩包需要上传
                    if (!TextUtils.isEmpty(logDirPath) && fileSize > 0) {
                        //上传
                        uploadZipFile();
                    }
                }
            } else if (!TextUtils.isEmpty(logDirPath) && fileSize >= longMaxSize && !SAVE) {  //如果达到最大上传大小, 如果满足上传大小,即上传
                //压缩当前文件,上传
                //LogBean 发现时间没到,只能上传的时候才回去上传
                    //上传
                    uploadZipFile();

            }
        } catch (JSONException e) {
            // JSONException is handled before the general Exception it extends; both handlers only
            // log the message.
            LogUtils.e(e.getMessage());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * 备份
     */
    private void backLogFile() {
        // Moves the live log file into the cache directory under a name made of the current time
        // in milliseconds plus .log, and stores that directory as logDirPath so the size checks
        // and uploads in save find it. Nothing happens when the log is missing, empty or a write
        // is flagged in progress.
        File targetFile = FileMgr.newFile(Log2File.DIR_LOG_PATH, Log2File.FILE_NAME_LOG_DATA) ;
        String logDataPath = targetFile.getAbsolutePath();
        // A relative name, so the cache path resolves against the process working directory, while
        // the log file path comes from FileMgr.
        File cacheDir = new File(Log2File.LOG_CACHE_DIR) ;
        //备份
        if (targetFile.exists() && targetFile.length() > 0 && !IS_WRITE_FILE) {
            // Raised for the move so a save that checks the flag meanwhile does not start a second
            // backup; cleared once the move is done.
            IS_WRITE_FILE = true;
            //时间拼装
            File cacheFile = FileMgr.newFile(cacheDir.getAbsolutePath(), System.currentTimeMillis()+".log") ;

            // The preference gets the cache file's parent directory, not the file, and is written
            // before the move whatever renameTo later returns.
            PreferenceUtils.setPrefString(ConfigBean.getInstance().getContext(),
                    "logDirPath", cacheFile.getParent());
            // A leftover file with the same millisecond name is deleted first so the rename has a
            // free target.
            if (cacheFile.exists()) {
                cacheFile.delete();
            }

            targetFile.renameTo(cacheFile);

            new File(logDataPath);
            IS_WRITE_FILE = false;
        }
    }

    /**
     * 上传压缩文件
     */
    private void uploadZipFile() {
        String url = Config.BASE_URL_API + "/api/mobile/logs/";
        // Raised before UpLoadLog.uploadZip is called and lowered in both callbacks, so save
        // starts no second upload until one of them runs.
        SAVE = true;
        UpLoadLog.uploadZip(url, new UploadCallBackInterf() {
            @Override
            public void succ() {
                SAVE = false;
                // Only success records the upload time; after a failure the stored time is
                // unchanged, so the next save still finds the interval passed and may upload
                // again.
                PreferenceUtils.setPrefLong(ConfigBean.getInstance().getContext(),"sp_last_upload_log_time" , System.currentTimeMillis());
            }

            @Override
            public void failure(int code, String msg) {
                SAVE = false;
            }
        });

    }
}
