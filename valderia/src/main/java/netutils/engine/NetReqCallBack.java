package netutils.engine;

import netutils.httpclient.core.HttpResponse;
import netutils.interf.NetDataCallBackInterf;

/**
 * Callback of one request; each caller overrides the outcomes it handles, the rest are ignored.
 */
public abstract class NetReqCallBack implements NetDataCallBackInterf {

    @Override
    public void getExceptionMsg(int reqType, String reqCode, String exception) {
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
