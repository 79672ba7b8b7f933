/*
 * Shows customer deposit totals and a paged, tab-filtered list of deposit records, and lets the
 * user request that a deposit be returned. initUI calls getDepositMoney, which sums per-status
 * totals into the Double fields; both its success and error paths then call getDeposit, which
 * appends one page for the current status to the shared deposit list and shows the total for the
 * current tab. Tab changes, pull-to-refresh, load-more and a successful return all reset or
 * advance pNum and call back into these two requests, with status, type, sorts and pNum carrying
 * the current tab and page between them.
 */
package com.renrolix.sell.ui.earning;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.DepositListBean;
import com.renrolix.sell.model.bean.DepositMoneyType;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.DepositMoneyAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.SmallOptionView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * des:押金
 */
public class DepositMoneyActivity extends SellBaseActivity implements DepositMoneyAdapter.ClickListener {


    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_apply_list)
    TextView tvApplyList;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_deposit_list)
    TextView tvDepositList;
    @BindView(R.id.options)
    SmallOptionView optionView;

    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;

    //界面列表

    private DepositMoneyAdapter dAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;

    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    /**
     * Page number of the last request, starting at 1; load-more increments it, and every tab
     * change, refresh or successful return resets it to 1.
     */
    private int pNum = 1;
    /**
     * Page size sent with every list request.
     */
    private int pSize = 10;

    @BindView(R.id.tv_line)
    TextView tvLine;
    /**
     * Status filter sent to the server; getDeposit also compares it with the status it requested,
     * to drop replies for a tab that is no longer selected. The initial value matches tab 0.
     */
    private String status = "APPLY_REDEMPTION";
    @BindView(R.id.tv_wait_balance)
    TextView tvWaitBalance;

    @BindView(R.id.linear_wait_balance)
    LinearLayout linearWaitBalance;
    /**
     * One list shared with the adapter: pages are appended to it, and it is cleared whenever page
     * 1 is about to be reloaded.
     */
    private List<DepositListBean.FindDepositListResponseBean.DepositsBean.DepositBean> deposit = new ArrayList<DepositListBean.FindDepositListResponseBean.DepositsBean.DepositBean>();

    /**
     * Tab code "1" to "4", one more than the selected option index; it picks the adapter's row
     * type and which total getDeposit shows.
     */
    private String type = "1";
    /**
     * Sort key for list requests; only the returned tab sets a non-empty value.
     */
    private String sorts = "";

    //    总押金，申请返还押金，已返还押金，待申请返还押金，未入账押金
    private Double allMoney = 0.0, applyMoney = 0.0, endMoney = 0.0, totalApply = 0.0, total = 0.0;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_deposit_money);
        actionBar.setTitleText("客户押金");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        optionView.addOption("申请列表");
        optionView.addOption("待申请");
        optionView.addOption("已返还");
        optionView.addOption("押金记录");
        // Tab 0 is preselected to agree with the initial status, type and sorts values.
        optionView.setChoosed(0);
        optionView.setOnOptionChanged(new SmallOptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int i) {
                // Both views are made visible before changeStatus runs, so leaving the records
                // tab, which hides them, shows them again.
                tvLine.setVisibility(View.VISIBLE);
                linearWaitBalance.setVisibility(View.VISIBLE);
                changeStatus(i);

            }
        });
        loadingFv.setProgressShown(true);
        //列表适配
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object that getDeposit fills, so clearing it and calling
        // notifyDataSetChanged empties the screen.
        dAdapter = new DepositMoneyAdapter(this, type, deposit);
        dAdapter.setClickListener(this);
        recyclerView.setAdapter(dAdapter);

        // Totals are fetched first; the first list page is requested only after that call
        // finishes.
        getDepositMoney();

    }

    /**
     * Maps option index 0 to 3 onto the request filter, adapter type and sort key, then reloads
     * page 1; an index outside 0 to 3 keeps the previous filter but still clears the list and
     * reloads it.
     */
    private void changeStatus(int i) {
        // The previous tab's rows are removed at once instead of waiting for the reply.
        deposit.clear();
        dAdapter.notifyDataSetChanged();
        pNum = 1;
        switch (i) {
            case 0:
                status = "APPLY_REDEMPTION";
                type = "1";
                sorts = "";
                break;
            case 1:
                status = "PAY";
                sorts = "";
                type = "2";
                break;
            case 2:
                status = "REDEEMED";
                sorts = "redeemtimedesc";
                type = "3";
                break;
            case 3:
                // The records tab asks for several statuses at once as a comma-separated list and
                // hides the pending-balance row.
                status = "APPLY_REDEMPTION,PAY,REDEEMED,NOT_BEEN_CREDITED,REFUSE_REDEEM";
                sorts = "";
                type = "4";
                tvLine.setVisibility(View.INVISIBLE);
                linearWaitBalance.setVisibility(View.INVISIBLE);
                break;
        }
        getDeposit(pNum, pSize, status);
    }

    /**
     * Requests one page for status sta; sta is captured so the reply can be checked against the
     * tab selected when it arrives.
     */
    public void getDeposit(int pagenum, int pagesize, final String sta) {
        StringHttp.getInstance().getDepositList(pagenum + "", pagesize + "", sta, "true", sorts).subscribe(new HttpSubscriber<DepositListBean>() {
            @Override
            public void onNext(DepositListBean depositListBean) {
                // For example, switching from tab 0 to tab 2 before the tab 0 reply arrives leaves
                // status as "REDEEMED", so the "APPLY_REDEMPTION" reply is ignored and its rows
                // are not appended.
                if (!sta.equals(status)) {
                    return;
                }
                refreshView.refreshComplete();
                if (depositListBean != null) {
                    if (depositListBean.getFind_deposit_list_response() != null && depositListBean.getFind_deposit_list_response().getDeposits() != null && depositListBean.getFind_deposit_list_response().getDeposits().getDeposit() != null) {
                        // A page with rows is appended. An empty page means there are no records
                        // at all while the list is still empty, or the end of the data after
                        // earlier pages.
                        if (depositListBean.getFind_deposit_list_response().getDeposits().getDeposit().size() > 0) {

                            loadingFv.setContainerShown(true, 0);
                            deposit.addAll(depositListBean.getFind_deposit_list_response().getDeposits().getDeposit());
                            dAdapter.setList(deposit, type);
                        } else {
                            if (deposit.size() == 0) {
                                loadingFv.setNoInfo("暂无记录~");
                                loadingFv.setNoShown(true);
                            }
                            if (deposit.size() > 0) {
                                ToastUtils.showToast("没有数据了");
                            }
                        }
                    }

                    //设置金额
                    switch (type) {
                        // These totals come from getDepositMoney; if that fetch failed they keep
                        // their earlier values, which are zero on first load.
                        case "1":
                            tvMoneyType.setText("申请返还押金(元)");
                            tvMoney.setText(TextUtils.isEmpty(applyMoney.toString()) ? "0" : EditTextUtil.round(applyMoney));
                            break;
                        case "2":
                            tvMoneyType.setText("待申请返还押金(元)");
                            tvMoney.setText(TextUtils.isEmpty(totalApply.toString()) ? "0" : EditTextUtil.round(totalApply));
                            break;
                        case "3":
                            tvMoneyType.setText("已返还押金(元)");
                            tvMoney.setText(TextUtils.isEmpty(endMoney.toString()) ? "0" : EditTextUtil.round(endMoney));
                            break;
                        case "4":
                            tvMoneyType.setText("总押金(元)");
                            tvMoney.setText(TextUtils.isEmpty(allMoney.toString()) ? "0" : EditTextUtil.round(allMoney));
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                refreshView.refreshComplete();
                // The error view offers a retry that repeats the request for the current page and
                // status.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // pNum and status are read when retry is tapped, so a tab change in
                        // between retries the new tab.
                        getDeposit(pNum, pSize, status);
                    }
                });
            }

        });
    }


    @Override
    protected void initData() {
        MaterialHeader header = new MaterialHeader(this);
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setKeepHeaderWhenRefresh(true);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.addPtrUIHandler(header);
        refreshView.disableWhenHorizontalMove(true);
        // PtrDefaultHandler2 handles pulls at both ends: the top reloads page 1, the bottom loads
        // the next page.
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page number is advanced before the request, so the first load-more asks for
                // page 2.
                pNum++;
                getDeposit(pNum, pSize, status);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting the page and clearing the list before the request makes the reply
                // replace the rows instead of extending them.
                pNum = 1;
                deposit.clear();
                dAdapter.notifyDataSetChanged();
                getDeposit(pNum, pSize, status);
            }
        });
    }


    /**
     * 返还押金
     */
    @Override
    public void ItemClick(String id, String name) {
        // Sends a return request for this deposit id; name is not used here.
        StringHttp.getInstance().getReturnMoney(id).subscribe(new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse packResponse) {
                if (packResponse != null) {
                    if (packResponse.error_response != null) {
                        ToastUtils.showToast("返还押金错误");
                    }
                    // number_result is parsed as an integer, and a value above zero counts as
                    // success; an error_response only shows the failure toast.
                    if (packResponse.number_result_response != null && Integer.parseInt(packResponse.number_result_response.number_result) > 0) {
                        ToastUtils.showToast("返还押金成功");
                        pNum = 1;
                        deposit.clear();
                        dAdapter.notifyDataSetChanged();
                        // Going through getDepositMoney refreshes the totals before page 1 of the
                        // list is reloaded.
                        getDepositMoney();
                    }
                }
            }
        });
    }

    /**
     * Fetches per-status deposit totals, sums them into the Double fields, then loads the list
     * page for the current tab.
     */
    public void getDepositMoney() {
        StringHttp.getInstance().getDepositMoney().subscribe(new HttpSubscriber<DepositMoneyType>() {
            @Override
            public void onNext(DepositMoneyType deposit) {
                // The parameter named deposit hides the list field inside this method. Every total
                // is zeroed first, so a reply without a summary shows 0 instead of earlier sums.
                total = 0.0;
                totalApply = 0.0;
                applyMoney = 0.0;
                endMoney = 0.0;
                allMoney = 0.0;
                if (deposit == null ||
                        deposit.getGet_deposit_statistics_response() == null ||
                        deposit.getGet_deposit_statistics_response().getDeposit_summary_list() == null ||
                        deposit.getGet_deposit_statistics_response().getDeposit_summary_list().getDeposit_summary() == null
                        || deposit.getGet_deposit_statistics_response().getDeposit_summary_list().getDeposit_summary().size() <= 0) {
                } else {
                    // Only the first summary entry is read; any further entries are ignored.
                    List<DepositMoneyType.GetDepositStatisticsResponseBean.DepositSummaryListBean.DepositSummaryBean> depositList = deposit.getGet_deposit_statistics_response().getDeposit_summary_list().getDeposit_summary();

                    //第一条押金汇总
                    DepositMoneyType.GetDepositStatisticsResponseBean.DepositSummaryListBean.DepositSummaryBean depositSummaryBean = depositList.get(0);
                    //押金统计
                    List<DepositMoneyType.GetDepositStatisticsResponseBean.DepositSummaryListBean.DepositSummaryBean.DepositStatisticsListBean.DepositStatisticsBean> deposit_statistics = depositSummaryBean.getDeposit_statistics_list().getDeposit_statistics();
                    // Example: PAY 100, APPLY_REDEMPTION 50, REDEEMED 30, NOT_BEEN_CREDITED 20 and
                    // UNPAY 10 give totalApply 100, applyMoney 50, endMoney 30, total 20 and
                    // allMoney 200, since UNPAY counts toward nothing. An empty money string
                    // counts as 0.
                    for (int i = 0; i < deposit_statistics.size(); i++) {
                        switch (deposit_statistics.get(i).getStatus()) {
                            case "PAY":
                                totalApply = totalApply + Double.parseDouble(TextUtils.isEmpty(deposit_statistics.get(i).getMoney()) ? "0" : deposit_statistics.get(i).getMoney());
                                allMoney = allMoney + Double.parseDouble(TextUtils.isEmpty(deposit_statistics.get(i).getMoney()) ? "0" : deposit_statistics.get(i).getMoney());
                                break;
                            case "UNPAY":
                                break;
                            case "APPLY_REDEMPTION":
                                applyMoney = applyMoney + Double.parseDouble(TextUtils.isEmpty(deposit_statistics.get(i).getMoney()) ? "0" : deposit_statistics.get(i).getMoney());
                                allMoney = allMoney + Double.parseDouble(TextUtils.isEmpty(deposit_statistics.get(i).getMoney()) ? "0" : deposit_statistics.get(i).getMoney());
                                break;
                            case "REDEEMED":
                                allMoney = allMoney + Double.parseDouble(TextUtils.isEmpty(deposit_statistics.get(i).getMoney()) ? "0" : deposit_statistics.get(i).getMoney());
                                endMoney = endMoney + Double.parseDouble(TextUtils.isEmpty(deposit_statistics.get(i).getMoney()) ? "0" : deposit_statistics.get(i).getMoney());
                                break;
                            case "NOT_BEEN_CREDITED":
                                total = total + Double.parseDouble(TextUtils.isEmpty(deposit_statistics.get(i).getMoney()) ? "0" : deposit_statistics.get(i).getMoney());
                                allMoney = allMoney + Double.parseDouble(TextUtils.isEmpty(deposit_statistics.get(i).getMoney()) ? "0" : deposit_statistics.get(i).getMoney());
                                break;
                            case "REFUSE_REDEEM":
                                allMoney = allMoney + Double.parseDouble(TextUtils.isEmpty(deposit_statistics.get(i).getMoney()) ? "0" : deposit_statistics.get(i).getMoney());
                                break;
                        }
                    }
                }

                // Shows the pending-application total whatever the tab; getDeposit replaces it
                // with the current tab's total once a list reply arrives.
                tvMoney.setText(TextUtils.isEmpty(totalApply.toString()) ? "0" : EditTextUtil.round(totalApply));
                // total holds the not-yet-credited sum shown in the pending-balance row.
                tvWaitBalance.setText(TextUtils.isEmpty(total.toString()) ? "0" :  EditTextUtil.round(total));
                getDeposit(pNum, pSize, status);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed totals fetch still loads the list, which then shows the totals last
                // computed.
                getDeposit(pNum, pSize, status);
            }
        });

    }
}
