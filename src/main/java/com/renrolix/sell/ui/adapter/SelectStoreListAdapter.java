/*
 * Lists shops with a title, an address and a checkbox, and keeps each shop's checked flag on its
 * bean, so the caller reads the selection from the list it passed in. onBindViewHolder only copies
 * bean state into the views. All toggling happens in click listeners that MyViewHolder installs
 * once when it is created; each listener flips the flag of the shop at the holder's current
 * position and then redraws the whole list. When flag is 1, every toggle also posts the shop's id
 * on EventBus under the tag "storeid", and a ClickListener, if set, is told through ItemChecked.
 * setChecked sets every flag at once.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.utils.LogUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectStoreListAdapter extends RecyclerView.Adapter<SelectStoreListAdapter.MyViewHolder> {

    List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> list;


    /**
     * Set only by the first constructor; the String constructor leaves it at 0, so store ids are
     * posted only by adapters built with flag 1.
     */
    private int flag = 0;
    public Context context;
    private ClickListener clickListener;
    private String ids;

    public SelectStoreListAdapter(Context context, List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> list, int flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
    }
    public SelectStoreListAdapter(Context context, List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> list, String ids) {
        this.context = context;
        this.list = list;
        this.ids = ids;
    }
    /**
     * Writes the same value into every shop and redraws; the list must be non-null.
     */
    public void setChecked(boolean isCheck){
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsCheck(isCheck);
        }
        notifyDataSetChanged();
    }
    public void setData(List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_select_store_item, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean shopBean = list.get(position);
        holder.goodsInfo.setText(shopBean.getTitle());
        holder.goodsPrice.setText(shopBean.getAddress());
        LogUtils.e("shopBean.getIsCheck()",shopBean.getIsCheck());
        // setChecked does not fire the OnClickListener below, so restoring the box's state on bind
        // never counts as a toggle.
        holder.cbCheck.setChecked(shopBean.getIsCheck());
    }

    @Override
    public int getItemCount() {
        // Returns the list size; the list must be non-null here.
        return list.size() == 0 ? 0 : list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.goods_framelayout_pictrue)
        RelativeLayout goodsFramelayoutPictrue;
        @BindView(R.id.goodsInfo)
        TextView goodsInfo;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;
        @BindView(R.id.goods_freighttemp_alphe)
        TextView goodsFreighttempAlphe;
        @BindView(R.id.frame_all)
        FrameLayout frameAll;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A tap anywhere on frameAll toggles the shop in the same way as a tap on the
            // checkbox.
            frameAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition() is read at click time, so the toggle applies to whichever shop
                    // this holder currently shows.
                    if(list.get(getPosition()).getIsCheck()){
                        list.get(getPosition()).setIsCheck(false);
                    }else{
                        list.get(getPosition()).setIsCheck(true);
                    }
                    for (ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean shopBean : list) {
                        LogUtils.e("ssss",""+shopBean.getIsCheck());
                    }
                    // The id is posted on both check and uncheck, so a receiver sees every change
                    // and must track the direction itself.
                    if( flag == 1) {
                        EventBus.getDefault().post(list.get(getPosition()).getId(), "storeid");
                    }
                    if (clickListener != null) clickListener.ItemChecked();
                    // Redrawing every row makes each CheckBox match its bean again, including rows
                    // whose flags were changed elsewhere.
                    notifyDataSetChanged();

                }
            });

            // A click on the CheckBox changes its displayed state by itself; the handler then
            // flips the bean flag, and the redraw sets the box from that flag.
            cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(list.get(getPosition()).getIsCheck()){
                        list.get(getPosition()).setIsCheck(false);
                    }else{
                        list.get(getPosition()).setIsCheck(true);
                    }
                    for (ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean shopBean : list) {
                        LogUtils.e("ssss",""+shopBean.getIsCheck());
                    }
                    if( flag == 1) {
                        EventBus.getDefault().post(list.get(getPosition()).getId(), "storeid");
                    }
                    if (clickListener != null) clickListener.ItemChecked();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * ItemChecked is called after every toggle from either view, but only when a listener has been
     * set.
     */
    public interface ClickListener {
        void ItemClick(String str, String fg);
        void ItemChecked();
    }
}
