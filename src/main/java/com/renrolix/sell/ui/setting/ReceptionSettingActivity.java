/*
 * Shows a paged list of shops whose customer-service group includes the current user, and lets the
 * user change their reception state for one shop. getCustomerList fetches a page and appends it to
 * mInServiceShop, which the adapter always receives whole. Pull-down resets to page 1, and
 * load-more advances pNum. A state change runs through two events: showDialog stores the chosen
 * shop id and opens the state popup, then changeState sends the new state for that stored id and
 * reloads from page 1.
 */
package com.renrolix.sell.ui.setting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.ReceptionSettingBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.ReceptionSettingAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.SelectShuntingStatePopup;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ReceptionSettingActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    private ReceptionSettingAdapter mReceptionSettingAdapter;
    /**
     * Number of the last requested page; starts at 1 and is set back to 1 on every full reload.
     */
    private int pNum = 1;

    /**
     * Holds every row received since the last reset, so the adapter is given the accumulated list
     * rather than only the newest page.
     */
    private List<ReceptionSettingBean.GetCustomerServiceInServiceShopListResponseBean.InServiceShopListBean.InServiceShopBean> mInServiceShop = new ArrayList<>();
    /**
     * Set only by showDialog and read by changeState, so a state change targets the shop from the
     * most recent showDialog event.
     */
    private String mShopid;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reception_setting);
        actionBar.setTitleText(R.string.receptionSetting);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // refreshComplete runs before the request so the indicator closes at once; the new
                // page arrives later and is appended.
                pNum++;
                refreshView.refreshComplete();
                getCustomerList(pNum);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pNum = 1;
                // Emptying the list and notifying the adapter before requesting page 1 keeps the
                // fresh first page from landing after stale rows.
                recyclerView.removeAllViews();
                mInServiceShop.clear();
                mReceptionSettingAdapter.notifyDataSetChanged();
                refreshView.refreshComplete();
                getCustomerList(pNum);

            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mReceptionSettingAdapter = new ReceptionSettingAdapter(this);
        recyclerView.setAdapter(mReceptionSettingAdapter);
    }

    @Override
    protected void initData() {
        getCustomerList(pNum);
    }

    private void getCustomerList(int pNum) {
        StringHttp
                .getInstance()
                .getShopCustomer(pNum)
                .subscribe(new HttpSubscriber<ReceptionSettingBean>() {
                    @Override
                    public void onNext(ReceptionSettingBean receptionSettingBean) {
                        // A total_item of 0 means the user is in no shop's customer-service group,
                        // so the placeholder shows instructions for being added instead of a list.
                        if (receptionSettingBean != null
                                && receptionSettingBean.getGet_customer_service_in_service_shop_list_response() != null
                                && receptionSettingBean.getGet_customer_service_in_service_shop_list_response().getTotal_item() != null && Integer.parseInt(receptionSettingBean.getGet_customer_service_in_service_shop_list_response().getTotal_item()) == 0) {
                            loadingFv.setNoIcon(R.drawable.icon_no_claim_shop);
                            loadingFv.setNoInfo("请先让店铺创建人将您加入到客服组中\n「功能分类」->「其他」->「客服接待」");
                            loadingFv.setNoShown(true);
                        } else {
                            loadingFv.delayShowContainer(true);

                            // An empty page is judged by what is already loaded. With earlier
                            // rows, for example page 3 of a two-page list, it marks the end and
                            // only a toast appears; with no rows, the generic empty placeholder is
                            // shown.
                            if (receptionSettingBean != null
                                    && receptionSettingBean.getGet_customer_service_in_service_shop_list_response() != null
                                    && receptionSettingBean.getGet_customer_service_in_service_shop_list_response().getIn_service_shop_list() != null
                                    && receptionSettingBean.getGet_customer_service_in_service_shop_list_response().getIn_service_shop_list().getIn_service_shop() != null
                                    && receptionSettingBean.getGet_customer_service_in_service_shop_list_response().getIn_service_shop_list().getIn_service_shop().size() > 0) {
                                // Appends, then hands over the full list: after two pages of 10
                                // rows each, the adapter holds 20.
                                mInServiceShop.addAll(receptionSettingBean.getGet_customer_service_in_service_shop_list_response().getIn_service_shop_list().getIn_service_shop());
                                mReceptionSettingAdapter.setData(mInServiceShop);
                            } else {
                                if (mInServiceShop.size() > 0) {
                                    ToastUtils.showToast("暂无更多");
                                } else {
                                    loadingFv.setNoIcon(R.drawable.yd_gj_icon);
                                    loadingFv.setNoInfo("暂无内容");
                                    loadingFv.setNoShown(true);
                                }
                            }

                        }
                    }

                });
    }

    /**
     * Handles the state picked in the popup and sends it together with the cached user id and
     * mShopid.
     */
    @Subscriber(tag = "changeState")
    public void changeState(int state) {
        StringHttp
                .getInstance()
                .changeState(SellApplication.getACache().getAsString("user_id"), state, mShopid)
                .subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse != null && packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                            // A positive number_result counts as success. The list is then rebuilt
                            // from page 1, just as on pull-down, so the row shows the new state. A
                            // zero or negative result only shows the failure toast.
                            if (Integer.parseInt(packResponse.number_result_response.number_result) > 0) {
                                ToastUtils.showToast("设置成功");
                                pNum=1;
                                recyclerView.removeAllViews();
                                mInServiceShop.clear();
                                mReceptionSettingAdapter.notifyDataSetChanged();
                                getCustomerList(pNum);
                            } else {
                                ToastUtils.showToast("设置失败");
                            }
                        }
                    }
                });
    }

    /**
     * Expects the shop id, a comma, then a state label. A label equal to the online label gives
     * state 1, and any other label gives 2. An empty or null string is ignored.
     */
    @Subscriber(tag = "showDialog")
    public void showDialog(String string) {
        if (!TextUtils.isEmpty(string)) {
            String[] split = string.split(",");
            mShopid = split[0];
            int state;
            if (split[1].equals("在线")) state = 1;
            else state = 2;

            // The popup is anchored to the action bar's right image view and starts with the
            // current state selected.
            new SelectShuntingStatePopup(this, actionBar.getRightImageView(), R.layout.popup_setting_shunting_state, state);
        }

    }
}
