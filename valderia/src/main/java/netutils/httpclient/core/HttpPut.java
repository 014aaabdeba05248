/*
 * A PUT HttpMethod that carries a body. The body is either params.urlEncodedBytes() under the
 * URL-encoded UTF-8 content type, or a content type and byte array the caller gives. With null
 * params, content is left unset.
 */
package netutils.httpclient.core;

public class HttpPut extends HttpMethod {

    public HttpPut(String url, ParameterList params) {
        super(url, params);
        methodType = MethodType.PUT;
        this.contentType = AbsHttpClient.CONTENT_TYPE_URLENCODED;
        if (params != null) {
            this.content = params.urlEncodedBytes();
        }
    }

    public HttpPut(String url, ParameterList params, String contentType, byte[] content) {
        super(url, params);
        methodType = MethodType.PUT;
        this.contentType = contentType;
        this.content = content;
    }

}
