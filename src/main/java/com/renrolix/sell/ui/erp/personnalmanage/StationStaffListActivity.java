/*
 * Shows the staff of a station in a linear list backed by StationStaffAdapter, under an action bar
 * with a back icon and a search icon. onCreate binds the annotated views with ButterKnife after
 * the base class's onCreate. initUI sets the layout and wires up the bar and the list, and
 * initData does nothing.
 */
package com.renrolix.sell.ui.erp.personnalmanage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.adapter.StationStaffAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.RecyclerItemDecoration;
import com.renrolix.sell.view.RoundProgressBar;

public class StationStaffListActivity extends SellBaseActivity {


    @BindView(R.id.action_bar) ActionBar actionBar;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.progressbar)
    RoundProgressBar progressbar;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_station_staff_list);
        actionBar.setTitleText("岗位员工");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon only finishes this activity and returns to the screen that opened
                // it.
                finish();
            }
        });
        actionBar.addRightImageView(R.drawable.icon_search_white);
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search icon's listener reads the progressbar field, so that field has to be
                // bound before the icon can be tapped.
                progressbar.setProgress(50);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Spaced with the same decoration arguments as the station lists.
        recyclerview.addItemDecoration(new RecyclerItemDecoration(25,true ,4));

        // The adapter is built from the context alone and receives no data from this activity.
        StationStaffAdapter stationStaffAdapter = new StationStaffAdapter(this);
        recyclerview.setAdapter(stationStaffAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind(this) looks views up in the content view that setContentView installed.
        // The fields end up set only if that layout is already in place when this line runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }


}
