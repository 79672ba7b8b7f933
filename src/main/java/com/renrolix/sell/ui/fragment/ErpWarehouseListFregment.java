/*
 * Shows warehouses of one type as a paged, pull-to-refresh list. initViews reads the type from the
 * fragment arguments and configures the refresh frame. initData then sets page 1 of size 10,
 * creates the shared warehouseList and its adapter, and fetches the first page. getList is the
 * single fetch path: pull-down, pull-up, the error retry and the "refresh_warehouselist" event all
 * call it after adjusting pagenum and, for a reset, clearing the list. Each response is appended
 * to warehouseList, which the adapter displays after notifyDataSetChanged.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.WareHouseBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.ui.erp.adapter.StoreListAdapter;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ErpWarehouseListFregment extends SellBaseFragment implements StoreListAdapter.ClickListener {

    @BindView(R.id.goods_manage_sale)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.goods_manage_fv)
    LoadingFrameView loadingFrameView;

    private int pagenum, pagesize;
    private List<WareHouseBean.GetWarehouseListResponseBean.WarehousesBean.WarehouseBean> warehouseList;
    private StoreListAdapter storeListAdapter;
    private String type;

    @Override
    protected void initViews() {
        // The type is sent with every request and also picks the empty-state text in getList.
        type = getArguments().getString("warehouse_type");
        initRefresh();
    }

    @Override
    public void initData() {
        pagenum = 1;
        pagesize = 10;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given this same list instance, so later addAll and clear calls change
        // what it shows once notified.
        warehouseList = new ArrayList<>();
        storeListAdapter = new StoreListAdapter(getActivity(), warehouseList);
        storeListAdapter.setClickListener(this);
        recyclerView.setAdapter(storeListAdapter);
        getList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_goods_manage_sale;
    }


    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(getActivity());
        // Pull tuning: resistance 1.7, refresh starts at 1.2 times the header height, and the
        // header stays visible while loading.
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        //关闭头部的时长
        refresh.setDurationToCloseHeader(1000);
        refresh.addPtrUIHandler(header);
        //横向移动时禁用
        refresh.disableWhenHorizontalMove(true);
        //监听
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Moves to the next page and appends to it; for example, after the first load
                // pagenum goes from 1 to 2 and the new rows follow the existing ones.
                pagenum++;
                getList();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets to page 1 and empties the list first, so the reloaded page replaces the
                // old rows instead of following them.
                pagenum = 1;
                warehouseList.clear();
                storeListAdapter.notifyDataSetChanged();
                getList();
            }
        });

    }



    private void getList() {
        subscribe(StringHttp.getInstance().getWareHouseList(pagenum + "", pagesize + "", type, "", "", "", ""), new HttpSubscriber<WareHouseBean>() {
            @Override
            public void onNext(WareHouseBean wareHouseBean) {
                // Stops the refresh or load-more indicator whatever the response contains.
                refresh.refreshComplete();
                // Every level of the nested response must be non-null before the warehouse list is
                // read; a null at any level takes the no-data branch.
                if (wareHouseBean != null && wareHouseBean.getGet_warehouse_list_response() != null && wareHouseBean.getGet_warehouse_list_response().getWarehouses() != null && wareHouseBean.getGet_warehouse_list_response().getWarehouses().getWarehouse() != null) {
                    loadingFrameView.setContainerShown(true, 1000);
                    List<WareHouseBean.GetWarehouseListResponseBean.WarehousesBean.WarehouseBean> warehouseBeanList = wareHouseBean.getGet_warehouse_list_response().getWarehouses().getWarehouse();
                    warehouseList.addAll(warehouseBeanList);
                    storeListAdapter.notifyDataSetChanged();
                } else {
                    // An empty reply when rows are already shown means there are no more pages, so
                    // only a toast appears and the list is kept. With nothing loaded, the full
                    // empty state is shown instead.
                    if (warehouseList != null && warehouseList.size() > 0) {
                        ToastUtils.showToastOnly("没有数据了~");
                    } else {
                        // Type "1" gets the independent-warehouse message, and any other type gets
                        // the store-warehouse one.
                        if (type.equals("1")) {
                            loadingFrameView.setNoInfo("暂无独立仓库");
                            loadingFrameView.setNoIcon(R.drawable.yd_gj_icon);
                        } else {
                            loadingFrameView.setNoInfo("暂无门店仓库");
                            loadingFrameView.setNoIcon(R.drawable.yd_gj_icon);
                        }
                        loadingFrameView.setNoShown(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The parent's error handling runs first, then the indicator is stopped and the
                // error view offers a retry.
                super.onError(e);
                refresh.refreshComplete();
                loadingFrameView.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A retry requests the same page that failed.
                        getList();
                    }
                });
            }
        });


    }




    @Override
    public void ItemClick(String store_id, String name) {
    }

    /**
     * 刷新列表
     */
    @Subscriber(tag = "refresh_warehouselist")
    public void refreshList(String s) {
        // Performs the same reset as a pull-down refresh, triggered by an event-bus post tagged
        // "refresh_warehouselist".
        pagenum=1;
        warehouseList.clear();
        storeListAdapter.notifyDataSetChanged();
        getList();
    }
}
