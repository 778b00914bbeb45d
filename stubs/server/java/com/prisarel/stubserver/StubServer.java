package com.prisarel.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the store app's backend, which can't be had here: a small HTTP server on 127.0.0.1
 * with a free port. Its state lives in memory, seeded from stub-data.json beside it; every answer is
 * computed from the request and that state. The app's base URLs point at it through the system
 * properties that BuildConfig reads ({@link #BLACKBOLT_PROPERTY}, {@link #NODE_PROPERTY}).
 * Both base paths (/bb/users/ and /s/) reach the same routes.
 */
public final class StubServer {

    public static final String BLACKBOLT_PROPERTY = "storeapp.blackbolt.base";
    public static final String NODE_PROPERTY = "storeapp.node.base";

    /** A route's answer: the JSON body, or an {@link HttpError}. */
    public interface Handler {
        Object handle(Request request) throws HttpError;
    }

    /** A non-JSON answer: its content type and bytes (pictures, PDF documents). */
    public static final class Binary {
        final String contentType;
        final byte[] bytes;

        public Binary(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /**
     * Thrown by a route whose path is shared with another area's route, for a request about
     * something it doesn't keep (another area's consignment or order): the next matching route
     * answers instead.
     */
    public static final class NotMine extends RuntimeException {
        public NotMine() {
            super(null, null, false, false);
        }
    }

    /** An error answer with the status and the body the app's error parsing reads. */
    public static final class HttpError extends Exception {
        final int status;
        final JsonObject body;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
            this.body = new JsonObject();
            JsonObject error = new JsonObject();
            JsonObject inner = new JsonObject();
            inner.addProperty("errorMessage", message);
            error.add("message", inner);
            body.add("error", error);
        }

        /** An error answer whose body has the shape its own caller parses. */
        public HttpError(int status, String message, JsonObject body) {
            super(message);
            this.status = status;
            this.body = body;
        }
    }

    /** One request: method, path groups, query, headers, JSON body and the agent of its token. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Matcher match;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final JsonElement body;
        public final byte[] raw;
        JsonObject agent;

        Request(String method, String path, Matcher match, Map<String, String> query,
                Map<String, String> headers, byte[] raw) {
            this.method = method;
            this.path = path;
            this.match = match;
            this.query = query;
            this.headers = headers;
            this.raw = raw;
            JsonElement parsed = null;
            try {
                parsed = raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            } catch (RuntimeException notJson) {
                parsed = null;
            }
            this.body = parsed;
        }

        public String group(int i) {
            return match.group(i);
        }

        public JsonObject json() throws HttpError {
            if (body == null || !body.isJsonObject()) {
                throw new HttpError(400, "A JSON body is required");
            }
            return body.getAsJsonObject();
        }

        /** The agent that the request's bearer token belongs to. */
        public JsonObject agent() throws HttpError {
            if (agent == null) {
                throw new HttpError(401, "Unauthorized");
            }
            return agent;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        /** Reached from outside the app's clients (pictures, presigned uploads): no app headers expected. */
        boolean outside;
        final Handler handler;

        Route(String method, String regex, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.open = open;
            this.handler = handler;
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final JsonObject state;
    /** access token -> agent username, refresh token -> agent username */
    public final Map<String, String> accessTokens = new HashMap<>();
    public final Map<String, String> refreshTokens = new HashMap<>();
    /** every request seen, as "METHOD path", for the tests */
    public final List<String> log = new ArrayList<>();
    /** How many calls have had their whole answer written. */
    public volatile int answered;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private StubServer(JsonObject state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        AuthRoutes.register(this);
        StoreRoutes.register(this);
        // Before the checkout's documents: invoices, mails, packing videos and loyalty points of
        // the ids these keep; the others pass on.
        ConsignmentRoutes.register(this);
        HandoverRoutes.register(this);
        ReturnRoutes.register(this);
        CatalogueRoutes.register(this);
        CheckoutRoutes.register(this);
        DocumentRoutes.register(this);
        OtpRoutes.register(this);
        AccountRoutes.register(this);
        SupportRoutes.register(this);
        CustomerRoutes.register(this);
        CrmRoutes.register(this);
        LeaderboardRoutes.register(this);
        FulfilmentRoutes.register(this);
        NotificationRoutes.register(this);
    }

    /** Starts a server seeded from stub-data.json and points the app's base URLs at it. */
    public static StubServer start() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            StubServer server = new StubServer(seed);
            server.http.start();
            System.setProperty(BLACKBOLT_PROPERTY, server.baseUrl() + "bb/users/");
            System.setProperty(NODE_PROPERTY, server.baseUrl() + "s/");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Puts the named parts of the state back to the seed (the others, the tokens and the log stay),
     * so a test starts from the same stock, bags or orders whatever ran before it.
     */
    public synchronized void reset(String... keys) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String key : keys) {
                state.add(key, seed.get(key));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route that needs the agent's bearer token. */
    public void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, false, handler));
    }

    /** Adds a route that answers without a token (login, pre-login geographies, device records). */
    public void openRoute(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, true, handler));
    }

    /** Adds a route reached from outside the app's clients (pictures, presigned upload URLs): no token, no app headers. */
    public void publicRoute(String method, String regex, Handler handler) {
        Route route = new Route(method, regex, true, handler);
        route.outside = true;
        routes.add(route);
    }

    /** Serves a path prefix outside the routes, without the app's headers (presigned uploads). */
    public void context(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    public JsonArray array(String name) {
        return state.getAsJsonArray(name);
    }

    /** The first object of the named state array whose field equals the value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : array(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The store that the agent works in (matched on storeDetails.fcId). */
    public JsonObject storeOf(JsonObject agent) {
        for (JsonElement e : array("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (store.getAsJsonObject("storeDetails").get("fcId").getAsString().equals(agent.get("fcId").getAsString())) {
                return store;
            }
        }
        return null;
    }

    public String issueToken(Map<String, String> tokens, String username) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, username);
        return token;
    }

    /** Wraps data as the app's responses carry it: {"status": true, "data": ...}. */
    public JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("data", data);
        return o;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String full = ex.getRequestURI().getPath();
        String path = full.replaceFirst("^/(bb/users/|s/)?", "");
        String method = ex.getRequestMethod();
        log.add(method + " " + path);
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        Map<String, String> query = new HashMap<>();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        int status = 404;
        JsonElement answer = new HttpError(404, "No such endpoint: " + method + " " + path).body;
        Binary binary = null;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            Request request = new Request(method, path, m, query, headers, raw);
            try {
                if (!route.outside && (!"android".equals(headers.get("platform")) || !headers.containsKey("correlationid"))) {
                    throw new HttpError(400, "Missing the platform or correlationId header");
                }
                String user = accessTokens.get(headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", ""));
                request.agent = user == null ? null : find("agents", "username", user);
                if (!route.open && request.agent == null) {
                    throw new HttpError(401, "Unauthorized");
                }
                Object result = route.handler.handle(request);
                status = 200;
                if (result instanceof Binary) {
                    binary = (Binary) result;
                } else {
                    answer = result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result);
                }
            } catch (HttpError e) {
                status = e.status;
                answer = e.body;
            } catch (NotMine e) {
                continue;
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = new HttpError(500, "Stand-in failed: " + e).body;
            }
            break;
        }
        byte[] out = binary != null ? binary.bytes : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", binary != null ? binary.contentType : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        answered++;
    }
}
