package netutils.http;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Request headers of one call, name to value; RequestEngine and BaseRequest copy them into the
 * request's parameter list.
 */
public class HttpHeader {
    private final ConcurrentHashMap<String, String> headerMap = new ConcurrentHashMap<>();

    public void addHeader(String name, String value) {
        // ConcurrentHashMap takes no null: an absent value is sent as an empty one.
        if (name != null) {
            headerMap.put(name, value == null ? "" : value);
        }
    }

    public void put(String name, String value) {
        addHeader(name, value);
    }

    public ConcurrentHashMap<String, String> getHeaderMap() {
        return headerMap;
    }
}
