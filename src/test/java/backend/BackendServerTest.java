package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The platform API stand-in as a client sees it over HTTP: the sign, the session and the token
 * that a login hands out. Requests are built and signed here, the way the app's interceptor does.
 */
public class BackendServerTest {
    private static final String PHONE = "13800000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusesAWrongSignAndAnUnknownAppKey() throws Exception {
        TreeMap<String, String> p = publicParams("chenggou.user.exist", null);
        p.put("content", PHONE);
        p.put("sign", sign(p, AppKeys.APP_SECRET + "x"));
        JsonObject error = post(p).getAsJsonObject("error_response");
        assertEquals("25", error.get("code").getAsString());
        assertEquals("isv.invalid-signature", error.get("sub_code").getAsString());

        TreeMap<String, String> q = publicParams("chenggou.user.exist", null);
        q.put("content", PHONE);
        q.put("app_key", "no-such-app");
        q.put("sign", sign(q, AppKeys.APP_SECRET));
        assertEquals("29", post(q).getAsJsonObject("error_response").get("code").getAsString());

        // The same call signed right is answered.
        TreeMap<String, String> ok = publicParams("chenggou.user.exist", null);
        ok.put("content", PHONE);
        assertEquals("false", call(ok).getAsJsonObject("bool_result_response").get("bool_result").getAsString());
    }

    @Test
    public void refusesAMethodThatNeedsASessionWithoutOne() throws Exception {
        TreeMap<String, String> p = publicParams("chenggou.shops.search", null);
        p.put("pagenum", "1");
        p.put("pagesize", "10");
        JsonObject error = call(p).getAsJsonObject("error_response");
        assertEquals("26", error.get("code").getAsString());
        assertEquals("isv.missing-session", error.get("sub_code").getAsString());

        TreeMap<String, String> q = publicParams("chenggou.shops.search", "not-a-token");
        q.put("pagenum", "1");
        JsonObject invalid = call(q).getAsJsonObject("error_response");
        assertEquals("27", invalid.get("code").getAsString());
        assertEquals("isv.invalid-session", invalid.get("sub_code").getAsString());
    }

    @Test
    public void loginReturnsTheTokenThatLaterCallsCarry() throws Exception {
        // register with the SMS code the server sent
        TreeMap<String, String> send = publicParams("chenggou.user.phone.sendlogincode", null);
        send.put("mobilephone", PHONE);
        send.put("companyid", "用户注册");
        String sent = call(send).getAsJsonObject("string_result_response").get("string_result").getAsString();
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);
        assertEquals(code, sent);

        TreeMap<String, String> reg = publicParams("chenggou.user.mobilephone.register", null);
        reg.put("phone", PHONE);
        reg.put("code", code);
        reg.put("password", wirePassword("abc12345"));
        reg.put("realname", "用户0001");
        reg.put("ip", "127.0.0.1");
        String userId = call(reg).getAsJsonObject("login_response").get("user_id").getAsString();
        assertTrue(Integer.parseInt(userId) > 0);

        // a wrong password is refused
        TreeMap<String, String> bad = loginParams("abc99999");
        JsonObject refused = call(bad).getAsJsonObject("error_response");
        assertEquals("isv.password-error", refused.get("sub_code").getAsString());

        TreeMap<String, String> login = loginParams("abc12345");
        JsonObject ok = call(login).getAsJsonObject("login_response");
        assertEquals(userId, ok.get("user_id").getAsString());
        String token = ok.get("token").getAsString();
        assertFalse(token.isEmpty());

        // the token is the session of later calls: add a shop, then find it in the account's list
        TreeMap<String, String> add = publicParams("yun.shop.unclaimed.add", token);
        add.put("name", "城南水果店");
        add.put("phone", "02088886666");
        add.put("address", "天河路1号");
        add.put("province", "440000");
        add.put("city", "440100");
        add.put("area", "440106");
        String shopId = call(add).getAsJsonObject("number_result_response").get("number_result").getAsString();

        TreeMap<String, String> list = publicParams("chenggou.shops.search", token);
        list.put("pagenum", "1");
        list.put("pagesize", "10");
        list.put("createrid", userId);
        list.put("bounduserid", "0");
        list.put("shoptype", "2");
        JsonObject found = call(list).getAsJsonObject("search_shop_response");
        assertEquals("1", found.get("total_item").getAsString());
        JsonObject shop = found.getAsJsonObject("shops").getAsJsonArray("shop").get(0).getAsJsonObject();
        assertEquals(shopId, shop.get("id").getAsString());
        assertEquals("城南水果店", shop.get("title").getAsString());
        assertEquals("天河区", shop.get("area").getAsString());

        TreeMap<String, String> me = publicParams("chenggou.user.get", token);
        me.put("userid", userId);
        JsonObject user = call(me).getAsJsonObject("get_user_response").getAsJsonObject("user");
        assertEquals(PHONE, user.get("mobile").getAsString());
        assertEquals("true", user.get("is_set_password").getAsString());
    }

    // ------------------------------------------------------------------ a small client

    private TreeMap<String, String> loginParams(String password) throws Exception {
        TreeMap<String, String> p = publicParams("chenggou.user.login", null);
        p.put("username", PHONE);
        p.put("password", wirePassword(password));
        p.put("logintype", "1");
        p.put("deviceid", "test-device");
        return p;
    }

    private static TreeMap<String, String> publicParams(String method, String session) {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("method", method);
        p.put("app_key", AppKeys.APP_KEY);
        p.put("format", "json");
        p.put("v", "1.0");
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        if (session != null) {
            p.put("session", session);
        }
        return p;
    }

    /** Signs with the registered secret and posts. */
    private JsonObject call(TreeMap<String, String> params) throws Exception {
        params.put("sign", sign(params, AppKeys.APP_SECRET));
        return post(params);
    }

    private JsonObject post(Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/router/rest/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** secret + sorted non-empty k v pairs + secret, upper-case hex MD5. */
    private static String sign(Map<String, String> params, String secret) throws Exception {
        StringBuilder sb = new StringBuilder(secret);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        sb.append(secret);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    /** AES/CBC/PKCS5 + Base64, then + / = swapped to * - . as the app sends passwords. */
    private static String wirePassword(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Crypto.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Crypto.IV.getBytes(StandardCharsets.UTF_8)));
        String b64 = Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        return b64.replace('+', '*').replace('/', '-').replace('=', '.');
    }
}
