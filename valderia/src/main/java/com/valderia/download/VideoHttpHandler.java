/*
 * Resolves a video address into a media URL and downloads it with HttpURLConnection inside an
 * AsyncTask, optionally resuming into an existing local file. doInBackground stores the target
 * path and resume flag, and makeDownloadWithRetry resolves the URL and opens the connection.
 * handleResponse then hands the stream to the file handler when a target path is set, or to the
 * string handler otherwise, passing this object as the EntityCallBack whose callBack method
 * throttles progress. Every outcome goes through publishProgress with an integer tag first, and
 * onProgressUpdate turns it into a RequestCallBack call. stop and delete cancel the task and set
 * stop, delete and user-stop flags on the file handler and the callback.
 */
package com.valderia.download;

import android.os.SystemClock;
import android.text.TextUtils;

import com.valderia.util.UserUtils;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import netutils.core.AsyncTask;
import netutils.download.DownloadResponse;
import netutils.entityhandler.EntityCallBack;
import netutils.entityhandler.StringEntityHandler;
import netutils.http.RequestCallBack;

import org.json.JSONException;

public class VideoHttpHandler<T> extends AsyncTask<Object, Object, Object> implements EntityCallBack {
    /**
     * Tags sent as the first value of each publishProgress call; onProgressUpdate switches on them
     * and reads the remaining values according to the tag.
     */
    private final static int UPDATE_LOADING = 2;
    private final static int UPDATE_SUCCESS = 4;
    private final static int UPDATE_START = 1;
    private final static int UPDATE_FAILURE = 3;
    private final StringEntityHandler mStrEntityHandler;
    /**
     * Writes the body to targetUrl and also holds the stop, delete and user-stop flags read by
     * isStop and doInBackground.
     */
    private final FileEntityHandler mFileEntityHandler;
    /**
     * 连接超时时间
     */
    protected int connectionTimeout = 2000;
    /**
     * 读取响应数据超时时间
     */
    protected int readTimeout = 4000*2;

    /**
     * Local file path taken from params[1]: it is both the file whose length sets the resume
     * offset and the download destination. If it stays null the body is read as text with charset.
     */
    private String targetUrl = null;
    private boolean isResume = false;
    private RequestCallBack<T> callback;
    private String charset;
    /**
     * Uptime in milliseconds of the last throttled progress update, reset when reading the body
     * starts.
     */
    private long time;
    private boolean isStart = false;
    private int status;

    public VideoHttpHandler(RequestCallBack<T> callback, String charset) {
        mFileEntityHandler = new FileEntityHandler();
        mStrEntityHandler = new StringEntityHandler();
        this.callback = callback;
        this.charset = charset;
        this.status = -1;
    }


    public void setRequestCallBack(RequestCallBack<T> callBack) {
        this.callback = callBack;
    }

    public RequestCallBack<T> getCallback() {
    	return callback;
	}

