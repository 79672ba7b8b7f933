/*
 * Shows shop beans in a RecyclerView whose row behaviour depends on a flag fixed at construction
 * and on an editing mode switched by setEditting. With flag 1, position 0 is an add-shop tile that
 * opens AddShopActivity, and the other rows are shops. With flag 2, every row is a shop, and with
 * flag 3 editing mode is ignored. In editing mode, tapping a shop toggles its bean's editting and
 * isCheck values and its select icon. Otherwise the tap opens ShopInfoActivity with the shop id
 * and a type string equal to the flag. The shop title is set on every bind.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.ui.user.AddShopActivity;
import com.renrolix.sell.ui.user.ShopInfoActivity;
import com.renrolix.sell.utils.JumperUtils;

import java.util.List;

public class MyAddshopAdapter extends RecyclerView.Adapter<MyAddshopAdapter.MyViewHolder> {

    private Context context;
    private List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shop;
    /**
     * Only 1, 2 and 3 have branches; any other value sets just the title and leaves visibility and
     * listeners as inflated or as a reused holder left them.
     */
    private int flag;
    /**
     * True while in editing mode; it starts false and only setEditting changes it.
     */
    private boolean isDelete;
    public ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * The Activity is stored as a Context, and the click handlers cast it back to Activity for
     * JumperUtils.
     */
    public MyAddshopAdapter(Activity activity, int flag, List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shop) {
        context = activity;
        this.flag = flag;
        this.shop = shop;
    }

     @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row gets no layout params from the RecyclerView.
        View v = View.inflate(context, R.layout.adapter_add_shop_item, null);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        switch (flag) {
            case 1:
                if (isDelete) {
                    holder.ivSelect.setVisibility(View.VISIBLE);
                    // A bean with editting true shows the empty circle, and false shows the
                    // checked one. Right after setEditting(true), every row starts with the empty
                    // circle.
                    holder.ivSelect.setBackgroundResource(shop.get(position).getEditting() ? R.drawable.icon_circle : R.drawable.icon_circle_checked);
                    // In flag 1 the first position is always the add tile, yet shop.get(0) still
                    // supplies the title set after the switch.
                    if (position == 0) {
                        //加号
                        holder.rlAddshop.setVisibility(View.VISIBLE);
                        holder.rlAddshop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JumperUtils.JumpTo((Activity) context, AddShopActivity.class);
                            }
                        });

                        // Visibility of both the tile and the shop area is set on every bind
                        // because holders are reused between positions.
                        holder.collectMoney.setVisibility(View.GONE);
                    } else {
                        //店铺
                        holder.rlAddshop.setVisibility(View.GONE);
                        holder.collectMoney.setVisibility(View.VISIBLE);
                        holder.collectMoney.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each tap flips the pair: editting true becomes false with
                                // isCheck true and a checked icon, and the reverse on the next
                                // tap. The icon is changed on the holder directly, without
                                // rebinding.
                                if (shop.get(position).getEditting()) {
                                    holder.ivSelect.setBackgroundResource(R.drawable.icon_circle_checked);
                                    shop.get(position).setEditting(false);
                                    shop.get(position).setIsCheck(true);
                                } else {
                                    holder.ivSelect.setBackgroundResource(R.drawable.icon_circle);
                                    shop.get(position).setEditting(true);
                                    shop.get(position).setIsCheck(false);
                                }
                            }
                        });
                    }
                } else {
                    //非编辑状态
                    holder.ivSelect.setVisibility(View.INVISIBLE);
                    if (position == 0) {
                        //加号
                        holder.rlAddshop.setVisibility(View.VISIBLE);
                        holder.rlAddshop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JumperUtils.JumpTo((Activity) context, AddShopActivity.class);
                            }
                        });

                        holder.collectMoney.setVisibility(View.GONE);
                    } else {
                        //店铺
                        holder.rlAddshop.setVisibility(View.GONE);
                        holder.collectMoney.setVisibility(View.VISIBLE);
                        holder.collectMoney.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Outside editing mode a shop tap sends its id with type "1",
                                // matching this flag.
                                Bundle bundle=new Bundle();
                                bundle.putString("shopid",shop.get(position).getId());
                                bundle.putString("type","1");
                                JumperUtils.JumpTo((Activity) context, ShopInfoActivity.class,bundle);
                            }
                        });
                    }
                }
                break;
            // Flag 2 has no add tile, so position 0 is a shop like every other row.
            case 2:
                if (isDelete) {
                    holder.ivSelect.setVisibility(View.VISIBLE);
                    holder.ivSelect.setBackgroundResource(shop.get(position).getEditting() ? R.drawable.icon_circle : R.drawable.icon_circle_checked);
                    holder.rlAddshop.setVisibility(View.GONE);
                    holder.collectMoney.setVisibility(View.VISIBLE);
                    holder.collectMoney.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (shop.get(position).getEditting()) {
                                holder.ivSelect.setBackgroundResource(R.drawable.icon_circle_checked);
                                shop.get(position).setEditting(false);
                                shop.get(position).setIsCheck(true);
                            } else {
                                holder.ivSelect.setBackgroundResource(R.drawable.icon_circle);
                                shop.get(position).setEditting(true);
                                shop.get(position).setIsCheck(false);
                            }
                        }
                    });
                } else {
                    //非编辑状态
                    holder.ivSelect.setVisibility(View.INVISIBLE);
                    holder.rlAddshop.setVisibility(View.GONE);
                    holder.collectMoney.setVisibility(View.VISIBLE);
                    holder.collectMoney.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            bundle.putString("shopid",shop.get(position).getId());
                            // Type "2" tells ShopInfoActivity which flag's list the shop came
                            // from.
                            bundle.putString("type","2");
                            JumperUtils.JumpTo((Activity) context, ShopInfoActivity.class,bundle);
                        }
                    });
                }
                break;
            // Flag 3 never shows the select icon and ignores isDelete, so a tap always opens shop
            // info with type "3".
            case 3:
                holder.ivSelect.setVisibility(View.INVISIBLE);
                holder.rlAddshop.setVisibility(View.GONE);
                holder.collectMoney.setVisibility(View.VISIBLE);
                holder.collectMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("shopid",shop.get(position).getId());
                        bundle.putString("type","3");
                        JumperUtils.JumpTo((Activity) context, ShopInfoActivity.class,bundle);
                    }
                });

                break;
        }
        // Runs after the switch, so the title is filled for every flag, including values with no
        // branch.
        holder.tvShopName.setText(shop.get(position).getTitle());
    }

    /**
     * Sets the same editting value on every bean, then switches mode and rebinds all rows so icons
     * and click handlers match. isCheck is not changed here.
     */
    public void setEditting(boolean editting) {
        for (int i = 0; i < shop.size(); i++) {
            shop.get(i).setEditting(editting);
        }
        this.isDelete = editting;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list shows no rows, not even the add
        // tile.
        return shop.size() == 0 ? 0 : shop.size();
    }


    /**
     * The fields are left package-visible so the ViewBinder can assign them during
     * ButterKnife.bind in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add_shop)
        ImageView ivAddShop;
        @BindView(R.id.iv_shop_head)
        SimpleDraweeView ivShopHead;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.ll_shop_info)
        RelativeLayout collectMoney;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_addshop)
        RelativeLayout rlAddshop;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives an int and a string; the adapter only stores the listener through setClickListener.
     */
    public interface ClickListener
    {
        public void itemClickListener(int desc, String str);
    }
}
