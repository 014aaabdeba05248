/*
 * Turns one LogBean event into a nested map and then into a JSON string for upload. getEventJson
 * calls getLogBeanMap. That method copies each bean field through put, so a null or empty value
 * leaves its key out. It also adds device details from SystemUtils and a session id kept in
 * preferences, and groups the video, list, download and banner fields into an optional datalist
 * array. The static uid and isLogin fields are shared state set from outside.
 */
package log.engine;

import android.text.TextUtils;

import config.bean.ConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import gallanix.utils.JsonUtils;
import gallanix.utils.PreferenceUtils;
import gallanix.utils.SystemUtils;

public class LogBean2Json {
    /**
     * Sent as the uid field only while isLogin is true; otherwise the uid key is left out, because
     * put drops the empty string.
     */
    public static  String uid="";
    public static boolean isLogin=false;
    /**
     * Every plain value goes through put, so the returned map holds only non-empty strings plus,
     * at most, one datalist entry.
     */
    private static HashMap<String, Object> getLogBeanMap(LogBean beanLog){
        HashMap<String, Object> map=new HashMap<String, Object>();
        put(map, "uid",isLogin?uid:"");
        put(map, "uuid", beanLog.getStrUUID());
        put(map, "session",beanLog.getStrSession());

        put(map, "page",beanLog.getPageID());

        put(map, "event",beanLog.getStrEventType());
        put(map, "channel",beanLog.getChannel());


        //读取已保存的 sid，没有则生成并保存
        String exit_sid= PreferenceUtils.getPrefString(ConfigBean.getInstance().getContext(),"exit_sid","");
        if(TextUtils.isEmpty(exit_sid)){
            // Generated once, as the config UUID followed by the current epoch milliseconds, and
            // then reused for every later event until the preference is cleared.
            exit_sid=ConfigBean.getInstance().getStrUUID()+System.currentTimeMillis();
            PreferenceUtils.setPrefString(ConfigBean.getInstance().getContext(),"exit_sid",exit_sid);
        }
        if(!TextUtils.isEmpty(beanLog.getStrResId())){
            put(map, "sourceID",beanLog.getStrResId());
        }
        if(!TextUtils.isEmpty(beanLog.getStrFilter())){
            put(map, "filter",beanLog.getStrFilter());
        }
        if(!TextUtils.isEmpty(beanLog.getStrDuring())){
            put(map, "during",beanLog.getStrDuring());
        }
        if(!TextUtils.isEmpty(beanLog.getContaint())){
            put(map, "contain",beanLog.getContaint());
        }
        put(map, "sid",exit_sid);
        put(map, "element",beanLog.getStrElementID());
        put(map, "block",beanLog.getStrBlockID());
        put(map, "host", "android");
        put(map, "url", beanLog.getStrUrl());
        put(map, "timezone",beanLog.getStrTimeZone());
        put(map, "timestamp", beanLog.getStrTimeStamp());
        put(map, "hasNetwork", beanLog.getStrHasNetWork());
        put(map, "network",beanLog.getStrNetWorkStatus());
        put(map, "ip",beanLog.getStrIP());
        put(map, "model",SystemUtils.getDeviceModel());
        put(map, "appVersion", SystemUtils.getVersionName());
        put(map, "provider",SystemUtils.getProvidersName());
        put(map, "orientation",beanLog.getStrOrientation());
        String p = beanLog.getStrPointX() + "," + beanLog.getStrPointY();
        // Point is sent as "x,y", for example "120,45", only when both coordinates are non-empty;
        // one missing coordinate drops the key entirely.
        if (!TextUtils.isEmpty(beanLog.getStrPointX()) && !TextUtils.isEmpty(beanLog.getStrPointY())) {
            put(map, "point",p);
        }
        put(map, "from",beanLog.getStrFrom());
        put(map, "to",beanLog.getStrTo());

        // Holds up to four category groups, in the order video, list, download, banners.
        ArrayList<Map<String, Object>> arrDataList = new ArrayList<Map<String, Object>>();
// video
        Map<String, Object> mVideo = new HashMap<String, Object>();
        Map<String, Object> mVideo2 = new HashMap<String, Object>();
        put(mVideo2, "videoLen",beanLog.getStrVideoLen());
        put(mVideo2, "subtitle",beanLog.getStrCurrentSubTitleType());
        put(mVideo2, "startPos",beanLog.getStrStartPos());
        put(mVideo2, "startVid",beanLog.getStrStartVid());
        put(mVideo2, "endVid",beanLog.getStrEndVid());
        put(mVideo2, "endPos",beanLog.getStrEndPos());
        put(mVideo2, "subtitles",beanLog.getStrAllSubTitleType());
        put(mVideo2, "definition",beanLog.getStrDefinition());
        put(mVideo2, "speed",beanLog.getStrSpeed());

        // A category object is made only when at least one of its fields was non-empty, so an
        // event with no video data sends no video entry.
        if (mVideo2.size() != 0) {
            mVideo.put("category", "video");
            mVideo.put("data", mVideo2);
        }

        if (mVideo.size() != 0) {
            arrDataList.add(mVideo);
        }

// list
        Map<String, Object> mList = new HashMap<String, Object>();
        Map<String, Object> mList2 = new HashMap<String, Object>();
        put(mList2, "offset",beanLog.getStrOffset());
        put(mList2, "limit",beanLog.getStrLimit());
        put(mList2, "itemPos",beanLog.getStrItemPos());
        // Example: if only the offset is "20", this adds {category: "list", data: {offset: "20"}}
        // to datalist.
        if (mList2.size() != 0) {
            mList.put("category", "list");
            mList.put("data", mList2);
        }
        if (mList.size() != 0) {
            arrDataList.add(mList);
        }

// download
        Map<String, Object> mDownload = new HashMap<String, Object>();
        Map<String, Object> mDownload2 = new HashMap<String, Object>();
        put(mDownload2, "errCode",beanLog.getStrErrCode());
        put(mDownload2, "msg",beanLog.getStrErrMsg());

        if (mDownload2.size() != 0) {
            mDownload.put("category", "download");
            mDownload.put("data", mDownload2);
        }

        if (mDownload.size() != 0) {
            arrDataList.add(mDownload);
        }

//banners
        Map<String, Object> mBanners = new HashMap<String, Object>();
        Map<String, Object> mBanners2 = new HashMap<String, Object>();
        put(mBanners2, "itemPos",beanLog.getStrBannerPos());
        put(mBanners2, "type",beanLog.getStrBannerType());
        put(mBanners2, "resource",beanLog.getStrBannerResource());
        put(mBanners2, "url",beanLog.getStrBannerUrl());
        if (mBanners2.size() != 0) {
            mBanners.put("category", "banners");
            mBanners.put("data", mBanners2);
        }

        if (mBanners.size() != 0) {
            arrDataList.add(mBanners);
        }

        if (arrDataList.size() != 0) {
            // Uses map.put directly because the value is a list, which put only accepts as a
            // String; the key is left out when every group was empty.
            map.put("datalist",arrDataList);
        }

        return map;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both cases skip the key instead of storing
     * an empty value.
     */
    private static void put(Map<String, Object> mapData, String key, String value){
        if(!TextUtils.isEmpty(value)){
            mapData.put(key, value);
        }

    }
    /**
     * Builds the map and passes it to JsonUtils.fromHashMap, whose string result is returned as
     * is.
     */
    public  static  String getEventJson(LogBean beanLog) throws JSONException{
        HashMap<String, Object> map = getLogBeanMap(beanLog);
        String strJsonContent = JsonUtils.fromHashMap(map);

        return strJsonContent;
    }
}
