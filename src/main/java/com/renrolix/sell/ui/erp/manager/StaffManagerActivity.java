/*
 * Lists staff members, with the title acting as a role-filter dropdown. initUI sets the layout,
 * shows a down arrow beside the title and fills the role list. initData attaches a
 * StaffManagerAdapter with a new empty list. Tapping the title switches the arrow and opens a
 * ManagerDialog of roles. On a pick, the title takes the role matching the cached
 * "MANAGERPOSITION" value, and dismissing the dialog restores the down arrow. The back and add
 * buttons close the screen or open AddStaffActivity.
 */
package com.renrolix.sell.ui.erp.manager;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.erp.adapter.StaffManagerAdapter;
import com.renrolix.sell.ui.erp.utils.ManagerDialog;
import com.renrolix.sell.utils.JumperUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StaffManagerActivity extends SellBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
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
    /**
     * Set to true when the dialog opens and back to false when it is dismissed, so it ends each
     * open-and-dismiss cycle as false.
     */
    private boolean isShow;
    /**
     * The order matters: index 0 to 4 here matches cases "0" to "4" in the dialog callback.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_staff_manager);
        // initDrawable uses tvTitle, so the title view must already be bound when this runs.
        initDrawable(R.drawable.icon_money_down);
        list.add("全部");
        list.add("超级管理员");
        list.add("采购员");
        list.add("销售员");
        list.add("仓库管理员");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This local shadows the role list field, so the adapter gets a fresh empty list rather
        // than the roles.
        ArrayList<String> list = new ArrayList<>();

        StaffManagerAdapter staffManagerAdapter = new StaffManagerAdapter(this, list);
        recyclerView.setAdapter(staffManagerAdapter);
    }

    private void initDrawable(int id) {
        Drawable nav_up = getResources().getDrawable(id);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // the drawable's minimum size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        // The arrow goes in the right-hand slot, and the other three slots are cleared.
        tvTitle.setCompoundDrawables(null, null, nav_up, null);
    }

    @OnClick({R.id.img_back, R.id.img_add_store, R.id.img_search_store, R.id.img_store, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_title:
                initDialog();
                break;
            case R.id.img_add_store:
                JumperUtils.JumpTo(this,AddStaffActivity.class);
                break;
        }
    }

    private void initDialog() {
        // Example: with isShow false, the up arrow is shown and isShow becomes true; dismissing
        // the dialog flips it back to false and shows the down arrow.
        if (!isShow) {
            initDrawable(R.drawable.icon_money_up);
        } else {
            initDrawable(R.drawable.icon_money_down);
        }
        isShow = !isShow;
        ManagerDialog dialog = new ManagerDialog(this, list, new ManagerDialog.OnClickListener() {
            @Override
            public void onclick(String id, String text) {
                // The id and text arguments are ignored; the title follows whatever string is
                // cached under this key when onclick runs.
                String position = SellApplication.getACache().getAsString("MANAGERPOSITION");
                // A null or empty value, or anything other than "0" to "4", leaves the title
                // unchanged.
                if (!TextUtils.isEmpty(position)){
                    switch (position){
                        case "0":
                            tvTitle.setText("全部");
                            break;
                        case "1":
                            tvTitle.setText("超级管理员");
                            break;
                        case "2":
                            tvTitle.setText("采购员");
                            break;
                        case "3":
                            tvTitle.setText("销售员");
                            break;
                        case "4":
                            tvTitle.setText("仓库管理员");
                            break;
                    }
                }
            }
        });
        // This runs on every dismissal, whether or not a role was picked, so the arrow always goes
        // back down.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShow = !isShow;
                initDrawable(R.drawable.icon_money_down);
            }
        });
        dialog.show();
    }
}
