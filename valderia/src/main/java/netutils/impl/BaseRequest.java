/*
 * Default implementation of the request operations that forwards each call to the shared client
 * from HttpNetUtils.getHttpClient(), or to a fresh ThreadPoolHttp for downloads. Header and
 * key-value inputs are first converted by changeParameter into one ParameterList, with header
 * entries placed before string params. Most methods report through the given callback. The
 * String-returning variants also read the body of the HttpResponse that the client call returns.
 */
package netutils.impl;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import netutils.engine.NetReqCallBack;
import netutils.engine.ThreadPoolHttp;
import netutils.http.HttpHandler;
import netutils.http.HttpHeader;
import netutils.http.HttpNetUtils;
import netutils.http.RequestCallBack;
import netutils.http.RequestParams;
import netutils.httpclient.core.HttpResponse;
import netutils.httpclient.core.ParameterList;
import netutils.interf.RequestInterf;

public abstract class BaseRequest implements RequestInterf {

    @Override
    public void post(String url, ParameterList postParams, NetReqCallBack callBack) {
        HttpNetUtils.getHttpClient().post(url, postParams, callBack);
    }

    @Override
    public void get(String url, NetReqCallBack callBack) {
        HttpNetUtils.getHttpClient().get(url, null, callBack);
    }

    @Override
    public void get(String url, ParameterList urlParams, NetReqCallBack callBack) {
        HttpNetUtils.getHttpClient().get(url, urlParams, callBack);
    }

    @Override
    public void get(String url, RequestParams urlParams, NetReqCallBack callBack) {
        // The text from getParamString becomes the name of a single StringParameter with an empty
        // value, so the client gets one entry, not one per key. If the string were "a=1&b=2", the
        // list would hold one parameter named "a=1&b=2" with value "".
        ParameterList parameterList = HttpNetUtils.getHttpClient().newParams();
        parameterList.add(new ParameterList.StringParameter(urlParams.getParamString(), ""));
        HttpNetUtils.getHttpClient().get(url, parameterList, callBack);
    }

    @Override
    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
        // A new ThreadPoolHttp is built on every download call, so this class keeps no download
        // engine between calls. The returned HttpHandler is the caller's only reference to the
        // download.
        ThreadPoolHttp threadPoolHttp = new ThreadPoolHttp();
        return threadPoolHttp.download(url, target, callBack);
    }

    @Override
    public HttpHandler<File> download(String url, String target, RequestParams params, RequestCallBack<File> callBack) {
        // The target and params arguments are reordered here to match the ThreadPoolHttp
        // signature, which takes params before target.
        ThreadPoolHttp threadPoolHttp = new ThreadPoolHttp();
        return threadPoolHttp.download(url, params, target, callBack);
    }

    @Override
    public HttpHandler<File> download(String url, RequestParams params, String target, boolean autoResume, RequestCallBack<File> callback) {
        ThreadPoolHttp threadPoolHttp = new ThreadPoolHttp();
        return threadPoolHttp.download(url, params, target, autoResume, callback);
    }

    @Override
    public HttpHandler<File> download(String url, String target, boolean autoResume, RequestCallBack<File> callback) {
        ThreadPoolHttp threadPoolHttp = new ThreadPoolHttp();
        return threadPoolHttp.download(url, target, autoResume, callback);
    }

    /**
     * Builds a fresh list of HeaderParameter items from the header map. A null header gives an
     * empty list that callers can still add to, as the file upload does. Entry order follows
     * ConcurrentHashMap iteration, which is not fixed.
     */
    private ParameterList changeParameter(HttpHeader header) {
        ParameterList parameterList = HttpNetUtils.getHttpClient().newParams();

        if (header != null) {
            ConcurrentHashMap<String, String> headerMap = header.getHeaderMap();
            for (String key : headerMap.keySet()) {
                parameterList.add(new ParameterList.HeaderParameter(key, headerMap.get(key)));
            }
        }
        return parameterList;

    }

    /**
     * Converts headers the same way, then appends each params entry as a StringParameter. Either
     * argument may be null and is then skipped, so a call with both null yields an empty list.
     */
    private ParameterList changeParameter(HttpHeader header, RequestParams params) {
        ParameterList parameterList = HttpNetUtils.getHttpClient().newParams();

        if (header != null) {
            ConcurrentHashMap<String, String> headerMap = header.getHeaderMap();
            for (String key : headerMap.keySet()) {
                parameterList.add(new ParameterList.HeaderParameter(key, headerMap.get(key)));
            }
        }
        if (params != null) {
            ConcurrentHashMap<String, String> paramsMap = params.getParamsMap();
            for (String key : paramsMap.keySet()) {
                parameterList.add(new ParameterList.StringParameter(key, paramsMap.get(key)));
            }
        }
        return parameterList;

    }

    @Override
    public void get(String url, HttpHeader header, NetReqCallBack callBack) {
        ParameterList parameterList = changeParameter(header);
        HttpNetUtils.getHttpClient().get(url, parameterList, callBack);
    }

    @Override
    public String get(String url, HttpHeader header) {
        ParameterList parameterList = changeParameter(header);
        // A null callback is passed, and the body is read from the HttpResponse that the client
        // returns instead of being delivered to a listener.
        HttpResponse response = HttpNetUtils.getHttpClient().get(url, parameterList, null);
        return response.getBodyAsString();
    }

    @Override
    public void get(String url, HttpHeader header, RequestParams params, NetReqCallBack callBack) {
        ParameterList parameterList = changeParameter(header, params);
        HttpNetUtils.getHttpClient().get(url, parameterList, callBack);
    }

    @Override
    public void delete(String url, NetReqCallBack callBack) {
        HttpNetUtils.getHttpClient().delete(url, null, callBack);
    }

    @Override
    public void delete(String url, ParameterList urlParams, NetReqCallBack callBack) {
        HttpNetUtils.getHttpClient().delete(url, urlParams, callBack);
    }

    @Override
    public void delete(String url, HttpHeader header, NetReqCallBack callBack) {
        ParameterList parameterList = changeParameter(header);
        HttpNetUtils.getHttpClient().delete(url, parameterList, callBack);
    }

    @Override
    public void put(String url, ParameterList params, NetReqCallBack callBack) {
        HttpNetUtils.getHttpClient().put(url, params, callBack);
    }

    @Override
    public String post(String url, HttpHeader header, File file, NetReqCallBack callBack) {
        ParameterList parameterList = changeParameter(header);
        // The file goes under the fixed field name "file", after any header entries.
        parameterList.add(new ParameterList.FileParameter("file", file));
        // The callback is passed on, and the body of the returned HttpResponse is also returned to
        // the caller.
        return HttpNetUtils.getHttpClient().post(url, parameterList, callBack).getBodyAsString();
    }

    @Override
    public String post(String url, File file, NetReqCallBack callBack) {
        // Starts from an empty list because there are no headers, then adds the same "file" field
        // as the header variant.
        ParameterList parameterList = HttpNetUtils.getHttpClient().newParams();
        parameterList.add(new ParameterList.FileParameter("file", file));

        return HttpNetUtils.getHttpClient().post(url, parameterList, callBack).getBodyAsString();
    }
}
