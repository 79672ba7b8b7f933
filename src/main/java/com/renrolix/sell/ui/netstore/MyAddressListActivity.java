/*
 * Lists the user's return addresses and lets the user add one, delete one or make one the default.
 * Every onResume shows the progress view and calls getAddress, which either shows an empty state
 * with an add-address button or builds a fresh MyAddressListAdapter over the returned list. The
 * adapter reports back through ClickListener: ItemClick deletes by id, and setDefault saves the
 * item at a position again with the default flag "1". Both reload the list through getAddress when
 * the server answers "true". The fetched list is kept in address so that setDefault can find items
 * by position.
 */
package com.renrolix.sell.ui.netstore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.MyAddressBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.MyAddressListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class MyAddressListActivity extends SellBaseActivity implements MyAddressListAdapter.ClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_address_list);
        actionBar.setTitleText("退货地址库");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        // Opens AddAddressActivity with addresstype "0" and an empty addressid, the same extras
        // the empty-state button sends.
        actionBar.addRightTextView(R.string.new_add);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                mBundle.putString("addresstype", "0");
                mBundle.putString("addressid", "");
                JumperUtils.JumpTo(MyAddressListActivity.this, AddAddressActivity.class, mBundle);
            }
        });
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-down and pull-up both close the indicator at once, show the success toast and
        // refetch, so the toast appears before the new data arrives.
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                swipeRefreshLayout.refreshComplete();
                ToastUtils.showToast("刷新成功");
                getAddress();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                swipeRefreshLayout.refreshComplete();
                ToastUtils.showToast("刷新成功");
                getAddress();
            }
        });

    }

    /**
     * Nothing loads here; onResume does the fetch, so the list also reloads after returning from
     * AddAddressActivity.
     */
    @Override
    protected void initData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown on every resume; onNext in getAddress replaces it with the list or the empty
        // state.
        netLoadPic.setProgressShown(true);
        getAddress();


    }

    private void getAddress() {
        StringHttp.getInstance().getAddresslist("", "1")
                .subscribe(new HttpSubscriber<MyAddressBean>(MyAddressListActivity.this) {
                    @Override
                    public void onNext(MyAddressBean myAddressBean) {
                        if (myAddressBean != null) {
                            // Any error response leads to the empty state; the toast only appears
                            // when the message contains the matching text.
                            if (myAddressBean.error_response != null) {
                                if (myAddressBean.error_response.msg.contains("用户地址不存在")) {
                                    ToastUtils.showToast("用户地址不存在");
                                }
                                netLoadPic.setRepeatIcon(R.drawable.pic_yxj);
                                netLoadPic.setRepeatInfo("暂无退货地址");
                                netLoadPic.setRepeatBt("添加地址");
                                // The button on the empty state opens the same add-address screen
                                // as the action bar's right text.
                                netLoadPic.setErrorShown(false, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("addresstype", "0");
                                        mBundle.putString("addressid", "");
                                        JumperUtils.JumpTo(MyAddressListActivity.this, AddAddressActivity.class, mBundle);
                                    }
                                });
                            } else {
                                // The container is shown before the nested checks, so a response
                                // missing any level still shows the content, with whatever adapter
                                // was set before.
                                netLoadPic.delayShowContainer(true);
                                if (myAddressBean.getGet_addresses_response() != null) {
                                    if (myAddressBean.getGet_addresses_response().getAddresses() != null) {
                                        if (myAddressBean.getGet_addresses_response().getAddresses().getAddress() != null) {
                                            // A new adapter replaces the old one on every load,
                                            // and address is swapped too, so positions in
                                            // setDefault match the rows on screen.
                                            address = myAddressBean.getGet_addresses_response().getAddresses().getAddress();
                                            MyAddressListAdapter myAddressListAdapter = new MyAddressListAdapter(MyAddressListActivity.this, address);
                                            myAddressListAdapter.setClickListener(MyAddressListActivity.this);
                                            recyclerView.setAdapter(myAddressListAdapter);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Null until the first successful fetch; read by setDefault with a position from the adapter.
     */
    private List<MyAddressBean.GetAddressesResponseBean.AddressesBean.AddressBean> address;

    @Override
    public void ItemClick(String id, String name) {
        // Every item click from the adapter deletes the address with that id straight away.
        turntoDelete(id);
    }

    @Override
    public void setDefault(int position) {
        // position indexes the same list the current adapter was built from.
        MyAddressBean.GetAddressesResponseBean.AddressesBean.AddressBean item = address.get(position);
        // Every field is sent again unchanged except isdefault, which is set to "1".
        saveInfo(
                item.getId(),
                item.getName(),
                item.getMobile(),
                item.getProvince(),
                item.getCity(),
                item.getArea(),
                item.getDetail(),
                "1",
                item.getProvince_id(),
                item.getCity_id(),
                item.getArea_id(),
                item.getTown_id(),
                item.getTown());
    }

    /*
    * 删除地址
    * */
    private void turntoDelete(String addressid) {
        StringHttp.getInstance().turnToDeleteAddress(addressid)
                .subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse boolResultResponse) {
                        if (boolResultResponse != null) {
                            if (boolResultResponse.bool_result_response != null) {
                                // Writing the check as "true".equals also covers a null
                                // bool_result; any other answer leaves the list as it is, with no
                                // message.
                                if ("true".equals(boolResultResponse.bool_result_response.bool_result)) {
                                    ToastUtils.showToast("删除成功");
                                    getAddress();
                                }
                            }
                        }
                    }
                });
    }

    /*
    * 保存地址
    * */
    private void saveInfo(String id, String recipient, String contactPhone, String province, String city,
                          String area, String addressInDetail, String isdefault, String provinceId, String cityId, String areaId, String townId, String town) {
        StringHttp.getInstance().turnToSaveAddress(id, recipient, contactPhone, province, city, area, addressInDetail, isdefault, provinceId, cityId, areaId, townId, town, "1")
                .subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse boolResultResponse) {
                        if (boolResultResponse != null) {
                            if (boolResultResponse.bool_result_response != null) {
                                if (boolResultResponse.bool_result_response.bool_result != null) {
                                    // Only "true" counts as success; the list is then fetched
                                    // again to show the new default.
                                    if (boolResultResponse.bool_result_response.bool_result.equals("true")) {
                                        ToastUtils.showToast("修改成功");
                                        getAddress();
                                    }
                                }
                            }
                        }
                    }
                });


    }
}
