/*
 * Builds the ERP home screen: a four-tab option bar, three summary text views and a three-column
 * grid of function tiles. initViews fills the tabs and gives the grid its layout manager and
 * divider. initData builds the tile list and attaches the adapter, so the grid needs both methods
 * before it can show anything. Tile taps come back to onItemClick through the adapter's listener,
 * and the menu icon posts an event-bus message instead of handling the action here.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.adapter.ERPGridAdapter;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.GridDivider;
import com.renrolix.sell.view.OptionView2;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ERPMainFragment extends SellBaseFragment implements ERPGridAdapter.OnitemClickListner {

    @BindView(R.id.options)
    OptionView2 options;

    @BindView(R.id.img_menu)
    ImageView imgMenu;

    @BindView(R.id.tv_xiaoshoue)
    TextView tvXiaoshoue;

    @BindView(R.id.tv_xiaoshoubishu)
    TextView tvXiaoshoubishu;

    @BindView(R.id.tv_kucun)
    TextView tvKucun;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void initViews() {
        options.addOption("工作台");
        options.addOption("管货");
        options.addOption("管账");
        options.addOption("管客");
        // Each tab change is forwarded with its index to onTitleClick.
        options.setOnOptionChanged(new OptionView2.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int position) {
                onTitleClick(position);
            }
        });
        // Index 0 is the first option added, so the bar starts on 工作台.
        options.setChoosed(0);

        recyclerview.setHasFixedSize(true);
        // A span of 3 means the nine tiles from initData fill exactly three rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerview.setLayoutManager(layoutManager);

        GridDivider gridDivider = new GridDivider(getActivity(), 3, getResources().getColor(R.color.qianhui3), 3);
        recyclerview.addItemDecoration(gridDivider);

    }

    @Override
    public void initData() {
        // Order matters: each tile's index here is the position later passed to onItemClick.
        List<ERPGridAdapter.OptionsBean> optionsBeens = new ArrayList<>();
        optionsBeens.add(new ERPGridAdapter.OptionsBean(R.drawable.icon_kaidan, "开单"));
        optionsBeens.add(new ERPGridAdapter.OptionsBean(R.drawable.icon_shangpinguanli, "商品管理"));
        optionsBeens.add(new ERPGridAdapter.OptionsBean(R.drawable.icon_xiaoshoudan, "销售单"));
        optionsBeens.add(new ERPGridAdapter.OptionsBean(R.drawable.icon_caigoudan, "采购单"));
        optionsBeens.add(new ERPGridAdapter.OptionsBean(R.drawable.icon_cucunchaxun, "库存查询"));
        optionsBeens.add(new ERPGridAdapter.OptionsBean(R.drawable.icon_kehuguanli, "客户管理"));
        optionsBeens.add(new ERPGridAdapter.OptionsBean(R.drawable.icon_gongyingshang, "供应商管理"));
        optionsBeens.add(new ERPGridAdapter.OptionsBean(R.drawable.icon_yejibaobiao, "业绩报表"));
        // The last tile has an icon but an empty label.
        optionsBeens.add(new ERPGridAdapter.OptionsBean(R.drawable.icon_add_menu, ""));

        ERPGridAdapter adapter = new ERPGridAdapter(getActivity(), optionsBeens);
        // The fragment itself receives tile clicks via OnitemClickListner.
        adapter.setOnItemClickListner(this);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_erp;
    }

    private void onTitleClick(int position) {
    }


    @Override
    public void onItemClick(int position) {
        // Only position 0, the 开单 tile, reacts; it toasts its own index, so the message shown is
        // "0". Taps on other positions match no case and do nothing.
        switch (position) {
            case 0:
                ToastUtils.showToastOnly("" + position);
                break;
        }
    }

    @OnClick(R.id.img_menu)
    public void onClick() {
        // Posts the value 2 under the "changefragment" tag on the default simple EventBus; any
        // subscriber registered for that tag receives it.
        EventBus.getDefault().post(2, "changefragment");
    }
}
