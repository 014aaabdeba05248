/*
 * Static helpers for the player. The main path turns a video id or URL into something playable and
 * reports the result as Handler messages: convertCCID first looks for a completed local download,
 * then getVideoUrl either passes an http URL straight through or asks a network service to resolve
 * the id. A second path fetches trace files into a fixed SD directory under hash-based names,
 * first to a .tmp file that is renamed into place on success. The rest formats times, converts
 * display units and describes player errors. mVideoLogInterf is shared static state that is told
 * about every failure to resolve a source.
 */
package com.peldavan.mediaplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.peldavan.mediaplayer.bean.TableDownloadBean;
import com.peldavan.mediaplayer.utils.DownloadStatus;
import com.peldavan.mediaplayer.utils.RunningWithNet;
import com.peldavan.mediaplayer.utils.SDUtils;
import com.peldavan.net.abs.AbsGetVideoUrlData;
import com.peldavan.net.factory.ExternalFactory;

import global.Urls;

import java.io.File;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

import netutils.engine.ThreadPoolHttp;
import netutils.http.HttpHeader;
import netutils.http.RequestCallBack;

public class VideoUtils {

    static VideoLogInterf mVideoLogInterf;

    public static void setVideoLogInterf(VideoLogInterf i) {
        mVideoLogInterf =i;
    }

    private static final String PATH = Urls.XT_ROOT_URL + "/api/v2/video/";
    /**
     * @param time
     * @return xx:xx , xx:xx:xx
     */
    @SuppressLint("DefaultLocale")
    public static String getFormatTime(long time) {
        /** second */
        try {
            // The input is in milliseconds. For example, 3725000 becomes 3725 s, giving hour 1,
            // min 62, minute 2 and secs 5, so the result is "01:02:05". Hours are not wrapped at
            // 24.
            time = time / 1000;
            long secs = 0, min = 0, hour = 0, minute = 0;
            hour = (time / 60 / 60);
            min = (time / 60);
            secs = (time % 60);
            minute = min % 60;
            if (hour > 0) {
                return String.format("%02d:%02d:%02d", hour, minute, secs);
            }
            return String.format("%02d:%02d", minute, secs);
        } catch (IllegalFormatException e) {
            // If formatting fails, the fallback is the whole number of seconds, because time has
            // already been divided.
            return time + "";
        }
    }

    public static final String K_QUALITY = "quality";

    public static void convertCCID(Context act, String ccid,
                                   Handler h, int width, HttpHeader httpHeader) {
        getVideoUrl(act, ccid, h, width, httpHeader);
    }

    public static void convertCCID(Context act, final boolean needUrl,
                                   final String id, Handler h, int width, String ccid, HttpHeader httpHeader) {
        TableDownloadBean tableDownloadBean = new TableDownloadBean();
        // The lookup key is ccid, then '#', then either the id itself or, for an http URL, its
        // hashCode. For example, ccid "a" and id "42" give "a#42".
        String ccids = ccid + "#";
        if(PlayerUtils.isHttpUrl(id)){
        	ccids += id.hashCode();
        } else {
        	ccids += id;
        }
        List<TableDownloadBean> downloadBeans = tableDownloadBean
                .query(null,
                        "unique_id" + "=?",
                        new String[] { ccids }, null, null, null);
        // Only the first matching row is used. A completed row whose file passes SDUtils.checkFile
        // is posted as LOCALVIDEOREADY with the path, and the method returns there.
        if (downloadBeans.size() > 0) {
            tableDownloadBean = downloadBeans.get(0);
            if (tableDownloadBean.getDownloadStatus().equals(
                    DownloadStatus.COMPLETE)) {
                String path = tableDownloadBean.path;
                if (SDUtils.checkFile(path)) {
                    Message ms = h.obtainMessage();
                    ms.what = LOCALVIDEOREADY;
                    ms.obj = path;
                    h.sendMessage(ms);
                    return;
                } else {
                    if (needUrl) {
                        // Both branches send LOCALVIDEOBAD. Execution then falls through, so a
                        // remote URL is still requested after the bad local file is reported.
                        h.sendEmptyMessage(LOCALVIDEOBAD);
                    } else {
                        h.sendEmptyMessage(LOCALVIDEOBAD);
                    }
                }
            }
        }
        // This is reached when there is no matching row, when the row is not COMPLETE, or when the
        // local file failed the check.
        getVideoUrl(act, id, h, width, httpHeader);
    }

