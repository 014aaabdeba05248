/*
 * Collects query values in a concurrent map and writes them URL-encoded in UTF-8 as key=value
 * pairs joined by &. The pairs come in the map's iteration order, not the order they were put in.
 */
package netutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Query values of one request, written as "a=1&b=2" by getParamString.
 */
public class RequestParams {
    private final ConcurrentHashMap<String, String> paramsMap = new ConcurrentHashMap<>();

    public void put(String key, String value) {
        // Null keys or values are dropped, since the map rejects null.
        if (key != null && value != null) {
            paramsMap.put(key, value);
        }
    }

    public ConcurrentHashMap<String, String> getParamsMap() {
        return paramsMap;
    }

    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : paramsMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                // Example: put("q", "a b") gives "q=a+b".
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                sb.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getParamString();
    }
}
