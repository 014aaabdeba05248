package gallanix.utils;

import org.json.JSONObject;

import java.util.Map;

/**
 * JSON text of a map: strings, numbers, booleans, nested maps and collections as JSON values.
 */
public class JsonUtils {

    public static String fromHashMap(Map<String, ?> map) {
        return map == null ? "{}" : new JSONObject(map).toString();
    }
}
