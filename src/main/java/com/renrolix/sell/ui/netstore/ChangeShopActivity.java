/*
 * Shows a paged, pull-to-refresh list of shops and lets the user switch the active shop, or open a
 * popup to claim or create one. initData reads the company id and loads page 1. getShopList
 * appends each page to one shared list that backs a single adapter, and both pull directions and
 * the event handlers feed it by changing pNum first. Tapping a shop runs two requests in sequence:
 * a switch request, then, only if its result parses to a positive number, a seller-id lookup that
 * rewrites cached shop state and posts two EventBus events before finishing. The updateuser and
 * CLAIMSUCCESS subscribers reset paging and reload.
 */
package com.renrolix.sell.ui.netstore;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.bean.ShopUniquesellerIdBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.ChangeShopAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 切换店铺
 */
public class ChangeShopActivity extends SellBaseActivity implements ChangeShopAdapter.MyitemClickListener {

    /**
     * These fields are filled by the matching ViewBinder and set back to null on unbind, which is
     * why the asynchronous callbacks below check them for null.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    private PopupWindow popupWindow;
    /**
     * Page number is 1-based: load-more increments it, and pull-to-refresh and the event handlers
     * reset it to 1.
     */
    private int pNum = 1;
    /**
     * Sent as a string with every page request; it never changes.
     */
    private int pSize = 30;
    /**
     * Accumulates every page received so far and is handed to the adapter by reference, so it must
     * be cleared before reloading page 1 or old rows would stay ahead of the new ones.
     */
    private List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shops = new ArrayList<>();
    private ChangeShopAdapter changeShopAdapter;
    /**
     * Read from the intent extra "companyid" in initData and passed to every getShopList call,
     * including retries.
     */
    private String companyid;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_change_shop);
        actionBar.setTitleText("切换店铺");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The action bar may already hold a right image view, so it is reused rather than a second
        // one being added.
        if (actionBar.getRightImageView() == null) {
            actionBar.addRightImageView(R.drawable.btn_addgoods);
        } else {
            actionBar.setRightImageDrawable(R.drawable.btn_addgoods);
        }
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPop();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more bumps the page before requesting it, while refresh resets to page 1 and
        // empties the list first so the fresh first page is not appended after stale rows.
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                pNum++;
                getShopList(pNum, pSize, companyid);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pNum = 1;
                shops.clear();
                getShopList(pNum, pSize, companyid);
            }
        });
    }

    @Override
    protected void initData() {
        companyid = getIntent().getStringExtra("companyid");
        // The progress view stays up until the first response replaces it with content, an empty
        // state or an error state.
        loadingFv.setProgressShown(true);
        getShopList(pNum, pSize, companyid);
    }

    private void selectPop() {
        // A new popup is built on every tap and stored in popupWindow, so dismissPop and onDestroy
        // act on the most recent one.
        View popView = View.inflate(this, R.layout.popup_neworclaim_shop, null);
        LinearLayout llclaimshop = (LinearLayout) popView.findViewById(R.id.ll_claim_shop);
        LinearLayout llnewshop = (LinearLayout) popView.findViewById(R.id.ll_new_shop);
        //认领店铺
        llclaimshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(ChangeShopActivity.this, ClaimShopActivity.class);
                dismissPop();
            }
        });
        //注册新店
        llnewshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注册店铺
                JumperUtils.JumpTo(ChangeShopActivity.this, NetShopCreateActivity.class);
                dismissPop();
            }
        });

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable is set so that touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The window is dimmed to half opacity while the popup shows; the dismiss listener below
        // restores full opacity however the popup closes.
        backgroundAlpha((float) 0.5);
        // The x offset of -220 pixels shifts the popup left of the right icon's left edge.
        popupWindow.showAsDropDown(actionBar.getRightImageView(), -220, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Does nothing when no popup was created yet or it is already closed, so it can be called from
     * both item clicks and onDestroy.
     */
    public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * An alpha of exactly 1 clears FLAG_DIM_BEHIND and any other value sets it; the edited
     * attributes only apply once written back with setAttributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 不遮罩
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a popup that is still showing when the activity goes away.
        dismissPop();
    }

    /**
     * Page number and size are sent as strings; results are appended to shops, so callers reset
     * pNum and clear shops themselves when they want a fresh list.
     */
    public void getShopList(int pagenum, int pagesize, String companyId) {
        StringHttp.getInstance().searchNewShopList(pagenum + "", pagesize + "")
                .subscribe(new HttpSubscriber<ShopListBean>() {
            @Override
            public void onNext(ShopListBean shopListBean) {
                // Stops the pull indicator for either direction as soon as any response arrives.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.refreshComplete();
                }
                if (shopListBean != null) {
                    if (loadingFv != null) {
                        loadingFv.delayShowContainer(true);
                    }
                    if (shopListBean.getSearch_shop_response() != null
                            && shopListBean.getSearch_shop_response().getShops() != null
                            && shopListBean.getSearch_shop_response().getShops().getShop() != null) {
                        // The adapter is built once over the accumulated list and refreshed on
                        // later pages.
                        shops.addAll(shopListBean.getSearch_shop_response().getShops().getShop());
                        // An empty list here means the page held no shops and nothing was loaded
                        // before, so the empty state is shown instead of an adapter.
                        if (shops.size() == 0) {
                            if (loadingFv != null) {
                                loadingFv.setNoShown(true);
                            }
                        } else if (changeShopAdapter != null) {
                            changeShopAdapter.notifyDataSetChanged();
                        } else {
                            // The first non-empty page builds the adapter, giving it the cached
                            // "net_shop_id" and this activity as item click listener; later pages
                            // only notify it.
                            String shopid = SellApplication.getACache().getAsString("net_shop_id");
                            changeShopAdapter = new ChangeShopAdapter(ChangeShopActivity.this, shopid, shops);
                            changeShopAdapter.setMyitemClickListener(ChangeShopActivity.this);
                            if (recyclerView != null) {
                                recyclerView.setAdapter(changeShopAdapter);
                            }
                        }

                    } else {
                        // With no shop array in the response, the empty state appears only if
                        // nothing is loaded yet; otherwise a "no more data" toast shows. For
                        // example, with 60 rows loaded and page 3 empty, the toast shows and pNum
                        // stays at 3.
                        if (shops.size() == 0) {
                            if (loadingFv != null) {
                                loadingFv.setNoShown(true);
                            }
                        } else {
                            ToastUtils.showToastOnly("没数据了~");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.refreshComplete();
                }
                if (loadingFv != null){
                    // The retry button reloads the current pNum without clearing shops, so a
                    // failed load of page 2 retries page 2 and appends to the rows already shown.
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getShopList(pNum, pSize, companyid);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void itmeClick(final String shopid) {
        subscribe(StringHttp.getInstance().turntoChangeShop(shopid), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse user) {
                if (user != null) {
                    if (user.error_response != null) {
                        // A server error shows its sub_msg, or an empty toast when sub_msg is
                        // empty.
                        ToastUtils.showToast(EmptyUtils.isEmpty(user.error_response.sub_msg) ? "" : user.error_response.sub_msg);
                    } else {
                        if (user.analog_shopkeeper_login_response != null) {
                            int result;
                            // A missing or non-numeric result makes parseInt throw and counts as
                            // 0. For example, "1" goes on to the seller-id lookup, while "0" or
                            // "abc" shows the failure toast.
                            try {
                                result = Integer.parseInt(user.analog_shopkeeper_login_response.getResult());
                            } catch (NumberFormatException e) {
                                result = 0;
                            }
                            if (result > 0) {
                                // The seller-id lookup runs only after the switch request
                                // succeeded, and this subscriber is given the activity.
                                StringHttp.getInstance().getUniquessellerid(shopid).subscribe(new HttpSubscriber<ShopUniquesellerIdBean>(ChangeShopActivity.this) {
                                    @Override
                                    public void onNext(ShopUniquesellerIdBean packResponse) {
                                        if (packResponse != null) {
                                            if (packResponse.getGet_unique_seller_id_response() != null) {
                                                String seller_id = packResponse.getGet_unique_seller_id_response().getSeller_id();

                                                // The seller id is cached as an empty string when
                                                // the server sends none.
                                                SellApplication.getACache().put("user_seller_id", TextUtils.isEmpty(seller_id) ? "" : seller_id);

                                                ToastUtils.showToast("切换成功");

                                                // The cache is updated before the events are posted,
                                                // so any subscriber that reads it sees the new shop
                                                // id.
                                                SellApplication.getACache().put("net_shop_id", shopid);

                                                //设置保证金 已经设置为空
                                                SellApplication.getACache().put("have_set_deposit", "");
                                                // Both setup flags are reset to empty strings for
                                                // the newly selected shop.
                                                SellApplication.getACache().put("have_set_address", "");

                                                // "changeshopinfo" carries the new shop id, and
                                                // "get_jurisdiction" carries the fixed string
                                                // "ChangeShop".
                                                EventBus.getDefault().post(shopid, "changeshopinfo");
                                                EventBus.getDefault().post("ChangeShop", "get_jurisdiction");
                                                finish();
                                            } else {
                                                ToastUtils.showToast("切换失败");
                                                finish();
                                            }
                                        } else {
                                            ToastUtils.showToast("切换失败");
                                            finish();
                                        }
                                    }

                                    // A failed lookup also closes the screen, as a successful one
                                    // does.
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showToast("切换失败");
                                        finish();
                                    }
                                });
                            } else {
                                // A result of zero or less shows the failure toast but keeps the
                                // screen open, unlike the lookup failures above, which finish it.
                                ToastUtils.showToast("切换失败");
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed switch request shows a network message and closes the screen.
                ToastUtils.showToast("请检查您的网络");
                finish();
            }
        });
    }

    /**
     * Reloads the list after a user update, starting again from the first page.
     */
    @Subscriber(tag = "updateuser")
    public void updateShop(String message) {
        // Same reset as pull-to-refresh: back to page 1 with an empty list before requesting.
        pNum = 1;
        shops.clear();
        getShopList(pNum, pSize, companyid);
    }

    /**
     * Reloads the list after a shop is claimed, starting again from the first page.
     */
    @Subscriber(tag = "CLAIMSUCCESS")
    public void update(String message) {
        // Same reset, so a newly claimed shop appears when the first page reloads.
        pNum = 1;
        shops.clear();
        getShopList(pNum, pSize, companyid);
    }
}
