/*
 * Stand-in for the apps' own HTTP server: the sample records (data/*.json) and the route table
 * (data/routes.json) that says, per path, which records answer it and what a write changes.
 *
 * In a route's answer a string "@name" stands for the collection data/name.json as it is now,
 * "@name[field=value]" for its items whose field has that value (written "[field=]": whose field is empty or missing), "@name[field=value]!" for the
 * first of them, "@name[field~value]" for its items whose field holds value (any case; "a|b~value": field a
 * or b; an empty value: all), "@name[field<value]" for those whose field occurs in value (any case), "@name[field:v1,v2]" for its items whose field is one of the listed values (an empty value: as with ~), "@name[a=x][b~y]" for those that pass each such filter, "@name.field" for a member of an object (of a list: that member of each item); "#name[...]" for their count; a member
 * "..." copies the members of the object it names into the object around it; a list item {"if": [...], "item": x} stands
 * for x where its conditions (as an op's "if") hold, and for nothing where they do not. "{p}" in
 * a string is the path (in a route's path, "{p...}" takes the rest of the path) or request parameter p (one given more than once: its values, comma-separated, as "[field:{p}]" reads them; also {now}, {today}, {day}: yyyyMMdd as a number, {millis}: epoch milliseconds, {seconds}, {newId};
 * {header_h}: the request header h, in lower case, other characters than letters and digits as _; a time shifted by whole days:
 * {now+3d}, {millis-2d}; a sample record's member that is such a time alone, e.g. "{millis-2d}", is given as of the request;
 * one that is a reference "@..." alone, as the records it names are stored (their own references left as they are), its member "..." copying their members in). A route may refuse
 * a request ("require": must not be empty, or a list of which one must not be, "forbid": must be empty, "atLeast": [a, b] with a >= b)
 * with the error answer; its "do" list changes the records (add, remove, toggle, merge, inc (with "mod": modulo that),
 * append (its "value" to the words of a "field", such as in_folders, once), score), those whose "where" ("field=value";
 * for merge, inc, append and score also "field<value": whose field occurs in value, as in "@name[field<value]"; a value that is
 * a reference "@..." alone stands for its value, e.g. "id<@notes[id={note_id}]!.in_folders") names.
 * An op with "if" (a list: "a=b" after filling in, "a=b|c": a is b or c, "@..." not empty, "@...=b": its value is b, "!" before either negates) runs
 * only when all hold; a route's "cases" ([{"if": [...], "body": ...}]) give the body of the first
 * case that holds (and its "bools", where it gives them), else "body" does.
 * A list answered in an envelope is paged by the request's offset and limit, or by its page number (from 1)
 * and page_size, pageSize or limit (pageNo and pageSize alike), where it gives them; so are the lists that
 * a route's "paged" names among the members of an object answer ("a.items": a member of member a; "a.items/page":
 * one for which the request's offset is its page number);
 * a route's "order" ({"member": "{p}"}, "a.items": a member of member a) sorts that list member of an object answer by the
 * item member that the rendered value names (a leading "-" dropped), highest first (an empty value leaves it as it is;
 * dates as yyyy-MM-dd text), before it is paged;
 * a route's "each" ({"a.items": {"member": template}}) sets on each item of that list member of an object answer the
 * template's members, rendered with the item's own plain members as parameters (e.g. "count": "#folders[pid={id}]");
 * a route's "pages" ({"member": "#name[...]"}) sets each member to the number of pages that count fills at the
 * request's page size (one page for all where it gives none).
 * A route with "page" in place of "body" answers a plain web page: its rendered object's "title"
 * heads the page, a "picture" member shows that address and each other member is a paragraph (a list of texts: one each); one with "media" answers a sound of that
 * many seconds, one with "image" a PNG picture of one colour that its rendered name picks, one with "text" its rendered string as plain text, one with "file" the
 * stand-in's resource of that name, one with "zip" a zip archive of the files its list gives ({"path": name,
 * "content": text or JSON, or "page": a plain web page as above}; lists in the list are taken item by item). The records' addresses on the default port name the port this store serves on, and a request's addresses on that port are read as on the default port;
 * "xor": "field" codes that field's addresses as the apps' CryptoUtils.xorHexDecode reads them;
 * "bools": "a b" gives the plain members so named, at any depth, as true or false ("1" or true is true), for readers
 * that take the records' "1"/"0" flags as booleans;
 * "status" gives a success answer another HTTP status than 200 (e.g. 201 for a new record).
 */
