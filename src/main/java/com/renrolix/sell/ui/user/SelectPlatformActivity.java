/*
 * Shows recently used platforms from the cache and a platform list fetched from the server, each
 * in a two-column grid, and returns the chosen platform to the caller. The recent list is read as
 * JSON from the app cache under "platforminfo"; the server list gets a fixed entry added at its
 * head. Choosing an item posts it on the event bus under PLATFORMINFO, sets result code 100 with
 * the app name, and finishes. Leaving by back or the header arrow reports the first recent entry
 * in the same way when there is one.
 */
package com.renrolix.sell.ui.user;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PlatformListBean;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.PlatformSelectAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectPlatformActivity extends SellBaseActivity implements PlatformSelectAdapter.ClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.rv_lately)
    RecyclerView rvLately;
    @BindView(R.id.rv_other_platform)
    RecyclerView rvOtherPlatform;
    @BindView(R.id.rl_lately)
    RelativeLayout rlLately;


    private PlatformSelectAdapter latelyAdapter;
    private PlatformSelectAdapter platformSelectAdapter;
    private boolean haveDuoshu;
    /**
     * Recent platforms parsed from the cache, in reversed order; finishThis reports its first
     * element.
     */
    private List<PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean> list=new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_platform);
        actionBar.setTitleText("多平台登录");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishThis already calls finish when there is a recent entry; the extra finish
                // closes the screen when there is none.
                finishThis();
                finish();
            }
        });
        rvLately.setHasFixedSize(true);
        rvLately.setLayoutManager(new GridLayoutManager(this, 2));

        rvOtherPlatform.setHasFixedSize(true);
        rvOtherPlatform.setLayoutManager(new GridLayoutManager(this, 2));

        String platforminfo = SellApplication.getACache().getAsString("platforminfo");
        // The cache value may be missing, empty or the text "null"; in each case the recent
        // section is hidden and list stays empty.
        if (!TextUtils.isEmpty(platforminfo)&&!platforminfo.equals("null")) {
            Gson gson = new Gson();
            list = gson.fromJson(platforminfo,
                    new TypeToken<List<PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean>>() {
                    }.getType());
            // Reversing puts the entry stored last at index 0, so it shows first and is the one
            // finishThis picks.
            Collections.reverse(list);
            latelyAdapter = new PlatformSelectAdapter(this, list,"1");
            latelyAdapter.setClickListener(this);
            rvLately.setAdapter(latelyAdapter);

        } else {
            rlLately.setVisibility(View.GONE);
        }
        // Only the first page, with a size of 20, is requested; nothing here asks for more pages.
        getPlatformList("1", "20");


    }

    private void getPlatformList(String page, String size) {
        // Overwrites the shared static app key and secret with the DUOSHU values before the
        // request, so later requests that read HttpConstans use them too.
        HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
        HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;

        StringHttp.getInstance().getPlatformList(page, size)
                .subscribe(new HttpSubscriber<PlatformListBean>() {
                    @Override
                    public void onNext(PlatformListBean plat) {
                        if (plat==null){
                            return;
                        }
                        // A missing level anywhere in the response leaves the other-platform grid
                        // without an adapter.
                        if (plat.getGet_licensed_apps_response()==null
                                ||plat.getGet_licensed_apps_response().getApp_infos()==null
                                ||plat.getGet_licensed_apps_response().getApp_infos().getApp_info()==null){
                            return;
                        }
                        List<PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean> app_infos = plat.getGet_licensed_apps_response().getApp_infos().getApp_info();
                        // A fixed entry is inserted at index 0 of the returned list, so it always
                        // appears first in the other-platform grid.
                        app_infos.add(0,new PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean("","多鼠在找你","1","",""));
                        platformSelectAdapter = new PlatformSelectAdapter(SelectPlatformActivity.this,app_infos,"0");
                        platformSelectAdapter.setClickListener(SelectPlatformActivity.this);
                        rvOtherPlatform.setAdapter(platformSelectAdapter);

                    }
                });
    }


    @Override
    protected void initData() {


    }


    @Override
    public void ItemClick(String appName, PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean platinfo) {

        // The same event tag, result code 100 and "name" extra are used by finishThis, so the
        // caller handles both paths alike.
        EventBus.getDefault().post(platinfo, "PLATFORMINFO");
        Intent intent=new Intent();
        intent.putExtra("name",appName);
        setResult(100, intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checks the event's own key code; super.onKeyDown still runs afterwards, so the default
        // back handling is kept.
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
            finishThis();
        }

        return super.onKeyDown(keyCode, event);
    }

    private void finishThis() {
        // With no recent entries nothing is posted and no result is set, so the caller gets the
        // default cancelled result.
        if (list!=null&&list.size()>0){
            PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean platinfo =list.get(0);
            EventBus.getDefault().post(platinfo, "PLATFORMINFO");
            Intent intent=new Intent();
            intent.putExtra("name",platinfo.getApp_name());
            setResult(100, intent);
            finish();
        }
    }
}
