/*
 * Hosts a web page in a BridgeWebView and links it to native features. initUI sets the layout,
 * reads the "url" extra and prepares the action bar. initData sets up caching, clients and bridge
 * handlers, and subclasses then call loadWeb or postWeb once url is final. MyWebViewClient tracks
 * loadSuccess, which decides whether Back closes the screen or asks the page through
 * "h5BackMethod". It passes token, shop id and app version to pages that isOwnPage accepts and
 * sends other sites to an outside app. Chosen or captured images come back through
 * onActivityResult or mOnHanlderResultCallback and are uploaded or handed to the page.
 */
package com.renrolix.sell.ui.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.SellHttp;
import com.renrolix.sell.model.bean.ToH5Params;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.bridge.BridgeHandler;
import com.renrolix.sell.ui.bridge.BridgeWebView;
import com.renrolix.sell.ui.bridge.CallBackFunction;
import com.renrolix.sell.ui.bridge.DefaultHandler;
import com.renrolix.sell.ui.listner.UploadProgressListner;
import com.renrolix.sell.utils.ImageUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UploadFileBus;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.soundcloud.android.crop.Crop;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseWebviewActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    public ActionBar actionBar;
    @BindView(R.id.webview)
    public BridgeWebView webView;

    public String url;
    @BindView(R.id.goods_manage_fv)
    public LoadingFrameView goodsManageFv;
    /**
     * Set true by onPageFinished and false by a main-frame load error. While it is false, Back and
     * the back arrow finish the screen instead of calling the page's "h5BackMethod" handler.
     */
    boolean loadSuccess = false;

    private PackageInfo packageInfo;
    @BindView(R.id.activity_marketing)
    public LinearLayout activityMarketing;

    //高版本
    private ValueCallback<Uri[]> mValueCallback;
    //低版本
    private ValueCallback<Uri> mUploadMessage;

    /**
     * Form fields for postWeb, each value already URL-encoded by addPostParams; encode joins them
     * into the request body.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected void initUI() {

        // The action bar, WebView and loading view used below all come from this layout.
        setContentView(R.layout.activity_marketing2);

        // Default address. BannerLinkActivity, HelpCenterActivity and NewFunctionActivity
        // overwrite it in initData before calling loadWeb.
        url = getIntent().getStringExtra("url");
        LogUtils.e("webviewurl", url);
        // The loading indicator stays up until onPageFinished switches the frame to its content.
        goodsManageFv.setProgressShown(true);
        webView.setDefaultHandler(new DefaultHandler());
        actionBar.setTitleText("多鼠在找你");
        actionBar.setTitleViewVisibility(true);
        actionBar.setVisibility(View.VISIBLE);
        actionBar.addLeftImageView(R.drawable.header_back);

        // Downloads are not saved here. The address is handed to whichever app handles
        // ACTION_VIEW, and a missing handler is only logged.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.callHandler("mclose", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });


    }

    /**
     * 选择系统图片
     */
    private void uploadImgFromSysPhotos(int resultCode, Intent data) {
        // Only one of the two callbacks is expected to be pending: mUploadMessage from the
        // openFileChooser overloads, or mValueCallback from onShowFileChooser. Each is answered
        // once and then dropped.
        if (mUploadMessage != null) {
            Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (mValueCallback != null) {
            Uri[] uris = new Uri[1];
            // A cancelled pick or missing data delivers null itself, not a one-element array that
            // holds null.
            uris[0] = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
            if (uris[0] != null) {
                mValueCallback.onReceiveValue(uris);
            } else {
                mValueCallback.onReceiveValue(null);
            }
            mValueCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel for any request answers the pending file-chooser callback with null, so the
        // page's file input is not left waiting. For the camera request, the prepared image at
        // ImageUtils.imageUriFromCamera is also deleted.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 5001) {
                ImageUtils.deleteImageUri(BaseWebviewActivity.this, ImageUtils.imageUriFromCamera);
            }
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            } else if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
            return;
        }
        // Request 1 is the system picker started by goToPhotos. Request 5001 is a camera capture,
        // which is passed on to cropping. Crop.REQUEST_CROP is the crop result, which is uploaded.
        switch (requestCode) {
            case 1://系统相册
                uploadImgFromSysPhotos(resultCode, data);
                break;
            case 5001://照相机
                if (resultCode == RESULT_CANCELED) {
                    ImageUtils.deleteImageUri(BaseWebviewActivity.this, ImageUtils.imageUriFromCamera);
                } else {
                    // The crop writes to a fresh URI stored in ImageUtils.cropImageUri, which the
                    // Crop.REQUEST_CROP case reads back.
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).start(this);
                }
                break;

            case Crop.REQUEST_CROP://裁剪
                if (resultCode == RESULT_OK && data != null) {
                    String filePath = ImageUtils.cropImageUri.getPath();
                    // The upload's response string goes to the page through
                    // "onPhotoChooseFinished". On failure only a toast is shown and the page is
                    // not told.
                    UploadFileBus.uploadAvatar(filePath, "chenggou.file.upload", SellApplication.getInstance().getToken()
                            , this, new HttpSubscriber<String>(BaseWebviewActivity.this) {
                                @Override
                                public void onNext(String s) {
                                    webView.callHandler("onPhotoChooseFinished", s, new CallBackFunction() {
                                        @Override
                                        public void onCallBack(String data) {
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtils.showToast(BaseWebviewActivity.this, "图片上传失败，请重试");
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void initData() {
        WebSettings websetting = webView.getSettings();
        // Pages are fetched from the network rather than from the WebView cache.
        websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webView.setWebChromeClient(new MyWebClient());
        webView.setBridgeWebViewClient(new MyWebViewClient());
        // The page can close this screen by calling "backToNativeApp"; the data it sends is
        // ignored.
        webView.registerHandler("backToNativeApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                BaseWebviewActivity.this.finish();
            }
        });
        webView.registerHandler("jumpToAppChoosePhotoAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the photo dialog with request code 1 and passes mOnHanlderResultCallback
                // to receive the chosen photos.
                UploadFileBus.upLoadDialog(BaseWebviewActivity.this,1,mOnHanlderResultCallback);

            }
        });

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许同一页面混合加载http和https内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Until a page has loaded, the back arrow just finishes; after that, the page decides
        // through "h5BackMethod". onPageFinished and onReceivedError later replace this listener.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!loadSuccess){
                    finish();
                }else {
                    webView.callHandler("h5BackMethod", null, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back arrow's behaviour. The method returns false for every key, including
        // Back, after acting on it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!loadSuccess) {
                finish();
            } else {
                webView.callHandler("h5BackMethod", null, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        }
        return false;
    }

    /**
     * Used by the back arrow after a failed load. It finishes when there is no history or the
     * current address equals url, the starting address; otherwise it steps back one page.
     */
    public void back() {
        if (webView.canGoBack()) {
            if (webView.getUrl().equals(url)) {
                finish();
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }

    }


    /**
     * Installed as the chrome client in initData. It routes the page's file inputs to the system
     * image picker and copies the page title into the action bar.
     */
    private class MyWebClient extends WebChromeClient {



        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is kept until onActivityResult answers it. Returning true tells WebView
            // the chooser is handled here.
            mValueCallback = valueCallback;
            goToPhotos();
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            goToPhotos();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles longer than 15 characters are cut: a 20-character title becomes its first 15
            // characters plus "...", 18 in all. An empty title keeps the current text.
            if (!TextUtils.isEmpty(title)) {
                if (title.length() > 15) {
                    title = title.substring(0, 15) + "...";
                }
                actionBar.setTitleText(title);
            }
        }

        /**
         * 跳转到系统相册
         */
        private void goToPhotos() {
            // Request code 1 routes the result to the case 1 branch of onActivityResult.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "选择图片"), 1);
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                if (title.length() > 15) {
                    title = title.substring(0, 15) + "...";
                }
                actionBar.setTitleText(title);
            }
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This runs for each finished page, so later navigations also reset the back arrow and
            // resend the user data below.
            loadSuccess = true;
            if (goodsManageFv != null) {
                goodsManageFv.setContainerShown(true, 0);
            }
            String script = "javascript:window.myObj.getData(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);";
            view.loadUrl(script);
            // On the two listed pages, the back arrow steps back in WebView history. On every
            // other page it asks the page through "h5BackMethod".
            if ((url.contains("http://app.shop-one.example/Download") || url.contains("https://app.shop-two.example/html/share.html?from=singlemessage"))) {
                if (actionBar != null && actionBar.getLeftImageView() != null) {
                    actionBar.setLeftViewListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webView.goBack();
                        }
                    });
                }
            } else {
                if (actionBar != null && actionBar.getLeftImageView() != null) {
                    actionBar.setLeftViewListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webView.callHandler("h5BackMethod", null, new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                }
                            });
                        }
                    });
                }
            }
            // The same version string fills two constructor slots. The last value is the platform
            // name cached under "platforme_name".
            ToH5Params toH5Params = new ToH5Params(SellApplication.getInstance().getToken(), SellApplication.getInstance().getShopId(),
                    getVersion(BaseWebviewActivity.this), getVersion(BaseWebviewActivity.this), SellApplication.getACache().getAsString("platforme_name"));
            String json = new Gson().toJson(toH5Params);
            // 用户的token和店铺id只交给本应用的页面
            if (webView != null && isOwnPage(url, BaseWebviewActivity.this.url)) {
                webView.callHandler("getUserToekn", json, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("shouldOverrideUrlLoading", url);
            // 其他网站的页面交给浏览器打开，拿不到桥和用户的token
            if (openedInBrowser(BaseWebviewActivity.this, url, BaseWebviewActivity.this.url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        //联网失败时调
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failed sub-resources such as images are ignored; only a failed main page switches to
            // the error view.
            if (!request.isForMainFrame()) {
                return;
            }
            loadSuccess = false;
            if (actionBar != null) {
                // After a failure, the back arrow uses back(), which walks WebView history instead
                // of calling the page.
                actionBar.setLeftViewListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                });
            }
            if (goodsManageFv != null) {
                goodsManageFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry repeats the request type: an address with a query string is
                        // fetched with GET via loadWeb, and otherwise the form in params is
                        // POSTed. The check reads the activity's url field, not the failed
                        // request's address.
                        if (url.contains("?")) {
                            loadWeb();
                        } else {
                            postWeb();
                        }


                    }
                });
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时拒绝加载
            handler.cancel();
        }


    }

    /**
     * 拍照或者选择相册
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            LogUtils.e("resultList", "" + resultList.size());
            if (resultList != null) {
                // Only the first photo in the list is uploaded and upload progress is ignored. The
                // reply string reaches the page through "onPhotoChooseFinished".
                UploadFileBus.uploadAvatar(resultList.get(0).getPhotoPath(), "chenggou.file.upload", SellApplication.getInstance().getToken()
                        , BaseWebviewActivity.this, new HttpSubscriber<String>(BaseWebviewActivity.this) {
                            @Override
                            public void onNext(String s) {
                                webView.callHandler("onPhotoChooseFinished", s, new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast("图片上传失败，请重试~");
                            }
                        }, new UploadProgressListner() {
                            @Override
                            public void onProgressChanged(int numBytes) {
                            }
                        });
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Gallery errors are shown as given, and the page is not called.
            ToastUtils.showToastOnly(errorMsg);
        }
    };

    /**
     * Example: addPostParams("q", "a b&c") stores "a+b%26c", so spaces and ampersands cannot split
     * the body built by encode. Keys are stored as given, and a repeated key replaces the earlier
     * value.
     */
    public void addPostParams(String key, String value) {
        try {
            // 对value编码，保证拼接的参数无误
            String encode = URLEncoder.encode(value, "UTF-8");
            params.put(key, encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends to url without encoding, using "?" for the first parameter and "&" after it: url "p"
     * becomes "p?id=3", then "p?id=3&t=x". It must run before loadWeb to take effect.
     */
    public void addGetParams(String key, String value) {
        if (url.contains("?")) {
            url += "&" + key + "=" + value;
        } else {
            url += "?" + key + "=" + value;
        }
    }


    /**
     * Joins params as key=value pairs separated by "&" and drops the trailing "&": {a=1, b=2}
     * gives "a=1&b=2", with pairs in HashMap order. An empty map gives "".
     */
    public String encode() {
        // 生成表单编码
        String result = "";
        Set<Map.Entry<String, String>> entryset = params.entrySet();
        for (Map.Entry<String, String> me : entryset) {
            result += (me.getKey() + "=" + me.getValue() + "&");
        }
        if (result.endsWith("&")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    public void postWeb() {
        // The POST body is the form string from encode(), sent to the current url.
        webView.postUrl(url, encode().getBytes());
    }

    public void loadWeb(){
        webView.loadUrl(url);
    }

    /**
     * 是否本应用的页面：与本页打开的页面(opened)同一主机，或在h5页面、h5接口、平台接口的主机上。
     * 只有这些页面能用桥，拿到用户的token和店铺id。
     */
    public static boolean isOwnPage(String page, String opened) {
        // A page with no host, such as a relative or malformed address, is never treated as an own
        // page. Hosts are compared ignoring case, so upper- and lower-case spellings of a host
        // match.
        String host = Uri.parse(page).getHost();
        return host != null && ((opened != null && host.equalsIgnoreCase(Uri.parse(opened).getHost()))
                || host.equalsIgnoreCase(Uri.parse(SellHttp.BASE_H5_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(SellHttp.APPTOH5_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(SellHttp.BASE_URL).getHost()));
    }

    /**
     * 其他网站的http(s)链接交给浏览器打开，不在带桥的webview里加载；返回true时链接不在webview里加载。
     */
    public static boolean openedInBrowser(Activity activity, String page, String opened) {
        // Non-web schemes such as tel: return false and are left to WebView, and own pages also
        // load in place. Anything else goes to an outside app, and true is returned even when no
        // app could take it.
        if (!(page.startsWith("http:") || page.startsWith("https:")) || isOwnPage(page, opened)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }


    public String getVersion(Context mContext) {
        try {
            PackageManager manager = mContext.getPackageManager();
            // Stores the package info in a field; the version name read is this app's own.
            packageInfo = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }
}
