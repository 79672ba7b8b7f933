/*
 * Base screen for a paged list with pull-to-refresh. initUI sets the layout, wires the pull header
 * and the scroll-to-bottom listener, and installs an adapter over the shared list. A pull calls
 * loadData(false), and reaching the bottom calls loadData(true) while hasMore holds. loadData only
 * records whether the next result replaces or extends the list and marks a load as running.
 * Results arrive through onDataSuccess, which clears isLoading, applies the replace-or-append
 * choice, stops the refresh header and decides from the page size whether more pages remain.
 * Subclasses supply the layout manager and the item view for the rows.
 */
package com.renrolix.sell.ui.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.adapter.OnRcvScrollListener;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.UiUtil;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.RcvAdapterWrapper;
import kale.adapter.item.AdapterItem;

public abstract class RefreshListActivity2<T> extends BaseActivity {

    @BindView(R.id.loading_fv)
    public LoadingFrameView loadingFv;

    @BindView(R.id.refresh_view)
    public PtrFrameLayout mRefreshView; //刷新
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;//内容


    public RcvAdapterWrapper adapter;

    public int mPage;
    public List<T> list = new ArrayList<>();

    /**
     * Starts true and is set back to true on each pull; onDataSuccess turns it off once a page
     * comes back short.
     */
    public boolean hasMore = true;
    /**
     * Chosen when a load starts: true for a pull, so the result replaces the list, and false for a
     * next page, so the result is appended.
     */
    public boolean isclearList = false;
    /**
     * Set by loadData and cleared by onDataSuccess or refreshInitData; while it is true, a new
     * loadData call leaves isclearList as it was.
     */
    public boolean isLoading =false;


    public int getLayoutId() {
        return R.layout.activity_common_list_layout;
    }

