/*
 * Shows the shops the current user added in a three-column grid with two tabs, pull-to-refresh,
 * load-more and a two-tap batch delete. A tab tap runs onTitleClick, then getData, which maps type
 * to flag and calls getShopList; that replaces shopList with the server's page and rebuilds the
 * adapter, while getLoadMore appends the next page to the same list. type, flag, shoptype, pagenum
 * and pagesize are shared state read by every request, so they must be set before getData runs. A
 * delete or an incoming bus event reloads from page 1 with pagesize widened to cover every row
 * already loaded.
 */
package com.renrolix.sell.ui.user;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.MyAddshopAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.evaluate.MyItemDecoration;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class MyAddShopActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.order_manage_going)
    TextView orderManageGoing;
    @BindView(R.id.order_manage_cancel)
    TextView orderManageCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * getShopList swaps in the response's list, so load-more appends to whichever list the current
     * adapter was built with.
     */
    private List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shopList = new ArrayList<>();
    private MyAddshopAdapter myAddshopAdapter;
    /**
     * 1 selects the orderManageGoing tab, 2 the orderManageCancel tab; it decides flag,
     * claimuserid, shoptype and whether a leading empty bean is inserted.
     */
    private int type = 1;
    private int pagenum = 1;
    private int pagesize = 10;
    /**
     * The last selected tab, kept so onTitleClick can restore its background and re-enable it.
     */
    private TextView tempTextview;
    /**
     * "0" for type 1 and "-1" otherwise, set in getData and reused by pull-to-refresh and
     * load-more.
     */
    private String flag = "0";
    public String shoptype = "2";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_add_shop);
        actionBar.setTitleText("我添加的商户");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter must exist before onTitleClick, which calls initCancel and
        // notifyDataSetChanged on it.
        myAddshopAdapter = new MyAddshopAdapter(this, type, shopList);
        onTitleClick(type, orderManageGoing);
        recyclerView.setHasFixedSize(true);
        //设置成GridLayoutManager为3列线性布局
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new MyItemDecoration());
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The header is collapsed at once, not when the request finishes.
                swipeRefreshLayout.refreshComplete();
                // pagenum is advanced before the request, so an error retry that reads the field
                // asks for this same page again.
                pagenum++;
                initCancel();
                getLoadMore(flag, pagenum + "", pagesize + "");
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                swipeRefreshLayout.refreshComplete();
                pagenum = 1;
                initCancel();
                getShopList(flag, pagenum + "", pagesize + "");
            }
        });
    }

    /**
     * Leaves edit mode: the cancel button is hidden, the adapter stops editing, and isDelete is
     * set back so the next delete tap re-enters edit mode.
     */
    private void initCancel() {
        tvCancel.setVisibility(View.GONE);
        myAddshopAdapter.setEditting(false);
        isDelete = true;
    }

    private void getShopList(String requestFlag, String pagenum, String pagesize) {
        loadingFv.setProgressShown(true);
        String claimuserid = "";
        // The second tab sends claimuserid "-1"; the first sends an empty string.
        if (type == 2) {
            claimuserid = "-1";
        }
        StringHttp.getInstance().searchShop(pagenum, pagesize, "",
                SellApplication.getACache().getAsString("user_id"), requestFlag, claimuserid, shoptype)
                .subscribe(new HttpSubscriber<ShopListBean>() {
                    @Override
                    public void onNext(ShopListBean shopbean) {
                        if (shopbean != null) {
                            if (shopbean.getSearch_shop_response() != null) {
                                if (shopbean.getSearch_shop_response().getShops() != null) {
                                    if (shopbean.getSearch_shop_response().getShops().getShop() != null) {
                                        // The reference is replaced, not copied into, which is why
                                        // a new adapter is built further down.
                                        shopList = shopbean.getSearch_shop_response().getShops().getShop();
                                        if (loadingFv != null) {
                                            loadingFv.delayShowContainer(true);
                                        }
                                        // On the first tab an empty bean is put at position 0,
                                        // ahead of the server's rows.
                                        if (type == 1) {
                                            shopList.add(0, new ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean());
                                        }
                                    }
                                }else {
                                    // Here shopList is cleared down to one placeholder.
                                    if(type == 1){
                                        if (loadingFv != null) {
                                            loadingFv.delayShowContainer(true);
                                        }
                                        shopList.clear();
                                        shopList.add(0, new ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean());
                                    }

                                }
                            }

                            // On the second tab a total of "0" switches the loading view to its
                            // no-data state.
                            if (shopbean.getSearch_shop_response() != null
                                    && "0".equals(shopbean.getSearch_shop_response().getTotal_item()) && type == 2) {
                                if (loadingFv != null) {
                                    loadingFv.setNoShown(true);
                                }

                            }
                            // A fresh adapter is made on every full load because shopList may now
                            // be a different object than the old adapter held.
                            myAddshopAdapter = new MyAddshopAdapter(MyAddShopActivity.this, type, shopList);
                            recyclerView.setAdapter(myAddshopAdapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingFv != null) {
                            loadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry reads the type field and the current pagenum, so
                                    // it reloads the tab and page now selected.
                                    getData(type);
                                }
                            });
                        }
                    }
                });
    }

    private void getLoadMore(String requestFlag, String pagenum, String pagesize) {
        String claimuserid = "";
        if (type == 2) {
            claimuserid = "-1";
        }
        StringHttp.getInstance().searchShop(pagenum, pagesize, "",
                SellApplication.getACache().getAsString("user_id"), requestFlag, claimuserid, shoptype)
                .subscribe(new HttpSubscriber<ShopListBean>() {
                    @Override
                    public void onNext(ShopListBean shopbean) {
                        if (shopbean != null) {
                            if (shopbean.getSearch_shop_response() != null) {
                                if (shopbean.getSearch_shop_response().getShops() != null) {
                                    if (shopbean.getSearch_shop_response().getShops().getShop() != null) {
                                        // Appends into the list the current adapter already holds,
                                        // so a notify is enough.
                                        shopList.addAll(shopbean.getSearch_shop_response().getShops().getShop());
                                        myAddshopAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingFv != null) {
                            loadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Hides the error view before requesting the already advanced
                                    // page number again.
                                    loadingFv.delayShowContainer(true);
                                    getLoadMore(flag, MyAddShopActivity.this.pagenum + "", MyAddShopActivity.this.pagesize + "");
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }

    /**
     * true means the next delete tap enters edit mode; false means the next tap sends the checked
     * shops for deletion.
     */
    private boolean isDelete = true;

    @OnClick({R.id.order_manage_going, R.id.order_manage_cancel, R.id.tv_cancel, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                initCancel();
                break;
            case R.id.tv_delete:
                if (isDelete) {
                    tvCancel.setVisibility(View.VISIBLE);
                    myAddshopAdapter.setEditting(true);
                    isDelete = !isDelete;
                } else {
                    // For checked ids 12 and 15 this builds "12,15,", and the substring below
                    // drops the trailing comma to send "12,15"; if nothing is checked no request
                    // is sent and edit mode stays on.
                    StringBuffer ids = new StringBuffer();
                    for (int i = 0; i < shopList.size(); i++) {
                        if (shopList.get(i).getIsCheck() && shopList.get(i).getId() != null) {
                            ids.append(shopList.get(i).getId() + ",");
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        subscribe(StringHttp.getInstance().turnToDeleteShop(ids.substring(0, ids.length() - 1)), new HttpSubscriber<PackResponse>(this) {
                            @Override
                            public void onNext(PackResponse packResponse) {
                                if (packResponse != null) {
                                    if (packResponse.error_response != null) {
                                        ToastUtils.showToast(packResponse.error_response.sub_msg);
                                    }
                                    if (packResponse.number_result_response != null) {
                                        ToastUtils.showToast("删除成功");
                                    }
                                    // Runs for any non-null response, even one carrying
                                    // error_response.
                                    shopList.clear();
                                    // With pagenum 3 and pagesize 10 this gives pagesize 30 and
                                    // pagenum 1, so one request reloads all 30 rows seen so far;
                                    // pagesize stays 30 for later pages.
                                    pagesize = pagenum * pagesize;
                                    pagenum = 1;
                                    getData(type);
                                    tvCancel.setVisibility(View.GONE);
                                    // Returns isDelete to true so the next delete tap starts edit
                                    // mode again.
                                    isDelete = !isDelete;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast("删除失败");
                            }
                        });
                    }

                }
                break;
            case R.id.order_manage_going:
                // type and shoptype are set before onTitleClick because the getData call it makes
                // reads them.
                type = 1;
                tvDelete.setVisibility(View.VISIBLE);
                shoptype = "2";
                onTitleClick(type, orderManageGoing);
                break;
            case R.id.order_manage_cancel:
                type = 2;
                shoptype = "";
                // Batch delete is only offered on the first tab.
                tvDelete.setVisibility(View.GONE);
                onTitleClick(type, orderManageCancel);
                break;
        }
    }

    /**
     * Re-enables the previous tab with the unselected background and disables the tapped one, so
     * tapping the current tab again does nothing.
     */
    private void onTitleClick(int type, TextView tv) {
        if (tempTextview != null) {
            tempTextview.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
            tempTextview.setEnabled(true);
        }
        tv.setBackgroundResource(R.drawable.shop_physical_stores_arrow);
        tv.setEnabled(false);
        tempTextview = tv;
        initCancel();
        // Old rows are cleared and pagenum reset so the new tab starts from page 1 with an empty
        // grid.
        shopList.clear();
        myAddshopAdapter.notifyDataSetChanged();
        pagenum = 1;
        getData(type);
    }

    /**
     * Any type other than 1 maps to flag "-1".
     */
    private void getData(int type) {
        if (type == 1) {
            flag = "0";
        } else {
            flag = "-1";
        }
        getShopList(flag, pagenum + "", pagesize + "");
    }

    /**
     * The message is ignored; the list is reloaded with the same widened page as after a delete.
     */
    @Subscriber(tag = "AddSuccess")
    public void AddSuccess(String message) {
        pagesize = pagenum * pagesize;
        pagenum = 1;
        getData(type);
    }

    @Subscriber(tag = "UPDATEINFO")
    public void UPDATEINFO(String message) {
        pagesize = pagenum * pagesize;
        pagenum = 1;
        getData(type);
    }
}
