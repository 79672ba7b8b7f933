/*
 * Shows a marketing web page in a WebView. initData first sets up the WebView and its client. It
 * then asks the server for a list of links and loads the one whose title matches a fixed label,
 * after filling in the shop id and session token. The client sets the shared pageFailed flag on
 * any error, so the action bar stays visible after a failed load and is hidden after a clean one.
 * Script in the page can call back through the JavaScript bridge to close the screen or to open
 * the goods add screen with a cached item.
 */
package com.renrolix.sell.ui.market;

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

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.H5URLBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.goods.GoodsAddActivity;
import com.renrolix.sell.ui.webview.BaseWebviewActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class MarketingActivity extends SellBaseActivity {
    private LoadingFrameView fv;
    private ActionBar actionBar;
    private WebView webView;
    /**
     * Request code used when the bridge opens GoodsAddActivity for a result.
     */
    private int REQUESTCODE_ADD = 100;
    /**
     * Set by the error callbacks and cleared at each page start; onPageFinished reads it to decide
     * whether the action bar stays visible.
     */
    private boolean pageFailed;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_marketing);
        webView = (WebView) findViewById(R.id.webview);
        fv = (LoadingFrameView) findViewById(R.id.ht_manage_fv);
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitleText(R.string.marketing);

        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The client and bridge must be in place before getH5Url can lead to webView.loadUrl, or
        // the first page would load without them.
        initWebview();
        getH5Url();
    }

    private void initWebview() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                pageFailed = true;
                actionBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load starts clean, so an error on an earlier page does not keep the
                // action bar shown.
                pageFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only a load with no error hides the action bar; after an error it stays visible,
                // so the back button can still close the screen.
                if (!pageFailed) {
                    actionBar.setVisibility(View.GONE);
                }
                // The content is revealed whether or not the load failed.
                fv.setContainerShown(true, 0);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Links that the shared helper opens in a browser are consumed here and go no
                // further.
                if (BaseWebviewActivity.openedInBrowser(MarketingActivity.this, s, view.getUrl())) {
                    return true;
                }
                // Only http and https links are loaded in this view; any other scheme, for example
                // a tel: link, returns true so the WebView does not try to load it.
                boolean localFlag = true;
                if (s.startsWith("http:") || s.startsWith("https:")) {
                    localFlag = false;
                    view.loadUrl(s);
                }
                return localFlag;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                pageFailed = true;
                actionBar.setVisibility(View.VISIBLE);
                // Cancelling stops the page that has the certificate error from loading.
                handler.cancel();
            }
        });
        /* 与js交互 */
        webView.addJavascriptInterface(this, "JavaScriptInterface");

    }

    private void getH5Url() {
        // Fixed request arguments select the set of links to fetch.
        subscribe(StringHttp.getInstance().getUrl("10", "c7d190d0-3d47-4624-b148-ff9549b7a1ef"), new HttpSubscriber<H5URLBean>() {
            @Override
            public void onNext(H5URLBean h5UrlBean) {
                // If any level of the response is null, nothing is loaded and the loading frame
                // stays as it was.
                if (h5UrlBean == null || h5UrlBean.getGet_mutiple_infoes_response() == null || h5UrlBean.getGet_mutiple_infoes_response().getMultiple_infoes() == null ||
                        h5UrlBean.getGet_mutiple_infoes_response().getMultiple_infoes().getMultiple_info() == null)
                    return;
                String url = "";
                for (H5URLBean.GetMutipleInfoesResponseBean.MultipleInfoesBean.MultipleInfoBean multipleInfoBean : h5UrlBean.getGet_mutiple_infoes_response().getMultiple_infoes().getMultiple_info()) {
                    // The first entry whose title equals the fixed label is used and the loop
                    // stops; later entries are ignored.
                    if (multipleInfoBean.getTitle().equals("精选专题")) {
                        // Both placeholders are replaced with the shop id cached under
                        // "net_shop_id" and with the current session token.
                        url = multipleInfoBean.getHyper_link().replace("${shopid}", SellApplication.getACache().getAsString("net_shop_id")).replace("${session}", SellApplication.getInstance().getToken());

                        break;
                    }
                }
                // If no title matched, url is still the empty string it started as.
                webView.loadUrl(url);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionBar.setVisibility(View.VISIBLE);
                // The error frame's click handler repeats the whole fetch.
                fv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getH5Url();
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through the WebView's history first and closes the screen only when there
            // is no earlier page.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class tears down the activity.
        webView.destroy();
        super.onDestroy();
    }

    @JavascriptInterface
    public void finishH5() {
        finish();
    }

    //商品详情去发布
    @JavascriptInterface
    public void appReleaseCommodityBtnAction() {
        Bundle bundle = new Bundle();
        // Reads the item that was stored in the app cache under the key "good" and passes it on
        // with flag "add".
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good=(GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean)SellApplication.getACache().getAsObject("good");
        bundle.putSerializable("good", good);
        bundle.putString("flag", "add");
        JumperUtils.JumpToForResult(this, GoodsAddActivity.class, REQUESTCODE_ADD, bundle);
    }

}