package elearning.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    /** A status and a JSON body. */
    public static class Answer {
        public final int status;
        public final JsonElement body;
        /** "json", "page", "media", "image", "text", "file" or "zip": how the server writes the body. */
        public final String kind;

        Answer(int status, JsonElement body) {
            this(status, body, "json");
        }

        Answer(int status, JsonElement body, String kind) {
            this.status = status;
            this.body = body;
            this.kind = kind;
        }
    }

    private static class Route {
        String method;
        Pattern pattern;
        List<String> names = new ArrayList<>();
        JsonObject spec;
    }

    private static final Pattern REF = Pattern.compile("([@#])(\\w+)((?:\\[[\\w|]+[=~:<][^\\]]*\\])*)(!)?((?:\\.\\w+)*)");
    /** One filter of a reference: field, operator, value. */
    private static final Pattern FILTER = Pattern.compile("\\[([\\w|]+)([=~:<])([^\\]]*)\\]");
    private static final Pattern PARAM = Pattern.compile("\\{(\\w+)([+-]\\d+d)?\\}");
    /** The parameters each request gets from the store, not from the sender. */
    private static final java.util.Set<String> GENERATED = java.util.Set.of("now", "today", "day", "millis", "seconds", "newId");
    /** A path parameter; "{p...}" takes the rest of the path, slashes and all (an address). */
    private static final Pattern PATH_PARAM = Pattern.compile("\\{(\\w+)(\\.\\.\\.)?\\}");

    private final Map<String, JsonElement> data = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject envelopes;
    private final JsonObject error;
    private int lastId = 5000; // above the ids of the sample records
    /** The port the server answers on (set by StandInServer). */
    int port = StandInServer.DEFAULT_PORT;

    private Store(JsonObject table) {
        for (JsonElement name : table.getAsJsonArray("collections")) {
            data.put(name.getAsString(), read("data/" + name.getAsString() + ".json"));
        }
        envelopes = table.getAsJsonObject("envelopes");
        error = table.getAsJsonObject("error");
        int literal = 0;
        for (JsonElement e : table.getAsJsonArray("routes")) {
            JsonObject spec = e.getAsJsonObject();
            String[] r = spec.get("r").getAsString().split(" ", 2);
            Route route = new Route();
            route.method = r[0];
            route.spec = spec;
            StringBuilder re = new StringBuilder();
            Matcher m = PATH_PARAM.matcher(trim(r[1]));
            int at = 0;
            while (m.find()) {
                re.append(Pattern.quote(trim(r[1]).substring(at, m.start()))).append(m.group(2) != null ? "(.+)" : "([^/]+)");
                route.names.add(m.group(1));
                at = m.end();
            }
            re.append(Pattern.quote(trim(r[1]).substring(at)));
            route.pattern = Pattern.compile(re.toString());
            // a path without parameters goes first, so that /x/my/ is not taken for /x/{id}/
            if (route.names.isEmpty()) routes.add(literal++, route); else routes.add(route);
        }
    }

    /** Fresh sample data from the resources. */
    public static Store load() {
        return new Store(read("data/routes.json").getAsJsonObject());
    }

    private static JsonElement read(String resource) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("missing " + resource);
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The path without leading and trailing slashes, so "api/x" and "/api/x/" are one path. */
    private static String trim(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    public synchronized Answer answer(String method, String path, Map<String, String> request) {
        String p = trim(path);
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(p);
            if (!route.method.equals(method) || !m.matches()) continue;
            Map<String, String> params = new LinkedHashMap<>(request);
            for (int i = 0; i < route.names.size(); i++) params.put(route.names.get(i), m.group(i + 1));
            params.replaceAll((k, v) -> v == null ? null : v.replace("//127.0.0.1:" + port, "//127.0.0.1:" + StandInServer.DEFAULT_PORT)); // read as the records name them
            params.put("now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            params.put("today", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            params.put("day", new SimpleDateFormat("yyyyMMdd").format(new Date()));
            params.put("millis", String.valueOf(System.currentTimeMillis()));
            params.put("seconds", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("newId", String.valueOf(++lastId));
            JsonObject spec = route.spec;
            String fail = spec.has("fail") ? spec.get("fail").getAsString() : "not allowed";
            if (spec.has("require") && unmet(spec.get("require"), params)) return failure(400, fail);
            if (spec.has("forbid") && !empty(render(spec.get("forbid"), params))) return failure(400, fail);
            if (spec.has("atLeast")) {
                JsonArray pair = render(spec.get("atLeast"), params).getAsJsonArray();
                if (pair.get(0).getAsLong() < pair.get(1).getAsLong()) return failure(400, fail);
            }
            if (spec.has("do")) {
                for (JsonElement op : spec.getAsJsonArray("do")) apply(op.getAsJsonObject(), params);
            }
            if (spec.has("page")) return new Answer(200, local(render(spec.get("page"), params)), "page");
            if (spec.has("media")) return new Answer(200, render(spec.get("media"), params), "media");
            if (spec.has("image")) return new Answer(200, render(spec.get("image"), params), "image");
            if (spec.has("text")) return new Answer(200, render(spec.get("text"), params), "text");
            if (spec.has("file")) return new Answer(200, render(spec.get("file"), params), "file");
            if (spec.has("zip")) return new Answer(200, local(render(spec.get("zip"), params)), "zip");
            JsonElement bodySpec = spec.get("body"), boolSpec = spec.get("bools");
            if (spec.has("cases")) {
                for (JsonElement c : spec.getAsJsonArray("cases")) {
                    if (holds(c.getAsJsonObject().get("if"), params)) {
                        bodySpec = c.getAsJsonObject().get("body");
                        if (c.getAsJsonObject().has("bools")) boolSpec = c.getAsJsonObject().get("bools");
                        break;
                    }
                }
            }
            JsonElement body = bodySpec != null ? render(bodySpec, params) : new JsonObject();
            if (spec.has("each") && body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("each").entrySet()) {
                    String[] steps = e.getKey().split("\\."); // "a.items": the items of member a
                    JsonObject o = holder(body, steps);
                    JsonElement list = o == null ? null : o.get(steps[steps.length - 1]);
                    if (list == null || !list.isJsonArray()) continue;
                    for (JsonElement item : list.getAsJsonArray()) {
                        if (!item.isJsonObject()) continue;
                        Map<String, String> own = new HashMap<>(params);
                        item.getAsJsonObject().entrySet().forEach(w -> { if (w.getValue().isJsonPrimitive()) own.put(w.getKey(), w.getValue().getAsString()); });
                        render(e.getValue(), own).getAsJsonObject().entrySet().forEach(w -> item.getAsJsonObject().add(w.getKey(), w.getValue()));
                    }
                }
            }
            if (spec.has("order") && body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("order").entrySet()) {
                    String[] steps = e.getKey().split("\\."); // "a.items": the items of member a
                    JsonObject o = holder(body, steps);
                    JsonElement field = render(e.getValue(), params), list = o == null ? null : o.get(steps[steps.length - 1]);
                    if (!field.isJsonPrimitive() || field.getAsString().isEmpty() || list == null || !list.isJsonArray()) continue;
                    String name = field.getAsString().replaceFirst("^-", ""); // "-view_count": highest first too
                    List<JsonElement> items = new ArrayList<>();
                    list.getAsJsonArray().forEach(items::add);
                    items.sort((a, b) -> compare(member(b, name), member(a, name)));
                    JsonArray sorted = new JsonArray();
                    items.forEach(sorted::add);
                    o.add(steps[steps.length - 1], sorted);
                }
            }
            if (spec.has("paged") && body.isJsonObject()) {
                for (JsonElement member : spec.getAsJsonArray("paged")) {
                    String[] at = member.getAsString().split("/"), steps = at[0].split("\\."); // "a.items": the items of member a
                    Map<String, String> asked = new HashMap<>(request);
                    if (at.length > 1 && asked.containsKey("offset")) asked.put("page", asked.remove("offset"));
                    JsonObject o = holder(body, steps);
                    String last = steps[steps.length - 1];
                    if (o != null && o.has(last)) o.add(last, page(o.get(last), asked));
                }
            }
            if (spec.has("pages") && body.isJsonObject()) {
                String size = request.getOrDefault("page_size", request.getOrDefault("pageSize", request.get("limit")));
                for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("pages").entrySet()) {
                    long count = render(e.getValue(), params).getAsLong();
                    long per = size != null && Long.parseLong(size) > 0 ? Long.parseLong(size) : Math.max(1, count);
                    body.getAsJsonObject().addProperty(e.getKey(), (count + per - 1) / per);
                }
            }
            if (spec.has("env")) body = fill(envelopes.get(spec.get("env").getAsString()).deepCopy(), body, page(body, request));
            body = local(body);
            if (spec.has("xor")) xor(body, spec.get("xor").getAsString());
            if (boolSpec != null) bools(body, java.util.Set.of(boolSpec.getAsString().split(" ")));
            return new Answer(spec.has("status") ? spec.get("status").getAsInt() : 200, body);
        }
        return failure(404, "not found: " + method + " /" + p);
    }

    /** An item's member that is a plain value, or null. */
    private static JsonElement member(JsonElement item, String field) {
        JsonElement v = item.isJsonObject() ? item.getAsJsonObject().get(field) : null;
        return v != null && v.isJsonPrimitive() ? v : null;
    }

    /** Numbers by value, other values by their text; no value comes first. */
    private static int compare(JsonElement x, JsonElement y) {
        if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
        if (x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber()) return Double.compare(x.getAsDouble(), y.getAsDouble());
        return x.getAsString().compareTo(y.getAsString());
    }

    /** The body with the records' addresses on the default port moved to this store's port. */
    private JsonElement local(JsonElement body) {
        return JsonParser.parseString(body.toString().replace("//127.0.0.1:" + StandInServer.DEFAULT_PORT, "//127.0.0.1:" + port));
    }

    /** Codes each non-empty string member named field, at any depth: its bytes xor 0xd0, in hex. */
    private static void xor(JsonElement e, String field) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) xor(item, field);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (m.getKey().equals(field) && v.isJsonPrimitive() && !v.getAsString().isEmpty()) {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : v.getAsString().getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", (b ^ 0xd0) & 0xff));
                    m.setValue(new JsonPrimitive(hex.toString()));
                } else {
                    xor(v, field);
                }
            }
        }
    }

    /** Gives each plain member whose name is in fields, at any depth, as true ("1" or true) or false. */
    private static void bools(JsonElement e, java.util.Set<String> fields) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) bools(item, fields);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (fields.contains(m.getKey()) && v.isJsonPrimitive()) m.setValue(new JsonPrimitive(v.getAsString().matches("1|true")));
                else bools(v, fields);
            }
        }
    }

    /** The error answer that the apps' code handles: HTTP status and a JSON body. */
    Answer failure(int status, String message) {
        JsonObject body = error.deepCopy();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonPrimitive() && "{message}".equals(e.getValue().getAsString())) {
                e.setValue(new JsonPrimitive(message));
            } else if (e.getValue().isJsonPrimitive() && "{status}".equals(e.getValue().getAsString())) {
                e.setValue(new JsonPrimitive(status));
            }
        }
        return new Answer(status, body);
    }

    /** A list body's items from the request's offset (or page), at most limit of them (a limit under 1: all); other bodies as they are. */
    private static JsonElement page(JsonElement body, Map<String, String> request) {
        String pageNo = request.containsKey("page") ? request.get("page") : request.get("pageNo");
        if (!body.isJsonArray() || (!request.containsKey("offset") && pageNo == null)) return body;
        JsonArray all = body.getAsJsonArray(), part = new JsonArray();
        String size = request.getOrDefault("page_size", request.getOrDefault("pageSize", request.get("limit")));
        int limit = size != null ? Integer.parseInt(size) : 0;
        if (limit <= 0) limit = all.size();
        int from = request.containsKey("offset") ? Integer.parseInt(request.get("offset")) : Math.max(0, Integer.parseInt(pageNo) - 1) * limit;
        for (int i = from; i < all.size() && i < from + limit; i++) part.add(all.get(i));
        return part;
    }

    /** The envelope with "@body" set to the page of body and "#body" to body's count, at any depth. */
    private static JsonElement fill(JsonElement env, JsonElement body, JsonElement page) {
        for (Map.Entry<String, JsonElement> e : env.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                fill(v, body, page);
            } else if (v.isJsonPrimitive() && "@body".equals(v.getAsString())) {
                e.setValue(page);
            } else if (v.isJsonPrimitive() && "#body".equals(v.getAsString())) {
                e.setValue(new JsonPrimitive(body.isJsonArray() ? body.getAsJsonArray().size() : 1));
            }
        }
        return env;
    }

    /** A "require" that does not hold: its value empty, or each value of its list. */
    private boolean unmet(JsonElement require, Map<String, String> params) {
        if (!require.isJsonArray()) return empty(render(require, params));
        for (JsonElement one : require.getAsJsonArray()) if (!empty(render(one, params))) return false;
        return true;
    }

    private static boolean empty(JsonElement e) {
        return e.isJsonNull() || (e.isJsonArray() && e.getAsJsonArray().isEmpty())
                || (e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    private JsonElement render(JsonElement t, Map<String, String> params) {
        if (t.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) {
                JsonObject kept = e.isJsonObject() && e.getAsJsonObject().has("if") && e.getAsJsonObject().has("item") ? e.getAsJsonObject() : null;
                if (kept == null) out.add(render(e, params)); else if (holds(kept.get("if"), params)) out.add(render(kept.get("item"), params));
            }
            return out;
        }
        if (t.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                JsonElement v = render(e.getValue(), params);
                if (e.getKey().equals("...") && v.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> m : v.getAsJsonObject().entrySet()) out.add(m.getKey(), m.getValue());
                } else {
                    out.add(e.getKey(), v);
                }
            }
            return out;
        }
        if (!t.isJsonPrimitive() || !t.getAsJsonPrimitive().isString()) return t;
        String s = t.getAsString();
        Matcher ref = REF.matcher(s);
        if (ref.matches()) return resolve(ref, params, true);
        Matcher whole = PARAM.matcher(s);
        if (whole.matches()) return value(param(whole, params));
        return new JsonPrimitive(substitute(s, params));
    }

    private static String substitute(String s, Map<String, String> params) {
        Matcher m = PARAM.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(m.group(2) == null ? params.getOrDefault(m.group(1), "") : param(m, params))));
        m.appendTail(sb);
        return sb.toString();
    }

    /** A parameter that PARAM matched; a time with "+3d" or "-3d" as many days from the request's time. */
    private static String param(Matcher m, Map<String, String> params) {
        if (m.group(2) == null || !params.containsKey("millis")) return params.get(m.group(1));
        Date t = new Date(Long.parseLong(params.get("millis")) + Long.parseLong(m.group(2).replaceAll("[+d]", "")) * 86_400_000L);
        switch (m.group(1)) {
            case "now": return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t);
            case "today": return new SimpleDateFormat("yyyy-MM-dd").format(t);
            case "day": return new SimpleDateFormat("yyyyMMdd").format(t);
            case "millis": return String.valueOf(t.getTime());
            case "seconds": return String.valueOf(t.getTime() / 1000);
            default: return params.get(m.group(1));
        }
    }

    /** The records with each member that is a time alone ("{today}", "{millis-2d}") given as of the request, and with refs each that is a reference alone. */
    private JsonElement dated(JsonElement e, Map<String, String> params, boolean refs) {
        if (e.isJsonArray()) {
            JsonArray items = e.getAsJsonArray();
            for (int i = 0; i < items.size(); i++) items.set(i, dated(items.get(i), params, refs));
        } else if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = dated(m.getValue(), params, refs);
                if (m.getKey().equals("...") && v.isJsonObject()) v.getAsJsonObject().entrySet().forEach(c -> out.add(c.getKey(), c.getValue())); else out.add(m.getKey(), v);
            }
            return out;
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher time = PARAM.matcher(e.getAsString()), ref = REF.matcher(e.getAsString());
            if (refs && e.getAsString().startsWith("@") && ref.matches()) return resolve(ref, params, false);
            if (time.matches() && GENERATED.contains(time.group(1)) && !time.group(1).equals("newId")) return value(param(time, params));
        }
        return e;
    }

    /** A request value as JSON: whole numbers as numbers, the rest as strings. */
    private static JsonElement value(String v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v.matches("-?\\d{1,15}")) return new JsonPrimitive(Long.parseLong(v));
        return new JsonPrimitive(v);
    }

    private JsonElement resolve(Matcher ref, Map<String, String> params, boolean refs) {
        JsonElement c = data.get(ref.group(2));
        if (c == null) throw new IllegalStateException("no collection " + ref.group(2));
        JsonElement out = c;
        for (Matcher f = FILTER.matcher(ref.group(3)); f.find(); ) {
            JsonArray in = out.getAsJsonArray();
            String value = substitute(f.group(3), params);
            out = f.group(2).equals("=") ? matching(in, f.group(1), value, f.group(3).isEmpty()) : holding(in, f.group(1).split("\\|"), value, f.group(2).equals("<"));
            if (f.group(2).equals(":") && !value.isEmpty()) {
                out = new JsonArray();
                for (String one : value.split(",")) out.getAsJsonArray().addAll(matching(in, f.group(1), one.trim()));
            }
        }
        if (ref.group(4) != null) {
            out = out.isJsonArray() ? (out.getAsJsonArray().isEmpty() ? JsonNull.INSTANCE : out.getAsJsonArray().get(0)) : out;
        }
        for (String member : ref.group(5).split("\\.")) {
            if (member.isEmpty()) continue;
            if (out.isJsonArray()) { // a member of a list: that member of each of its items
                JsonArray each = new JsonArray();
                for (JsonElement item : out.getAsJsonArray()) if (item.isJsonObject() && item.getAsJsonObject().has(member)) each.add(item.getAsJsonObject().get(member));
                out = each;
                continue;
            }
            out = out.isJsonObject() && out.getAsJsonObject().has(member) ? out.getAsJsonObject().get(member) : JsonNull.INSTANCE;
        }
        if (ref.group(1).equals("#")) return new JsonPrimitive(out.isJsonArray() ? out.getAsJsonArray().size() : 0);
        return dated(out.deepCopy(), params, refs);
    }

    /** The object of [body] that holds the last of [steps] ("a.items": member a), or null where a step is no object. */
    private static JsonObject holder(JsonElement body, String[] steps) {
        JsonObject o = body.getAsJsonObject();
        for (int i = 0; i < steps.length - 1 && o != null; i++) o = o.has(steps[i]) && o.get(steps[i]).isJsonObject() ? o.getAsJsonObject(steps[i]) : null;
        return o;
    }

    private static JsonArray matching(JsonArray items, String field, String value) {
        return matching(items, field, value, false);
    }

    /** The items whose field has value; with missing, also those without the field. */
    private static JsonArray matching(JsonArray items, String field, String value, boolean missing) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement f = e.isJsonObject() ? e.getAsJsonObject().get(field) : null;
            if (f == null || f.isJsonNull() ? missing : f.isJsonPrimitive() && f.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    /** Whether every condition of the list holds (see the top of this file); no list holds. */
    private boolean holds(JsonElement conditions, Map<String, String> params) {
        if (conditions == null) return true;
        for (JsonElement c : conditions.getAsJsonArray()) {
            String s = c.getAsString();
            boolean not = s.startsWith("!");
            if (not) s = s.substring(1);
            boolean is;
            Matcher ref = REF.matcher(s);
            JsonElement v = s.startsWith("@") && ref.lookingAt() && s.startsWith("=", ref.end()) ? render(new JsonPrimitive(s.substring(0, ref.end())), params) : null;
            if (v != null) s = (v.isJsonPrimitive() ? v.getAsString() : v.toString()) + s.substring(ref.end()); // "@...=b": its value, then "=b"
            if (s.startsWith("@") || s.startsWith("#")) {
                is = !empty(render(new JsonPrimitive(s), params));
            } else {
                String[] sides = substitute(s, params).split("=", 2);
                is = sides.length == 2 && java.util.Arrays.asList(sides[1].split("\\|", -1)).contains(sides[0]);
            }
            if (is == not) return false;
        }
        return true;
    }

    /** The items one of whose fields holds value, in any case (an empty value: all of them); within: whose field occurs in value. */
    private static JsonArray holding(JsonArray items, String[] fields, String value, boolean within) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            for (String field : fields) {
                JsonElement f = e.isJsonObject() ? e.getAsJsonObject().get(field) : null;
                if (f != null && f.isJsonPrimitive() && (within ? value.toLowerCase().contains(f.getAsString().toLowerCase())
                        : f.getAsString().toLowerCase().contains(value.toLowerCase()))) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    /** One write: add, remove, toggle, merge, inc, append or score (see data/routes.json). */
    private void apply(JsonObject op, Map<String, String> params) {
        if (!holds(op.get("if"), params)) return;
        String kind = op.get("op").getAsString();
        String name = op.has("in") ? op.get("in").getAsString() : null;
        JsonElement target = data.get(name);
        if (target == null) throw new IllegalStateException("no collection " + name);
        String[] where = op.has("where") ? substitute(op.get("where").getAsString(), params).split("(?<=<)|=", 2) : null; // "field<" keeps its "<"
        if (where != null && op.get("where").getAsString().matches("\\w+[=<]@.*")) { // a reference alone: its value as it is now
            JsonElement v = render(new JsonPrimitive(where[1]), params);
            where[1] = v.isJsonPrimitive() ? v.getAsString() : "";
        }
        switch (kind) {
            case "add": {
                JsonObject rec = record(op, params);
                if (!rec.has("id")) rec.addProperty("id", Long.parseLong(params.get("newId")));
                prepend(target.getAsJsonArray(), rec);
                break;
            }
            case "remove":
                removeMatching(target.getAsJsonArray(), where);
                break;
            case "toggle":
                if (!removeMatching(target.getAsJsonArray(), where)) prepend(target.getAsJsonArray(), record(op, params));
                break;
            case "merge":
                for (JsonObject item : targets(target, where)) {
                    for (Map.Entry<String, JsonElement> e : record(op, params).entrySet()) item.add(e.getKey(), e.getValue());
                }
                break;
            case "inc":
                for (JsonObject item : targets(target, where)) {
                    String field = op.get("field").getAsString();
                    long by = render(op.get("by"), params).getAsLong() * (op.has("neg") ? -1 : 1);
                    long now = item.has(field) ? item.get(field).getAsLong() : 0;
                    item.addProperty(field, op.has("mod") ? Math.floorMod(now + by, op.get("mod").getAsLong()) : now + by);
                }
                break;
            case "append":
                for (JsonObject item : targets(target, where)) {
                    String field = op.get("field").getAsString(), word = substitute(op.get("value").getAsString(), params);
                    String words = item.has(field) ? item.get(field).getAsString() : "";
                    if (!java.util.Arrays.asList(words.split(" ")).contains(word)) item.addProperty(field, (words + " " + word).trim());
                }
                break;
            case "score":
                for (JsonObject item : targets(target, where)) score(item, op, params);
                break;
            default:
                throw new IllegalStateException("unknown op " + kind);
        }
    }

    /** The op's "set" template (less the members the request leaves empty), or all request parameters (not the headers). */
    private JsonObject record(JsonObject op, Map<String, String> params) {
        if (op.has("set")) {
            JsonElement r = render(op.get("set"), params);
            JsonObject rec = new JsonObject();
            if (r.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) rec.add(e.getKey(), e.getValue());
                }
            }
            return rec;
        }
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!GENERATED.contains(e.getKey()) && !e.getKey().startsWith("header_")) {
                rec.add(e.getKey(), value(e.getValue()));
            }
        }
        return rec;
    }

    /**
     * A quiz's result from the answers sent: the op's "answers" collection holds, per quiz ("key"),
     * a start record (its "time") and the answers (question_index, answer, time); "questions" names
     * the questions with their right_answer. Each right answer scores its share of 100 and 20 exp;
     * use_time is the seconds from the start to the last answer. The result keeps the questions with
     * the answers sent ("answer"). The exp above what the result held goes to the record "level"
     * (a where of the op's collection: level, current_level_exp of current_level_max_exp); the
     * "player" entry with the result's total_score takes its place by score in the
     * tournament_rank_list of the record "rank" (a where), which gets the player's self_rank_num.
     */
    private void score(JsonObject result, JsonObject op, Map<String, String> params) {
        JsonArray questions = render(op.get("questions"), params).getAsJsonArray();
        int right = 0;
        long start = 0, last = 0;
        for (JsonElement e : matching(data.get(op.get("answers").getAsString()).getAsJsonArray(), "key", substitute(op.get("key").getAsString(), params))) {
            JsonObject a = e.getAsJsonObject();
            long time;
            try {
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(a.get("time").getAsString()).getTime() / 1000;
            } catch (java.text.ParseException ex) {
                throw new IllegalStateException(ex);
            }
            if (!a.has("question_index")) {
                start = time;
                continue;
            }
            last = Math.max(last, time);
            int i = a.get("question_index").getAsInt();
            JsonObject q = i < questions.size() ? questions.get(i).getAsJsonObject() : null;
            if (q == null || !a.has("answer") || q.has("answer")) continue; // the newest answer of a question counts
            q.add("answer", a.get("answer"));
            if (a.get("answer").getAsString().equals(q.get("right_answer").getAsString())) right++;
        }
        long gained = right * 20L - (result.has("exp") ? result.get("exp").getAsLong() : 0);
        result.addProperty("question_num", questions.size());
        result.addProperty("right_num", right);
        result.addProperty("total_score", questions.size() == 0 ? 0 : right * 100 / questions.size());
        result.addProperty("exp", right * 20);
        result.addProperty("use_time", Math.max(0, last - start));
        result.add("questions", questions);
        JsonElement in = data.get(op.get("in").getAsString());
        if (op.has("level") && gained > 0) {
            for (JsonObject level : targets(in, substitute(op.get("level").getAsString(), params).split("=", 2))) {
                long exp = level.get("current_level_exp").getAsLong() + gained, max = level.get("current_level_max_exp").getAsLong();
                level.addProperty("level", level.get("level").getAsLong() + exp / max);
                level.addProperty("current_level_exp", exp % max);
            }
        }
        if (op.has("rank")) {
            for (JsonObject rank : targets(in, substitute(op.get("rank").getAsString(), params).split("=", 2))) {
                JsonObject player = render(op.get("player"), params).getAsJsonObject();
                player.add("total_score", result.get("total_score"));
                List<JsonElement> list = rank.getAsJsonArray("tournament_rank_list").asList();
                list.removeIf(e -> e.getAsJsonObject().get("nickname").equals(player.get("nickname")));
                list.add(player);
                list.sort((x, y) -> y.getAsJsonObject().get("total_score").getAsInt() - x.getAsJsonObject().get("total_score").getAsInt());
                rank.addProperty("self_rank_num", list.indexOf(player) + 1);
            }
        }
    }

    private static List<JsonObject> targets(JsonElement c, String[] where) {
        List<JsonObject> out = new ArrayList<>();
        if (c.isJsonObject()) {
            out.add(c.getAsJsonObject());
        } else {
            String field = where[0].replace("<", ""); // "field<value": the items whose field occurs in value
            for (JsonElement e : field.equals(where[0]) ? matching(c.getAsJsonArray(), field, where[1]) : holding(c.getAsJsonArray(), new String[]{field}, where[1], true)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Newest first, as the apps' lists show them. */
    private static void prepend(JsonArray items, JsonElement item) {
        items.asList().add(0, item);
    }

    /** Removes the items whose field matches where; without where, every item. */
    private static boolean removeMatching(JsonArray items, String[] where) {
        if (where == null) {
            boolean any = items.size() > 0;
            items.asList().clear();
            return any;
        }
        boolean removed = false;
        for (Iterator<JsonElement> it = items.iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            JsonElement f = e.isJsonObject() ? e.getAsJsonObject().get(where[0]) : null;
            if (f != null && f.isJsonPrimitive() && f.getAsString().equals(where[1])) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
