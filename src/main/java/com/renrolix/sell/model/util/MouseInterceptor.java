/*
 * Signs every outgoing OkHttp request with a shared set of public parameters: format, version, app
 * key, the current session token and a timestamp. getRequest copies those defaults, merges in the
 * request's own parameters, signs the merged map with the app secret and writes it back. POST
 * requests with a body get the result as a rebuilt form body; all other requests get it as query
 * parameters. The key and secret are read from SignoutUtils, and the token from SellApplication,
 * on each call. Four boolean fields switch optional logging of the URL, the parameters and the
 * response body.
 */
package com.renrolix.sell.model.util;

import android.text.TextUtils;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.SignoutUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class MouseInterceptor implements Interceptor {
    /**
     * Holds defaults shared by every request; getRequest copies them, so per-request values never
     * leak into this map.
     */
    private TreeMap<String, String> mPublicParams;
    private String appkey;
    private String sercet;

    /**
     * isHttp is the master switch for logging; when it is on, the other three choose whether the
     * response body, URL and parameter logs are written.
     */
    private boolean isHttp = false;
    private boolean isResponse = false;
    private boolean isHttpUrl = true;
    private boolean isRequest = true;

    public MouseInterceptor() {
        mPublicParams = new TreeMap<>();
        mPublicParams.put("format", "json");
        mPublicParams.put("v", "1.0");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = getRequest(request);
        if (isHttp && isResponse) {
            ResponseBody responseBody = chain.proceed(request).body();
            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            // Loads the whole body into the buffer, so a clone can be read for logging without
            // consuming the original.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            if (contentLength != 0) {
                LogUtils.e("sosoHttpResponse", buffer.clone().readString(charset));
            }
        }
        return chain.proceed(request);
    }

    private Request getRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        //所有公共请求参数
        TreeMap<String, String> params;
        params = new TreeMap<String, String>(mPublicParams);
        String appkey = SignoutUtils.getInstance().getAppkey();
        String sercet = SignoutUtils.getInstance().getAppsercet();
        params.put("app_key", appkey);
        // With no token, the session key is kept with a null value, which the log label below
        // checks.
        if (TextUtils.isEmpty(SellApplication.getInstance().getToken())) {
            params.put("session", null);
        } else {
            params.put("session", SellApplication.getInstance().getToken());
        }
        // Uses seconds, not milliseconds: 1234567 ms becomes "1234".
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        //合并公共参数 判断post还是get请求 合并对应的参数
        if (canInjectIntoBody(request)) {
            String postBodyString = bodyToString(request.body());
            Map<String, String> urlParams = UrlUtil.convertParamsString2Map(postBodyString);
            // Body fields are added after the defaults, so a body field with the same name
            // replaces the default value.
            params.putAll(urlParams);

            // TreeMap keeps keys sorted, so the signer sees parameters in key order; sign is added
            // only afterwards, so it is not part of its own input.
            String sign = StringHttp.signRequest(params, sercet); //只有在所有的参数都准备后再进行签名。
            params.put("sign", sign);
            // Replaces the original body with the full signed parameter set as form data.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), UrlUtil.convertParamsMap2String(params, false));
            builder.post(body);
        } else {
            injectParamsIntoUrl(request, builder, params, sercet);
        }
        Request reques_ = builder.build();
        // Turns TreeMap text into query form for logging: "{a=1, b=2}" becomes "a=1& b=2", and the
        // next line drops spaces to give "a=1&b=2".
        String url = params.toString().replace("{", "").replace("}", "").replace(",", "&");
        url = (reques_.url().toString() + "?" + url).replace(" ", "");
        String istoken_ = params.get("session") == null ? "isToken=null" : "toKen!=null";
        if (isHttp && isHttpUrl) {
            LogUtils.i("sosoHttpURL", url + "〓〓〓〓〓〓【" + params.get("method") + "】" + istoken_);
        }
        if (isHttp && isRequest) {
            LogUtils.i("sosoHttpRequest", "" + params.toString());
        }
        return reques_;
    }

    /**
     * 判断是否可以将参数注入到请求体
     *
     * @param request
     * @return
     */

    private boolean canInjectIntoBody(Request request) {
        if (request == null) {
            return false;
        }
        // Any method other than exactly POST, such as GET, falls back to URL injection.
        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }
        RequestBody body = request.body();
        if (body == null) {
            return false;
        }
        return true;
    }

    /**
     * Adds the public parameters to the URL and reads the resulting query back, so the URL's own
     * parameters join the map. It then signs the whole map and appends sign as the last query
     * parameter.
     */
    private void injectParamsIntoUrl(Request request, Request.Builder requestBuilder, TreeMap<String, String> params, final String serect) {
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
        httpUrlBuilder.addQueryParameter("app_key", params.get("app_key"));
        httpUrlBuilder.addQueryParameter("format", params.get("format"));
        httpUrlBuilder.addQueryParameter("v", params.get("v"));
        httpUrlBuilder.addQueryParameter("session", params.get("session"));
        httpUrlBuilder.addQueryParameter("timestamp", params.get("timestamp"));
        HttpUrl urls = httpUrlBuilder.build();
        String queryNames = urls.url().getQuery();
        Map<String, String> params1 = UrlUtil.convertParamsString2Map(queryNames);
        params.putAll(params1);

        String sign = StringHttp.signRequest(params, serect); //只有在所有的参数都准备后再进行签名。
        // The builder is still usable after build(), so the final URL keeps every parameter added
        // above plus sign.
        httpUrlBuilder.addQueryParameter("sign", sign);

        requestBuilder.url(httpUrlBuilder.build());
    }


    /**
     * Serialises the body by writing it into a buffer and decoding it as UTF-8. A null body gives
     * "", and an IOException gives the fallback text, which the caller then parses like any body.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            String myRequestBodyStr = "did not work";
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
                myRequestBodyStr = buffer.readUtf8();
            } else {
                myRequestBodyStr = "";
            }
            return myRequestBodyStr;
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
