/*
 * Sets up the station list screen in initUI: a title, a back icon and an add icon on the action
 * bar, and a RecyclerView with a linear layout, an item decoration and ManageStationAdapter.
 * initData does nothing, so every row comes from the adapter itself.
 */
package com.renrolix.sell.ui.erp.personnalmanage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.adapter.ManageStationAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.RecyclerItemDecoration;

/**
 * List screen for stations. The back icon closes it, the add icon opens AddStationActivity, and the
 * list is filled only by the adapter.
 */
public class StationManageActivity extends SellBaseActivity {


    @BindView(R.id.action_bar) ActionBar actionBar;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_station_manage);

        actionBar.setTitleText("岗位管理");
        // The icons and their listeners are attached in code, so the action bar has no buttons
        // until initUI has run.
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBar.addRightImageView(R.drawable.btn_addgoods);
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(StationManageActivity.this, AddStationActivity.class);
            }
        });

        // A vertical linear layout with the same decoration arguments as StationDetailActivity, so
        // both station lists look alike.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new RecyclerItemDecoration(25,true ,4));

        // The adapter is built from the context alone and receives no list from this activity.
        ManageStationAdapter manageStationAdapter = new ManageStationAdapter(this);
        recyclerview.setAdapter(manageStationAdapter);

    }

    @Override
    protected void initData() {

    }
}
