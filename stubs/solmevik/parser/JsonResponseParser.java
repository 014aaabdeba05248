// Stand-in for the plug-in host SDK's response parser (no registry serves the SDK): reads
// {"code": 0, "msg": "...", "body": {...}}, where code 0 is success.
package parser;

import org.json.JSONObject;

public class JsonResponseParser {
    public int code = -1;
    public String message;

    public void parse(String result) {
        JSONObject json = toJson(result);
        if (json != null) {
            code = json.optInt("code", -1);
            message = json.optString("msg");
        }
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public JSONObject getData(String result) {
        JSONObject json = toJson(result);
        return json == null ? null : json.optJSONObject("body");
    }

    private static JSONObject toJson(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }
}