    /**
     * 解析出真实的视频地址后下载
     */
    private void makeDownloadWithRetry(String videoUrl,int quality) {
        URL url;
        // Any failure while resolving the address, including an empty result, is reported as
        // GET_URL_ERROR and returns before UPDATE_START, so onStart is not called for it.
        try {
           String res_url = getVideoUrl(videoUrl,quality);
           if(TextUtils.isEmpty(res_url)){
                publishProgress(UPDATE_FAILURE, new Exception("url is null"), VideoDownloadUtils.GET_URL_ERROR,"url is null");
                return;
            }
            url = new URL(res_url);
        } catch (Exception e) {
            publishProgress(UPDATE_FAILURE, e, VideoDownloadUtils.GET_URL_ERROR,e.getMessage());
            return;
        }
        publishProgress(UPDATE_START);
        DownloadResponse _DownloadResponse = new DownloadResponse();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(connectionTimeout);
            conn.setReadTimeout(readTimeout);
            // Asks for an uncompressed body so the content length and the bytes read describe the
            // same data that lands in the file.
            conn.setRequestProperty("Accept-Encoding", "identity");
            if (isResume) {
                long existFileLength = 0L;
                if (targetUrl != null) {
                    File sdcardFile = new File(targetUrl);
                    if (sdcardFile.isFile() && sdcardFile.exists()) {
                        existFileLength = sdcardFile.length();
                    }
                    // Resumes after the bytes already saved: with a 1048576-byte file the header
                    // is bytes=1048576-, asking only for the remainder; a missing or empty file
                    // sends no range.
                    if (existFileLength > 0) {
                        conn.setRequestProperty("RANGE", "bytes=" + existFileLength + "-");
                    }
                }
            }

            // Codes below 400 go on, but handleResponse also turns 300 to 399 into failures, so
            // only 2xx replies reach the entity handlers.
            if (conn.getResponseCode() < 400) {
                _DownloadResponse.setContentLength(conn.getContentLength());
                _DownloadResponse.setmImputStream(conn.getInputStream());
                _DownloadResponse.setStatusCode(conn.getResponseCode());
                handleResponse(_DownloadResponse);
            } else {
                publishProgress(UPDATE_FAILURE, new Exception("status code >=400"), conn
                        .getResponseCode(), "status code >=400");
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // Classifies the failure by the exception text: no space left on device gives
            // NOSPACE_ERROR, any mention of permission gives PERMISSION_ERROR, and everything else
            // RES_ERROR.
            int code = e.toString().toLowerCase().contains("no space left on device") ?
                    VideoDownloadUtils.NOSPACE_ERROR :
                    e.toString().toLowerCase().contains("permission") ?
                            VideoDownloadUtils.PERMISSION_ERROR : VideoDownloadUtils.RES_ERROR;

            publishProgress(UPDATE_FAILURE, e, code,e.getMessage());
        } finally {
            // handleResponse runs inside the try, so the connection is closed only after the
            // entity handler has returned.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Fetches the resolved addresses for url at the given quality and returns the first one; an
     * empty list throws, which the caller reports as GET_URL_ERROR.
     */
    private String getVideoUrl(String url,int quality) throws ParserException, JSONException {
        String result = RequestEngine.getInstance().getVideoUrl(UserUtils.getDefaultHttpHeader(), url,quality);
        List<?> urls = ParserEngine.getInstance().parserVideoUrl(result,url);
        return (String) urls.get(0);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Parameters arrive as url, target path, resume flag and quality, the order
        // VideoThreadPoolHttp.download passes them in.
        if (params != null && params.length == 4) {
            targetUrl = String.valueOf(params[1]);
            isResume = (Boolean) params[2];
        }
        try {
            // A handler stopped before it runs makes no request and publishes nothing.
            if (!mFileEntityHandler.isStop())
                makeDownloadWithRetry((String) params[0],(int)params[3]);
        } catch (Exception e) {
            publishProgress(UPDATE_FAILURE, e, VideoDownloadUtils.GET_URL_ERROR,e.getMessage());
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // The tag is read through String so any boxed number works; payloads are (tag, total,
        // current) for loading, (tag, throwable, code, message) for failure and (tag, body) for
        // success.
        switch (Integer.valueOf(String.valueOf(values[0]))) {
        case UPDATE_LOADING:
            if (callback != null) {
                callback.onLoading(Long.valueOf(String.valueOf(values[1])), Long.valueOf(String
                                                                                                 .valueOf(values[2])));
            }
            break;
        case UPDATE_START:
            if (callback != null) {
                callback.onStart();
            }
            break;
        case UPDATE_FAILURE:
            if (callback != null) {
                callback.onFailure((Throwable) values[1], (Integer) values[2], (String) values[3]);
            }
            break;
        case UPDATE_SUCCESS:
            if (callback != null) {
                callback.onSuccess((T) values[1]);
            }
            break;
        default:
            break;
        }
        super.onProgressUpdate(values);
    }

    public boolean isStop() {
        return mFileEntityHandler.isStop();
    }

    /**
     * 为向前兼容﹐本函数已過时
     */
    @Deprecated
    public void stop() {
        // Only sets the stop flag: unlike the three-argument stop, the task is not cancelled and
        // the callback's flags are left as they were.
        mFileEntityHandler.setStop(true);
    }

    /**
     *
     * @param isStop true 是否停止
     * @param isDelled true 是否删除
     * @param isKilThread true 是否为用户停止
     */
    public void stop(boolean isStop,boolean isDelled,boolean isKilThread) {
        // isStop goes straight to cancel, and the delete and user-stop flags are copied to the
        // callback so both sides agree on why the download ended.
        cancel(isStop);
        mFileEntityHandler.setStop(isStop);
        mFileEntityHandler.setDelete(isDelled);
        mFileEntityHandler.setUserStop(isKilThread);
        if(callback!=null){
            callback.setDelete(isDelled);
            callback.setUserStop(isKilThread);
        }
    }


    public void delete(boolean isDelled,boolean isKillThread) {
        // Unlike stop, this always cancels and always sets the stop flag, whatever isDelled is.
        cancel(true);
        mFileEntityHandler.setDelete(isDelled);
        mFileEntityHandler.setStop(true);
        mFileEntityHandler.setUserStop(isKillThread);
        if(callback!=null){
            callback.setDelete(isDelled);
            callback.setUserStop(isKillThread);
        }
    }


    private void handleResponse(DownloadResponse response) throws IOException {
        int responseCode = response.getStatusCode();
        if (responseCode >= 300) {
            String errorMsg = "response status error code:" + responseCode;
            // A 416 on a resumed request means the range began at or past the end of the resource,
            // usually because the file is already complete.
            if (responseCode == 416 && isResume) {
                errorMsg += " \n maybe you have download complete.";
            }
            publishProgress(UPDATE_FAILURE, new Exception(errorMsg), responseCode, errorMsg);
        } else {
            T responseBody = null;
            try {
                if (response.getmImputStream() != null) {
                    time = SystemClock.uptimeMillis();
                    if (targetUrl != null) {
                        // Appends only when resuming and the server answered 206, so a 200 reply
                        // to a range request is not treated as a continuation.
                        responseBody = (T) mFileEntityHandler.handleEntity(response, this, targetUrl,
                                isResume && responseCode == HttpURLConnection.HTTP_PARTIAL);
                    } else {
                        responseBody = (T) mStrEntityHandler.handleEntity(response, this, charset);
                    }
                }
                // A null input stream still counts as success, with a null body.
                publishProgress(UPDATE_SUCCESS, responseBody);
            } catch (VideoException e) {
                publishProgress(UPDATE_FAILURE, e, e.getCode(),e.getMessage());
            }

        }
    }

    @Override
    public void callBack(long count, long current, boolean progressReport) {
        if (callback == null || !callback.isProgress())
            return;
        if (progressReport) {
            publishProgress(UPDATE_LOADING, count, current);
        } else {
            long curTime = SystemClock.uptimeMillis();
            // Unforced updates are throttled by the callback rate: with rate 1000 and time 5000, a
            // call at 5600 is dropped, while one at 6000 is published and moves time to 6000.
            if (curTime - time >= callback.getRate()) {
                time = curTime;
                publishProgress(UPDATE_LOADING, count, current);
            }
        }
    }

}
