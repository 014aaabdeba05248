package com.valderia.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import com.baidu.mobstat.StatService;
import com.peldavan.mediaplayer.utils.ConstantUtils;
import com.peldavan.mediaplayer.utils.SDUtils;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.bean.LaunchBean;
import com.peldavan.net.bean.PeriodicalBean;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.google.gson.Gson;
import com.peldavan.net.abs.AbsGetUpgradeData;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.bean.ActivityJoinBean;
import com.peldavan.net.bean.AlertMsgBean;
import com.peldavan.net.bean.GetUpgradeDataBean;
import com.peldavan.net.bean.LearnRecordBean;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.RecommendBannerBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ResultBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.base.BaseApplication;
import com.valderia.bean.SchemaBean;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.ui.AlbumDetailActivity;
import com.valderia.ui.ApkUpdateActivity;
import com.valderia.ui.MusicPlayActivity;
import com.valderia.ui.TrackPlayActivity;
import com.valderia.window.ShowShareScorePop;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import gallanix.utils.PreferenceUtils;
import com.valderia.R;
import com.valderia.ui.ColumnListActivity;
import com.valderia.ui.CourseDetailActivity;
import com.valderia.ui.RecommendListActivity;
import com.valderia.ui.WebViewActivity;
import com.valderia.ui.ActActivity;
import com.valderia.ui.LaunchWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import gallanix.utils.SystemUtils;

/**
 * The app's shared helpers: sizes and times, network and storage checks, device facts, and the
 * pages that links and launch items open.
 */
public class Utils {
    /** Free space below which downloads are refused: 100 MB. */
    private static final long MIN_FREE_BYTES = 100L * 1024 * 1024;

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Height of the status bar in pixels; 0 when the system does not say. */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Records the screen size for the player's gestures (ConstantUtils.SCREEN_WIDTH and SCREEN_HEIGHT)
     * and for the screens that size their player by it (com.valderia.util.ConstantUtils).
     */
    public static void getScreenMessage(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        ConstantUtils.SCREEN_WIDTH = com.valderia.util.ConstantUtils.SCREEN_WIDTH = dm.widthPixels;
        ConstantUtils.SCREEN_HEIGHT = com.valderia.util.ConstantUtils.SCREEN_HEIGHT = dm.heightPixels;
    }

