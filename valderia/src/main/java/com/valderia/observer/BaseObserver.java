/*
 * Base RxJava observer for one network request that closes its loading indicator and turns
 * failures into a code and a message. The constructor picks the indicator: a progress dialog shown
 * at once, none, or a SwipeRefreshLayout set refreshing. onSubscribe keeps the Disposable, and
 * onNext disposes it and, if the context is still usable, closes the indicator and calls the
 * subclass's onSuccess. onError classifies the exception, reads the server's error body for HTTP
 * errors, and hands the result to onFailure, whose overrides must call super.
 */
package com.valderia.observer;

import android.app.Activity;
import android.content.Context;
import android.os.NetworkOnMainThreadException;
import android.support.annotation.CallSuper;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.valderia.dialog.CustomProgressDialog;
import com.net.response.HttpResponse;
import com.net.util.TextConvertUtils;
import com.peldavan.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    public static final String Thread_Main = "main";
    private final String TAG = BaseObserver.class.getSimpleName();
    private final int RESPONSE_CODE_OK = 0;
    /**
     * Code under which onFailure stays silent; every non-HTTP branch in onError sets it.
     */
    private final int RESPONSE_FATAL_EOR = -1;
    private Context mContext;
    private CustomProgressDialog dialog;
    private static Gson gson = new Gson();
    /**
     * Kept when the exception matches no branch in onError, for example an Error, so onFailure
     * then shows the default message.
     */
    private int errorCode = -1111;
    private String errorMsg = "未知的错误！";
    private Disposable disposable;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * dialog
     *
     * @param mContext
     * @param showDialog
     */
    public BaseObserver(Context mContext, boolean showDialog) {
        this.mContext = mContext;
        if (showDialog) {
            // The dialog appears before subscription and is dismissed only through cancleDialog.
            dialog = CustomProgressDialog.createLoadingDialog(this.mContext, null, false);
            dialog.show();
        }
    }

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    public BaseObserver(Context context, SwipeRefreshLayout swipeRefreshLayout) {
        this.mContext = context;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // The spinner starts at construction, so swipeRefreshLayout must not be null.
        this.swipeRefreshLayout.setRefreshing(true);
    }

    //on Success
    public abstract void onSuccess(T t);

    @Override
    public final void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public final void onNext(T t) {
        // Disposing on the first value ends the subscription, so later emissions aren't delivered.
        if(!disposable.isDisposed()){
            disposable.dispose();
        }
        // If the context is gone or finishing, the result is dropped and the indicator is left as
        // it is.
        if(checkContext()){
            return;
        }
        cancleDialog();
        onSuccess(t);
    }

    /**
     * True means drop the result: context null, or an Activity that is finishing; any other
     * context passes.
     */
    private boolean checkContext(){
        if(mContext==null){
            return true;
        }
        if(mContext instanceof  Activity){
            if(((Activity)mContext).isFinishing()){
                return true;
            }
        }
        return false;
    }


    //on Error
    @Override
    @RequiresApi(api = 11)
    public final void onError(Throwable e) {
        Log.e(TAG, e.toString());

        // Branch order matters: the four specific network exceptions are IOException subclasses
        // and NetworkOnMainThreadException is a RuntimeException, so each must be tested before
        // its parent.
        if (e instanceof HttpException) { //说明服务器接收到请求，但是服务器无法按照其要求去抓取资源。
            HttpException httpException = (HttpException) e;
            // errorCode becomes the HTTP status, e.g. 404, which isn't -1, so onFailure will toast
            // it.
            errorCode = httpException.code();
            errorMsg = httpException.getMessage();
            getErrorMsg(httpException);
        } else if (e instanceof SocketTimeoutException) { //服务器响应超时
            errorCode = -1;
            errorMsg = "服务器响应超时";
        } else if (e instanceof ConnectException) { //网络连接异常，请检查网络。
            errorCode = -1;
            errorMsg = "网络连接异常，请检查网络";
        } else if (e instanceof UnknownHostException) { // 无法解析主机，请检查网络连接。
            errorCode = -1;
            errorMsg = "无法解析主机，请检查网络连接";
        } else if (e instanceof UnknownServiceException) { // 未知的服务器错误
            errorCode = -1;
            errorMsg = "未知的服务器错误";
        } else if (e instanceof IOException) { // 没有网络，请检查网络连接
            errorCode = -1;
            errorMsg = "没有网络，请检查网络连接";
        } else if (e instanceof NetworkOnMainThreadException) { // 主线程不能网络请求
            errorCode = -1;
            errorMsg = "主线程不能网络请求";
        } else if (e instanceof RuntimeException) { //运行时异常
            errorCode = -1;
            errorMsg = "运行时错误";
        }

        if (mContext == null) {
            return;
        }
        if(checkContext()){
            return;
        }
        cancleDialog();
        //错误码非0，和网络错误都会走到此
        onFailure(errorCode, errorMsg);
    }

    private void cancleDialog(){
        if(dialog!=null){
            dialog.dismiss();
        }
        if(swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    //on Failure
    @CallSuper
    public void onFailure(int errCode, String errMsg) {
        // With a context, a -1 code shows nothing: a socket timeout stays silent while an HTTP 500
        // toasts the server's message.
        if (errCode != RESPONSE_FATAL_EOR || mContext == null) {
            ToastUtils.toast(mContext, errMsg);

            //处理不同的错误码
            disposeEorCode(errMsg, errCode);
        }
    }

    /**
     * 对错误码进行处理
     *
     * @param errMsg
     * @param errCode
     */
    private final void disposeEorCode(String errMsg, int errCode) {
        // For 700 the same message is toasted again after the one in onFailure.
        if (errCode == 700) {
            ToastUtils.toast(mContext, errMsg);
        }
    }

    /**
     * Completion does nothing; the indicator is closed only from onNext or onError.
     */
    @Override
    public final void onComplete() {

    }

    /**
     * 从Response的errorBody中获取错误信息
     *
     * @param httpException
     */
    private final void getErrorMsg(HttpException httpException) {
        // If the body can't be read, errorBodyStr stays empty and the parse below finds no
        // message, leaving the HttpException message in place.
        String errorBodyStr = "";
        try {
            String bodyStr = httpException.response().errorBody().string();
            errorBodyStr = TextConvertUtils.convertUnicode(bodyStr);
        } catch (Exception ioe) {
            Log.e("errorBodyStr ioe:", ioe.toString());
        }

        try {
            HttpResponse httpResponse = gson.fromJson(errorBodyStr, HttpResponse.class);
            if (httpResponse != null) {
                // msg wins over message; when both are empty the HttpException message is kept.
                if (!TextUtils.isEmpty(httpResponse.getMsg())) {
                    errorMsg = httpResponse.getMsg();
                } else if (!TextUtils.isEmpty(httpResponse.getMessage())) {
                    errorMsg = httpResponse.getMessage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
