/*
 * A client subclass whose six request methods each return null without opening a connection.
 * Requests made with it run only through the inherited tryMany, logTryMany and execute, using an
 * HttpMethod the caller builds.
 */
package netutils.httpclient.core;

import netutils.engine.NetReqCallBack;

public class DownloadHttp extends AbsHttpClient {

    /**
     * Callers of these overrides get null and must handle it. The url, params and callback are not
     * read.
     */
    @Override
    public HttpResponse get(String url, ParameterList params, NetReqCallBack back) throws HttpRequestException {
        return null;
    }

    @Override
    public HttpResponse post(String url, String contentType, byte[] body, NetReqCallBack back) throws HttpRequestException {
        return null;
    }

    @Override
    public HttpResponse post(String url, ParameterList params, NetReqCallBack back) throws HttpRequestException {
        return null;
    }

    @Override
    public HttpResponse put(String url, String contentType, byte[] body, NetReqCallBack back) throws HttpRequestException {
        return null;
    }

    @Override
    public HttpResponse delete(String url, ParameterList params, NetReqCallBack back) throws HttpRequestException {
        return null;
    }

    @Override
    public HttpResponse head(String url, ParameterList params, NetReqCallBack back) throws HttpRequestException {
        return null;
    }

}
