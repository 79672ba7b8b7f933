/*
 * Shows a list of shopping guides in a RecyclerView. initUI sets the layout, and initData, which
 * reads recyclerView and so needs the views already bound, attaches a vertical LinearLayoutManager
 * and a ShoppingGuideAdapter. Five header views send their clicks to onViewClicked.
 */
package com.renrolix.sell.ui.erp.manager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.erp.adapter.ShoppingGuideAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShoppingGuideActivity extends SellBaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_add_store)
    ImageView imgAddStore;
    @BindView(R.id.img_search_store)
    ImageView imgSearchStore;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shopping_guide);

    }

    @Override
    protected void initData() {
        // The layout manager is set before the adapter so that the list can lay out its rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ShoppingGuideAdapter shoppingGuideAdapter = new ShoppingGuideAdapter(ShoppingGuideActivity.this, 0);
        recyclerView.setAdapter(shoppingGuideAdapter);
    }
    /**
     * Only img_back has a case below; clicks on the other four views reach this method but do
     * nothing.
     */
    @OnClick({R.id.img_back, R.id.img_add_store, R.id.img_search_store, R.id.img_store,R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Closes this screen and returns to the one that opened it.
                finish();
                break;
        }
    }
}
