package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the app's whole backend (registration, configuration, country code, telemetry,
 * analytics, logging, account, device group, conversation, friendly name, retail, monitoring,
 * authentication and its OAuth password-flow token endpoint), which cannot be had here.
 * <p>
 * One JDK HTTP server on localhost. Every base URL of the app is
 * {@code http://localhost:<port>/<name>/}, where name is the string resource or configuration key
 * naming that base URL; under each prefix it serves exactly the paths the app's Retrofit
 * interfaces declare. It keeps what is posted in memory, answers reads from that and from the
 * configuration file it ships ({@code stubs/server/configuration.json}), prints one line per
 * request and keeps a request log for tests. The sign-in part is plain: a client registers its
 * public key (RSA JWK) and sync keys, then gets bearer tokens for passwords signed with that key.
 * <p>
 * Start: {@code java -cp <classpath> server.LocalServer [port]} (default 18080), or
 * {@code LocalServer.start(port)} in-process.
 */
public class LocalServer {

    public static final int DEFAULT_PORT = 18080;
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    /** One request as received, and the status it was answered with. */
    public static class Recorded {
        public final String method, path, query, body;
        public final Map<String, String> headers;
        public volatile int status;

        Recorded(String method, String path, String query, String body, Map<String, String> headers) {
            this.method = method; this.path = path; this.query = query; this.body = body; this.headers = headers;
        }

        public JsonElement json() {
            return new JsonParser().parse(body);
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + status;
        }
    }

    private static class Fail extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        Fail(int status, String error, String description) {
            super(error);
            this.status = status;
            body.addProperty("error", error);
            body.addProperty("error_description", description);
        }
    }

    private static class Reply {
        final int status; final String type; final byte[] body;

        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private class Call {
        final Recorded request; final Matcher path; final Map<String, String> query; final String remoteAddress;
        /** The client id of a valid bearer token on the request, or null. */
        String authenticatedAs;

        Call(Recorded request, Matcher path, String remoteAddress) {
            this.request = request; this.path = path; this.remoteAddress = remoteAddress;
            this.query = form(request.query);
        }

        JsonObject body() {
            JsonElement e = request.body.isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(request.body);
            if (!e.isJsonObject()) throw new Fail(400, "invalid_request", "a JSON object body is required");
            return e.getAsJsonObject();
        }

        String require(JsonObject o, String field) {
            String v = str(o, field);
            if (v == null || v.isEmpty()) throw new Fail(400, "invalid_request", field + " is required");
            return v;
        }

        String param(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) throw new Fail(400, "invalid_request", name + " is required");
            return v;
        }

        void requireAuthentication() {
            if (authenticatedAs == null) throw new Fail(401, "invalid_token", "a bearer token is required");
        }
    }

    private interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static class Route {
        final String method, prefix; final Pattern path; final Handler handler;

        Route(String method, String prefix, String path, Handler handler) {
            this.method = method; this.prefix = prefix; this.path = Pattern.compile(path); this.handler = handler;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject configuration;
    private final List<Route> routes = new ArrayList<>();
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<Recorded>());
    /** kind (devices, events, logs, telemetry, ...) to id to record. */
    private final Map<String, Map<String, JsonObject>> records = new LinkedHashMap<>();
    private long sequence;
    private HttpServer http;
    private ExecutorService executor;

    public LocalServer(File configurationFile) throws IOException {
        configuration = new JsonParser().parse(new String(Files.readAllBytes(configurationFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        defineRoutes();
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("LocalServer (backend stand-in) listening on http://localhost:" + server.port() + "/");
    }

    /** Starts a server on the port with the shipped configuration file. */
    public static LocalServer start(int port) throws IOException {
        LocalServer server = new LocalServer(findConfiguration());
        server.listen(port);
        return server;
    }

    /** The file named by -Dserver.configuration, else stubs/server/configuration.json under the working directory or a parent. */
    static File findConfiguration() {
        String property = System.getProperty("server.configuration");
        if (property != null) return new File(property);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/configuration.json");
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("stubs/server/configuration.json not found");
    }

    public synchronized void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Every request so far, in arrival order. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests whose path contains the given text. */
    public List<Recorded> requests(String pathPart) {
        List<Recorded> found = new ArrayList<>();
        for (Recorded r : requests()) if (r.path.contains(pathPart)) found.add(r);
        return found;
    }

    /** The stored records of one kind, in the order they were first stored. */
    public synchronized List<JsonObject> records(String kind) {
        Map<String, JsonObject> m = records.get(kind);
        return m == null ? new ArrayList<JsonObject>() : new ArrayList<>(m.values());
    }

    public synchronized JsonObject record(String kind, String id) {
        Map<String, JsonObject> m = records.get(kind);
        return m == null ? null : m.get(id);
    }

    /** A conversation item the content service publishes for a device; it counts as unread. */
    public void publishConversation(String deviceId, String itemId) {
        JsonObject item = new JsonObject();
        item.addProperty("DeviceId", deviceId);
        item.addProperty("Id", itemId);
        put("conversations", itemId, item);
    }

    // ---------------------------------------------------------------- routes

    private void defineRoutes() {
        // device registration service (resource and configuration key deviceregistrationapi_baseurl)
        route("POST", "deviceregistrationapi_baseurl", "/api/v1/device/register", c -> {
            JsonObject device = mergeDevice(c.body(), c);
            device.addProperty("Registered", true);
            return empty();
        });
        route("POST", "deviceregistrationapi_baseurl", "/api/v1/device/getStarted", c -> {
            mergeDevice(c.body(), c).addProperty("GotStarted", true);
            return empty();
        });
        route("POST", "deviceregistrationapi_baseurl", "/api/v1/device/identify", c -> {
            Map<String, String> f = form(c.request.body);
            JsonObject id = new JsonObject();
            id.addProperty("deviceId", f.get("deviceId"));
            if (id.get("deviceId").isJsonNull()) throw new Fail(400, "invalid_request", "deviceId is required");
            mergeDevice(id, c).addProperty("IdentificationToken", f.get("identificationToken"));
            return empty();
        });
        route("POST", "deviceRegistrationUpdateListener_baseurl", "/api/v1/device/pushNotificationId", c -> {
            JsonObject model = c.body();
            JsonObject device = device(c.require(model, "DeviceId"));
            device.addProperty("PushNotificationToken", c.require(model, "PushNotificationToken"));
            for (String k : new String[]{"PushNotificationEnvironmentTypeInt", "PushNotificationStatus", "OsType"})
                if (model.has(k)) device.add(k, model.get(k));
            return empty();
        });
        route("PUT", "deviceapi_baseurl", "/api/v1/car", c -> {
            JsonObject car = c.body();
            put("cars", c.require(car, "DeviceId"), car);
            JsonObject reply = new JsonObject();
            reply.addProperty("DeviceId", str(car, "DeviceId"));
            reply.addProperty("ModelFriendlyName", str(car, "DeviceName"));
            return json(200, reply);
        });
        route("PUT", "deviceapi_baseurl", "/api/v1/retail", c -> {
            put("retailDevices", next(), c.body());
            return empty();
        });
        route("GET", "deviceapi_baseurl", "/api/v1/friendlyName", c -> {
            String model = c.param("model");
            for (Map.Entry<String, JsonElement> e : configuration.getAsJsonObject("modelFriendlyNames").entrySet())
                if (e.getKey().equalsIgnoreCase(model)) return json(200, e.getValue());
            throw new Fail(404, "not_found", "no friendly name for model " + model);
        });
        // telemetry listener: device telemetry and car telemetry
        route("POST", "telemetryListener_baseurl", "/api/v2/telemetry/single/([^/]+)/([^/]+)", c -> telemetry(c, false));
        route("POST", "telemetryListener_baseurl", "/api/v2/telemetry/car/single/([^/]+)/([^/]+)", c -> telemetry(c, true));
        route("POST", "analyticslistener_baseurl", "/api/v1/events/single", c -> {
            JsonObject event = c.body();
            c.require(event, "Name");
            put("events", c.require(event, "EventId"), event);
            return empty();
        });
        for (String level : new String[]{"debug", "info", "warning", "error"}) {
            route("POST", "loggingapibaseurl", "/api/v1/logs/" + level, c -> {
                JsonElement batch = c.request.body.isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(c.request.body);
                if (!batch.isJsonArray()) throw new Fail(400, "invalid_request", "a JSON array of log messages is required");
                for (JsonElement message : batch.getAsJsonArray()) {
                    JsonObject m = message.getAsJsonObject();
                    m.addProperty("Level", level);
                    put("logs", next(), m);
                }
                return empty();
            });
        }
        route("POST", "monitorapi_baseurl", "/api/v1/metrics/updatevalue/android/([^/]+)", c -> {
            String name = c.path.group(1);
            double value = Double.parseDouble(c.param("value"));
            JsonObject metric = record("metrics", name);
            if (metric == null) {
                metric = new JsonObject();
                metric.addProperty("Name", name);
                metric.add("Values", new JsonArray());
                put("metrics", name, metric);
            }
            synchronized (this) {
                metric.getAsJsonArray("Values").add(new JsonPrimitive(value));
            }
            return json(200, new JsonPrimitive(name + "=" + value));
        });
        // configuration and country code
        route("GET", "configurationService_baseurl", "/api/v1/configuration", c -> json(200, configuration.getAsJsonObject("configuration")));
        route("GET", "configurationService_baseurl", "/api/v1/configuration/timeline_enabled", c -> {
            JsonElement value = configuration.getAsJsonObject("configuration").get("timeline_enabled");
            if (value == null) throw new Fail(404, "not_found", "timeline_enabled is not configured");
            return json(200, value);
        });
        route("GET", "locationservice_baseurl", "/json", c -> {
            JsonObject reply = new JsonObject();
            JsonElement country = configuration.getAsJsonObject("countryByIp").get(c.remoteAddress);
            reply.addProperty("status", country == null ? "fail" : "success");
            if (country == null) reply.addProperty("message", "reserved range");
            else reply.add("countryCode", country);
            reply.addProperty("query", c.remoteAddress);
            return json(200, reply);
        });
        route("GET", "conversation_api_baseurl", "/api/v1/conversations/([^/]+)/unreadCount", c -> {
            int count = 0;
            for (JsonObject item : records("conversations"))
                if (c.path.group(1).equals(str(item, "DeviceId"))) count++;
            return json(200, new JsonPrimitive(count));
        });
        route("POST", "devicegroupservice_baseurl", "/api/v2/joinDevice/pair", c -> {
            String first = c.param("firstDeviceId"), second = c.param("secondDeviceId");
            if (first.equals(second)) throw new Fail(400, "invalid_request", "a device cannot be paired with itself");
            pair(first, second);
            return empty();
        });
        // account proxy: account details, retail registrations and tokens
        route("POST", "accountProxyApi_baseurl", "/api/v1/account", c -> account(c));
        route("POST", "accountProxyApi_baseurl", "/api/v1/account/authenticated", c -> {
            c.requireAuthentication();
            return account(c);
        });
        route("POST", "accountpii_baseurl", "/api/v1/email", c -> {
            c.requireAuthentication();
            JsonObject email = c.body();
            c.require(email, "Email");
            put("emails", c.require(email, "DeviceId"), email);
            return empty();
        });
        route("POST", "accountProxyApi_baseurl", "/api/v1/retailDeviceRegistration", c -> {
            JsonObject receipt = c.body();
            c.require(receipt, "RetailDeviceId");
            put("receipts", c.require(receipt, "ReceiptId"), receipt);
            return empty();
        });
        route("POST", "accountProxyApi_baseurl", "/api/v1/onlinePurchaseRegistration", c -> {
            JsonObject purchase = c.body();
            c.require(purchase, "RetailDeviceId");
            c.require(purchase, "UserId");
            put("onlinePurchases", c.require(purchase, "OrderNumber"), purchase);
            return empty();
        });
        route("POST", "accountProxyApi_baseurl", "/api/v1/solutionHubToken/([^/]+)", c -> {
            JsonObject payload = c.body();
            JsonObject token = new JsonObject();
            token.addProperty("RetailDeviceId", c.require(payload, "RetailDeviceId"));
            token.addProperty("ReceiptId", str(payload, "ReceiptId"));
            token.addProperty("DeviceId", c.path.group(1));
            token.addProperty("Token", newSecret());
            put("retailTokens", str(payload, "RetailDeviceId"), token);
            return json(200, token);
        });
        route("GET", "solutionhubservice_baseurl", "/api/v2/solutionHubUrlRetriever", c -> {
            c.requireAuthentication();
            String retailDeviceId = c.param("retailDeviceId");
            if (!knownRetailDevice(retailDeviceId)) throw new Fail(404, "not_found", "unknown retail device " + retailDeviceId);
            JsonObject reply = new JsonObject();
            reply.addProperty("Url", configuration.getAsJsonObject("configuration").get("solutionhub_baseurl").getAsString()
                    + "hub/walmart/en-us/user?retailDeviceId=" + retailDeviceId);
            return json(200, reply);
        });
        route("GET", "solutionhub_baseurl", "/hub/walmart/en-us/user/images", c -> {
            JsonObject receipt = record("receipts", c.param("url"));
            if (receipt == null) throw new Fail(404, "not_found", "no receipt " + c.param("url"));
            return new Reply(200, "image/png", receiptImage(str(receipt, "ReceiptId")));
        });
        // authentication: client registration and the OAuth password flow
        route("POST", "authenticationapi_baeurl", "/api/v1/clients/([^/]+)", c -> {
            String auth = c.request.headers.get("authorization");
            if (auth == null || !auth.startsWith("HMAC ") || !c.request.headers.getOrDefault("x-apiauth-date", "").matches("\\d+"))
                throw new Fail(401, "invalid_client", "the request is not HMAC signed");
            JsonObject model = c.body();
            publicKey(c.require(model, "PublicKey"));
            JsonObject client = new JsonObject();
            client.addProperty("AppId", c.path.group(1));
            client.addProperty("PublicKey", str(model, "PublicKey"));
            client.addProperty("OldSyncKey", c.require(model, "OldSyncKey"));
            client.addProperty("NewSyncKey", c.require(model, "NewSyncKey"));
            put("clients", c.path.group(1), client);
            return empty();
        });
        route("POST", "authenticationapi_baeurl", "(/.*)?/connect/token", this::token);
    }

    private Reply telemetry(Call c, boolean car) {
        JsonObject t = new JsonObject();
        t.addProperty("DeviceId", c.path.group(1));
        t.addProperty("TelemetryType", c.path.group(2));
        t.addProperty("AgentTimestamp", c.param("agentTimestamp"));
        t.addProperty("Car", car);
        t.add("Telemetry", c.body());
        put("telemetry", next(), t);
        return empty();
    }

    private Reply account(Call c) {
        JsonObject account = c.body();
        c.require(account, "Mdn");
        account.addProperty("Authenticated", c.authenticatedAs != null);
        put("accounts", c.require(account, "DeviceId"), account);
        return empty();
    }

    private Reply token(Call c) throws Exception {
        Map<String, String> f = form(c.request.body);
        if (!"password".equals(f.get("grant_type"))) throw new Fail(400, "unsupported_grant_type", "only the password grant is supported");
        String appId = f.get("username");
        JsonObject client = appId == null ? null : record("clients", appId);
        if (client == null) throw new Fail(400, "invalid_client", "the client is not registered");
        String[] jws = f.getOrDefault("password", "").split("\\.");
        Signature rsa = Signature.getInstance("SHA256withRSA");
        rsa.initVerify(publicKey(str(client, "PublicKey")));
        rsa.update((jws.length == 3 ? jws[0] + "." + jws[1] : "").getBytes(StandardCharsets.US_ASCII));
        if (jws.length != 3 || !rsa.verify(Base64.getUrlDecoder().decode(jws[2])))
            throw new Fail(400, "invalid_grant", "the password is not signed by the registered key");
        JsonObject keys = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(jws[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        String oldKey = str(keys, "oldSyncKey"), newKey = str(keys, "newSyncKey");
        synchronized (this) {
            // The client rotates its keys after each answered request, so its old key is the new
            // key the server last saw; a repeat of the last pair is accepted too.
            boolean inSync = str(client, "NewSyncKey").equals(oldKey)
                    || (str(client, "OldSyncKey").equals(oldKey) && str(client, "NewSyncKey").equals(newKey));
            client.addProperty("OldSyncKey", oldKey);
            client.addProperty("NewSyncKey", newKey);
            if (!inSync) throw new Fail(400, "invalid_grant", "the sync keys are out of date");
        }
        JsonObject token = new JsonObject();
        token.addProperty("AppId", appId);
        token.addProperty("ClientId", f.get("client_id"));
        token.addProperty("Scope", f.get("scope"));
        token.addProperty("TokenType", c.path.group(1) == null ? "" : c.path.group(1));
        token.addProperty("ExpiresAt", System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
        String accessToken = newSecret();
        put("tokens", accessToken, token);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", accessToken);
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        reply.addProperty("scope", f.get("scope"));
        return json(200, reply);
    }

    // ---------------------------------------------------------------- state

    private synchronized void put(String kind, String id, JsonObject record) {
        Map<String, JsonObject> m = records.get(kind);
        if (m == null) records.put(kind, m = new LinkedHashMap<>());
        m.put(id, record);
    }

    private synchronized String next() {
        return String.valueOf(++sequence);
    }

    private synchronized JsonObject device(String deviceId) {
        JsonObject device = record("devices", deviceId);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("deviceId", deviceId);
            put("devices", deviceId, device);
        }
        return device;
    }

    /** Merges the posted device fields into the device's record and notes an authenticated caller. */
    private synchronized JsonObject mergeDevice(JsonObject model, Call c) {
        JsonObject device = device(c.require(model, "deviceId"));
        for (Map.Entry<String, JsonElement> e : model.entrySet()) device.add(e.getKey(), e.getValue());
        if (c.authenticatedAs != null) device.addProperty("AuthenticatedAs", c.authenticatedAs);
        return device;
    }

    /** Joins the groups of both devices into one. */
    private synchronized void pair(String first, String second) {
        JsonObject group = null;
        for (JsonObject g : records("groups")) {
            JsonArray members = g.getAsJsonArray("Devices");
            if (!members.contains(new JsonPrimitive(first)) && !members.contains(new JsonPrimitive(second))) continue;
            if (group == null) {
                group = g;
            } else {
                for (JsonElement d : members) if (!group.getAsJsonArray("Devices").contains(d)) group.getAsJsonArray("Devices").add(d);
                records.get("groups").values().remove(g);
            }
        }
        if (group == null) {
            group = new JsonObject();
            group.add("Devices", new JsonArray());
            put("groups", next(), group);
        }
        for (String d : new String[]{first, second})
            if (!group.getAsJsonArray("Devices").contains(new JsonPrimitive(d))) group.getAsJsonArray("Devices").add(new JsonPrimitive(d));
    }

    private synchronized boolean knownRetailDevice(String retailDeviceId) {
        if (record("retailTokens", retailDeviceId) != null) return true;
        for (String kind : new String[]{"receipts", "onlinePurchases"})
            for (JsonObject r : records(kind)) if (retailDeviceId.equals(str(r, "RetailDeviceId"))) return true;
        return false;
    }

    /** The app id of a valid bearer token, null without one; 401 for an unknown or expired token. */
    private synchronized String authenticate(Recorded r) {
        String auth = r.headers.get("authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        JsonObject token = record("tokens", auth.substring(7).trim());
        if (token == null || token.get("ExpiresAt").getAsLong() < System.currentTimeMillis())
            throw new Fail(401, "invalid_token", "the access token is unknown or expired");
        return str(token, "AppId");
    }

    private static PublicKey publicKey(String jwk) {
        try {
            JsonObject k = new JsonParser().parse(jwk).getAsJsonObject();
            if (!"RSA".equals(str(k, "kty"))) throw new IllegalArgumentException("not an RSA key");
            Base64.Decoder d = Base64.getUrlDecoder();
            return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                    new BigInteger(1, d.decode(str(k, "n"))), new BigInteger(1, d.decode(str(k, "e")))));
        } catch (Exception e) {
            throw new Fail(400, "invalid_request", "PublicKey is not an RSA JWK: " + e.getMessage());
        }
    }

    /** A receipt image: a bar code of the receipt id's bits on white. */
    private static byte[] receiptImage(String receiptId) throws IOException {
        byte[] bits = receiptId.getBytes(StandardCharsets.UTF_8);
        BufferedImage image = new BufferedImage(8 + bits.length * 16, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            int i = (x - 4) / 2;
            boolean black = x >= 4 && i < bits.length * 8 && ((bits[i / 8] >> (7 - i % 8)) & 1) == 1;
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, black ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---------------------------------------------------------------- HTTP

    private void route(String method, String prefix, String path, Handler handler) {
        routes.add(new Route(method, prefix, path, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
            headers.put(h.getKey().toLowerCase(), String.join(",", h.getValue()));
        Recorded r = new Recorded(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), read(ex.getRequestBody()), headers);
        requests.add(r);
        Reply reply;
        try {
            reply = dispatch(r, ex.getRemoteAddress().getAddress().getHostAddress());
        } catch (Fail f) {
            reply = json(f.status, f.body);
        } catch (Exception e) {
            boolean badRequest = e instanceof com.google.gson.JsonParseException || e instanceof NumberFormatException;
            reply = json(badRequest ? 400 : 500, new Fail(0, badRequest ? "invalid_request" : "server_error", String.valueOf(e)).body);
        }
        r.status = reply.status;
        System.out.println(r.method + " " + r.path + " " + r.status);
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body == null ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (reply.body != null) out.write(reply.body);
        }
    }

    private Reply dispatch(Recorded r, String remoteAddress) throws Exception {
        int slash = r.path.indexOf('/', 1);
        String prefix = slash < 0 ? r.path.substring(1) : r.path.substring(1, slash);
        String rest = slash < 0 ? "" : r.path.substring(slash);
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(rest);
            if (!route.prefix.equals(prefix) || !m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            Call call = new Call(r, m, remoteAddress);
            call.authenticatedAs = authenticate(r);
            return route.handler.handle(call);
        }
        throw new Fail(pathKnown ? 405 : 404, pathKnown ? "method_not_allowed" : "not_found", r.method + " " + r.path + " is not served");
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply empty() {
        return new Reply(204, null, null);
    }

    private String newSecret() {
        return new BigInteger(128, random).toString(16);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> m = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return m;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            try {
                m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }
}
