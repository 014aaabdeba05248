/*
 * An HttpMethod whose type is DELETE, with the URL and params passed to the base constructor.
 */
package netutils.httpclient.core;

public class HttpDelete extends HttpMethod {

    public HttpDelete(String url, ParameterList params) {
        super(url, params);
        methodType = MethodType.DELETE;
    }

}
