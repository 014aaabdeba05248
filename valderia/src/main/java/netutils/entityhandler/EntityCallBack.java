package netutils.entityhandler;

/**
 * Told of a body's progress while it is read: total bytes, bytes so far, and whether this report
 * must reach the caller (the last one) or may be thinned out.
 */
public interface EntityCallBack {
    void callBack(long count, long current, boolean mustNoticeUI);
}
