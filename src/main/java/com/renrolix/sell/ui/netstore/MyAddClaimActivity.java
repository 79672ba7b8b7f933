/*
 * Shows a merchant claim page in a WebView and acts as that page's JavaScript bridge. initData
 * configures the WebView, then getH5 requests the page URL with the stored user id and token and
 * loads it, while the loading view shows progress or a retry button. The page calls the methods
 * exposed under the name "JavaScriptInterface" to close the screen or to open the category or
 * location picker. onActivityResult sends each picker's choice back to the page as JSON through a
 * javascript: URL. The action bar is shown while a load fails and hidden once a page finishes
 * cleanly, as tracked by the pageFailed flag.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AppToH5Bean;
import com.renrolix.sell.model.bean.LocationBean;
import com.renrolix.sell.model.bean.MainCatItemBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.goods.GoodsCategoryFirstActivity;
import com.renrolix.sell.ui.webview.BaseWebviewActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.ArrayList;
import java.util.List;

public class MyAddClaimActivity extends SellBaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_add_claim);
        actionBar.setTitleText("我添加的商户");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Rebuilt on each location result, so it only ever holds the latest pick; it is a list so that
     * Gson writes a one-element JSON array.
     */
    private List<LocationBean> locationBeen;
    private String location;
    private String categoryJson;
    /**
     * Set by the error callbacks, cleared when a page starts, and read in onPageFinished, which
     * keeps the action bar visible after a failed load.
     */
    private boolean pageFailed;

    @Override
    protected void initData() {
        initWeb();
        getH5();
    }

    public void initWeb() {
        //声明WebSettings子类
        WebSettings webSettings = webview.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);// 允许文件访问
        webSettings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // On an SSL error the load is marked failed, the action bar is shown so its back
                // button can still close the screen, and the load is cancelled.
                pageFailed = true;
                actionBar.setVisibility(View.VISIBLE);
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Marks the load failed, so a later onPageFinished for this load leaves the action
                // bar shown.
                pageFailed = true;
                actionBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared on every new page, so a failure on an earlier page does not keep the
                // action bar up.
                pageFailed = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to the app's own pages load inside this web view, links to other sites go
                // to the browser. Other schemes return true, so nothing opens them.
                if (BaseWebviewActivity.openedInBrowser(MyAddClaimActivity.this, url, view.getUrl())) {
                    return true;
                }
                boolean b = true;
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    b = false;
                    return b;
                }
                return b;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Example: a load that hit onReceivedError arrives here with pageFailed true, so
                // the action bar stays visible; a clean load hides it.
                if (!pageFailed) {
                    actionBar.setVisibility(View.GONE);
                }
            }

        });
        // Exposes this activity to page scripts as window.JavaScriptInterface. Only the public
        // methods marked @JavascriptInterface below can be called, and they run on a WebView
        // background thread, not the UI thread.
        webview.addJavascriptInterface(this, "JavaScriptInterface");
    }

    @JavascriptInterface
    public void increaseMerchantFinishBackH5BtnAction() {
        finish();
    }

    @JavascriptInterface
    public void isStoreCalimMainCategoryAction() {
        // Opens the category picker with cat_item "0" under request code 100; the choice comes
        // back through the case 100 branch of onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("cat_item", "0");
        JumperUtils.JumpToForResult(this, GoodsCategoryFirstActivity.class, 100,
                bundle);
    }

    @JavascriptInterface
    public void isStoreCalimLocationChoosesAction() {
        // Opens the location picker only when ToastUtils.isFastClick() returns false; its result
        // arrives under request code 2003.
        if (!ToastUtils.isFastClick())
            JumperUtils.JumpToForResult(this, ClaimSearchLocationActivity.class, 2003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The location branch does not check resultCode, so it runs for any result from the
            // picker.
            case 2003:
                locationBeen = new ArrayList<>();
                // With no result Intent, the page still gets a one-element array holding an empty
                // LocationBean with "0". With an Intent but no "bean" extra, nothing is sent.
                if (data != null) {
                    LocationBean bean = (LocationBean) data.getSerializableExtra("bean");
                    if (bean != null) {
                        locationBeen.add(bean);
                        location = new Gson().toJson(locationBeen);
                        webview.loadUrl("javascript:isStoreCalimLocationChoosesReturnMessageAction('" + location + "')");
                    }

                } else {
                    LocationBean bean = new LocationBean(new LocationBean.Addresses(), "0");
                    locationBeen.add(bean);
                    location = new Gson().toJson(locationBeen);
                    webview.loadUrl("javascript:isStoreCalimLocationChoosesReturnMessageAction('" + location + "')");
                }
                break;
            case 100:
                // Only resultCode 200 is handled; any other code sends nothing to the page.
                if (resultCode == 200) {
                    List<String> list = new ArrayList<>();
                    List<MainCatItemBean> objects;
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("result");
                        String first = bundle.getString("first");
                        bundle.getString("firstId");
                        String seconde = bundle.getString("seconde");
                        String secondeId = bundle.getString("secondeId");
                        // Example: first "A", seconde "B" and secondeId "12" give one
                        // MainCatItemBean with names [A, B] and id "12", sent as a one-element
                        // JSON array.
                        list.add(first);
                        list.add(seconde);
                        MainCatItemBean bean = new MainCatItemBean(list, secondeId);
                        objects = new ArrayList<>();
                        objects.add(bean);
                        categoryJson = new Gson().toJson(objects);
                        LogUtils.i("ddd", categoryJson);
                    } else {
                        // Without a result Intent, the page gets one bean with an empty name list
                        // and id "0".
                        MainCatItemBean bean = new MainCatItemBean(list, "0");
                        objects = new ArrayList<>();
                        objects.add(bean);
                        categoryJson = new Gson().toJson(objects);
                    }
                    // Both branches end here, so every 200 result reaches the page.
                    webview.loadUrl("javascript:isStoreCalimMainCategoryReturnMessageAction('" + categoryJson + "')");
                }
                break;
            default:
                break;
        }
    }


    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields through MyAddClaimActivity$$ViewBinder against this activity's window;
        // the fields stay null until this runs.
        ButterKnife.bind(this);
    }

    private void getH5() {
        // The progress view stays up until onNext gets a URL or onError swaps it for the retry
        // view.
        netLoadPic.setProgressShown(true);//加载进度动画
        String userid = SellApplication.getInstance().getUserid();
        String token = SellApplication.getInstance().getToken();
        subscribe(StringHttp.getInstance().getClaimUrl(userid, token, "0"), new HttpSubscriber<AppToH5Bean>() {

            @Override
            public void onNext(AppToH5Bean appToH5Bean) {
                // A null URL changes nothing, so the progress view keeps showing.
                if (appToH5Bean.getUrl() != null) {
                    // Hidden before loading; the WebViewClient shows it again if this load fails.
                    actionBar.setVisibility(View.GONE);
                    netLoadPic.delayShowContainer(true);
                    String url = appToH5Bean.getUrl();
                    webview.loadUrl(url);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionBar.setVisibility(View.VISIBLE);
                // The retry button calls getH5 again, which restarts the progress view and the
                // request.
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getH5();
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the web history first and only closes the screen on the first page; after
        // finish() the call still falls through to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            //如果不做任何处理，点击手机的返回键，退出程序
            //点击返回键后webView返回上一页面而不是退出浏览器
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy() unbinds the views and clears the field.
        webview.destroy();
        super.onDestroy();
        webview = null;

    }


}
