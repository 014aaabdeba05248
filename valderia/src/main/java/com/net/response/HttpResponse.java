package com.net.response;

/**
 * The server's JSON envelope: code, msg or message, success and the payload in data.
 */
public class HttpResponse<T> {

    private int code;
    private String msg;
    private String message;
    private boolean success;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
