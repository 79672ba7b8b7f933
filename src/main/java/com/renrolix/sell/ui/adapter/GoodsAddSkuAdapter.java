/*
 * Binds a list of product SKU beans to editable rows and writes each edit straight back into the
 * bean at the holder's current position, so the caller's list holds the form's live values.
 * onBindViewHolder pushes bean values into the fields. The TextWatchers, attached once per holder,
 * read the text back and clamp or reformat it. They then either store it or rewrite the field; the
 * rewrite fires the same watcher again with the corrected text, and that second pass stores it.
 * The thumbnail switch flips the bean's open flag. Delete and picture taps are passed with the row
 * position to the registered onRecyclerViewClickListner, so one must be set before rows are
 * tapped.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAddSkuAdapter extends RecyclerView.Adapter<GoodsAddSkuAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's own list: every watcher and click handler mutates these beans in place, so the
     * caller reads edited values from it.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> goodsSkubean;
    /**
     * Scratch reference to the bean bound most recently; it is overwritten on each bind and read
     * only inside onBindViewHolder.
     */
    private GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean goodsSkubean1;
    /**
     * Receives delete and picture-choice taps; must be set through setOnRecyclerViewListner before
     * any such tap, since the handlers call it directly.
     */
    private onRecyclerViewClickListner onRecyclerViewListner;

    /**
     * Keeps the given list reference itself rather than copying it, which is what lets edits reach
     * the caller.
     */
    public GoodsAddSkuAdapter(Context context, List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> list) {
        this.context = context;
        this.goodsSkubean = list;
    }

    public void setOnRecyclerViewListner(onRecyclerViewClickListner onRecyclerViewListner) {
        this.onRecyclerViewListner = onRecyclerViewListner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout's root parameters, so the next two lines
        // give the row full width and content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_goods_model, null);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        goodsSkubean1 = goodsSkubean.get(position);
        // Each setText here fires that field's watcher, which writes the same value back into the
        // bean at the holder's position.
        holder.et_sale_price.setText(goodsSkubean1.getPrice());
        holder.et_old_price.setText(goodsSkubean1.getMarket_price());
        // Only the first spec name's value is shown; a null spec_names shows an empty type field.
        if (goodsSkubean1.getSpec_names() == null) {
            holder.et_type.setText("");
        } else {
            holder.et_type.setText(goodsSkubean1.getSpec_names().getSpec_name().get(0).getValue());
        }
        holder.et_inventory.setText(goodsSkubean1.getStock());
        // An empty image value or the literal string "null" counts as no image: the bean is marked
        // closed, the main-image label shows and is not clickable, and the thumbnail is hidden.
        if (EmptyUtils.isEmpty(goodsSkubean1.getImages()) || goodsSkubean1.getImages().equals("null")) {
            goodsSkubean1.setOpen(false);
            holder.image_switch.setImageResource(R.drawable.sz_icon_g);
            holder.tv_show_image.setVisibility(View.VISIBLE);
            holder.tv_show_image.setText("使用主图");
            holder.tv_show_image.setClickable(false);
            holder.image.setVisibility(View.GONE);
        } else {
            // With an image present the bean is marked open, the label is hidden and the thumbnail
            // loads from the stored URI.
            goodsSkubean1.setOpen(true);
            holder.image_switch.setImageResource(R.drawable.sz_icon_k);
            holder.tv_show_image.setText("点击选择缩略图");
            holder.tv_show_image.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.tv_show_image.setClickable(false);
            holder.image.setImageURI(goodsSkubean1.getImages());
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        if (goodsSkubean != null && goodsSkubean.size() != 0) {
            return goodsSkubean.size();
        } else {
            return 0;
        }
    }

    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface onRecyclerViewClickListner {
        public void onDelete(int position);

        public void onChoosePictrue(int position);

    }

    /**
     * Listeners are attached once when the holder is created and look up their bean through
     * getPosition at event time, so a recycled holder writes to whichever row it currently shows.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public EditText et_type;
        public EditText et_sale_price;
        public EditText et_old_price;
        public EditText et_inventory;
        public TextView tv_show_image;

        public SimpleDraweeView image;
        public ImageView image_switch;
        public ImageView delete;

        public MyViewHolder(View view) {
            super(view);
            et_type = (EditText) view.findViewById(R.id.edit_goods_type);
            et_sale_price = (EditText) view.findViewById(R.id.edit_sale_num);
            et_old_price = (EditText) view.findViewById(R.id.edit_old_num);
            et_inventory = (EditText) view.findViewById(R.id.edit_inventory_num);
            tv_show_image = (TextView) view.findViewById(R.id.goods_yv_image);
            image = (SimpleDraweeView) view.findViewById(R.id.goods_image);
            image_switch = (ImageView) view.findViewById(R.id.goods_switch);
            delete = (ImageView) view.findViewById(R.id.iv_delete);

            et_type.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String et_type_contact = s.toString();
                    // Replaces the bean's spec names with a new one-entry list holding the typed
                    // text, which is the first entry that onBindViewHolder reads back.
                    GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean spec_names = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean();
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> spec_name = new ArrayList<>();
                    GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean specs01 = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
                    specs01.setValue(et_type_contact);
                    spec_name.add(specs01);
                    spec_names.setSpec_name(spec_name);
                    goodsSkubean.get(getPosition()).setSpec_names(spec_names);
                }
            });
            et_sale_price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String sale_price = s.toString();
                    // A field holding only "." becomes "0." with the cursor at index 2, just after
                    // the dot; processing then goes on with "0.".
                    if (sale_price.toString().trim().substring(0).equals(".")) {
                        sale_price = "0" + sale_price;
                        et_sale_price.setText(sale_price);
                        et_sale_price.setSelection(2);
                    }

                    // Above the limit, the bean's price is set to the maximum and
                    // notifyDataSetChanged rebinds the rows, whose setText puts the maximum into
                    // the field.
                    if (!EmptyUtils.isEmpty(sale_price) && Double.parseDouble(sale_price.toString().trim()) > 99999999.99) {
                        ToastUtils.showToastOnlyOnce(context, "商品售价不能大于99999999.99");
                        goodsSkubean.get(getPosition()).setPrice("99999999.99");
                        notifyDataSetChanged();
                    } else {
                        if (sale_price.contains(".")) {
                            // Digits after the dot are length minus one minus the dot's index:
                            // "12.345" has 6 - 1 - 2 = 3, so it is cut to substring(0, 5) =
                            // "12.34" and the cursor goes to the end.
                            if (sale_price.length() - 1 - sale_price.toString().indexOf(".") > 2) {
                                sale_price = sale_price.substring(0, s.toString().indexOf(".") + 3);
                                et_sale_price.setText(sale_price);
                                et_sale_price.setSelection(sale_price.length());
                                ToastUtils.showToastOnlyOnce(context, "小数点后只能保留两位");
                            } else {
                                // Strips one leading zero unless the second character is a dot:
                                // "05" becomes "5" with the cursor at 1, while "0.5" is stored as
                                // typed; the rewritten text re-enters this watcher, which stores
                                // it.
                                if (sale_price.toString().startsWith("0") && sale_price.toString().trim().length() > 1
                                        && !sale_price.toString().substring(1, 2).equals(".")) {
                                    et_sale_price.setText(sale_price.substring(1, sale_price.trim().length()));
                                    et_sale_price.setSelection(1);
                                } else {
                                    // Reached only for text with at most two decimals and no stray
                                    // leading zero.
                                    goodsSkubean.get(getPosition()).setPrice(sale_price);
                                }
                            }
                        } else {
                            // Same leading-zero rule for text without a dot: "07" becomes "7", and
                            // "0" alone is stored since its length is 1.
                            if (sale_price.toString().startsWith("0") && sale_price.toString().trim().length() > 1
                                    && !sale_price.toString().substring(1, 2).equals(".")) {
                                et_sale_price.setText(sale_price.substring(1, sale_price.trim().length()));
                                et_sale_price.setSelection(1);
                            } else {
                                // Plain integers and empty text are stored as they stand.
                                goodsSkubean.get(getPosition()).setPrice(sale_price);
                            }
                        }
                    }
                }
            });
            et_old_price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same rules as the sale price, but these results go to the bean's market
                    // price.
                    String old_price = s.toString();
                    if (old_price.toString().trim().substring(0).equals(".")) {
                        old_price = "0" + old_price;
                        et_old_price.setText(old_price);
                        et_old_price.setSelection(2);
                    }
                    // Here the maximum is written into the field itself; that setText re-enters
                    // this watcher, which then stores "99999999.99" through the not-over-limit
                    // branch.
                    if (!EmptyUtils.isEmpty(old_price) && Double.parseDouble(old_price.toString().trim()) > 99999999.99) {
                        ToastUtils.showToastOnlyOnce(context, "商品原价不能大于99999999.99");
                        et_old_price.setText("99999999.99");
                        et_old_price.setSelection(et_old_price.getText().length());
                    } else {
                        if (old_price.contains(".")) {
                            // "8.999" gives 5 - 1 - 1 = 3 decimals, so it is cut to "8.99".
                            if (old_price.length() - 1 - old_price.toString().indexOf(".") > 2) {
                                old_price = old_price.substring(0, old_price.toString().indexOf(".") + 3);
                                et_old_price.setText(old_price);
                                et_old_price.setSelection(old_price.length());
                                ToastUtils.showToastOnlyOnce(context, "小数点后只能保留两位");
                            } else {
                                // "01.5" loses its leading zero to become "1.5", which the
                                // re-entered watcher stores.
                                if (old_price.startsWith("0") && old_price.trim().length() > 1
                                        && !old_price.substring(1, 2).equals(".")) {
                                    et_old_price.setText(old_price.substring(1, s.toString().trim().length()));
                                    et_old_price.setSelection(1);
                                } else {
                                    goodsSkubean.get(getPosition()).setMarket_price(old_price);
                                }
                            }

                        } else {
                            // "012" becomes "12"; a single "0" is stored as typed.
                            if (old_price.startsWith("0") && old_price.trim().length() > 1
                                    && !old_price.substring(1, 2).equals(".")) {
                                et_old_price.setText(old_price.substring(1, s.toString().trim().length()));
                                et_old_price.setSelection(1);
                            } else {
                                goodsSkubean.get(getPosition()).setMarket_price(old_price);
                            }
                        }
                    }
                }
            });
            et_inventory.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stock is treated as a whole number: strip one leading zero, clamp to 9999,
                    // then store.
                    String inventory = s.toString();

                    // "0123" becomes "123" with the cursor at 1; the re-entered watcher then
                    // stores "123".
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1
                            && !s.toString().substring(1, 2).equals(".")) {
                        et_inventory.setText(s.subSequence(1, s.toString().trim().length()));
                        et_inventory.setSelection(1);
                    } else {
                        // Keeps the cursor at the end of the current text before any clamping.
                        et_inventory.setSelection(s.length());
                        // Empty text skips the parse and is stored as empty; "12345" exceeds 9999,
                        // so both the field and the stored stock become "9999".
                        if (inventory != null && !EmptyUtils.isEmpty(inventory) && Integer.parseInt(inventory.toString().trim()) > 9999) {
                            et_inventory.setSelection(inventory.length());
                            ToastUtils.showToastOnlyOnce(context, "库存最大是9999");
                            et_inventory.setText("9999");
                            inventory = "9999";
                        }
                        goodsSkubean.get(getPosition()).setStock(inventory);
                    }
                }
            });

            // Toggles the bean's open flag. Closing shows the main-image label and makes it not
            // clickable. Opening makes the label clickable and shows it when there is no image
            // (empty or "null"), or otherwise shows the thumbnail.
            image_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsSkubean.get(getPosition()).isOpen()) {
                        goodsSkubean.get(getPosition()).setOpen(false);
                        image_switch.setImageResource(R.drawable.sz_icon_g);
                        tv_show_image.setVisibility(View.VISIBLE);
                        tv_show_image.setText("使用主图");
                        tv_show_image.setClickable(false);
                        image.setVisibility(View.GONE);
                    } else {
                        goodsSkubean.get(getPosition()).setOpen(true);
                        image_switch.setImageResource(R.drawable.sz_icon_k);
                        if (EmptyUtils.isEmpty(goodsSkubean.get(getPosition()).getImages()) || "null".equals(goodsSkubean.get(getPosition()).getImages())) {
                            tv_show_image.setText("点击选择缩略图");
                            tv_show_image.setVisibility(View.VISIBLE);
                            image.setVisibility(View.GONE);
                            tv_show_image.setClickable(true);
                        } else {
                            tv_show_image.setText("点击选择缩略图");
                            tv_show_image.setVisibility(View.GONE);
                            image.setVisibility(View.VISIBLE);
                            tv_show_image.setClickable(true);
                        }
                    }

                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the holder's current position so the listener can remove that entry.
                    onRecyclerViewListner.onDelete(getPosition());
                }
            });

            // The label only delivers taps while its clickable flag is true, which only the
            // switch's opening branch sets; binding sets it false.
            tv_show_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListner.onChoosePictrue(getPosition());
                }
            });

            // Tapping an existing thumbnail also asks the listener to choose a picture for this
            // row.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListner.onChoosePictrue(getPosition());
                }
            });

        }

        /**
         * Applies the same rules as the sale price watcher above (leading-dot fix, maximum of
         * 99999999.99 by rebinding, two decimals, leading-zero strip) to et_sale_price, storing
         * results as the bean's price.
         */
        class MyPriceEditListner implements TextWatcher {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sale_price = s.toString();
                // A lone "." becomes "0." with the cursor after the dot.
                if (sale_price.toString().trim().substring(0).equals(".")) {
                    sale_price = "0" + sale_price;
                    et_sale_price.setText(sale_price);
                    et_sale_price.setSelection(2);
                }

                // An over-limit value is replaced in the bean and the rows are rebound to show the
                // maximum.
                if (!EmptyUtils.isEmpty(sale_price) && Double.parseDouble(sale_price.toString().trim()) > 99999999.99) {
                    ToastUtils.showToastOnlyOnce(context, "商品售价不能大于99999999.99");
                    goodsSkubean.get(getPosition()).setPrice("99999999.99");
                    notifyDataSetChanged();
                } else {
                    if (sale_price.contains(".")) {
                        // More than two digits after the dot are cut to two, and the shortened
                        // text re-enters the watcher.
                        if (sale_price.length() - 1 - sale_price.toString().indexOf(".") > 2) {
                            sale_price = sale_price.substring(0, s.toString().indexOf(".") + 3);
                            et_sale_price.setText(sale_price);
                            et_sale_price.setSelection(sale_price.length());
                            ToastUtils.showToastOnlyOnce(context, "小数点后只能保留两位");
                        } else {
                            // One leading zero is stripped when not followed by a dot; the rewrite
                            // stores the value on the next pass.
                            if (sale_price.toString().startsWith("0") && sale_price.toString().trim().length() > 1
                                    && !sale_price.toString().substring(1, 2).equals(".")) {
                                et_sale_price.setText(sale_price.substring(1, sale_price.trim().length()));
                                et_sale_price.setSelection(1);
                            } else {
                                goodsSkubean.get(getPosition()).setPrice(sale_price);
                            }
                        }
                    } else {
                        // Same leading-zero rule for whole numbers; otherwise the text is stored
                        // as the bean's price.
                        if (sale_price.toString().startsWith("0") && sale_price.toString().trim().length() > 1
                                && !sale_price.toString().substring(1, 2).equals(".")) {
                            et_sale_price.setText(sale_price.substring(1, sale_price.trim().length()));
                            et_sale_price.setSelection(1);
                        } else {
                            goodsSkubean.get(getPosition()).setPrice(sale_price);
                        }
                    }
                }
            }

        }
    }
}
