/*
 * Checks that BaseObserver turns whatever reaches onError into a single onFailure(code, message)
 * call. An HTTP error gives its status and a message read from the JSON body. A refused connection
 * gives -1 and a fixed network text. Recorder keeps the last failure so each test can assert on
 * it.
 */
package com.valderia.observer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** How a failed Retrofit call reaches the screen: code and message taken from the server's error. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * Passes the Robolectric application to BaseObserver's constructor and keeps only the latest
     * onFailure arguments.
     */
    private static class Recorder extends BaseObserver<Object> {
        int code;
        String msg;

        Recorder() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onSuccess(Object o) {
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            code = errCode;
            msg = errMsg;
        }
    }

    /**
     * Builds the same HttpException a failed Retrofit call hands to onError, with the given status
     * and JSON body.
     */
    private static HttpException httpError(int status, String body) {
        return new HttpException(Response.error(status,
                ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @Test
    public void serverErrorGivesStatusAndDecodedMessage() {
        Recorder r = new Recorder();
        r.onError(httpError(400, "{\"code\":1,\"msg\":\"\\u7b7e\\u5230\\u5931\\u8d25\"}"));
        assertEquals(400, r.code);
        assertEquals("签到失败", r.msg);
    }

    @Test
    public void messageIsUsedWhenMsgIsEmpty() {
        Recorder r = new Recorder();
        // An empty msg does not count, so the message field is used.
        r.onError(httpError(404, "{\"msg\":\"\",\"message\":\"not found\"}"));
        assertEquals(404, r.code);
        assertEquals("not found", r.msg);
    }

    @Test
    public void connectionFailureIsANetworkError() {
        Recorder r = new Recorder();
        r.onError(new ConnectException("refused"));
        assertEquals(-1, r.code);
        assertEquals("网络连接异常，请检查网络", r.msg);
    }
}
