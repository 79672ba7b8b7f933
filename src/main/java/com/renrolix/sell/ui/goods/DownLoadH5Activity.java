/*
 * Shows a web page whose address and title come from intent extras, inside a bridge web view with
 * a loading frame and an action bar with a back button. initUI reads the extras and sets up the
 * frame and bar; initData loads the URL and installs the chrome and view clients. When a page
 * finishes, the view client reveals the content and runs a script that reads text from the page
 * and passes it to window.myObj.getData. Back presses step through the web history but close the
 * screen once the current page is the starting URL.
 */
package com.renrolix.sell.ui.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.bridge.BridgeWebView;
import com.renrolix.sell.ui.bridge.DefaultHandler;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class DownLoadH5Activity extends SellBaseActivity {
    private final int REQUESTCODE_ADD_COUPON = 100;
    private final int REQUESTCODE_ADD_LOCATION = 200;
    private final int REQUESTCODE_TO_COUPON_DETAILS = 300;
    @BindView(R.id.webview)
    BridgeWebView webView;
    @BindView(R.id.goods_manage_fv)
    LoadingFrameView goodsManageFv;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.activity_marketing)
    LinearLayout activityMarketing;
    private String url,title="";
    private String couponId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_marketing2);
        // Both extras may be absent; a null title becomes an empty action bar title below.
        url=getIntent().getStringExtra("download_url");
        title=getIntent().getStringExtra("download_title");
        // The progress view stays up until onPageFinished switches the frame to its content.
        goodsManageFv.setProgressShown(true);

        webView.setDefaultHandler(new DefaultHandler());

        actionBar.setTitleText(TextUtils.isEmpty(title)?"":title);
        actionBar.setTitleViewVisibility(true);
        actionBar.setVisibility(View.VISIBLE);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownLoadH5Activity.this.finish();
            }
        });

    }

    @Override
    protected void initData() {
        webView.loadUrl(url);
        webView.setBridgeWebChromeClient(new MyWebChromeClient());
        webView.setBridgeWebViewClient(new MyWebViewClient());


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binder, after the base class's onCreate
        // has run.
        ButterKnife.bind(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the screen closes when there is no history or the current page is the starting
        // URL; otherwise the web view goes back one page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                if (webView.getUrl().equals(url)) {
                    this.finish();
                } else {
                    webView.goBack();
                }
            } else {
                this.finish();
            }
        }
        return false;
    }


    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Shows the content container in place of the progress view once any page load
            // finishes.
            goodsManageFv.setContainerShown(true, 0);
            // The script takes the first span inside the first element with that class and sends
            // its inner HTML to window.myObj.getData in the page.
            String js = "javascript:window.myObj.getData(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);";
            view.loadUrl(js);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only logs the URL; the default result lets the web view load it.
            LogUtils.e("shouldOverrideUrlLoading", url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
