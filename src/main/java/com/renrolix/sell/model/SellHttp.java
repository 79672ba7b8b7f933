/*
 * Builds the Retrofit services once and hands them out through a holder-class singleton. URLs come
 * from system properties that are read during class initialization, so the properties must be set
 * before SellHttp is first used. The constructor makes MouseInterceptor clients for SellApi,
 * AppToH5Api and SellApi1310 and a separate DuoshuInterceptor client for MySellApi. All of them
 * use Gson conversion, RxJava Observable results and 10-second timeouts.
 */
package com.renrolix.sell.model;

import com.renrolix.sell.model.util.DuoshuInterceptor;
import com.renrolix.sell.model.util.MouseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求工具类，持有各接口的 Retrofit 实例
 */
public class SellHttp {
    /**
     * Retrofit requires a base URL ending in "/". Relative paths without a leading slash are
     * appended after it. The API URL is the system property sell.api.url when set (a run or test
     * points it at a server on this machine), else the platform's address.
     */
    public static final String BASE_URL = System.getProperty("sell.api.url",
            "https://api.shop-backend.example/router/rest/");

    /**
     * Static fields initialize in textual order, so this must stay below BASE_URL; if it moved
     * above, hostOf would get null and class initialization would fail.
     */
    public static final String BASE_HOST = hostOf(BASE_URL);


    //https
    public static final String BASE_H5_URL = System.getProperty("sell.h5.url",
            "https://platform.shop-backend.example");

    /**
     * Same values as BASE_HOST and BASE_URL, copied once at class initialization.
     */
    public static final String BASE_HOST1310 = BASE_HOST;
    public static final String BASE_URL1310 = BASE_URL;



    public static final String APPTOH5_URL = System.getProperty("sell.h5api.url",
            "https://h5.shop-backend.example/router/rest/");
    /**
     * A property value that is not a valid URI makes URI.create throw here, and SellHttp then
     * fails to initialize.
     */
    public static final String APPTOH5_HOST = hostOf(APPTOH5_URL);

    /**
     * 预览移动端的商品详情页的URL,后面需要直接使用. It lives on the host of APPTOH5_URL.
     */
    public static final String GOOD_PREVIEW_URL = System.getProperty("sell.h5api.url") == null
            ? "http://h5.shop-backend.example/html/share2/shop-goods.html?id="
            : originOf(APPTOH5_URL) + "/html/share2/shop-goods.html?id=";

    /**
     * The host of a URL, with ":port" when the URL names a port.
     */
    private static String hostOf(String url) {
        java.net.URI uri = java.net.URI.create(url);
        // getPort returns -1 when the URL names no port, so a URL on the scheme's default port
        // yields the bare host, while one naming port 8080 yields the host plus ":8080".
        return uri.getPort() < 0 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
    }

    private static String originOf(String url) {
        // Keeps only scheme, host and port, so an appended path starts at the host root.
        return java.net.URI.create(url).getScheme() + "://" + hostOf(url);
    }


    /**
     * Seconds, applied separately to connect, read and write on every client built here.
     */
    private static final int DEFAULT_TIMEOUT = 10;//连接超时时长x秒

    private SellApi mSellApi = null;
    private AppToH5Api appToH5Api=null;

    private MySellApi mySellApi = null;
    private SellApi1310 sellApi1310 = null;


    /**
     * The JVM initializes this class on the first getInstance call, so construction is lazy and
     * runs once even under concurrent calls.
     */
    private static class SingletonHolder {
        static SellHttp INSTANCE = new SellHttp();
    }

    public static SellHttp getInstance() {
        return SellHttp.SingletonHolder.INSTANCE;
    }

    private SellHttp() {

        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        okhttpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okhttpBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okhttpBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // 添加拦截器
        okhttpBuilder.addInterceptor(new MouseInterceptor());

        // init
        Retrofit retrofit = new Retrofit.Builder()
                .client(okhttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        mSellApi = retrofit.create(SellApi.class);

        Retrofit AppToH5Retrofit = new Retrofit.Builder()
                .client(okhttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(APPTOH5_URL)
                .build();
        appToH5Api = AppToH5Retrofit.create(AppToH5Api.class);

        // A second builder keeps DuoshuInterceptor off the clients built from okhttpBuilder,
        // including the one built later for SellApi1310.
        OkHttpClient.Builder okhttpBuilder1 = new OkHttpClient.Builder();
        okhttpBuilder1.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okhttpBuilder1.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okhttpBuilder1.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // 添加拦截器
        okhttpBuilder1.addInterceptor(new DuoshuInterceptor());

        // init
        Retrofit retrofitMySelll = new Retrofit.Builder()
                .client(okhttpBuilder1.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        mySellApi = retrofitMySelll.create(MySellApi.class);


        // Built from okhttpBuilder, so SellApi1310 gets MouseInterceptor and shares BASE_URL with
        // SellApi.
        Retrofit retrofit1310 = new Retrofit.Builder()
                .client(okhttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        sellApi1310 = retrofit1310.create(SellApi1310.class);
    }

    public SellApi getSellApi() {
        return mSellApi;
    }
    public  MySellApi getMySellApi(){
        return mySellApi;
    }

    public AppToH5Api getAppToH5lApi(){
        return appToH5Api;
    }

    public SellApi1310 getSellApi1310() {
        return sellApi1310;
    }


    /**
     * A compile-time constant, so code that reads it gets the value inlined and must be recompiled
     * after a change.
     */
    public static final boolean debug=false;



}
