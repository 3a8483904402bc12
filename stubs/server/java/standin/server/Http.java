// Stand-in for the app's backend: HTTP plumbing (routes, request parsing, JSON answers) of the local stand-in server.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Routes by verb and path template ("users/{id}/likes"), parses query, form, JSON and multipart bodies. */
final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer other than 200 JSON: an error status, or raw bytes (uploads, web pages). */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, String error, String description) {
            super(error);
            this.status = status;
            body = new JsonObject();
            body.addProperty("error", error);
            body.addProperty("error_description", description);
        }
    }

    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Part {
        final String name, filename, type;
        final byte[] bytes;

        Part(String name, String filename, String type, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final class Route {
        final String verb;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String verb, String template, boolean open, Handler handler) {
            this.verb = verb;
            this.open = open;
            this.handler = handler;
            StringBuilder re = new StringBuilder("/?");
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template.replaceAll("^/", ""));
            int last = 0;
            String t = template.replaceAll("^/", "");
            while (m.find()) {
                re.append(Pattern.quote(t.substring(last, m.start()))).append("([^/]*)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(t.substring(last))).append("/?");
            pattern = Pattern.compile(re.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** A route that needs a signed-in user (Bearer token and X-Tenant). */
    void on(String verb, String template, Handler h) {
        routes.add(new Route(verb, template, false, h));
    }

    /** A route the app calls before sign-in (no Bearer token yet); a valid token still names the user. */
    void open(String verb, String template, Handler h) {
        routes.add(new Route(verb, template, true, h));
    }

    /** Finds the route; returns null for an unknown path. */
    Object[] match(String verb, String path) {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.verb.equals(verb)) continue;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < r.names.size(); i++) params.put(r.names.get(i), decode(m.group(i + 1)));
            return new Object[]{r, params};
        }
        if (pathKnown) throw new Fail(405, "method_not_allowed", verb + " " + path);
        return null;
    }

    static boolean isOpen(Object[] match) {
        return ((Route) match[0]).open;
    }

    static Object run(Object[] match, Req req) throws Exception {
        @SuppressWarnings("unchecked") Map<String, String> params = (Map<String, String>) match[1];
        req.path.putAll(params);
        return ((Route) match[0]).handler.handle(req);
    }

    /** One request as the handlers see it. */
    static final class Req {
        final String verb, uri;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        final Map<String, List<String>> headers;
        JsonElement json = JsonNull.INSTANCE;
        /** The signed-in user's record, or null on an open route without a token. */
        JsonObject user;
        String userId;

        Req(HttpExchange ex) throws IOException {
            verb = ex.getRequestMethod();
            uri = ex.getRequestURI().getRawPath();
            headers = ex.getRequestHeaders();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length == 0 || type == null) return;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type);
            } else if (type.contains("json")) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            }
        }

        String header(String name) {
            List<String> v = headers.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** A value by name from the path, the query or form, the JSON body or a text part. */
        String p(String name) {
            if (path.containsKey(name)) return path.get(name);
            List<String> v = params.get(name);
            if (v != null && !v.isEmpty()) return v.get(0);
            if (json.isJsonObject() && json.getAsJsonObject().has(name)) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            Part part = parts.get(name);
            return part != null && part.filename == null ? part.text() : null;
        }

        String p(String name, String fallback) {
            String v = p(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        int i(String name, int fallback) {
            try {
                return Integer.parseInt(p(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        boolean b(String name) {
            return "true".equalsIgnoreCase(p(name)) || "1".equals(p(name));
        }

        /** Every value of a repeated query field, or of a comma list, or of a JSON array. */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            List<String> v = params.get(name);
            if (v != null) for (String s : v) for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
            if (out.isEmpty() && json.isJsonObject() && json.getAsJsonObject().get(name) instanceof JsonArray) {
                // The app may send nulls in a list (PostSelfieService adds an unset photoVerify).
                for (JsonElement e : json.getAsJsonObject().getAsJsonArray(name)) if (!e.isJsonNull()) out.add(e.getAsString());
            } else if (out.isEmpty() && p(name) != null) {
                for (String x : p(name).split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
            }
            return out;
        }

        JsonObject body() {
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        private void parseMultipart(byte[] body, String type) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!m.find()) return;
            byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delim, 0);
            while (at >= 0) {
                int start = at + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the boundary
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = find(head, "name=\"([^\"]*)\"");
                String filename = find(head, "filename=\"([^\"]*)\"");
                String ctype = find(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                if (name != null) parts.put(name, new Part(name, filename, ctype, content));
                at = next;
            }
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Form bodies go through the same decode as queries, so a '+' in them stays a '+', whereas the
     * application/x-www-form-urlencoded format reads it as a space.
     */
    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        // OkHttp sends a space as %20 and keeps '+' literal in queries, so '+' is not a space here.
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