    /** 最大时间 */
    public static final int MAX_SEEK = 1000;

    public static final String TRACE_PATH = "/peldavan/trace";

    /**
     * LOCALVIDEOREADY, LOCALVIDEOBAD, VIDEOREADY, VIDEO_SOURCE_FAIL and CCDOWNLOADFAIL are the
     * message what values this class posts itself. downloadTrace also posts the success code its
     * caller passes in.
     */
    public static final int SHOW_VOICE_MESSAGE = 101;
    public static final int HIDE_VOICE_MESSAGE = 102;
    public static final int CC_READY = 103;
    public static final int HIDE_ALL = 104;
    public static final int SHOW_ALL = 105;
    public static final int PROGRESS_CHANGE = 106;
    public static final int VIDEOREADY = 107;
    public static final int ZHCCREADY = 108;
    public static final int ENCCREADY = 109;
    public static final int VIDEOCHANGE = 110;
    public static final int HIDE_MIDDLE = 111;
    public static final int SEEK_TO = 112;
    public static final int VIDEO_SOURCE_FAIL = 113;
    public static final int ZHCCDOWNLOAD = 114;
    public static final int ENCCDONWLOAD = 115;
    public static final int CCDOWNLOADFAIL = 118;
    public static final int LOCALVIDEOREADY = 117;
    public static final int LOCALVIDEOBAD = 120;
    /** 双击事件发生的超时时间 */
    public static final long DOUBLE_TAP_TIMEOUT= 200;

    private static final String TRACE_URL = Urls.XT_ROOT_URL;
    public static final String ERROR_HINT = "<p>&gt;_&lt;加载失败，请<font color=\"purple\"><u>点击重试</u></font></p>";

    /** 错误码-错误 */
    public static final String ERROR_FAILED = "failed";
    /** 错误码-超时 */
    public static final String ERROR_TIMEOUT = "timeout";
    /** 错误吗-url错误  包含除了 错误，超时的其他错误 */
    public static final String ERROR_URLERROR = "url_error";

    /**
     * The service resolves ccid at the requested width. Every outcome posts exactly one message to
     * h: VIDEOREADY with the first URL, or VIDEO_SOURCE_FAIL.
     */
    private static void getVideoUrlToNet(final String ccid, final Handler h, final int width, final HttpHeader httpHeader) {
        ExternalFactory.getInstance().createGetVideoUrl().getVideoUrl(httpHeader, ccid, width, new AbsGetVideoUrlData() {
            @Override
            public void getSuccData(ArrayList<String> datas, String ccid) {
                try {
                    // An empty or null list throws here. The catch turns that into
                    // VIDEO_SOURCE_FAIL with a null obj and passes the exception message to
                    // mVideoLogInterf.
                    String url = datas.get(0);
                    Message ms = h.obtainMessage();
                    ms.what = VIDEOREADY;
                    ms.obj = url;
                    h.sendMessage(ms);
                } catch (Exception e) { // 说明是异常错误或者无法解析的错误
                    Message ms = h.obtainMessage();
                    ms.what = VIDEO_SOURCE_FAIL;
                    if (null != mVideoLogInterf) {
                        mVideoLogInterf.videoUtilsSourceFail(ccid, e.getMessage());
                    }
                    h.sendMessage(ms);
                }
            }

            @Override
            public void getErrData(int code, String msg, String ccid) {
                // All three error callbacks go through sendErrMsg, so the handler cannot tell a
                // server error from a parse error or an exception except by the message text.
                sendErrMsg(h, msg, ccid);
            }

            @Override
            public void getParserErrData(int code, String msg, String ccid) {
                sendErrMsg(h, msg, ccid);
            }

            @Override
            public void getExceptionData(int code, String msg, String ccid) {
                sendErrMsg(h, msg, ccid);
            }
        });
    }

