/*
 * Shows a list of stores in a RecyclerView inside a pull-to-refresh layout. The action bar has a
 * right button that opens RealStoreAddActivity and a back image that closes the screen. initData
 * builds the adapter from four strings created locally. The refresh and load-more handlers only
 * end the pull gesture and send no request.
 */
package com.renrolix.sell.ui.realstore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.adapter.RealStoreListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class RealStoreListActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_real_store_list);

        actionBar.setTitleText(R.string.real_store_list);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.addRightTextView(R.string.new_add);

        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(RealStoreListActivity.this, RealStoreAddActivity.class);
            }
        });
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter gets a list of four strings built here. Nothing else in this class adds to
        // it or reads from it.
        ArrayList<String> names = new ArrayList<>();
        names.add("1");
        names.add("2");
        names.add("3");
        names.add("4");
        RealStoreListAdapter realStoreListAdapter = new RealStoreListAdapter(this, names);
        // LinearLayoutManager lays out the rows vertically, which is its default orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(realStoreListAdapter);
        // Both handlers call refreshComplete right away, which closes the header or footer as soon
        // as the pull starts, with no reload.
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                swipeRefreshLayout.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                swipeRefreshLayout.refreshComplete();
            }
        });
    }
}
