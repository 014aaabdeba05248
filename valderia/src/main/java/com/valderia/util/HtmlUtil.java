/*
 * Fetches a page with HttpURLConnection and splices in CSS and JavaScript read from app assets.
 * Styles go before the closing head tag and the script before the closing body tag. The two
 * getUrlData overloads differ only in the fetch: one takes a plain URL, the other replays a
 * WebView's WebResourceRequest with its headers, method and an optional cookie. Fetch and read
 * failures are printed and swallowed, so callers get whatever text was read, possibly an empty
 * string.
 */
package com.valderia.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.WebResourceRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;

/**
 * <p>
 * 获取html工具类
 * </p>
 */

public class HtmlUtil {
    private HtmlUtil() {
    }

    /**
     * Holder-class idiom: the instance is created when UtilHolder is first loaded, which happens
     * on the first getInstance call.
     */
    public static synchronized HtmlUtil getInstance() {
        return UtilHolder.instance;
    }

    private static class UtilHolder {
        private static final HtmlUtil instance = new HtmlUtil();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public String getUrlData(Context context, WebResourceRequest webRequest, String cookie, String css, String js) {
        String html = getHtml(webRequest, cookie);
        // A null or empty asset path means nothing of that kind is injected.
        if (css != null && !css.isEmpty()) {
            css = buildCss(context, css);
        } else {
            css = "";
        }
        if (js != null && !js.isEmpty()) {
            js = buildJS(context, js);
        } else {
            js = "";
        }
        html = inject(html, css, js);
        return html;
    }

    public String getUrlData(Context context, String url, String css, String js) {
        String html = getHtml(url);
        if (css != null && !css.isEmpty()) {
            css = buildCss(context, css);
        } else {
            css = "";
        }
        if (js != null && !js.isEmpty()) {
            js = buildJS(context, js);
        } else {
            js = "";
        }
        html = inject(html, css, js);
        return html;
    }

    private String getHtml(String requstUrl) {
        StringBuilder sb = new StringBuilder();
        InputStream is;
        HttpURLConnection conn;
        BufferedReader buffReader;
        URL url;
        try {
            // 建立连接
            url = new URL(requstUrl);
            conn = (HttpURLConnection) url.openConnection();
            is = conn.getInputStream();
            // 判断编码。
            MediaType type = conn.getContentType() == null ? null : MediaType.parse(conn.getContentType());
            Charset encode = type == null ? null : type.charset();
            if (encode == null) {
                encode = Charset.forName("UTF-8");
            }

            // 读取HTML页面信息
            buffReader = new BufferedReader(new InputStreamReader(is, encode));
            String lineStr;
            while ((lineStr = buffReader.readLine()) != null) {
                // readLine drops line endings, so each line is rejoined with '\n'; CRLF input
                // comes back as LF.
                sb.append(lineStr).append('\n');
            }

            // 关闭连接
            is.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private String getHtml(WebResourceRequest webRequest, String cookie) {
        StringBuilder sb = new StringBuilder();
        InputStream is;
        HttpURLConnection conn;
        BufferedReader buffReader;
        URL url;
        try {
            url = new URL(webRequest.getUrl().toString());
            Map<String, String> header=webRequest.getRequestHeaders();
            conn = (HttpURLConnection) url.openConnection();
            // Copies every header the WebView sent, then a non-empty cookie argument replaces any
            // Cookie header among them.
            Iterator iter=  header.entrySet().iterator();
            while(iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                conn.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
            }
            if (cookie != null && !cookie.isEmpty()) {
                conn.setRequestProperty("Cookie", cookie);
            }
            // The method is taken from the original request and must be set before connect.
            conn.setRequestMethod(webRequest.getMethod());
            conn.connect();
            is = conn.getInputStream();
            // 判断编码。
            MediaType type = conn.getContentType() == null ? null : MediaType.parse(conn.getContentType());
            Charset encode = type == null ? null : type.charset();
            if (encode == null) {
                encode = Charset.forName("UTF-8");
            }
            // 读取HTML页面信息
            buffReader = new BufferedReader(new InputStreamReader(is, encode));
            String lineStr;
            while ((lineStr = buffReader.readLine()) != null) {
                sb.append(lineStr).append('\n');
            }

            // 关闭连接
            is.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Asset lines are joined with nothing between them, so line breaks are lost. A missing asset
     * still yields an empty style element.
     */
    private String buildCss(Context context, String filepath) {
        StringBuilder text = new StringBuilder();
        try {
            InputStreamReader isr = new InputStreamReader(context.getAssets().open(filepath), "UTF-8");
            BufferedReader reader = new BufferedReader(isr);
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "<style type=\"text/css\">" + text.toString().trim().replace("\n", "") + "</style>";
    }

    /**
     * Lines are joined with nothing between them, as in buildCss, so the script must not depend on
     * line breaks. A missing asset yields an empty script element.
     */
    private String buildJS(Context context, String filepath) {
        StringBuilder text = new StringBuilder();
        try {
            InputStreamReader isr = new InputStreamReader(context.getAssets().open(filepath), "UTF-8");
            BufferedReader reader = new BufferedReader(isr);
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "<script type=\"text/javascript\">"
                + text.toString().trim().replace("\n", "") + "</script>";
    }
    private String inject(String html, String css, String js) {
        // indexOf is case-sensitive and the test is head > 0, so "</HEAD>", or a closing head at
        // index 0, counts as none. In that case a new head holding the styles is prepended:
        // "<p>x</p>" becomes "<head><style ...>...</style></head><p>x</p>".
        int head = html.indexOf("</head>");
        if (head > 0) {
            html = html.substring(0, head) + css
                    + html.substring(head, html.length());
        } else {
            html = "<head>" + css + "</head>" + html;
        }

        // The script goes right before the first closing body tag; without one, no script is
        // added.
        int end = html.indexOf("</body>");
        if (end > 0) {
            html = html.substring(0, end) + js
                    + html.substring(end, html.length());
        }
        return html;
    }
}
