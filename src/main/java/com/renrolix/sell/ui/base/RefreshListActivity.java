/*
 * Activity base for paged lists with pull-to-refresh. initUI sets the content view, then
 * configures the refresh header and wires pull-down to a full reload and reaching the bottom to
 * loading more while hasMore holds. loadData only sets the isLoading and isclearList flags.
 * Results arrive through one of two onDataSuccess variants, which clear or extend list and notify
 * the wrapped adapter; they differ only in the page size that keeps paging on. Subclasses supply
 * the layout manager and build item views through initItem.
 */
package com.renrolix.sell.ui.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.adapter.OnRcvScrollListener;
import com.renrolix.sell.utils.UiUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.RcvAdapterWrapper;
import kale.adapter.item.AdapterItem;

/**
 * 封装支持下拉刷新、列表数据加载的列表
 */
public abstract class RefreshListActivity<T> extends SellBaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    public PtrFrameLayout mRefreshView;
    public int mPage;
    public List<T> list = new ArrayList<>();
    public boolean hasMore = true;
    public boolean isclearList = false;
    public boolean isLoading = false;
    public RcvAdapterWrapper adapter;

    /**
     * Subclasses may return another layout. A value of 0 or less makes initUI finish the activity
     * without building the list.
     */
    public int getLayoutId(){
        return R.layout.activity_common_list_layout;
    }

    @Override
    protected void initUI() {
        if(getLayoutId()>0){
            setContentView(getLayoutId());
        }else{
            finish();
            // Returning here matters: the views below would not exist, and dereferencing them
            // would fail.
            return;
        }
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, UiUtil.dip2px(this, 30), 0, 0);
        // Sets the drag resistance and the header-height ratio that starts a refresh. Pinned
        // content stays in place while the header moves.
        mRefreshView.setResistance(1.7f);
        mRefreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        mRefreshView.setPinContent(true);
        mRefreshView.setKeepHeaderWhenRefresh(false);
        mRefreshView.setDurationToCloseHeader(1000);
        mRefreshView.setHeaderView(header);
        mRefreshView.addPtrUIHandler(header);
        mRefreshView.disableWhenHorizontalMove(true);
        mRefreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each refresh re-enables paging, so a short page seen earlier doesn't block
                // loading more later.
                hasMore = true;
                loadData(false);
            }
        });

        mRecyclerView.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onBottom() {
                // After a short page has set hasMore to false, scrolling to the bottom loads
                // nothing more until the next refresh.
                if(hasMore)
                loadData(true);
            }
        });
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter holds this same list object, so onDataSuccess changes it in place rather
        // than handing over new data.
        MyAdapter myAdapter = new MyAdapter(list);
        adapter = new RcvAdapterWrapper(myAdapter, layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    public class MyAdapter extends CommonRcvAdapter<T> {

        protected MyAdapter(List<T> data) {
            super(data);
        }

        @Override
        public Integer getItemType(T o) {
            // All items share type -1, so the cast in createItem always sees an Integer and
            // initItem builds one kind of item view.
            return -1;
        }

        @NonNull
        @Override
        public AdapterItem<T> createItem(Object type) {
            return initItem((Integer) type);
        }
    }


    protected abstract AdapterItem<T> initItem(Integer type);

    public abstract RecyclerView.LayoutManager getLayoutManager();



    /**
     * Drops the call while a load is running. Otherwise it records whether the next result
     * replaces the list (getMore false) or is appended to it, and marks loading. No request is
     * started here.
     */
    public void loadData(final boolean getMore) {
        if (isLoading) return;
        isclearList = !getMore;
        isLoading = true;
    }


    public void onDataSuccess(List<T> newData) {
        isLoading = false;
        if(list==null){
            list = new ArrayList<>();
        }
        // On a refresh the old items are cleared and the adapter is notified before the new page
        // is appended.
        if (isclearList) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (mRefreshView != null)
            mRefreshView.refreshComplete();
        // 12 is the page size for this variant: 12 or more items keep paging on, while 5 items or
        // null turn it off.
        hasMore = newData != null && newData.size() >= 12;
        if (newData != null && newData.size() > 0) {
            int positionStart = list.size();
            list.addAll(newData);
            if (adapter != null) {
                // Positions are offset by the wrapper's header count: with 1 header and 12
                // existing items, 12 new items are reported from position 13.
                adapter.notifyItemRangeInserted(adapter.getHeaderCount() + positionStart, newData.size());
            } else {
                // If no adapter exists yet, one is built around list with the RecyclerView's
                // current layout manager.
                MyAdapter myAdapter = new MyAdapter(list);
                adapter = new RcvAdapterWrapper(myAdapter, mRecyclerView.getLayoutManager());
                mRecyclerView.setAdapter(adapter);
            }

        }


    }

    /**
     * Works like the one-argument version, but pageNumer sets the page size: with pageNumer 20, a
     * page of 15 items sets hasMore to false.
     */
    public void onDataSuccess(List<T> newData,int pageNumer) {
        isLoading = false;
        if(list==null){
            list = new ArrayList<>();
        }
        if (isclearList) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (mRefreshView != null)
            mRefreshView.refreshComplete();
        hasMore = newData != null && newData.size() >= pageNumer;
        if (newData != null && newData.size() > 0) {
            int positionStart = list.size();
            list.addAll(newData);
            if (adapter != null) {
                adapter.notifyItemRangeInserted(adapter.getHeaderCount() + positionStart, newData.size());
            } else {
                MyAdapter myAdapter = new MyAdapter(list);
                adapter = new RcvAdapterWrapper(myAdapter, mRecyclerView.getLayoutManager());
                mRecyclerView.setAdapter(adapter);
            }

        }


    }

    class My implements AdapterItem{

        @Override
        public int getLayoutResId() {
            return 0;
        }

        @Override
        public void bindViews(View root) {

        }

        @Override
        public void setViews() {

        }

        @Override
        public void handleData(Object o, int position) {

        }
    }


}
