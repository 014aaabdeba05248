package com.solmevik.commonbusiness.manager;

import android.content.Context;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solmevik.commonbusiness.model.HttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The app's Rx observer for server calls: an envelope that reports failure goes to onFailure with its
 * code and message, anything else to onSuccess (also called onResult); an error becomes onFailure(-1, ..)
 * (also called onError). A refresh layout handed in stops spinning when the call ends.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected final Context context;
    private final boolean showToast;
    private SwipeRefreshLayout refreshLayout;
    protected Disposable disposable;

    protected BaseObserver() {
        this(null, false);
    }

    protected BaseObserver(Context context) {
        this(context, false);
    }

    /** showToast: a failure message is shown to the user. */
    protected BaseObserver(Context context, boolean showToast) {
        this.context = context;
        this.showToast = showToast;
    }

    protected BaseObserver(Context context, SwipeRefreshLayout refreshLayout) {
        this(context, false);
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        if (t instanceof HttpResponse && !((HttpResponse<?>) t).isSuccess()) {
            HttpResponse<?> response = (HttpResponse<?>) t;
            String message = response.getMsg() != null ? response.getMsg() : response.getMessage();
            onFailure(response.getCode(), message);
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        stopRefreshing();
        onFailure(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
        stopRefreshing();
    }

    public void onSuccess(T t) {
        onResult(t);
    }

    public void onResult(T response) {
    }

    public void onFailure(int code, String message) {
        onError(code, message);
    }

    public void onError(int errorCode, String msg) {
        if (showToast && context != null && msg != null && !msg.isEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
