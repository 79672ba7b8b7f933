/*
 * Hosts a bridge web page for placing location-based coupons and links its JavaScript calls to
 * native screens. initData loads the page with the shop id, session token and app version in the
 * query string. It then registers named handlers that open the add-coupon, map-point and
 * coupon-detail screens for a result. onActivityResult sends each result back to the page through
 * callHandler, chosen by request code, and the page-finished callback pushes a token payload into
 * the page. The back key moves back through web history until the entry URL kept in tempUrl is
 * showing, and then closes the activity.
 */
package com.renrolix.sell.ui.market;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.CouponH5Bean;
import com.renrolix.sell.model.bean.H5URLBean;
import com.renrolix.sell.model.bean.ToH5Params;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.bridge.BridgeHandler;
import com.renrolix.sell.ui.bridge.BridgeWebView;
import com.renrolix.sell.ui.bridge.CallBackFunction;
import com.renrolix.sell.ui.bridge.DefaultHandler;
import com.renrolix.sell.ui.map.BaiduMapPoiActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.List;

/**
 * 发放位置优惠券
 */

public class SendLocationCouponActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.webview)
    BridgeWebView webView;
    @BindView(R.id.goods_manage_fv)
    LoadingFrameView goodsManageFv;
    @BindView(R.id.activity_marketing)
    LinearLayout activityMarketing;
    /**
     * Written as a side effect of getVersion, and read back by it on every call.
     */
    private PackageInfo packageInfo;
    private String url;
    private String couponId;
    /**
     * The three request codes tell onActivityResult which screen is returning: 100 for adding a
     * coupon, 200 for choosing a location, 300 for coupon details.
     */
    private final int REQUESTCODE_ADD_COUPON = 100;
    private final int REQUESTCODE_ADD_LOCATION = 200;
    private final int REQUESTCODE_TO_COUPON_DETAILS = 300;
    /**
     * The exact entry URL built in initData, which onKeyDown compares against the web view's
     * current URL.
     */
    private String tempUrl;

    @Override
    protected void initUI() {
        this.setContentView(R.layout.activity_marketing2);
        url = getIntent().getStringExtra("url");
        // The progress indicator stays up until MyWebViewClient.onPageFinished shows the content
        // container.
        goodsManageFv.setProgressShown(true);
        // Bridge messages that arrive without a registered handler name go to this default
        // handler.
        webView.setDefaultHandler(new DefaultHandler());

        //设置标题
        actionBar.setTitleText(R.string.locationadd);
        actionBar.setTitleViewVisibility(true);
        actionBar.setVisibility(View.VISIBLE);

        //设置左边按钮
        actionBar.addLeftImageView(R.drawable.header_back);
        // The back arrow closes the activity directly and does not move back through web history,
        // unlike the hardware back key.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // The page's address is the setting sell.location.url. The shop id, session token and
        // installed versionName go into the query string. The same string is stored so the back
        // key can recognise the entry page.
        tempUrl = System.getProperty("sell.location.url", "https://app.vendor.example/location/getshopcouponcoordinate") + "?ShopId=" + SellApplication.getInstance().getShopId() + "&session=" + SellApplication.getInstance().getToken() + "&androidVersion=" + getVersion(this);
        webView.loadUrl(tempUrl);

        //不使用本地缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // These clients are set after loadUrl has been called, so the page-finished hook relies on
        // the load not completing before this line runs.
        webView.setBridgeWebChromeClient(new MyWebChromeClient());
        webView.setBridgeWebViewClient(new MyWebViewClient());

        // The page calls each native action by its handler name, so these names must match the
        // names used by the page's script exactly.
        webView.registerHandler("finishH5Action", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }

        });
        webView.registerHandler("JumpToAppAddCouponAction", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The type "newadd" is passed to AddCouponActivity. Its result returns under
                // request code 100.
                Bundle bundle = new Bundle();
                bundle.putString("type", "newadd");
                JumperUtils.JumpToForResult(SendLocationCouponActivity.this, AddCouponActivity.class, REQUESTCODE_ADD_COUPON, bundle);
            }

        });

        webView.registerHandler("JumpToAppChooseLocationAction", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Location permissions are requested first. The map screen opens only in
                // onGranted, and a refusal only shows a toast.
                Acp.getInstance(SendLocationCouponActivity.this).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                JumperUtils.JumpToForResult(SendLocationCouponActivity.this, BaiduMapPoiActivity.class, REQUESTCODE_ADD_LOCATION);

                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.showToast("拒绝权限无法开启GPS运动~");
                            }
                        });
            }

        });

        webView.registerHandler("JumpToAppCouponDetailsAction", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                // A detail screen opens only for a non-empty coupon id whose integer value is
                // above zero. For example, "12" opens details and "0" does nothing. Overuder is
                // passed on as its string form through concatenation.
                CouponH5Bean response = gson.fromJson(data, CouponH5Bean.class);
                if (!TextUtils.isEmpty(response.getCouponId()) && Integer.parseInt(response.getCouponId()) > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("coupon_id", response.getCouponId());
                    bundle.putString("coupon_num", "" + response.getOveruder());
                    JumperUtils.JumpToForResult(SendLocationCouponActivity.this, CouponDetailActivity.class, REQUESTCODE_TO_COUPON_DETAILS,bundle);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is reported to the page with an empty callback, so any reply from the page
        // is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_ADD_COUPON://添加优惠券返回
                webView.callHandler("onCouponAddFinished", null, new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {

                    }
                });

                break;

            case REQUESTCODE_ADD_LOCATION://返回位置
                // Only result code 2001 with an intent counts as a chosen point. The page gets
                // "longitude,latitude,name", for example "116.4,39.9,Shop".
                if (resultCode == 2001 && data != null) {
                    PoiInfo poiItem = data.getParcelableExtra("PoiItem");
                    webView.callHandler("onLocationChooseFinished", poiItem.location.longitude + "," + poiItem.location.latitude + "," + poiItem.name, new CallBackFunction() {

                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }

                break;

            case REQUESTCODE_TO_COUPON_DETAILS:
                // The page gets an empty name when no intent comes back. If the intent lacks the
                // extra, getStringExtra returns null and null is passed.
                String couponName = "";
                if (data != null)
                    couponName = data.getStringExtra("couponName");
                webView.callHandler("onCouponDetialsFinished", couponName, new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {

                    }
                });

                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from the activity's view tree, so the layout must
        // already be attached when this line runs.
        ButterKnife.bind(this);
    }


    // 点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        // Back on the entry page closes the activity, even when web history still exists. On any
        // other page back goes one step back, and with no history it finishes.
        if (webView.canGoBack()) {
            if (webView.getUrl().equals(tempUrl)) {
                finish();
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }
        // Back is handled here without calling super, and false is returned in every path.
        return false;
    }


    /**
     * Both overrides only call the default behaviour, so progress and page title have no effect on
     * the native UI.
     */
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
            // The null checks cover callbacks that may run after the unbinder has cleared these
            // fields.
            if (actionBar != null)
                actionBar.setVisibility(View.GONE);
            if (goodsManageFv != null)
                goodsManageFv.setContainerShown(true, 0);

            // The script runs in the loaded page. It passes the inner HTML of the first span
            // inside the first element of that class to window.myObj.getData.
            String js = "javascript:window.myObj.getData(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);";
            view.loadUrl(js);
            // The payload holds the session token, the shop id, the app version twice, and the
            // cached platform name. It is serialised to JSON and sent through the page's
            // getUserToekn handler.
            ToH5Params toH5Params = new ToH5Params
                    (SellApplication.getInstance().getToken(),
                            SellApplication.getInstance().getShopId(),
                            getVersion(SendLocationCouponActivity.this),
                            getVersion(SendLocationCouponActivity.this),
                            SellApplication.getACache().getAsString("platforme_name"));
            Gson gson = new Gson();

            String params = gson.toJson(toH5Params);

            if (webView != null)
                webView.callHandler("getUserToekn", params, new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {

                    }
                });

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is logged, and the default WebViewClient behaviour decides whether to
            // override the load.
            LogUtils.e("shouldOverrideUrlLoading", url);

            return super.shouldOverrideUrlLoading(view, url);
        }

    }


    private void getH5Url() {
        // Fetches the configured page links and loads the one whose title is the
        // location-placement entry. Each missing level of the nested response ends the callback
        // without loading anything.
        subscribe(StringHttp.getInstance().getUrl("10", "YOUR_APP_KEY"), new HttpSubscriber<H5URLBean>() {
            @Override
            public void onNext(H5URLBean h5UrlBean) {
                if (h5UrlBean == null) {
                    return;
                }
                if (h5UrlBean.getGet_mutiple_infoes_response() == null) {
                    return;
                }
                if (h5UrlBean.getGet_mutiple_infoes_response().getMultiple_infoes() == null) {
                    return;
                }
                if (h5UrlBean.getGet_mutiple_infoes_response().getMultiple_infoes().getMultiple_info() == null) {
                    return;
                }
                String url = "";
                for (H5URLBean.GetMutipleInfoesResponseBean.MultipleInfoesBean.MultipleInfoBean multipleInfoBean : h5UrlBean.getGet_mutiple_infoes_response().getMultiple_infoes().getMultiple_info()) {

                    if (multipleInfoBean.getTitle().equals("定位投放")) {
                        // The ${shopid} and ${session} placeholders in the link are replaced by
                        // the cached net_shop_id and the current token, and the app version is
                        // appended as a query parameter.
                        url = multipleInfoBean.getHyper_link()
                                .replace("${shopid}", SellApplication.getACache().getAsString("net_shop_id"))
                                .replace("${session}", SellApplication.getInstance().getToken());
                        url = url + "&androidVersion=" + getVersion(SendLocationCouponActivity.this);
                        break;
                    }
                }
                // If no entry has a matching title, url is still empty when it is loaded.
                webView.loadUrl(url);
            }
        });
    }

    public String getVersion(Context mContext) {
        // Reads versionName of this app's installed package. On failure the exception is printed,
        // and the last PackageInfo stored in the field is used.
        try {
            PackageManager manager = mContext.getPackageManager();
            packageInfo = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

}
