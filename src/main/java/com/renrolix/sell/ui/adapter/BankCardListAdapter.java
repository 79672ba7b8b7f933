/*
 * Binds bank card entries to swipeable rows through SuperBaseAdapter, which calls convert for each
 * row and getItemViewLayoutId to pick its layout. Each row shows the bank name, the account number
 * as formatted by StringUtils.getBankcardText and a marker for the default card, and a click
 * listener is set on its smMenuView.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.BankCardListBean;
import com.renrolix.sell.utils.StringUtils;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import java.util.List;

public class BankCardListAdapter extends SuperBaseAdapter<BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean> {

    List<BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean> data;

    Context context;

    public BankCardListAdapter(Context context, List<BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean> data) {
        super(context, data);
        this.data = data;
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean item, int position) {


        // The root view of item_bankcard must be a SuperSwipeMenuLayout, or this cast throws.
        SuperSwipeMenuLayout superSwipeMenuLayout = (SuperSwipeMenuLayout) holder.itemView;
        superSwipeMenuLayout.setSwipeEnable(true);

        // A null or empty name or account shows an empty string; a non-empty account is formatted
        // before it is shown.
        holder.setText(R.id.cardname, TextUtils.isEmpty(item.getBank_name()) ? "" : item.getBank_name())
                .setText(R.id.cardid, TextUtils.isEmpty(item.getBank_account()) ? "" : StringUtils.getBankcardText(item.getBank_account()))
                .setOnClickListener(R.id.smMenuView, new OnItemChildClickListener());


        // The marker shows only when is_default equals exactly "true"; any other text hides it,
        // and the value must not be null.
        holder.setVisible(R.id.iv_isdefault, item.getIs_default().equals("true"));


    }

    @Override
    protected int getItemViewLayoutId(int position, BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean item) {
        // Every position uses this same layout, so the list has a single row type.
        return R.layout.item_bankcard;
    }

}
