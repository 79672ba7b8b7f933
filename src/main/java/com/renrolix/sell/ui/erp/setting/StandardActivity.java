/*
 * Lists standards in a swipe-menu list under an action bar that has back and add buttons. initUI
 * sets the layout and configures the bar so that back finishes the screen and add opens
 * AddStandardActivity. It then fills the list with five fixed strings through StandardListAdapter.
 * initData loads nothing.
 */
package com.renrolix.sell.ui.erp.setting;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.erp.adapter.StandardListAdapter;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

import java.util.ArrayList;

public class StandardActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    SuperSwipeMenuRecyclerView recyclerView;

    private ArrayList<String> data;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_standard);
        // The action bar field is used right after the layout is set, so it must already be bound
        // at this point.
        actionBar.setTitleText(R.string.standard);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.addRightImageView(R.drawable.btn_addgoods);
        actionBar.setRightImageVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(StandardActivity.this, AddStandardActivity.class);
            }
        });


        data = new ArrayList<>();
        data.add("条件1");
        data.add("条件2");
        data.add("条件3");
        data.add("条件4");
        data.add("条件5");
        // The list needs a layout manager before it can lay out items, and a default
        // LinearLayoutManager gives one vertical row per entry.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(new StandardListAdapter(this, data));
    }

    @Override
    protected void initData() {

    }
}