    /** "landscape" or "portrait". */
    public static String getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
    }

    /** Whether the user lets the screen turn with the device. */
    public static boolean isSystemRotate(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /** Now in ms since 1970, as text. */
    public static String getStrTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Whether date (in pattern) is today. */
    public static boolean isToady(String date, String pattern) {
        return !TextUtils.isEmpty(date) && date.equals(getDate(System.currentTimeMillis(), pattern));
    }

    /** "yyyy-MM-dd HH:mm:ss" as ms since 1970; 0 when it is not in that form. */
    public static long date2timeStampNotISO8601(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static Date parseIso(String iso) {
        if (TextUtils.isEmpty(iso)) {
            return null;
        }
        String s = iso.replace("Z", "+0000");
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
        for (String p : patterns) {
            try {
                return new SimpleDateFormat(p, Locale.US).parse(s);
            } catch (ParseException e) {
                // next form
            }
        }
        return null;
    }

    /** An ISO 8601 time as "yyyy-MM-dd HH:mm"; the text itself when it is not one. */
    public static String formatDataYYYYMMDDHHMM(String iso) {
        Date d = parseIso(iso);
        return d == null ? iso : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(d);
    }

    /** A time in seconds since 1970 as "yyyy-MM-dd". */
    public static String formatDateISO4YMMDD(long seconds) {
        return getDate(seconds * 1000, "yyyy-MM-dd");
    }

    /** Whether now lies between start and end (ISO 8601 or "yyyy-MM-dd HH:mm:ss"); false when either is missing. */
    public static boolean inNewYearTime(String start, String end) {
        Date s = parseIso(start);
        Date e = parseIso(end);
        long now = System.currentTimeMillis();
        return s != null && e != null && now >= s.getTime() && now <= e.getTime();
    }

    /** A duration in seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String timeParse(long seconds) {
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** A play count, with "万" (ten thousand) from 10000 on: 12345 gives "1.2万". */
    public static String formatPlayCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1f万", count / 10000.0);
    }

    /** Study minutes as the number shown: hours with one decimal from 60 minutes on. */
    public static String formatTimeWithMin(int minutes) {
        return minutes < 60 ? String.valueOf(minutes) : String.format(Locale.US, "%.1f", minutes / 60.0);
    }

    /** The unit that goes with formatTimeWithMin. */
    public static String formatUnitWithMin(int minutes) {
        return minutes < 60 ? "分钟" : "小时";
    }

    /** 1 gives "A", 2 "B" ... (the letters of answer choices). */
    public static String num2Char(int number) {
        return String.valueOf((char) ('A' + number - 1));
    }

    /** The number in text; 0 when it is none. */
    public static int parseInteger(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean isNullString(String s) {
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Whether a link leads to a web page the app can open (http or https). */
    public static boolean isContain(String link) {
        return isHttpUrl(link);
    }

    /** The query of a link as name to value. */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> map = new HashMap<>();
        if (url == null || !url.contains("?")) {
            return map;
        }
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    /** A link with its non-ASCII characters encoded. */
    public static String getEncodingString(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, n; i < url.length(); i += n) {
            int c = url.codePointAt(i);
            n = Character.charCount(c);
            if (c > 0x7f || c == ' ') {
                try {
                    sb.append(URLEncoder.encode(url.substring(i, i + n), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    sb.appendCodePoint(c);
                }
            } else {
                sb.appendCodePoint(c);
            }
        }
        return sb.toString();
    }

    /** The full link of a periodical page: url when it is absolute, else basicUrl followed by url. */
    public static String getStrUrl(String basicUrl, String url) {
        if (isHttpUrl(url) || TextUtils.isEmpty(basicUrl)) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return basicUrl;
        }
        return basicUrl.endsWith("/") || url.startsWith("/") ? basicUrl + url : basicUrl + "/" + url;
    }

    /** A user name for display: long names are cut to eight characters and "…". */
    public static String getStrUserName(String name) {
        if (name == null) {
            return "";
        }
        return name.length() > 8 ? name.substring(0, 8) + "…" : name;
    }

    /** Whether c lies outside the basic plane or in the symbol blocks where emoji are. */
    public static boolean isEmojiCharacter(char c) {
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF);
    }

    /** Whether the app runs on an emulator. */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk");
    }

    public static boolean hasPackage(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return hasPackage(context, packageName);
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The value of a meta-data entry of the app's manifest; "" when there is none. */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = ai.metaData == null ? null : ai.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device and app facts a feedback message carries. */
    public static String getDecoterView(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return "model:" + Build.MODEL + ";android:" + Build.VERSION.RELEASE + ";app:" + getAppVersionName(activity)
                + ";screen:" + dm.widthPixels + "x" + dm.heightPixels;
    }

    /** Counts an event in Baidu statistics. */
    public static void baiduEven(Context context, String eventId, String label) {
        StatService.onEvent(context, eventId, label);
    }

    /** Copies a phone number and opens the dialer with it. */
    public static void copyCallPhone(Activity activity, String phone) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("phone", phone));
        }
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** False, with a toast, when there is no network. */
    public static boolean checkNoNetworkTips(Context context) {
        if (SystemUtils.checkAllNet(context)) {
            return false;
        }
        DefaultToast.makeText(context, context.getString(R.string.net_error_no_network), android.widget.Toast.LENGTH_SHORT).show();
        return true;
    }

    /** False, with a toast, when less than 100 MB are free on the chosen storage. */
    public static boolean checkAvailableSize(Context context) {
        if (SDUtils.getSizeMessage(MyStorageManager.currentPath)[0] >= MIN_FREE_BYTES) {
            return true;
        }
        DefaultToast.makeText(context, context.getString(R.string.text_no_space), android.widget.Toast.LENGTH_SHORT).show();
        return false;
    }

    public static boolean checkOnlyWifi(Context context, boolean onlyWifi) {
        return checkOnlyWifi(context, onlyWifi, true);
    }

    /** False when the setting allows only WiFi and the device is not on WiFi; showTip toasts why. */
    public static boolean checkOnlyWifi(Context context, boolean onlyWifi, boolean showTip) {
        if (!onlyWifi || SystemUtils.checkWiFi(context)) {
            return true;
        }
        if (showTip) {
            DefaultToast.makeText(context, context.getString(R.string.text_only_wifi), android.widget.Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /** True, with a toast when showTip, when downloads are limited to WiFi and the device is on mobile data. */
    public static boolean checkNoWifiTips(Context context, boolean onlyWifi, boolean showTip) {
        return !checkOnlyWifi(context, onlyWifi, showTip);
    }

    /** Makes a list view inside a scrolling page as tall as all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** Opens a web page: its resource id, type, title and address. */
    public static void toWebViewActivity(Context context, String resId, int type, String title, String url) {
        toWebViewActivity(context, resId, type, title, url, null, null, null);
    }

    /** The same, with what the page shares and the study record it posts. */
    public static void toWebViewActivity(Context context, String resId, int type, String title, String url,
                                         ShareDataBean shareData, ResourcePostStudyBean postBean) {
        toWebViewActivity(context, resId, type, title, url, null, shareData, postBean);
    }

    /** The same, with the address the study record names (newUrl) where it differs from url. */
    public static void toWebViewActivity(Context context, String resId, int type, String title, String url, String newUrl,
                                         ShareDataBean shareData, ResourcePostStudyBean postBean) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("intent_key_webview_res_id", resId);
        intent.putExtra("intent_key_webview_type", type);
        intent.putExtra("intent_key_webview_title", title);
        intent.putExtra("intent_key_webview_url", url);
        intent.putExtra("intent_key_web_new_url", newUrl);
        intent.putExtra("share_data_bean", shareData);
        intent.putExtra("intent_key_web_res_bean", postBean);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the course a pushed link names (bundle value "intent_key_course_id"). */
    public static void toCoursePage(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("intent_key_course_id", bundle.getString("intent_key_course_id"));
        activity.startActivity(intent);
    }

    /** Opens the web page a pushed link names (bundle value "url"); other links open nothing. */
    public static void toOtherPage(Activity activity, Bundle bundle) {
        String url = bundle.getString("url");
        if (isHttpUrl(url)) {
            toWebViewActivity(activity, "", 0, "", url);
        }
    }

    /**
     * Opens what a launch picture links to: a course (type 2), its event's sign-up page (type 24),
     * else its web link. The page knows it was opened from the launch screen.
     */
    public static void launchToPageWithTypeId(Activity activity, LaunchBean bean) {
        Intent intent;
        if (bean.getResource_type() == 2) {
            intent = new Intent(activity, CourseDetailActivity.class);
            intent.putExtra("intent_key_course_id", String.valueOf(bean.getResource_id()));
        } else if (bean.getResource_type() == 24) {
            intent = new Intent(activity, ActActivity.class);
            intent.putExtra("type_act", "type_lunch");
        } else if (isHttpUrl(bean.getLink())) {
            intent = new Intent(activity, LaunchWebActivity.class);
            intent.putExtra("intent_key_webview_res_id", String.valueOf(bean.getResource_id()));
            intent.putExtra("intent_key_webview_type", bean.getResource_type());
            intent.putExtra("intent_key_webview_title", bean.getTitle());
            intent.putExtra("intent_key_webview_url", bean.getLink());
            intent.putExtra("share_data_bean", bean.getShare_data());
        } else {
            return;
        }
        intent.putExtra("from_launch", true);
        activity.startActivity(intent);
    }

    /** The names of the resource types, as the lists show them. */
    public static String getTypeString(int type) {
        switch (type) {
            case 2:
                return "课程";
            case 10:
                return "百科";
            case 11:
                return "期刊";
            case 12:
                return "知识";
            case 14:
                return "文章";
            case 21:
                return "专辑";
            case 22:
                return "声音";
            case 31:
                return "音频";
            default:
                return "";
        }
    }

    /** The resource type as the click logs name it. */
    public static String getLogTypeString(int type) {
        switch (type) {
            case 2:
                return "COURSE";
            case 10:
                return "BAIKE";
            case 11:
                return "PERIODICAL";
            case 12:
                return "KNOWLEDGE";
            case 14:
                return "ARTICLE";
            case 21:
                return "ALBUM";
            case 22:
                return "TRACK";
            case 31:
                return "AUDIO";
            default:
                return "OTHER";
        }
    }

    /** The periodicals of a search answer that have a link to open. */
    public static ArrayList<PeriodicalBean> filterPeriodicalData(List<PeriodicalBean> list) {
        ArrayList<PeriodicalBean> result = new ArrayList<>();
        if (list != null) {
            for (PeriodicalBean bean : list) {
                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /** Where a downloaded video is kept: the video folder of the chosen storage, by id and resolution. */
    public static String getDownloadPath(String resolution, String id, String extension) {
        return MyStorageManager.currentPath + "/" + ConstantUtils.P_VIDEO + "/" + id + "_" + resolution + extension;
    }

    /** Style that fits an article's pictures and text to the screen. */
    public static String getStrCss() {
        return "img{max-width:100% !important;height:auto !important;} body{word-wrap:break-word;}";
    }

    /** An article body with its pictures fitted to the screen. */
    public static String getReplaceHtml(String html) {
        if (html == null) {
            return null;
        }
        return html.replaceAll("(?i)<img", "<img style=\"max-width:100%;height:auto\"");
    }

    /** Sets up a web view that shows rich text: scripts on, pictures fitted, zoom as asked. */
    public static void setWebView(WebView webView, Context context, boolean zoom) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(zoom);
        settings.setBuiltInZoomControls(zoom);
        settings.setDisplayZoomControls(false);
    }

    /** The same for a system web view. */
    public static void setWebView(android.webkit.WebView webView, Context context, boolean zoom) {
        android.webkit.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(zoom);
        settings.setBuiltInZoomControls(zoom);
        settings.setDisplayZoomControls(false);
    }

    /** The same, for a web view that shows a video given as markup. */
    public static void setWebView(WebView webView, Context context, boolean zoom, String videoMarkup) {
        setWebView(webView, context, zoom);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }


    /* ---- the pages that resources open, by their type ---- */

    /**
     * The page of a resource by its type: a course (2) its course page, a block (15) its list, a
     * column (17) its page, an album (21), a track (22) or an audio (31) their players, every other
     * type its web page (none without a link).
     */
    private static Intent pageIntent(Context context, int type, String resId, String title, String link,
                                     Album album, Track track, Parcelable shareData) {
        Intent intent;
        switch (type) {
            case 2:
                intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("intent_key_course_id", resId);
                break;
            case 15:
                intent = new Intent(context, RecommendListActivity.class);
                intent.putExtra("intent_block_id", parseInteger(resId));
                break;
            case 17:
                intent = new Intent(context, ColumnListActivity.class);
                intent.putExtra("resource_id", parseInteger(resId));
                intent.putExtra("from_launch", false);
                break;
            case 21:
                intent = new Intent(context, AlbumDetailActivity.class);
                if (album != null) {
                    intent.putExtra("album", album);
                    intent.putExtra("album_id", album.getId());
                } else {
                    intent.putExtra("album_id", (long) parseInteger(resId));
                }
                break;
            case 22:
                intent = new Intent(context, TrackPlayActivity.class);
                intent.putExtra("track_id", track != null ? String.valueOf(track.getDataId()) : resId);
                break;
            case 31:
                intent = new Intent(context, MusicPlayActivity.class);
                intent.putExtra("resource_id", resId);
                break;
            default:
                if (TextUtils.isEmpty(link)) {
                    return null;
                }
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("intent_key_webview_res_id", resId);
                intent.putExtra("intent_key_webview_type", type);
                intent.putExtra("intent_key_webview_title", title);
                intent.putExtra("intent_key_webview_url", link);
                break;
        }
        if (shareData != null) {
            intent.putExtra("share_data_bean", shareData);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static void toPage(Context context, int type, String resId, String title, String link,
                               Album album, Track track, Parcelable shareData) {
        Intent intent = pageIntent(context, type, resId, title, link, album, track, shareData);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** Opens what an app link (schema) names; the page knows it was opened from outside. */
    public static void launchToPageWithTypeId(Activity activity, SchemaBean bean) {
        Intent intent = pageIntent(activity, parseInteger(bean.getResource_type()), bean.getResource_id(),
                bean.getResource_title(), bean.getResource_link(), null, null, null);
        if (intent != null) {
            intent.putExtra("from_launch", true);
            activity.startActivity(intent);
        }
    }

    /** Opens the activity that the home screen's floating button or pop-up shows. */
    public static void launchToPageWithTypeId(Activity activity, ActivityJoinBean bean) {
        Intent intent = pageIntent(activity, parseInteger(bean.getResource_type()), bean.getLink_id(),
                bean.getResource_content(), bean.getUrl(), bean.getAlbum_data(), bean.getTrack_data(), null);
        if (intent != null) {
            intent.putExtra("from_launch", true);
            activity.startActivity(intent);
        }
    }

    /** Opens a recommended item (a course, book, article, audio ...) by its resource type. */
    public static void chooseToCourse(Context context, ResultBean bean) {
        int type = bean.getResource_type() != 0 ? bean.getResource_type() : 2;
        toPage(context, type, String.valueOf(bean.getId()), bean.getTitle(), bean.getLink(),
                bean.getAlbum_data(), bean.getTrack_data(), null);
    }

    public static void toPageWithTypeId(Context context, RecommendContentBean.DataBean bean, int type) {
        toPage(context, type, bean.getResource_id(), bean.getTitle(), bean.getLink(), null, null, bean.getShare_data());
    }

    /** The same page, opened from a study plan's source list. */
    public static void toPageWithTypeId(Context context, RecommendContentBean.DataBean bean, int type, boolean fromPlan) {
        toPageWithTypeId(context, bean, type);
    }

    public static void toPageWithTypeId(Context context, RecommendContentBean.DataBean bean, String type) {
        toPageWithTypeId(context, bean, parseInteger(type));
    }

    public static void toPageWithTypeId(Context context, RecommendBannerBean bean, int type) {
        toPage(context, type, bean.getLink_id(), bean.getName(), bean.getBasic_url(),
                bean.getAlbum_data(), bean.getTrack_data(), bean.getShare_data());
    }

    public static void toPageWithTypeId(Context context, LearnRecordBean bean, int type) {
        toPage(context, type, String.valueOf(bean.getResource_id()), bean.getTitle(), bean.getLink(),
                bean.getAlbum_data(), bean.getTrack_data(), bean.getShare_data());
    }

    /** The item that an alert message links to, as toPageWithTypeId takes it. */
    public static RecommendContentBean.DataBean getAlertData(AlertMsgBean alert) {
        RecommendContentBean.DataBean bean = new RecommendContentBean.DataBean();
        bean.setResource_id(String.valueOf(alert.getResource_id()));
        bean.setTitle(alert.getTitle());
        bean.setLink(alert.getLink());
        bean.setType(alert.getResource_type());
        bean.setShare_data(alert.getShare_data());
        return bean;
    }

    /** Opens the resource that a note was written on. */
    public static void toPageWithNote(Context context, NoteBean note) {
        toPage(context, note.getOther_resource_type(), String.valueOf(note.getOther_resource_id()),
                note.getOther_resource_title(), note.getOther_resource_url(), null, null, null);
    }

    /** Opens the periodical paper that a note was written on (its web page). */
    public static void toPageWiteNoteToPeridical(Context context, NoteBean note) {
        toPage(context, 11, String.valueOf(note.getOther_resource_id()), note.getOther_resource_title(),
                note.getOther_resource_url(), null, null, null);
    }

    /** Opens the page of the column (type 17) that a note belongs to. */
    public static void toNoteClumn(Context context, NoteBean note) {
        toPage(context, 17, note.getRecommend_id(), note.getRecommend_title(), null, null, null, null);
    }

    /**
     * Before a resource opens: the tree holds no request for a resource's joined state, so every
     * resource opens as one not joined yet.
     */
    public static void getStudyJoinState(Context context, int type, String key, Object bean, JoinStudyCallBack callBack) {
        callBack.noJoinStudyCallBack();
    }

    /* ---- study records and scores ---- */

    /** Records that the signed-in user opened a resource (its type, id and title). */
    public static void postSelectedResource(Context context, String type, String resId, String title) {
        if (!UserUtils.isLogin()) {
            return;
        }
        ExternalFactory.getInstance().createStudyStatusReq().postSelectedResource(UserUtils.getAccessTokenHeader(),
                null, type, resId, title, new AbsStudyStatusReqData() {
                });
    }

    /** Asks for the score of a share (event) and shows the score won above parent. */
    public static void getShareScore(final Activity activity, String event, final View parent) {
        if (!UserUtils.isLogin()) {
            return;
        }
        ExternalFactory.getInstance().createStudyStatusReq().getShareScore(UserUtils.getAccessTokenHeader(), event,
                null, new AbsStudyStatusReqData() {
                    @Override
                    public void getShareScore(final int code, final int score, int medalCode, final String message, String imageUrl) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (code == 0 && score > 0 && !activity.isFinishing()) {
                                    new ShowShareScorePop(activity, parent, score, 0).show();
                                } else if (!TextUtils.isEmpty(message)) {
                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }

    /** Asks for the score of studying a resource (type, address) and shows the score won. */
    public static void getRecordResourceScore(final Activity activity, String type, String resUrl, final View parent) {
        if (!UserUtils.isLogin()) {
            return;
        }
        ExternalFactory.getInstance().createStudyStatusReq().getStudyScoreRecord(UserUtils.getAccessTokenHeader(), type,
                resUrl, null, new AbsStudyStatusReqData() {
                    @Override
                    public void getScoreRecordSucc(final int score, int extraScore, final int continueDays) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (score > 0 && !activity.isFinishing()) {
                                    new ShowShareScorePop(activity, parent, score, continueDays).show();
                                }
                            }
                        });
                    }
                });
    }

    /* ---- version, player and view helpers ---- */

    /** Asks the server for the newest version of the app; the answer goes to callback. */
    public static void checkApkUpdate(Activity activity, AbsGetUpgradeData callback) {
        ExternalFactory.getInstance().createGetUpgrade().getUpgrade(UserUtils.getDefaultHttpHeader(),
                getAppVersionName(activity), callback);
    }

    /** Whether the check at start opened the update screen in this start of the app. */
    private static boolean apkUpdateShown;

    /**
     * The check at start: a newer version with an address opens the update screen once a start,
     * unless its download runs or the user asked not to be reminded of that version.
     */
    public static void checkApkUpdate(final Activity activity) {
        checkApkUpdate(activity, new AbsGetUpgradeData() {
            @Override
            public void getSuccData(final GetUpgradeDataBean bean, String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null && parseInteger(bean.getVersion_code()) > getAppVersionCode(activity)
                                && !TextUtils.isEmpty(bean.getApp_url()) && !activity.isFinishing() && !apkUpdateShown
                                && !PreferenceUtils.getPrefBoolean(activity, com.valderia.util.ConstantUtils.APK_UPDATE_DOWNLOADING, false)
                                && !(PreferenceUtils.getPrefBoolean(activity, com.valderia.util.ConstantUtils.APK_UPDATE_CHECKBOX_STATE, false)
                                && parseInteger(bean.getVersion_code()) == PreferenceUtils.getPrefInt(activity, com.valderia.util.ConstantUtils.APK_CURRENT_VERSION_CODE, 0))) {
                            apkUpdateShown = true;
                            Intent intent = new Intent(activity, ApkUpdateActivity.class);
                            intent.putExtra("apk_update", bean);
                            activity.startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /** Whether the signed-in user's nickname passed the server's check ("0" is a failed check). */
    public static boolean isLegal() {
        return !"0".equals(UserUtils.getUserInfo(BaseApplication.mContext).getCheck_name_result());
    }

    /** The audio of a music bean as a play list of one track. */
    public static List<Track> produceTracks(MusicBean musicBean) {
        List<Track> tracks = new ArrayList<>();
        Track track = new Track();
        SubordinatedAlbum album = new SubordinatedAlbum();
        album.setCoverUrlMiddle(musicBean.getAudio_bg_img());
        track.setAlbum(album);
        track.setKind("track");
        track.setDataId(parseInteger(musicBean.getId()));
        track.setPlayUrl32(musicBean.getResource_link());
        track.setTrackTitle(musicBean.getAudio_name());
        track.setTrackIntro(musicBean.getAudio_content());
        track.setCoverUrlMiddle(musicBean.getAudio_bg_img());
        track.setCoverUrlLarge(musicBean.getAudio_bg_img());
        track.setProgramId(31);
        track.setPlayCount(parseInteger(musicBean.getAudio_play_num()));
        track.setDuration(parseInteger(musicBean.getAudio_time()));
        tracks.add(track);
        return tracks;
    }

    /** Copies the fields of a that b has (by name) into a new b. */
    public static <A, B> B modelA2B(A a, Class<B> bClass) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(a), bClass);
    }

    /** Narrows each tab (and so its indicator) by marginDp on both sides. */
    public static void setIndicatorWidth(TabLayout tabLayout, int marginDp) {
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        int margin = dip2px(tabLayout.getContext(), marginDp);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            params.leftMargin = margin;
            params.rightMargin = margin;
            tab.setPadding(0, 0, 0, 0);
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
