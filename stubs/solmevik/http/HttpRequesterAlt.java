// Stand-in for the plug-in host SDK's second HTTP requester (no registry serves the SDK); it
// makes the same GET as HttpRequester.
package http;

public class HttpRequesterAlt extends HttpRequester {
}
