/*
 * An HttpMethod whose type is HEAD, with the URL and params passed to the base constructor.
 */
package netutils.httpclient.core;

public class HttpHead extends HttpMethod {

    public HttpHead(String url, ParameterList params) {
        super(url, params);
        methodType = MethodType.HEAD;
    }

}
