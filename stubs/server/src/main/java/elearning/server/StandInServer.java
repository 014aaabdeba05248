/*
 * Stand-in for the apps' own HTTP server, which can't be had here. It answers, on 127.0.0.1, the
 * paths that both apps call, from sample records in data/ (see data/routes.json), and the writes
 * that the apps send change those records in memory so that the next read shows them.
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
        s.store.port = s.port();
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
            ex.getRequestHeaders().forEach((name, values) -> params.put("header_" + name.toLowerCase().replaceAll("\\W", "_"), values.get(0)));
            Store.Answer a;
            try {
                a = store.answer(ex.getRequestMethod(), ex.getRequestURI().getPath(), params);
            } catch (RuntimeException e) {
                a = store.failure(500, "stand-in failed: " + e);
            }
            String text = a.kind.equals("page") ? page(a.body.getAsJsonObject()) : a.kind.equals("text") ? a.body.getAsString() : a.body.toString();
            byte[] out = a.kind.equals("media") ? sound(a.body.getAsInt())
                    : a.kind.equals("image") ? picture(a.body.getAsString())
                    : a.kind.equals("file") ? resource(a.body.getAsString())
                    : a.kind.equals("zip") ? zip(a.body) : text.getBytes(StandardCharsets.UTF_8);
            boolean html = a.kind.equals("page") || (a.kind.equals("file") && a.body.getAsString().endsWith(".html"));
            ex.getResponseHeaders().set("Content-Type", html ? "text/html; charset=utf-8"
                    : a.kind.equals("media") ? "audio/wav" : a.kind.equals("image") ? "image/png"
                    : a.kind.equals("zip") ? "application/zip" : a.kind.equals("file") ? "application/octet-stream"
                    : a.kind.equals("text") ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(a.status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    /** A plain web page: the title as its heading, a "picture" member as that picture, each other member as a paragraph. */
    private static String page(JsonObject members) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        String title = members.has("title") ? members.get("title").getAsString() : "";
        html.append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (Map.Entry<String, JsonElement> e : members.entrySet()) {
            if (e.getKey().equals("title") || e.getValue().isJsonNull()) continue;
            if (e.getValue().isJsonArray()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) html.append("<p class=\"").append(e.getKey()).append("\">").append(escape(item.getAsString())).append("</p>");
                continue;
            }
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            if (e.getKey().equals("picture")) {
                html.append("<p class=\"picture\"><img src=\"").append(escape(v).replace("\"", "&quot;")).append("\" alt=\"\"></p>");
                continue;
            }
            html.append("<p class=\"").append(e.getKey()).append("\">").append(escape(v)).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    /** A file of the stand-in's resources, as it is. */
    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing " + name);
            return in.readAllBytes();
        }
    }

    /** A zip archive of the entries: each a path with its text, JSON or plain web page; a list gives its items. */
    private static byte[] zip(JsonElement entries) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (JsonElement e : entries.getAsJsonArray()) {
                for (JsonElement entry : e.isJsonArray() ? e.getAsJsonArray() : java.util.List.of(e)) {
                    JsonObject file = entry.getAsJsonObject();
                    JsonElement content = file.get("content");
                    String text = file.has("page") ? page(file.getAsJsonObject("page"))
                            : content.isJsonPrimitive() ? content.getAsString() : content.toString();
                    zip.putNextEntry(new java.util.zip.ZipEntry(file.get("path").getAsString()));
                    zip.write(text.getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A WAV sound of that many seconds: a 440 Hz tone, 8 kHz mono 8-bit, for the media addresses. */
    static byte[] sound(int seconds) {
        int rate = 8000, n = rate * Math.max(1, seconds);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** A 300 x 400 PNG picture of one light colour, which the name picks (another name, mostly another colour). */
    static byte[] picture(String name) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (name.hashCode() & 0x7f7f7f);
        for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static void query(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        Map<String, String> own = new LinkedHashMap<>(); // a parameter given more than once: its values, comma-separated
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            own.merge(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
        into.putAll(own);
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
