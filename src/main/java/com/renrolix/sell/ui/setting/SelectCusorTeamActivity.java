/*
 * Lets the user tick entries in a list and save them as a relation on the server, in one of two
 * modes chosen by the "type" intent extra. In member mode (type 0) it loads the candidate
 * accounts, then the current member list, and shows the candidates ticked if they already belong
 * to the given group id. In group mode it loads all groups and ticks the ones named in the
 * "groupname" extra. Each request callback appends rows to the shared list that the adapter shows
 * and sets the select-all box. The OK click then posts the ticked rows to saveRelation, broadcasts
 * "settingSuccess" and closes on a positive result.
 */
package com.renrolix.sell.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.CustomerAcountInfoBean;
import com.renrolix.sell.model.bean.CustomerBean;
import com.renrolix.sell.model.bean.CustomerGroupBean;
import com.renrolix.sell.model.bean.CustomerUserBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.SelectTimeBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SelectTimeAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SelectCusorTeamActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.id_cb_select_parent)
    CheckBox idCbSelectParent;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_select_content)
    RelativeLayout rlSelectContent;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    /**
     * Rows shown by the adapter, which holds this same list. The request callbacks append to it
     * and saveData reads the isCheckd flags from it.
     */
    private List<SelectTimeBean> mList = new ArrayList<>();
    private SelectTimeAdapter mSelectTimeAdapter;
    private String mGroupname;
    private String[] mCheckList;
    /**
     * This is the member list from the last successful getCustomerList response. It is matched
     * against candidates by user id.
     */
    private List<CustomerBean.GetSellerCustomerServiceResponseBean.SellerCustomerServiceListBean.SellerCustomerServiceBean> mCusList;
    private List<CustomerGroupBean.GetCustomerServiceGroupListResponseBean.CustomerServiceListBean.CustomerServiceGroupBean> mCustomer_service_group;
    /**
     * The initial 1 never takes effect because initUI overwrites it. 0 selects member mode and any
     * other value selects group mode.
     */
    private int type = 1;
    private String userid;
    private String subaccountid;
    /**
     * Used in member mode as the group being edited, and sent as the target of saveRelation. A
     * candidate is ticked when one of its group summaries carries this id.
     */
    private String groupid;
    private Gson mGson;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_good);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCusorTeamActivity.this.finish();
            }
        });
        tvOk.setText("确定");
        // The groupname extra may hold several names joined by "|", which getCustomerTeam uses to
        // pre-tick rows.
        mGroupname = getIntent().getStringExtra("groupname");
        groupid = getIntent().getStringExtra("groupid");
        userid = getIntent().getStringExtra("userid");
        subaccountid = getIntent().getStringExtra("subaccountid");
        // A missing extra defaults to 0, so the screen opens in member mode unless a type is
        // passed.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            getCandidatesList(1);
            actionBar.setTitleText(R.string.customer_manager);
        } else {
            getCustomerTeam(1);
            actionBar.setTitleText(R.string.group_manager);
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over mList itself, so rows that the callbacks add later go into the
        // list it already holds.
        mSelectTimeAdapter = new SelectTimeAdapter(this, mList);
        recyclerview.setAdapter(mSelectTimeAdapter);
        idCbSelectParent.setButtonDrawable(R.drawable.bg_select_time_choose);
    }

    /**
     * Fetches page pNum of the groups and appends one unticked row per group, with userId empty
     * and groupId set. It then ticks rows by name and sets the select-all box. Nothing is added
     * when any level of the response is null or the group list is empty.
     */
    private void getCustomerTeam(int pNum) {
        StringHttp.getInstance().getCustomerTeamList(pNum).subscribe(new HttpSubscriber<CustomerGroupBean>() {
            @Override
            public void onNext(CustomerGroupBean customerGroupBean) {
                if (customerGroupBean != null && customerGroupBean.getGet_customer_service_group_list_response() != null && customerGroupBean.getGet_customer_service_group_list_response().getCustomer_service_list() != null && customerGroupBean.getGet_customer_service_group_list_response().getCustomer_service_list().getCustomer_service_group() != null) {
                    mCustomer_service_group = customerGroupBean.getGet_customer_service_group_list_response().getCustomer_service_list().getCustomer_service_group();
                    // The content area is revealed as soon as a group list exists, even when it is
                    // empty.
                    loadingFv.delayShowContainer(true);
                    if (mCustomer_service_group.size() > 0) {
                        for (int i = 0; i < mCustomer_service_group.size(); i++) {
                            SelectTimeBean selectTimeBean = new SelectTimeBean();
                            selectTimeBean.name = mCustomer_service_group.get(i).getName();
                            selectTimeBean.groupId = mCustomer_service_group.get(i).getId();
                            selectTimeBean.userId = "";
                            selectTimeBean.isCheckd = false;
                            mList.add(selectTimeBean);
                        }
                        // pre-check the groups whose names were passed in, separated by "|"
                        if (!TextUtils.isEmpty(mGroupname) && mGroupname.length() > 0) {
                            // split takes a regex, so the pipe is escaped: "A|B" gives ["A","B"],
                            // and every row named A or B is ticked. Names match exactly, including
                            // case and spaces.
                            if (mGroupname.contains("|")) {
                                String[] split = mGroupname.split("\\|");
                                if (split != null && split.length > 0 && mList.size() > 0) {
                                    for (int i = 0; i < mList.size(); i++) {
                                        for (int j = 0; j < split.length; j++) {
                                            if (split[j].equals(mList.get(i).name)) {
                                                mList.get(i).isCheckd = true;
                                            }
                                        }
                                    }
                                }


                            } else {
                                // With no separator the whole extra is one name, and every row
                                // with that exact name is ticked.
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mGroupname.equals(mList.get(i).name)) {
                                        mList.get(i).isCheckd = true;
                                    }
                                }
                            }
                            // The adapter is refreshed and the select-all box updated only on this
                            // path, where a group name was passed in.
                            mSelectTimeAdapter.setData(mList);
                            // isAll ends true only if every row is ticked, because the first
                            // unticked row forces false and stops the loop. For rows [ticked,
                            // unticked, ticked] it gives false, and for an empty list it stays
                            // false.
                            boolean isAll = false;
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).isCheckd) {
                                    isAll = true;
                                } else {
                                    isAll = false;
                                    break;
                                }
                            }
                            idCbSelectParent.setChecked(isAll);
                        }

                    }


                }

            }
        });
    }

    /**
     * Member mode starts here. It fetches page pNum of candidate accounts and, when the nested
     * list exists, hands it to getCustomerList. The two requests therefore always run in this
     * order.
     */
    private void getCandidatesList(int pNum) {
        StringHttp.getInstance().getCandidatesList(pNum).subscribe(new HttpSubscriber<CustomerUserBean>() {
            @Override
            public void onNext(CustomerUserBean customerUserBean) {
                if (customerUserBean != null && customerUserBean.getGet_candidates_customer_service_list_response() != null) {
                    if (customerUserBean.getGet_candidates_customer_service_list_response().getCandidates_customer_service_list() != null && customerUserBean.getGet_candidates_customer_service_list_response().getCandidates_customer_service_list().getCandidates_customer_service() != null) {
                        List<CustomerUserBean.GetCandidatesCustomerServiceListResponseBean.CandidatesCustomerServiceListBean.CandidatesCustomerServiceBean> candidates_customer_service = customerUserBean.getGet_candidates_customer_service_list_response().getCandidates_customer_service_list().getCandidates_customer_service();
                        getCustomerList(1, candidates_customer_service);
                    }


                }


            }
        });
    }

    /**
     * Fetches the current members and builds one row per candidate. If the reported total is "0",
     * every candidate is listed unticked. Otherwise, when the member list is non-empty, a
     * candidate is ticked if it is already in groupid. If neither case matches, no rows are added
     * and the content area is not revealed.
     */
    private void getCustomerList(int pNum, List<CustomerUserBean.GetCandidatesCustomerServiceListResponseBean.CandidatesCustomerServiceListBean.CandidatesCustomerServiceBean> candidates_customer_service) {
        StringHttp.getInstance().getCustomerList(pNum).subscribe(new HttpSubscriber<CustomerBean>() {
            @Override
            public void onNext(CustomerBean customerBean) {
                if (customerBean != null && customerBean.getGet_seller_customer_service_response() != null) {
                    // getTotal_item is a string parsed as a decimal integer, and only an exact 0
                    // takes this branch.
                    if (customerBean.getGet_seller_customer_service_response().getTotal_item() != null && Integer.parseInt(customerBean.getGet_seller_customer_service_response().getTotal_item()) == 0) {
                        loadingFv.delayShowContainer(true);
                        for (int i = 0; i < candidates_customer_service.size(); i++) {
                            SelectTimeBean selectTimeBean = new SelectTimeBean();
                            if (candidates_customer_service.get(i).getSub_account_profile() != null) {
                                // A candidate with a sub-account profile shows its other_name and
                                // mobile, e.g. "kim (123)". Otherwise the real name is used, or
                                // the username when the real name is empty, still followed by the
                                // mobile in brackets.
                                selectTimeBean.name = candidates_customer_service.get(i).getSub_account_profile().other_name + " (" + candidates_customer_service.get(i).getUser_profile().mobile + ")";
                            } else {
                                selectTimeBean.name = (!TextUtils.isEmpty(candidates_customer_service.get(i).getUser_profile().getRealname()) ? candidates_customer_service.get(i).getUser_profile().getRealname() : candidates_customer_service.get(i).getUser_profile().getUsername()) + " (" + candidates_customer_service.get(i).getUser_profile().getMobile() + ")";

                            }
                            selectTimeBean.groupId = "";
                            selectTimeBean.userId = candidates_customer_service.get(i).getUser_profile().getUser_id();
                            selectTimeBean.isCheckd = false;
                            if (candidates_customer_service.get(i).getSub_account_profile() != null) {
                                // An empty sub-account id is stored as "0". Without a sub-account
                                // profile the field is left unset.
                                if (TextUtils.isEmpty(candidates_customer_service.get(i).getSub_account_profile().getSub_account_id())) {
                                    selectTimeBean.sub_account_id = "0";
                                } else {
                                    selectTimeBean.sub_account_id = candidates_customer_service.get(i).getSub_account_profile().getSub_account_id();
                                }
                            }

                            // The role shown is the first role summary's name. A candidate with no
                            // roles whose is_creator is the string "true" gets the fixed creator
                            // label, and any other gets an empty role.
                            if (candidates_customer_service.get(i).getRole_summary_list() != null && candidates_customer_service.get(i).getRole_summary_list().getRole_summary() != null && candidates_customer_service.get(i).getRole_summary_list().getRole_summary().size() > 0) {
                                List<CustomerUserBean.GetCandidatesCustomerServiceListResponseBean.CandidatesCustomerServiceListBean.CandidatesCustomerServiceBean.RoleSummaryListBean.RoleSummaryBean> role_summary = candidates_customer_service.get(i).getRole_summary_list().getRole_summary();
                                selectTimeBean.userRole = role_summary.get(0).getRole_name();
                            } else if (candidates_customer_service.get(i).getIs_creator() != null && candidates_customer_service.get(i).getIs_creator().equals("true")) {
                                selectTimeBean.userRole = "创建人";
                            } else {
                                selectTimeBean.userRole = "";
                            }
                            mList.add(selectTimeBean);
                        }

                        mSelectTimeAdapter.setData(mList);
                    } else if (customerBean.getGet_seller_customer_service_response().getSeller_customer_service_list() != null && customerBean.getGet_seller_customer_service_response().getSeller_customer_service_list().getSeller_customer_service() != null && customerBean.getGet_seller_customer_service_response().getSeller_customer_service_list().getSeller_customer_service().size() > 0) {
                        loadingFv.delayShowContainer(true);
                        mCusList = customerBean.getGet_seller_customer_service_response().getSeller_customer_service_list().getSeller_customer_service();
                        if (candidates_customer_service.size() > 0) {
                            for (int i = 0; i < candidates_customer_service.size(); i++) {
                                SelectTimeBean selectTimeBean = new SelectTimeBean();
                                if (candidates_customer_service.get(i).getSub_account_profile() != null) {
                                    selectTimeBean.name = candidates_customer_service.get(i).getSub_account_profile().other_name + " (" + candidates_customer_service.get(i).getUser_profile().mobile + ")";

                                } else {
                                    selectTimeBean.name = (!TextUtils.isEmpty(candidates_customer_service.get(i).getUser_profile().getRealname()) ? candidates_customer_service.get(i).getUser_profile().getRealname() : candidates_customer_service.get(i).getUser_profile().getUsername()) + " (" + candidates_customer_service.get(i).getUser_profile().getMobile() + ")";
                                }
                                selectTimeBean.groupId = "";
                                selectTimeBean.userId = candidates_customer_service.get(i).getUser_profile().getUser_id();
                                // check the candidate if the matching customer service already belongs to this group
                                for (int j = 0; j < mCusList.size(); j++) {
                                    if (candidates_customer_service.get(i).getUser_profile().getUser_id().equals(mCusList.get(j).getUser_profile().getUser_id())) {
                                        // A member whose summary list is null or empty leaves the
                                        // candidate unticked.
                                        if (mCusList.get(j).getCustomer_service_group_summary_list() != null && mCusList.get(j).getCustomer_service_group_summary_list().getCustomer_service_group_summary().size() > 0) {
                                            List<CustomerBean.GetSellerCustomerServiceResponseBean.SellerCustomerServiceListBean.SellerCustomerServiceBean.CustomerServiceGroupSummaryListBean.CustomerServiceGroupSummaryBean> customer_service_group_summary = mCusList.get(j).getCustomer_service_group_summary_list().getCustomer_service_group_summary();
                                            for (int k = 0; k < customer_service_group_summary.size(); k++) {
                                                // The scan stops at the first summary with the same
                                                // group id. With summaries [g2, g1] and groupid g1,
                                                // the flag is false after g2, then true, and the
                                                // loop breaks.
                                                if (customer_service_group_summary.get(k).getGroup_id().equals(groupid)) {
                                                    selectTimeBean.isCheckd = true;
                                                    break;
                                                } else {
                                                    selectTimeBean.isCheckd = false;
                                                }
                                            }
                                        } else {
                                            selectTimeBean.isCheckd = false;
                                        }

                                    }
                                }

                                if (candidates_customer_service.get(i).getSub_account_profile() != null) {
                                    if (TextUtils.isEmpty(candidates_customer_service.get(i).getSub_account_profile().getSub_account_id())) {
                                        selectTimeBean.sub_account_id = "0";
                                    } else {
                                        selectTimeBean.sub_account_id = candidates_customer_service.get(i).getSub_account_profile().getSub_account_id();
                                    }
                                }

                                if (candidates_customer_service.get(i).getRole_summary_list() != null && candidates_customer_service.get(i).getRole_summary_list().getRole_summary() != null && candidates_customer_service.get(i).getRole_summary_list().getRole_summary().size() > 0) {
                                    List<CustomerUserBean.GetCandidatesCustomerServiceListResponseBean.CandidatesCustomerServiceListBean.CandidatesCustomerServiceBean.RoleSummaryListBean.RoleSummaryBean> role_summary = candidates_customer_service.get(i).getRole_summary_list().getRole_summary();
                                    selectTimeBean.userRole = role_summary.get(0).getRole_name();
                                } else if (candidates_customer_service.get(i).getIs_creator() != null && candidates_customer_service.get(i).getIs_creator().equals("true")) {
                                    selectTimeBean.userRole = "创建人";
                                } else {
                                    selectTimeBean.userRole = "";
                                }

                                mList.add(selectTimeBean);
                            }


                            // Unlike the empty-total branch, this path also sets the select-all
                            // box, using the same all-ticked rule as getCustomerTeam.
                            mSelectTimeAdapter.setData(mList);
                            boolean isAll = false;
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).isCheckd) {
                                    isAll = true;
                                } else {
                                    isAll = false;
                                    break;
                                }
                            }
                            idCbSelectParent.setChecked(isAll);
                        }


                    }
                }
            }
        });
    }

    /**
     * Receives a boolean posted on the "isAll" tag and mirrors it on the select-all box.
     */
    @Subscriber(tag = "isAll")
    public void isAll(boolean b) {
        idCbSelectParent.setChecked(b);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated ViewBinder, which also installs the two
        // click listeners.
        ButterKnife.bind(this);
    }


    /**
     * Called for both the OK text and the select-all box, which are told apart by view id.
     */
    @OnClick({R.id.id_cb_select_parent, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                saveData();
                break;
            case R.id.id_cb_select_parent:
                // A CheckBox toggles its own state before calling its click listener. The adapter
                // therefore receives the new state and applies it to every row.
                mSelectTimeAdapter.setChoose(idCbSelectParent.isChecked());
                break;
        }
    }

    /**
     * Sends the ticked rows to saveRelation. In member mode it sends groupid, a JSON array of the
     * ticked members and "false". In group mode it sends the ticked group ids joined by commas, a
     * one-element array for this user and "true". Both then handle the reply in the same way.
     */
    private void saveData() {

        ArrayList<CustomerAcountInfoBean> acountList = new ArrayList<>();
        mGson = new Gson();
        if (type == 0) {
            // Only rows whose isCheckd is set are sent, and each gives its userId and
            // sub_account_id. A member without a sub-account profile therefore carries an unset
            // sub_account_id.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isCheckd) {
                    CustomerAcountInfoBean customerAcountInfoBean = new CustomerAcountInfoBean();
                    customerAcountInfoBean.user_id = mList.get(i).userId;
                    customerAcountInfoBean.sub_account_id = mList.get(i).sub_account_id;
                    acountList.add(customerAcountInfoBean);
                }
            }

            // Gson serialises the list of account beans into the JSON array string that goes with
            // the request.
            StringHttp.getInstance().saveRelation(groupid, mGson.toJson(acountList), "false").subscribe(new HttpSubscriber<PackResponse>() {
                @Override
                public void onNext(PackResponse packResponse) {
                    // An error_response shows the failure toast. A non-null number_result above 0
                    // counts as success, and anything else shows the failure toast too. A reply
                    // with neither part shows nothing and leaves the screen open.
                    if (packResponse != null && packResponse.error_response != null) {
                        ToastUtils.showToast("设置失败");
                    } else if (packResponse != null && packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                        if (Integer.parseInt(packResponse.number_result_response.number_result) > 0) {
                            ToastUtils.showToast("设置成功");
                            // Posts "0" under "settingSuccess" so subscribers can tell a member
                            // save from a group save, which posts "1".
                            EventBus.getDefault().post("0", "settingSuccess");
                            finish();
                        } else {
                            ToastUtils.showToast("设置失败");
                        }
                    }
                }
            });
        } else {
            StringBuffer groupIds = new StringBuffer();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isCheckd) {
                    // Every ticked group adds its id and a comma: ticking g1 and g3 gives
                    // "g1,g3,", which is cut to "g1,g3" below. With nothing ticked an empty string
                    // is sent.
                    groupIds.append(mList.get(i).groupId + ",");
                }
            }

            // In group mode the account comes from the userid and subaccountid extras, not from
            // the rows.
            final CustomerAcountInfoBean customerAcountInfoBean = new CustomerAcountInfoBean();
            customerAcountInfoBean.user_id = userid;
            customerAcountInfoBean.sub_account_id = subaccountid;
            acountList.add(customerAcountInfoBean);
            // drop the trailing comma
            StringHttp.getInstance().saveRelation(groupIds.length() > 0 ? groupIds.substring(0,groupIds.length()-1) : "", mGson.toJson(acountList), "true").subscribe(new HttpSubscriber<PackResponse>() {
                @Override
                public void onNext(PackResponse packResponse) {
                    if (packResponse != null && packResponse.error_response != null) {
                        ToastUtils.showToast("设置失败");
                    } else if (packResponse != null && packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                        if (Integer.parseInt(packResponse.number_result_response.number_result) > 0) {
                            ToastUtils.showToast("设置成功");
                            // Posts "1" so subscribers know the groups of one user were saved.
                            EventBus.getDefault().post("1", "settingSuccess");

                            finish();
                        } else {
                            ToastUtils.showToast("设置失败");
                        }
                    }
                }
            });
        }
    }

}
