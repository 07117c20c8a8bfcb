/*
 * Stand-in for the app's backend host (the legacy .asmx services and the Retrofit 2 api.asmx),
 * which can't be had here. It serves, on this machine, the endpoints that the app's jobs call, in
 * the shapes the code reads. Its data comes from stubs/server/seed.json and changes as requests
 * come: logins check the seed's companies, users and codes, and writes change what later reads
 * return. Endpoints are matched by the last part of the path, parameters by name in any case.
 */
package sa.velverio.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public class StandInServer {

    /** The setting that points the app's clients at this server. */
    public static final String SETTING = "hmlaty.server";

    private static StandInServer running;

    final Map<String, Function<Call, Object>> endpoints = new HashMap<>();
    private final HttpServer http;
    JsonObject db;
    /** Every call received, newest last: "Endpoint?param=value&...". */
    public final java.util.List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Endpoints that fail, by lower-case name: the HTTP status they answer with, or 0 to drop the
     *  connection unanswered as a lost network does. reset() clears it. */
    public final Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();

    /** Starts the server once for this process and points the app at it; returns it. */
    public static synchronized StandInServer startForApp() throws IOException {
        if (running == null) {
            running = new StandInServer(0);
            System.setProperty(SETTING, "http://127.0.0.1:" + running.port() + "/");
        }
        return running;
    }

    public StandInServer(int port) throws IOException {
        reset();
        EntryEndpoints.register(this);
        HomeEndpoints.register(this);
        ProfileEndpoints.register(this);
        SectionEndpoints.register(this);
        NewsEndpoints.register(this);
        FormEndpoints.register(this);
        UploadEndpoints.register(this);
        ChatEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Reloads the seed (seed.json and each seed-*.json beside it, their tables joined), dropping every change. */
    public synchronized void reset() throws IOException {
        File folder = new File(System.getProperty("hmlaty.seed", "stubs/server"));
        File[] seeds = folder.listFiles((dir, name) -> name.matches("seed(-.+)?\\.json"));
        java.util.Arrays.sort(seeds);
        db = new JsonObject();
        for (File seed : seeds) {
            JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : part.entrySet()) {
                if (db.has(table.getKey()) && table.getValue().isJsonArray()) {
                    db.getAsJsonArray(table.getKey()).addAll(table.getValue().getAsJsonArray());
                } else if (db.has(table.getKey()) && table.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : table.getValue().getAsJsonObject().entrySet()) {
                        db.getAsJsonObject(table.getKey()).add(e.getKey(), e.getValue());
                    }
                } else {
                    db.add(table.getKey(), table.getValue());
                }
            }
        }
        calls.clear();
        failing.clear();
    }

    public JsonObject db() {
        return db;
    }

    void on(String endpoint, Function<Call, Object> handler) {
        endpoints.put(endpoint.toLowerCase(Locale.ROOT), handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        name = name.replaceAll("\\.aspx$", "");
        Call call = new Call(this, name, exchange);
        calls.add(name + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
        Function<Call, Object> handler = endpoints.get(name.toLowerCase(Locale.ROOT));
        int status = 200;
        Object answer;
        Integer failure = failing.get(name.toLowerCase(Locale.ROOT));
        if (failure != null && failure == 0) {
            exchange.close();
            return;
        } else if (failure != null) {
            status = failure;
            answer = Call.fail("server error");
        } else if (handler == null) {
            status = 404;
            answer = Call.fail("no such endpoint here: " + name);
        } else {
            synchronized (this) {
                try {
                    answer = handler.apply(call);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = Call.fail(String.valueOf(e.getMessage()));
                }
            }
        }
        byte[] body = (answer instanceof JsonElement ? answer.toString() : new Gson().toJson(answer))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its parameters (query, form or JSON body) by lower-case name. */
    public static class Call {
        final StandInServer server;
        final String name;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final String contentType;

        Call(StandInServer server, String name, HttpExchange exchange) throws IOException {
            this.server = server;
            this.name = name;
            this.body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            this.contentType = type == null ? "" : type;
            parse(exchange.getRequestURI().getRawQuery());
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            } else if (contentType.startsWith("application/json") && body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey().toLowerCase(Locale.ROOT),
                                e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String param(String key) {
            return params.get(key.toLowerCase(Locale.ROOT));
        }

        public int intParam(String key, int otherwise) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        /** The user whose token the request carries, or null. */
        public JsonObject user() {
            String token = param("token");
            if (token == null) token = param("Token");
            for (JsonElement user : server.db.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("Token").getAsString().equals(token)) return user.getAsJsonObject();
            }
            return null;
        }

        static JsonObject ok() {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 1);
            return answer;
        }

        static JsonObject ok(String message) {
            JsonObject answer = ok();
            answer.addProperty("message", message);
            return answer;
        }

        static JsonObject fail(String message) {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.addProperty("message", message);
            return answer;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** The elements of a seed table whose field equals the value (compared as text). */
    public JsonArray where(String table, String field, Object value) {
        JsonArray found = new JsonArray();
        JsonArray rows = db.getAsJsonArray(table);
        if (rows == null) return found;
        for (JsonElement row : rows) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) found.add(row);
        }
        return found;
    }
}
