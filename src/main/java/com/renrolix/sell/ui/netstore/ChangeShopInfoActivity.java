/*
 * Edits one shop attribute (name, phone or address), chosen by the "changetype" intent extra and
 * prefilled from the "content" extra. initData sets the title, icon and text for that case and
 * installs a save listener. Each listener passes the typed text in a different position of
 * turntoUpdateShopinfo, leaving the others empty. Only a response whose bool_result is exactly
 * "true" counts as success; the screen then posts UPDATEINFO and closes, and on any other response
 * it stays open for another try.
 */
package com.renrolix.sell.ui.netstore;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import org.simple.eventbus.EventBus;

/**
 * 修改店铺信息
 */
public class ChangeShopInfoActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.goods_et_add)
    EditText goodsEtAdd;
    @BindView(R.id.goods_bt_save)
    Button goodsBtSave;

    /**
     * type, shopid and content are read from the intent in initData; shopid is sent with each
     * save.
     */
    private String type;
    private String shopid;
    private String content;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_change_shopinfo);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        type = getIntent().getStringExtra("changetype");
        shopid = getIntent().getStringExtra("shopid");
        content = getIntent().getStringExtra("content");
        // A type matching no case leaves the title unset and installs no save listener, so the
        // button does nothing.
        switch (type) {
            case "changename":
                actionBar.setTitleText("修改店铺名称");
                image.setBackgroundResource(R.drawable.icon_52);
                if (TextUtils.isEmpty(content)) {
                    goodsEtAdd.setHint("请输入店铺名称");
                } else {
                    goodsEtAdd.setText(content);
                    // The cursor goes to the end of the prefilled text; for content "Shop A", of
                    // length 6, the selection is 6.
                    goodsEtAdd.setSelection(content.length());
                }

                goodsBtSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name goes in the second argument, the title slot, and all other
                        // fields are sent empty.
                        turntoUpdateShopinfo(shopid, goodsEtAdd.getText().toString(), "", "", "", "");
                    }
                });
                break;
            case "changephone":
                actionBar.setTitleText("修改商户电话");
                image.setBackgroundResource(R.drawable.icon_62);
                if (TextUtils.isEmpty(content)) {
                    goodsEtAdd.setHint("请输入商户电话");
                } else {
                    goodsEtAdd.setText(content);
                    goodsEtAdd.setSelection(content.length());
                }

                goodsBtSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The phone goes in the fourth argument.
                        turntoUpdateShopinfo(shopid, "", "", goodsEtAdd.getText().toString(), "", "");
                    }
                });
                break;
            case "changeaddress":
                actionBar.setTitleText("修改详细地址");
                image.setBackgroundResource(R.drawable.store_3_icon);
                if (TextUtils.isEmpty(content)) {
                    goodsEtAdd.setHint("请输入详细地址");
                } else {
                    goodsEtAdd.setText(content);
                    goodsEtAdd.setSelection(content.length());
                }
                goodsBtSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address goes in the fifth argument, summary, not the last, location.
                        turntoUpdateShopinfo(shopid, "", "", "", goodsEtAdd.getText().toString(), "");
                    }
                });
                break;

        }
    }

    public void turntoUpdateShopinfo(String shopid, String title, String maincategoryid, String phone, String summary, String location) {

        // The arguments are forwarded in order, with a fixed "0" inserted before location and an
        // empty string after it.
        StringHttp.getInstance().turntoUpdateShopinfo(shopid, title, maincategoryid, phone, summary, "0", location, "")
                .subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse responese) {
                // A null response, a missing bool_result_response or any value other than the
                // exact string "true" is treated as failure.
                if (responese != null && responese.bool_result_response != null
                        && !TextUtils.isEmpty(responese.bool_result_response.bool_result)
                        && "true".equals(responese.bool_result_response.bool_result)) {
                    ToastUtils.showToast("修改成功");
                    // An empty message is posted under the "UPDATEINFO" tag before finishing.
                    EventBus.getDefault().post("", "UPDATEINFO");
                    finish();
                } else {
                    ToastUtils.showToast("修改失败，请重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a network error the screen stays open, so the same text can be saved again.
                ToastUtils.showToast("请检查您的网络");
            }
        });
    }


}
