/*
 * Shows the user's bound bank cards in a paged list whose rows also have a swipe menu, and lets
 * the user add, unbind or pick a default card. Every load goes through getBankCardList, which
 * reads the shared pagenum and pagesize. Pull-to-refresh, a returned bind result and the
 * bindcardsuccess event all reset pagenum to 1, and load more increments it. A page-1 response
 * replaces the list and rebuilds the adapter, while later pages are appended. Tapping a row sets
 * that card as the default and closes the screen on success; the swipe menu asks for confirmation,
 * then unbinds the card and reloads page 1.
 */
package com.renrolix.sell.ui.earning;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.BankCardListBean;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.BankCardListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BankCardListActivity extends SellBaseActivity implements SuperBaseAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    SuperSwipeMenuRecyclerView superRecyclerView;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.goods_manage_fv)
    LoadingFrameView goodsManageFv;


    /**
     * This 1-based page number is sent with each request. onLoadMore raises it before asking,
     * onError lowers it again after a failed later page, and page-1 responses are the only ones
     * that replace the list.
     */
    private int pagenum;
    /**
     * Page size sent with every request; initData fixes it at 10.
     */
    private int pagesize;
    /**
     * Rows shown by the adapter. A page-1 response replaces this reference, later pages append to
     * it, and both click handlers index it by adapter position.
     */
    List<BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean> bankCardList;
    private BankCardListAdapter adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bank_card_list);
        actionBar.setTitleText("选择银行卡");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightImageView(R.drawable.btn_addgoods);
        actionBar.setRightImageDrawable(R.drawable.btn_addgoods);
        actionBar.setRightImageVisibility(true);
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the bind screen with request code 1000; onActivityResult compares only
                // the result code.
                JumperUtils.JumpToForResult(BankCardListActivity.this, BindBackcardActivity.class, 1000);
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setRefreshEnabled(true);
        superRecyclerView.setLoadMoreEnabled(true);
        superRecyclerView.setRefreshProgressStyle(22);
        superRecyclerView.setLoadingMoreProgressStyle(2);
        superRecyclerView.setSwipeDirection(1);
        superRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so that getBankCardList asks for the next page;
                // onError undoes this if the request fails.
                pagenum++;
                getBankCardList();
            }
        });

    }

    @Override
    protected void initData() {
        pagenum = 1;
        pagesize = 10;
        bankCardList = new ArrayList<>();
        // bankCardList must already exist here, because the adapter is built over that list
        // object.
        initAdapter();
        goodsManageFv.setProgressShown(true);
        getBankCardList();

    }

    private void initAdapter() {
        // Each call creates and attaches a new adapter over the current bankCardList object. This
        // is how a page-1 response, which swaps the list reference, gets shown.
        adapter = new BankCardListAdapter(this, bankCardList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.smMenuView:
                        SystemDialog systemDialog = new SystemDialog(BankCardListActivity.this,
                                "确定解除绑定该银行卡吗？", SystemDialog.TYPE_Determine_Cancel, "确定", "取消");
                        systemDialog.setOnDialogClick(new OnDialogClick() {
                            @Override
                            public void setOnqueding(Object bean) {
                                // The card id is read from bankCardList by the clicked position
                                // only when the user confirms, not when the menu is tapped.
                                unBindBankCard(bankCardList.get(position).getId());
                            }

                            @Override
                            public void setOnquxiao(Object bean) {

                            }

                            @Override
                            public boolean onKeyDown(int keyCode, KeyEvent event, Object bean) {
                                return false;
                            }
                        });

                        systemDialog.show();
                        break;
                    default:
                        break;
                }

            }
        });
        superRecyclerView.setAdapter(adapter);
    }

    private void getBankCardList() {
        // Both paging values are sent as strings, and the callbacks below handle the result for
        // refresh and load more alike.
        subscribe(StringHttp.getInstance().getBankCardList(pagenum + "", pagesize + ""), new HttpSubscriber<BankCardListBean>() {
            @Override
            public void onNext(BankCardListBean BankCardListBean) {
                // Both indicators are stopped on every response, because the same request serves
                // pull-to-refresh and load more.
                superRecyclerView.completeRefresh();
                superRecyclerView.completeLoadMore();
                if (BankCardListBean != null && BankCardListBean.getGet_band_banks_response() != null
                        && BankCardListBean.getGet_band_banks_response().getBanks() != null
                        && BankCardListBean.getGet_band_banks_response().getBanks().getBank() != null
                        && BankCardListBean.getGet_band_banks_response().getBanks().getBank().size() > 0) {
                    List<BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean> bank = BankCardListBean.getGet_band_banks_response().getBanks().getBank();
                    goodsManageFv.showContainer(true);
                    // Page 1 swaps in the response list and drops any earlier rows, while later
                    // pages append. For example, with 12 cards at size 10, there are 10 rows after
                    // page 1 and 12 after page 2.
                    if (pagenum == 1) {
                        bankCardList = bank;
                        initAdapter();
                    } else {
                        for (BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean bankBean : bank) {
                            bankCardList.add(bankBean);
                        }
                    }
                } else if (BankCardListBean != null && BankCardListBean.getGet_band_banks_response() != null
                        && BankCardListBean.getGet_band_banks_response().getTotal_item() != null
                        && Integer.parseInt(BankCardListBean.getGet_band_banks_response().getTotal_item()) > 0) {
                    // Reached when a page has no cards but total_item parses to a positive number,
                    // for example page 3 of 12 cards at size 10, so the list stops offering load
                    // more.
                    superRecyclerView.setNoMore(true);
                } else {
                    // With no cards and no positive total, this shows the empty state, whose
                    // button opens the bind screen.
                    goodsManageFv.setRepeatIcon(R.drawable.pic_yxj);
                    goodsManageFv.setRepeatInfo("还未绑定银行卡");
                    goodsManageFv.setRepeatBt("添加银行卡");
                    goodsManageFv.setErrorShown(false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumperUtils.JumpTo(BankCardListActivity.this, BindBackcardActivity.class);
                        }
                    });
                }
                // Runs for all three outcomes; after a page-1 result it notifies the freshly built
                // adapter.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                superRecyclerView.completeRefresh();
                superRecyclerView.completeLoadMore();
                // Undoes the increment from onLoadMore so the next load more asks for the same
                // page and the loaded list stays shown; only a failed page 1 shows the error view.
                if (pagenum != 1) {
                    pagenum--;
                } else {
                    goodsManageFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry asks for page 1 again.
                            getBankCardList();
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onItemClick(View itemView, Object item, int position) {
        // Tapping a row makes that card the default; the screen closes only if the server
        // confirms.
        setDefaultCard(bankCardList.get(position).getId());
    }

    private void unBindBankCard(String bankid) {
        // The pay account id sent with the card id comes from the app's ACache under the key
        // payaccountid.
        subscribe(StringHttp.getInstance().unBindBankCard(bankid, SellApplication.getACache().getAsString("payaccountid")), new HttpSubscriber<NumberReponseBean>(this) {
            @Override
            public void onNext(NumberReponseBean numberReponseBean) {
                // Success requires number_result to parse to a positive integer; a missing
                // response or field shows the failure toast instead.
                if (numberReponseBean != null && numberReponseBean.getNumber_result_response() != null
                        && numberReponseBean.getNumber_result_response().getNumber_result() != null
                        && Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result()) > 0) {
                    ToastUtils.showToast("解绑成功");
                    // Posts the string SUCCESS with tag UBBINDCARD on the default EventBus, then
                    // reloads page 1 on this screen.
                    EventBus.getDefault().post("SUCCESS", "UBBINDCARD");
                    refreshList();
                } else {
                    ToastUtils.showToast("解绑失败，请重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast("解绑失败，请重试");
            }
        });
    }

    /**
     * EventBus calls this for posts tagged bindcardsuccess. The status value is not used, and the
     * list reloads from page 1.
     */
    @Subscriber(tag = "bindcardsuccess")
    public void update(String status) {
        pagenum = 1;
        getBankCardList();
    }

    private void setDefaultCard(String id) {
        subscribe(StringHttp.getInstance().setDefaultCard(id, "true"), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                // Only a bool_result equal to the exact string true counts as success.
                if (userResponse != null && userResponse.bool_result_response != null
                        && userResponse.bool_result_response.bool_result != null
                        && userResponse.bool_result_response.bool_result.equals("true")) {
                    ToastUtils.showToastOnly("已将该银行卡设置为默认银行卡");
                    // Closes the chooser once the chosen card is the default.
                    finish();
                } else {
                    ToastUtils.showToastOnly("设置失败，请重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("设置失败，请重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared here, so any activity that returns with result code
        // 1000 causes a reload of page 1.
        if (resultCode == 1000) {

            refreshList();

        }
    }

    private void refreshList() {
        // Resetting to page 1 makes the next response replace the list and rebuild the adapter
        // rather than append.
        pagenum = 1;
        getBankCardList();
    }
}
