/*
 * Callback contract for request outcomes tagged by request type and code: success data, raw
 * response, error codes, exceptions and timeouts.
 */
package netutils.interf;

import netutils.httpclient.core.HttpResponse;

public interface NetDataCallBackInterf {

    void getExceptionMsg(int reqType, String reqCode, String exception);

    void getSuccData(int reqType, String reqCode, String data);

    void getSuccHttpResponse(HttpResponse httpResponse);

    void getErrData(int reqType, String reqCode, String code);

    void getTimeOutMsg(int reqType, String reqCode, String timesout);
}
