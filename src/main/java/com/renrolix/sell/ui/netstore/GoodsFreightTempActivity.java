/*
 * Loads all freight templates from the server, moves one of them to the top and shows them in a
 * list, passing defaultFreightTempId to the adapter. Choosing a row returns that template to the
 * caller with result code 999. The add button and a row's detail both open NetAddTempActivity
 * under request code 1001, and any return with that code reloads the list. list is replaced by
 * each successful load and indexed by the adapter callbacks.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.FreightTempBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GoodsFreightAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.NoScrollRecyclerView;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 选择模板
 */

public class GoodsFreightTempActivity extends SellBaseActivity implements GoodsFreightAdapter.GoodsFreightListener {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.activity_goods_freight_temp)
    LinearLayout activityGoodsFreightTemp;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;


    /**
     * Shared by the add and detail launches, so onActivityResult reloads after either of them,
     * whatever the result code.
     */
    public static final int REQUESTCODE_ADDFREIGHTTEMP = 1001;
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> list;
    public GoodsFreightAdapter adapter;
    private String defaultFreightTempId;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_goods_freight_temp);
        actionBar.setTitleText(R.string.freighttemp);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actionBar.addRightImageView(R.drawable.btn_addgoods);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "newAdd");
                JumperUtils.JumpToForResult(GoodsFreightTempActivity.this, NetAddTempActivity.class, REQUESTCODE_ADDFREIGHTTEMP, bundle);
            }
        });
    }

    /**
     * 运费列表
     */
    @Override
    protected void initData() {

        // Read before the first load because the adapter built in getFreightTemp receives it; it
        // is null when the caller sends no such extra.
        defaultFreightTempId = getIntent().getStringExtra("defaultFreightTempId");
        getFreightTemp();

    }



    /**
     * Besides direct calls, the tag lets the event bus run this load for events posted under
     * getFreightTemp while the activity is registered.
     */
    @Subscriber(tag = "getFreightTemp")
    private void getFreightTemp() {
        netLoadPic.setProgressShown(true);
        subscribe(StringHttp.getInstance().getFreightTemps(), new HttpSubscriber<FreightTempBean>() {
            @Override
            public void onNext(FreightTempBean freightTempBean) {
                if (freightTempBean.getGet_freight_templates_response() != null && freightTempBean.getGet_freight_templates_response().getFreight_templates() != null &&
                        freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template() != null && freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template().size() > 0) {
                    list = freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template();
                    recyclerView.setHasFixedSize(true);

                    // The layout manager is set again on each successful load, just before the
                    // adapter is attached.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(GoodsFreightTempActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    netLoadPic.delayShowContainer(true);

                    // move the last free-shipping template to the top
                    if (list.size() > 1) {
                        // x starts at 0, so with no match the add and remove below leave the order
                        // unchanged, and with several matches the last one wins. For example, with
                        // [A, B, C] and C matching, x=2, add(0, C) gives [C, A, B, C], and
                        // remove(3) drops the old copy, leaving [C, A, B].
                        int x = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getFare_free().equals("-1")) {
                                x = i;
                            }
                        }
                        list.add(0, list.get(x));
                        // After the insert the original sits one place later, hence x + 1.
                        list.remove(x + 1);
                    }

                    adapter = new GoodsFreightAdapter(list, defaultFreightTempId, GoodsFreightTempActivity.this);
                    adapter.setGoodsFreightListener(GoodsFreightTempActivity.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    // A null level or an empty template list shows the empty state and leaves list
                    // as it was.
                    netLoadPic.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFreightTemp();
                    }
                });
            }
        });
    }

    /**
     * 模板名称详情
     */
    @Override
    public void getDetail(int position) {
        // The detail screen gets the template's name and id through the app cache under these keys
        // rather than the bundle; only the type "detail" travels in the extras.
        SellApplication.getACache().put("freight_goods_name", list.get(position).getName());
        SellApplication.getACache().put("freight_goods_id", list.get(position).getId());
        Bundle bundle = new Bundle();
        bundle.putString("type", "detail");
        JumperUtils.JumpToForResult(this, NetAddTempActivity.class, REQUESTCODE_ADDFREIGHTTEMP, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_ADDFREIGHTTEMP:
                getFreightTemp();
                break;
            default:
                break;
        }
    }

    @Override
    public void choose(int position) {
        FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean bean = list.get(position);
        Intent it = new Intent();
        it.putExtra("FreightTemp", bean);
        // The template travels as an Intent extra under the key FreightTemp, so its bean type must
        // be Serializable or Parcelable.
        setResult(999, it);
        finish();
    }



}