    private static void getVideoUrl(Context act, final String url,
            final Handler h, final int width, final HttpHeader httpHeader) {

        // An http URL is already playable, so it is posted as VIDEOREADY without any network call.
        // Anything else is treated as an id to resolve.
        if (PlayerUtils.isHttpUrl(url)) {
        	Message ms = h.obtainMessage();
            ms.what = VIDEOREADY;
            ms.obj = url;
            h.sendMessage(ms);
        } else {
            PlayerUtils.isNetForRunning(act, new RunningWithNet() {
                @Override
                public void netOK() {
                    // The network lookup starts only when isNetForRunning calls netOK. This class
                    // sends no message for the case where that callback is not made.
                    getVideoUrlToNet(url, h, width, httpHeader);
                }
            });
        }
    }
    /*
     * 下载trace文件
     */
    public static void downloadTrace(final String path) {
        final String trPath = getTracePath(path);
        if (!SDUtils.checkFile(trPath)) {
            // A relative path is fetched from TRACE_URL plus path. The download goes to
            // <hashCode>.tmp and is renamed to the final trace path only on success, so a partial
            // file never sits under the name that checkFile tests. Failures here are not reported
            // to the caller.
            new ThreadPoolHttp().download(
                    (PlayerUtils.isHttpUrl(path) ? path : TRACE_URL + path),
                    SDUtils.getSDFile(TRACE_PATH, path.hashCode() + ".tmp")
                            .getAbsolutePath(), new RequestCallBack<File>() {
                        @Override
                        public void onFailure(Throwable t, int errorNo,
                                String strMsg) {
                            super.onFailure(t, errorNo, strMsg);
                        }

                        @Override
                        public void onSuccess(File file) {
                            SDUtils.renameFile(file.getAbsoluteFile(),
                                    getTracePath(path));
                        }

                    });
        }
    }

    public static void downloadTrace(final String path, final Handler handler,
            final int handlerSuc) {
        final String trPath = getTracePath(path);
        // If the trace file already exists, success is reported at once without downloading. In
        // every message of this method, obj is the original path, not the local file.
        if (SDUtils.checkFile(trPath)) {
            Message ms = handler.obtainMessage();
            ms.what = handlerSuc;
            ms.obj = path;
            handler.sendMessage(ms);
            return;
        }
        new ThreadPoolHttp().download(
                (PlayerUtils.isHttpUrl(path) ? path : TRACE_URL + path),
                SDUtils.getSDFile(TRACE_PATH, path.hashCode() + ".tmp")
                        .getAbsolutePath(), new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(File file) {
                        // A failed rename is reported as CCDOWNLOADFAIL, the same as a failed
                        // download.
                        if (SDUtils.renameFile(file.getAbsoluteFile(),
                                getTracePath(path))) {
                            Message ms = handler.obtainMessage();
                            ms.what = handlerSuc;
                            ms.obj = path;
                            handler.sendMessage(ms);
                        } else {
                            Message ms = handler.obtainMessage();
                            ms.what = CCDOWNLOADFAIL;
                            ms.obj = path;
                            handler.sendMessage(ms);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo,
                            String strMsg) {
                        Message ms = handler.obtainMessage();
                        ms.what = CCDOWNLOADFAIL;
                        ms.obj = path;
                        handler.sendMessage(ms);
                    }
                });
    }

