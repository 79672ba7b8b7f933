/*
 * Stand-in for the platform API server (router/rest) that the app calls through model.SellHttp.
 * Runs on this machine only (loopback). Requests are form posts or GETs on /router/rest carrying
 * method, app_key, session, timestamp, format, v, sign and the method's own parameters; the
 * server checks the app key, the sign and (for methods that need one) the session, then answers
 * from its in-memory store in the envelope the app's bean for that call reads.
 *
 *   java -cp <classes>:<gson.jar> backend.BackendServer [port]     (default port 8700)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    public static final int DEFAULT_PORT = 8700;

    private final Store store = new Store();
    private final PlatformData data;
    private final Methods methods = new Methods();
    private final Map<String, String> apps;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private HttpServer http;
    private ExecutorService executor;

    public BackendServer(PlatformData data) {
        this.data = data;
        this.apps = AppKeys.registered(data);
        // Each area registers its methods here, one file per area.
        UserMethods.register(methods);
        PlatformMethods.register(methods);
        ShopMethods.register(methods);
        SubAccountMethods.register(methods);
        HomeMethods.register(methods);
        MessageMethods.register(methods);
        SettingMethods.register(methods);
        CustomerServiceMethods.register(methods);
        GoodsMethods.register(methods);
        GoodsManageMethods.register(methods);
        OrderMethods.register(methods);
        RefundMethods.register(methods);
        MarketingMethods.register(methods);
        PurchaseMethods.register(methods);
        MoneyMethods.register(methods);
        NetShopMethods.register(methods);
        ErpMethods.register(methods);
        ArticleMethods.register(methods);
        ImMethods.register(methods);
        StandInMethods.register(methods);
    }

    /** Starts a server on the loopback address; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(PlatformData.fromSystemProperty());
        s.listen(port);
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer s = start(port);
        System.out.println("[backend] platform API stand-in on http://127.0.0.1:" + s.port()
                + "/router/rest/ (data: " + s.data.dir().toAbsolutePath() + ", "
                + s.methods.names().size() + " methods)");
    }

    void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/router/rest", this::serve);
        http.createContext("/files/", this::serveFile);
        // Calls of the h5 API that name their operation by the path alone.
        http.createContext("/apptoh5/", this::serve);
        http.createContext("/merchant/", this::serve);
        http.createContext("/pages/", this::servePage);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public Store store() {
        return store;
    }

    public PlatformData data() {
        return data;
    }

    public Methods methods() {
        return methods;
    }

    /** Stand-in only: the last SMS code sent to phone (null when none is pending). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Sms s = store.sms.get(phone);
            return s == null ? null : s.code;
        }
    }

    /** Files the answers link to (banner images), from the data directory's files/ folder. */
    private void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        java.nio.file.Path f = data.dir().resolve("files").resolve(name).normalize();
        byte[] bytes = null;
        if (name.startsWith("upload/")) {
            bytes = GoodsMethods.uploaded(store, name.substring("upload/".length()));
        } else if (!name.contains("..") && f.startsWith(data.dir().resolve("files").normalize()) && java.nio.file.Files.isRegularFile(f)) {
            bytes = java.nio.file.Files.readAllBytes(f);
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A link of the platform data: one relative to this server (/pages/...) made whole with the caller's origin. */
    static String link(Call c, String link) {
        return link.startsWith("/") ? c.origin + link : link;
    }

    /**
     * The platform's own pages that the data links to (a menu entry's url, a banner's hyper_link, a
     * platform's web_url): a plain page naming the entry.
     */
    private void servePage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = null;
        String[][] links = {{"menus.json", "url", "name"}, {"banners.json", "hyper_link", "title"},
                {"platforms.json", "web_url", "app_name"}};
        for (String[] l : links) {
            for (JsonObject o : data.list(l[0])) {
                if (path.equals(J.str(o, l[1]))) {
                    name = J.str(o, l[2]);
                }
            }
        }
        if (name == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static ApiError invalidSession() {
        return new ApiError("27", "Invalid session", "isv.invalid-session", "登录已失效，请重新登录");
    }

    // ---------------------------------------------------------------- request handling

    private void serve(HttpExchange ex) throws IOException {
        JsonObject answer;
        String method = "";
        try {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, String> raw = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params, raw);
            Map<String, Multipart.Part> files = new LinkedHashMap<>();
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                String boundary = Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type"));
                if (boundary != null) {
                    Multipart.parse(readBytes(ex.getRequestBody()), boundary, params, raw, files);
                } else {
                    parseForm(readBody(ex.getRequestBody()), params, raw);
                }
            }
            method = params.containsKey("method") ? params.get("method") : "";
            String path = ex.getRequestURI().getPath();
            if (method.isEmpty() && !path.startsWith("/router/rest")) {
                // e.g. /apptoh5/getuploadshopurl/ is the method apptoh5.getuploadshopurl
                method = path.replaceAll("^/+|/+$", "").replace('/', '.');
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            answer = dispatch(method, params, raw, origin, files);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = new ApiError("15", "Remote service error", "isp.internal-error", "服务器内部错误").toJson(J.requestId());
        }
        String text = gson.toJson(answer);
        System.out.println("[backend] " + method + " -> " + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    JsonObject dispatch(String method, Map<String, String> params, Map<String, String> raw, String origin) {
        return dispatch(method, params, raw, origin, new LinkedHashMap<String, Multipart.Part>());
    }

    JsonObject dispatch(String method, Map<String, String> params, Map<String, String> raw, String origin,
                        Map<String, Multipart.Part> files) {
        String requestId = J.requestId();
        try {
            if (method.isEmpty()) {
                throw new ApiError("21", "Missing method", "isv.missing-method", "缺少方法名参数");
            }
            String appKey = params.get("app_key");
            if (appKey == null || appKey.isEmpty()) {
                throw new ApiError("29", "Missing app key", "isv.missing-app-key", "缺少应用标识");
            }
            String secret = apps.get(appKey);
            if (secret == null) {
                throw new ApiError("29", "Invalid app Key", "isv.appkey-not-exists", "应用不存在或未授权");
            }
            String sign = params.get("sign");
            if (sign == null || sign.isEmpty()) {
                throw new ApiError("28", "Missing signature", "isv.missing-signature", "缺少签名参数");
            }
            // The app signs the values as its interceptor reads them back from the form body,
            // which may be the decoded or the still-encoded text; either one is accepted.
            if (!sign.equalsIgnoreCase(Sign.sign(params, secret)) && !sign.equalsIgnoreCase(Sign.sign(raw, secret))) {
                throw new ApiError("25", "Invalid signature", "isv.invalid-signature", "签名错误");
            }
            Methods.Entry entry = methods.get(method);
            if (entry == null) {
                throw new ApiError("22", "Invalid method", "isv.invalid-method", "不存在的方法名 " + method);
            }
            synchronized (store) {
                String token = params.get("session");
                if (token != null && token.isEmpty()) {
                    token = null;
                }
                Store.User user = store.userOfSession(token);
                if (entry.access == Methods.Access.SESSION) {
                    if (token == null) {
                        throw new ApiError("26", "Missing session", "isv.missing-session", "请先登录");
                    }
                    if (user == null) {
                        throw invalidSession();
                    }
                }
                Call call = new Call(this, method, params, origin, token, user);
                call.files.putAll(files);
                return entry.handler.handle(call);
            }
        } catch (ApiError e) {
            return e.toJson(requestId);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Reads a=1&b=2 into params (decoded) and raw (as sent); a later key replaces an earlier one. */
    static void parseForm(String text, Map<String, String> params, Map<String, String> raw) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
            raw.put(decode(k), v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }
}
