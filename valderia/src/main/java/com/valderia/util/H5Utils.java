/*
 * Builds the query string shared by H5 page links from app resources, ConfigBean and UserUtils,
 * and attaches it or a token to URLs. When logged in, a token and user id are appended. It is a
 * lazily created singleton with no state of its own.
 */
package com.valderia.util;

import android.content.Context;

import com.valderia.R;

import config.bean.ConfigBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*************************************************************
 * 描述: 主要工作跟跳转h5有关系的一些数据处理
 *************************************************************/
public class H5Utils {
    private static H5Utils h5Utils;

    private H5Utils() {

    }

    /**
     * Creates the instance on the first call, without locking.
     */
    public static H5Utils getInstance() {
        if (h5Utils == null) {
            h5Utils = new H5Utils();
        }
        return h5Utils;
    }

    /**
     * 拼接 h5 页面所需的公共参数
     * 登录后再附带 token 和 userId
     */
    public String h5Params(Context context) {
        // Values are inserted as read and barHeight is fixed at 56. The result looks like
        // "client=...&clientVersion=...&seqId=...&session=...&barHeight=56&uuid=...&sid=...".
        String params = "client=" + context.getResources().getString(R.string.client)
                + "&clientVersion=" + context.getResources().getString(R.string.clientVersion)
                + "&seqId=" + ConfigBean.getInstance().getSeqId()
                + "&session=" + ConfigBean.getInstance().getStrSession()
                + "&barHeight=" + 56
                + "&uuid=" + ConfigBean.getInstance().getStrUUID()
                + "&sid=" + UserUtils.getUid();
        params = UserUtils.isLogin() ? h5AddTokenParams(context, params) : params;
        return params;
    }

    private String h5AddTokenParams(Context context, String params) {
        String tokens = UserUtils.getXTAccessToken();
        // Strips the "Bearer " prefix so only the raw token goes into the query; a token without
        // it is used as is. Once the prefix is found, replace removes every "Bearer " in the
        // string.
        Pattern p = Pattern.compile("^Bearer");
        Matcher m = p.matcher(tokens);
        if (m.find()) {
            tokens = tokens.replace("Bearer ", "").trim();
        }
        params = params + "&token=" + tokens + "&userId=" + UserUtils.getUid();
        return params;
    }

    /**
     * Takes its token from getAccessToken, while h5Params uses getXTAccessToken. The separator is
     * "&" if the URL already has a query, else "?": "a.html" becomes
     * "a.html?token=...&userId=...".
     */
    public String h5AddToken(Context context, String url) {
        String tokens = UserUtils.getAccessToken();
        Pattern p = Pattern.compile("^Bearer");
        Matcher m = p.matcher(tokens);
        if (m.find()) {
            tokens = tokens.replace("Bearer ", "").trim();
        }
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        url += "token=" + tokens + "&userId=" + UserUtils.getUid();
        return url;
    }

    /**
     * 对某些链接后面进行追踪拼接
     */
    public String getUrlWithEndPara(Context context, String url) {
        String params = h5Params(context);
        if (url.contains("?")) {
            url += "&" + params;
        } else {
            //不存在参数  那么应该加上？号进行拼接
            url += "?" + params;
        }
        return url;
    }

    /**
     * 判断地址里面是否已经包含公共参数
     */
    public boolean hasEndPara(Context context, String url) {
        // An exact substring match against freshly built parameters. It turns false once any
        // value, such as session or login state, differs from when the URL was built.
        return url.contains(h5Params(context)) ? true : false;
    }
}
