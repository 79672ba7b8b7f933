/*
 * Shows a form that either creates a sub-account or, when the intent carries a "childidinfo"
 * extra, loads an existing one for viewing and then editing. initUI picks the mode. Create mode
 * saves through turnToSave. Detail mode loads through getChildDetail, locks the form, and turns
 * the right action into Edit and then Save, which calls turnToUpdate. Sex, enabled state and role
 * return as EventBus events, and stores return through onActivityResult; both update the fields
 * the requests send. storeList holds the chosen stores, and initStoreListView rebuilds the store
 * rows and the comma-joined storeId from it.
 */
package com.renrolix.sell.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.ChildIdDetailBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.StoreBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SelectSexDialog;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.realstore.SelectRoleActivity;
import com.renrolix.sell.ui.realstore.SelectStoreActivity;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddChildIdActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.ll_contact_name)
    LinearLayout llContactName;
    @BindView(R.id.et_store_code)
    EditText etStoreCode;
    @BindView(R.id.ll_contact_code)
    LinearLayout llContactCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.tv_start_or_off)
    TextView tvStartOrOff;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_state)
    RelativeLayout llState;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.ll_add_view)
    LinearLayout ll_add_view;
    /**
     * Employee id taken from the intent; whether it is empty decides create versus detail mode,
     * and it is reused as the id for reloading on error and for the update request.
     */
    private String childidinfo;
    private String idName;
    private String id;
    private String mName; //联系人
    private String mPhone;//联系电话
    private String mQq;
    private String mWechat;
    /**
     * true means female and false male; it is sent to the server as the string "true" or "false".
     */
    boolean sex = false;
    /**
     * Sent the same way as sex; starts true and is set to false only by a disabled record or a
     * STARTSTATE event whose text is not "开启".
     */
    boolean isEnable = true;
    /**
     * Comma-joined ids of the chosen stores, rewritten by every initStoreListView call and set to
     * "" by initData and whenever storeList is empty.
     */
    private String storeId; //门店
    private String mRoles;
    /**
     * Role id sent with save and update; it starts at "116" and is replaced by the first role key
     * of a loaded record or by a roleinfo event, while mRoles holds the matching name shown in
     * tvRole.
     */
    private String mRoleids = "116";

    @BindView(R.id.rl_select_role)
    RelativeLayout rlSelectRole;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_add_child_id);

        childidinfo = getIntent().getStringExtra("childidinfo");
        // Create mode: the form is shown at once, every field is editable, including the account
        // field etStoreCode, and the right action saves directly.
        if (TextUtils.isEmpty(childidinfo)) {
            loadingFv.delayShowContainer(true);
            actionBar.setTitleText("新增子账号");
            actionBar.addRightTextView(R.string.save);
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    turnToSave();

                }
            });
            setEnabled(true);
            etStoreCode.setEnabled(true);

        } else {

            getChildDetail(childidinfo);
            actionBar.setTitleText("子账号详情");
            actionBar.addRightTextView(R.string.edit);
            // This listener replaces itself: the first tap enables the form and installs a new
            // listener, so only the second tap calls turnToUpdate.
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEnabled(true);
                    actionBar.setRightText(R.string.save);
                    actionBar.setRightTextListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            turnToUpdate();
                        }
                    });
                }
            });
            // setEnabled never touches etStoreCode, so this line alone keeps the account field
            // read-only, even after Edit is tapped.
            etStoreCode.setEnabled(false);
            setEnabled(false);

        }
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Fetches one employee and copies it into the form, role, store rows, sex and enabled state; a
     * response without an employee shows the no-data state, and an error shows a retry view that
     * calls this method again with childidinfo.
     */
    private void getChildDetail(String id) {

        StringHttp.getInstance().getChildIdDetail(id).subscribe(new HttpSubscriber<ChildIdDetailBean>() {
            @Override
            public void onNext(ChildIdDetailBean childBean) {
                if (childBean != null) {
                    loadingFv.delayShowContainer(true);
                    if (childBean.getGet_employee_response() != null && childBean.getGet_employee_response().getEmployee() != null) {

                        ChildIdDetailBean.GetEmployeeResponseBean.EmployeeBean employee = childBean.getGet_employee_response().getEmployee();

                        etStoreName.setText(employee.getOther_name());
                        etStoreCode.setText(employee.getUser_name());
                        etName.setText(employee.getDisplay_name());
                        etPhone.setText(employee.getPhone());
                        etQq.setText(employee.getQq());
                        etWechat.setText(employee.getWeixin());

                        // Fields left empty show the placeholder "——" while viewing; delTextView
                        // in setEnabled strips it when editing starts, so it is not sent, e.g. an
                        // empty QQ shows "——" and becomes "" after Edit.
                        setTextView(etStoreName);
                        setTextView(etStoreCode);
                        setTextView(etName);
                        setTextView(etPhone);
                        setTextView(etQq);
                        setTextView(etWechat);

                        mRoles = employee.getRole_name();
                        // When several roles come back, only the key of the first is kept as
                        // mRoleids, while the displayed name comes from getRole_name.
                        if (employee.getRoles() != null && employee.getRoles().getRole() != null && employee.getRoles().getRole().size() > 0) {
                            List<ChildIdDetailBean.GetEmployeeResponseBean.EmployeeBean.RolesBean.RoleBean> role = employee.getRoles().getRole();
                            mRoleids = role.get(0).getKey();
                        }
                        tvRole.setText(mRoles);

                        // Store rows are redrawn without delete icons because the form is
                        // read-only; when getStores is null, storeList and the rows are left as
                        // they were.
                        if (childBean.getGet_employee_response().getEmployee().getStores() != null) {
                            if (childBean.getGet_employee_response().getEmployee().getStores().getStore().size() > 0) {
                                storeList.clear();
                                for (ChildIdDetailBean.GetEmployeeResponseBean.EmployeeBean.StoresEntity.StoreEntity bean : childBean.getGet_employee_response().getEmployee().getStores().getStore()) {
                                    storeList.add(new StoreBean(bean.getStore_id(), bean.getStore_name()));
                                }
                                initStoreListView(false);
                            } else {
                                storeList.clear();
                                initStoreListView(false);
                            }
                        }

                        // Only the female and disabled branches assign a field, since sex and
                        // isEnable already start as false and true.
                        if (employee.getIs_female().equals("true")) {
                            //设置为女
                            tvSex.setText("女");
                            sex = true;
                        } else {
                            tvSex.setText("男");
                        }
                        if (employee.getIs_enabled().equals("true")) {
                            tvStartOrOff.setText("开启");
                            tvStartOrOff.setTextColor(Color.parseColor("#2ECB71"));
                        } else {
                            tvStartOrOff.setText("关闭");
                            isEnable = false;
                            tvStartOrOff.setTextColor(Color.parseColor("#E4393C"));
                        }
                    } else {
                        loadingFv.setNoShown(true);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getChildDetail(childidinfo);
                    }
                });
            }
        });
    }

    /**
     * Puts the "——" placeholder into a field that is empty or holds only whitespace.
     */
    private void setTextView(EditText et) {
        if (et.getText().toString().trim().length() < 1) {
            et.setText("——");
        }
    }

    /**
     * Switches the form between read-only and editable, and redraws the store rows with or without
     * delete icons. The state text goes back to the plain "#333333" colour. When Edit is tapped,
     * the coloured state from the loaded record therefore turns plain. initStoreListView also
     * recomputes storeId here from the current storeList.
     */
    private void setEnabled(boolean enabled) {
        etStoreName.setEnabled(enabled);
        etName.setEnabled(enabled);
        etPhone.setEnabled(enabled);
        etQq.setEnabled(enabled);
        etWechat.setEnabled(enabled);
        llStore.setEnabled(enabled);
        llSex.setEnabled(enabled);
        llState.setEnabled(enabled);
        rlSelectRole.setEnabled(enabled);
        initStoreListView(enabled);
        tvStartOrOff.setTextColor(Color.parseColor("#333333"));

        delTextView(etStoreName);
        delTextView(etName);
        delTextView(etPhone);
        delTextView(etQq);
        delTextView(etWechat);


    }

    /**
     * Reverse of setTextView: clears a field that holds only the "——" placeholder, so it is not
     * saved as data.
     */
    private void delTextView(EditText et) {
        if (et.getText().toString().trim().equals("——")) {
            et.setText("");
        }
    }

    /**
     * Reads the form and checks it in order. etStoreName must be non-empty. etStoreCode must be
     * non-empty, must pass CheckPhoneNumber and must differ from the "phone_num" value cached in
     * ACache. Only then is the create request sent. The first failing check shows its toast and
     * stops.
     */
    private void turnToSave() {
        idName = etStoreName.getText().toString();
        id = etStoreCode.getText().toString();
        mName = etName.getText().toString();
        mPhone = etPhone.getText().toString();
        mQq = etQq.getText().toString();
        mWechat = etWechat.getText().toString();
        if (TextUtils.isEmpty(idName)) {
            ToastUtils.showToast("请输入姓名");
        } else if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast("请输入手机号");
        } else if (!CheckTextUtil.CheckPhoneNumber(id)) {
            ToastUtils.showToastOnly("请输入正确的手机号");

        } else {
            // A number equal to the cached "phone_num" is rejected before any request, so the
            // account already in use on this device cannot be added as its own sub-account.
            String phone_num = SellApplication.getACache().getAsString("phone_num");
            if (id.equals(phone_num)) {
                ToastUtils.showToast("此账号已登陆");

            } else {
                // sex and isEnable are turned into "true"/"false" by string concatenation, and
                // storeId is the comma-joined list from initStoreListView.
                subscribe(StringHttp.getInstance().turntoAddChildId(idName, id, mName, mPhone, sex + "",
                        mQq, mWechat, isEnable + "", storeId, mRoleids, mRoles), new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse != null) {
                            // A server error_response wins and its sub_msg is shown; otherwise
                            // number_result decides, and a null number_result shows nothing and
                            // leaves the screen open.
                            if (packResponse.error_response != null) {
                                ToastUtils.showToast(packResponse.error_response.sub_msg);
                            } else if (packResponse.number_result_response != null) {
                                if (packResponse.number_result_response.number_result != null) {
                                    // A positive count means the record was made, e.g. "1" shows
                                    // success, posts the event and closes the screen, while "0"
                                    // shows the failure toast.
                                    if (Integer.parseInt(packResponse.number_result_response.number_result) > 0) {
                                        ToastUtils.showToast("新建子账号成功");
                                        // Posts an empty payload under the "ADDSUCCESS" tag so any
                                        // subscriber on that tag can react to the new or changed
                                        // record before this screen closes.
                                        EventBus.getDefault().post("", "ADDSUCCESS");
                                        finish();
                                    } else {
                                        ToastUtils.showToast("新增失败");
                                    }
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast("新增失败");
                    }
                });


            }

        }

    }

    /**
     * Same flow as turnToSave, but it sends childidinfo as the record id. It checks only that the
     * two fields are non-empty: there is no phone-format check and no check against the cached
     * number.
     */
    private void turnToUpdate() {
        idName = etStoreName.getText().toString();
        id = etStoreCode.getText().toString();
        mName = etName.getText().toString();
        mPhone = etPhone.getText().toString();
        mQq = etQq.getText().toString();
        mWechat = etWechat.getText().toString();
        if (TextUtils.isEmpty(idName)) {
            ToastUtils.showToast("请输入姓名");
        } else if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast("请输入手机号");
        } else {
            subscribe(StringHttp.getInstance().turntoUpdateChildId(childidinfo, idName, id, mName,
                    mPhone, sex + "", mQq, mWechat, isEnable + "",
                    storeId, mRoleids, mRoles), new HttpSubscriber<PackResponse>() {
                @Override
                public void onNext(PackResponse packResponse) {
                    if (packResponse != null) {
                        if (packResponse.error_response != null) {
                            ToastUtils.showToast(packResponse.error_response.sub_msg);
                        } else if (packResponse.number_result_response != null) {
                            if (packResponse.number_result_response.number_result != null) {
                                // Same rule as in turnToSave: a positive number_result counts as
                                // success, and zero or less shows the failure toast.
                                if (Integer.parseInt(packResponse.number_result_response.number_result) > 0) {
                                    ToastUtils.showToast("修改成功");
                                    EventBus.getDefault().post("", "ADDSUCCESS");
                                    finish();
                                } else {
                                    ToastUtils.showToast("修改失败");
                                }
                            }

                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showToast("修改失败");

                }
            });

        }


    }

    @Override
    protected void initData() {
        // Starts storeId as "" so a request sent before any store is chosen carries an empty
        // string rather than null.
        storeId = "";
    }


    /**
     * Dispatches by view id. The store picker is started for a result with request code 2000 and
     * gets the current storeId. The two SelectSexDialog modes, "1" and "2", reply through the SEX
     * and STARTSTATE events. The role screen is started without a result, and its choice returns
     * through the roleinfo event.
     */
    @OnClick({R.id.ll_sex, R.id.ll_state, R.id.ll_store, R.id.rl_select_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_store:
                Bundle bundle = new Bundle();
                bundle.putString("storeId", storeId);
                JumperUtils.JumpToForResult(this, SelectStoreActivity.class, 2000, bundle);
                break;
            case R.id.ll_sex:
                new SelectSexDialog(this, llSex, "1");//选择性别
                break;
            case R.id.ll_state:
                new SelectSexDialog(this, llSex, "2");//选择开启或关闭
                break;
            case R.id.rl_select_role: // 进入角色信息列表
                Bundle bundle1 = new Bundle();
                bundle1.putString("rolename", tvRole.getText().toString());
                bundle1.putString("roleid", mRoleids);
                JumperUtils.JumpTo(this, SelectRoleActivity.class, bundle1);
                break;

        }
    }


    /**
     * Any text other than "男" marks the account female, so the dialog's text is the only source of
     * the sex flag.
     */
    @Subscriber(tag = "SEX")
    public void selectSex(String text) {
        tvSex.setText(text);
        if (text.equals("男")) {
            sex = false;
        } else {
            sex = true;
        }
    }

    /**
     * Any text other than "开启" disables the account, and the text is shown in tvStartOrOff as
     * received.
     */
    @Subscriber(tag = "STARTSTATE")
    public void STARTSTATE(String text) {
        tvStartOrOff.setText(text);
        if (text.equals("开启")) {
            isEnable = true;
        } else {
            isEnable = false;
        }
    }

    /**
     * Expects "name,id", e.g. "A,7" sets mRoles to "A" and mRoleids to "7"; empty text or text
     * without a comma is ignored and the current role is kept.
     */
    @Subscriber(tag = "roleinfo")//选择角色回调
    public void roleinfo(String role) {
        if (!TextUtils.isEmpty(role)) {
            if (role.contains(",")) {
                String[] split = role.split(",");
                mRoles = split[0];
                mRoleids = split[1];
                tvRole.setText(mRoles);
            }
        }
    }

    /**
     * Stores shown in the rows. It is filled by the detail load, replaced by the store picker's
     * result and shortened by the row delete dialog; initStoreListView derives storeId and the
     * rows from it after each change.
     */
    List<StoreBean> storeList = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // With data, storeList and storeId are taken from the picker's extras and the rows are
            // redrawn with delete icons; without data, the current list is redrawn, also with
            // delete icons, since the form is in edit mode here.
            case 2000://返回门店
                if(data!=null){
                    storeList.clear();
                    storeList = (List<StoreBean>) data.getSerializableExtra("storeList");
                    storeId = data.getStringExtra("storeId");
                    initStoreListView(true);
                }else {

                    initStoreListView(true);
                }

                break;
            default:
                break;
        }
    }
    /**
     * Rebuilds storeId and the rows from storeList, and flag controls the delete icons. For ids
     * "3" and "5" the loop builds "3,5,", the trailing comma is cut to give "3,5", and the label
     * shows a count of 2. An empty list sets storeId to "", shows 0 and hides the container.
     */
    private void initStoreListView(boolean flag){
        if(storeList.size() > 0){
            String storeIds = "";
            for(StoreBean bean : storeList){
                storeIds += bean.getId()+",";
            }
            if(storeIds.endsWith(",")){
                storeId = storeIds.substring(0, storeIds.length()-1);
            }
            tvStore.setText(Html.fromHtml("共 <font color=\"#ec3e00\">"+storeList.size()+"</font> 家"));
            ll_add_view.setVisibility(View.VISIBLE);
            // Old rows are removed before adding, so each redraw shows storeList once instead of
            // stacking on the previous rows.
            ll_add_view.removeAllViews();
            for(StoreBean bean : storeList){
                ll_add_view.addView(createView(bean.getId(), bean.getName(),flag));
            }
        }else {
            storeId = "";
            tvStore.setText(Html.fromHtml("共 <font color=\"#ec3e00\">0</font> 家"));
            ll_add_view.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one store row showing its name and id. The delete icon is INVISIBLE rather than
     * GONE when flag is false, so read-only rows keep the same layout. Tapping the icon asks for
     * confirmation. On confirm, entries whose id equals the row's tv_id text are removed, and the
     * rows are redrawn with delete icons.
     */
    private View createView(final String id, String name, boolean flag){
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_childld_store, null);
        TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        final TextView tv_id = (TextView) itemView.findViewById(R.id.tv_id);
        ImageView img_del = (ImageView) itemView.findViewById(R.id.img_del);
        if(flag){
            img_del.setVisibility(View.VISIBLE);
        }else {
            img_del.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(name);
        tv_id.setText(id);
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SystemDialog sd = new SystemDialog(AddChildIdActivity.this, "确认删除子账号该门店？", SystemDialog.TYPE_Determine_Cancel, "确定", "取消");
                sd.show();
                sd.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnqueding(Object o) {

                        // The match uses tv_id's displayed text, which createView set from the
                        // store id, so the row knows its store without keeping the StoreBean.
                        for (int i=0;i<storeList.size();i++){
                            if(tv_id.getText().toString().equals(storeList.get(i).getId())){
                                storeList.remove(i);
                            }
                        }
                        initStoreListView(true);
                    }

                    @Override
                    public void setOnquxiao(Object o) {
                    }
                });
            }
        });
        return itemView;
    }
}
