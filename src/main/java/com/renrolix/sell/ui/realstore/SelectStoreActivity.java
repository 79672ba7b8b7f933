/*
 * Lets the user pick one or more stores from a paged list and returns the chosen ids to the
 * caller. initData reads earlier chosen ids from the storeId extra, wires pull-to-refresh and
 * load-more to getStoreList, and sets up the adapter over the shared shop list. Each loaded page
 * is merged into shop without duplicate ids and marks any still-pending preselected ids as
 * checked. Check changes come back through ItemChecked to keep the select-all box in step. The OK
 * button packs the checked stores into the result, and an event-bus subscriber can push stores to
 * the front of the list.
 */
package com.renrolix.sell.ui.realstore;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.bean.ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean;
import com.renrolix.sell.model.bean.StoreBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SelectStoreListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.SearchStoreDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SelectStoreActivity extends SellBaseActivity implements SelectStoreListAdapter.ClickListener{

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
     * Current page number; load-more advances it and refresh resets it to 1.
     */
    private int pNum =1;
    private int pSize=10;

    //存放所有门店
    private LinkedList<ShopBean> shop = new LinkedList<>();

    private SelectStoreListAdapter realStoreListAdapter;
    /**
     * Ids from the storeId extra that have not yet matched a loaded shop. Entries are removed as
     * pages load, and it stays null when no ids were passed in.
     */
    private List<String> list;
    /**
     * Raw comma-separated ids as received, also handed to the adapter.
     */
    private String selectId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_store);

        actionBar.setTitleText(R.string.child_count_store);
        actionBar.setTitleViewVisibility(true);


        // The right search icon opens a SearchStoreDialog in shop-search mode.
        actionBar.addRightImageView(R.drawable.ic_sousuo);
        actionBar.setRightImageVisibility(true);
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SearchStoreDialog dialog=new SearchStoreDialog(SelectStoreActivity.this,SearchStoreDialog.SEARCH_SHOPS);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Toggles the soft keyboard as soon as the dialog is shown, so the search
                        // can be typed without first tapping the field.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
                dialog.show();
            }
        });

        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }

    @Override
    protected void initData() {

        // Expected in the comma-separated form that onViewClicked puts into its result, e.g.
        // "3,7".
        selectId = getIntent().getStringExtra("storeId");

        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Advances to the next page; getStoreList's merge appends the response to shop.
                pNum++;
                getStoreList(pNum,pSize);
                refreshView.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clears the rows and notifies the adapter before the reload, so stale stores
                // disappear; the reload then starts from page 1.
                pNum =1;
                shop.clear();
                realStoreListAdapter.notifyDataSetChanged();
                getStoreList(pNum,pSize);
                refreshView.refreshComplete();
            }
        });


        if (!TextUtils.isEmpty(selectId)) {
            // For example, "3,7" becomes list ["3","7"]; each id is ticked later, when a loaded
            // page contains a shop with that id.
            String[] split = selectId.split(",");
            if (split != null) {
                list = new ArrayList<>();
                for (String s : split) {
                    list.add(s);
                }
            }
        }

        getStoreList(pNum, pSize);

        // The adapter wraps the same shop list that getStoreList fills, so merged pages appear
        // after setData or notifyDataSetChanged.
        realStoreListAdapter = new SelectStoreListAdapter(SelectStoreActivity.this, shop, selectId);
        realStoreListAdapter.setClickListener(SelectStoreActivity.this);
        recyclerview.setLayoutManager(new LinearLayoutManager(SelectStoreActivity.this));
        recyclerview.setAdapter(realStoreListAdapter);

    }
    /**
     * Both branches set searchPageSize to 1000, so every page sends the same page size whatever
     * pagenum is.
     */
    public void getStoreList(final int pagenum,int pagesize){
        int searchPageSize =1000;
        if (pagenum==1){
            searchPageSize =1000;
        }else{
            searchPageSize =1000;
        }
        StringHttp.getInstance().searchShops2(pagenum+"",searchPageSize+"","")
                .subscribe(new HttpSubscriber<ShopListBean>() {
                    @Override
                    public void onNext(ShopListBean shopListBean) {
                        if (shopListBean!=null){
                            // A response missing any level of search_shop_response, shops or shop
                            // counts as no data. With rows already loaded, the list stays and a
                            // toast reports it; otherwise the loading view shows the no-stores
                            // message.
                            if (shopListBean.getSearch_shop_response()==null
                                    ||shopListBean.getSearch_shop_response().getShops()==null
                                    ||shopListBean.getSearch_shop_response().getShops().getShop()==null){
                                if (shop.size()>0){
                                    loadingFv.setContainerShown(true,0);
                                    ToastUtils.showToast("暂无数据");
                                }else{
                                    loadingFv.setNoInfo("暂无门店");
                                    loadingFv.setNoShown(true);
                                }


                            }else{
                                loadingFv.setContainerShown(true,0);
                                List<ShopBean> tempShop = shopListBean.getSearch_shop_response().getShops().getShop();
                                //需要删除的数据
                                List<ShopBean> removeList = new ArrayList<>();

                                // Drops incoming shops whose id is already in shop, so overlapping
                                // pages add no duplicates. For example, loaded A,B plus a page of
                                // B,C gives removeList [B] and shop A,B,C.
                                for (ShopBean shopBean : tempShop) {
                                    for (ShopBean bean : shop) {
                                        if (shopBean.getId().equals(bean.getId())){
                                            removeList.add(shopBean);
                                        }
                                    }
                                }
                                tempShop.removeAll(removeList);
                                shop.addAll(tempShop);
                                // Ticks each pending preselected id found among all loaded shops
                                // and removes it from list. For example, list [3,7] with page one
                                // holding only 3 checks 3 and leaves [7] to be matched by a later
                                // page.
                                if (list != null) {
                                    List<String> tempList = new ArrayList<>();
                                    for (String s : list) {
                                        for (ShopBean shopBean : shop) {
                                            if (shopBean.getId().equals(s)) {
                                                shopBean.setIsCheck(true);
                                                tempList.add(s);
                                            }
                                        }
                                    }
                                    list.removeAll(tempList);
                                }
                                realStoreListAdapter.setData(shop);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Already loaded rows are left as they are and a toast is shown. A failed
                        // later page steps the counter back so the next load-more retries it.
                        super.onError(e);
                        if (pagenum > 1 && pNum == pagenum) {
                            pNum--;
                        }
                        ToastUtils.showToast("请检查您的网络");
                    }
                });
    }
    /**
     * True only when every loaded shop is checked; an empty list returns true.
     */
    private boolean isAllCheck() {
        for (int i = 0; i < shop.size(); i++) {
            if (!shop.get(i).getIsCheck()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void ItemClick(String id, String name) {

    }

    @Override
    public void ItemChecked() {
        // Adapter callback after an item's check state changes, keeping the select-all box in step
        // with the rows.
        idCbSelectParent.setChecked(isAllCheck());
    }

    @OnClick({R.id.tv_ok, R.id.id_cb_select_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Checked shops become StoreBeans and a comma-joined id string. For example,
                // checked ids 3 and 7 give "3,7," and the substring below trims it to "3,7".
                StringBuffer stringBuffer = new StringBuffer();
                List<StoreBean> list = new ArrayList<>();
                for (int i = 0; i < shop.size(); i++) {
                    if (shop.get(i).getIsCheck()) {
                        list.add(new StoreBean(shop.get(i).getId(), shop.get(i).getTitle()));
                        stringBuffer.append(shop.get(i).getId()+",");
                    }
                }
                Intent intent = new Intent();
                String s = stringBuffer.toString();
                // Result code 1000 and both extras are set only when at least one shop is checked;
                // otherwise the activity finishes without setting a result here.
                if (!TextUtils.isEmpty(s) && s.length()>0) {
                    intent.putExtra("storeId", s.substring(0, s.length() - 1));
                    intent.putExtra("storeList", (Serializable) list);
                    setResult(1000, intent);
                }
                finish();
                break;
            case R.id.id_cb_select_parent:
                // The checkbox has already toggled itself when the click arrives, so isChecked is
                // the new state pushed to all rows.
                realStoreListAdapter.setChecked(idCbSelectParent.isChecked());
                break;
        }
    }
    //更新门店
    @Subscriber(tag = "storeId")
    public void getData(List<ShopBean> list){
        //需要删除的数据
        List<ShopBean> removeList = new ArrayList<>();
        // Stores posted with tag storeId replace any loaded entries with the same id and move to
        // the front. Calling addFirst in order leaves them reversed, so posting [X,Y] puts Y
        // before X.
        if (list!=null && list.size()>0){
            for (ShopBean shopBean : list) {
                for (ShopBean bean : shop) {
                    if (shopBean.getId().equals(bean.getId())){
                        removeList.add(bean);
                    }
                }
            }
            shop.removeAll(removeList);
            for (ShopBean shopBean : list) {
                shop.addFirst(shopBean);
            }
            realStoreListAdapter.notifyDataSetChanged();

        }

    }
}
