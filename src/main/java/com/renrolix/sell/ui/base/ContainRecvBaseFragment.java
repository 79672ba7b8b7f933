/*
 * Fragment base for paged lists with pull-to-refresh. initViews sets up the refresh header and
 * wires two triggers into loadData: pulling down reloads from scratch, and reaching the bottom
 * fetches more while hasMore holds. loadData only sets the isLoading and isclearList flags;
 * results come back through onDataSuccess, which clears or extends list and notifies the wrapped
 * adapter. Subclasses supply the layout manager and build item views through initItem.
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

public abstract class ContainRecvBaseFragment<T> extends SellBaseFragment {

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



    @Override
    protected void initViews() {
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPadding(0, UiUtil.dip2px(getActivity(), 30), 0, 0);
        // Sets the drag resistance and the header-height ratio that triggers a refresh. Pinned
        // content stays still while only the header slides down.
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
                // Each refresh sets hasMore back to true, so paging can resume after an earlier
                // short page stopped it.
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
                // Once a short page has set hasMore to false, reaching the bottom loads nothing
                // more until the next refresh.
                if(hasMore)
                loadData(true);
            }
        });
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter wraps this same list object, so the in-place changes made in onDataSuccess
        // are what it shows.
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
            // Every item reports type -1, so createItem always receives -1 and initItem builds one
            // kind of item view.
            return -1;
        }

        @NonNull
        @Override
        public AdapterItem<T> createItem(Object type) {
            return initItem((Integer) type);
        }
    }


    protected abstract AdapterItem<T> initItem(Integer type);

    protected abstract AdapterItem<T> initItem(Object type);

    public abstract RecyclerView.LayoutManager getLayoutManager();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_layout;
    }

    /**
     * Returns without change while a load is running, so overlapping triggers are dropped.
     * Otherwise it records whether the next result replaces the list (getMore false) or extends
     * it, and marks loading. It starts no request itself.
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
        // On a refresh the old items are removed and the adapter is told before the new page is
        // appended.
        if (isclearList) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (mRefreshView != null)
            mRefreshView.refreshComplete();
        // A page of 12 or more items keeps paging on: 12 items sets hasMore to true, while 7 items
        // or null sets it to false.
        hasMore = newData != null && newData.size() >= 12;
        if (newData != null && newData.size() > 0) {
            int positionStart = list.size();
            list.addAll(newData);
            if (adapter != null) {
                // Insert positions are shifted by the wrapper's header count: with 2 headers and
                // 24 existing items, 12 new items are reported as inserted from position 26.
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
     * Arguments are in dp and are converted to pixels for the current display.
     */
    public void setRecvPadding(int left,int top,int right,int bottom){
        mRecyclerView.setPadding(UiUtil.dip2px(getContext(),left),UiUtil.dip2px(getContext(),top),
                UiUtil.dip2px(getContext(),right),UiUtil.dip2px(getContext(),bottom));
    }

}
