/*
 * Shows a list of freight templates fetched from the server and returns the one the user taps to
 * the caller. initUI sets the layout, the back button and a vertical linear list. initData starts
 * the fetch. A non-empty response builds the adapter over the returned template list, and any
 * other outcome switches the loading view to an empty or retry state. The adapter reports taps
 * through category_go, which reads the same list kept in freight_template. So a tap can only
 * arrive after a non-empty response has been stored.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.FreightTempBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.FreightTempChooseAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.List;

public class FreightTempChooseActivity extends SellBaseActivity implements FreightTempChooseAdapter.OnRecyclerViewListener {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.frieghttemp_item_recycler)
    RecyclerView frieghttempItemRecycler;
    @BindView(R.id.freighttemp_fv)
    LoadingFrameView freighttempFv;
    @BindView(R.id.activity_freight_temp_choose)
    RelativeLayout activityFreightTempChoose;


    private FreightTempChooseAdapter freightTempChooseAdapter;
    /**
     * Holds the list from the latest non-empty response; the adapter displays it and category_go
     * indexes into it by position.
     */
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> freight_template;
    //返回值
    private int FREIGHTTEMPCHOOSE_RESULTCODE = 1000;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_freight_temp_choose);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setTitleText(R.string.freighttempchoose);
        actionBar.setTitleViewVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tells RecyclerView that changes to the items don't change its own size, so it can skip
        // relaying out itself.
        frieghttempItemRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        frieghttempItemRecycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {

        getFreightTemp();

    }

    private void getFreightTemp() {
        // Progress shows first, and each outcome below replaces it with the list, the empty notice
        // or the error view.
        freighttempFv.setProgressShown(true);
        subscribe(StringHttp.getInstance().getFreightTemps(), new HttpSubscriber<FreightTempBean>() {
            @Override
            public void onNext(FreightTempBean freightTempBean) {
                // Each level of the nested response is null-checked before the next getter runs,
                // so a partial response falls into the empty branch instead of throwing; an empty
                // list is treated the same as a missing one.
                if (freightTempBean.getGet_freight_templates_response() != null &&
                        freightTempBean.getGet_freight_templates_response().getFreight_templates() != null
                        && freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template() != null
                        && freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template().size() > 0) {
                    freighttempFv.setContainerShown(true, 0);
                    freight_template = freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template();
                    // A new adapter is built on every successful load, including loads started
                    // from the retry button.
                    freightTempChooseAdapter = new FreightTempChooseAdapter(FreightTempChooseActivity.this, freight_template);
                    freightTempChooseAdapter.setOnRecyclerViewListener(FreightTempChooseActivity.this);
                    frieghttempItemRecycler.setAdapter(freightTempChooseAdapter);
                } else {
                    // Empty state: no icon, and text saying there are no freight templates yet.
                    freighttempFv.setNoIcon(null);
                    freighttempFv.setEmptyInfo("暂无运费模板");
                    freighttempFv.setNoShown(true);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry handler calls getFreightTemp again, which restarts the whole load,
                // progress view included.
                freighttempFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFreightTemp();
                    }
                });
            }
        });
    }


    @Override
    public void category_go(int position) {
        //将选择的运费模板传回
        Intent intent = new Intent();
        // position comes from the adapter built over freight_template, so it indexes the same list
        // the user saw.
        intent.putExtra("FreightTemp", freight_template.get(position));
        // The caller tells this result apart by code 1000 rather than RESULT_OK, and reads the
        // template from the "FreightTemp" extra.
        setResult(FREIGHTTEMPCHOOSE_RESULTCODE, intent);
        finish();
    }
}
