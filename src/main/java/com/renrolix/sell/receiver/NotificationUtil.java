/*
 * Turns a tapped push notification into navigation. onNotificationOpened parses the JSON extra and
 * ignores it unless its ShopId matches the current shop. It then maps NotificationType to an
 * integer code, and a second switch opens the matching screen with an order or refund id taken
 * from the payload. Unknown types relaunch the app through LoginActivity. showMindDialog shows a
 * notification dialog once, tracked by a preference flag. A single instance is shared through a
 * lazy holder.
 */
package com.renrolix.sell.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.ui.dialog.NotificationDialog;
import com.renrolix.sell.ui.earning.DepositMoneyActivity;
import com.renrolix.sell.ui.earning.TakeMoneyRecordActivity;
import com.renrolix.sell.ui.market.CouponDetailActivity;
import com.renrolix.sell.ui.netstore.IdentityActivity;
import com.renrolix.sell.ui.order.LeaseOrderDetailActivity;
import com.renrolix.sell.ui.order.OrderManageDetailsActivity;
import com.renrolix.sell.ui.refundservice.CustomeServiceActivity;
import com.renrolix.sell.ui.refundservice.RefundListActivity;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.utils.JumperUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationUtil {

    /**
     * Shared across calls on the singleton; case 3 and turnToorderDetail overwrite it, while the
     * other branches build local bundles.
     */
    private Bundle bundle;

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        static NotificationUtil INSTANCE = new NotificationUtil();
    }

    public static NotificationUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void onNotificationOpened(Context context, String extraMap) {
        JSONObject jsonObject = null;
        int pos = -1;
        String notification_type = "";
        String shopId = "";
        // Skips parsing for a null or empty extra, leaving shopId empty, so the check below
        // returns early.
        if (extraMap != null && !"".equals(extraMap) && extraMap.length() > 0) {
            try {
                jsonObject = new JSONObject(extraMap);
                // The substring test avoids the JSONException getString throws for a missing key;
                // if "ShopId" appears only inside a value, that exception is caught and printed,
                // and shopId stays empty.
                if (extraMap.indexOf("ShopId")!=-1) {
                    shopId = jsonObject.getString("ShopId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The empty branch means continue: only a non-empty ShopId equal to the current shop's id
        // reaches the switches.
        if (!TextUtils.isEmpty(shopId) && SellApplication.getInstance().getShopId().equals(shopId)){

        } else {
            return;
        }

        // Reaching here means the first parse succeeded, so jsonObject is non-null for the helper
        // methods below.
        if (extraMap != null && !"".equals(extraMap) && extraMap.length() > 0) {
            try {
                jsonObject = new JSONObject(extraMap);
                if (extraMap.indexOf("NotificationType")!=-1){
                    notification_type = jsonObject.getString("NotificationType");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Maps the type string to a code; any unlisted type, or no NotificationType at all, leaves
        // pos at -1. For example, "COUPON_OVERTIME" gives 3.
        switch (notification_type) {
            case "SHOP_CONFIRM_INFO_SUCCESS":
                pos = 0;
                break;
            case "GOOD_OFF_SHELVE":
                pos = 2;
                break;
            case "SHOP_CONFIRM_INFO_REFUSE":
                pos = 1;
                break;
            case "ACCOUNT_WITHDRAW_CASH":
                pos = 4;
                break;
            case "ACCOUNT_DEPOSIT_RETURN":
                pos = 5;
                break;
            case "ACCOUNT_DEPOSIT_RECEIVE":
                pos = 6;
                break;
            case "COUPON_OVERTIME":
                pos = 3;
                break;
            case "ORDER_WAIT_SEND":
                pos = 7;
                break;
            case "ORDER_BUYER_CONFIRM_GOOD":
                pos = 8;
                break;
            case "AFTERSAILS1_RECEIVE_APPLY":
                pos = 9;
                break;
            case "AFTERSAILS1_APPLY_SYSTEM_IN":
                pos = 10;
                break;
            case "AFTERSAILS1_SYSTEM_SUPPORT_BUYER":
                pos = 11;
                break;
            case "AFTERSAILS1_SYSTEM_SUPPORT_SELLER":
                pos = 12;
                break;
            case "AFTERSAILS2_RECEIVE_APPLY":
                pos = 13;
                break;
            case "AFTERSAILS2_BUYER_SEND_GOOD":
                pos = 14;
                break;
            case "AFTERSAILS2_SYSTEM_SUPPORT_BUYER":
                pos = 15;
                break;
            case "ORDER_CANCEL_RECEIVE_APPLY":
                pos = 16;
                break;
            case "LEASEORDER_WAIT_SEND":
                pos = 17;
                break;
            case "LEASEORDER_BUYER_CONFIRM_GOOD":
                pos = 18;
                break;
            case "LEASEORDER_END_RENT":
                pos = 19;
                break;
            case "LEASEORDER_GOOD_BACK":
                pos = 20;
                break;
            case "LEASEORDER_LEASE_TO_OTHER":
                pos = 21;
                break;
            case "LEASEORDER_END_OTHER_LEASE":
                pos = 22;
                break;

        }

        // Codes 0 and 2 do nothing; -1 falls to the default branch.
        switch (pos) {
            case 0:
                break;
            case 1:
                JumperUtils.JumpTo(context, IdentityActivity.class);
                break;
            case 2:
                break;
            case 3:
                bundle = new Bundle();
                // Opens coupon detail with an empty coupon_id and coupon_num "1", since the
                // payload supplies no coupon id.
                bundle.putString("coupon_id", "");
                bundle.putString("coupon_num", "1");
                JumperUtils.JumpTo(context, CouponDetailActivity.class,bundle);
                break;
            case 4:
                JumperUtils.JumpTo(context, TakeMoneyRecordActivity.class);
                break;
            case 5:
                JumperUtils.JumpTo(context, DepositMoneyActivity.class);
                break;
            case 6:
                JumperUtils.JumpTo(context, DepositMoneyActivity.class);
                break;
            case 7:
                turnToorderDetail(context, extraMap, jsonObject);
                break;
            case 8:
                turnToorderDetail(context, extraMap, jsonObject);
                break;
            case 9:
                turnToRefundDetail(context, extraMap, jsonObject);
                break;
            case 10:
                turnToRefundDetail(context, extraMap, jsonObject);
                break;
            case 11:
                turnToRefundDetail(context, extraMap, jsonObject);
                break;
            case 12:
                turnToRefundDetail(context, extraMap, jsonObject);
                break;
            case 13:
                turnToRefundDetail(context, extraMap, jsonObject);
                break;
            case 14:
                turnToRefundDetail(context, extraMap, jsonObject);
                break;
            case 15:
                turnToRefundDetail(context, extraMap, jsonObject);
                break;
            case 16:
                Bundle cancelBundle = new Bundle();
                // This bundle flag selects the cancellation list rather than refunds.
                cancelBundle.putString("iscancelorrefund", "iscancel");
                JumperUtils.JumpTo(context, RefundListActivity.class,cancelBundle);
                break;
            case 17:
                turnToLeaseOrderDetail(context, extraMap, jsonObject);
                break;
            case 18:
                turnToLeaseOrderDetail(context, extraMap, jsonObject);
                break;
            case 19:
                turnToLeaseOrderDetail(context, extraMap, jsonObject);
                break;
            case 20:
                turnToLeaseOrderDetail(context, extraMap, jsonObject);
                break;
            case 21:
                turnToLeaseOrderDetail(context, extraMap, jsonObject);
                break;
            case 22:
                turnToLeaseOrderDetail(context, extraMap, jsonObject);
                break;
            default:
                // Starts LoginActivity the way the launcher would; FLAG_ACTIVITY_NEW_TASK lets a
                // non-Activity context start it, and RESET_TASK_IF_NEEDED brings an existing task
                // forward.
                Intent tabIntent = new Intent(context, LoginActivity.class);
                tabIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                tabIntent.setAction(Intent.ACTION_MAIN);
                tabIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(tabIntent);
                break;
        }
    }

    /**
     * Navigates only when the extra text contains "TradeId"; a JSONException from getString is
     * printed and no screen opens. The order-detail and refund helpers below follow the same
     * pattern.
     */
    private void turnToLeaseOrderDetail(Context context, String extraMap, JSONObject jsonObject) {
        if (extraMap.indexOf("TradeId")!=-1) {
            try {
                String id = jsonObject.getString("TradeId");
                Bundle bundle = new Bundle();
                bundle.putString("orderid", id);
                JumperUtils.JumpTo(context, LeaseOrderDetailActivity.class, bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void turnToorderDetail(Context context, String extraMap, JSONObject jsonObject) {
        if (extraMap.indexOf("TradeId")!=-1) {
            try {
                String id = jsonObject.getString("TradeId");
                // Unlike the lease helper, this writes the shared bundle field.
                bundle = new Bundle();
                bundle.putString("orderid", id);
                JumperUtils.JumpTo(context, OrderManageDetailsActivity.class, bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void turnToRefundDetail(Context context, String extraMap, JSONObject jsonObject) {
        if (extraMap.indexOf("RefundId")!=-1) {

            try {
                String id = jsonObject.getString("RefundId");
                Bundle bundle = new Bundle();
                // The refund id goes under the "refundbean" key.
                bundle.putString("refundbean", id);
                JumperUtils.JumpTo(context, CustomeServiceActivity.class,bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Missing or "0" preference values show the dialog and store "1" first, so it appears once:
     * the first call sees the default "0" and shows it, and later calls see "1" and do nothing. An
     * empty value also shows it, and any other value is skipped.
     */
    public static void showMindDialog(Context context) {
        SharedPreferences sp = SellApplication.getInstance().getSP();
        String shownotification = sp.getString("shownotification","0");
        if (TextUtils.isEmpty(shownotification)){
            // commit writes the flag synchronously before the dialog is shown.
            sp.edit().putString("shownotification","1").commit();
            NotificationDialog notificationDialog = new NotificationDialog(context);
            notificationDialog.show();
        }else{
            if (shownotification.equals("0")){
                sp.edit().putString("shownotification","1").commit();
                NotificationDialog notificationDialog = new NotificationDialog(context);
                notificationDialog.show();
            }
        }
    }

}
