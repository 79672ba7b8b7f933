/*
 * Checks the request bodies that the app's HTTP stack sends, using a JDK HttpServer on a free
 * local port that stores each body and answers with a settable JSON reply. startServer saves the
 * static app key and secret, which the tests overwrite, and stopServer restores them and clears
 * the session token, so one test's settings do not reach the next. Each test makes one request,
 * parses the received form body into a sorted map, and recomputes what the client had to send: the
 * MD5 sign over the parameters, or the AES-encrypted password.
 */
package com.renrolix.sell.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.MouseInterceptor;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.functions.Action1;

/**
 * What the app puts on the wire, as a small local server receives it: the public parameters,
 * session and sign that MouseInterceptor adds, and the login password that StringHttp encrypts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SellApplication.class)
public class RequestWireTest {
    private HttpServer server;
    private String baseUrl;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile; the
     * reply defaults to an empty JSON object.
     */
    private volatile String receivedBody;
    private volatile String reply = "{}";
    private String savedKey;
    private String savedSecret;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the actual port is read back for baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Keeps only the latest body; each test checks the one request it makes.
            receivedBody = read(exchange.getRequestBody());
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/router/rest/";
        // APP_KEY and APP_SERCET are static and writable, so they are saved here for stopServer to
        // restore.
        savedKey = HttpConstans.APP_KEY;
        savedSecret = HttpConstans.APP_SERCET;
    }

    @After
    public void stopServer() {
        server.stop(0);
        HttpConstans.APP_KEY = savedKey;
        HttpConstans.APP_SERCET = savedSecret;
        // Clears the token a test may have set, so later tests start without a session.
        SellApplication.getInstance().setToken(null);
    }

    @Test
    public void mouseInterceptorAddsPublicParametersSessionAndSign() throws Exception {
        HttpConstans.APP_KEY = "app-key-1";
        HttpConstans.APP_SERCET = "app-secret-1";
        SellApplication.getInstance().setToken("session-42");
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new MouseInterceptor()).build();
        // nick holds a space, & and =, which must survive form encoding; empty checks that blank
        // values stay out of the sign.
        FormBody form = new FormBody.Builder()
                .add("method", "chenggou.user.get").add("nick", "用户 5678&x=1").add("empty", "").build();
        client.newCall(new Request.Builder().url(baseUrl).post(form).build()).execute().close();

        Map<String, String> p = parseForm(receivedBody);
        assertEquals("json", p.get("format"));
        assertEquals("1.0", p.get("v"));
        assertEquals("app-key-1", p.get("app_key"));
        assertEquals("session-42", p.get("session"));
        assertEquals("chenggou.user.get", p.get("method"));
        assertEquals("用户 5678&x=1", p.get("nick"));
        // The timestamp is in seconds and must be within 60 of now.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs(now - Long.parseLong(p.get("timestamp"))) < 60);
        // secret + k1 + v1 + ... + secret over the sorted parameters, sign and empty values left out
        StringBuilder plain = new StringBuilder("app-secret-1");
        // TreeMap walks the keys in sorted order, the order the sign is built in.
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) {
                plain.append(e.getKey()).append(e.getValue());
            }
        }
        plain.append("app-secret-1");
        // The sign is the upper-case hex MD5 of that string.
        assertEquals(md5Upper(plain.toString()), p.get("sign"));
    }

    @Test
    public void loginPasswordOnTheWireDecryptsBackAndTheReplyFillsUserResponse() throws Exception {
        HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
        HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        reply = "{\"login_response\":{\"token\":\"tok-9\",\"user_id\":\"7\"}}";
        StringHttp http = StringHttp.getInstance();
        // The singleton's API is pointed at the local server and restored in finally, even if the
        // wait fails.
        SellApi saved = http.mSellApi;
        // The same API and interceptor as SellHttp builds, on this test's server.
        http.mSellApi = new Retrofit.Builder().baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().addInterceptor(new MouseInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(SellApi.class);
        final UserResponse[] got = new UserResponse[1];
        try {
            http.userLogin("13800000001", "secret1").subscribe(new Action1<UserResponse>() {
                @Override
                public void call(UserResponse userResponse) {
                    got[0] = userResponse;
                }
            });
            TestBackend.waitUntil(() -> got[0] != null);
        } finally {
            http.mSellApi = saved;
        }

        Map<String, String> p = parseForm(receivedBody);
        assertEquals("chenggou.user.login", p.get("method"));
        assertEquals("13800000001", p.get("username"));
        String wire = p.get("password");
        // The password travels as Base64 with +, / and = swapped for *, - and ., so it needs no
        // URL escaping; the test maps them back.
        assertFalse(wire.contains("+") || wire.contains("/") || wire.contains("="));
        String base64 = wire.replace('*', '+').replace('-', '/').replace('.', '=');
        // Decrypts with AES/CBC/PKCS5Padding under the key and IV given here; getting back secret1
        // shows the app encrypted it the same way.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec("k3Rg5Nn4Nw6Ur6Tl".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("a8Jd2Nf5Hs1Gq6Ue".getBytes(StandardCharsets.UTF_8)));
        assertEquals("secret1", new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8));
        // The reply JSON must fill login_response in UserResponse.
        assertNotNull(got[0].login_response);
        assertEquals("tok-9", got[0].login_response.token);
        assertEquals("7", got[0].login_response.user_id);
    }

    /**
     * Splits on & and then on the first =, URL-decoding both sides. Every pair needs an =, and a
     * repeated key keeps its last value.
     */
    private static Map<String, String> parseForm(String body) throws Exception {
        Map<String, String> map = new TreeMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String md5Upper(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // b & 0xff turns the byte unsigned so %02X prints two digits; for example, -1 prints
            // FF.
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies 4 KB chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
