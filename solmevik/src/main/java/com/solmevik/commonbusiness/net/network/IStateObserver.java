package com.solmevik.commonbusiness.net.network;

import androidx.lifecycle.Observer;

import com.solmevik.commonbusiness.model.HttpResponse;

/**
 * Observes a StateLiveData: a successful or empty answer goes to onDataChange with its data, a
 * failed one (the server's code) and an error (no answer) to onError.
 */
public abstract class IStateObserver<T> implements Observer<HttpResponse<T>> {

    @Override
    public void onChanged(HttpResponse<T> response) {
        if (response == null || response.getDataState() == null) return;
        switch (response.getDataState()) {
            case STATE_SUCCESS:
            case STATE_EMPTY:
                onDataChange(response.getData());
                break;
            case STATE_FAILED:
                onError(new RuntimeException(response.getMsg() != null ? response.getMsg() : response.getMessage()));
                break;
            case STATE_ERROR:
                onError(response.getError());
                break;
            default:
                break;
        }
    }

    public void onDataChange(T data) {
    }

    public void onError(Throwable e) {
    }
}
