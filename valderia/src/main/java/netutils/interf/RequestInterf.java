/*
 * Declares the request operations that BaseRequest implements. These are get, post, put and
 * delete, which report through NetReqCallBack, and downloads, which return an HttpHandler. Several
 * variants take headers or params, and some return the response body as a String.
 */
package netutils.interf;

import java.io.File;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHandler;
import netutils.http.HttpHeader;
import netutils.http.RequestCallBack;
import netutils.http.RequestParams;
import netutils.httpclient.core.ParameterList;

public interface RequestInterf {
    public void post(String url, ParameterList postParams, NetReqCallBack callBack);

    public void get(String url, NetReqCallBack callback);

    public void get(String url, ParameterList urlParams, NetReqCallBack callBack);

    /**
     * Unlike the ParameterList overload, BaseRequest passes RequestParams on as one parameter
     * built from its param string.
     */
    public void get(String url, RequestParams urlParams, NetReqCallBack callBack);

    HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack);

    HttpHandler<File> download(String url, RequestParams params, String target, boolean autoResume, RequestCallBack<File> callback);

    HttpHandler<File> download(String url, String target, RequestParams params, RequestCallBack<File> callBack);

    HttpHandler<File> download(String url, String target, boolean autoResume, RequestCallBack<File> callback);

    void get(String url, HttpHeader header, NetReqCallBack callBack);

    /**
     * Returns the response body directly; BaseRequest passes no callback for this variant.
     */
    String get(String url, HttpHeader header);

    void get(String url, HttpHeader header, RequestParams urlParams, NetReqCallBack callBack);

    void delete(String url, NetReqCallBack callBack);

    void delete(String url, ParameterList urlParams, NetReqCallBack callBack);

    void delete(String url, HttpHeader header, NetReqCallBack callBack);

    void put(String url, ParameterList params, NetReqCallBack callBack);

    /**
     * Uploads the file and returns the response body, while the callback is also handed to the
     * client.
     */
    String post(String url, HttpHeader header, File file, NetReqCallBack callBack);

    String post(String url, File file, NetReqCallBack callBack);
}
