/*
 * Lets the user create a new delivery address, or edit and delete an existing one. initData reads
 * the intent extras: type "0" opens an empty form, and type "1" loads the address by id and fills
 * the form, the region name fields and the cityids list. Regions are chosen in
 * SelectAddressActivity2, and its results arrive as event-bus posts that replace the region ids
 * and names. The name and phone can also be filled from a contact, picked after a permission
 * request. Saving checks the form, needs three or four region ids, sends everything through
 * StringHttp, and closes the screen only on a "true" result.
 */
package com.renrolix.sell.ui.netstore;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AddressDetailBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AddAddressActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_recipient)
    TextView tvRecipient;
    @BindView(R.id.et_recipient)
    EditText etRecipient;
    String recipient;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.et_address_in_detail)
    EditText etAddressInDetail;
    String addressInDetail;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;
    @BindView(R.id.tv_state)
    ImageView tvState;
    @BindView(R.id.rl_set_default)
    RelativeLayout rlSetDefault;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Region ids in the order province, city, area, then optionally town. Saving reads them by
     * position, so this order must hold.
     */
    private List<String> cityids = new ArrayList<>();
    /**
     * Region names from the last areanames event; used only to build the displayed text.
     */
    private List<String> citys = new ArrayList<>();
    /**
     * Default-address flag, shown by the tvState image and sent as "1" or "0" on save.
     */
    private boolean isdefault = false;
    private String addresstype;
    private String addressid;
    /**
     * Id sent with the save request. It is set just before saving: empty for a new address,
     * otherwise addressid.
     */
    String id;
    String mobile;
    /**
     * Region names sent with the save, filled by the detail load or by areanames. Locals named
     * area in areanames and update hide the area field, which is why it is written as this.area
     * there.
     */
    String province, area, city, town;
    String isDefaulttype;
    /**
     * Request code for the contact picker, matched in onActivityResult.
     */
    public static final int GET_CONTACTS = 0;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_update_address);

        actionBar.setTitleText("新增地址");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.addRightTextView(R.string.save);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // The id is recomputed on each click, so a null or empty addressid always saves with an
        // empty id.
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(addressid)) {
                    id = "";
                } else {
                    id = addressid;
                }
                turnToSaveAddress();
            }
        });

    }

    @Override
    protected void initData() {
        // Only types "0" and "1" are handled. Any other type leaves the title set in initUI and
        // leaves the delete row as the layout has it.
        addresstype = getIntent().getStringExtra("addresstype");
        addressid = getIntent().getStringExtra("addressid");
        if (addresstype.equals("0")) {
            actionBar.setTitleText("新增地址");

            llDelete.setVisibility(View.GONE);
        } else if (addresstype.equals("1")) {
            actionBar.setTitleText("编辑地址");

            llDelete.setVisibility(View.VISIBLE);
            // Edit mode fills the form from a network response, and cityids and the name fields
            // are set there.
            turnToGetAddressDetail(addressid);
        }
    }

    private void turnToGetAddressDetail(String id) {

        StringHttp.getInstance().getAddressDetail(id).subscribe(new HttpSubscriber<AddressDetailBean>() {
            @Override
            public void onNext(AddressDetailBean myAddressBean) {
                // Nothing changes unless the response, its wrapper and the address are all
                // present.
                if (myAddressBean !=null && myAddressBean.getGet_address_response() !=null && myAddressBean.getGet_address_response().getAddress() !=null) {
                    AddressDetailBean.GetAddressResponseBean.AddressBean address
                            = myAddressBean.getGet_address_response().getAddress();
                    etRecipient.setText(address.getName());
                    etContactPhone.setText(address.getMobile());
                    // The displayed region is plain concatenation with no separators, in the order
                    // province, city, area, then town, each only when present.
                    etArea.setText((TextUtils.isEmpty(address.getProvince()) ? "" : address.getProvince()) + "" + (TextUtils.isEmpty(address.getCity()) ? "" : address.getCity()) + ""
                            + (TextUtils.isEmpty(address.getArea()) ? "" : address.getArea()) + "" + (TextUtils.isEmpty(address.town) ? "" : address.town));
                    etAddressInDetail.setText(address.getStreet());

                    province = address.getProvince();
                    area = address.getArea();
                    city = address.getCity();
                    town = address.town;
                    // Only non-empty ids are appended. An address without a town therefore gives
                    // three entries, which turnToSaveAddress sends with an empty town id.
                    if (!TextUtils.isEmpty(address.getProvince_id())) {
                        cityids.add(address.getProvince_id());
                    }
                    if (!TextUtils.isEmpty(address.getCity_id())) {
                        cityids.add(address.getCity_id());
                    }
                    if (!TextUtils.isEmpty(address.getArea_id())) {
                        cityids.add(address.getArea_id());
                    }
                    if (!TextUtils.isEmpty(address.getTown_id())) {
                        cityids.add(address.getTown_id());
                    }
                    // is_default counts as default only when it is the exact string "true".
                    if (address.getIs_default().equals("true")) {
                        isdefault = true;
                        tvState.setBackgroundResource(R.drawable.icon_circle_checked);
                    } else {
                        isdefault = false;
                        tvState.setBackgroundResource(R.drawable.icon_circle);
                    }
                }
            }
        });

    }

    /**
     * Checks name, phone, area text and detail in that order, and shows a message only for the
     * first empty one.
     */
    private void turnToSaveAddress() {
        if (TextUtils.isEmpty(etRecipient.getText().toString())) {
            ToastUtils.showToast("请输入收货人姓名");
        } else if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
            ToastUtils.showToast("请输入收货人电话");
        } else if (TextUtils.isEmpty(etArea.getText().toString())) {
            ToastUtils.showToast("请选择地址");
        } else if (TextUtils.isEmpty(etAddressInDetail.getText().toString())) {
            ToastUtils.showToast("请输入详细地址");
        } else {
            addressInDetail = etAddressInDetail.getText().toString();
            if (isdefault) {
                isDefaulttype = "1";
            } else {
                isDefaulttype = "0";
            }
            // Example: ids [p, c, a] send townid ""; [p, c, a, t] send all four; five or more ids
            // send the first three and townid "". A null or empty town name is sent as "".
            if (cityids != null && cityids.size() >= 3) {
                if (cityids.size() == 4) {
                    saveInfo(id, etRecipient.getText().toString(), etContactPhone.getText().toString(), province, city, area, addressInDetail, isDefaulttype,
                            cityids.get(0), cityids.get(1), cityids.get(2), cityids.get(3), TextUtils.isEmpty(town) ? "" : town);
                } else {
                    saveInfo(id, etRecipient.getText().toString(), etContactPhone.getText().toString(), province, city, area, addressInDetail, isDefaulttype,
                            cityids.get(0), cityids.get(1), cityids.get(2), "", TextUtils.isEmpty(town) ? "" : town);
                }
            } else {
                // Without a complete region nothing is sent; only the toast is shown.
                ToastUtils.showToast("城市选择出错");
            }
        }
    }

    /**
     * Passes the values straight to StringHttp. On a "true" bool_result it shows an add or save
     * message, chosen by addresstype, and closes the screen. This handler shows nothing for any
     * other response.
     */
    private void saveInfo(String id, String name, String mobile, String province, String city, String area, String street,
                          String isDefaulttype, String provinceid, String cityid, String areaid, String townid, String town) {
        StringHttp.getInstance().turnToSaveAddress(id, name, mobile, province, city, area, street, isDefaulttype, provinceid, cityid,
                areaid, townid, town, "1").subscribe(new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse packResponse) {
                if (packResponse != null && packResponse.bool_result_response != null &&
                        packResponse.bool_result_response.bool_result != null && packResponse.bool_result_response.bool_result.equals("true")) {
                    if (addresstype.equals("0")) {
                        ToastUtils.showToast("添加成功");
                    } else {
                        ToastUtils.showToast("保存成功");
                    }
                    finish();
                }

            }
        });
    }

    /**
     * The same handler serves five views, and the view id picks the action. et_area and iv_go both
     * open the region picker, whose result returns through the event-bus methods below.
     */
    @OnClick({R.id.tv_state, R.id.ll_delete, R.id.et_area, R.id.iv_add, R.id.iv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                turnToAddContacts();
                break;
            case R.id.et_area:
            case R.id.iv_go:
                JumperUtils.JumpTo(this, SelectAddressActivity2.class);
                break;
            // The flag and the image are toggled together, so the checkbox matches the value that
            // will be sent.
            case R.id.tv_state:
                if (!isdefault) {
                    tvState.setBackgroundResource(R.drawable.icon_circle_checked);
                    isdefault = true;
                } else {
                    tvState.setBackgroundResource(R.drawable.icon_circle);
                    isdefault = false;
                }
                break;
            case R.id.ll_delete:
                turntoDelete(addressid);
                break;
        }
    }

    /**
     * Deletes by the addressid extra, not by id. The screen closes only when bool_result is
     * "true".
     */
    private void turntoDelete(String addressid) {
        StringHttp.getInstance().turnToDeleteAddress(addressid).subscribe(new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse packResponse) {
                if (packResponse != null && packResponse.bool_result_response != null &&
                        "true".equals(packResponse.bool_result_response.bool_result)) {
                    ToastUtils.showToast("删除成功");
                    finish();
                }
            }
        });
    }

    /**
     * Replaces rather than appends, so a new pick discards any ids loaded for an edited address.
     */
    @Subscriber(tag = "areaids")
    public void areaids(List<String> areaids) {
        cityids.clear();
        cityids.addAll(areaids);
    }

    /**
     * The display text joins every name without separators, e.g. [A, B, C] gives "ABC". Only lists
     * of three or four names update the name fields, and a three-name list clears town. Other
     * sizes change the text but keep the old names.
     */
    @Subscriber(tag = "areanames")
    public void areanames(List<String> areanames) {
        citys.clear();
        citys.addAll(areanames);
        String area = "";
        for (int i = 0; i < citys.size(); i++) {
            area = area.concat(citys.get(i));
        }
        if (areanames.size() == 3) {
            province = areanames.get(0);
            city = areanames.get(1);
            this.area = areanames.get(2);
            town = "";
        } else if (areanames.size() == 4) {
            province = areanames.get(0);
            city = areanames.get(1);
            this.area = areanames.get(2);
            town = areanames.get(3);
        }

        etArea.setText(area);
    }
    /**
     * Only the displayed text changes here. cityids and the name fields keep the values the other
     * two events set, and saving uses those.
     */
    @Subscriber(tag = "SELECTADDRESS")  //新增省市区地址
    public void update(List<String> list) {
        String area = "";
        for (int i = 0; i < list.size(); i++) {
            area = area.concat(list.get(i));
        }
        etArea.setText(area);
    }

    /**
     * Only the contact-picker result is handled, and only when the user actually picked something.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_CONTACTS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    String[] contacts = getPhoneContacts(uri);
                    etRecipient.setText(contacts[0]);
                    etContactPhone.setText(contacts[1]);
                }
                break;
        }

    }

    /**
     * Reads the display name from the first row of the picked contact, then queries phone rows by
     * that contact's _ID and takes the first number. The number stays null when the contact has no
     * phone rows, and the method returns null when the first query gives no cursor. Both cursors
     * are closed before returning.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];

        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * Requests the contacts and phone-state permissions through Acp. The system contact picker
     * opens only when both are granted, and its result comes back to onActivityResult under
     * GET_CONTACTS.
     */
    public void turnToAddContacts() {
        Acp.getInstance(this).
                request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.READ_CONTACTS,
                                        Manifest.permission.READ_PHONE_STATE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                startActivityForResult(intent, GET_CONTACTS);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.showToast("请打开权限");
                            }
                        });
    }
}
