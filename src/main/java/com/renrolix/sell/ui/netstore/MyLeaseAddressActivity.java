/*
 * Shows the user's address from the server and lets them add one or change it. initUI sets up the
 * layout and action bar. initData and every onResume call getAddress, which puts the loading frame
 * into its progress state and fills the name, phone, address and detail views from the first
 * address in the response. An error response shows an add button that opens
 * AddLeaseAddressActivity in add mode, while the change-address click opens the same screen in
 * edit mode with the stored addressId and addressBean.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.MyAddressBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.List;

/**
 * 我的回仓地址
 */
public class MyLeaseAddressActivity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_change_address)
    TextView tvChangeAddress;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    /**
     * Set only by a successful fetch; it stays null before that and becomes "" when the address
     * has no id.
     */
    String addressId;
    /**
     * First address from the last successful fetch, passed as a serializable extra to the edit
     * screen.
     */
    private MyAddressBean.GetAddressesResponseBean.AddressesBean.AddressBean addressBean;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_lease_address);
        actionBar.setTitleText("回仓地址");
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
        // onResume also calls getAddress, so this is not the only fetch.
        getAddress();
    }

    private void getAddress() {
        // The progress state stays until onNext switches the frame to its content or its error
        // view.
        netLoadPic.setProgressShown(true);
        // Subscribes directly and overrides only onNext, so a failed request is left to
        // HttpSubscriber's own handling.
        StringHttp.getInstance().getAddresslist("default"
                , "2").subscribe(new HttpSubscriber<MyAddressBean>() {
            @Override
            public void onNext(MyAddressBean packResponse) {
                if (packResponse != null) {
                    // Any error response shows the empty state with an add button; the toast
                    // appears only when the message contains the specific missing-address text.
                    if (packResponse.error_response != null) {
                        if (packResponse.error_response.msg.contains("用户地址不存在")) {
                            ToastUtils.showToast("用户地址不存在");

                        }
                        netLoadPic.setRepeatIcon(R.drawable.pic_yxj);
                        netLoadPic.setRepeatInfo("暂无回仓地址");
                        netLoadPic.setRepeatBt("添加地址");

                        // The click opens the add screen with type "0" and an empty address id;
                        // the new address is shown through the onResume refetch when the user
                        // comes back.
                        netLoadPic.setErrorShown(false, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("addresstype", "0");  //添加
                                bundle.putString("addressid", "");

                                JumperUtils.JumpTo(MyLeaseAddressActivity.this, AddLeaseAddressActivity.class, bundle);
                            }
                        });
                    } else {
                        // The frame switches to its content before the list is checked, so an
                        // empty or missing list still shows the content views.
                        netLoadPic.delayShowContainer(true);
                        if (packResponse.getGet_addresses_response() != null
                                && packResponse.getGet_addresses_response().getAddresses() != null
                                && packResponse.getGet_addresses_response().getAddresses().getAddress() != null
                                && !packResponse.getGet_addresses_response().getAddresses().getAddress().isEmpty()) {
                            List<MyAddressBean.GetAddressesResponseBean.AddressesBean.AddressBean> address = packResponse.getGet_addresses_response().getAddresses().getAddress();

                            // Only the first address is shown and kept; any others in the list are
                            // not used.
                            addressBean = address.get(0);
                            tvName.setText(TextUtils.isEmpty(addressBean.getName()) ? "" : addressBean.getName());
                            tvPhone.setText(TextUtils.isEmpty(addressBean.getMobile()) ? "" : addressBean.getMobile());
                            // Province, city, area and town are joined with no separator, and each
                            // is checked for empty.
                            tvAddress.setText((TextUtils.isEmpty(addressBean.getProvince()) ? "" : addressBean.getProvince()) + "" + "" + (TextUtils.isEmpty(addressBean.getCity()) ? "" : addressBean.getCity()) + (TextUtils.isEmpty(addressBean.getArea()) ? "" : addressBean.getArea()) + "" + (TextUtils.isEmpty(addressBean.getTown()) ? "" : addressBean.getTown()));
                            tvDesc.setText(TextUtils.isEmpty(addressBean.getDetail()) ? "" : addressBean.getDetail());
                            // A missing id is stored as "" so the edit bundle gets a non-null
                            // string.
                            addressId =TextUtils.isEmpty(addressBean.getId()) ? "" : addressBean.getId();

                        }


                    }
                }

            }
        });
    }


    @OnClick(R.id.tv_change_address)
    public void onViewClicked() {
        // Type "1" puts AddLeaseAddressActivity in edit mode with the current id and bean, both of
        // which are still null if no fetch has succeeded.
        Bundle bundle = new Bundle();
        bundle.putString("addresstype", "1");      //修改
        bundle.putString("addressid", addressId);
        bundle.putSerializable("addressbean",addressBean);
        // Request code 100 is passed, but onActivityResult only calls super, so the updated
        // address comes from the onResume fetch.
        JumperUtils.JumpToForResult(MyLeaseAddressActivity.this, AddLeaseAddressActivity.class, 100, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen comes back to the foreground, which is how additions and
        // edits made on AddLeaseAddressActivity appear here.
        getAddress();
    }
}
