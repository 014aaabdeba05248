package netutils.engine;

import netutils.httpclient.core.HttpResponse;
import netutils.interf.NetDataCallBackInterf;

/**
 * Callback of one request; each caller overrides the outcomes it handles, the rest are ignored.
 */
public abstract class NetReqCallBack implements NetDataCallBackInterf {

    /**
     * A request that got no answer (refused, timed out) goes to getErrData unless the caller
     * handles it here: the callers that override only getErrData treat it as the network failure.
     */
    @Override
    public void getExceptionMsg(int reqType, String reqCode, String exception) {
        getErrData(reqType, reqCode, exception);
    }

    @Override
    public void getSuccData(int reqType, String reqCode, String data) {
    }

    @Override
    public void getSuccHttpResponse(HttpResponse httpResponse) {
    }

    @Override
    public void getErrData(int reqType, String reqCode, String code) {
    }

    @Override
    public void getTimeOutMsg(int reqType, String reqCode, String timesout) {
    }
}
