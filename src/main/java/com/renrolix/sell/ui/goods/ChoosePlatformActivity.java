/*
 * Lets the user either allow all apps or pick specific entries from a server-fetched app list, and
 * returns that choice to the caller. initUI wires the action bar, the list and the check-all box.
 * initData shows progress and starts the fetch; a successful load fills app_info and builds the
 * SelectAdapter over it. The check-all box and per-item selection exclude each other: checking all
 * clears every item, and selecting an item unchecks all. Save runs getData, which packs the choice
 * into the result intent and finishes.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PlatformBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SelectAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.List;

public class ChoosePlatformActivity extends SellBaseActivity  implements SelectAdapter.OnRecycleViewListner{


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.check_box_check_all)
    CheckBox checkBoxCheckAll;
    @BindView(R.id.rl_check_all)
    RelativeLayout rlCheckAll;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    /**
     * Null until the first successful load. It is passed to the adapter, and its selection flags
     * are the source getData reads on save.
     */
    private List<PlatformBean.GetChildAppinfoResponseBean.AppInfosBean.AppInfoBean> app_info;
    private SelectAdapter adapter;
    /**
     * This is the raw "ids" extra from the launching intent, handed unchanged to the adapter.
     */
    private String ids;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_choose_platform);
        actionBar.setTitleText(R.string.showatchooseapp);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        ids = getIntent().getStringExtra("ids");
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        checkBoxCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking all deselects every item. A null app_info means nothing has loaded yet.
                // adapter is assigned together with app_info, so it is non-null here. Unchecking
                // changes nothing and leaves the item flags as they are.
                if (isChecked && app_info != null){
                    for (PlatformBean.GetChildAppinfoResponseBean.AppInfosBean.AppInfoBean bean : app_info) {
                        bean.setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadingFv.setProgressShown(true);
        getChildAppInfoList();
    }

    private void getChildAppInfoList() {
        subscribe(StringHttp.getInstance().getChilcAppInfoList(), new HttpSubscriber<PlatformBean>() {
            @Override
            public void onNext(PlatformBean platformBean) {
                // A missing level anywhere in the nested response counts as no data, so the empty
                // message is shown instead of the list.
                if (platformBean == null || platformBean.getGet_child_appinfo_response() == null || platformBean.getGet_child_appinfo_response().getApp_infos()==null||platformBean.getGet_child_appinfo_response().getApp_infos().getApp_info()==null) {
                    loadingFv.setNoInfo("暂无展示平台~");
                    loadingFv.setNoShown(true);
                } else {
                    loadingFv.setContainerShown(true, 1000);
                    // app_info and adapter are set together here, and the check-all listener
                    // relies on that.
                    app_info = platformBean.getGet_child_appinfo_response().getApp_infos().getApp_info();
                    adapter = new SelectAdapter(ChoosePlatformActivity.this, app_info,ids);
                    adapter.setOnRecycleViewListner(ChoosePlatformActivity.this);
                    recyclerview.setAdapter(adapter);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry click shows progress again and repeats the whole request.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        getChildAppInfoList();
                    }
                });
            }
        });
    }

    @Override
    public void onTeamBSeleteChanged(int position, boolean flag) {
        // position indexes app_info directly, so it must match the adapter's ordering. Selecting
        // an item turns check-all off; that fires the check-all listener with isChecked false,
        // which does nothing.
        app_info.get(position).setSelect(flag);
        if (flag){
            checkBoxCheckAll.setChecked(false);
        }
    }

    private void getData() {
        Intent intent = new Intent();
        String restrictedapp = "";
        String allow_app_ids = "";
        // Check-all gives restrictedapp "0" with an empty allow_app_ids. Otherwise restrictedapp
        // is "1" and the selected ids follow.
        if (checkBoxCheckAll.isChecked()) {
            restrictedapp = "0";
        } else {
            restrictedapp = "1";
            if (app_info != null) {
                for (PlatformBean.GetChildAppinfoResponseBean.AppInfosBean.AppInfoBean appInfoBean : app_info) {
                    if (appInfoBean.isSelect()) {
                        // Each selected id is followed by a comma, and the last comma is trimmed
                        // below. For example, selected ids 3 and 7 build "3,7," and become "3,7".
                        allow_app_ids += appInfoBean.getId() + ",";
                    }
                }
            }
            if (allow_app_ids.endsWith(",")) {
                allow_app_ids = allow_app_ids.substring(0, allow_app_ids.length() - 1);
            }
            // When the restriction is on and nothing is selected, a toast is shown and the screen
            // stays open without setting a result.
            if (TextUtils.isEmpty(allow_app_ids)) {
                ToastUtils.showToastOnly("请选择应用~");
                return;
            }
        }
        intent.putExtra("restrictedapp", restrictedapp);
        intent.putExtra("allow_app_ids", allow_app_ids);
        // The caller must check for result code 9999 and read the two string extras.
        setResult(9999, intent);
        finish();
    }
}
