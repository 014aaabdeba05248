package netutils.httpclient.core;

import netutils.engine.NetReqCallBack;

/**
 * The app's HTTP client: each verb runs one attempt through tryMany, which reports the outcome to
 * the callback and returns the response (null on failure).
 */
public class BasicHttpClient extends AbsHttpClient {

    @Override
    public HttpResponse get(String url, ParameterList params, NetReqCallBack back) {
        return tryMany(new HttpGet(url, params), back);
    }

    /** A GET with the longer timeout of log uploads. */
    public HttpResponse logGet(String url, ParameterList params, NetReqCallBack back) {
        return logTryMany(new HttpGet(url, params), back);
    }

    @Override
    public HttpResponse post(String url, String contentType, byte[] body, NetReqCallBack back) {
        return tryMany(new HttpPost(url, null, contentType, body), back);
    }

    @Override
    public HttpResponse post(String url, ParameterList params, NetReqCallBack back) {
        return tryMany(new HttpPost(url, params), back);
    }

    @Override
    public HttpResponse put(String url, String contentType, byte[] body, NetReqCallBack back) {
        return tryMany(new HttpPut(url, null, contentType, body), back);
    }

    public HttpResponse put(String url, ParameterList params, NetReqCallBack back) {
        return tryMany(new HttpPut(url, params), back);
    }

    @Override
    public HttpResponse delete(String url, ParameterList params, NetReqCallBack back) {
        return tryMany(new HttpDelete(url, params), back);
    }

    @Override
    public HttpResponse head(String url, ParameterList params, NetReqCallBack back) {
        return tryMany(new HttpHead(url, params), back);
    }
}
