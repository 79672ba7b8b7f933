/*
 * Shows one of three bundled HTML pages in a web view, chosen by an integer intent extra, with a
 * progress bar that hides once the page finishes loading.
 */
package com.renrolix.sell.ui.setting;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.view.ActionBar;

public class UserProtocolActivity extends SellBaseActivity {


    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected void initUI() {
        setContentView(R.layout.webview_layout);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setTitleText("用户协议");
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // The extra defaults to 0, so an intent without it shows the user agreement page. Any
            // value outside 0 to 2 loads nothing, and the progress bar stays visible.
            int from = getIntent().getIntExtra("about_comsumesell", 0);
            // The client is set before loadUrl so the finish callback is in place for the first
            // page. The progress bar is touched only while its field is still set.
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                }
            });

            switch (from) {
                case 0:
                    mWebview.loadUrl("file:///android_asset/xiaofeisou_sell_user_protocol.html");
                    break;

                case 1:
                    mWebview.loadUrl("file:///android_asset/xiaofeisou_sell_banSale-norm.html");
                    break;

                case 2:
                    mWebview.loadUrl("file:///android_asset/xiaofeisou_sell_manage-norm.html");
                    break;
            }

        }

    }
}
