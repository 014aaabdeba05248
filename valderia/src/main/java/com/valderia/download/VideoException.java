/*
 * IOException carrying an integer error code and a message; getMessage returns the constructor's
 * message because it is never passed to the superclass.
 */
package com.valderia.download;

import java.io.IOException;

public class VideoException extends IOException {
    private static final long serialVersionUID = 5518854122015539678L;
    private int errCode;
    private String strMsg;

    public VideoException(int code, String msg) {
        this.errCode = code;
        this.strMsg = msg;
    }

    public int getCode() {
        return errCode;
    }

    @Override
    public String getMessage() {
        return strMsg;
    }
}
