/*
 * Displays the detail of one station: three label and value rows, a non-scrolling list filled by
 * ManageStationAdapter, and a set of clickable icons and text tabs. initUI sets the layout, fills
 * the rows with fixed text, links the staff row to StationStaffListActivity and sets up the list;
 * initData does nothing. Clicks on the seven views bound to onClick arrive through one switch on
 * the view id, where the back icon closes the screen.
 */
package com.renrolix.sell.ui.erp.personnalmanage;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.adapter.ManageStationAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.LinearView;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.renrolix.sell.view.RecyclerItemDecoration;

public class StationDetailActivity extends SellBaseActivity {


    @BindView(R.id.image_back) ImageView imageBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.image_delete) ImageView imageDelete;
    @BindView(R.id.image_edit) ImageView imageEdit;
    @BindView(R.id.station_name) LinearView stationName;
    @BindView(R.id.station_detail) LinearView stationDetail;
    @BindView(R.id.station_tiaogang) LinearView stationTiaogang;
    @BindView(R.id.tv_guanhuo) TextView tvGuanhuo;
    @BindView(R.id.tv_guanzhang) TextView tvGuanzhang;
    @BindView(R.id.tv_guanke) TextView tvGuanke;
    @BindView(R.id.tv_qita) TextView tvQita;
    @BindView(R.id.recyclerview) NoScrollRecyclerView recyclerview;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_station_detail);

        // The rows are filled right after setContentView, so the LinearView fields must already
        // refer to the layout's views at this point.
        stationDetail.setLeftTextViewText("岗位描述");
        stationDetail.setRightTextViewText("负责销售业务");

        stationName.setLeftTextViewText("岗位名称");
        stationName.setRightTextViewText("销售员");

        stationTiaogang.setLeftTextViewText("员工数*调岗");
        stationTiaogang.setRightTextViewText("15");
        // Only the staff row gets a trailing icon and a listener. A tap on it opens
        // StationStaffListActivity through JumperUtils.
        stationTiaogang.setRightTextViewRightDrawable(R.drawable.icon_42);
        stationTiaogang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(StationDetailActivity.this, StationStaffListActivity.class);
            }
        });

        // The list sits inside a scrolling page, so it must not scroll on its own
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(linearLayoutManager);
        // The decoration arguments match those used by StationManageActivity and
        // StationStaffListActivity, so the lists are spaced the same way.
        recyclerview.addItemDecoration(new RecyclerItemDecoration(25,true , 4));

        ManageStationAdapter manageStationAdapter = new ManageStationAdapter(this);
        recyclerview.setAdapter(manageStationAdapter);

    }

    @Override
    protected void initData() {

    }


    /**
     * One handler serves all seven ids. This annotation and the click wiring in the binder must
     * list the same ids, or clicks on a view never reach this method.
     */
    @OnClick({R.id.image_back, R.id.image_delete, R.id.image_edit, R.id.tv_guanhuo, R.id.tv_guanzhang, R.id.tv_guanke, R.id.tv_qita})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                // finish closes this activity and returns to whichever screen opened it.
                finish();
                break;
            case R.id.image_delete:
                break;
            case R.id.image_edit:
                break;
            case R.id.tv_guanhuo:
                break;
            case R.id.tv_guanzhang:
                break;
            case R.id.tv_guanke:
                break;
            case R.id.tv_qita:
                break;
        }
    }
}
