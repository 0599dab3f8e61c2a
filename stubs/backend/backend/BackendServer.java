package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server (the host behind ApiUrlPath.Base_Url), which can't be had.
 * It answers every path the app POSTs to in the envelope {"code":0,"msg":"…","data":…} (code 0 =
 * OK, 501 = no known user for the "token" header, 400 = bad request, 404 = unknown thing, 409 =
 * not allowed now, 410 = not enough gold), computing each answer from in-memory state seeded from
 * stubs/backend/seed.json. By GET it serves the files the app downloads: placeholder images under
 * /img/, game packages under /files/game/, the update APK under /files/app/, videos under
 * /files/video/ and web pages under /h5/. Under /sns/ it also stands in for WeChat's sign-in service
 * (ApiUrlPath.WxApiUrl), answering in that service's own form from the seed's "wxAccounts". It
 * listens on 127.0.0.1 only. Tests use start(port) / reset() / stop(); a person runs main(port),
 * default 18081.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 18081;
    private static final String KEY = "backend.stand-in.port.";
    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();
    private static final Map<Integer, BackendServer> RUNNING = new HashMap<>();
    private static final Map<String, Function<Req, Object>> API = new HashMap<>();
    private static JsonObject seed;
    private static JsonObject db;
    private static Random rnd;

    private final HttpServer http;
    private final ExecutorService pool;
    private final int port;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        this.port = http.getAddress().getPort();
        http.start();
    }

    /** Starts the server on 127.0.0.1:port, or returns the one already running there. */
    public static BackendServer start(int port) {
        synchronized (LOCK) {
            BackendServer s = RUNNING.get(port);
            if (s != null) return s;
            if (db == null) reset();
            // A copy of this class from another class loader (another Robolectric sandbox) may
            // hold the port; the newest copy takes it over.
            Object other = System.getProperties().get(KEY + port);
            if (other instanceof HttpServer) ((HttpServer) other).stop(0);
            try {
                s = new BackendServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            RUNNING.put(port, s);
            System.getProperties().put(KEY + port, s.http);
            return s;
        }
    }

    public void stop() {
        synchronized (LOCK) {
            RUNNING.values().remove(this);
            System.getProperties().remove(KEY + port, http);
            http.stop(0);
            pool.shutdownNow();
        }
    }

    public int port() {
        return port;
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** Puts the state back to the seed. */
    public static void reset() {
        synchronized (LOCK) {
            if (seed == null) seed = loadSeed();
            db = seed.deepCopy();
            rnd = new Random(l(set(), "randomSeed"));
            long now = now();
            for (Map.Entry<String, JsonElement> e : db.entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    if (!x.isJsonObject()) continue;
                    JsonObject r = x.getAsJsonObject();
                    // seed times are relative to now
                    if (r.has("daysAgo")) r.addProperty("t", now - (long) (d(r, "daysAgo") * 86400000L));
                    if (r.has("startMinutes")) r.addProperty("start", now + l(r, "startMinutes") * 60000L);
                    if (r.has("signStartDaysAgo")) r.addProperty("signStart", today() - l(r, "signStartDaysAgo"));
                    r.remove("daysAgo");
                    r.remove("startMinutes");
                    r.remove("signStartDaysAgo");
                }
            }
        }
    }

    /** The live state, for a test that needs to set up a case the seed lacks. */
    public static JsonObject data() {
        synchronized (LOCK) {
            if (db == null) reset();
            return db;
        }
    }

    /** A look at the live state while no request is changing it. */
    public static <T> T read(java.util.function.Function<JsonObject, T> look) {
        synchronized (LOCK) {
            return look.apply(data());
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        StringBuilder users = new StringBuilder();
        for (JsonObject u : rows("users")) {
            if (!s(u, "token").isEmpty()) users.append(' ').append(id(u)).append('=').append(s(u, "token"));
        }
        System.out.println("Backend stand-in on " + s.url() + "; users with tokens:" + users);
        Thread.currentThread().join();
    }

    private static JsonObject loadSeed() {
        List<Path> tries = new ArrayList<>();
        if (System.getProperty("backend.seed") != null) tries.add(Paths.get(System.getProperty("backend.seed")));
        for (Path p = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); p != null; p = p.getParent()) {
            tries.add(p.resolve("stubs/backend/seed.json"));
        }
        try {
            Path p = Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; p != null; p = p.getParent()) tries.add(p.resolve("stubs/backend/seed.json"));
        } catch (Exception ignored) {
            // no code source in this class loader: the other places are enough
        }
        try {
            for (Path p : tries) {
                if (Files.isRegularFile(p)) {
                    return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
            InputStream in = BackendServer.class.getResourceAsStream("/seed.json");
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("stubs/backend/seed.json not found; set -Dbackend.seed=<path>");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String json = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
                serve(ex, path);
                return;
            }
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) in.write(buf, 0, n);
            Function<Req, Object> f = API.get(path);
            JsonObject env;
            synchronized (LOCK) {
                env = f == null ? envelope(404, "接口不存在：" + path, null)
                        : call(f, new String(in.toByteArray(), StandardCharsets.UTF_8), ex.getRequestHeaders().getFirst("token"));
            }
            send(ex, f == null ? 404 : 200, json, abs(env, url()).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, json, envelope(500, "服务器错误：" + e, null).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject call(Function<Req, Object> f, String body, String token) {
        if (db == null) reset();
        try {
            Req r = new Req(parseBody(body.trim()), token);
            settlePlans();
            Object data = f.apply(r);
            return envelope(0, "success", data == null ? new JsonObject() : tree(data).deepCopy());
        } catch (Fail e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    private static JsonObject parseBody(String text) {
        JsonObject o = new JsonObject();
        if (text.isEmpty()) return o;
        if (text.startsWith("{")) {
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "请求体不是合法的 JSON");
            }
        }
        try {
            for (String kv : text.split("&")) {
                int eq = kv.indexOf('=');
                if (kv.isEmpty()) continue;
                o.addProperty(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new Fail(400, "表单格式错误");
        }
        return o;
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        return o("code", code, "msg", msg, "data", data);
    }

    /** Seed paths of served files become full URLs of this server. */
    private static JsonElement abs(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(abs(x.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) a.set(k, abs(a.get(k), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/files/") || s.startsWith("/h5/")) return new JsonPrimitive(base + s);
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
    }

    /** GET: the files the app downloads, built on the fly. */
    private void serve(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] out = null;
        String type = "text/html; charset=utf-8";
        synchronized (LOCK) {
            if (db == null) reset();
            if (path.startsWith("/img/") && name.endsWith(".png")) {
                BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
                int c = 0x404040 | (name.hashCode() & 0xBFBFBF);
                for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, c);
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                ImageIO.write(img, "png", b);
                out = b.toByteArray();
                type = "image/png";
            } else if (path.startsWith("/files/game/")) {
                JsonObject g = first(where("games", x -> path.equals(s(x, "downLoadUrl"))));
                if (g != null) {
                    // WebLoadManager unpacks the zip and opens web-mobile/index.html.
                    out = zip("web-mobile/", null, "web-mobile/index.html", html(s(g, "gameName"),
                            "game " + s(g, "id") + " version " + s(g, "version")));
                    type = "application/zip";
                }
            } else if (path.startsWith("/files/app/")) {
                JsonObject v = obj(db, "version");
                if (name.equals(s(v, "versionName") + ".apk")) {
                    // The APK served here is a zip holding only a text manifest, not an
                    // installable Android package, which needs a binary AndroidManifest.xml,
                    // compiled code and a signature.
                    out = zip("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\nVersion-Name: " + s(v, "versionName")
                            + "\nVersion-Code: " + s(v, "versionCode") + "\n");
                    type = "application/vnd.android.package-archive";
                }
            } else if (path.startsWith("/files/video/")) {
                if (first(where("videos", x -> path.equals(s(x, "videoUrl")))) != null) {
                    byte[] tag = name.getBytes(StandardCharsets.UTF_8);
                    // The MP4 served here is only an ftyp box and a free box holding the file
                    // name, with no moov box or media data, so a real player finds nothing to play
                    // in it.
                    out = ByteBuffer.allocate(32 + tag.length).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII))
                            .putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII)).putInt(8 + tag.length)
                            .put("free".getBytes(StandardCharsets.US_ASCII)).put(tag).array();
                    type = "video/mp4";
                }
            } else if (path.startsWith("/h5/")) {
                String q = ex.getRequestURI().getQuery(), token = "";
                for (String kv : q == null ? new String[0] : q.split("&")) if (kv.startsWith("token=")) token = kv.substring(6);
                JsonObject u = token.isEmpty() ? null : one("users", "token", token);
                out = html(path, u == null ? "未登录" : "用户：" + s(u, "nikeName")).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/sns/")) {
                JsonObject a = wxSns(path, parseBody(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery()));
                out = a == null ? null : a.toString().getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
        }
        if (out == null) send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, out);
    }

    /** WeChat's sign-in service: a sign-in's code for an access token, then that token for the account. */
    private static JsonObject wxSns(String path, JsonObject q) {
        if (path.equals("/sns/oauth2/access_token")) {
            JsonObject a = one("wxAccounts", "code", s(q, "code"));
            if (a == null || s(q, "code").isEmpty()) return o("errcode", 40029, "errmsg", "invalid code");
            // The same code can be exchanged again and again here, each time minting a new access
            // token. WeChat accepts a sign-in code only once and only for a few minutes.
            a.addProperty("accessToken", "wx-token-" + nextId());
            // Only access_token, expires_in, openid and scope come back in this stub, while
            // WeChat's answer to this call also carries a refresh_token.
            return o("access_token", s(a, "accessToken"), "expires_in", 7200, "openid", s(a, "openid"), "scope", "snsapi_userinfo");
        }
        if (path.equals("/sns/userinfo")) {
            // Tokens made here never lapse, despite the expires_in of 7200 seconds, unlike
            // WeChat's, which stop working after that time. A new exchange for the same account
            // overwrites accessToken, so the older token then fails this lookup.
            JsonObject a = one("wxAccounts", "accessToken", s(q, "access_token"));
            if (a == null || s(q, "access_token").isEmpty() || !s(a, "openid").equals(s(q, "openid"))) {
                return o("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
            }
            // The user info here holds only openid and nickname, while WeChat's own answer also
            // gives fields such as sex, headimgurl and privilege.
            return o("openid", s(a, "openid"), "nickname", s(a, "nickname"));
        }
        // Any other /sns/ path, WeChat's token refresh among them, gets a plain-text 404 from
        // serve in this stub, whereas WeChat answers that refresh call with a JSON token.
        return null;
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    private static byte[] zip(String... entries) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            for (int k = 0; k < entries.length; k += 2) {
                z.putNextEntry(new ZipEntry(entries[k]));
                if (entries[k + 1] != null) z.write(entries[k + 1].getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        }
        return b.toByteArray();
    }

    // ---------------------------------------------------------------- requests and state helpers

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Req {
        final JsonObject body;
        final JsonObject user;

        Req(JsonObject body, String token) {
            this.body = body;
            this.user = token == null || token.trim().isEmpty() ? null : one("users", "token", token.trim());
        }

        String opt(String k) {
            return BackendServer.s(body, k).trim();
        }

        boolean has(String k) {
            return !opt(k).isEmpty();
        }

        String s(String k) {
            String v = opt(k);
            if (v.isEmpty()) throw new Fail(400, "缺少参数 " + k);
            return v;
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数 " + k + " 应为整数");
            }
        }

        JsonObject me() {
            if (user == null) throw new Fail(501, "登录已失效，请重新登录");
            return user;
        }

        String viewer() {
            return user == null ? "" : id(user);
        }
    }

    private static void on(String path, Function<Req, Object> f) {
        API.put(path, f);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) if (kv[k + 1] != null) j.add((String) kv[k], tree(kv[k + 1]));
        return j;
    }

    static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    static JsonArray t(String name) {
        JsonElement e = db.get(name);
        if (e == null) db.add(name, e = new JsonArray());
        return e.getAsJsonArray();
    }

    static List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : t(name)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> rows(String name) {
        return where(name, x -> true);
    }

    static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static int count(String name, Predicate<JsonObject> p) {
        return where(name, p).size();
    }

    static JsonObject first(List<JsonObject> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject one(String name, String key, String val) {
        return first(where(name, x -> val.equals(s(x, key))));
    }

    static JsonObject need(String name, String key, String val, String what) {
        JsonObject x = one(name, key, val);
        if (x == null) throw new Fail(404, what + "不存在");
        return x;
    }

    static void drop(String name, Predicate<JsonObject> p) {
        JsonArray a = t(name);
        for (int k = a.size() - 1; k >= 0; k--) if (p.test(a.get(k).getAsJsonObject())) a.remove(k);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            String v = s(o, k);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k)) || i(o, k) == 1;
    }

    static int inc(JsonObject o, String k, int by) {
        int v = i(o, k) + by;
        o.addProperty(k, v);
        return v;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double money(JsonObject o, String k, double by) {
        double v = r2(d(o, k) + by);
        o.addProperty(k, v);
        return v;
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonObject()) o.add(k, e = new JsonObject());
        return e.getAsJsonObject();
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) o.add(k, e = new JsonArray());
        return e.getAsJsonArray();
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (v.equals(e.getAsString())) return true;
        return false;
    }

    static JsonObject set() {
        return obj(db, "settings");
    }

    static String nextId() {
        return String.valueOf(inc(set(), "nextId", 1));
    }

    static String id(JsonObject u) {
        return s(u, "userId");
    }

    static JsonObject userOf(String id) {
        JsonObject u = one("users", "userId", id);
        return u != null ? u : o("userId", id, "nikeName", "已注销用户", "headPhoto", "", "remark", "");
    }

    static boolean follows(String a, String b) {
        return count("follows", f -> a.equals(s(f, "userId")) && b.equals(s(f, "followUserId"))) > 0;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long dayOf(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    static long today() {
        return dayOf(now());
    }

    /** Start of the week (Monday 00:00) weeksBack weeks before this one. */
    static long weekStart(int weeksBack) {
        ZoneId z = ZoneId.systemDefault();
        return Instant.ofEpochMilli(now()).atZone(z).toLocalDate().with(DayOfWeek.MONDAY).minusWeeks(weeksBack)
                .atStartOfDay(z).toInstant().toEpochMilli();
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(ms));
    }

    static String sha1(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Newest first by the time key. */
    static List<JsonObject> sorted(List<JsonObject> l, String key) {
        l.sort((a, c) -> Long.compare(l(c, key), l(a, key)));
        return l;
    }

    static List<JsonObject> latest(List<JsonObject> l, int n) {
        return sorted(l, "t").subList(0, Math.min(n, l.size()));
    }

    static List<JsonObject> map(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) out.add(f.apply(x));
        return out;
    }

    /** Rows of page currentPage (1-based) of pageSize (20 unless sent); all rows when no page is sent. */
    static <T> List<T> page(Req r, List<T> all) {
        if (!r.has("currentPage")) return all;
        int p = r.i("currentPage"), n = r.has("pageSize") ? r.i("pageSize") : 20;
        if (p < 1 || n < 1) throw new Fail(400, "分页参数错误");
        int from = (int) Math.min((long) (p - 1) * n, all.size());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    static List<JsonObject> list(Req r, List<JsonObject> all, Function<JsonObject, JsonObject> f) {
        return map(page(r, all), f);
    }

    /** A paged wrapper bean: rows in beanList, and totalPage. */
    static JsonObject paged(Req r, List<JsonObject> all, Function<JsonObject, JsonObject> f) {
        List<JsonObject> rows = list(r, all, f);
        int n = Math.max(1, r.has("pageSize") ? r.i("pageSize") : 20);
        return o("beanList", rows, "totalPage", (all.size() + n - 1) / n,
                "currentPage", r.has("currentPage") ? r.i("currentPage") : 1, "totalNum", all.size());
    }

    /** Per-user counters of today; they start again each day. */
    static JsonObject daily(JsonObject u) {
        JsonObject d = obj(u, "daily");
        if (!d.has("day") || l(d, "day") != today()) {
            u.add("daily", d = new JsonObject());
            d.addProperty("day", today());
        }
        return d;
    }

    static int cnt(JsonObject scope, String kind) {
        return i(obj(scope, "counts"), kind);
    }

    static void event(JsonObject u, String kind) {
        inc(obj(daily(u), "counts"), kind, 1);
        inc(obj(obj(u, "life"), "counts"), kind, 1);
        obj(u, "last").addProperty(kind, now());
    }

    static long last(JsonObject u, String kind) {
        return l(obj(u, "last"), kind);
    }

    static int cooldown(JsonObject u, String kind, int seconds) {
        long t = u == null ? 0 : last(u, kind);
        return t == 0 ? 0 : (int) Math.max(0, seconds - (now() - t) / 1000);
    }

    static void log(JsonObject u, int type, double value, String remark) {
        t("accountLog").add(o("userId", id(u), "type", type, "operationType", value >= 0 ? 0 : 1,
                "accountNum", type == 0 ? (int) Math.abs(value) : 0, "amountNum", type == 0 ? 0 : r2(Math.abs(value)),
                "remark", remark, "t", now()));
    }

    static void cash(JsonObject u, double amount, String remark) {
        money(u, "amountNum", amount);
        log(u, 1, amount, remark);
    }

    static void gold(JsonObject u, int n, String remark) {
        inc(u, "goldNum", n);
        log(u, 0, n, remark);
    }

    /** Gives a prize (prizeType 6 cash, 1 gold, 2 draw tickets, else loot tickets); answers an AgainItemBean. */
    static JsonObject grant(JsonObject u, JsonObject p, String why) {
        int type = i(p, "prizeType"), n = Math.max(i(p, "prizeNum"), i(p, "num"));
        double amount = d(p, "amount");
        if (type == 6) {
            cash(u, amount, why);
            n = 1;
        } else if (type == 1) {
            gold(u, n, why);
        } else if (type == 2) {
            inc(u, "drawNum", n);
        } else {
            inc(u, "lootTickets", n);
        }
        return o("logo", s(p, "logo"), "prizeType", type, "amount", amount, "name", s(p, "name"), "num", n);
    }

    /** A row of the user's prize records. */
    static JsonObject award(JsonObject u, int type, int prizeType, String title, String logo, double amount, int state, String remark) {
        JsonObject a = o("id", nextId(), "userId", id(u), "type", type, "prizeType", prizeType, "prizeTitle", title,
                "prizeName", title, "logo", logo, "amountNum", amount, "state", state, "remark", remark, "prizeNum", 1, "t", now());
        t("awards").add(a);
        return a;
    }

    static JsonObject awardView(JsonObject a) {
        JsonObject v = a.deepCopy(), u = userOf(s(a, "userId"));
        v.addProperty("createTime", String.valueOf(l(a, "t") / 1000));
        v.addProperty("nikeName", s(u, "nikeName"));
        v.addProperty("headPhoto", s(u, "headPhoto"));
        return v;
    }

    /** Ranking rows by userId: the sum (or best) of val, with rowNum, rownum, seq and the user's name and photo. */
    static List<JsonObject> board(List<JsonObject> recs, String key, ToDoubleFunction<JsonObject> val, boolean best) {
        Map<String, double[]> m = new LinkedHashMap<>();
        for (JsonObject x : recs) {
            double[] a = m.computeIfAbsent(s(x, key), k -> new double[]{Double.NaN, 0});
            double v = val.applyAsDouble(x);
            a[0] = Double.isNaN(a[0]) ? v : best ? Math.max(a[0], v) : a[0] + v;
            a[1]++;
        }
        List<Map.Entry<String, double[]>> es = new ArrayList<>(m.entrySet());
        es.sort((p, q) -> Double.compare(q.getValue()[0], p.getValue()[0]));
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, double[]> e : es) {
            JsonObject u = userOf(e.getKey());
            int n = out.size() + 1;
            out.add(o("rowNum", n, "rownum", String.valueOf(n), "seq", String.valueOf(n), "userId", e.getKey(),
                    "nikeName", s(u, "nikeName"), "headPhoto", s(u, "headPhoto"), "isMember", i(u, "isMember"),
                    "goldNum", i(u, "goldNum"), "value", r2(e.getValue()[0]), "count", (int) e.getValue()[1]));
        }
        return out;
    }

    // ---------------------------------------------------------------- users, follows

    static final String[] PUBLIC = {"userId", "nikeName", "remark", "headPhoto", "sex", "birthday", "isMember", "isKyc", "inviteCode", "chatRoomCode"};
    static final String[] OWN = {"token", "mobile", "wxName", "whoInviteCode", "isRlogin", "goldNum", "amountNum", "playNum"};

    static JsonObject userView(JsonObject u, JsonObject viewer) {
        JsonObject v = new JsonObject();
        String id = id(u), me = viewer == null ? "" : id(viewer);
        for (String k : PUBLIC) if (u.has(k)) v.add(k, u.get(k));
        if (id.equals(me)) for (String k : OWN) if (u.has(k)) v.add(k, u.get(k));
        v.addProperty("fans", count("follows", f -> id.equals(s(f, "followUserId"))));
        v.addProperty("follows", count("follows", f -> id.equals(s(f, "userId"))));
        v.addProperty("friends", count("follows", f -> id.equals(s(f, "userId")) && follows(s(f, "followUserId"), id)));
        v.addProperty("isFollow", follows(me, id) ? 1 : 0);
        if (id.equals(me)) {
            v.addProperty("myPrize", count("awards", a -> id.equals(s(a, "userId")) && i(a, "state") == 0 && i(a, "prizeType") == 5));
            v.addProperty("myInvite", count("invites", x -> id.equals(s(x, "inviterId"))));
            v.addProperty("myQuestion", count("questions", q -> id.equals(s(q, "userId"))));
            v.addProperty("myAmount", (int) d(u, "amountNum"));
            v.addProperty("myProp", i(u, "drawNum"));
            v.addProperty("myMessge", count("comments", c -> !s(c, "parentId").isEmpty() && !id.equals(s(c, "userId"))
                    && id.equals(s(one("comments", "id", s(c, "parentId")), "userId"))));
        }
        return v;
    }

    static JsonObject liaison(JsonObject u, JsonObject viewer) {
        String id = id(u), me = viewer == null ? "" : id(viewer);
        return o("userId", id, "nikeName", s(u, "nikeName"), "remark", s(u, "remark"), "headPhoto", s(u, "headPhoto"),
                "sex", i(u, "sex"), "isFollow", follows(me, id) ? 1 : 0, "isFriend", follows(me, id) && follows(id, me) ? 1 : 0);
    }

    /** The user named by userId, or the caller when it is empty. */
    static String who(Req r) {
        String id = r.opt("userId");
        if (id.isEmpty()) return id(r.me());
        need("users", "userId", id, "用户");
        return id;
    }

    static List<JsonObject> people(List<JsonObject> rel, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : sorted(rel, "t")) {
            JsonObject u = one("users", "userId", s(x, key));
            if (u != null) out.add(u);
        }
        return out;
    }

    // ---------------------------------------------------------------- videos, comments

    static JsonObject videoView(JsonObject v, JsonObject viewer) {
        JsonObject o = v.deepCopy(), a = userOf(s(v, "userId"));
        String vid = s(v, "videoId"), me = viewer == null ? "" : id(viewer);
        o.addProperty("nikeName", s(a, "nikeName"));
        o.addProperty("headPhoto", s(a, "headPhoto"));
        o.addProperty("remark", s(v, "remark"));
        o.addProperty("likeNum", count("likes", x -> vid.equals(s(x, "videoId"))));
        o.addProperty("commentNum", count("comments", x -> ("v:" + vid).equals(s(x, "target"))));
        o.addProperty("isLike", count("likes", x -> vid.equals(s(x, "videoId")) && me.equals(s(x, "userId"))) > 0 ? 1 : 0);
        o.addProperty("isComment", count("comments", x -> ("v:" + vid).equals(s(x, "target")) && me.equals(s(x, "userId"))) > 0 ? 1 : 0);
        o.addProperty("isFollow", follows(me, s(v, "userId")) ? 1 : 0);
        o.addProperty("type", 0);
        for (String k : new String[]{"lookNum", "shareNum", "playNum"}) o.addProperty(k, String.valueOf(i(v, k)));
        JsonObject film = i(v, "filmId") > 0 ? one("films", "filmId", s(v, "filmId")) : null;
        if (film != null) o.addProperty("videoName", s(film, "videoName"));
        return o;
    }

    static JsonObject commentView(JsonObject c) {
        JsonObject v = c.deepCopy(), u = userOf(s(c, "userId"));
        v.addProperty("userName", s(u, "nikeName"));
        v.addProperty("headPhoto", s(u, "headPhoto"));
        v.addProperty("createTime", l(c, "t") / 1000);
        return v;
    }

    static JsonObject comments(Req r, String target) {
        return paged(r, sorted(where("comments", c -> target.equals(s(c, "target")) && s(c, "parentId").isEmpty()), "t"), c -> {
            JsonObject v = commentView(c);
            List<JsonObject> subs = where("comments", x -> s(c, "id").equals(s(x, "parentId")));
            Collections.reverse(sorted(subs, "t"));
            v.add("subVo", tree(map(subs, BackendServer::commentView)));
            return v;
        });
    }

    static JsonObject comment(Req r, String target) {
        JsonObject u = r.me();
        String text = r.opt("remark"), parent = r.opt("parentId");
        if (text.isEmpty()) throw new Fail(400, "提交内容不能为空");
        if (text.length() > 1000) throw new Fail(400, "评论不能超过1000字");
        if (!parent.isEmpty()) {
            JsonObject p = need("comments", "id", parent, "评论");
            if (!target.equals(s(p, "target"))) throw new Fail(400, "回复的评论不在这里");
            if (!s(p, "parentId").isEmpty()) parent = s(p, "parentId");
        }
        JsonObject c = o("id", nextId(), "target", target, "parentId", parent, "userId", id(u), "remark", text, "t", now());
        t("comments").add(c);
        event(u, "comment");
        return commentView(c);
    }

    // ---------------------------------------------------------------- tasks, sign-in, draw, loot

    static int packs(JsonObject task) {
        JsonArray p = arr(task, "prizeList");
        return p.size() == 1 && i(p.get(0).getAsJsonObject(), "prizeType") == 6 ? Math.max(1, i(p.get(0).getAsJsonObject(), "prizeNum")) : 1;
    }

    static JsonObject taskView(JsonObject task, JsonObject u, int score) {
        JsonObject v = task.deepCopy();
        String kind = s(task, "kind");
        JsonObject scope = u == null ? null : b(task, "once") ? obj(u, "life") : daily(u);
        int target = Math.max(1, i(task, "target")), done = scope == null ? 0 : cnt(scope, kind);
        int claims = scope == null ? 0 : i(obj(scope, "claims"), s(task, "taskPackId"));
        boolean reached = b(task, "top") ? score >= i(task, "score") : done >= target;
        int state = claims >= packs(task) ? 2 : reached ? 1 : 0;
        v.addProperty("state", state);
        v.addProperty("schedule", b(task, "top") ? "" : "(" + Math.min(done, target) + "/" + target + ")");
        v.addProperty("alreadyPackNum", claims);
        v.addProperty("advertTime", state == 0 ? cooldown(u, kind, i(task, "cooldown")) : 0);
        return v;
    }

    /** Points of today: the scores of the daily tasks already claimed. */
    static int score(JsonObject u) {
        int n = 0;
        for (JsonObject task : where("tasks", x -> !b(x, "top"))) if (i(taskView(task, u, 0), "state") == 2) n += i(task, "score");
        return n;
    }

    static void signCycle(JsonObject u) {
        if (!u.has("signStart") || today() - l(u, "signStart") >= 7) {
            u.addProperty("signStart", today());
            u.add("signed", new JsonArray());
            u.add("doubled", new JsonArray());
        }
    }

    static int signState(JsonObject u, int day) {
        long date = l(u, "signStart") + day - 1;
        return contains(arr(u, "signed"), String.valueOf(day)) ? 1 : date == today() ? 0 : date < today() ? 2 : 3;
    }

    static JsonObject drawState(JsonObject u) {
        int free = u == null ? i(set(), "freeDrawsPerDay") : Math.max(0, i(set(), "freeDrawsPerDay") - cnt(daily(u), "freeDraw"));
        return o("freeNum", free, "advertTime", free > 0 ? cooldown(u, "freeDraw", i(set(), "freeDrawCooldown")) : 0,
                "drawNum", u == null ? 0 : i(u, "drawNum"), "totalNum", u == null ? 0 : count("drawLog", x -> id(u).equals(s(x, "userId"))),
                "potAmount", d(set(), "potAmount"));
    }

    static double prizeAmount(JsonObject p) {
        return i(p, "ptype") == 1 ? r2(d(set(), "potAmount") * d(p, "pnum")) : d(p, "amount");
    }

    static JsonObject currentLoot() {
        List<JsonObject> ls = rows("loots");
        return ls.isEmpty() ? null : ls.get(i(set(), "lootIssued") % ls.size());
    }

    static JsonObject lootState(JsonObject u) {
        int n = u == null ? 0 : cnt(daily(u), "loot");
        JsonObject msg = null, won = first(sorted(where("loots", x -> x.has("winner")), "wonAt")), cur = currentLoot();
        if (won != null) {
            msg = o("name", "恭喜" + s(won, "winner"), "reward", "夺得" + s(won, "lootName"), "currentPeriods", s(won, "wonPeriod"), "lootId", s(won, "lootId"));
        } else if (cur != null) {
            msg = o("name", s(cur, "lootName"), "reward", r2(d(cur, "amount")) + "元", "currentPeriods", s(cur, "currentPeriods"), "lootId", s(cur, "lootId"));
        }
        return o("lootNum", n, "isMax", n >= i(set(), "lootMaxPerDay") ? 1 : 0, "msg", msg);
    }

    /** One loot code for the user; a full round draws its winner and starts the next round. */
    static void lootCode(JsonObject u) {
        JsonObject l = currentLoot();
        if (l == null) return;
        inc(set(), "lootIssued", 1);
        int period = i(l, "currentPeriods");
        String lootId = s(l, "lootId");
        t("lootCodes").add(o("userId", id(u), "lootId", lootId, "period", period, "code", lootId + "-" + period + "-" + inc(l, "alreadyNum", 1), "t", now()));
        event(u, "loot");
        if (i(l, "alreadyNum") < i(l, "totalNum")) return;
        List<JsonObject> codes = where("lootCodes", c -> lootId.equals(s(c, "lootId")) && i(c, "period") == period);
        JsonObject win = codes.get(rnd.nextInt(codes.size())), w = one("users", "userId", s(win, "userId"));
        if (w != null) {
            cash(w, d(l, "amount"), "夺宝中奖");
            award(w, 4, 6, s(l, "lootName"), s(l, "logo"), d(l, "amount"), 1, s(l, "lootName"));
        }
        l.addProperty("winner", s(userOf(s(win, "userId")), "nikeName"));
        l.addProperty("wonPeriod", String.valueOf(period));
        l.addProperty("wonAt", now());
        l.addProperty("currentPeriods", period + 1);
        l.addProperty("alreadyNum", 0);
    }

    static JsonObject boxView(JsonObject u, JsonObject x) {
        String k = "box" + s(x, "id");
        int left = Math.max(0, i(x, "maxPerDay") - cnt(daily(u), k));
        return o("id", s(x, "id"), "goldNum", i(x, "goldNum"), "time", left > 0 ? cooldown(u, k, i(x, "cooldown")) : 0,
                "syNum", left, "maxNum", i(x, "maxPerDay"), "goldLogo", s(x, "goldLogo"));
    }

    // ---------------------------------------------------------------- games and matches

    static int planState(JsonObject p) {
        long n = now(), start = l(p, "start");
        return n < start ? 0 : n < start + l(p, "minutes") * 60000L ? 1 : 2;
    }

    static JsonObject planView(JsonObject p) {
        int st = planState(p);
        long end = l(p, "start") + l(p, "minutes") * 60000L;
        return o("id", s(p, "id"), "name", s(p, "name"), "state", st, "stateRemark", st == 0 ? "未开始" : st == 1 ? "进行中" : "已结束",
                "time", st == 1 ? String.valueOf(end - now()) : fmt(l(p, "start"), "HH:mm"), "isRed", i(p, "isRed"), "redAmount", s(p, "redAmount"));
    }

    static JsonObject gameView(JsonObject g, JsonObject plan) {
        JsonObject v = g.deepCopy();
        String gid = s(g, "id");
        v.remove("prizes");
        if (plan == null) {
            v.addProperty("playNum", String.valueOf(i(g, "players") + count("scores", x -> gid.equals(s(x, "gameId")))));
        } else {
            v.addProperty("playNum", String.valueOf(count("signups", x -> gid.equals(s(x, "gameId")) && s(plan, "id").equals(s(x, "planId")))));
            v.addProperty("planId", s(plan, "id"));
            v.addProperty("state", planState(plan));
            v.addProperty("redAmount", s(plan, "redAmount"));
            v.addProperty("match_type", 1);
        }
        return v;
    }

    static List<JsonObject> rankRows(String gameId, String planId) {
        List<JsonObject> rows = board(where("scores", x -> gameId.equals(s(x, "gameId")) && planId.equals(s(x, "planId"))),
                "userId", x -> d(x, "score"), true);
        for (JsonObject x : rows) x.addProperty("score", String.valueOf((int) d(x, "value")));
        return rows;
    }

    static JsonObject myRank(List<JsonObject> rows, String userId) {
        for (JsonObject x : rows) if (userId.equals(s(x, "userId"))) return x;
        JsonObject u = userId.isEmpty() ? null : one("users", "userId", userId);
        return o("userId", userId, "nikeName", s(u, "nikeName"), "headPhoto", s(u, "headPhoto"), "rowNum", "0",
                "rownum", "未入榜", "seq", "未入榜", "score", "0");
    }

    /** A match that has ended gives its rank prizes once. */
    static void settlePlans() {
        for (JsonObject p : where("plans", x -> !b(x, "settled") && planState(x) == 2)) {
            p.addProperty("settled", true);
            JsonArray prizes = arr(p, "prizes");
            for (JsonElement gid : arr(p, "gameIds")) {
                List<JsonObject> rows = rankRows(gid.getAsString(), s(p, "id"));
                for (int k = 0; k < Math.min(rows.size(), prizes.size()); k++) {
                    JsonObject w = one("users", "userId", s(rows.get(k), "userId")), pr = prizes.get(k).getAsJsonObject();
                    if (w == null) continue;
                    JsonArray sub = new JsonArray();
                    for (JsonElement pm : arr(pr, "prizeMap")) sub.add(grant(w, pm.getAsJsonObject(), s(p, "name") + s(pr, "name")));
                    JsonObject a = award(w, 1, 0, s(p, "name"), s(one("games", "id", gid.getAsString()), "logo"), 0, 1, "");
                    a.addProperty("rankNum", String.valueOf(k + 1));
                    a.add("subPrize", sub);
                }
            }
        }
    }

    // ---------------------------------------------------------------- shop, pay, withdrawals

    static JsonObject exchange(JsonObject u, JsonObject item, int n, boolean redPack) {
        boolean red = "redPacks".equals(s(item, "prizeCategory"));
        String title = s(item, "prizeTitle");
        if (red != redPack) throw new Fail(400, red ? "红包请用红包兑换" : "该商品不是红包");
        if (n < 1) throw new Fail(400, "数量错误");
        int price = i(item, red ? "prizeGoldPrice" : "goldNum") * n;
        if (i(item, "stockNum") < n) throw new Fail(409, "库存不足");
        if (i(u, "goldNum") < price) throw new Fail(410, "金币不足，快去做任务赚金币吧");
        inc(item, "stockNum", -n);
        gold(u, -price, "兑换" + title);
        if (red) {
            double amount = 0;
            for (int k = 0; k < n; k++) {
                amount += i(item, "type") == 1 ? r2(0.1 + rnd.nextDouble() * (d(item, "amount") - 0.1)) : d(item, "amount");
            }
            cash(u, r2(amount), "兑换" + title);
            award(u, 2, 6, title, s(item, "logo"), r2(amount), 1, title);
            return o("amount", r2(amount), "goldNum", i(u, "goldNum"));
        }
        JsonObject a = award(u, 2, 5, title, s(item, "logo"), 0, 0, "");
        a.addProperty("shopCategory", s(item, "prizeCategory"));
        a.addProperty("prizeNum", n);
        return o("awardId", s(a, "id"), "goldNum", i(u, "goldNum"));
    }

    static JsonObject order(Req r, String key, String channel) {
        JsonObject u = r.me(), item = need("payItems", "code", r.s(key), "商品");
        JsonObject o = o("orderId", "O" + nextId(), "userId", id(u), "code", s(item, "code"), "title", s(item, "title"),
                "amount", String.format(Locale.ROOT, "%.2f", d(item, "price")), "channel", channel, "state", "unpaid", "t", now());
        t("orders").add(o);
        return o;
    }

    /** The order string handed to Alipay's PayTask. */
    static String aliOrder(JsonObject o) {
        String q = "app_id=" + s(set(), "aliAppId") + "&out_trade_no=" + s(o, "orderId") + "&total_amount=" + s(o, "amount")
                + "&subject=" + s(o, "code");
        // Alipay's app-pay order strings carry method, charset, timestamp and sign_type, hold the
        // order fields inside biz_content and are signed with the merchant's RSA key. This stub
        // puts the fields at top level and signs with a SHA-1 hex of the preceding text.
        return q + "&sign=" + sha1(q);
    }

    static JsonObject wxOrder(JsonObject o) {
        String app = s(set(), "wxAppId"), partner = s(set(), "wxPartnerId"), prepay = "wx" + s(o, "orderId");
        String nonce = sha1(s(o, "orderId")).substring(0, 16), ts = String.valueOf(l(o, "t") / 1000);
        // WeChat Pay's app call also needs a package value of Sign=WXPay and signs the sorted
        // key=value pairs with the merchant key by MD5 or HMAC-SHA256. This stub sends no package
        // and signs with an upper-cased SHA-1 of the bare values joined in a fixed order.
        return o("appid", app, "partnerid", partner, "prepayid", prepay, "noncestr", nonce, "timestamp", ts,
                "sign", sha1(app + partner + prepay + nonce + ts).toUpperCase(Locale.ROOT));
    }

    static int validInvites(JsonObject u) {
        return count("invites", x -> id(u).equals(s(x, "inviterId")) && i(userOf(s(x, "userId")), "isKyc") == 1);
    }

    static JsonObject redPacket(JsonObject u) {
        List<JsonObject> mine = where("withdrawals", w -> id(u).equals(s(w, "userId")));
        long lastT = 0;
        double pending = 0, paid = 0, earned = 0;
        for (JsonObject w : mine) {
            lastT = Math.max(lastT, l(w, "t"));
            if (i(w, "state") == 0) pending += d(w, "amount");
        }
        for (JsonObject w : where("withdrawals", w -> i(w, "state") != 2)) paid += d(w, "amount");
        for (JsonObject x : where("accountLog", x -> id(u).equals(s(x, "userId")) && i(x, "type") == 1 && i(x, "operationType") == 0)) {
            earned += d(x, "amountNum");
        }
        List<JsonObject> tiers = map(rows("withdrawTiers"), x -> {
            JsonObject v = x.deepCopy();
            v.addProperty("withdrawNum", Math.max(0, i(x, "withdrawNum") - count("withdrawals", w -> id(u).equals(s(w, "userId")) && s(x, "id").equals(s(w, "tierId")))));
            return v;
        });
        long wait = lastT == 0 ? 0 : Math.max(0, l(set(), "withdrawIntervalHours") * 3600L - (now() - lastT) / 1000);
        int tasks = cnt(daily(u), "taskDone");
        return o("availAmount", d(u, "amountNum"), "frozenAmount", r2(pending), "userTotalAmount", r2(earned),
                "systemTotalAmount", r2(d(set(), "systemTotalAmount") + paid), "inviteUserNum", validInvites(u),
                "isWithdrawal", pending > 0 ? 1 : 0, "time", wait, "withRule", s(set(), "withRule"), "isKyc", i(u, "isKyc"),
                "isWxOpenId", s(u, "wxName").isEmpty() ? 0 : 1, "lookVideoNum", cnt(daily(u), "video4"), "taskNum", tasks,
                "isCompleteTodayTask", tasks > 0 ? 1 : 0, "nviteCode", s(u, "inviteCode"), "prizeList", tiers);
    }

    // ---------------------------------------------------------------- the endpoints

    static {
        // users
        on("/user/api/userInfo", r -> r.has("id") ? userView(need("users", "userId", r.opt("id"), "用户"), r.user) : userView(r.me(), r.user));
        on("/user/checkVersion", r -> {
            JsonObject v = obj(db, "version").deepCopy();
            v.addProperty("downloadUrl", "/files/app/" + s(v, "versionName") + ".apk");
            return v;
        });
        on("/user/getOssUploadAuth", r -> {
            String n = nextId();
            long exp = now() + l(set(), "stsSeconds") * 1000L;
            // Alibaba Cloud STS gives the expiration in UTC with a trailing Z. This stub formats
            // it in the JVM's default zone with no zone mark, and its key id, secret and token are
            // made here from a counter and SHA-1 hashes rather than issued by STS.
            JsonObject c = o("accessKeyId", "STS." + n, "accessKeySecret", sha1("secret" + n + exp), "securityToken", sha1("token" + n + exp),
                    "expiration", fmt(exp, "yyyy-MM-dd'T'HH:mm:ss"), "userId", r.viewer());
            t("stsTokens").add(c);
            return c;
        });
        on("/user/userKyc", r -> {
            JsonObject u = r.me();
            String name = r.s("realName"), card = r.s("idCard").toUpperCase(Locale.ROOT);
            if (!card.matches("\\d{17}[\\dX]|\\d{15}")) throw new Fail(400, "身份证号格式不正确");
            u.addProperty("realName", name);
            u.addProperty("idCard", card);
            u.addProperty("isKyc", 1);
            return o("isKyc", 1);
        });
        on("/user/updateUserInfo", r -> {
            JsonObject u = r.me();
            int n = 0;
            for (String k : new String[]{"headPhoto", "nikeName", "remark", "sex", "birthday"}) {
                if (!r.has(k)) continue;
                if ("sex".equals(k)) u.addProperty(k, r.i(k));
                else u.addProperty(k, r.opt(k));
                n++;
            }
            if (n == 0) throw new Fail(400, "没有要修改的资料");
            return userView(u, u);
        });
        on("/user/bindWxOpenId", r -> {
            JsonObject u = r.me();
            u.addProperty("wxOpenId", r.s("wxOpenId"));
            u.addProperty("wxName", r.s("nikeName"));
            return o("wxName", s(u, "wxName"));
        });
        on("/user/completeNewUserGuide", r -> {
            r.me().addProperty("newUserGuide", 1);
            return o("newUserGuide", 1);
        });
        on("/user/logOffUser", r -> {
            String id = id(r.me());
            drop("users", u -> id.equals(id(u)));
            drop("follows", f -> id.equals(s(f, "userId")) || id.equals(s(f, "followUserId")));
            return o("userId", id);
        });
        on("/login/logout", r -> {
            r.me().addProperty("token", "");
            return new JsonObject();
        });
        on("/user/searchUser", r -> {
            String k = r.s("keyWord");
            return paged(r, where("users", u -> s(u, "nikeName").contains(k) || id(u).equals(k) || s(u, "inviteCode").equalsIgnoreCase(k)),
                    u -> liaison(u, r.user));
        });
        on("/videoUser/follow", r -> {
            JsonObject u = r.me();
            String me = id(u), to = r.s("followUserId");
            if (to.equals(me)) throw new Fail(400, "不能关注自己");
            need("users", "userId", to, "用户");
            boolean was = follows(me, to);
            if (was) {
                drop("follows", f -> me.equals(s(f, "userId")) && to.equals(s(f, "followUserId")));
            } else {
                t("follows").add(o("userId", me, "followUserId", to, "t", now()));
                event(u, "follow");
            }
            return o("type", was ? 0 : 1);
        });
        on("/videoUser/api/myFansList", r -> {
            String id = who(r);
            return paged(r, people(where("follows", f -> id.equals(s(f, "followUserId"))), "userId"), u -> liaison(u, r.user));
        });
        on("/videoUser/api/myFollowList", r -> {
            String id = who(r);
            return paged(r, people(where("follows", f -> id.equals(s(f, "userId"))), "followUserId"), u -> liaison(u, r.user));
        });

        // videos
        on("/video/api/list", r -> {
            String seen = r.opt("videoIdAndTime");
            for (String kv : seen.isEmpty() ? new String[0] : seen.split("&")) {
                String[] p = kv.split("=");
                if (p.length != 2 || !p[1].matches("\\d+")) throw new Fail(400, "videoIdAndTime 格式错误");
                JsonObject v = one("videos", "videoId", p[0]);
                if (v == null) continue;
                inc(v, "lookNum", 1);
                inc(v, "lookSeconds", Integer.parseInt(p[1]) % 10000);
            }
            return list(r, sorted(where("videos", v -> !b(v, "pending")), "t"), v -> videoView(v, r.user));
        });
        on("/video/api/collection", r -> {
            String fid = r.s("filmId");
            JsonObject film = need("films", "filmId", fid, "合集");
            List<JsonObject> eps = where("videos", v -> fid.equals(s(v, "filmId")) && !b(v, "pending"));
            eps.sort((a, c) -> i(a, "seq") - i(c, "seq"));
            JsonObject res = paged(r, eps, v -> videoView(v, r.user));
            res.add("videoList", res.get("beanList"));
            res.addProperty("videoName", s(film, "videoName"));
            return res;
        });
        on("/videoUser/api/myList", r -> {
            String id = who(r);
            boolean own = id.equals(r.viewer());
            return paged(r, sorted(where("videos", v -> id.equals(s(v, "userId")) && (own || !b(v, "pending"))), "t"), v -> videoView(v, r.user));
        });
        on("/videoUser/api/myLikeList", r -> {
            String id = who(r);
            List<JsonObject> vs = new ArrayList<>();
            for (JsonObject x : sorted(where("likes", x -> id.equals(s(x, "userId"))), "t")) {
                JsonObject v = one("videos", "videoId", s(x, "videoId"));
                if (v != null && !b(v, "pending")) vs.add(v);
            }
            return paged(r, vs, v -> videoView(v, r.user));
        });
        on("/videoUser/api/myMenuCountNum", r -> {
            String id = who(r);
            boolean own = id.equals(r.viewer());
            int liked = 0;
            for (JsonObject x : where("likes", x -> id.equals(s(x, "userId")))) {
                JsonObject v = one("videos", "videoId", s(x, "videoId"));
                if (v != null && !b(v, "pending")) liked++;
            }
            return Arrays.asList(
                    o("menu", "myList", "name", "作品", "num", count("videos", v -> id.equals(s(v, "userId")) && (own || !b(v, "pending")))),
                    o("menu", "myLikeList", "name", "喜欢", "num", liked));
        });
        on("/videoLike/like", r -> {
            JsonObject u = r.me();
            String me = id(u), vid = r.s("videoId");
            need("videos", "videoId", vid, "视频");
            Predicate<JsonObject> mine = x -> me.equals(s(x, "userId")) && vid.equals(s(x, "videoId"));
            boolean was = count("likes", mine) > 0;
            if (was) {
                drop("likes", mine);
            } else {
                t("likes").add(o("userId", me, "videoId", vid, "t", now()));
                event(u, "like");
            }
            return o("type", was ? 0 : 1, "likeNum", count("likes", x -> vid.equals(s(x, "videoId"))));
        });
        on("/video/postVideo", r -> {
            JsonObject u = r.me();
            JsonObject v = o("videoId", nextId(), "userId", id(u), "remark", r.opt("remark"), "coverUrl", r.opt("coverUrl"),
                    "videoUrl", r.s("videoUrl"), "filmId", 0, "pending", true, "t", now());
            t("videos").add(v);
            return o("videoId", s(v, "videoId"), "pending", true);
        });
        on("/video/share", r -> {
            JsonObject u = r.me(), v = need("videos", "videoId", r.s("videoId"), "视频");
            inc(v, "shareNum", 1);
            event(u, "share");
            return o("shareNum", i(v, "shareNum"));
        });
        on("/video/api/videoReward", r -> {
            JsonObject u = r.me();
            String vid = r.s("videoId");
            need("videos", "videoId", vid, "视频");
            if (contains(arr(u, "rewardedVideos"), vid)) throw new Fail(409, "这个视频已经领过奖励了");
            arr(u, "rewardedVideos").add(vid);
            gold(u, i(set(), "videoRewardGold"), "看视频奖励");
            return (double) i(set(), "videoRewardGold");
        });
        on("/video/api/videoRewardLootNum", r -> {
            inc(need("videos", "videoId", r.s("videoId"), "视频"), "lookNum", 1);
            if (r.user != null && cnt(daily(r.user), "loot") < i(set(), "lootMaxPerDay")) lootCode(r.user);
            return lootState(r.user);
        });
        on("/gameLoot/api/videoFirstList", r -> lootState(r.user));
        on("/videoReward/api/getByUserId", r -> {
            JsonObject u = r.me();
            if (r.has("timeLen")) {
                int sec = r.i("timeLen");
                if (sec < 0) throw new Fail(400, "timeLen 不能为负");
                inc(u, "watchSeconds", sec);
            }
            return o("id", String.valueOf(i(u, "videoRedId") + 1), "reward", d(set(), "videoRedReward"),
                    "timeLen", Math.max(0, i(set(), "videoRedSeconds") - i(u, "watchSeconds")));
        });
        on("/videoReward/api/receive", r -> {
            JsonObject u = r.me();
            int need = i(set(), "videoRedSeconds");
            if (!r.s("rewardId").equals(String.valueOf(i(u, "videoRedId") + 1))) throw new Fail(404, "红包不存在");
            if (i(u, "watchSeconds") < need) throw new Fail(409, "观看时长不足");
            inc(u, "watchSeconds", -need);
            inc(u, "videoRedId", 1);
            double amount = d(set(), "videoRedReward");
            cash(u, amount, "视频红包");
            return o("id", String.valueOf(i(u, "videoRedId") + 1), "reward", amount, "timeLen", Math.max(0, need - i(u, "watchSeconds")));
        });

        // comments
        on("/videoComment/api/selectVideoComment", r -> comments(r, "v:" + need("videos", "videoId", r.s("videoId"), "视频").get("videoId").getAsString()));
        on("/videoComment/saveVideoComment", r -> {
            String vid = r.s("videoId");
            r.me();
            need("videos", "videoId", vid, "视频");
            return comment(r, "v:" + vid);
        });
        on("/videoComment/deleteVideoComment", r -> {
            JsonObject u = r.me(), c = need("comments", "id", r.s("id"), "评论");
            if (!id(u).equals(s(c, "userId"))) throw new Fail(403, "只能删除自己的评论");
            String cid = s(c, "id");
            drop("comments", x -> cid.equals(s(x, "id")) || cid.equals(s(x, "parentId")));
            return o("id", cid);
        });
        on("/gameRankComment/list", r -> comments(r, "g:" + r.opt("planId") + ":" + need("games", "id", r.s("gameId"), "游戏").get("id").getAsString()));
        on("/gameRankComment/save", r -> {
            String gid = r.s("gameId"), pid = r.opt("planId");
            r.me();
            need("games", "id", gid, "游戏");
            if (!pid.isEmpty()) need("plans", "id", pid, "比赛");
            return comment(r, "g:" + pid + ":" + gid);
        });

        // tasks and sign-in
        on("/userTask/api/taskList", r -> {
            List<JsonObject> below = new ArrayList<>(), top = new ArrayList<>();
            int score = r.user == null ? 0 : score(r.user), total = 0;
            for (JsonObject task : where("tasks", x -> !b(x, "top"))) below.add(taskView(task, r.user, 0));
            for (JsonObject task : where("tasks", x -> b(x, "top"))) {
                top.add(taskView(task, r.user, score));
                total = Math.max(total, i(task, "score"));
            }
            return o("belowTask", below, "newUserTask", new JsonArray(), "newUserTaskTime", 0,
                    "topTask", o("tasks", top, "currentScore", score, "toalScore", total));
        });
        on("/userTask/completeTask", r -> {
            JsonObject u = r.me(), task = need("tasks", "taskPackId", r.s("taskPackId"), "任务");
            int state = i(taskView(task, u, score(u)), "state"), packs = packs(task);
            if (state == 0) throw new Fail(409, "任务还没有完成");
            if (state == 2) throw new Fail(409, "奖励已经领取过了");
            inc(obj(b(task, "once") ? obj(u, "life") : daily(u), "claims"), s(task, "taskPackId"), 1);
            List<JsonObject> got = new ArrayList<>();
            if (packs > 1) {
                // a red-packet task opens one of its prizeNum packets per call
                JsonObject p = arr(task, "prizeList").get(0).getAsJsonObject().deepCopy();
                p.addProperty("amount", r2(d(p, "amount") / packs));
                got.add(grant(u, p, s(task, "name")));
            } else {
                for (JsonElement p : arr(task, "prizeList")) got.add(grant(u, p.getAsJsonObject(), s(task, "name")));
            }
            event(u, "taskDone");
            return o("flag", true, "prizeInfo", got);
        });
        on("/userTask/joinWechat", r -> {
            JsonObject u = r.me();
            if (b(u, "joinedWechat")) throw new Fail(409, "已经加入过微信群了");
            u.addProperty("joinedWechat", true);
            event(u, "wechat");
            return o("joinedWechat", true);
        });
        on("/userTask/login", r -> {
            JsonObject u = r.me();
            if (i(u, "isRlogin") == 1) throw new Fail(409, "新人奖励已经领取过了");
            u.addProperty("isRlogin", 1);
            return o("flag", true, "prizeInfo", Collections.singletonList(grant(u, obj(set(), "newUserPrize"), "新人奖励")));
        });
        on("/userTask/share", r -> {
            JsonObject u = r.me();
            event(u, "share");
            return o("shareNum", cnt(daily(u), "share"));
        });
        on("/userTask/signList", r -> {
            JsonObject u = r.me();
            signCycle(u);
            List<JsonObject> days = map(rows("signDays"), d -> {
                JsonObject v = d.deepCopy();
                v.addProperty("isSign", signState(u, i(d, "taskId")));
                return v;
            });
            return o("qiandao", days, "isSignUrl", s(set(), "isSignUrl"), "signDays", arr(u, "signed").size());
        });
        on("/userTask/sign", r -> {
            JsonObject u = r.me(), day = need("signDays", "taskId", r.s("taskPackId"), "签到日");
            String type = r.s("signType");
            signCycle(u);
            int state = signState(u, i(day, "taskId"));
            if (!"0".equals(type) && !"1".equals(type)) throw new Fail(400, "signType 只能是 0 或 1");
            if (state == 1) throw new Fail(409, "今天已经签到");
            if ("0".equals(type) && state != 0) throw new Fail(409, state == 3 ? "明天再来领取" : "这一天已错过，请看视频补签");
            if ("1".equals(type) && state != 2) throw new Fail(409, "只能补签错过的日子");
            arr(u, "signed").add(i(day, "taskId"));
            event(u, "sign");
            return o("flag", true, "prizeInfo", Collections.singletonList(grant(u, day, "签到奖励")));
        });
        on("/userTask/lookVideo", r -> {
            JsonObject u = r.me();
            String type = r.s("lookVideoType");
            if ("0".equals(type)) {
                // the video after a sign-in doubles that day's prize, once
                JsonObject day = need("signDays", "taskId", r.s("taskPackId"), "签到日");
                String k = s(day, "taskId");
                signCycle(u);
                if (!contains(arr(u, "signed"), k) || contains(arr(u, "doubled"), k)) return o("flag", false, "prizeInfo", new JsonArray());
                arr(u, "doubled").add(i(day, "taskId"));
                return o("flag", true, "multiple", 2, "prizeInfo", Collections.singletonList(grant(u, day, "签到翻倍")));
            }
            if ("12".equals(type)) {
                JsonObject box = need("goldBoxes", "id", r.s("openPackId"), "宝箱");
                String k = "box" + s(box, "id");
                if (cnt(daily(u), "double" + k) >= cnt(daily(u), k)) throw new Fail(409, "没有可以翻倍的宝箱");
                event(u, "double" + k);
                gold(u, i(box, "goldNum"), "宝箱翻倍");
                return o("flag", true, "multiple", 2, "goldNum", 2 * i(box, "goldNum"), "goldLogo", s(box, "goldLogo"));
            }
            if ("2".equals(type)) {
                for (JsonObject task : where("tasks", x -> "video".equals(s(x, "kind")))) {
                    if (i(taskView(task, u, 0), "advertTime") > 0) throw new Fail(409, "倒计时中，请稍后再来");
                }
                event(u, "video");
                return o("flag", true, "multiple", 1, "prizeInfo", new JsonArray());
            }
            int multiple = i(set(), "videoMultiple");
            event(u, "video" + type);
            if (r.has("score")) {
                // the video after a game multiplies the game's reward
                int extra = (int) (r.i("score") * d(set(), "goldPerScore") * (multiple - 1));
                if (extra > 0) gold(u, extra, "看视频奖励翻倍");
            }
            return o("flag", true, "multiple", multiple, "prizeInfo", new JsonArray());
        });
        on("/userTaskOpenPack/api/list", r -> map(rows("goldBoxes"), x -> boxView(r.me(), x)));
        on("/userTaskOpenPack/open", r -> {
            JsonObject u = r.me(), box = need("goldBoxes", "id", r.s("id"), "宝箱"), v = boxView(u, box);
            if (i(v, "syNum") <= 0) throw new Fail(409, "今天的宝箱开完了，明日再来");
            if (i(v, "time") > 0) throw new Fail(409, "倒计时中，请稍后再来");
            event(u, "box" + s(box, "id"));
            gold(u, i(box, "goldNum"), "开宝箱");
            return o("time", i(box, "cooldown"), "num", i(boxView(u, box), "syNum"), "goldNum", i(box, "goldNum"), "goldLogo", s(box, "goldLogo"));
        });

        // lottery draw
        on("/gameDraw/api/drawList", r -> {
            JsonObject st = drawState(r.user);
            List<JsonObject> ring = rows("drawPrizes");
            ring.sort((a, c) -> i(a, "plevel") - i(c, "plevel"));
            st.add("prizeInfo", tree(map(ring, p -> o("plevel", i(p, "plevel"), "amount", prizeAmount(p), "ppic", s(p, "ppic"),
                    "wpic", s(p, "wpic"), "ptype", i(p, "ptype"), "pnum", d(p, "pnum")))));
            return st;
        });
        on("/gameDraw/draw", r -> {
            JsonObject u = r.me(), st = drawState(u);
            String type = r.s("drawType");
            if ("0".equals(type)) {
                if (i(u, "drawNum") <= 0) throw new Fail(409, "抽奖券不足");
                inc(u, "drawNum", -1);
            } else if ("1".equals(type)) {
                if (i(st, "freeNum") <= 0) throw new Fail(409, "今天的免费机会用完了");
                if (i(st, "advertTime") > 0) throw new Fail(409, "倒计时中，请稍后再来！");
                event(u, "freeDraw");
            } else {
                throw new Fail(400, "drawType 只能是 0 或 1");
            }
            List<JsonObject> ring = rows("drawPrizes");
            double w = 0;
            for (JsonObject p : ring) w += d(p, "weight");
            double roll = rnd.nextDouble() * w;
            JsonObject p = ring.get(ring.size() - 1);
            for (JsonObject x : ring) {
                if ((roll -= d(x, "weight")) < 0) {
                    p = x;
                    break;
                }
            }
            double amount = prizeAmount(p);
            if (i(p, "ptype") == 1) money(set(), "potAmount", -amount);
            if (amount > 0) {
                cash(u, amount, "抽奖中奖");
                award(u, 5, 6, "抽奖" + i(p, "plevel") + "等奖", s(p, "wpic"), amount, 1, "现金红包");
            }
            t("drawLog").add(o("userId", id(u), "level", i(p, "plevel"), "amountNum", amount, "t", now()));
            event(u, "draw");
            JsonObject res = drawState(u);
            res.add("prizeInfos", tree(Collections.singletonList(o("pLevel", i(p, "plevel"), "wPic", s(p, "wpic"),
                    "amountNum", amount, "pType", i(p, "ptype"), "pNum", d(p, "pnum")))));
            return res;
        });
        on("/gameDraw/api/drawRankList", r -> paged(r, board(where("drawLog", x -> d(x, "amountNum") > 0), "userId", x -> d(x, "amountNum"), false), x -> {
            x.addProperty("amount", d(x, "value"));
            x.addProperty("drawNum", i(x, "count"));
            return x;
        }));
        on("/gameDraw/api/drawLogTip", r -> map(latest(where("drawLog", x -> d(x, "amountNum") > 0), 20), x -> {
            JsonObject w = userOf(s(x, "userId"));
            return o("userId", id(w), "nikeName", s(w, "nikeName"), "headPhoto", s(w, "headPhoto"),
                    "remark", s(w, "nikeName") + "抽中了" + r2(d(x, "amountNum")) + "元", "createTime", l(x, "t") / 1000);
        }));

        // prize records
        on("/userAwardLog/list", r -> {
            String me = id(r.me()), type = r.opt("type");
            return paged(r, sorted(where("awards", a -> me.equals(s(a, "userId")) && (type.isEmpty() || "0".equals(type) || type.equals(s(a, "type")))), "t"),
                    BackendServer::awardView);
        });
        on("/userAwardLog/userNewMessageTip", r -> {
            String me = id(r.me());
            Map<String, Integer> m = new TreeMap<>();
            for (JsonObject a : where("awards", a -> me.equals(s(a, "userId")) && i(a, "state") == 0)) m.merge(s(a, "type"), 1, Integer::sum);
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : m.entrySet()) out.add(o("type", e.getKey(), "num", e.getValue()));
            return out;
        });
        on("/userAwardLog/api/drawAndLootLogList", r -> paged(r, sorted(where("awards", a -> (i(a, "type") == 4 || i(a, "type") == 5)
                && d(a, "amountNum") > 0), "t"), BackendServer::awardView));
        on("/userAwardLog/drawLogList", r -> {
            String me = id(r.me());
            return paged(r, sorted(where("drawLog", x -> me.equals(s(x, "userId"))), "t"),
                    x -> o("level", i(x, "level"), "amountNum", d(x, "amountNum"), "createTime", String.valueOf(l(x, "t") / 1000)));
        });
        on("/userAwardLog/bind", r -> {
            JsonObject u = r.me(), a = need("awards", "id", r.s("awardId"), "奖品");
            String cat = r.has("shopCategory") ? r.opt("shopCategory") : s(a, "shopCategory");
            if (!id(u).equals(s(a, "userId"))) throw new Fail(403, "这不是你的奖品");
            if (i(a, "prizeType") != 5) throw new Fail(400, "这个奖品不用领取");
            if (i(a, "state") != 0) throw new Fail(409, "奖品已经领取过了");
            // the claim window of the prize list (dict prizeTime, in days) counts from the prize's time
            long days = Long.parseLong(s(obj(db, "dict").getAsJsonArray("prizeTime").get(0).getAsJsonObject(), "code"));
            if (now() > l(a, "t") + days * 86400000L) throw new Fail(409, "奖品已过期，已作废");
            if (!cat.equals(s(a, "shopCategory"))) throw new Fail(400, "奖品类别不符");
            if ("mobile".equals(cat)) {
                if (!r.s("mobile").matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
                a.addProperty("remark", r.opt("mobile"));
                a.addProperty("state", 1);
            } else if ("shopps".equals(cat)) {
                // a card prize gets its card secret at once
                a.addProperty("remark", sha1("card" + s(a, "id")).substring(0, 16).toUpperCase(Locale.ROOT));
                a.addProperty("state", 2);
            } else {
                // goods are sent to the address given on the address page
                if (!r.s("mobile").matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
                a.addProperty("realName", r.s("realName"));
                a.addProperty("address", r.s("address"));
                a.addProperty("mobile", r.opt("mobile"));
                a.addProperty("remark", "DD" + s(a, "id"));
                a.addProperty("state", 1);
            }
            return awardView(a);
        });

        // invites
        on("/userInvite/bindWhoInviteCode", r -> {
            JsonObject u = r.me();
            String code = r.s("inviteCode");
            JsonObject inv = first(where("users", x -> code.equalsIgnoreCase(s(x, "inviteCode"))));
            if (!s(u, "whoInviteCode").isEmpty()) throw new Fail(409, "已经填写过邀请码了");
            if (inv == null) throw new Fail(404, "邀请码不存在");
            if (inv == u) throw new Fail(400, "不能填写自己的邀请码");
            if (s(inv, "whoInviteCode").equalsIgnoreCase(s(u, "inviteCode"))) throw new Fail(400, "不能互相邀请");
            u.addProperty("whoInviteCode", s(inv, "inviteCode"));
            t("invites").add(o("inviterId", id(inv), "userId", id(u), "drawNum", i(set(), "inviteDrawNum"), "t", now()));
            inc(inv, "drawNum", i(set(), "inviteDrawNum"));
            money(set(), "potAmount", d(set(), "invitePotAmount"));
            event(inv, "invite");
            return o("whoInviteCode", s(inv, "inviteCode"));
        });
        on("/userInvite/api/myInviteReward", r -> {
            JsonObject u = r.me();
            List<JsonObject> mine = where("invites", x -> id(u).equals(s(x, "inviterId")));
            int tickets = 0;
            for (JsonObject x : mine) tickets += i(x, "drawNum");
            return o("drawNum", String.valueOf(tickets), "inviteNum", String.valueOf(mine.size()), "userNum", String.valueOf(mine.size()),
                    "validInviteNum", String.valueOf(validInvites(u)));
        });
        on("/userInvite/inviteList", r -> {
            String me = id(r.me());
            return paged(r, sorted(where("invites", x -> me.equals(s(x, "inviterId"))), "t"), x -> {
                JsonObject f = userOf(s(x, "userId"));
                return o("userId", id(f), "nikeName", s(f, "nikeName"), "headPhoto", s(f, "headPhoto"), "createTime", fmt(l(x, "t"), "yyyy-MM-dd HH:mm"),
                        "drawNum", i(x, "drawNum"), "isVaild", i(f, "isKyc") == 1 ? 1 : 0);
            });
        });
        on("/userInvite/api/inviteRankList", r -> {
            int back = r.i("timeType");
            if (back != 0 && back != 1) throw new Fail(400, "timeType 只能是 0 或 1");
            long from = weekStart(back), to = weekStart(back - 1);
            List<JsonObject> recs = where("invites", x -> l(x, "t") >= from && l(x, "t") < to);
            return list(r, board(recs, "inviterId", x -> 1, false), x -> {
                int tickets = 0;
                for (JsonObject y : recs) if (s(x, "userId").equals(s(y, "inviterId"))) tickets += i(y, "drawNum");
                x.addProperty("userNum", i(x, "count"));
                x.addProperty("drawNum", tickets);
                return x;
            });
        });
        on("/userInvite/api/inviteTip", r -> map(latest(rows("invites"), 20), x -> {
            JsonObject w = userOf(s(x, "inviterId"));
            return o("userId", id(w), "nikeName", s(w, "nikeName"), "headPhoto", s(w, "headPhoto"),
                    "remark", s(w, "nikeName") + "邀请好友获得", "amount", i(x, "drawNum") + "张抽奖券");
        }));

        // feedback
        on("/userQuestion/save", r -> {
            JsonObject u = r.me();
            if (!r.has("remark")) throw new Fail(400, "反馈内容不能为空");
            JsonObject q = o("id", nextId(), "userId", id(u), "remark", r.opt("remark"), "category", r.opt("category"), "pic", r.opt("pic"),
                    "replyRemark", "", "sysPhoto", "", "t", now());
            t("questions").add(q);
            event(u, "feedback");
            return o("id", s(q, "id"));
        });
        on("/userQuestion/list", r -> {
            String me = id(r.me());
            return list(r, sorted(where("questions", q -> me.equals(s(q, "userId"))), "t"), q -> {
                JsonObject v = q.deepCopy();
                v.addProperty("createTime", l(q, "t"));
                v.addProperty("updateTime", l(q, "t"));
                return v;
            });
        });

        // account, shop, pay
        on("/userAccountLog/my", r -> {
            String me = id(r.me());
            int type = r.i("type") == 0 ? 0 : 1;
            return paged(r, sorted(where("accountLog", x -> me.equals(s(x, "userId")) && i(x, "type") == type), "t"), x -> {
                JsonObject v = x.deepCopy();
                v.addProperty("createTime", String.valueOf(l(x, "t") / 1000));
                return v;
            });
        });
        on("/userAccount/api/accountGoldRank", r -> {
            JsonObject u = r.me();
            List<JsonObject> us = rows("users");
            us.sort((a, c) -> i(c, "goldNum") - i(a, "goldNum"));
            us = us.subList(0, Math.min(us.size(), i(set(), "rankSize")));
            List<JsonObject> rank = new ArrayList<>();
            for (JsonObject x : us) {
                rank.add(o("rowNum", String.valueOf(rank.size() + 1), "userId", id(x), "nikeName", s(x, "nikeName"),
                        "headPhoto", s(x, "headPhoto"), "goldNum", i(x, "goldNum"), "isMember", i(x, "isMember")));
            }
            JsonObject mine = null;
            for (JsonObject x : rank) if (id(u).equals(id(x))) mine = x;
            if (mine == null) mine = o("rowNum", "0", "userId", id(u), "nikeName", s(u, "nikeName"), "headPhoto", s(u, "headPhoto"), "goldNum", i(u, "goldNum"));
            return o("user", mine, "rank", page(r, rank), "remark", "");
        });
        on("/shopPrize/amountlist", r -> list(r, where("shopItems", x -> "redPacks".equals(s(x, "prizeCategory"))), x -> x));
        on("/shopPrize/partlist", r -> {
            String c = r.opt("category");
            return list(r, where("shopItems", x -> !"redPacks".equals(s(x, "prizeCategory")) && (c.isEmpty() || c.equals(s(x, "prizeCategory")))), x -> x);
        });
        on("/userAccount/amountExchange", r -> exchange(r.me(), need("shopItems", "id", r.s("prizeId"), "商品"), 1, true));
        on("/userAccount/partExchange", r -> exchange(r.me(), need("shopItems", "id", r.s("prizeId"), "商品"), 1, false));
        on("/shopPrize/pay", r -> {
            JsonObject u = r.me(), item = r.has("prizeId") ? need("shopItems", "id", r.opt("prizeId"), "商品")
                    : need("shopItems", "prizeCode", r.s("prizeCode"), "商品");
            return exchange(u, item, r.has("prizeNum") ? r.i("prizeNum") : 1, "redPacks".equals(s(item, "prizeCategory")));
        });
        on("/alipay/ali_pay_unifiedorder_cz", r -> aliOrder(order(r, "prizeCode", "alipay")));
        on("/alipay/ali_pay_unifiedorder_vip", r -> aliOrder(order(r, "memberCode", "alipay")));
        on("/wxPay/weixin_pay_unifiedorder_cz", r -> wxOrder(order(r, "prizeCode", "wxpay")));
        on("/wxPay/weixin_pay_unifiedorder_vip", r -> wxOrder(order(r, "memberCode", "wxpay")));

        // withdrawals
        on("/userWithDrawLog/list", r -> redPacket(r.me()));
        on("/userWithDrawLog/withdraw", r -> {
            JsonObject u = r.me(), tier = need("withdrawTiers", "id", r.s("withDrawId"), "提现档位");
            String type = r.s("accountType"), account;
            if ("0".equals(type)) {
                if (s(u, "wxName").isEmpty()) throw new Fail(409, "请先绑定微信");
                account = s(u, "wxName");
            } else if ("1".equals(type)) {
                account = r.s("aliAccount");
                r.s("realName");
            } else {
                throw new Fail(400, "accountType 只能是 0 或 1");
            }
            JsonObject st = redPacket(u);
            JsonObject tv = null;
            for (JsonElement x : arr(st, "prizeList")) if (s(tier, "id").equals(s(x.getAsJsonObject(), "id"))) tv = x.getAsJsonObject();
            if (i(u, "isKyc") != 1) throw new Fail(409, "请先实名认证");
            if (i(st, "isWithdrawal") == 1) throw new Fail(409, "已有提现正在审核中");
            if (l(st, "time") > 0) throw new Fail(409, "提现冷却中，请稍后再试");
            if (i(tv, "withdrawNum") <= 0) throw new Fail(409, "这个档位的提现次数已用完");
            if (i(st, "inviteUserNum") < i(tier, "inviteUserNum")) throw new Fail(409, "有效邀请人数不足");
            if (i(st, "taskNum") < i(tier, "taskNum")) throw new Fail(409, "今日任务未完成");
            double amount = d(tier, "amount");
            if (d(u, "amountNum") < amount) throw new Fail(409, "余额不足");
            cash(u, -amount, "提现");
            JsonObject w = o("id", nextId(), "userId", id(u), "tierId", s(tier, "id"), "amount", amount, "accountType", type, "account", account,
                    "realName", r.opt("realName"), "picUrl", r.opt("picUrl"), "state", 0, "balance", d(u, "amountNum"), "remark", "", "t", now());
            t("withdrawals").add(w);
            event(u, "withdraw");
            return o("id", s(w, "id"), "availAmount", d(u, "amountNum"));
        });
        // no caller in the first commit names a path for the withdrawal records page (RedPacketRecordActivity)
        on("/userWithDrawLog/myList", r -> {
            String me = id(r.me());
            return list(r, sorted(where("withdrawals", w -> me.equals(s(w, "userId"))), "t"), w -> o("id", s(w, "id"),
                    "createTime", fmt(l(w, "t"), "yyyy-MM-dd HH:mm"), "tamount", r2(d(w, "amount")) + "元",
                    "state", new String[]{"审核中", "已通过", "未通过"}[Math.min(2, Math.max(0, i(w, "state")))],
                    "surplusAmount", "余额" + r2(d(w, "balance")) + "元", "remark", s(w, "remark")));
        });
        on("/userWithDrawLog/api/logsTip", r -> map(latest(where("withdrawals", w -> i(w, "state") != 2), 20), w -> {
            JsonObject u = userOf(s(w, "userId"));
            return o("userId", id(u), "nikeName", s(u, "nikeName"), "headPhoto", s(u, "headPhoto"), "amount", String.valueOf(r2(d(w, "amount"))));
        }));

        // start-up data
        on("/systemDict/api/dict", r -> obj(db, "dict"));
        on("/systemDict/api/deviceResult", r -> {
            JsonObject v = obj(db, "deviceResult").deepCopy();
            v.addProperty("rewardDrawNum", s(set(), "inviteDrawNum"));
            v.addProperty("rewardAmount", s(set(), "invitePotAmount"));
            return v;
        });

        // pictures and activities
        on("/systemRotatePic/api/pic", r -> {
            String key = r.has("position") ? "position" + r.opt("position") : "type" + r.s("type");
            JsonElement a = obj(db, "rotatePics").get(key);
            if (a == null) throw new Fail(404, "没有这个位置的图片");
            return list(r, rows(a.getAsJsonArray()), x -> x);
        });
        on("/advert/linkOpenScreenAdvert", r -> String.valueOf(inc(obj(db, "advertClicks"), r.s("advertId"), 1)));

        // games and matches
        on("/gameList/recommendList", r -> {
            String type = r.opt("gameType");
            return paged(r, where("games", g -> type.isEmpty() ? b(g, "recommend") : type.equals(s(g, "gameType"))), g -> gameView(g, null));
        });
        on("/gameList/planList", r -> {
            List<JsonObject> ps = rows("plans");
            ps.sort((a, c) -> Long.compare(l(a, "start"), l(c, "start")));
            return map(ps, BackendServer::planView);
        });
        on("/gameList/planGameList", r -> {
            JsonObject p = need("plans", "id", r.s("planId"), "比赛");
            return paged(r, where("games", g -> contains(arr(p, "gameIds"), s(g, "id"))), g -> gameView(g, p));
        });
        on("/gameList/getPlayRemark", r -> s(need("games", "id", r.s("gameId"), "游戏"), "gameRemark"));
        on("/gameRankPlan/signSportsGame", r -> {
            JsonObject u = r.me(), p = need("plans", "id", r.s("planId"), "比赛"), g = need("games", "id", r.s("gameId"), "游戏");
            if (!contains(arr(p, "gameIds"), s(g, "id"))) throw new Fail(400, "这个游戏不在这场比赛里");
            if (planState(p) == 0) throw new Fail(409, "比赛还没有开始，请稍后");
            if (planState(p) == 2) throw new Fail(409, "比赛已结束");
            if (i(u, "goldNum") < i(g, "sportsGold")) throw new Fail(410, "金币不足");
            gold(u, -i(g, "sportsGold"), "报名" + s(g, "gameName"));
            t("signups").add(o("userId", id(u), "planId", s(p, "id"), "gameId", s(g, "id"), "t", now()));
            return o("goldNum", i(u, "goldNum"));
        });
        Function<Req, Object> top = r -> {
            JsonObject u = r.me();
            String gid = s(need("games", "id", r.s("gameId"), "游戏"), "id");
            return o("playNum", i(u, "playNum"), "gold", i(u, "goldNum"), "rank", o("userRank", myRank(rankRows(gid, r.opt("planId")), id(u))));
        };
        on("/gameHall/getUserInfo", top);
        on("/gameRankPlan/getUserInfo", top);
        Function<Req, Object> ranks = r -> {
            String gid = s(need("games", "id", r.s("gameId"), "游戏"), "id");
            List<JsonObject> rows = rankRows(gid, r.opt("planId"));
            return o("userRank", myRank(rows, r.has("userId") ? r.opt("userId") : r.viewer()), "pageBean", paged(r, rows, x -> x));
        };
        on("/gameHall/api/scoreList", ranks);
        on("/gameList/selectRankList", ranks);
        on("/gameHall/api/awardList", r -> list(r, rows(arr(need("games", "id", r.s("gameId"), "游戏"), "prizes")), x -> x));
        on("/gameList/selectRankPrizeList", r -> list(r, rows(arr(need("plans", "id", r.s("planId"), "比赛"), "prizes")), x -> x));
        on("/gameThird/saveScore", r -> {
            JsonObject u = r.me(), g = need("games", "id", r.s("gameId"), "游戏");
            int score = r.i("score");
            if (score < 0) throw new Fail(400, "分数不能为负");
            String planId = "";
            for (JsonObject x : sorted(where("signups", x -> id(u).equals(s(x, "userId")) && s(g, "id").equals(s(x, "gameId"))), "t")) {
                JsonObject p = one("plans", "id", s(x, "planId"));
                if (p != null && planState(p) == 1) {
                    planId = s(p, "id");
                    break;
                }
            }
            t("scores").add(o("userId", id(u), "gameId", s(g, "id"), "planId", planId, "score", score, "time", r.opt("time"),
                    "gameWinLose", r.opt("gameWinLose"), "t", now()));
            int gold = (int) (score * d(set(), "goldPerScore"));
            if (gold > 0) gold(u, gold, s(g, "gameName") + "得分");
            return o("gold", gold, "addNum", gold, "playNum", i(u, "playNum"));
        });
        on("/gameToken/updateFreePlayGameNum", r -> {
            JsonObject u = r.me();
            if (i(u, "playNum") <= 0) throw new Fail(409, "游戏次数已用尽");
            return o("playNum", inc(u, "playNum", -1), "gold", i(u, "goldNum"), "addNum", 0);
        });
        on("/gameToken/updateAddFreePlayGameNum", r -> {
            JsonObject u = r.me();
            String type = r.s("type");
            if (!"0".equals(type) && !"1".equals(type)) throw new Fail(400, "type 只能是 0 或 1");
            if ("1".equals(type) && cnt(daily(u), "playShare") >= i(set(), "sharePerDay")) throw new Fail(409, "今天的分享次数用完了");
            event(u, "1".equals(type) ? "playShare" : "playVideo");
            int add = i(set(), "1".equals(type) ? "shareAddPlay" : "videoAddPlay");
            return o("playNum", inc(u, "playNum", add), "addNum", add, "gold", i(u, "goldNum"));
        });
        on("/gameToken/getShareNum", r -> {
            JsonObject u = r.me();
            return o("playNum", i(u, "playNum"), "rewardNum", String.valueOf(i(set(), "shareAddPlay")),
                    "alreadyShareNum", cnt(daily(u), "playShare"), "shareNum", i(set(), "sharePerDay"));
        });
        on("/gameRoom/gameOver1v1", r -> o("gamesOver", inc(r.me(), "gamesOver", 1)));
        on("/userGameCollect/collect", r -> {
            String me = id(r.me()), gid = s(need("games", "id", r.s("gameId"), "游戏"), "id");
            Predicate<JsonObject> mine = x -> me.equals(s(x, "userId")) && gid.equals(s(x, "gameId"));
            boolean was = count("collects", mine) > 0;
            if (was) drop("collects", mine);
            else t("collects").add(o("userId", me, "gameId", gid, "t", now()));
            return o("isCollect", was ? 0 : 1);
        });
        on("/gameSportIndexPic/list", r -> map(rows("sportIndexPics"), x -> {
            JsonObject v = x.deepCopy();
            if (i(x, "type") != 0) return v;
            // the match entry counts the sign-ups of the running matches
            List<JsonObject> su = sorted(where("signups", y -> planState(planOf(s(y, "planId"))) == 1), "t");
            JsonArray heads = new JsonArray();
            for (JsonObject y : su) {
                JsonPrimitive h = new JsonPrimitive(s(userOf(s(y, "userId")), "headPhoto"));
                if (heads.size() < 3 && !heads.contains(h)) heads.add(h);
            }
            v.addProperty("player", i(x, "player") + su.size());
            v.add("headPhoto", heads);
            return v;
        }));
        on("/gameList/sportLog", r -> map(latest(rows("scores"), 20), x -> {
            JsonObject w = userOf(s(x, "userId")), g = one("games", "id", s(x, "gameId"));
            return o("userId", id(w), "nikeName", s(w, "nikeName"), "headPhoto", s(w, "headPhoto"),
                    "remark", s(w, "nikeName") + "在" + s(g, "gameName") + "中得到" + i(x, "score") + "分",
                    "prizeRemark", s(x, "planId").isEmpty() ? "游戏大厅" : "红包赛", "time", l(x, "t"));
        }));
    }

    static JsonObject planOf(String planId) {
        JsonObject p = one("plans", "id", planId);
        return p != null ? p : o("start", Long.MAX_VALUE);
    }
}
