/*
 * Screen for adding or editing an address and saving it to the server. initData reads the mode
 * from the addresstype extra: "0" leaves the form empty, and "1" fills it from the passed address
 * bean and seeds the region ids. The area row opens a region picker, which answers through
 * event-bus messages tagged areaids and areanames; these replace cityids and the province, city,
 * area and town names. The Save action checks the form, chooses the request form by how many
 * region ids are held, and closes the screen when the server answers true. The contact button
 * requests permissions, opens the contact picker and copies the chosen name and phone into the
 * form.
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
import com.renrolix.sell.model.bean.MyAddressBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AddLeaseAddressActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_recipient)
    TextView tvRecipient;
    @BindView(R.id.et_recipient)
    EditText etRecipient;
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

    String recipient;//收货人姓名
    String addressInDetail;//详细地址

    String mobile;//收货人电话
    String id;//用户地址id

    /**
     * These are the four region names sent with a save. They are loaded from the edited address in
     * initData and replaced by areanames whenever the picker reports a three- or four-level
     * choice.
     */
    String province;//省份
    String area;//县
    String city;//市
    String town;//乡

    private String addresstype;//用户改变状态 0为添加地址 1为修改地址
    private String addressid;
    /**
     * Holds region ids in order: province, city, area and, when present, town. turnToSaveAddress
     * needs at least three entries and sends a town id only when the list has exactly four.
     */
    private List<String> cityids = new ArrayList<String>();
    /**
     * Holds the last name list from areanames; it is read only there, to build the displayed text.
     */
    private List<String> citys = new ArrayList<String>();
    private MyAddressBean.GetAddressesResponseBean.AddressesBean.AddressBean address;
    /**
     * Starts true, so a save sends ifdefault "1" unless the tv_state toggle has been tapped an odd
     * number of times.
     */
    private boolean isdefault = true;
    String isDefaulttype;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_update_address);
        actionBar.setTitleText("回仓地址");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.addRightTextView(R.string.save);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // id is set right before each save from the addressid extra. A missing or empty
                // extra, as in add mode, is sent as "".
                if (TextUtils.isEmpty(addressid)) {
                    id = "";
                } else {
                    id = addressid;
                }
                turnToSaveAddress();
            }
        });
        // The set-default row and tvDelete are hidden in both modes; initData changes only
        // llDelete.
        rlSetDefault.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {

        addresstype = getIntent().getStringExtra("addresstype");
        addressid = getIntent().getStringExtra("addressid");

        // addresstype is compared as a string. Any value other than "0" or "1" leaves the form
        // empty and llDelete at its layout visibility.
        if (addresstype.equals("0")) {

            llDelete.setVisibility(View.GONE);

        } else if (addresstype.equals("1")) {
            // The edited address arrives as a Serializable extra named addressbean. If it is
            // absent, the form stays empty, but the screen still switches to edit mode below.
            address = (MyAddressBean.GetAddressesResponseBean.AddressesBean.AddressBean) getIntent().getSerializableExtra("addressbean");

            if (address != null) {
                etRecipient.setText(address.getName());
                etContactPhone.setText(address.getMobile());

                // A missing part would print as "null", so it is replaced by "". Here the names join
                // with no separator, in the order province, city, area, town.
                etArea.setText((TextUtils.isEmpty(address.getProvince()) ? "" : address.getProvince()) + "" + (TextUtils.isEmpty(address.getCity()) ? "" : address.getCity()) + "" + (TextUtils.isEmpty(address.getArea()) ? "" : address.getArea()) + "" + (TextUtils.isEmpty(address.getTown()) ? "" : address.getTown()));
                etAddressInDetail.setText(address.getDetail());

                province = address.getProvince();
                area = address.getArea();
                city = address.getCity();
                town = address.getTown();
                // Empty ids are skipped. For example, an address with province, city and area ids
                // but no town id gives cityids a size of 3, and a missing higher level gives fewer
                // entries, which the save rejects.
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

            }
            llDelete.setVisibility(View.VISIBLE);

            actionBar.setTitleText("编辑地址");
        }


    }

    /***
     * 保存地址信息，然后返回
     */

    private void turnToSaveAddress() {

        // Fields are checked in on-screen order. The first empty one shows its prompt and stops
        // the save.
        if (TextUtils.isEmpty(etRecipient.getText().toString())) {
            ToastUtils.showToast("请输入收货人姓名");
            return;
        } else if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
            ToastUtils.showToast("请输入收货人电话");
            return;

        } else if (TextUtils.isEmpty(etArea.getText().toString())) {
            ToastUtils.showToast("请选择地址");
            return;

        } else if (TextUtils.isEmpty(etAddressInDetail.getText().toString())) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }

        addressInDetail = etAddressInDetail.getText().toString();

        // The boolean is turned into the "1"/"0" string that the save request takes.
        if (isdefault) {
            isDefaulttype = "1";
        } else {
            isDefaulttype = "0";
        }

        // A size of 4 sends the town id; with 3 the town id goes as "".
        if (cityids != null && cityids.size() >= 3) {
            if (cityids.size() == 4) {
                // A null town, as left by an edited address that has none, is sent as "" rather
                // than null.
                saveInfo(id, etRecipient.getText().toString(), etContactPhone.getText().toString(), province, city, area, addressInDetail
                        , isDefaulttype, cityids.get(0), cityids.get(1), cityids.get(2), cityids.get(3), (TextUtils.isEmpty(town) ? "" : town));
            } else {

                saveInfo(id, etRecipient.getText().toString(), etContactPhone.getText().toString(), province, city, area, addressInDetail
                        , isDefaulttype, cityids.get(0), cityids.get(1), cityids.get(2), "", (TextUtils.isEmpty(town) ? "" : town));
            }

        } else {
            // No complete region was loaded from the edited address or picked since.
            ToastUtils.showToast("城市选择出错");

        }

    }

    /**
     * 编辑保存地址
     *
     * @param id             编辑的地址id
     * @param name
     * @param mobile
     * @param province       省名称
     * @param city           市
     * @param area           县
     * @param detail
     * @param ifdefault      是否设为默认
     * @param province_id    省id
     * @param city_id        市
     * @param area_id        县
     * @param villageid      乡镇id若果有就带这个参数
     * @param villagename    乡镇name如果有就带这个参数
     */
    private void saveInfo(String id, String name, String mobile, String province, String city, String area, String detail
            , String ifdefault, String province_id, String city_id, String area_id, String villageid, String villagename) {

        // The final argument "2" is passed unchanged with every save from this screen.
        StringHttp.getInstance().turnToSaveAddress(id, name, mobile, province, city, area, detail
                , ifdefault, province_id, city_id, area_id, villageid, villagename, "2")
                .subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse packResponse) {

                        // Only a bool_result equal to the string "true" counts as success. Any
                        // other response leaves the screen open, and this handler shows no message
                        // for it.
                        if (packResponse != null && packResponse.bool_result_response != null && packResponse.bool_result_response.bool_result != null && packResponse.bool_result_response.bool_result.equals("true")) {

                            // The toast wording follows the mode that initData read.
                            if (addresstype.equals("0")) {
                                ToastUtils.showToast("添加成功");
                            } else {
                                ToastUtils.showToast("编辑成功");
                            }
                            finish();
                        }

                    }
                });
    }

    /**
     * 处理点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_state, R.id.et_area, R.id.iv_go, R.id.iv_add, R.id.ll_delete})
    public void onViewClicked(View view) {

        // One handler serves all five clickable views, so it branches on the view id.
        switch (view.getId()) {

            case R.id.iv_add:
                //去添加联系人
                turnToAddContacts();
                break;
            // Both the area text and its arrow open the region picker. Its choice comes back
            // through the areaids and areanames subscribers, not as an activity result.
            case R.id.et_area:
            case R.id.iv_go:
                JumperUtils.JumpTo(this, SelectAddressActivity2.class);
                break;

            case R.id.tv_state:
                // Flips isdefault and swaps the icon so the image matches the flag: a plain circle
                // for false and a checked circle for true.
                if (isdefault) {
                    tvState.setBackgroundResource(R.drawable.icon_circle);
                    isdefault = false;

                } else {
                    tvState.setBackgroundResource(R.drawable.icon_circle_checked);
                    isdefault = true;
                }
                break;
            case R.id.ll_delete:
                // Deletes by the addressid extra. llDelete is set to GONE in add mode, so in
                // practice this is reached in edit mode.
                turntoDelete(addressid);
                break;

            default:
                break;
        }

    }

    /**
     * 删除地址
     *
     * @param addressid
     */

    private void turntoDelete(String addressid) {

        StringHttp.getInstance().turnToDeleteAddress(addressid).subscribe(new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse packResponse) {

                if (packResponse != null && packResponse.bool_result_response != null && packResponse.bool_result_response.bool_result != null && packResponse.bool_result_response.bool_result.equals("true")) {
                    ToastUtils.showToast("删除成功");
                    finish();
                }
            }
        });
    }

    /**
     * 得到id数据
     *
     * @param cityids
     */

    @Subscriber(tag = "areaids")
    public void areaids(List<String> cityids) {
        // The list is cleared and refilled in place. A picker answer with three ids therefore also
        // removes any town id left from an earlier pick.
        this.cityids.clear();
        this.cityids.addAll(cityids);
    }

    /***
     * 得到城市名称数据
     * @param cityname
     */
    @Subscriber(tag = "areanames")
    public void areanames(List<String> cityname) {
        citys.clear();
        citys.addAll(cityname);
        String text = "";
        // Names are joined with no separator; for example, the names A, B and C become the single
        // string ABC.
        for (int i = 0; i < citys.size(); i++) {

            text = text.concat(citys.get(i));
        }

        // Only three- or four-name lists update the region names. A three-name list clears town so
        // that an earlier town is not sent with the new region, and other sizes change only the
        // displayed text.
        if (cityname.size() == 3) {
            province = cityname.get(0);
            city = cityname.get(1);
            area = cityname.get(2);
            town = "";
        } else if (cityname.size() == 4) {
            province = cityname.get(0);
            city = cityname.get(1);
            area = cityname.get(2);
            town = cityname.get(3);
        }

        etArea.setText(text);
    }

    @Subscriber(tag = "SELECTADDRESS")
    public void update(List<String> address) {
        // The joined names are for display only; cityids and the region names sent with a save
        // stay as they were.
        String area = "";
        for (int i = 0; i < address.size(); i++) {

            area = area.concat(address.get(i));
        }
        etArea.setText(area);
    }

    /**
     * 通过startActivityForResult（）启动选择联系人的Activity，
     * 然后在onActivityResult()方法中处理返回结果。
     */
    public final static int GET_CONTACTS = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //通过请求码判断是哪个Activity返回
            case GET_CONTACTS:  //选择联系人返回

                // A cancelled pick, or a result with no intent, leaves the form unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {  //获取成功
                    //获取选择的联系人
                    Uri uri = data.getData();
                    //获取联系人的姓名和号码
                    String contacts[] = getPhoneContacts(uri);
                    //更新编辑框中的联系人信息
                    etRecipient.setText(contacts[0]);
                    etContactPhone.setText(contacts[1]);
                }
        }
    }

    /**
     * 获取联系人的姓名和电话
     *
     * @param uri
     * @return
     */
    private String[] getPhoneContacts(Uri uri) {

        // Index 0 holds the name and index 1 the phone number, which is the order onActivityResult
        // reads them in.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            try {

                // Only the first row is read, since the contact picker returns a URI for a single
                // contact.
                cursor.moveToFirst();
                //取得联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldColumnIndex);
                //取得电话号码
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Phone numbers are stored in a separate table, which is queried by the contact's
                // _ID; only the first matching number is used.
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
                if (phone != null) {
                    try {
                        // Stays null when the phone query yields no cursor or no row.
                        if (phone.moveToFirst()) {
                            contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                    } finally {
                        // Closed in its own finally block, so the phone cursor is released even
                        // when reading it throws.
                        phone.close();
                    }
                }
            } finally {
                // The outer cursor is closed after the nested phone query has finished with its
                // id.
                cursor.close();
            }
        } else {
            // When the query gives no cursor, null is returned instead of an array.
            return null;
        }
        return contact;
    }

    /***
     * 去选择联系人
     */
    public void turnToAddContacts() {

        // Both the contacts and phone-state permissions must be granted before the picker opens.
        // If any is refused, only a prompt is shown.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE).build(), new AcpListener() {
            @Override
            public void onGranted() {
                //用户授予了所有权限
                //处理授权成功后的逻辑
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // The picked contact comes back to onActivityResult under the GET_CONTACTS request
                // code.
                startActivityForResult(intent, GET_CONTACTS);
            }

            @Override
            public void onDenied(List<String> permissions) {
                //用户拒绝了某些权限
                //处理用户拒绝后的逻辑
                ToastUtils.showToast("请打开权限");
            }
        });

    }

}
