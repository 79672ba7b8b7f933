/*
 * Signs outgoing OkHttp requests the same way as the session-aware interceptor, but with no
 * session token and no logging. The app key and secret are fixed constants from StringHttp. Only
 * format, version, app key and timestamp are added before the request's own parameters are merged
 * and signed. POST requests with a body get a rebuilt signed form body; others get the parameters
 * and sign in the query.
 */
package com.renrolix.sell.model.util;

import android.text.TextUtils;

import com.renrolix.sell.model.StringHttp;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class NoSessionMouseInterceptor implements Interceptor {
    /**
     * Holds only format and v; each request works on its own copy.
     */
    private TreeMap<String, String> mPublicParams;

    public NoSessionMouseInterceptor() {
        mPublicParams = new TreeMap<>();
        mPublicParams.put("format", "json");
        mPublicParams.put("v", "1.0");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = getRequest(request);
        return chain.proceed(request);
    }

    private Request getRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        //所有公共请求参数
        TreeMap<String, String> params;
        params = new TreeMap<String, String>(mPublicParams);
        // Uses fixed constants here, where the session-aware variant reads the key and secret from
        // SignoutUtils.
        String appkey = StringHttp.APP_KEY;
        String sercet = StringHttp.APP_SERCET;
        params.put("app_key", appkey);

        // The timestamp is in whole seconds, as in the session-aware variant.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        //合并公共参数 判断post还是get请求 合并对应的参数
        if (canInjectIntoBody(request)) {
            String postBodyString = bodyToString(request.body());
            Map<String, String> urlParams = UrlUtil.convertParamsString2Map(postBodyString);
            // Body fields override defaults of the same name before signing.
            params.putAll(urlParams);

            String sign = StringHttp.signRequest(params, sercet); //只有在所有的参数都准备后再进行签名。
            // The sign is computed over the sorted map first and then added, so it is not part of
            // its own input.
            params.put("sign", sign);
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), UrlUtil.convertParamsMap2String(params, false));
            builder.post(body);
        } else {
            injectParamsIntoUrl(request, builder, params, sercet);
        }
        return builder.build();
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
        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }
        RequestBody body = request.body();
        if (body == null) {
            return false;
        }
        return true;
    }

    private void injectParamsIntoUrl(Request request, Request.Builder requestBuilder, TreeMap<String, String> params, final String serect) {
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
        httpUrlBuilder.addQueryParameter("app_key", params.get("app_key"));
        httpUrlBuilder.addQueryParameter("format", params.get("format"));
        httpUrlBuilder.addQueryParameter("v", params.get("v"));
        // No session key is ever put in params here, so this passes a null value.
        httpUrlBuilder.addQueryParameter("session", params.get("session"));
        httpUrlBuilder.addQueryParameter("timestamp", params.get("timestamp"));
        HttpUrl urls = httpUrlBuilder.build();
        // Reading the built query back pulls the URL's original parameters into the signed map.
        String queryNames = urls.url().getQuery();
        Map<String, String> params1 = UrlUtil.convertParamsString2Map(queryNames);
        params.putAll(params1);

        String sign = StringHttp.signRequest(params, serect); //只有在所有的参数都准备后再进行签名。
        httpUrlBuilder.addQueryParameter("sign", sign);

        requestBuilder.url(httpUrlBuilder.build());
    }


    /**
     * A null body yields "", and a write failure yields the fallback text.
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
