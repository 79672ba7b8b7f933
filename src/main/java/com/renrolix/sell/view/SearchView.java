/*
 * A RelativeLayout that inflates search_view_layout into itself and hosts two vertical lists,
 * recyclerview1 and recyclerview2, each paired with a loading frame, plus a search panel,
 * linearSearchView. init binds the views with ButterKnife before any other step, because every
 * later step uses the bound fields. Pull-to-refresh and load-more on refreshView1 go to an
 * OnRefreshListner, which may be unset. showSearch and showList toggle the search panel, and the
 * cancel button calls showList.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class SearchView extends RelativeLayout {
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.refresh_view1)
    PtrClassicFrameLayout refreshView1;
    @BindView(R.id.loading_fv1)
    LoadingFrameView loadingFv1;
    @BindView(R.id.textview_type)
    TextView textviewType;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.cancel_search)
    TextView cancelSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.refresh_view2)
    PtrClassicFrameLayout refreshView2;
    @BindView(R.id.loading_fv2)
    LoadingFrameView loadingFv2;
    @BindView(R.id.tv_zhegaiwu)
    TextView tvZhegaiwu;
    @BindView(R.id.linear_search_view)
    LinearLayout linearSearchView;
    /**
     * Last adapters passed to setListData and setSearchListData.
     */
    RecyclerView.Adapter adapter1;
    RecyclerView.Adapter adapter2;
    /**
     * Receives pull events from refreshView1; while it is null, the handler ignores pulls.
     */
    OnRefreshListner onRefreshListner;

    public SearchView(Context context) {
        super(context);
        init(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root makes the inflated layout children of this view, and inflate
        // returns that root, so ButterKnife finds the ids under it.
        View inflate = View.inflate(getContext(), R.layout.search_view_layout, this);
        ButterKnife.bind(this, inflate);
        // The search panel starts hidden, so the plain list shows first.
        linearSearchView.setVisibility(GONE);
        //设置第一个列表
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview1.setLayoutManager(manager1);
        //设置第二个列表
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview2.setLayoutManager(manager2);
        //初始化刷新控件
        initRefresh(context);
        initSearchEdit();
        cancelSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              showList();
            }
        });
    }

    private void initRefresh(Context context) {

        MaterialHeader header = new MaterialHeader(context);
        // Resistance 1.7 makes the header move slower than the finger. Refresh starts once the
        // pull reaches 1.2 times the header height; the header stays during refresh and takes 1000
        // ms to close.
        refreshView1.setResistance(1.7f);
        refreshView1.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView1.setKeepHeaderWhenRefresh(true);
        refreshView1.setDurationToCloseHeader(1000);

        refreshView1.addPtrUIHandler(header);
        // Horizontal drags do not start a pull, so sideways gestures reach the children.
        refreshView1.disableWhenHorizontalMove(true);
        // PtrDefaultHandler2 handles both top refresh and bottom load-more, and each callback
        // passes its frame on to the listener.
        refreshView1.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (onRefreshListner != null)
                    onRefreshListner.onLoadMore(frame);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (onRefreshListner != null)
                    onRefreshListner.onRefresh(frame);
            }
        });

    }

    private void initSearchEdit() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    return true;
                }

                return false;
            }
        });
        // The search field is made focusable and takes focus during construction.
        editSearch.setFocusable(true);
        editSearch.requestFocus();
    }

    /**
     * Run by the cancel button: makes loadingFv1 visible again and hides the search panel, but
     * leaves the typed text in editSearch as it is.
     */
    public void showList() {
        loadingFv1.setVisibility(VISIBLE);
        linearSearchView.setVisibility(GONE);
    }

    /**
     * tvZhegaiwu is made visible here, and nothing in this class hides it again.
     */
    public void showSearch() {
        linearSearchView.setVisibility(VISIBLE);
        loadingFv2.setVisibility(GONE);
        tvZhegaiwu.setVisibility(VISIBLE);
    }

    /**
     * Each call replaces the adapter on recyclerview1 and sets loadingFv1's container shown.
     */
    public void setListData(RecyclerView.Adapter adapter) {
        adapter1 = adapter;
        loadingFv1.setContainerShown(true, 0);
        recyclerview1.setAdapter(adapter1);
    }

    public void setSearchListData(RecyclerView.Adapter adapter) {
        adapter2 = adapter;
        // showSearch hides the results panel, so it is shown again when results arrive.
        loadingFv2.setVisibility(VISIBLE);
        loadingFv2.setContainerShown(true, 0);
        recyclerview2.setAdapter(adapter2);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding of pull events.
     */
    public void setOnRefreshListner(OnRefreshListner listner) {
        onRefreshListner = listner;
    }

    public interface OnRefreshListner {
        void onLoadMore(PtrFrameLayout frame);

        void onRefresh(PtrFrameLayout frame);
    }
}
