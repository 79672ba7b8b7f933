/*
 * Shows a paged list of goods and returns the one the user picks to the activity that started this
 * screen. initUI sets up the action bar (search dialog and back) and an adapter over mList. It
 * also sets a pull handler that changes pagenum and then calls getGoodsList, and initData loads
 * the first page. getGoodsList requests page pagenum of pagesize items and appends any results to
 * mList. It shows an empty view or a "no more" toast when the total is "0", and steps pagenum back
 * on error. Picking an item sets result code 666 with the item and closes the screen.
 */
package com.renrolix.sell.ui.market;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.CouponGoodsAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.SearchDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  营销专题--选择商品
 */
public class SubjectSelectGoodsActivity extends SellBaseActivity implements CouponGoodsAdapter.OnRecyclerViewListener{

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;

    /**
     * The page index starts at 1. Load-more raises it before requesting, refresh resets it to 1,
     * and a failed request lowers it again, but never below 1.
     */
    private int pagenum = 1;
    private int pagesize = 10;

    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    private CouponGoodsAdapter couponGoodsAdapter;
    /**
     * The adapter shares this list. Every response is appended to it, and only a pull-to-refresh
     * empties it.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> mList = new ArrayList<>();
    /**
     * This is replaced in initUI by the intent's "type" extra, which is null when the caller sent
     * none, and is then passed to the adapter.
     */
    private String type = "";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_subject_select_goods);
        actionBar.setTitleText("选择商品");
        actionBar.setTitleViewVisibility(true);
        actionBar.addRightImageView(R.drawable.icon_begin_search);
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDialog dialog = new SearchDialog(SubjectSelectGoodsActivity.this,SearchDialog.SEARCH_PURCHASE_GOODS);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // When the search dialog appears, the soft keyboard is toggled so the user
                        // can type at once.
                        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
                dialog.show();
            }
        });
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        type = getIntent().getStringExtra("type");
        couponGoodsAdapter = new CouponGoodsAdapter(SubjectSelectGoodsActivity.this,mList,type);
        couponGoodsAdapter.setOnRecyclerViewListener(this);
        recyclerView.setAdapter(couponGoodsAdapter);
        //分页
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The index is advanced before the request, so a failed load of page 3 is rolled
                // back to 2 in onError and the next pull retries page 3.
                pagenum++;
                // The pull indicator is closed at once, before the network reply arrives, not when
                // data is shown.
                swipeRefreshLayout.refreshComplete();
                getGoodsList();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pagenum = 1;
                swipeRefreshLayout.refreshComplete();
                // The list is cleared and the adapter notified before fetching, so page 1 replaces
                // the old rows instead of being appended after them.
                mList.clear();
                couponGoodsAdapter.notifyDataSetChanged();
                getGoodsList();
            }
        });
    }

    @Override
    protected void initData() {
        getGoodsList();
    }


    /**
     *  获取商品列表
     */
    private void getGoodsList() {
        // The page and size go out as strings, for example "2" and "10" on the second load. The
        // remaining three arguments are fixed for every call.
        subscribe(StringHttp.getInstance().getActionGoodsList(pagenum+"", pagesize+"", "", "0","NEW"), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                if (goodsManageBean != null){
                    // The total is compared as the string "0". A missing response or a missing
                    // total is handled the same way as an empty result.
                    if (goodsManageBean.getGet_items_response() != null && goodsManageBean.getGet_items_response().getTotal_item() != null && !goodsManageBean.getGet_items_response().getTotal_item().equals("0")) {
                        loadingFv.delayShowContainer(true);
                        mList.addAll(goodsManageBean.getGet_items_response().getItems().getItem());
                        couponGoodsAdapter.setData(mList);
                    }else {
                        // If nothing has been loaded yet, the empty-state view is shown. If
                        // earlier pages are on screen, only a "no more" toast appears and the list
                        // is kept.
                        if (mList.size() == 0){
                            loadingFv.setNoShown(true);
                        }else {
                            ToastUtils.showToast("暂无更多");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The guard keeps a failure on the first page from taking the index to 0.
                if (pagenum > 1) {
                    pagenum--;
                }
                // The content container is shown even on failure, so the loading state does not
                // stay on screen.
                loadingFv.delayShowContainer(true);
                ToastUtils.showToast("加载失败");
            }
        });
    }

    @Override
    public void itemChoose(GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean) {
        Intent intent = new Intent();
        intent.putExtra("itemgood",itemBean);
        // The caller finds the chosen bean under "itemgood" with result code 666. The item must be
        // storable as an intent extra.
        setResult(666,intent);
        finish();
    }
}
