package com.valderia.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A link into the app taken apart: "course://intent_key_course_id=5" gives page "course" and the
 * value; "moocnd://recommend?id=3" gives page "recommend" and id; a web address gives page "html"
 * and the address itself under "url".
 */
public class SchemasData {
    private final String page;
    private final Map<String, String> params = new LinkedHashMap<>();

    public SchemasData(String link) {
        String scheme = link.contains("://") ? link.substring(0, link.indexOf("://")) : "";
        String rest = link.contains("://") ? link.substring(link.indexOf("://") + 3) : link;
        if (scheme.startsWith("http")) {
            page = "html";
            params.put("url", link);
            return;
        }
        String query;
        if (rest.contains("=") && !rest.contains("?")) {
            page = scheme;
            query = rest;
        } else {
            int q = rest.indexOf('?');
            String path = q < 0 ? rest : rest.substring(0, q);
            page = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            query = q < 0 ? "" : rest.substring(q + 1);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }

    /** The page the link opens. */
    public String getPage() {
        return page;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
