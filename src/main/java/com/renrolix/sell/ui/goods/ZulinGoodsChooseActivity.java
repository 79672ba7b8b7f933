/*
 * Shows a paged, pull-to-refresh list of goods to pick from, titled for either choosing related
 * goods or importing goods info. The option bar switches between sale goods (tab 0) and lease
 * goods (tab 1): getData resets to page 1 and refetches. A pull-down reloads page 1, and a pull-up
 * requests the next page. Every fetch goes through getGoodsList, which shares pagenum, goodsList
 * and adapter with these handlers. Page 1 replaces the list and rebuilds the adapter, while later
 * pages append. initData creates the list and adapter that getData and the response callbacks rely
 * on.
 */
package com.renrolix.sell.ui.goods;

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
import com.renrolix.sell.ui.adapter.ZuLinGoodsChooseAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.SearchDialog;
import com.renrolix.sell.view.SmallOptionView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：导入商品信息  | 选择关联商品
 */

public class ZulinGoodsChooseActivity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    /**
     * 当前页数
     */
    private int pagenum;

    /**
     * 每页加载条数
     */
    private int pasgsize;
    /**
     * Replaced wholesale when page 1 arrives, so the adapter must be rebuilt whenever this
     * reference changes; otherwise it would keep showing the old list.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goodsList;
    private ZuLinGoodsChooseAdapter adapter;
    @BindView(R.id.options)
    SmallOptionView options;

    /**
     * Read from the intent and passed unchanged to the adapter.
     */
    private String goodsid;
    /**
     * Chooses the price type in getGoodsList: 0 sends "NEW", and any other value sends
     * "LEASE_POSTPAID".
     */
    private int goodsType = 0;//商品类型：0：售卖类商品，1：租赁类商品

    @Override
    protected void initUI() {
        Intent intent = getIntent();
        String zulinchoosegood = intent.getStringExtra("zulinchoosegood");
        goodsid = intent.getStringExtra("goodsid");
        setContentView(R.layout.zulin_choose_goods_activity);
        // Requires the "zulinchoosegood" extra: "chooserelatedgoods" gives the related-goods
        // title, and any other value gives the import title.
        if (zulinchoosegood.equals("chooserelatedgoods")) {
            actionBar.setTitleText(R.string.chooserelatedgoods);
        } else {
            actionBar.setTitleText(R.string.importgoodsinfo);
        }
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);
        actionBar.addRightImageView(R.drawable.icon_begin_search);
        actionBar.setRightImageListenter(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //搜索商品
                SearchDialog dialog = new SearchDialog(ZulinGoodsChooseActivity.this, SearchDialog.SEARCH_GOODS_FOR_CHOOSE);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // On show, toggles the soft keyboard so it appears for the search dialog's
                        // input.
                        InputMethodManager inputMethodManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
                dialog.show();


            }
        });

        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);


        options.addOption("售卖类商品");
        options.addOption("租赁类商品");
        // Preselecting tab 0 matches the default goodsType of 0, so the first load and the
        // highlighted tab agree.
        options.setChoosed(0);
        options.setOnOptionChanged(new SmallOptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int tab) {
                // The tab index is used directly as goodsType.
                getData(tab);
            }
        });

    }

    /**
     * Resets to page 1 and empties the shown list before fetching the chosen type.
     */
    private void getData(int tab) {

        goodsType = tab;
        pagenum = 1;
        goodsList.clear();
        // The fetch runs only once initData has built the adapter; before that, a tab change only
        // records the type and clears the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            getGoodsList(null, goodsType);
        }
    }


    @Override
    protected void initData() {
        // Starts at page 1 with 10 items per page, so the first response takes the replace path in
        // onNext.
        pagenum = 1;
        pasgsize = 10;
        goodsList = new ArrayList<>();
        loadingFv.setProgressShown(true);
        initAdapter();
        initRefresh();
        getGoodsList(null, goodsType);

    }

    private void initRefresh() {
        final MaterialHeader header = new MaterialHeader(this);
        // Pull resistance, a trigger at 1.2 times the header height, and a 1000 ms header close;
        // the header stays visible while loading.
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setKeepHeaderWhenRefresh(true);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.addPtrUIHandler(header);
        refreshView.disableWhenHorizontalMove(true);
        // PtrDefaultHandler2 handles both pull-down refresh and pull-up load-more.
        refreshView.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Incremented before the request; onError rolls it back if the page fails.
                pagenum++;
                getGoodsList(frame, goodsType);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pagenum = 1;
                getGoodsList(frame, goodsType);
            }
        });
    }

    private void initAdapter() {
        loadingFv.setContainerShown(true, 0);
        // The adapter holds the goodsList reference current at this moment.
        adapter = new ZuLinGoodsChooseAdapter(this, goodsList, goodsid);
        recyclerview.setAdapter(adapter);
    }

    /**
     * frame is null for the first load and tab changes, and is the pulled layout for gestures, so
     * its refresh animation is stopped only when one exists. pagenum and pasgsize are sent as
     * strings.
     */
    public void getGoodsList(final PtrFrameLayout frame, final int flag) {
        String PRICE_TYPE;
        if (flag == 0) {
            PRICE_TYPE = "NEW";
        } else {
            PRICE_TYPE = "LEASE_POSTPAID";
        }
        subscribe(StringHttp.getInstance().getGoodsList(pagenum + "", pasgsize + "", "0", "0", PRICE_TYPE), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsListBean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                // A null anywhere in the response chain is treated as no data.
                if (goodsListBean != null && goodsListBean.getGet_items_response() != null && goodsListBean.getGet_items_response().getItems() != null && goodsListBean.getGet_items_response().getItems().getItem() != null) {
                    loadingFv.setContainerShown(true, 1000);
                    // Page 1 replaces the list; for example, a refresh after 30 items are loaded
                    // leaves only the 10 new ones.
                    if (pagenum == 1) {
                        goodsList = goodsListBean.getGet_items_response().getItems().getItem();
                        initAdapter();
                    } else {
                        // Later pages are appended to the list the adapter already holds, so a
                        // notify is enough.
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean orderBean : goodsListBean.getGet_items_response().getItems().getItem()) {
                            goodsList.add(orderBean);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // The empty view appears only if nothing is loaded at all; otherwise the "no
                    // more data" toast is shown.
                    if (goodsList.size() == 0) {
                        loadingFv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnly("没有数据了");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                // Undoes the load-more increment: a failed page 3 sets pagenum back to 2, so the
                // next pull-up asks for page 3 again.
                if (pagenum != 1) {
                    pagenum--;
                }

                // The retry tap reuses the same frame, the current type and the current pagenum.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGoodsList(frame, goodsType);
                    }
                });
            }

        });
    }
}
