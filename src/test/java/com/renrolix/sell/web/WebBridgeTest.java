package com.renrolix.sell.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.home.HomeTest;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.setting.AboutUsActivity;
import com.renrolix.sell.ui.setting.SettingActivity;
import com.renrolix.sell.model.SellHttp;
import com.renrolix.sell.ui.bridge.BridgeWebView;
import com.renrolix.sell.ui.webview.NewFunctionActivity;

import backend.Store;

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
 * Web pages and the bridge: the new-functions page (opened from About us) as a page of the
 * h5 host. Robolectric's WebView runs no script, so the test does the WebView's part: it loads the
 * local page (src/test/resources/web/bridge_page.html), reports the page loaded, and posts the
 * messages that page's script posts through the bridge; what the app sends back into the page is
 * read from the script the WebView was given.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private static final String PAGE = "/Areas/Admin/m/benbenjieshao/html/index.html";

    private NewFunctionActivity a;
    private Store.Shop shop;
    private BridgeWebView web;
    private ShadowWebView shadow;

    @Before
    public void openPage() throws Exception {
        SellApplication app = SellApplication.getInstance();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.3.0";
        shop = new Store.Shop();
        shop.title = "网页测试店";
        MainActivity2 home = TestBackend.signIn(new Store.User(), shop);
        // as the mine tab's settings, About us and its 功能介绍 open it
        TestBackend.tap(home.findViewById(R.id.tab_mine));
        TestBackend.tap(home.findViewById(R.id.ll_setting));
        SettingActivity settings = HomeTest.started(home, SettingActivity.class);
        TestBackend.tap(settings.findViewById(R.id.ll_setting_about));
        AboutUsActivity about = HomeTest.started(settings, AboutUsActivity.class);
        TestBackend.waitUntil(() -> about.findViewById(R.id.rl_function).isShown());
        TestBackend.tap(about.findViewById(R.id.rl_function));
        a = HomeTest.started(about, NewFunctionActivity.class);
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
        assertEquals(SellApplication.getACache().getAsString("user_token"), data.getString("token"));
        assertEquals(String.valueOf(shop.id), data.getString("shopid"));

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
    public void aLinkToAnotherSiteOpensInTheBrowserAndNotInTheBridgedPage() throws Exception {
        // the user taps a link of the page: the WebView asks the client before it loads the link
        WebViewClient client = shadow.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, SellHttp.BASE_H5_URL + "/Areas/Admin/m/helpcenter/html/index.html"));
        String other = "https://other-site.example/offer.html";
        assertTrue(client.shouldOverrideUrlLoading(web, other));
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());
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