    private static String getTracePath(String path) {
        // The extension is taken from the last dot; with no dot after the last '/' it defaults to
        // ".srt".
        int index = path.lastIndexOf(".");
        String extendsName = ".srt";
        if (index != -1 && path.indexOf('/', index) == -1) {
            extendsName = path.substring(index, path.length());
        }
        // The file name is the hashCode of the whole path plus the extension. For example,
        // "/a.b/c" has its last dot before a '/', so it becomes hash + ".srt".
        return SDUtils.getSDFile(TRACE_PATH, path.hashCode() + extendsName)
                .getAbsolutePath();
    }

    /**
     * This applies the same naming rule as getTracePath, without the directory, so the two agree
     * on the file name for the same input.
     */
    public static String getTraceFileName(String trace) {
        String traceFileName = "";
        int index = trace.lastIndexOf(".");
        String extendsName = ".srt";
        if (index != -1 && trace.indexOf('/', index) == -1) {
            extendsName = trace.substring(index, trace.length());
        }
        traceFileName = trace.hashCode() + extendsName;
        return traceFileName;
    }

    public static String getTraceParentPath(String trace) {
        // The argument is ignored; every trace file lives in TRACE_PATH.
        return TRACE_PATH;
    }

    /**
     * A non-empty outSide must equal copy. An empty outSide passes whenever copy is non-empty. For
     * example, ("", "x") gives true, while ("", "") and ("a", "b") give false.
     */
    public static boolean checkValid(String outSide, String copy) {
        if (!TextUtils.isEmpty(outSide)) {
            return outSide.equals(copy);
        } else {
            if (!TextUtils.isEmpty(copy)) {
                return true;
            }
        }
        return false;
    }

    private static void sendErrMsg(Handler h, String msg, String ccid) {
        Message ms = h.obtainMessage();
        ms.what = VIDEO_SOURCE_FAIL;
        // The failure text goes in obj so the handler can show or log it.
        ms.obj = msg;
        if (null != mVideoLogInterf) {
            mVideoLogInterf.videoUtilsSourceFail(ccid, msg);
        }
        h.sendMessage(ms);
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px
     */
    public static int dip2px(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 11 dip at density 1.5 gives 16.5 + 0.5 = 17.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // This uses scaledDensity rather than density, so the user's font-size setting is
        // included, unlike the dip conversions.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static String getPlayerErrorMessage(boolean isVitamio, int what,
            int extra) {
        StringBuilder msg = new StringBuilder();
        if (isVitamio) {
            msg.append("isVitamio;");
        }
        msg.append("what:");
        // The what and extra codes are matched against the Android MediaPlayer error constants.
        // The name is appended before the raw number, and the number is always kept. For example,
        // what 100 with extra -110 gives
        // "what:MEDIA_ERROR_SERVER_DIED:100;extra:MEDIA_ERROR_TIMED_OUT-110;".
        if (what == 200) {
            msg.append("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:");
        }
        if (what == 1) {
            msg.append("MEDIA_ERROR_UNKNOWN:");
        }
        if (what == 100) {
            msg.append("MEDIA_ERROR_SERVER_DIED:");
        }
        msg.append(what + ";");
        msg.append("extra:");
        switch (extra) {
        case -1004:
            msg.append("MEDIA_ERROR_IO");
            break;
        case -1007:
            msg.append("MEDIA_ERROR_MALFORMED");
            break;
        case -110:
            msg.append("MEDIA_ERROR_TIMED_OUT");
            break;
        case -1010:
            msg.append("MEDIA_ERROR_UNSUPPORTED");
            break;
        }
        msg.append(extra + ";");

        return msg.toString();
    }

    public static String getPlayerErrorType(int what,
            int extra) {
        String errType = ERROR_FAILED;
        // Only the timed-out extra code -110 maps to ERROR_TIMEOUT, and every other pair maps to
        // ERROR_FAILED. This method never returns ERROR_URLERROR.
        if (extra == -110) {
            errType = ERROR_TIMEOUT;
        }
        return errType;
    }

}
