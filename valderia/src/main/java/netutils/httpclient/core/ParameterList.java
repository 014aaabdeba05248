package netutils.httpclient.core;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The parts of one request in the order they were added: headers, form or query fields, a JSON
 * body and files.
 */
public class ParameterList extends ArrayList<ParameterList.Parameter> {

    public abstract static class Parameter {
        public final String name;

        Parameter(String name) {
            this.name = name;
        }
    }

    /** A form field, or a query field of a GET or DELETE. */
    public static class StringParameter extends Parameter {
        public final String value;

        public StringParameter(String name, String value) {
            super(name);
            this.value = value;
        }
    }

    /** A request header. */
    public static class HeaderParameter extends Parameter {
        public final String value;

        public HeaderParameter(String name, String value) {
            super(name);
            this.value = value;
        }
    }

    /** A field of the JSON body whose value is JSON text, put in as it stands. */
    public static class JsonParameter extends Parameter {
        public final String value;

        public JsonParameter(String name, String value) {
            super(name);
            this.value = value;
        }
    }

    /** JSON text that is the whole body. */
    public static class JsonValueParameter extends Parameter {
        public final String value;

        public JsonValueParameter(String value) {
            super(null);
            this.value = value;
        }
    }

    /** A file sent as a multipart part. */
    public static class FileParameter extends Parameter {
        public final File file;

        public FileParameter(String name, File file) {
            super(name);
            this.file = file;
        }
    }

    /** The string fields as "a=1&b=2", URL-encoded in UTF-8. */
    public String urlEncoded() {
        StringBuilder sb = new StringBuilder();
        for (Parameter p : this) {
            if (p instanceof StringParameter) {
                StringParameter s = (StringParameter) p;
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(encode(s.name));
                // BaseRequest passes a ready query string as a name with an empty value.
                if (s.value != null && !s.value.isEmpty()) {
                    sb.append('=').append(encodeValue(s.value));
                } else if (!s.name.contains("=")) {
                    sb.append('=');
                }
            }
        }
        return sb.toString();
    }

    public byte[] urlEncodedBytes() {
        try {
            return urlEncoded().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return urlEncoded().getBytes();
        }
    }

    /** The JSON body: a JsonValueParameter as it stands, else an object of the JSON fields; null if neither. */
    public String jsonBody() {
        StringBuilder sb = null;
        for (Parameter p : this) {
            if (p instanceof JsonValueParameter) {
                return ((JsonValueParameter) p).value;
            }
            if (p instanceof JsonParameter) {
                JsonParameter j = (JsonParameter) p;
                sb = sb == null ? new StringBuilder("{") : sb.append(',');
                sb.append(org.json.JSONObject.quote(j.name)).append(':')
                        .append(j.value == null || j.value.isEmpty() ? "\"\"" : j.value);
            }
        }
        return sb == null ? null : sb.append('}').toString();
    }

    private static String encodeValue(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String encode(String s) {
        // A ready query string keeps its separators.
        if (s.contains("=")) {
            return s;
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
