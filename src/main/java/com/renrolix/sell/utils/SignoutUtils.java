/*
 * Keeps a process-wide list of open activities so that exit() can finish them all at once. It also
 * resolves the app key and secret used for request signing. Callers register each activity with
 * addActivity and remove it with destroy. The key and secret getters look first at the value held
 * in HttpConstans, then at the cache entry, and finally fall back to a built-in default.
 */
package com.renrolix.sell.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.util.HttpConstans;

import java.util.ArrayList;
import java.util.List;

public class SignoutUtils {
    /**
     * Static and created lazily on first use, then set back to null by exit. Entries are compared
     * by identity, so the same Activity instance is never listed twice.
     */
    private static List<Activity> list;
    private String appkey;
    private String sercet;
    /**
     * Holder-class idiom: INSTANCE is built when SignoutHolder is first loaded, which the JVM does
     * once, on the first call here.
     */
    public static SignoutUtils getInstance() {
        return SignoutHolder.INSTANCE;
    }

    private static class SignoutHolder {
        static final SignoutUtils INSTANCE = new SignoutUtils();
    }

    private SignoutUtils() {

    }


    public void addActivity(Activity activity) {
        if (list == null) {
            list = new ArrayList<>();
        }

        int a = -1;

        if (list.size() > 0) {

            for (int i = 0;i < list.size();i++){

                if (list.get(i) == activity) {
                    a = i;
                    break;
                }
            }
        }

        if (a == -1) {
            list.add(activity);
        }
    }

    public void exit() {
        if (list == null) {
            list = new ArrayList<Activity>();
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                list.get(i).finish();
            }
        }
        // Nulling instead of clearing makes size() report 0 and lets the next addActivity start a
        // fresh list.
        list = null;
    }

    public void destroy(Activity activity){
        if (list == null) {
            list = new ArrayList<Activity>();
        }

        int a = -1;

        for (int i = 0;i < list.size();i++){

            if (list.get(i) == activity) {
                a = i;
                break;
            }
        }

        if (a != -1) {
            list.remove(a);
        }

    }



    public int size(){
        return list != null ? list.size() : 0;
    }

    public String getAppkey(){
        if (!TextUtils.isEmpty(HttpConstans.APP_KEY)) {
            appkey = StringHttp.APP_KEY;
        }else if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPKEY"))){
            // A cached key is copied back into HttpConstans, so later calls find it non-empty and
            // skip the cache read.
            HttpConstans.APP_KEY = SellApplication.getACache().getAsString("APPKEY");
            appkey = HttpConstans.APP_KEY;
        } else {
            appkey = HttpConstans.APP_KEY_DUOSHU;
        }
        return appkey;
    }

    public String getAppsercet(){
        if (!TextUtils.isEmpty(HttpConstans.APP_SERCET)) {
            sercet = HttpConstans.APP_SERCET;
        }else if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPSERCET"))){
            // Same caching as the key: a value found in the cache is written into HttpConstans for
            // later calls.
            HttpConstans.APP_SERCET = SellApplication.getACache().getAsString("APPSERCET");
            sercet = HttpConstans.APP_SERCET;
        }else {
            sercet = HttpConstans.APP_SERCET_DUOSHU;
        }
        return sercet;
    }



}
