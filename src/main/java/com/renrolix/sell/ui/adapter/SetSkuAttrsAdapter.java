/*
 * Shows one editable row per SKU in a RecyclerView and writes the user's edits straight back into
 * the list of SKU beans the caller passed in. onBindViewHolder copies price, market price, stock,
 * item code and image from the bean at the position into the row. TextWatchers attached once in
 * MyViewHolder normalise each field's text and store it into the bean at the holder's current
 * position. The isChange flag, set through setChangeUI, picks which of two input groups every row
 * shows. setImage swaps in a new list, and tapping a row's thumbnail reports its position to the
 * registered listener.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SetSkuAttrsAdapter extends RecyclerView.Adapter<SetSkuAttrsAdapter.MyViewHolder> {

    private Context context;
    /**
     * Holds the very list object the caller passed in. The watchers mutate its beans in place, so
     * the caller reads the edits from its own reference.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> newArray;
    /**
     * Read on every bind. False shows the llSetAttr group and true shows the rlOldPrice group.
     */
    private boolean isChange = false;
    /**
     * Receives thumbnail taps. The click handler calls it without a null check, so it must be
     * registered before rows can be tapped.
     */
    private onRecyclerViewClickListner onRecyclerViewListner;

    public SetSkuAttrsAdapter(Context context, ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> newArray) {
        this.context = context;
        this.newArray = newArray;
    }

    /**
     * The mode change needs notifyDataSetChanged because row visibility is applied only in
     * onBindViewHolder.
     */
    public void setChangeUI(boolean isChange)
    {
        this.isChange = isChange;
        notifyDataSetChanged();
    }
    /**
     * Replaces the backing list reference and rebinds all rows, so text, images and getItemCount
     * all come from the new beans.
     */
    public void setImage(ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> newArray){
        this.newArray = newArray;
        notifyDataSetChanged();

    }
    public void setOnRecyclerViewListner(onRecyclerViewClickListner onRecyclerViewListner) {
        this.onRecyclerViewListner = onRecyclerViewListner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_sku_attr, null);
        // Inflating with a null parent drops the layout root's own layout_ attributes. Width
        // MATCH_PARENT and height WRAP_CONTENT are therefore set here explicitly.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);

        // 实例化viewholder
        MyViewHolder holder = new MyViewHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tvSkuName.setText(newArray.get(position).skuname);
        // Every bind builds a fresh spec-names holder with a single SpecNameBean whose value is
        // skuname, and sets it on the bean. This replaces whatever spec names the bean had.
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean sb = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean();
        List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> list = new ArrayList<>();
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean specNameBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
        specNameBean.setValue(newArray.get(position).skuname);
        list.add(specNameBean);
        sb.setSpec_name(list);
        newArray.get(position).setSpec_names(sb);

        // Each row shows exactly one of the two groups. Mode false hides rlOldPrice and mode true
        // hides llSetAttr.
        if (!isChange) {
            holder.llSetAttr.setVisibility(View.VISIBLE);
            holder.rlOldPrice.setVisibility(View.GONE);
        } else {
            holder.llSetAttr.setVisibility(View.GONE);
            holder.rlOldPrice.setVisibility(View.VISIBLE);
        }

        // setText here fires the watchers attached in MyViewHolder, so the bound values pass
        // through the same normalisation and are written back into the bean.
        holder.etAttrPrice.setText(newArray.get(position).getPrice());
        holder.etAttrOldPrice.setText(newArray.get(position).getMarket_price());
        holder.etAttrNumber.setText(newArray.get(position).getStock());
        holder.etNumber.setText(newArray.get(position).item_code);
        holder.etOldPrice.setText(newArray.get(position).getStock());
        // A null or empty image string skips loading and leaves the drawee as it was.
        if (!TextUtils.isEmpty(newArray.get(position).getImages()))
            showThumb(Uri.parse(newArray.get(position).getImages()),holder.sdSkuImg);
    }

    @Override
    public int getItemCount() {
        return newArray.size();
    }

    /**
     * Callback contract for row actions, each given the adapter position of the row.
     */
    public  interface onRecyclerViewClickListner {
        void onDelete(int position);
        void onChoosePictrue(int position);
    }


    /**
     * Declared inner rather than static so its watchers can reach the enclosing adapter's context,
     * newArray and listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_select_img)
        TextView tvSelectImg;
        @BindView(R.id.tv_sku_name)
        TextView tvSkuName;
        @BindView(R.id.relative_sku)
        RelativeLayout relativeSku;
        @BindView(R.id.et_attr_price)
        EditText etAttrPrice;
        @BindView(R.id.et_attr_old_price)
        EditText etAttrOldPrice;
        @BindView(R.id.et_attr_number)
        EditText etAttrNumber;
        @BindView(R.id.et_number)
        EditText etNumber;
        @BindView(R.id.ll_set_attr)
        LinearLayout llSetAttr;
        @BindView(R.id.et_old_price)
        EditText etOldPrice;
        @BindView(R.id.rl_old_price)
        RelativeLayout rlOldPrice;
        @BindView(R.id.sd_sku_img)
        SimpleDraweeView sdSkuImg;

        public MyViewHolder(View view) {
            super(view);
            // Must run before the listeners below are attached, because the view fields stay null
            // until binding fills them.
            ButterKnife.bind(MyViewHolder.this, itemView);

            // Watchers are attached once per holder, not once per bind. They look up the bean by
            // getPosition() at edit time, so a recycled holder writes to whichever item it
            // currently shows.
            etAttrPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                   String text = s.toString();
                    // Empty text is ignored, so clearing the field leaves the bean's previous
                    // price.
                    if (text.length() >= 1) {
                        // substring(0) is the whole trimmed text, so this matches only a lone ".",
                        // which becomes "0." with the cursor after it. The setText re-enters this
                        // watcher: "0." parses as 0, has no extra decimals and a dot after the
                        // zero, so it is stored by the final branch.
                        if (text.toString().trim().substring(0).equals(".")) {
                            text = "0" + text;
                            etAttrPrice.setText(text);
                            etAttrPrice.setSelection(2);
                            return;
                        }
                        // Above the limit only the bean receives "99999999.99", and the field
                        // keeps the typed text. Text that Double.parseDouble cannot read throws
                        // NumberFormatException here.
                        if (!EmptyUtils.isEmpty(text) && Double.parseDouble(text.toString().trim()) > 99999999.99) {
                            ToastUtils.showToastOnlyOnce(context, "商品售价不能大于99999999.99");
                            newArray.get(getPosition()).setPrice("99999999.99");
                        } else if ((text.contains(".")) && (text.length() - 1 - text.toString().indexOf(".") > 2)) {
                            // For "12.345", indexOf gives 2 and 6 - 1 - 2 = 3 > 2, so the text is
                            // cut to substring(0, 5) = "12.34". The setText re-runs the watcher,
                            // which then stores the trimmed value.
                            text = text.substring(0, s.toString().indexOf(".") + 3);
                            etAttrPrice.setText(text);
                            etAttrPrice.setSelection(text.length());
                            ToastUtils.showToastOnlyOnce(context, "小数点后只能保留两位");
                        } else if (text.toString().startsWith("0") && text.toString().trim().length() > 1
                                && !text.toString().substring(1, 2).equals(".")) {
                            // A leading zero not followed by a dot is dropped one per pass. "007"
                            // becomes "07", the setText re-enters and it becomes "7", with the
                            // cursor placed at 1.
                            etAttrPrice.setText(text.substring(1, text.trim().length()));
                            etAttrPrice.setSelection(1);
                        } else {
                            // Only text that passed every rule above reaches the bean. The loop
                            // just logs each item's price.
                            newArray.get(getPosition()).setPrice(s.toString());
                            for (int i = 0; i < newArray.size(); i++
                                    ) {
                                LogUtils.e("newArray", newArray.get(i).getPrice());
                            }
                        }
                    }

                }
            });

            etNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Empty text is not stored, so clearing the code field keeps the bean's
                    // previous item_code.
                    if (!TextUtils.isEmpty(s.toString())) {
                        newArray.get(getPosition()).item_code = s.toString();
                    }
                }
            });

            etAttrOldPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Applies the same dot, limit, two-decimal and leading-zero rules as the price
                    // watcher, storing into the market price.
                    String text = s.toString();
                    if (text.length() >= 1) {
                        if (text.toString().trim().substring(0).equals(".")) {
                            text = "0" + text;
                            etAttrOldPrice.setText(text);
                            etAttrOldPrice.setSelection(2);
                            return;
                        }
                        if (!EmptyUtils.isEmpty(text) && Double.parseDouble(text.toString().trim()) > 99999999.99) {
                            ToastUtils.showToastOnlyOnce(context, "商品售价不能大于99999999.99");
                            newArray.get(getPosition()).setMarket_price("99999999.99");
                            // Rebinding copies the capped value from the bean back into this
                            // field, which re-enters the watcher with text that is no longer over
                            // the limit.
                            notifyDataSetChanged();
                        } else if ((text.contains(".")) && (text.length() - 1 - text.toString().indexOf(".") > 2)) {
                            text = text.substring(0, s.toString().indexOf(".") + 3);
                            etAttrOldPrice.setText(text);
                            etAttrOldPrice.setSelection(text.length());
                            ToastUtils.showToastOnlyOnce(context, "小数点后只能保留两位");
                        } else if (text.toString().startsWith("0") && text.toString().trim().length() > 1
                                && !text.toString().substring(1, 2).equals(".")) {
                            etAttrOldPrice.setText(text.substring(1, text.trim().length()));
                            etAttrOldPrice.setSelection(1);
                        } else {
                            newArray.get(getPosition()).setMarket_price(s.toString());
                        }
                    }
                }
            });

            etAttrNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Strips a leading zero as in the price fields. A lone "0" is kept because the
                    // length must exceed 1.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1
                            && !s.toString().substring(1, 2).equals(".")) {
                        etAttrNumber.setText(s.subSequence(1, s.toString().trim().length()));
                        etAttrNumber.setSelection(1);
                    } else {
                        String text = s.toString();
                        etAttrNumber.setSelection(s.length());
                        // Stock must parse as a number. Above 9999 the field is reset to "9999",
                        // which re-enters this watcher.
                        if (text != null && (!EmptyUtils.isEmpty(text)) && Double.parseDouble(text.toString().trim()) > 9999) {
                            etAttrNumber.setSelection(text.length());
                            ToastUtils.showToastOnlyOnce(context, "库存最大是9999");
                            // For "10000" the field becomes "9999". The second pass stores it,
                            // since 9999 is not above the cap.
                            etAttrNumber.setText("9999");
                            return;
                        }
                        // Stores the text as typed, including empty text, unlike the price
                        // watchers that skip empty input.
                        newArray.get(getPosition()).setStock(s.toString());
                    }
                }
            });


            etOldPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Applies the price-field rules, and accepted text is stored through setStock.
                    // That is the same value onBindViewHolder reads back into this field, so the
                    // rebind after the cap shows "99999999.99" here.
                    String text = s.toString();
                    if (text.length() >= 1) {
                        if (text.toString().trim().substring(0).equals(".")) {
                            text = "0" + text;
                            etOldPrice.setText(text);
                            etOldPrice.setSelection(2);
                            return;
                        }
                        if (!EmptyUtils.isEmpty(text) && Double.parseDouble(text.toString().trim()) > 99999999.99) {
                            ToastUtils.showToastOnlyOnce(context, "商品售价不能大于99999999.99");
                            newArray.get(getPosition()).setStock("99999999.99");
                            notifyDataSetChanged();
                        } else if ((text.contains(".")) && (text.length() - 1 - text.toString().indexOf(".") > 2)) {
                            text = text.substring(0, s.toString().indexOf(".") + 3);
                            etOldPrice.setText(text);
                            etOldPrice.setSelection(text.length());
                            ToastUtils.showToastOnlyOnce(context, "小数点后只能保留两位");
                        } else if (text.toString().startsWith("0") && text.toString().trim().length() > 1
                                && !text.toString().substring(1, 2).equals(".")) {
                            etOldPrice.setText(text.substring(1, text.trim().length()));
                            etOldPrice.setSelection(1);
                        } else {
                            newArray.get(getPosition()).setStock(s.toString());
                        }
                    }
                }
            });
            // Tapping the thumbnail passes the holder's current adapter position to the registered
            // listener.
            sdSkuImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListner.onChoosePictrue(getPosition());
                }
            });
        }
    }

    /**
     * Loads uri into draweeView through a request carrying ResizeOptions(50, 50), so the image is
     * decoded at a reduced size for the thumbnail. Passing the view's current controller as the
     * old one lets Fresco reuse it when a recycled row is rebound.
     */
    public void showThumb(Uri uri, SimpleDraweeView draweeView) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(50, 50)).build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()

                .setUri(uri)
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .build();

        draweeView.setController(controller);
    }

}
