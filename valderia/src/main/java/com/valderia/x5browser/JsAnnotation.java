/*
 * Methods that page scripts can call once an instance is added with addJavascriptInterface; both
 * browser wrappers register it as "mobile". Each returns a string built from the login state in
 * UserUtils, the ConfigBean singleton or string resources. User data comes back as an empty string
 * when nobody is logged in.
 */
package com.valderia.x5browser;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.valderia.R;
import com.valderia.util.UserUtils;

import config.bean.ConfigBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsAnnotation {

    private Context mContext;
    public JsAnnotation(Context context) {
        super();
        mContext = context;
    }

    @JavascriptInterface
    public String getToken() {
        if (UserUtils.isLogin()){
            String token = UserUtils.getXTAccessToken();
            Pattern pattern = Pattern.compile("^Bearer");
            Matcher matcher = pattern.matcher(token);
            // Example: "Bearer abc" returns "abc". A token that starts with "Bearer" but not
            // "Bearer " comes back unchanged apart from trimming.
            if (matcher.find()){
                return token.replace("Bearer ","").trim();
            }else {
                return token;
            }

        }else {
            return "";
        }
    }

    @JavascriptInterface
    public String getSeqID() {
        // Concatenating with "" turns the value into a String for the bridge.
        return ConfigBean.getInstance().getSeqId()+"";
    }

    @JavascriptInterface
    public String getClient() {
        return mContext.getString(R.string.client);
    }

    @JavascriptInterface
    public String getClientVersion() {
        return mContext.getString(R.string.apk_new_version);
    }

    @JavascriptInterface
    public String getSession() {
        return ConfigBean.getInstance().getStrSession();
    }

    @JavascriptInterface
    public String getUUID(){
        return ConfigBean.getInstance().getStrUUID();
    }

    @JavascriptInterface
    public String getUID(){
        if (UserUtils.isLogin()){
            return UserUtils.getUid();
        }else {
            return "";
        }

    }

    @JavascriptInterface
    public String getSID(){
        return UserUtils.getStrSID();
    }

    @JavascriptInterface
    public String getBarHeight(){
        return "56";
    }

}
