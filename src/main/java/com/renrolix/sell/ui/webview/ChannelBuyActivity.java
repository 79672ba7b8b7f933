/*
 * Loads the page from the "url" extra and lets it reach the device's contacts and the goods-adding
 * screen. The page triggers "JumpToContacts" and "HtmlgoAppGoodManagementAction". Picked contacts
 * come back through onActivityResult and reach the page via "onContactResult". An "addgoods" event
 * is passed on to the page via "AppToHtmlGoodSuccessAction".
 */
package com.renrolix.sell.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.ui.bridge.BridgeHandler;
import com.renrolix.sell.ui.bridge.CallBackFunction;
import com.renrolix.sell.ui.goods.GoodsAddActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.SystemUtils;

import org.simple.eventbus.Subscriber;

public class ChannelBuyActivity extends BaseWebviewActivity {

    @Override
    protected void initData() {
        super.initData();
        // The base initData only configures the WebView, so loading starts here with the address
        // read in initUI.
        loadWeb();


        webView.registerHandler("JumpToContacts", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // 调用手机通訊录
                SystemUtils.JumpToContacts(ChannelBuyActivity.this);
            }
        });


        webView.registerHandler("HtmlgoAppGoodManagementAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Bundle bundle = new Bundle();
                bundle.putString("flag", "add");
                bundle.putString("from", "manage");

                // The item cached under "good" goes to GoodsAddActivity together with flag "add"
                // and from "manage".
                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good
                        = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) SellApplication.getACache().getAsObject("good");
                bundle.putSerializable("good", good);

                JumperUtils.JumpTo(ChannelBuyActivity.this, GoodsAddActivity.class, bundle);

            }
        });

    }

    /**
     * Receives strings posted on the event bus under the "addgoods" tag and forwards them
     * unchanged to the page.
     */
    @Subscriber(tag = "addgoods")
    public void addgoods(String str) {
        webView.callHandler("AppToHtmlGoodSuccessAction", str, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    //回调通讯录信息，并将信息传给h5
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with data for request code 10086 is handled. The first two
        // entries from the contact lookup are sent as one comma-joined string, for example "A,B".
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            String[] contacts = SystemUtils.getPhoneContacts(ChannelBuyActivity.this, uri);

            String s = contacts[0] + "," + contacts[1];
            webView.callHandler("onContactResult", s, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }


}
