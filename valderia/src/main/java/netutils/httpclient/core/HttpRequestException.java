package netutils.httpclient.core;

/**
 * A request that failed before a response was read; the code tells a timeout from other failures.
 */
public class HttpRequestException extends Exception {
    public static final int TIME_OUT_EXCEPTION = 1;
    public static final int OTHER_EXCEPTION = 2;

    private final int exceptionCode;

    public HttpRequestException(Exception cause, int exceptionCode) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }

    public boolean isTimeOutException() {
        return exceptionCode == TIME_OUT_EXCEPTION;
    }
}
