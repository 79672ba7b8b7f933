/*
 * Shows a seller's customer-service staff and their groups in one RecyclerView, with a two-option
 * tab bar switching between them. initUI sets up the action bar, tabs, refresh layout and both
 * adapters, then loads the staff list. Each tab change swaps the adapter and reloads that tab's
 * data from StringHttp. The reply fills mCusList or mGroupList and reveals the content in
 * loadingFv. Event-bus messages tagged addSuccess and settingSuccess reopen a tab. The group
 * adapter calls delete, which asks for confirmation in a dialog, asks the server to remove the
 * group, and then drops it from mGroupList.
 */
package com.renrolix.sell.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.CustomerBean;
import com.renrolix.sell.model.bean.CustomerGroupBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.CustomerAdapter;
import com.renrolix.sell.ui.adapter.CustomerTeamAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.SmallOptionView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class CustomerManagerActivity extends SellBaseActivity implements CustomerTeamAdapter.ClickListener{

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.small_options1)
    SmallOptionView smallOptions;
    /**
     * Both adapters live as long as the screen does; switching tabs swaps which one is attached to
     * recyclerView instead of building new ones.
     */
    private CustomerAdapter mCustomerAdapter;
    private CustomerTeamAdapter mCustomerTeamAdapter;
    /**
     * Page number sent with every list request; it starts at 1 and nothing in this class changes
     * it, so each load asks for page 1.
     */
    private int pNum = 1;
    /**
     * Last staff list received; each load with a non-empty list replaces it.
     */
    private List<CustomerBean.GetSellerCustomerServiceResponseBean.SellerCustomerServiceListBean.SellerCustomerServiceBean> mCusList;
    /**
     * Last group list received; delete removes an entry from it after the server confirms.
     */
    private List<CustomerGroupBean.GetCustomerServiceGroupListResponseBean.CustomerServiceListBean.CustomerServiceGroupBean> mGroupList;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_customer_manager);
        actionBar.setTitleText(R.string.customermanage);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smallOptions.addOption("客服列表");
        smallOptions.addOption("客服分组");
        // Index 0 is the staff-list tab and index 1 the group tab; onTitleClick uses the same
        // numbering.
        smallOptions.setChoosed(0);
        smallOptions.setOnOptionChanged(new SmallOptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int i) {
                onTitleClick(i);
            }
        });
        // Both pull gestures end at once without loading anything, so the layout only plays its
        // animation.
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                refreshView.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                refreshView.refreshComplete();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The group adapter gets this activity as its click listener, so its delete requests
        // arrive in delete below.
        mCustomerAdapter = new CustomerAdapter(this);
        mCustomerTeamAdapter = new CustomerTeamAdapter(this);
        mCustomerTeamAdapter.setClickListener(this);
        recyclerView.setAdapter(mCustomerAdapter);
        // The first load matches the preselected tab 0 and the adapter attached just above.
        getCustomerList(pNum);
    }

    private void getCustomerList(int pNum) {
        StringHttp.getInstance().getCustomerList(pNum).subscribe(new HttpSubscriber<CustomerBean>() {
            @Override
            public void onNext(CustomerBean customerBean) {
                // Three outcomes: a total of 0 shows the empty-state icon, a non-empty list shows
                // the content, and anything else leaves loadingFv unchanged. That includes null
                // pieces, or a non-zero total with an empty list.
                if (customerBean != null && customerBean.getGet_seller_customer_service_response() != null){
                    // total_item arrives as a string. Integer.parseInt turns "3" into 3 but throws
                    // NumberFormatException for text such as "abc".
                    if (customerBean.getGet_seller_customer_service_response().getTotal_item()!=null && Integer.parseInt(customerBean.getGet_seller_customer_service_response().getTotal_item())==0){
                        loadingFv.setNoIcon(R.drawable.icon_customer_empty);
                        loadingFv.setNoInfo("");
                        loadingFv.setNoShown(true);
                    }else if (customerBean.getGet_seller_customer_service_response().getSeller_customer_service_list()!=null && customerBean.getGet_seller_customer_service_response().getSeller_customer_service_list().getSeller_customer_service()!=null &&  customerBean.getGet_seller_customer_service_response().getSeller_customer_service_list().getSeller_customer_service().size() > 0){
                        loadingFv.delayShowContainer(true);
                        // The list is kept in a field, so later code works on the same reply that
                        // the adapter was given.
                        mCusList = customerBean.getGet_seller_customer_service_response().getSeller_customer_service_list().getSeller_customer_service();
                        mCustomerAdapter.setData(mCusList);
                    }
                }
            }
        });
    }

    private void getCustomerTeamList(int pNum) {
        StringHttp.getInstance().getCustomerTeamList(pNum).subscribe(new HttpSubscriber<CustomerGroupBean>() {
            @Override
            public void onNext(CustomerGroupBean customerGroupBean) {
                if (customerGroupBean != null && customerGroupBean.getGet_customer_service_group_list_response() != null){
                    // Unlike the staff list, this has no empty-total branch: any non-null group
                    // list, even an empty one, shows the content.
                    if (customerGroupBean.getGet_customer_service_group_list_response().getCustomer_service_list()!=null && customerGroupBean.getGet_customer_service_group_list_response().getCustomer_service_list().getCustomer_service_group() != null){
                        loadingFv.delayShowContainer(true);
                        mGroupList = customerGroupBean.getGet_customer_service_group_list_response().getCustomer_service_list().getCustomer_service_group();
                        mCustomerTeamAdapter.setData(mGroupList);

                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds the views in the activity's window, so the layout has to be set before
        // this call.
        ButterKnife.bind(this);
    }

    /**
     * Each branch shows the progress state, clears the RecyclerView's child views, attaches that
     * tab's adapter and requests fresh data. Any other index does nothing.
     */
    private void onTitleClick(int i) {
        switch (i){
            case 0:
                loadingFv.setProgressShown(true);
                recyclerView.removeAllViews();
                recyclerView.setAdapter(mCustomerAdapter);
                getCustomerList(pNum);
                break;
            case 1:
                loadingFv.setProgressShown(true);
                recyclerView.removeAllViews();
                recyclerView.setAdapter(mCustomerTeamAdapter);
                getCustomerTeamList(pNum);
                break;
        }
    }

    /**
     * After a group is added, switches to the group tab and reloads it; the string payload is
     * ignored.
     */
    @Subscriber(tag = "addSuccess")
    public void addSuccess(String s) {
        onTitleClick(1);
    }

    @Subscriber(tag = "settingSuccess")
    public void settingSuccess(String s) {
        // The payload must be a decimal integer or parseInt throws. "0" reopens the group tab, and
        // any other number, such as "1", reopens the staff list.
        if (Integer.parseInt(s)==0){
            onTitleClick(1);
        }else {
            onTitleClick(0);
        }
    }

    @Override
    public void delete(final String id, final int position) {
        // Nothing is sent until the user confirms in this dialog; the cancel callback below does
        // nothing.
        final SystemDialog dialog = new SystemDialog(this, "确定删除该组客服吗？", SystemDialog.TYPE_Determine_Cancel, "删除", "暂不删除");
        dialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object obj) {
                return false;
            }
            @Override
            public void setOnqueding(Object obj) {
                StringHttp.getInstance().deleteCustomerGroup(id).subscribe(new HttpSubscriber<PackResponse>(CustomerManagerActivity.this){
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse !=null){
                            if (packResponse.number_result_response !=null && packResponse.number_result_response.number_result !=null){
                                // Any number_result above 0 counts as a successful delete; 0 or a
                                // negative value shows the failure toast and leaves the list
                                // untouched.
                                if (Integer.parseInt(packResponse.number_result_response.number_result)>0){
                                    ToastUtils.showToast("删除成功");
                                    // The index into mGroupList is position minus one, so position
                                    // 3 removes element 2. The full refresh that follows then
                                    // redraws every row.
                                    mCustomerTeamAdapter.notifyItemRemoved(position-1);
                                    mGroupList.remove(position-1);
                                    mCustomerTeamAdapter.notifyDataSetChanged();
                                }else {
                                    ToastUtils.showToast("删除失败");
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void setOnquxiao(Object obj) {

            }
        });
        dialog.show();
    }
}
