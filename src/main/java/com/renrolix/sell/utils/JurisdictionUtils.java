/*
 * Keeps the user's permission list as one string under the shared-preferences key "jurisdiction"
 * and answers whether a named permission is in it. save and clean write that key. isJurisdiction
 * reads it back, splits it with SharedPreferencesUtils.strTolist and checks each entry, and the
 * two isShowAdvertFragment methods combine several such checks with OR.
 */
package com.renrolix.sell.utils;

import android.content.Context;

import java.util.List;

public class JurisdictionUtils {

    public static void save(Context context, String jurisdiction) {
        SharedPreferencesUtils.setParam(context, "jurisdiction", jurisdiction);
    }

    public static void clean(Context context) {
        SharedPreferencesUtils.setParam(context, "jurisdiction", "");
    }

    public static boolean isJurisdiction(Context context, String jurisdiction) {
        boolean result = false;
        String jurisdictionList = (String) SharedPreferencesUtils.getParam(context, "jurisdiction", "");
        // LogUtils.e writes nothing while its CESHI switch is false.
        LogUtils.e("isJurisdiction", jurisdictionList);

        // An empty stored value yields false without any splitting.
        if (jurisdictionList != null && !jurisdictionList.equals("")) {
            List<String> jurisdictions = SharedPreferencesUtils.strTolist(jurisdictionList);
            for (String jurisdictionListNew : jurisdictions) {
                // Entries are trimmed before an exact, case-sensitive match, so spaces around
                // stored names do not matter.
                if (jurisdictionListNew.trim().equals(jurisdiction)) {
                    result = true;
                }
            }
        }
        return result;
    }



    public static boolean isShowAdvertFragment(Context context) {

        boolean result = false;
        // Any one of the fund permission, an order-preview permission or GoodGuide is enough for
        // true.
        if (JurisdictionUtils.isJurisdiction(context, "Fund_AllFunds"))
            result = true;

        if (JurisdictionUtils.isShowAdvertFragmentOrder(context))
            result = true;

            if (JurisdictionUtils.isJurisdiction(context, "GoodGuide"))
            result = true;

        return result;
    }

    /**
     * 是否拥有任一订单预览权限
     */
    public static boolean isShowAdvertFragmentOrder(Context context) {


        boolean result = false;
        // True if at least one of the sales, lease or phased order-preview permissions is stored.
        if (JurisdictionUtils.isJurisdiction(context, "SalesOrders_PreviewOrders"))
            result = true;
            if (JurisdictionUtils.isJurisdiction(context, "LeaseOrders_PreviewOrders"))
            result = true;
            if (JurisdictionUtils.isJurisdiction(context, "PhasedOrders_PreviewOrders"))
            result = true;

            return result;
    }
}
