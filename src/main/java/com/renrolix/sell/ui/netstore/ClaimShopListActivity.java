/*
 * Shows a web page whose URL comes from a server request, in a WebView that exposes this activity
 * to page script under the name JavaScriptInterface. The page calls back to report a finished
 * claim, to open a location search screen, or to ask for the current location. The activity
 * answers by calling page JavaScript functions with a JSON array holding one LocationBean.
 * Location requests first ask for the location permissions: when granted, a continuous location
 * client fills the shared bean field; when denied, a placeholder is sent. The back key and the
 * action bar arrow step back through web history before finishing.
 */
package com.renrolix.sell.ui.netstore;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AppToH5Bean;
import com.renrolix.sell.model.bean.LocationBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.MainActivity;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.webview.BaseWebviewActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 领取网点列表Activity
 *
 */

public class ClaimShopListActivity extends SellBaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    /**
     * Holds the JSON last sent to the page after the search screen returns; it is only written and
     * logged here.
     */
    private String location;
    /**
     * False until the page's first refresh request, so only the later requests also show the
     * loading progress.
     */
    private boolean flag=false;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Replaced by a new object on each location() call; the location listener writes into whatever
     * object this field holds when a fix arrives.
     */
    private LocationBean.Addresses bean;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_claim_shop_list);
        actionBar.addLeftImageView(R.drawable.header_back);
        // Steps back through the page's web history when it can, and closes the activity only when
        // there is no history left.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }

            }
        });
    }

    @Override
    protected void initData() {
        // initWeb runs first so that the settings, the client and the script interface are in
        // place before getH5 loads a URL asynchronously.
        initWeb();
        getH5();
    }

    public void initWeb() {
        WebSettings webSettings = webview.getSettings();
        // JavaScript must be on for the page to call the methods registered with
        // addJavascriptInterface below.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);



        webview.setWebViewClient(new WebViewClient() {


            // H5中本应用的链接在当前webview打开，其他网站的链接交给浏览器（拿不到JavaScriptInterface）
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that openedInBrowser handles stop here; returning true cancels loading
                // them in this view.
                if (BaseWebviewActivity.openedInBrowser(ClaimShopListActivity.this, url, view.getUrl())) {
                    return true;
                }
                // http and https links load in this view; any other scheme falls through to return
                // true and is not loaded.
                if (url.startsWith("http:") || url.startsWith("https:")){
                    view.loadUrl(url);
                    return false;
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The action bar is shown and titled with the page title once a page finishes; on
                // an error it is only shown.
                actionBar.setVisibility(View.VISIBLE);
                actionBar.setTitleText(view.getTitle());

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                actionBar.setVisibility(View.VISIBLE);

            }
        });

        // Exposes each @JavascriptInterface method of this activity to page script as
        // JavaScriptInterface; WebView calls these on a background thread, which is why the
        // replies below go through runOnUiThread.
        webview.addJavascriptInterface(this, "JavaScriptInterface");
    }

    private void getH5() {

        // Progress stays up until a reply arrives; a reply with a null URL leaves it showing.
        netLoadPic.setProgressShown(true);
        String userid = SellApplication.getInstance().getUserid();
        String token = SellApplication.getInstance().getToken();
        // Asks the server for the claim page URL using the stored user id and token.
        subscribe(StringHttp.getInstance().getClaimUrl(userid, token, "1"), new HttpSubscriber<AppToH5Bean>() {
            @Override
            public void onNext(AppToH5Bean appToH5Bean) {
                if (appToH5Bean.getUrl() != null) {
                    netLoadPic.delayShowContainer(true);
                    String url = appToH5Bean.getUrl();
                    LogUtils.e("sss",url);

                    webview.loadUrl(url);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error view's click handler calls getH5 again, so each retry repeats the
                // whole request and shows progress again.
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    getH5();
                    }
                });
            }
        });
    }
    /**
     * 动态权限适配
     */
    public void setPermission(){
        // Asks for fine and coarse location; location("1") starts positioning when granted, and
        // location("0") sends a placeholder when denied.
        Acp.getInstance(ClaimShopListActivity.this).request(new AcpOptions.Builder()
                .setPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                location("1");


            }

            @Override
            public void onDenied(List<String> permissions) {
                location("0");
            }
        });

    }
    /**
     * 店铺认领成功，返回主页面
     */
    @JavascriptInterface
    public void isStoreCalimStatesAction() {
        // Posts to subscribers of the "updateuser" tag, then stops the continuous location updates
        // before opening the main screen and finishing.
        EventBus.getDefault().post("店铺认领成功","updateuser");
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
        JumperUtils.JumpTo(ClaimShopListActivity.this, MainActivity.class);
        finish();
    }

    /**
     * 跳到目的搜索位置选择页面: isStoreCalimLocationChoosesAction
     */
    @JavascriptInterface
    public void isStoreCalimLocationChoosesAction() {

        // The isFastClick guard keeps quick repeated calls from opening the search screen twice;
        // request code 2004 is matched in onActivityResult.
        if (!ToastUtils.isFastClick()) {
            JumperUtils.JumpToForResult(ClaimShopListActivity.this,ClaimSearchLocationActivity.class,2004);
        }

    }

    /**
     *  获取选择的目的地的地址 返回: isStoreCalimLocationChoosesReturnMessageAction
     */
    //json数组
    private List<LocationBean> locationBeen;
    private LocationBean locationBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2004 is handled, and any resultCode is accepted. With no data a
        // placeholder made of empty Addresses and "0" is sent; with data but no "bean" extra
        // nothing is sent.
        switch (requestCode) {
             case 2004:
                 locationBeen= new ArrayList<>();
                 if (data != null) {
                     LocationBean Bean = (LocationBean) data.getSerializableExtra("bean");
                     if (Bean != null) {
                         locationBeen.add(Bean);
                         location = new Gson().toJson(locationBeen);
                         // The one-element list serializes as a JSON array, for example [{...}],
                         // which is passed to the page function as a single-quoted string
                         // argument.
                         webview.loadUrl("javascript:isStoreCalimLocationChoosesReturnMessageAction('" + location + "')");
                     }
                 }else{
                     LocationBean bean = new LocationBean(new LocationBean.Addresses(), "0");
                     locationBeen.add(bean);
                     location = new Gson().toJson(locationBeen);
                     webview.loadUrl("javascript:isStoreCalimLocationChoosesReturnMessageAction('" + location + "')");
                 }
                LogUtils.i("ooo",location);
                break;
        default:
            break;
        }
    }

    /**
     * 刷新当前定位位置 返回: isStoreCalimLocationRefreshReturnMessageAction
     */
    @JavascriptInterface
    public void isStoreCalimLocationRefreshAction() {
        LogUtils.e("flag",  flag+"");
        // The first call only sets the flag; later calls also show progress, posted to the UI
        // thread because this method runs on the WebView's script thread.
        if (!flag) {
            flag=true;
        }else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    netLoadPic.setProgressShown(true);
                }
            });
        }
        // The permission request runs again on every refresh, so each one ends in a new location()
        // call.
        setPermission();
        LogUtils.e("ggggg","ggggggg");



    }
    private AMapLocationClient mLocationClient;
    private void location(String isPositioning) {
        bean = new LocationBean.Addresses();
        switch (isPositioning) {
            case "0":
                netLoadPic.delayShowContainer(true);
                // 定位权限未开启, 点击授权~ 信息
                bean.cityCode = "-1";
                bean.detailAddress ="定位权限未开启, 点击授权~" ;
                locationBean = new LocationBean(bean, isPositioning);
                List<LocationBean> list = new ArrayList<>();
                list.add(locationBean);
                final String toJson = new Gson().toJson(list);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webview.loadUrl("javascript:isStoreCalimLocationRefreshReturnMessageAction('" + toJson +"')");
                    }
                });
                break;
            case "1":
                // The client is created once and reused by later refreshes; its options are set
                // again on each call.
                if (mLocationClient==null){
                    mLocationClient = new AMapLocationClient(getApplicationContext());
                }

                AMapLocationClientOption mLocationOption = getDefaultOption();
                mLocationClient.setLocationOption(mLocationOption);


                mLocationClient.startLocation();
                mLocationClient.setLocationListener(new AMapLocationListener() {


                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        netLoadPic.delayShowContainer(true);
                        // An error code of 0 means a successful fix; anything else sends city code
                        // "-2" with a retry message.
                        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {

                            bean.cityCode=aMapLocation.getCityCode();
                            // TextUtils.isEmpty is true for null too, so missing address parts are
                            // sent as empty strings instead of null.
                            bean.detailAddress= TextUtils.isEmpty(aMapLocation.getAddress())?"":aMapLocation.getAddress();
                            bean.city= TextUtils.isEmpty(aMapLocation.getCity())?"":aMapLocation.getCity();
                            bean.area= TextUtils.isEmpty(aMapLocation.getDistrict())?"":aMapLocation.getDistrict();
                            bean.town=TextUtils.isEmpty(aMapLocation.getStreet())?"":aMapLocation.getStreet();
                            if (aMapLocation.getProvince().contains("市")) {
                                bean.province=aMapLocation.getProvince();

                            } else {

                                bean.province=aMapLocation.getProvince();
                            }

                            bean.title=aMapLocation.getPoiName();


                            // Coordinates are turned into strings by concatenation, for example
                            // 31.2 becomes "31.2".
                            bean.latitude=aMapLocation.getLatitude()+"";
                            bean.longitude=aMapLocation.getLongitude()+"";

                        }else {
                            //定位失败
                            bean.cityCode="-2";
                            bean.detailAddress="点击重试或查看网络、GPS是否异常";
                        }
                        // Since the client is continuous with a 2000 ms interval, this reply
                        // repeats about every two seconds until stopLocation is called.
                        locationBean = new LocationBean(bean, isPositioning);
                        List<LocationBean> list = new ArrayList<>();
                        list.add(locationBean);
                        final String toJson = new Gson().toJson(list);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (webview!=null){
                                    webview.loadUrl("javascript:isStoreCalimLocationRefreshReturnMessageAction('" + toJson +"')");
                                }
                            }
                        });
                    }

                });
          break;
        default:
            break;
      }
    }




    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed before super.onDestroy, while the location client
        // is stopped and destroyed after it.
        if (webview!=null){
            webview.clearCache(true);
            webview.destroy();
        }
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            //销毁定位客户端。
            mLocationClient.onDestroy();
        }
    }

    /**
     * 默认的定位参数
     */
    public  static AMapLocationClientOption getDefaultOption() {
        // Gives high-accuracy, GPS-first, continuous updates every 2000 ms with a 10000 ms network
        // timeout, and address lookup on so the address fields above get filled.
        // setLocationProtocol is static, so it sets the protocol for all clients, not just this
        // option object.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(10000);//设置网络请求超时时间为10秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置为持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        return mOption;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history the back key goes back and the event is consumed; without it finish()
        // is called and the event still goes on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webview.canGoBack()) {
                webview.goBack();
                LogUtils.e("ccc", "1234567789");
                return true;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }



}
