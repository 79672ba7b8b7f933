/*
 * OkHttp interceptor that rewrites each request to carry shared parameters and a signature.
 * intercept passes the request to getRequest, which merges the defaults from mPublicParams with
 * app_key, the session token and a timestamp in seconds. For a POST with a body it rebuilds the
 * form body; otherwise injectParamsIntoUrl adds the parameters to the URL. Both paths sign the
 * merged sorted map through StringHttp.signRequest, and the boolean flags gate the logging
 * branches.
 */
package com.renrolix.sell.model.util;

import android.text.TextUtils;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.utils.LogUtils;

import java.io.IOException;
import java.net.URL;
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

public class DuoshuInterceptor implements Interceptor {


    /**
     * TreeMap keeps keys sorted; getRequest copies it for each request, so per-request additions
     * never alter these shared defaults.
     */
    private TreeMap<String, String> mPublicParams = new TreeMap<>();

    /**
     * isHttp starts false, so none of the logging branches run unless it is changed.
     */
    private boolean isHttp = false;
    private boolean isResponse = true;
    private boolean isHttpUrl = true;
    private boolean isRequest = true;


    public DuoshuInterceptor() {
        mPublicParams.put("format", "json");
        mPublicParams.put("v", "1.0");
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = getRequest(request);
        if (isHttp && isResponse) {
            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            // Buffers the whole body, then reads a clone so that logging does not consume the
            // buffered bytes.
            source.request(Long.MAX_VALUE);
            okio.Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");

            if (contentLength != 0) {
                String string1 = buffer.clone().readString(charset);
                LogUtils.e("sosoHttpResponse", string1);
            }
        }
        return chain.proceed(request);
    }

    //网络请求前的拦截
    private Request getRequest(Request request) {
        Request.Builder builder;
        builder = request.newBuilder();
        TreeMap<String, String> allParams = new TreeMap<>(mPublicParams);
        String app_key = StringHttp.APP_KEY;
        String mAppSercet = StringHttp.APP_SERCET;
        allParams.put("app_key", app_key);

        // An empty or missing token stores a null session, which TreeMap accepts; on the URL path
        // OkHttp then adds session as a name with no value.
        String userOldToken = SellApplication.getACache().getAsString("user_old_token");
        if (TextUtils.isEmpty(userOldToken)) {
            allParams.put("session", null);
        } else {
            allParams.put("session", SellApplication.getACache().getAsString("user_old_token"));
        }


        // Seconds, not milliseconds: 1700000000123 ms becomes "1700000000".
        allParams.put("timestamp", String.valueOf((System.currentTimeMillis() / 1000)));
        if (canInjectIntoBody(request)) {

            //为post请求
            //解析原请求的请求体
            String oldParmsString = bodyToString(request.body());
            Map<String, String> oldParmsMap = UrlUtil.convertParamsString2Map(oldParmsString);
            // Merged after the defaults, so a body parameter with the same key, such as v,
            // replaces the shared value before signing.
            allParams.putAll(oldParmsMap);
            //获取签名sign
            String sign = StringHttp.signRequest(allParams, mAppSercet);
            allParams.put("sign", sign);
            //重构请求体
            String newParmsSrt = UrlUtil.convertParamsMap2String(allParams,false);
            RequestBody newFormBody = RequestBody.create(
                    MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"),
                    newParmsSrt);
            builder.post(newFormBody);
        } else {
            //无请求体,将公共请求参数加到url里
            injectParamsIntoUrl(request, builder, allParams, mAppSercet);
        }
        Request newRequest = builder.build();
            // Turns the TreeMap text into a query-like log line: {a=1, b=2} loses its braces,
            // commas become & and spaces are removed, giving a=1&b=2 appended after the URL and a
            // ?.
            String string = allParams.toString();
            String replace = string.replace("{", "");
            String replace1 = replace.replace("}", "");
            String replace2 = replace1.replace(",", "&");
            String replace3 = newRequest.url().toString();
            String replace4 = replace3 + "?" + replace2;
            String replace5 = replace4.replace(" ", "");
            String isToken;
            // Marker for the log line only, based on whether session was stored as null.
            if (allParams.get("session") == null) {
                isToken = "isToken=null";
            } else {
                isToken = "toKen!=null";
            }
            if (isHttp && isHttpUrl)
                LogUtils.i("sosoHttpURL", "" + replace5 + "〓〓〓〓〓〓【" + allParams.get("method") + "】" + isToken);
            if (isHttp && isRequest)
                LogUtils.i("sosoHttpRequest", "" + allParams.toString());
        return newRequest;
    }

    //判断请求是否为带请求体的POST
    private boolean canInjectIntoBody(Request request) {
        // Only a POST that carries a body qualifies; a GET, or a POST without a body, takes the
        // URL path.
        if (request == null) {
            return false;
        }
        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }
        RequestBody body = request.body();
        if (body == null) {
            return false;
        }

        return true;
    }

    //通用参数添加
    private void injectParamsIntoUrl(Request request, Request.Builder requestBuilder, TreeMap<String, String> allParams, String appSercet) {
        // Starts from the original URL, so its existing query parameters are kept alongside the
        // five added ones.
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
        httpUrlBuilder.addQueryParameter("app_key", allParams.get("app_key"));
        httpUrlBuilder.addQueryParameter("format", allParams.get("format"));
        httpUrlBuilder.addQueryParameter("v", allParams.get("v"));
        httpUrlBuilder.addQueryParameter("session", allParams.get("session"));
        httpUrlBuilder.addQueryParameter("timestamp", allParams.get("timestamp"));

        HttpUrl httpUrl = httpUrlBuilder.build();
        URL url = httpUrl.url();

        // Reads back the whole query, original plus added parameters, and merges it into allParams
        // so the signature covers both. sign is added to the URL but not to allParams, so the
        // caller's log omits it on this path.
        String query = url.getQuery();
        Map<String, String> stringStringMap = UrlUtil.convertParamsString2Map(query);

        allParams.putAll(stringStringMap);
        //获取签名sign
        String sign = StringHttp.signRequest(allParams, appSercet);
        httpUrlBuilder.addQueryParameter("sign", sign);
        requestBuilder.url(httpUrlBuilder.build());
    }


    private static String bodyToString(final RequestBody request) {
        try {
            // A null body yields an empty string, and a write failure yields the literal "did not
            // work", which the caller then parses as parameters.
            String string = "did not work";
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
                string = buffer.readUtf8();
            } else {
                string = "";
            }

            return string;
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