    @Override
    protected void initUI() {
        // A subclass that returns zero or less from getLayoutId gets no screen: the activity
        // finishes before any view is touched.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        } else {
            finish();
            return;
        }

        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);


        // The header sits 30 dp below its top. The content must be pulled 1.2 header heights,
        // against a resistance of 1.7, to start a refresh, and the header takes 1000 ms to close.
        MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, UiUtil.dip2px(this, 30), 0, 0);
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
                // hasMore is reset before loading so that paging works again after an earlier
                // short page ended it.
                hasMore = true;
                loadData(false);

            }
        });
        mRecyclerView.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onBottom() {
                // Once a short page has cleared hasMore, scrolling to the bottom asks for nothing
                // until the next pull.
                if (hasMore) {
                    loadData(true);
                }
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }
        });

        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is built over the same list object that this class fills, so the notify
        // calls elsewhere redraw from that list.
        RefreshListActivity2<T>.MyAdapter myAdapter = new MyAdapter(list);
        adapter = new RcvAdapterWrapper(myAdapter, layoutManager);
        mRecyclerView.setAdapter(adapter);

    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract AdapterItem<T> initItem(Integer viewType);



    /**
     * Only records state: when no load is running, getMore false marks the next result to replace
     * the list and true marks it to append, and the load is then flagged as running.
     */
    public void loadData(boolean getMore){
        LogUtils.e("isLoading",isLoading);
        if(!isLoading) {
            isclearList = !getMore;
            isLoading =true;
        }

    }


    public void onDataSuccess(List<T> mList) {
        isLoading = false;
        if (list == null) {
            list = new ArrayList<T>();
        }
        // A refresh empties the list and redraws before the new rows go in, so a pull that returns
        // nothing leaves an empty list.
        if (isclearList) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (mRefreshView != null) {
            mRefreshView.refreshComplete();
        }
        // A page of 20 or more rows counts as full, so another page may exist. For example, 20
        // rows keep hasMore true, while 12 rows or a null list set it false.
        hasMore = (mList != null && mList.size() >= 20);
        if (mList != null && mList.size() > 0) {
            // Insert positions are shifted by the wrapper's header count. With one header and 20
            // rows already present, 20 new rows are reported from position 21 onward.
            int positionStart = list.size();
            list.addAll(mList);
            if (adapter != null) {
                adapter.notifyItemRangeInserted(adapter.getHeaderCount() + positionStart, mList.size());
            } else {
                // With no adapter yet, one is built over the whole list, which shows every row
                // without an insert notice.
                RefreshListActivity2<T>.MyAdapter myAdapter = new MyAdapter(list);
                adapter = new RcvAdapterWrapper(myAdapter, mRecyclerView.getLayoutManager());
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Same as above, but a full page holds pageSize rows: that many or more keep paging on.
     */
    public void onDataSuccess(List<T> mList,int pageSize) {
        isLoading = false;
        if (list == null) {
            list = new ArrayList<T>();
        }
        if (isclearList) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (mRefreshView != null) {
            mRefreshView.refreshComplete();
        }
        // Same full-page rule, using the caller's size: with pageSize 10, a page of 10 keeps
        // paging on and a page of 9 ends it.
        hasMore = (mList != null && mList.size() >= pageSize);
        if (mList != null && mList.size() > 0) {
            int positionStart = list.size();
            list.addAll(mList);
            if (adapter != null) {
                adapter.notifyItemRangeInserted(adapter.getHeaderCount() + positionStart, mList.size());
            } else {
                RefreshListActivity2<T>.MyAdapter myAdapter = new MyAdapter(list);
                adapter = new RcvAdapterWrapper(myAdapter, mRecyclerView.getLayoutManager());
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Replaces the list outright with a non-empty result and rebuilds the adapter, so no row
     * notices are needed. Null or empty input changes nothing, not even the refresh header.
     */
    public void setDataTo(List<T> mList) {
        if (mList != null && mList.size() > 0) {
            if (list == null) {
                list = new ArrayList<T>();
            }
            list.clear();
            list.addAll(mList);
            hasMore = true;
            if (mRefreshView != null) {
                mRefreshView.refreshComplete();
            }
            RefreshListActivity2<T>.MyAdapter myAdapter = new MyAdapter(list);
            adapter = new RcvAdapterWrapper(myAdapter, mRecyclerView.getLayoutManager());
            mRecyclerView.setAdapter(adapter);
        }
    }

    public void removeData(int position) {
        // Only positions below the list size are removed. The removal is reported shifted by the
        // header count, the same way inserts are.
        if (list != null && list.size() > position) {
            list.remove(position);
            adapter.notifyItemRemoved(adapter.getHeaderCount() + position);
        }
    }

    public int getDataSize() {
        return list == null ? 0 : list.size();
    }


    @Override
    public int fragmentRoot() {
        return 0;
    }

    @Override
    public String getPageName() {
        return null;
    }

    public void setLoading(int status) {
        if (loadingFv != null) {
            if (status == LoadingFrameView.STATUS_CONTAINER) {
                loadingFv.delayShowContainer(true);
            } else if (status == LoadingFrameView.STATUS_ERROR) {
                // Clicking the error view runs refreshInitData, which clears isLoading so that a
                // following loadData can start a new load.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshInitData();
                    }
                });
            } else if (status == LoadingFrameView.STATUS_NO) {
                loadingFv.setNoShown(true);
            } else if (status == LoadingFrameView.STATUS_CUSTOM) {
                loadingFv.setCustomShown(true);
            } else if (status == LoadingFrameView.STATUS_PROGRESS) {
                loadingFv.setProgressShown(true);
            }
        }
    }

    /**
     * Makes the same choice of state as setLoading(int), but the error view uses the caller's
     * listener.
     */
    public void setLoading(int status, View.OnClickListener clickListener) {
        if (status == LoadingFrameView.STATUS_CONTAINER) {
            loadingFv.delayShowContainer(true);
        } else if (status == LoadingFrameView.STATUS_ERROR) {
            loadingFv.setErrorShown(true, clickListener);
        } else if (status == LoadingFrameView.STATUS_NO) {
            loadingFv.setNoShown(true);
        } else if (status == LoadingFrameView.STATUS_CUSTOM) {
            loadingFv.setCustomShown(true);
        } else if (status == LoadingFrameView.STATUS_PROGRESS) {
            loadingFv.setProgressShown(true);
        }
    }
    public void refreshInitData() {

        isLoading =false;
    }

    public class MyAdapter extends CommonRcvAdapter<T> {

        protected MyAdapter(List<T> data) {
            super(data);
        }

        @Override
        public Integer getItemType(T entity) {
            // Every row reports type -1, so createItem receives only that one type and initItem
            // decides the row view from it.
            return -1;
        }

        @NonNull
        @Override
        public AdapterItem<T> createItem(Object type) {
            return initItem((Integer) type);
        }
    }

}
