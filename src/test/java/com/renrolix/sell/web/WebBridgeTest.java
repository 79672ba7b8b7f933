package com.renrolix.sell.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.SellHttp;
import com.renrolix.sell.ui.bridge.BridgeWebView;
import com.renrolix.sell.ui.webview.NewFunctionActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Job 33, web pages and the bridge: the new-functions page (opened from About us) as a page of the
 * h5 host. Robolectric's WebView runs no script, so the test does the WebView's part: it loads the
 * local page (src/test/resources/web/bridge_page.html), reports the page loaded, and posts the
 * messages that page's script posts through the bridge; what the app sends back into the page is
 * read from the script the WebView was given.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private static final String PAGE = "/Areas/Admin/m/benbenjieshao/html/index.html";

    private NewFunctionActivity a;
    private BridgeWebView web;
    private ShadowWebView shadow;

    @Before
    public void openPage() throws Exception {
        SellApplication.getACache().put("user_token", "token-of-the-seller");
        SellApplication.getACache().put("net_shop_id", "20001");
        SellApplication app = SellApplication.getInstance();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.3.0";
        // as AboutUsActivity opens it
        a = Robolectric.buildActivity(NewFunctionActivity.class, new Intent(app, NewFunctionActivity.class)).setup().get();
        web = a.webView;
        shadow = shadowOf(web);
        assertEquals(SellHttp.BASE_H5_URL + PAGE, shadow.getLastLoadedUrl());
        // the h5 host's page, served here from the test resources
        String html;
        try (InputStream in = getClass().getResourceAsStream("/web/bridge_page.html")) {
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        web.loadDataWithBaseURL(SellHttp.BASE_H5_URL + PAGE, html, "text/html", "utf-8", null);
        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(web, SellHttp.BASE_H5_URL + PAGE, null);
        client.onPageFinished(web, SellHttp.BASE_H5_URL + PAGE);
    }

    /** The page's script posts this through the bridge's JavaScript interface. */
    private void pagePosts(String message) {
        ((BridgeWebView.JsInterface) shadow.getJavascriptInterface(BridgeWebView.JS_INTERFACE)).postMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message the app last handed to the page. */
    private JSONObject toPage() throws Exception {
        String js = shadow.getLastEvaluatedJavascript();
        String prefix = "window.WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(js, js.startsWith(prefix));
        return new JSONObject(js.substring(prefix.length(), js.length() - 2));
    }

    @Test
    public void pageGetsTheSellerAndTheAnswerOfARegisteredHandler() throws Exception {
        // once loaded, the page is handed the signed-in seller
        JSONObject seller = toPage();
        assertEquals("getUserToekn", seller.getString("handlerName"));
        JSONObject data = new JSONObject(seller.getString("data"));
        assertEquals("token-of-the-seller", data.getString("token"));
        assertEquals("20001", data.getString("shopid"));

        // the page asks the app's GetAppVersion handler and gets its answer
        pagePosts("{\"data\":null,\"handlerName\":\"GetAppVersion\",\"callbackId\":\"js_1_1\"}");
        JSONObject answer = toPage();
        assertEquals("js_1_1", answer.getString("responseId"));
        assertEquals("2.3.0", answer.getString("responseData"));

        // the page's back button leaves through backToNativeApp
        assertFalse(a.isFinishing());
        pagePosts("{\"data\":null,\"handlerName\":\"backToNativeApp\"}");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aNameNoScreenRegisteredIsAnsweredByTheDefaultHandler() throws Exception {
        pagePosts("{\"data\":\"x\",\"handlerName\":\"noSuchHandler\",\"callbackId\":\"js_2_1\"}");
        JSONObject answer = toPage();
        assertEquals("js_2_1", answer.getString("responseId"));
        assertEquals("", answer.getString("responseData"));
        assertFalse(a.isFinishing());
    }
}
