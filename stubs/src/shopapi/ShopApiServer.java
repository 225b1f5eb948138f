/*
 * Small working stand-in of the shop's web API, used by runs and tests because the real server
 * can't be had. Serves the catalogue from /catalogue.json, keeps users, tokens and favourites in
 * memory, and builds every image URL from the request's Host header back to this server.
 */
package shopapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ShopApiServer {
    static final int PAGE_SIZE = 5;
    private static final Gson GSON = new Gson();
    private static final List<String> SIGNUP_FIELDS =
            List.of("first_name", "last_name", "email", "contact_number", "password", "country");

    private final HttpServer http;
    private final JsonObject data;
    private final List<JsonObject> products = new ArrayList<>();
    private final byte[] png;
    private final Map<String, User> users = new ConcurrentHashMap<>(); // lower-case email -> user
    private final Map<String, User> tokens = new ConcurrentHashMap<>();

    private static final class User {
        final Map<String, String> fields;
        final Set<String> favs = new LinkedHashSet<>(); // guarded by itself
        volatile String fcmId;
        User(Map<String, String> fields) { this.fields = fields; }
        boolean has(String sku) { synchronized (favs) { return favs.contains(sku); } }
    }

    private ShopApiServer(int port) throws IOException {
        try (InputStream in = ShopApiServer.class.getResourceAsStream("/catalogue.json");
             InputStream img = ShopApiServer.class.getResourceAsStream("/placeholder.png")) {
            data = new JsonParser().parse(new InputStreamReader(in, UTF_8)).getAsJsonObject();
            png = img.readAllBytes();
        }
        data.getAsJsonArray("products").forEach(p -> products.add(p.getAsJsonObject()));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public static ShopApiServer start(int port) throws IOException {
        ShopApiServer s = new ShopApiServer(port);
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** The fcm_id sent by the last log-in of {@code email}, or null for an unknown user. */
    public String fcmIdOf(String email) {
        User u = users.get(email.toLowerCase(Locale.ROOT));
        return u == null ? null : u.fcmId;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            boolean post = ex.getRequestMethod().equals("POST");
            if (!post && path.startsWith("images/")) { send(ex, "application/octet-stream", png); return; }
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            String img = "http://" + Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Host"),
                    "127.0.0.1:" + http.getAddress().getPort()) + "/images/";
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            User user = auth == null ? null : tokens.get(auth.replaceFirst("^JWT ", "").trim());
            JsonObject out;
            try {
                out = !post ? null : switch (path) {
                    case "fetch-category-list-by-brand" -> categories(json(body), img);
                    case "fetch-product-list-by-category" -> {
                        JsonObject q = json(body);
                        yield page(products.stream().filter(p -> str(p, "category_id").equals(str(q, "category_id")))
                                .collect(Collectors.toList()), q, img, user);
                    }
                    case "fetch-product-details" -> details(str(json(body), "articleNumber"), img);
                    case "signup-submit" -> signup(form(body));
                    case "login-submit" -> login(form(body));
                    case "product-change-in-favourites" -> changeFavourite(json(body), user);
                    case "fetch-favourite-products" -> favourites(img, user);
                    case "fetch-notification-list" -> notifications(img, user);
                    case "search-product-by-brand" -> search(json(body), img);
                    default -> null;
                };
            } catch (RuntimeException e) {
                out = fail(400, "Bad request");
            }
            if (out == null) ex.sendResponseHeaders(404, -1);
            else send(ex, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject categories(JsonObject q, String img) {
        if (str(q, "brand_name").isEmpty()) return fail(400, "brand_name is required");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("category_id", str(c, "category_id"));
            o.addProperty("category_name", str(c, "category_name"));
            o.addProperty("image_url", img + str(c, "image") + ".png");
            o.addProperty("image_url_detailed", img + str(c, "image_detailed") + ".png");
            list.add(o);
        }
        return ok("category_list", list);
    }

    private JsonObject details(String sku, String img) {
        JsonObject p = find(sku);
        if (p == null) return fail(404, "Product not found");
        JsonObject o = ok(), d = p.getAsJsonObject("dimensions"), dims = new JsonObject();
        o.addProperty("seller_sku", sku);
        o.addProperty("product_name", str(p, "product_name"));
        for (String k : List.of("l", "b", "h")) dims.addProperty("product_dimension_" + k, str(d, k));
        dims.addProperty("product_dimension_l_metric", str(d, "metric"));
        o.add("dimensions", dims);
        JsonArray variants = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("variants")) {
            JsonObject v = e.getAsJsonObject(), w = new JsonObject(), images = new JsonObject();
            for (String k : List.of("color", "product_description", "barcode")) w.addProperty(k, str(v, k));
            w.add("product_features", v.get("features"));
            for (String k : List.of("main_images", "sub_images")) {
                JsonArray urls = new JsonArray();
                v.getAsJsonArray(k).forEach(n -> urls.add(img + n.getAsString() + ".png"));
                images.add(k, urls);
            }
            w.add("images", images);
            variants.add(w);
        }
        o.add("variants", variants);
        return o;
    }

    private JsonObject signup(Map<String, String> f) {
        for (String k : SIGNUP_FIELDS)
            if (f.getOrDefault(k, "").isEmpty()) return fail(400, k + " is required");
        if (users.putIfAbsent(f.get("email").toLowerCase(Locale.ROOT), new User(f)) != null)
            return fail(409, "Email already registered");
        return msg("Signup successful");
    }

    private JsonObject login(Map<String, String> f) {
        User u = users.get(f.getOrDefault("email", "").toLowerCase(Locale.ROOT));
        if (u == null || !u.fields.get("password").equals(f.get("password")))
            return fail(401, "Invalid email or password");
        u.fcmId = f.get("fcm_id");
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        JsonObject o = msg("Login successful");
        o.addProperty("token", token);
        for (String k : List.of("first_name", "last_name", "country", "contact_number"))
            o.addProperty(k, u.fields.get(k));
        return o;
    }

    private JsonObject changeFavourite(JsonObject q, User u) {
        if (u == null) return fail(401, "Please login to manage favourites");
        String sku = str(q, "seller_sku"), op = str(q, "operation");
        if (find(sku) == null) return fail(404, "Product not found");
        synchronized (u.favs) {
            if (op.equals("ADD")) u.favs.add(sku);
            else if (op.equals("REMOVE")) u.favs.remove(sku);
            else return fail(400, "Unknown operation");
        }
        return msg(op.equals("ADD") ? "Added to favourites" : "Removed from favourites");
    }

    private JsonObject favourites(String img, User u) {
        List<String> skus = new ArrayList<>();
        if (u != null) synchronized (u.favs) { skus.addAll(u.favs); }
        JsonArray list = new JsonArray();
        for (String sku : skus) list.add(product(find(sku), img, u));
        JsonObject o = ok("product_list", list);
        o.addProperty("total_pages", 1);
        return o;
    }

    private JsonObject notifications(String img, User u) {
        JsonArray list = new JsonArray();
        if (u != null) for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("image", img + str(n, "image") + ".png");
            list.add(n);
        }
        return ok("notification_list", list);
    }

    private JsonObject search(JsonObject q, String img) {
        String text = str(q, "search_text").toLowerCase(Locale.ROOT);
        if (text.isEmpty()) return fail(400, "search_text is required");
        return page(products.stream().filter(p -> (str(p, "product_name") + "\n" + str(p, "seller_sku"))
                .toLowerCase(Locale.ROOT).contains(text)).collect(Collectors.toList()), q, img, null);
    }

    /** One page (from "page", 1-based) of the given products. */
    private JsonObject page(List<JsonObject> all, JsonObject q, String img, User u) {
        int page = q.has("page") ? q.get("page").getAsInt() : 1;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); page > 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++)
            list.add(product(all.get(i), img, u));
        JsonObject o = ok("product_list", list);
        o.addProperty("total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return o;
    }

    private JsonObject product(JsonObject p, String img, User u) {
        JsonObject o = new JsonObject();
        for (String k : List.of("product_id", "product_name", "product_description", "seller_sku", "outdoor_price"))
            o.addProperty(k, str(p, k));
        o.addProperty("image_url", img + str(p, "image") + ".png");
        o.addProperty("is_favourite", u != null && u.has(str(p, "seller_sku")));
        return o;
    }

    private JsonObject find(String sku) {
        return products.stream().filter(p -> str(p, "seller_sku").equals(sku)).findFirst().orElse(null);
    }

    private static JsonObject json(String body) {
        return new JsonParser().parse(body.isBlank() ? "{}" : body).getAsJsonObject();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            f.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return f;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        return o;
    }

    private static JsonObject ok(String key, JsonArray list) {
        JsonObject o = ok();
        o.add(key, list);
        return o;
    }

    private static JsonObject msg(String message) {
        JsonObject o = ok();
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(int status, String message) {
        JsonObject o = msg(message);
        o.addProperty("status", status);
        return o;
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
