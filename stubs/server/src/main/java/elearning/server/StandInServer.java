/*
 * Stand-in for the apps' own HTTP server, which can't be had here. It answers, on 127.0.0.1, the
 * paths that both apps call, from sample records in data/ (see data/routes.json), and the writes
 * that the apps send change those records in memory so that the next read shows them. The media and
 * pages that the records name under /static/ come from static/ (a name it lacks gets the placeholder
 * of its kind: a two-second solid-colour video, two seconds of silence, one solid picture).
 */
package elearning.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/** The HTTP side: parses a request, finds its route and writes the JSON answer. */
public class StandInServer {

    public static final int DEFAULT_PORT = 8089;

    private final Store store;
    private HttpServer server;

    public StandInServer() {
        this.store = Store.load();
    }

    /** Starts a server with fresh sample data on 127.0.0.1 at port (0: any free port). */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::handle);
        s.server.setExecutor(Executors.newFixedThreadPool(4));
        s.server.start();
        s.store.server = s.baseUrl();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address to give an app as its server setting, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Map<String, String> params = new LinkedHashMap<>();
            query(ex.getRequestURI().getRawQuery(), params);
            body(ex, params);
            byte[] file = ex.getRequestURI().getPath().startsWith("/static/") ? file(ex.getRequestURI().getPath().substring(8)) : null;
            if (file != null) {
                String type = URLConnection.guessContentTypeFromName(ex.getRequestURI().getPath());
                ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            Store.Answer a;
            try {
                a = store.answer(ex.getRequestMethod(), ex.getRequestURI().getPath(), params);
            } catch (RuntimeException e) {
                a = store.failure(500, "stand-in failed: " + e);
            }
            byte[] out = a.body.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(a.status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    /** The file static/name, or static/placeholder with name's extension; null when neither is there. */
    private static byte[] file(String name) throws IOException {
        ClassLoader loader = StandInServer.class.getClassLoader();
        InputStream found = loader.getResourceAsStream("static/" + name);
        if (found == null && name.contains(".")) found = loader.getResourceAsStream("static/placeholder" + name.substring(name.lastIndexOf('.')));
        if (found == null) return null;
        try (InputStream in = found) {
            return in.readAllBytes();
        }
    }

    private static void query(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Form fields and JSON object members join the query parameters; other bodies are ignored. */
    private static void body(HttpExchange ex, Map<String, String> into) throws IOException {
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.isEmpty()) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (text.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: nothing to take from it
            }
        } else if (type.contains("x-www-form-urlencoded") || (!type.contains("multipart") && text.contains("="))) {
            query(text, into);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("server.port", DEFAULT_PORT);
        StandInServer s = start(port);
        System.out.println("Server stand-in at " + s.baseUrl() + " (Ctrl-C stops it)");
    }
}
