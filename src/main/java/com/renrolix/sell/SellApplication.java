package com.renrolix.sell;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.renrolix.sell.ui.conversation.RongIMManager;
import com.renrolix.sell.ui.map.LocationService;
import com.renrolix.sell.ui.user.RoleChangeActivity;
import com.renrolix.sell.ui.user.SignoutActivity;
import com.renrolix.sell.utils.ACache;
import com.renrolix.sell.utils.LogUtils;

/**
 * 应用入口: sets up Fresco, the app-wide ACache and the shared location service. Session values
 * (token, shop id, user id) live in the ACache under the keys the login screens write.
 */
public class SellApplication extends Application {

    private static SellApplication instance;

    private static ACache aCache;

    /**
     * Shared by the map screens, which register their own listeners on it.
     */
    public LocationService locationService;

    /**
     * Overrides for the cached values. null (as the login screens set after a new login) means
     * the value is read from the ACache again.
     */
    private String token;
    private String shopId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        aCache = ACache.get(this);
        locationService = new LocationService(getApplicationContext());
    }

    public static SellApplication getInstance() {
        return instance;
    }

    public static ACache getACache() {
        return aCache;
    }

    /**
     * "true" until the guide has been shown ("is_first" is written by GuideActivity and reset by
     * the update paths). Never null.
     */
    public static String isFirstOpen() {
        String isFirst = aCache.getAsString("is_first");
        return TextUtils.isEmpty(isFirst) ? "true" : isFirst;
    }

    /**
     * The "is_first_update20" flag: empty until this version's guide ran or a login succeeded.
     */
    public static String isUpdate() {
        return aCache.getAsString("is_first_update20");
    }

    /**
     * Session token of the signed-in user ("user_token"), null when signed out.
     */
    public String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        return aCache.getAsString("user_token");
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Shop the user works in ("net_shop_id"), null before one is known.
     */
    public String getShopId() {
        if (!TextUtils.isEmpty(shopId)) {
            return shopId;
        }
        return aCache.getAsString("net_shop_id");
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUserid() {
        return aCache.getAsString("user_id");
    }

    /**
     * App-wide preferences, e.g. the "shownotification" flag.
     */
    public SharedPreferences getSP() {
        return getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /**
     * Connects the IM client with the cached (or freshly fetched) IM token.
     */
    public void connectToIM() {
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onSuccess(String s) {
                LogUtils.e("connectToIM", "connected " + s);
            }

            @Override
            public void onError() {
                LogUtils.e("connectToIM", "failed");
            }
        });
    }

    /**
     * Ends the session from anywhere. type 2: the account signed in elsewhere; the login flag and
     * the session values are dropped and SignoutActivity asks the user to sign in again. type 1:
     * the user's role changed; RoleChangeActivity tells so and reopens the home. msg replaces the
     * screen's default text when not empty.
     */
    public void user_exit(int type, String msg) {
        Intent intent;
        if (type == 1) {
            intent = new Intent(this, RoleChangeActivity.class);
        } else {
            aCache.remove("loginFlag");
            aCache.remove("user_token");
            aCache.remove("net_shop_id");
            aCache.put("imtoken", "");
            setToken(null);
            setShopId(null);
            intent = new Intent(this, SignoutActivity.class);
        }
        if (!TextUtils.isEmpty(msg)) {
            intent.putExtra("msg", msg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
