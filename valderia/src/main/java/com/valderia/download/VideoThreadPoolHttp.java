/*
 * Adds download overloads to ThreadPoolHttp that start a VideoHttpHandler on the shared executor
 * and return it, so the caller can stop or delete it later. Every variant funnels into the last
 * one, which appends the query params to the url.
 */
package com.valderia.download;

import java.io.File;

import netutils.engine.ThreadPoolHttp;
import netutils.http.RequestCallBack;
import netutils.http.RequestParams;

public class VideoThreadPoolHttp  extends ThreadPoolHttp{

    public VideoHttpHandler<File> download(String url, String target, int quality,RequestCallBack<File> callback) {
        return download(url,(RequestParams)null, target,false,quality,callback);
    }

    public VideoHttpHandler<File> download(String url, String target,int quality,boolean isResume, RequestCallBack<File> callback) {
        return download(url,(RequestParams)null, target,isResume,quality,callback);
    }

    public VideoHttpHandler<File> download(String url,RequestParams params, String target,int quality,RequestCallBack<File> callback){
        return download(url,params, target,false,quality,callback);
    }

    public VideoHttpHandler<File> download(String url,RequestParams params, String target,boolean isResume,int quality,RequestCallBack<File> callback) {
        String realUrl = getUrlWithQueryString(url, params);
        VideoHttpHandler<File> mHandler = new VideoHttpHandler<File>(callback, charset);
         // Arguments are passed in the order doInBackground reads them: url, target, resume flag,
         // quality.
         mHandler.executeOnExecutor(executor, realUrl, target, isResume,quality);
        return mHandler;
    }
}
