/*
 * Bridge object whose @JavascriptInterface methods a web page can call, paired with a hosting
 * Activity. It hands the page login data (the token without its "JWT " prefix, the user id),
 * config values and client strings. It stores one string the page sends so native code can read it
 * back, and it opens an image viewer. Exit, share and download requests are passed to the host,
 * and the method called depends on which of the web activity types the host is. exit moves its
 * work onto the Handler created with this object, because bridge calls do not arrive on the UI
 * thread.
 */
package com.valderia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.valderia.R;
import com.valderia.util.UserUtils;

import config.bean.ConfigBean;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsAnnotation {

    private Activity mContext;
    /**
     * Bound to the looper of the thread that constructs this object; exit uses it to leave the
     * JavaScript bridge thread.
     */
    private Handler mHandler = new Handler();
    private String currentUrl;
    private String url;
    /**
     * Last string the page passed to setData, null until the page calls it.
     */
    private String des;

    public JsAnnotation(Activity activity) {
        mContext = activity;
    }

    /**
     * 获取Token（JWT用户校验），去掉"JWT "前缀
     */
    @JavascriptInterface
    public String getToken() {
        // Logged-out users get an empty string rather than null.
        if(UserUtils.isLogin()){
            String token = UserUtils.getAccessToken();
            // The pattern only tests that the token starts with JWT; replace then removes every
            // "JWT " and trims, so "JWT abc" becomes "abc".
            String reg = "^JWT";
            Pattern pattern = Pattern.compile(reg);
            Matcher matcher = pattern.matcher(token);
            boolean matcher1 = matcher.find();
            if(matcher1){
                token = token.replace("JWT ", "").trim();
            }
            return token;
        }
        return "";
    }

    /**
     * 返回SeqID
     */
    @JavascriptInterface
    public String getSeqID() {
        // The sequence id is returned as text.
        return String.valueOf(ConfigBean.getInstance().getSeqId());
    }
    /**
     * js数据存储
     */
    @JavascriptInterface
    public void setData(String data) {
        des = data;
    }
    /**
     * 获取JS数据
     * @return
     */
    public String getDes(){
        return des;
    }

    /**
     * 终端名称
     */
    @JavascriptInterface
    public String getClient() {
        return mContext.getString(R.string.client);
    }
    /**
     * 获取版本名称
     */
    @JavascriptInterface
    public String getClientVersion() {
        return mContext.getString(R.string.clientVersion);
    }


    /**
     * 获取Session
     */
    @JavascriptInterface
    public String getSession() {
        return ConfigBean.getInstance().getStrSession();
    }
    /**
     * 获取UUID
     */
    @JavascriptInterface
    public String getUUID() {
        return ConfigBean.getInstance().getStrUUID();
    }

    /**
     * 取代返回键
     */
    @JavascriptInterface
    public void exit() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // AcWebActivity, LaunchWebActivity and RankWebActivity get onBackPressed; any
                // other host is finished directly.
                if (mContext instanceof AcWebActivity) {
                    mContext.onBackPressed();
                } else if (mContext instanceof LaunchWebActivity) {
                    mContext.onBackPressed();
                }  else if (mContext instanceof RankWebActivity) {
                    mContext.onBackPressed();
                } else {
                    mContext.finish();
                }
            }
        });
    }

    /**
     * 分享数据
     */
    @JavascriptInterface
    public void shareData(String data) {
        // Only RankWebActivity and AcWebActivity hosts receive shares; null or empty data is
        // ignored, and other hosts do nothing.
        if(mContext instanceof RankWebActivity){
            if (!TextUtils.isEmpty(data)) {
                ((RankWebActivity) mContext).share(data);
            }
        }else if(mContext instanceof AcWebActivity){
            if (!TextUtils.isEmpty(data)) {
                ((AcWebActivity) mContext).share(data);
            }
        }
    }

    /**
     * 获取用户ID
     * @return
     */
    @JavascriptInterface
    public String getUID() {
        if(UserUtils.isLogin()){
            return  UserUtils.getUid();
        }
        return "";
    }

    /**
     * 展示图片-js调用
     * @param position
     * @param data
     * @param imgUrl
     */
    @JavascriptInterface
    public void openImage(int position,String[] data,String imgUrl) {
        // The viewer gets the whole image array, the selected index and the clicked image address
        // as extras.
        Intent intent = new Intent();
        intent.putExtra("images", data);
        intent.putExtra("position",position);
        intent.putExtra("url",imgUrl);
        intent.setClass(mContext, ShowWebImageActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The first argument is stored as currentUrl, the second as url.
     */
    public void setUrl(String url, String url1) {
        currentUrl =url;
        this.url = url1;
    }

    /**
     * 下载文件
     * @param hrefs 文件链接
     */
    @JavascriptInterface
    public void downloadFiles(String[] hrefs) {
        // Null or empty arrays are ignored; Arrays.asList wraps the array in a fixed-size list,
        // and hosts other than the three web activities do nothing.
        if (hrefs != null && hrefs.length > 0) {
            List<String> urlList = Arrays.asList(hrefs);
            if(mContext instanceof RankWebActivity){
                if (urlList.size() > 0) {
                    ((RankWebActivity) mContext).downloadFiles(urlList);
                }
            }else if(mContext instanceof AcWebActivity){
                if (urlList.size() > 0) {
                    ((AcWebActivity) mContext).downloadFiles(urlList);
                }
            }else if(mContext instanceof LaunchWebActivity){
                if (urlList.size() > 0) {
                    ((LaunchWebActivity) mContext).downloadFiles(urlList);
                }
            }
        }
    }

    @JavascriptInterface
    public String getBarHeight() {
        // A fixed value, whatever the device.
        return "56";
    }
}
