// Stand-in for the app's HTTP backend (the real API host can't be had here): a small working
// server on this machine for the ApiService calls that the jobs make. Every call is a GET under
// /api/, answered as {"code":100,"msg":"ok","data":...} on success or another code with a message.
// Data lives in memory, seeded from stubs/data/*.json; uploads are kept under /files/.
package com.dortatia.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** The system property that points the app (Factory, the upload stand-ins) at this server. */
    public static final String API_PROPERTY = "dortatia.api";

    private static StubServer running;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject data;
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    final String base;

    /** One call: its query parameters and the signed-in user (null for a guest). */
    public static class Call {
        public final Map<String, String> params;
        public final JsonObject user;

        Call(Map<String, String> params, JsonObject user) {
            this.params = params;
            this.user = user;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** A refused call: answered with its code and message. */
    public static class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        Object answer(Call call);
    }

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        // every stubs/data/*.json adds its top-level entries; "{base}" stands for this server
        data = new JsonObject();
        File[] seeds = new File(System.getProperty("dortatia.seed", "stubs/data")).listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(seeds);
        for (File seed : seeds) {
            String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject().entrySet()) {
                data.add(entry.getKey(), entry.getValue());
            }
        }
        Routes.register(this);
        http.createContext("/api/", this::api);
        http.createContext("/pages/", this::page);
        http.createContext("/files/", this::file);
        http.start();
    }

    /** Starts the server once for this JVM on a free port and points the app at it. */
    public static synchronized StubServer ensureStarted() throws IOException {
        if (running == null) {
            running = new StubServer(0);
            System.setProperty(API_PROPERTY, running.apiUrl());
        }
        return running;
    }

    /** Stores a new user (tests arrange their own agents with it). */
    public synchronized JsonObject addUser(String email, String password, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", Routes.nextId(this, "users"));
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("name", name);
        MessageRoutes.imPassword(user);
        list("users").add(user);
        return user;
    }

    /** Stores a message for a user, as Routes.message (tests arrange their agents' messages with it). */
    public synchronized JsonObject message(String userId, String type, String title, String content, String objType, String objId) {
        return Routes.message(this, userId, type, title, content, objType, objId);
    }

    /** Appends a record, with a new id, to a stored list (tests arrange their own data with it). */
    public synchronized void add(String list, JsonObject record) {
        record.addProperty("id", Routes.nextId(this, list));
        list(list).add(record);
    }

    public String apiUrl() {
        return base + "api/";
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The signed-in user of a call, or a refusal that asks to log in. */
    JsonObject needUser(Call call) {
        if (call.user == null) {
            throw new Refused(401, "Please log in");
        }
        return call.user;
    }

    /** A stored list (the routes work on them; tests arrange and read their data with it). */
    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        Map<String, Object> answer = new LinkedHashMap<>();
        if ("upload".equals(path)) {
            answer = upload(exchange, params);
            send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            // a form post (the password calls) carries its own fields in the body
            params.putAll(query(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        String token = exchange.getRequestHeaders().getFirst("access_token");
        Route route = routes.get(path);
        if (route == null) {
            send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Object result;
            synchronized (this) {
                result = route.answer(new Call(params, token == null ? null : tokens.get(token)));
            }
            answer.put("code", 100);
            answer.put("msg", "ok");
            answer.put("data", result);
        } catch (Refused refused) {
            answer.put("code", refused.code);
            answer.put("msg", refused.getMessage());
            answer.put("data", null);
        }
        send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Keeps an uploaded file under its key (the one asked for, or a new one). */
    private Map<String, Object> upload(HttpExchange exchange, Map<String, String> params) throws IOException {
        String key = params.get("key");
        if (key == null || key.isEmpty()) {
            key = UUID.randomUUID().toString().replace("-", "");
        }
        byte[] body = read(exchange.getRequestBody());
        files.put(key, body);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("key", key);
        answer.put("hash", Integer.toHexString(java.util.Arrays.hashCode(body)));
        return answer;
    }

    private void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/pages/".length());
        JsonElement page = data.getAsJsonObject("pages").get(name);
        String title = page == null ? "Not found" : page.getAsString();
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
        send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        byte[] body = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        send(exchange, body == null ? 404 : 200, "application/octet-stream", body == null ? new byte[0] : body);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                // the first value wins: the app appends its common parameters after its own
                params.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub backend at " + server.apiUrl());
    }
}
