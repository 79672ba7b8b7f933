/*
 * Lets the user create a customer service group, or edit one when a "groupid" extra is passed, by
 * entering a name and picking working days. For an edit, the group is fetched and its name and
 * days are shown, with the days joined by "、" into tvTime. Tapping the time row opens
 * SelectTimeActivity; the day list it posts back under the "selecttime" tag rewrites tvTime.
 * Saving parses tvTime back into day numbers, serializes them with Gson, and calls the add or
 * update request, then posts an "addSuccess"-tagged event and finishes on success.
 */
package com.renrolix.sell.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.CustomerGroupInfoBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.SelectTimeBean;
import com.renrolix.sell.model.bean.WorkTimeBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * description: 添加客服组
 */

public class AddCustomerTeamActivity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_team_name)
    EditText etTeamName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.iv_select_time)
    ImageView ivSelectTime;
    /**
     * Rebuilt from tvTime on every save; only valid after saveData has run.
     */
    private ArrayList<WorkTimeBean> mWorkList;
    /**
     * Created in saveData just before either request method uses it.
     */
    private Gson mGson;
    /**
     * Empty or absent means add mode; otherwise the id of the group being edited.
     */
    private String mGroupid;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_customerteam);
        actionBar.setTitleText(R.string.addcustomerteam);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddCustomerTeamActivity.this.finish();
            }
        });
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });

        // The group id decides both whether existing data is loaded now and which request saveData
        // sends later.
        Intent intent = getIntent();
        mGroupid = intent.getStringExtra("groupid");
        if (!TextUtils.isEmpty(mGroupid)){
            getGroupInfo(mGroupid);
        }



    }

    /**
     * 编辑客服组
     * @param groupid
     */
    private void updateCustomerGroup(String groupid) {
        // The name is sent as typed, and the days go as a JSON array of WorkTimeBean built by
        // saveData.
        StringHttp.getInstance().updateCustomerGroup(etTeamName.getText().toString(), mGson.toJson(mWorkList),groupid)
                .subscribe(new HttpSubscriber<PackResponse>(this){
                    @Override
                    public void onNext(PackResponse packResponse) {
                        // A null response, or one with no number_result, shows no toast and leaves
                        // the screen open.
                        if (packResponse!=null){
                            if (packResponse.error_response != null) {
                                ToastUtils.showToast("编辑失败");
                            }else {
                                if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                                    // number_result arrives as a string; a value above zero counts
                                    // as success, so "1" closes the screen and "0" shows the
                                    // failure toast.
                                    int number_result = Integer.parseInt(packResponse.number_result_response.number_result);
                                    if (number_result > 0) {
                                        ToastUtils.showToast("编辑成功");
                                        // Posts the event "update" under tag "addSuccess", the
                                        // same tag used after an add, so listeners on that tag
                                        // receive it for both operations.
                                        EventBus.getDefault().post("update","addSuccess");
                                        finish();
                                    } else {
                                        ToastUtils.showToast("编辑失败");
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 添加客服组
     */
    private void addCustomerGroup() {
        // Same response handling as updateCustomerGroup, but with no group id and the add-specific
        // messages.
        StringHttp.getInstance().addCustomerGroup(etTeamName.getText().toString(), mGson.toJson(mWorkList))
                .subscribe(new HttpSubscriber<PackResponse>(this){
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse!=null){
                            if (packResponse.error_response != null) {
                                ToastUtils.showToast("添加失败");
                            }else {
                                if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                                    int number_result = Integer.parseInt(packResponse.number_result_response.number_result);
                                    if (number_result > 0) {
                                        ToastUtils.showToast("添加成功");
                                        // Here the event object is "addSuccess" rather than
                                        // "update", letting a subscriber on the shared tag
                                        // distinguish an add from an edit.
                                        EventBus.getDefault().post("addSuccess","addSuccess");
                                        finish();
                                    } else {
                                        ToastUtils.showToast("添加失败");
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 编辑 获取客服组信息
     * @param groupid
     */
    private void getGroupInfo(String groupid) {
        // Nothing is filled in unless the response, its group response and the group itself are
        // all present.
        StringHttp.getInstance().getCustomerInfo(groupid).subscribe(new HttpSubscriber<CustomerGroupInfoBean>() {
            @Override
            public void onNext(CustomerGroupInfoBean customerGroupInfoBean) {
                if (customerGroupInfoBean != null &&
                        customerGroupInfoBean.getGet_customer_service_group_response() != null &&
                        customerGroupInfoBean.getGet_customer_service_group_response().getCustomer_service_group() != null) {
                    CustomerGroupInfoBean.GetCustomerServiceGroupResponseBean.CustomerServiceGroupBean customer_service_group =
                            customerGroupInfoBean.getGet_customer_service_group_response().getCustomer_service_group();
                    etTeamName.setText(customer_service_group.getName());
                    // Puts the cursor after the loaded name so the user can keep typing.
                    etTeamName.setSelection(customer_service_group.getName().length());
                    if (customer_service_group.getWord_time_list() != null &&
                            customer_service_group.getWord_time_list().getWork_time() != null &&
                            customer_service_group.getWord_time_list().getWork_time().size() > 0) {
                        List<CustomerGroupInfoBean.GetCustomerServiceGroupResponseBean.CustomerServiceGroupBean.WordTimeListBean.WorkTimeBean> work_time =
                                customer_service_group.getWord_time_list().getWork_time();
                        StringBuffer stringBuffer=new StringBuffer();
                        for (int i = 0; i <work_time.size() ; i++) {
                            // Day codes run "1" to "6" for Monday to Saturday and "0" for Sunday;
                            // other codes add nothing. Each name is followed by "、", so codes "1"
                            // and "3" give "周一、周三、".
                            switch (work_time.get(i).getDay()){
                                case "1":
                                    stringBuffer.append("周一、");
                                    break;
                                case "2":
                                    stringBuffer.append("周二、");
                                    break;
                                case "3":
                                    stringBuffer.append("周三、");
                                    break;
                                case "4":
                                    stringBuffer.append("周四、");
                                    break;
                                case "5":
                                    stringBuffer.append("周五、");
                                    break;
                                case "6":
                                    stringBuffer.append("周六、");
                                    break;
                                case "0":
                                    stringBuffer.append("周日、");
                                    break;
                            }
                        }
                        // Drops the trailing "、", giving "周一、周三"; this is the format saveData
                        // splits apart again.
                        tvTime.setText(stringBuffer.toString().substring(0,stringBuffer.toString().length()-1));
                    }


                }
            }
        });
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Validation order is name first, then days; each failure shows a toast and sends nothing.
        if (TextUtils.isEmpty(etTeamName.getText().toString())) {
            ToastUtils.showToast("请填写组别名称");
        } else {
            // "请选择" is the placeholder that selecttime writes when no day is checked, so it counts
            // as no selection.
            if (TextUtils.isEmpty(tvTime.getText().toString()) || tvTime.getText().toString().equals("请选择")) {
                ToastUtils.showToast("请选择时间");
            } else {
                // Splits the displayed label, so "周一、周日" becomes two entries.
                String[] split = tvTime.getText().toString().split("、");
                if (split!=null&&split.length>0){
                    // Replaces any list from an earlier save attempt.
                    mWorkList= new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        WorkTimeBean workTimeBean = new WorkTimeBean();
                        // Reverse of the mapping in getGroupInfo: "周一" gives day 1 and "周日" gives
                        // day 0. A fragment matching no case keeps WorkTimeBean's default day.
                        switch (split[i]){
                            case "周一":
                                workTimeBean.day=1;
                                break;
                            case "周二":
                                workTimeBean.day=2;
                                break;
                            case "周三":
                                workTimeBean.day=3;
                                break;
                            case "周四":
                                workTimeBean.day=4;
                                break;
                            case "周五":
                                workTimeBean.day=5;
                                break;
                            case "周六":
                                workTimeBean.day=6;
                                break;
                            case "周日":
                                workTimeBean.day=0;
                                break;
                        }

                        mWorkList.add(workTimeBean);
                    }
                }

                mGson = new Gson();

                // Add mode when no group id came in the intent; otherwise the edited group's id
                // goes to the update call.
                if (TextUtils.isEmpty(mGroupid)){
                    //添加
                    addCustomerGroup();
                }else {
                    //修改
                    updateCustomerGroup(mGroupid);
                }



            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base class's onCreate returns, so the annotated view fields are
        // populated only from this point.
        ButterKnife.bind(this);

    }


    @Override
    protected void initData() {

    }

    /**
     * Both the row and its icon open the same picker.
     */
    @OnClick({R.id.iv_select_time, R.id.ll_select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_time:
            case R.id.iv_select_time:
                //选择时间
                Bundle bundle=new Bundle();
                // The current selection is passed as "timestring" only when it is real, not the
                // placeholder, so the picker receives the days already chosen.
                if (!TextUtils.isEmpty(tvTime.getText().toString())&&!tvTime.getText().toString().equals("请选择")){
                    bundle.putString("timestring",tvTime.getText().toString());
                }

                JumperUtils.JumpTo(this, SelectTimeActivity.class,bundle);

                break;
        }
    }

    /**
     * Receives the day list posted under tag "selecttime" and turns the checked entries into
     * tvTime's label.
     */
    @Subscriber(tag = "selecttime")
    public void selecttime(List<SelectTimeBean> mList){
        // A null or empty list leaves tvTime unchanged.
        if (mList!=null && mList.size()>0){
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mList.size(); i++) {
                // Only checked days are joined, each followed by "、"; checking Monday and Friday
                // yields "周一、周五、" before trimming.
                if (mList.get(i).isCheckd){
                    stringBuffer.append(mList.get(i).name+"、");
                }
            }

            // When at least one day is checked, the trailing "、" is cut off before display.
            if (!TextUtils.isEmpty(stringBuffer)&&stringBuffer.length()>0){
                tvTime.setText(stringBuffer.substring(0,stringBuffer.length()-1));
            }else {
                // No checked day resets the label to the placeholder, which saveData and
                // onViewClicked treat as empty.
                tvTime.setText("请选择");
            }


        }
    }
}
