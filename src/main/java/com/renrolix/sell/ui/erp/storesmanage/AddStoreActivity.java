/*
 * Lets the user add a store or view and edit an existing one, with an optional warehouse section.
 * initData reads a store id from the launch intent: none means add mode with inputs enabled,
 * otherwise detail mode with inputs locked while the store is fetched and shown. Every click goes
 * through onViewClicked: edit unlocks the inputs, the location row opens a picker whose result
 * sets the region parts, and save runs getInfo, which validates the form and sends an add or an
 * update request. storeId and the four region parts are the state these steps share.
 */
package com.renrolix.sell.ui.erp.storesmanage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AddStoreBean;
import com.renrolix.sell.model.bean.DeleteStoreBean;
import com.renrolix.sell.model.bean.StoreDetailBean;
import com.renrolix.sell.model.bean.UpdateStoreBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.erp.utils.StoreUtils;
import com.renrolix.sell.ui.goods.LocationSeekActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;

public class AddStoreActivity extends SellBaseActivity {

    @BindView(R.id.cb_start_store)
    CheckBox cbStartStore;
    @BindView(R.id.cb_store_house)
    CheckBox cbStoreHouse;
    @BindView(R.id.cb_start_storehouse)
    CheckBox cbStartStorehouse;
    @BindView(R.id.ll_store_house)
    LinearLayout llstorehouse;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the delete-store icon (bound to img_delete_store) and is visible only in detail mode.
     */
    @BindView(R.id.img_delete_store)
    ImageView imgAddStore;
    /**
     * Holds the edit icon; clicking it moves the screen from detail mode to edit mode.
     */
    @BindView(R.id.img_edit_store)
    ImageView imgSearchStore;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.ll_contact_name)
    LinearLayout llContactName;
    @BindView(R.id.et_store_code)
    EditText etStoreCode;
    @BindView(R.id.ll_contact_code)
    LinearLayout llContactCode;
    /**
     * A TextView rather than an EditText: its text comes from the location picker or the loaded
     * store, not from typing.
     */
    @BindView(R.id.et_store_location)
    TextView etStoreLocation;
    /**
     * Row that opens the location picker; disabling it in detail mode stops its clicks from
     * reaching onViewClicked.
     */
    @BindView(R.id.ll_contact_location)
    LinearLayout llContactLocation;
    @BindView(R.id.et_store_address)
    EditText etStoreAddress;
    @BindView(R.id.ll_contact_address)
    LinearLayout llContactAddress;
    @BindView(R.id.et_store_contact_name)
    EditText etStoreContactName;
    @BindView(R.id.et_store_contact_phone)
    EditText etStoreContactPhone;
    @BindView(R.id.et_store_contact_email)
    EditText etStoreContactEmail;
    @BindView(R.id.et_store_contact_qq)
    EditText etStoreContactQq;
    @BindView(R.id.et_store_contact_wechat)
    EditText etStoreContactWechat;
    @BindView(R.id.et_house_name)
    EditText etHouseName;
    @BindView(R.id.et_house_code)
    EditText etHouseCode;
    @BindView(R.id.et_house_contact_name)
    EditText etHouseContactName;
    @BindView(R.id.et_house_contact_phone)
    EditText etHouseContactPhone;
    @BindView(R.id.et_house_contact_email)
    EditText etHouseContactEmail;
    @BindView(R.id.et_house_contact_qq)
    EditText etHouseContactQq;
    @BindView(R.id.et_house_contact_wechat)
    EditText etHouseContactWechat;

    /**
     * Request code passed when launching the picker and matched in onActivityResult.
     */
    private static final int GOODSLOCATION = 888;
    /**
     * The four region parts are set when a location is picked or an existing store is loaded. They
     * stay null until then, and getInfo passes them on exactly as they are.
     */
    private String provinceName;
    private String cityName;
    private String town;
    private String area;
    /**
     * Store id from the launch intent; null or empty selects add mode and the add request,
     * otherwise it is sent with the detail, delete and update requests.
     */
    private String storeId;
    /**
     * The fields from storeName down are copied from the inputs only after getInfo's checks pass,
     * right before the request is built.
     */
    private String storeName;
    private String storeCode;
    private String storeLocation;
    private String storeAddress;
    private String storeContactName;
    private String storeContphone;
    private String storeConEmail;
    private String storeConqq;
    private String storeConWechat;
    private String houseName;
    private String houseCode;
    private String houseConName;
    private String houseConPhone;
    private String houseConEmail;
    private String houseConqq;
    private String houseConWechat;

    @Override
    protected void initUI() {
        // The warehouse section becomes visible only through the warehouse checkbox, either
        // checked by the user or by a loaded store that has a warehouse.
        setContentView(R.layout.activity_add_store);
        //默认关闭仓库信息
        llstorehouse.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        // The extra named storeinfo carries the store id, not a store object; a missing extra
        // gives null.
        storeId = getIntent().getStringExtra("storeinfo");

        // TextUtils.isEmpty is true for both null and an empty string, so either case opens add
        // mode with all inputs enabled.
        if (TextUtils.isEmpty(storeId)) {
            tvSave.setVisibility(View.VISIBLE);
            imgAddStore.setVisibility(View.GONE);
            imgSearchStore.setVisibility(View.GONE);
            tvTitle.setText("新增门店");
            setViewEnabled(true);
        } else {
            // Detail mode: inputs are locked and save is hidden until the edit icon is pressed,
            // and the request for the store's data is started only after the views are set up.
            tvSave.setVisibility(View.GONE);
            imgAddStore.setVisibility(View.VISIBLE);
            imgSearchStore.setVisibility(View.VISIBLE);
            tvTitle.setText("门店详情");
            setViewEnabled(false);
            getStoreDetail(storeId);
        }

        //控制仓库信息栏目的显示和隐藏
        cbStoreHouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llstorehouse.setVisibility(View.VISIBLE);
                } else {
                    llstorehouse.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Fetches one store and fills the form; nothing is filled when the response or any level of
     * its nesting is null, and no error is shown here.
     */
    private void getStoreDetail(String storeinfo) {

        StringHttp.getInstance().getStoreDetail(storeinfo, "")
                .subscribe(new HttpSubscriber<StoreDetailBean>() {
                    @Override
                    public void onNext(StoreDetailBean storebean) {

                        if (!(storebean == null
                                || storebean.getGet_store_response() == null
                                || storebean.getGet_store_response().getStore() == null)) {

                            StoreDetailBean.GetStoreResponseBean.StoreBean store = storebean.getGet_store_response().getStore();
                            etStoreName.setText(store.getStore_name());
                            etStoreCode.setText(store.getStore_number());
                            // The four region parts are joined with no separator, so province P,
                            // city C, town T and area A show as PCTA; each part is also kept for a
                            // later update request.
                            etStoreLocation.setText(store.getProvince() + store.getCity()
                                    + store.getTown() + store.getArea());
                            provinceName = store.getProvince();
                            cityName = store.getCity();
                            town = store.getTown();
                            area = store.getArea();
                            etStoreAddress.setText(store.getAddress());
                            etStoreContactName.setText(store.getContacts());
                            etStoreContactPhone.setText(store.getTelephone());
                            etStoreContactEmail.setText(store.getEmail());
                            etStoreContactQq.setText(store.getQq());
                            etStoreContactWechat.setText(store.getWeixin());
                            // parseBoolean gives true only for the text true in any letter case;
                            // null or any other value leaves the box unchecked.
                            cbStartStore.setChecked(Boolean.parseBoolean(store.getIs_enabled()));
                            // Without a warehouse, the box and the section keep their defaults,
                            // unchecked and hidden.
                            if (store.getWarehouse() != null) {
                                cbStoreHouse.setChecked(true);
                                StoreDetailBean.GetStoreResponseBean.StoreBean.WarehouseBean warehouse = store.getWarehouse();
                                etHouseName.setText(warehouse.getWarehouse_name());
                                etHouseCode.setText(warehouse.getWarehouse_number());
                                etHouseContactName.setText(warehouse.getContacts());
                                etHouseContactPhone.setText(warehouse.getTelephone());
                                etHouseContactEmail.setText(warehouse.getEmail());
                                etHouseContactQq.setText(warehouse.getQq());
                                etHouseContactWechat.setText(warehouse.getWeixin());
                                cbStartStorehouse.setChecked(Boolean.parseBoolean(warehouse.getIs_enabled()));

                            }
                        }
                    }
                });

    }


    @OnClick({R.id.img_back, R.id.tv_save, R.id.img_delete_store, R.id.img_edit_store, R.id.ll_contact_location})
    public void onViewClicked(View view) {
        // All five clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:

                getInfo();
                break;
            case R.id.img_delete_store:

                // The delete flow is handed to StoreUtils with this activity and the current store
                // id.
                StoreUtils.isDeleteStore(this, storeId);
                break;
            case R.id.img_edit_store:
                // Turns detail mode into edit mode: inputs unlocked, save shown, delete and edit
                // icons hidden. Save then takes the update path because storeId is still set.
                setViewEnabled(true);
                tvSave.setVisibility(View.VISIBLE);
                imgAddStore.setVisibility(View.GONE);
                imgSearchStore.setVisibility(View.GONE);
                break;
            case R.id.ll_contact_location:
                // The picker's answer comes back through onActivityResult under this request code.
                JumperUtils.JumpToForResult(this, LocationSeekActivity.class, GOODSLOCATION);
                break;
        }
    }

    /**
     * Sends a delete request. Only a result that parses to a number above zero shows a success
     * toast and closes the screen; a null result does nothing, and non-numeric text makes parseInt
     * throw.
     */
    private void turntoDeleteStore(String storeId) {

        StringHttp.getInstance().turnToDeleteStore(storeId)
                .subscribe(new HttpSubscriber<DeleteStoreBean>() {
                    @Override
                    public void onNext(DeleteStoreBean deleteStoreBean) {
                        if (!(deleteStoreBean == null
                                || deleteStoreBean.getDelete_store_response() == null
                                || deleteStoreBean.getDelete_store_response().getDelete_store_result() == null)) {
                            if (Integer.parseInt(deleteStoreBean.getDelete_store_response().getDelete_store_result()) > 0) {
                                ToastUtils.showToast("删除成功");
                                finish();

                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a picker result with result code 2001 and non-null data is read; any other result
        // leaves the location untouched.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GOODSLOCATION:
                if (resultCode == 2001 && data != null) {
                    PoiItem poiItem = data.getParcelableExtra("PoiItem");
                    if (!TextUtils.isEmpty(poiItem.getLatLonPoint().toString())) {
                        poiItem.getLatLonPoint().toString();
                    }
                    // Province, city, AdName and BusinessArea become the four region parts sent
                    // with the request, while only the title is shown; an empty title shows
                    // placeholder text instead.
                    String sTitle = poiItem.getTitle().toString();
                    provinceName = poiItem.getProvinceName();
                    cityName = poiItem.getCityName();
                    town = poiItem.getAdName();
                    area = poiItem.getBusinessArea();
                    etStoreLocation.setText(TextUtils.isEmpty(sTitle) ? "未选择" : sTitle);
                }
        }
    }

    /**
     * Validates, then submits. Store fields are checked in screen order and the first empty one
     * gets a prompt and stops; for example, a filled name with an empty code shows only the code
     * prompt and sends nothing.
     */
    public void getInfo() {

        if (TextUtils.isEmpty(etStoreName.getText().toString())) {
            ToastUtils.showToast("请输入门店名称");
        } else if (TextUtils.isEmpty(etStoreCode.getText().toString())) {
            ToastUtils.showToast("请输入门店编号");
        } else if (TextUtils.isEmpty(etStoreLocation.getText().toString())) {
            ToastUtils.showToast("请选择地址");
        } else if (TextUtils.isEmpty(etStoreAddress.getText().toString())) {
            ToastUtils.showToast("请输入详细地址");
        } else if (TextUtils.isEmpty(etStoreContactName.getText().toString())) {
            ToastUtils.showToast("请输入姓名");
        } else if (TextUtils.isEmpty(etStoreContactPhone.getText().toString())) {
            ToastUtils.showToast("请输入电话");
        } else if (TextUtils.isEmpty(etStoreContactEmail.getText().toString())) {
            ToastUtils.showToast("请输入邮箱");
        } else if (TextUtils.isEmpty(etStoreContactQq.getText().toString())) {
            ToastUtils.showToast("请输入qq");
        } else if (TextUtils.isEmpty(etStoreContactWechat.getText().toString())) {
            ToastUtils.showToast("请输入微信");
        } else {
            // 勾选了仓库时，仓库信息也必须填写完整
            if (cbStoreHouse.isChecked()) {
                // Each warehouse check returns early, so, as with the store fields, only the first
                // empty warehouse field is reported.
                if (TextUtils.isEmpty(etHouseName.getText().toString())) {
                    ToastUtils.showToast("请输入仓库名称");
                    return;
                }
                if (TextUtils.isEmpty(etHouseCode.getText().toString())) {
                    ToastUtils.showToast("请输入仓库编号");
                    return;
                }
                if (TextUtils.isEmpty(etHouseContactName.getText().toString())) {
                    ToastUtils.showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etHouseContactPhone.getText().toString())) {
                    ToastUtils.showToast("请输入电话");
                    return;
                }
                if (TextUtils.isEmpty(etHouseContactEmail.getText().toString())) {
                    ToastUtils.showToast("请输入邮箱");
                    return;
                }
                if (TextUtils.isEmpty(etHouseContactQq.getText().toString())) {
                    ToastUtils.showToast("请输入qq");
                    return;
                }
                if (TextUtils.isEmpty(etHouseContactWechat.getText().toString())) {
                    ToastUtils.showToast("请输入微信");
                    return;
                }
            }
            // Reached only when every required field is filled. Warehouse inputs are read even
            // when the box is unchecked, so any text in them is sent along with a false warehouse
            // flag.
            storeName = etStoreName.getText().toString();
            storeCode = etStoreCode.getText().toString();
            storeLocation = etStoreLocation.getText().toString();
            storeAddress = etStoreAddress.getText().toString();
            storeContactName = etStoreContactName.getText().toString();
            storeContphone = etStoreContactPhone.getText().toString();
            storeConEmail = etStoreContactEmail.getText().toString();
            storeConqq = etStoreContactQq.getText().toString();
            storeConWechat = etStoreContactWechat.getText().toString();
            houseName = etHouseName.getText().toString();
            houseCode = etHouseCode.getText().toString();
            houseConName = etHouseContactName.getText().toString();
            houseConPhone = etHouseContactPhone.getText().toString();
            houseConEmail = etHouseContactEmail.getText().toString();
            houseConqq = etHouseContactQq.getText().toString();
            houseConWechat = etHouseContactWechat.getText().toString();
            // Add or update is chosen by the same storeId test as initData, so a screen opened for
            // an existing store always updates it.
            if (TextUtils.isEmpty(storeId)) {

                // Checkbox states are sent as the strings true or false by concatenating with an
                // empty string; the region parts are sent as set by the picker or the loaded
                // store, possibly null.
                StringHttp.getInstance().turnToAddStore(storeName, storeCode, storeAddress, provinceName, cityName, town, area,
                        storeContactName, storeContphone, storeConEmail, storeConqq, storeConWechat, cbStartStore.isChecked() + "",
                        "false", cbStoreHouse.isChecked() + "", houseName, houseCode, houseConName, houseConPhone,
                        houseConEmail, houseConqq, houseConWechat, cbStartStorehouse.isChecked() + "")
                        .subscribe(new HttpSubscriber<AddStoreBean>() {
                            @Override
                            public void onNext(AddStoreBean addStoreBean) {

                                if (!(addStoreBean == null)) {
                                    // A server error message is toasted first and the result check
                                    // below still runs, so both toasts can appear.
                                    if (addStoreBean.error_response != null) {
                                        ToastUtils.showToast(addStoreBean.error_response.msg);
                                    }
                                    if (!(addStoreBean.getAdd_store_response() == null
                                            || addStoreBean.getAdd_store_response().getStore_result() == null)) {
                                        // A result above zero counts as success and closes the
                                        // screen; zero or a negative result shows a failure toast
                                        // and keeps the form for another try. Non-numeric text
                                        // makes parseInt throw.
                                        if (Integer.parseInt(addStoreBean.getAdd_store_response().getStore_result()) > 0) {
                                            ToastUtils.showToast("添加成功");
                                            finish();
                                        } else {
                                            ToastUtils.showToast("添加失败");
                                        }
                                    }
                                }
                            }
                        });


            } else {

                // Same argument list as the add request with storeId in front, and the same
                // handling of the error message and the numeric result.
                StringHttp.getInstance().turnToUpdateStore(storeId, storeName, storeCode, storeAddress, provinceName, cityName, town, area,
                        storeContactName, storeContphone, storeConEmail, storeConqq, storeConWechat, cbStartStore.isChecked() + "",
                        "false", cbStoreHouse.isChecked() + "", houseName, houseCode, houseConName, houseConPhone,
                        houseConEmail, houseConqq, houseConWechat, cbStartStorehouse.isChecked() + "")
                        .subscribe(new HttpSubscriber<UpdateStoreBean>() {
                            @Override
                            public void onNext(UpdateStoreBean updateStoreBean) {
                                if (!(updateStoreBean == null)) {
                                    if (updateStoreBean.error_response != null) {
                                        ToastUtils.showToast(updateStoreBean.error_response.msg);
                                    }
                                    if (!(updateStoreBean.getUpdate_store_response() == null
                                            || updateStoreBean.getUpdate_store_response().getUpdate_store_result() == null)) {
                                        if (Integer.parseInt(updateStoreBean.getUpdate_store_response().getUpdate_store_result()) > 0) {
                                            ToastUtils.showToast("修改成功");
                                            finish();
                                        } else {
                                            ToastUtils.showToast("修改失败");
                                        }
                                    }
                                }
                            }
                        });
            }


        }
    }

    /**
     * Locks or unlocks every input, the location row and all three checkboxes together; button
     * visibility is left to the callers, which set it alongside.
     */
    public void setViewEnabled(boolean viewEnabled) {
        etStoreName.setEnabled(viewEnabled);
        etStoreCode.setEnabled(viewEnabled);
        etStoreLocation.setEnabled(viewEnabled);
        etStoreAddress.setEnabled(viewEnabled);
        etStoreContactName.setEnabled(viewEnabled);
        etStoreContactPhone.setEnabled(viewEnabled);
        etStoreContactEmail.setEnabled(viewEnabled);
        etStoreContactQq.setEnabled(viewEnabled);
        etStoreContactWechat.setEnabled(viewEnabled);
        etHouseName.setEnabled(viewEnabled);
        etHouseCode.setEnabled(viewEnabled);
        etHouseContactName.setEnabled(viewEnabled);
        etHouseContactPhone.setEnabled(viewEnabled);
        etHouseContactEmail.setEnabled(viewEnabled);
        etHouseContactQq.setEnabled(viewEnabled);
        etHouseContactWechat.setEnabled(viewEnabled);
        llContactLocation.setEnabled(viewEnabled);

        cbStoreHouse.setEnabled(viewEnabled);
        cbStartStorehouse.setEnabled(viewEnabled);
        cbStartStore.setEnabled(viewEnabled);
    }

}
