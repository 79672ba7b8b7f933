/*
 * Screen for adding a shop: the user enters a name, phone and address and picks a category and a
 * location in other screens, then submits everything in one request. onClick launches the category
 * picker or the location picker for a result, or it validates and submits. onActivityResult copies
 * the picked values into private fields and labels. Those fields are read again when tv_add
 * submits, so a pick must come back before submitting for its values to be sent. A positive count
 * in the reply shows a toast, posts an AddSuccess event and closes the screen.
 */
package com.renrolix.sell.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.LocationBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.goods.GoodsCategoryFirstActivity;
import com.renrolix.sell.ui.netstore.ClaimSearchLocationActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import org.simple.eventbus.EventBus;

public class AddShopActivity extends SellBaseActivity {
    /**
     * Request code the category picker is launched with; its result is matched against it in
     * onActivityResult.
     */
    public static final int REQUESTCODE = 100;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.et_shop_phone)
    EditText etShopPhone;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.et_shop_address)
    EditText etShopAddress;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_shop_location)
    TextView tvShopLocation;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    /**
     * Second-level category id from the picker's 200 result; it is sent as the category with the
     * new shop.
     */
    private String secondeId;
    /**
     * Set only by a returned location; province, city, area and the coordinates go into the
     * request, and town only into the label.
     */
    private String province;
    private String area;
    private String city;
    private String town;
    private String longitude;
    private String latitude;
    private String address;
    /**
     * Text from a 2005 picker result; it is sent as the last request argument, or an empty string
     * when unset.
     */
    private String content;

    @Override
    protected void initUI() {
        // The content view is set before actionBar is used, because the bound views belong to this
        // layout.
        setContentView(R.layout.activity_add_shop);

        actionBar.setTitleText("添加商户");
        actionBar.setTitleViewVisibility(true);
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

    }

    @OnClick({R.id.tv_order_num, R.id.rl_select, R.id.rl_location, R.id.tv_add})
    public void onClick(View view) {
        // Every view wired to this method is a case here, and each is matched by its id.
        switch (view.getId()) {
            case R.id.tv_order_num:
                // No action is taken for the order-number view.
                break;
            case R.id.rl_select:
                Bundle bundle = new Bundle();
                // These extras are the values passed to the category picker when it is opened from
                // this screen.
                bundle.putString("cat_item", "0");
                bundle.putString("iscreatestore", "createstore");
                JumperUtils.JumpToForResult(this, GoodsCategoryFirstActivity.class, REQUESTCODE, bundle);
                break;
            case R.id.rl_location:
                // 2003 is the request code that onActivityResult matches to read the returned
                // LocationBean.
                JumperUtils.JumpToForResult(this, ClaimSearchLocationActivity.class, 2003);
                break;
            case R.id.tv_add:

                // Checks run in this order, and only the first empty field shows its toast. The
                // location label is filled only by a 2003 result, so an empty label means no
                // location was picked.
                if (TextUtils.isEmpty(etShopName.getText().toString())) {
                    ToastUtils.showToast(this, "请输入店铺名称");

                } else if (TextUtils.isEmpty(etShopPhone.getText().toString())) {

                    ToastUtils.showToast(this, "请输入商户电话");

                } else if (TextUtils.isEmpty(tvShopLocation.getText().toString())) {
                    ToastUtils.showToast(this, "请选择店铺位置");


                } else if (TextUtils.isEmpty(etShopAddress.getText().toString())) {
                    ToastUtils.showToast(this, "请填写详细地址");


                } else {


                    // The location is sent as "longitude,latitude". For example, longitude 120.1
                    // and latitude 30.2 give "120.1,30.2". The fifth argument is always an empty
                    // string.
                    subscribe(StringHttp.getInstance().addShop(etShopAddress.getText()
                            .toString(), province, city, area, "", longitude + "," + latitude, secondeId, etShopName.getText().toString(), etShopPhone.getText().toString(),TextUtils.isEmpty(content)?"":content), new HttpSubscriber<PackResponse>(this) {
                        @Override
                        public void onNext(PackResponse bean) {
                            if (bean != null) {

                                if (bean.number_result_response != null && !TextUtils.isEmpty(bean.number_result_response.number_result.toString())) {
                                    // Success means number_result parses to a number above zero.
                                    // For example, "1" closes the screen and "0" shows the failure
                                    // toast.
                                    if (Integer.parseInt(bean.number_result_response.number_result)>0) {

                                        ToastUtils.showToast(AddShopActivity.this, "添加成功");
                                        // Posts under the AddSuccess tag for any subscriber
                                        // registered with that tag, before the screen closes.
                                        EventBus.getDefault().post("AddSuccess","AddSuccess");
                                        finish();
                                    } else {
                                        ToastUtils.showToast("添加失败");
                                    }}

                                // This check is independent of the count check above, so a reply
                                // carrying both parts shows two toasts.
                                if (bean.error_response != null) {

                                    ToastUtils.showToast(AddShopActivity.this,TextUtils.isEmpty(bean.error_response.sub_msg) ? "添加失败" : bean.error_response.sub_msg );
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base handling runs before this screen's own failure toast.
                            super.onError(e);
                            ToastUtils.showToast(AddShopActivity.this, "添加失败");

                        }
                    });

                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case REQUESTCODE:
                // A 200 result carries a "result" bundle. If first is "A" and seconde is "B", the
                // label reads "A > B".
                if (resultCode == 200) {
                    Bundle result = data.getBundleExtra("result");

                    String firstId = result.getString("firstId");
                    String first = result.getString("first");

                    String secondeName = result.getString("seconde");
                    secondeId = result.getString("secondeId");

                    tvClassify.setText(first + " > " + secondeName);
                } else if (resultCode == 2005) {

                    // A 2005 result replaces the label with its text and keeps that text for the
                    // request.
                    if (data != null) {
                        content = data.getStringExtra("addmainitemresult");
                        tvClassify.setText(TextUtils.isEmpty(content)?"":content);

                    }
                }
                break;

            case 2003:
                if (data != null) {
                    LocationBean bean = (LocationBean) data.getSerializableExtra("bean");
                    // Each part of the label is joined with single spaces and an empty part
                    // becomes "". For example, province P and city C with no area or town give "P
                    // C  ".
                    if (bean != null) {
                        province = bean.addresses.province;
                        area = bean.addresses.area;
                        city = bean.addresses.city;
                        town = bean.addresses.town;
                        latitude = bean.addresses.latitude;
                        longitude = bean.addresses.longitude;

                        address = bean.addresses.title;
                        tvShopLocation.setText((TextUtils.isEmpty(province) ? "" : province) + " " + (TextUtils.isEmpty(city) ? "" : city) + " " + (TextUtils.isEmpty(area) ? "" : area) + " " + (TextUtils.isEmpty(town) ? "" : town));
                        // A missing title leaves the address field empty.
                        etShopAddress.setText(TextUtils.isEmpty(address) ? "" : address);
                    }
                }
                break;
            default:
                break;
        }
    }
}
