/*
 * A form screen for creating a warehouse: the user fills in a name, a code and contact details,
 * picks the warehouse kind and whether it is enabled, and taps save. initUI keeps warehouse_type
 * and isOpen in step with the two checkboxes. initData chooses between add and edit layouts from
 * the storeinfo extra, and onViewClicked routes save to getInfo. getInfo copies each text field
 * into a member and validates them in order. Only when all are filled does addWarehouse send them,
 * and on a positive result it broadcasts a refresh and closes the screen.
 */
package com.renrolix.sell.ui.erp.storesmanage;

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

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AddWarehouseBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class AddStorehouseActivity extends SellBaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_add_store)
    ImageView imgAddStore;
    @BindView(R.id.img_search_store)
    ImageView imgSearchStore;
    @BindView(R.id.cb_store_house)
    CheckBox cbStoreHouse;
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
    @BindView(R.id.cb_start_storehouse)
    CheckBox cbStartStorehouse;
    @BindView(R.id.ll_store_house)
    LinearLayout llStoreHouse;
    @BindView(R.id.tv_warehouse_type)
    TextView tvWarehouseType;
    //0表示门店仓库；1表示独立仓库
    private String warehouse_type = "0";
    /**
     * Holds the text "true" or "false" to mirror cbStartStorehouse, and it is sent as-is in the
     * add request.
     */
    private String isOpen = "false";
    /**
     * These fields are filled only by getInfo and read by addWarehouse, so they hold the values
     * from the last save attempt.
     */
    private String houseName;
    private String warehouse_number;
    private String personName;
    private String phone;
    private String email;
    private String qq;
    private String weixin;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_store_house);
        // Checked sets kind "1" with its label and unchecked sets "0" with its label, so the label
        // and warehouse_type change together.
        cbStoreHouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvWarehouseType.setText("独立仓库");
                    warehouse_type = "1";
                } else {
                    tvWarehouseType.setText("门店仓库");
                    warehouse_type = "0";
                }
            }
        });
        cbStartStorehouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isOpen = isChecked ? "true" : "false";
            }
        });
        //默认设置为门店仓库
        cbStoreHouse.setChecked(false);
        // setChecked notifies listeners only when the state actually changes, so if the boxes
        // start unchecked these listeners do not run here and the field initializers supply the
        // defaults.
        cbStartStorehouse.setChecked(false);
    }

    @Override
    protected void initData() {
        String storeinfo = getIntent().getStringExtra("storeinfo");
        // A missing or empty extra means add mode, where save is shown. Any other value means edit
        // mode, where save is hidden and the add and search icons are shown instead.
        if (TextUtils.isEmpty(storeinfo)) {
            //添加仓库
            tvSave.setVisibility(View.VISIBLE);
            imgAddStore.setVisibility(View.GONE);
            imgSearchStore.setVisibility(View.GONE);
        } else {
            //修改仓库
            tvSave.setVisibility(View.GONE);
            imgAddStore.setVisibility(View.VISIBLE);
            imgSearchStore.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save,  R.id.img_add_store, R.id.img_search_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                getInfo();
                break;
            case R.id.img_add_store:
                break;
            case R.id.img_search_store:
                break;
            default:
                break;
        }
    }

    public void getInfo() {
        houseName = etHouseName.getText().toString();
        warehouse_number = etHouseCode.getText().toString();
        personName = etHouseContactName.getText().toString();
        phone = etHouseContactPhone.getText().toString();
        email = etHouseContactEmail.getText().toString();
        qq = etHouseContactQq.getText().toString();
        weixin = etHouseContactWechat.getText().toString();

        // The checks run in form order and stop at the first empty field. For example, a blank
        // code with a filled name shows only the code prompt. addWarehouse runs only when all
        // seven fields are non-empty.
        if (TextUtils.isEmpty(houseName)) {
            ToastUtils.showToast("请输入仓库名称");
        } else if (TextUtils.isEmpty(warehouse_number)) {
            ToastUtils.showToast("请输入仓库编号");
        } else if (TextUtils.isEmpty(personName)) {
            ToastUtils.showToast("请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入电话");
        } else if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast("请输入邮箱");
        } else if (TextUtils.isEmpty(qq)) {
            ToastUtils.showToast("请输入qq");
        } else if (TextUtils.isEmpty(weixin)) {
            ToastUtils.showToast("请输入微信");
        } else {
            addWarehouse();
        }
    }

    //添加仓库
    private void addWarehouse() {
        // Arguments go in the order the request takes, which differs from the form order: contact
        // details come first, then isOpen, then name and code, with the type last.
        subscribe(StringHttp.getInstance().turnToAddWarehouse(
                        personName,phone,email,
                        qq,weixin,isOpen,
                        "",houseName,warehouse_number
                        ,warehouse_type),
                new HttpSubscriber<AddWarehouseBean>(AddStorehouseActivity.this) {
                    @Override
                    public void onNext(AddWarehouseBean addWarehouseBean) {
                        // Success needs the body, its inner response and the result all present,
                        // and the result read as an integer must be above zero. For example, "5"
                        // succeeds, while "0" or a null body shows the failure toast.
                        if (addWarehouseBean != null && addWarehouseBean.getAdd_warehouse_response() != null && addWarehouseBean.getAdd_warehouse_response().getWarehouse_result() != null && Integer.parseInt(addWarehouseBean.getAdd_warehouse_response().getWarehouse_result()) > 0) {
                            ToastUtils.showToastOnly("添加成功~");
                            // Subscribers registered under the tag refresh_warehouselist receive
                            // this event, which lets a warehouse list reload before this screen
                            // closes.
                            EventBus.getDefault().post("addWarehouse","refresh_warehouselist");
                            finish();
                        } else {
                            ToastUtils.showToastOnly("添加失败，请重试~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handling runs first, then the same failure toast as for a
                        // rejected result is shown.
                        super.onError(e);
                        ToastUtils.showToastOnly("添加失败，请重试~");
                    }
                });
    }
}
