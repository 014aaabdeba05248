/*
 * An HttpMethod whose type is GET, with the URL and params passed to the base constructor.
 */
package netutils.httpclient.core;

public class HttpGet extends HttpMethod {

    public HttpGet(String url, ParameterList params) {
        super(url, params);
        methodType = MethodType.GET;
    }

}
