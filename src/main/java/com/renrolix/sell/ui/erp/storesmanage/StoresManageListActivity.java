/*
 * Lists stores page by page in a pull-to-refresh RecyclerView, appending every page to one shared
 * list behind a single adapter. onResume and pull-down reset to page 1 and clear the list, while
 * pull-up advances pNum and requests the next page. getStoreList sends the request, and its
 * subscriber ends the refresh animation, rolls pNum back on failure, and then appends rows, shows
 * the empty view or shows a toast. Header buttons close the screen, open AddStoreActivity with an
 * empty "storeinfo", or open a store search dialog, and tapping a store opens AddStoreActivity
 * with its id.
 */
package com.renrolix.sell.ui.erp.storesmanage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.StoreListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.erp.adapter.StoreListAdapter;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.SearchDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StoresManageListActivity extends SellBaseActivity implements StoreListAdapter.ClickListener{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_add_store)
    ImageView imgAddStore;
    @BindView(R.id.img_search_store)
    ImageView imgSearchStore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFrameView;
    /**
     * Current page, starting at 1; pSize is the number of stores asked for per page.
     */
    private int pNum = 1;
    private int pSize = 10;
    /**
     * Holds the stores of every page loaded since the last reset, in arrival order.
     */
    private List<StoreListBean.GetStoreListResponseBean.StoresBean.StoreBean> store = new ArrayList<>();
    /**
     * This single instance is attached in initData with the click listener. onNext appends to
     * store and notifies it on every page that returns stores.
     */
    private StoreListAdapter storeListAdapter = new StoreListAdapter(this, store, "store");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_stores_manage_list);
    }

    @Override
    protected void initData() {
        recyclerView.setHasFixedSize(true);
        storeListAdapter.setClickListener(StoresManageListActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(StoresManageListActivity.this));
        recyclerView.setAdapter(storeListAdapter);
        // Handles both gestures of the frame: pull-up loads the next page, and pull-down starts
        // over from page 1.
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The field is advanced before the request, and onError moves it back on failure.
                // Example: with pages 1 and 2 loaded, pull-up sets pNum to 3; a failed request
                // returns it to 2, so the next pull-up asks for page 3 again.
                pNum += 1;
                getStoreList(pNum, pSize);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pNum = 1;
                // Clearing and notifying before the request drops the old rows, which the fresh
                // first page would otherwise be appended after.
                store.clear();
                storeListAdapter.notifyDataSetChanged();
                getStoreList(pNum, pSize);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after creation, so each time the
        // screen comes back the list is reloaded from page 1.
        pNum = 1;
        store.clear();
        storeListAdapter.notifyDataSetChanged();
        getStoreList(pNum, pSize);
    }
    /**
     * The parameter pNum shadows the field, so the callbacks see the page that was requested and
     * reach the field through StoresManageListActivity.this.
     */
    private void getStoreList(final int pNum,int pSize){
        // Page number and size are sent as strings, and the four trailing arguments are passed
        // empty.
        StringHttp.getInstance().getStoreList(pNum + "", pSize + "","","","","")
        .subscribe(new HttpSubscriber<StoreListBean>() {
            @Override
            public void onError(Throwable e) {
                // The refresh animation is ended on failure as well as on success, so the frame
                // does not stay in its loading state.
                swipeRefreshLayout.refreshComplete();
                // Page 1 is never rolled back, so pNum stays at 1 or above.
                if (pNum > 1) {
                    StoresManageListActivity.this.pNum = pNum - 1;
                }
                super.onError(e);
            }

            @Override
            public void onNext(StoreListBean storelistBean)  {
                swipeRefreshLayout.refreshComplete();
                // A null bean only ends the refresh, leaving the list and the loading view as they
                // were.
                if (storelistBean != null){
                    // A non-null but empty store list still takes this branch and appends nothing,
                    // without a toast.
                    if (storelistBean.getGet_store_list_response()!=null&&
                            storelistBean.getGet_store_list_response().getStores()!=null&&
                            storelistBean.getGet_store_list_response().getStores().getStore()!=null) {
                        // A page with stores is appended to the accumulated list and the
                        // attached adapter over that same list is notified.
                        loadingFrameView.delayShowContainer(true);
                        store.addAll(storelistBean.getGet_store_list_response().getStores().getStore());
                        storeListAdapter.notifyDataSetChanged();
                    } else if (store.size() == 0) {
                        loadingFrameView.setNoShown(true);
                    } else {
                        loadingFrameView.delayShowContainer(true);
                        ToastUtils.showToast("暂无数据");
                    }
                }
            }
        });
    }
    @OnClick({R.id.img_back, R.id.img_add_store, R.id.img_search_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_add_store:
                Bundle bundle = new Bundle();
                bundle.putString("storeinfo","");
                JumperUtils.JumpTo(this, AddStoreActivity.class,bundle);
                break;
            case R.id.img_search_store:
                SearchDialog searchDialog = new SearchDialog(this,SearchDialog.SEARCH_STORE);
                searchDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Toggles the soft keyboard at the moment the search dialog appears.
                        InputMethodManager inputManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
                searchDialog.show();
                break;
        }
    }

    @Override
    public void ItemClick(String storeId, String storeName) {
        Bundle bundle = new Bundle();
        // The clicked store's id is passed as "storeinfo", whereas the add button passes an empty
        // string to the same activity.
        bundle.putString("storeinfo", storeId);
        JumperUtils.JumpTo(this, AddStoreActivity.class, bundle);
    }
}
