package com.valderia.x5browser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A link that the web view was asked to open, taken apart: its schema ("http", "mailto",
 * "submit" ...) and the key/value pairs of its query.
 */
public class SchemasData {
    private String strSchemas = "";
    private final Map<String, String> keyValues = new LinkedHashMap<>();

    public SchemasData() {
    }

    public SchemasData(String url) {
        int colon = url.indexOf(':');
        if (colon > 0) {
            strSchemas = url.substring(0, colon).toLowerCase();
        }
        int q = url.indexOf('?');
        if (q >= 0) {
            for (String pair : url.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    keyValues.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
    }

    public String getStrSchemas() {
        return strSchemas;
    }

    public void setStrSchemas(String strSchemas) {
        this.strSchemas = strSchemas;
    }

    public void setKeyValue(String key, String value) {
        keyValues.put(key, value);
    }
}
