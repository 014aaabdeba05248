/*
 * The verbs the client sends; only POST and PUT carry a body.
 */
package netutils.httpclient.core;

public enum MethodType {
    GET, POST, PUT, DELETE, HEAD
}
