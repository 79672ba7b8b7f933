/*
 * RecyclerView adapter that shows one editable row per SKU from a list the caller passes in. Row
 * edits write straight back into that list's items, so the caller reads the prices, stock and
 * codes from those items afterwards. onBindViewHolder fills each row from its item and picks the
 * visible sections from two flags. setChangePrice, setChangeLeasePrice and setImage each redraw
 * every row. Each holder attaches its text watchers once, in its constructor; they clamp and
 * normalise input and store it in the item at the holder's current position. Image taps go to the
 * listener, which must be set before any image is tapped.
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
import com.renrolix.sell.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SetLeaseSkuAttrsAdapter extends RecyclerView.Adapter<SetLeaseSkuAttrsAdapter.MyViewHolder> {
    private Context context;
    /**
     * Receives image-picking requests from row taps; it stays null until setOnRecyclerViewListner
     * is called.
     */
    private onRecyclerViewClickListner onRecyclerViewListner;

    /**
     * The caller's own list instance; items are changed in place by binding and by the watchers,
     * and setImage replaces the whole list.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> newArray;
    /**
     * When true, the sale price block is hidden; when true together with isChangeLeasePrice, the
     * old price row replaces the attribute block.
     */
    private boolean isChangePrice = false;
    /**
     * When true, the lease price block is hidden; see isChangePrice for the combined case.
     */
    private boolean isChangeLeasePrice = false;

    public SetLeaseSkuAttrsAdapter(Context context, ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> newArray) {
        this.context = context;
        this.newArray = newArray;
    }

    /**
     * Redraws every row because llPrice visibility is decided from this flag in onBindViewHolder.
     */
    public void setChangePrice(boolean isChange) {
        this.isChangePrice = isChange;
        this.notifyDataSetChanged();
    }

    public void setChangeLeasePrice(boolean isChange) {
        this.isChangeLeasePrice = isChange;
        this.notifyDataSetChanged();
    }


    /**
     * Replaces the whole backing list and redraws every row, so any item change, images included,
     * appears on screen.
     */
    public void setImage(ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> newArray) {
        this.newArray = newArray;
        this.notifyDataSetChanged();
    }

    public void setOnRecyclerViewListner(onRecyclerViewClickListner onRecyclerViewListner) {
        this.onRecyclerViewListner = onRecyclerViewListner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent gives no root layout params, so the next lines give the row
        // full width and content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_lease_sku_attr, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);

        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvSkuName.setText(newArray.get(position).skuname);

        // The SKU name doubles as its single spec name
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean sb
                = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean();

        List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> list = new ArrayList<>();
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean specNameBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
        specNameBean.setValue(newArray.get(position).skuname);
        list.add(specNameBean);
        sb.setSpec_name(list);

        // This runs on every bind, so the item's spec names are rebuilt from the current skuname
        // and replace any earlier value.
        newArray.get(position).setSpec_names(sb);

        // Example: with both flags false, llPrice, llLeasePrice and llSetAttr show and rlOldPrice
        // hides; with both true, llPrice, llLeasePrice and llSetAttr hide and rlOldPrice shows.
        holder.rlOldPrice.setVisibility(View.GONE);
        if (!isChangePrice) {
            holder.llPrice.setVisibility(View.VISIBLE);
        } else {
            holder.llPrice.setVisibility(View.GONE);
        }
        if (!isChangeLeasePrice) {
            holder.llLeasePrice.setVisibility(View.VISIBLE);
        } else {
            holder.llLeasePrice.setVisibility(View.GONE);
        }

        // Only the case where both flags are true swaps the attribute block for the old price row;
        // a single true flag just hides its own price block.
        if (isChangeLeasePrice && isChangePrice) {
            holder.llSetAttr.setVisibility(View.GONE);
            holder.rlOldPrice.setVisibility(View.VISIBLE);
        } else {
            holder.llSetAttr.setVisibility(View.VISIBLE);
            holder.rlOldPrice.setVisibility(View.GONE);
        }
        // Each setText fires that field's watcher, so stored values pass through the same clamping
        // as typed ones.
        holder.etAttrPrice.setText(newArray.get(position).getMarket_price());
        holder.etPrice.setText(newArray.get(position).getPrice());
        holder.etAttrNumber.setText(newArray.get(position).getStock());
        // etOldPrice is filled from the stock value, and its watcher also stores back into stock.
        holder.etOldPrice.setText(newArray.get(position).getStock());
        holder.etNumber.setText(newArray.get(position).item_code);
        // The item's images string is parsed as a URI and loaded as a thumbnail.
        showThumb(Uri.parse(newArray.get(position).getImages()), holder.sdSkuImg);


    }

    @Override
    public int getItemCount() {
        return newArray.size();
    }

    /**
     * Builds a Fresco request that decodes the image resized to 50x50. Passing the view's current
     * controller lets a recycled row reuse it. The listener is the empty base class, so load
     * events are ignored.
     */
    public void showThumb(Uri uri, SimpleDraweeView mDraweeView) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(50, 50))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(request)
                .setOldController(mDraweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .build();
        mDraweeView.setController(controller);
    }

    /**
     * Keeps one row's views. Its watchers and click handlers are created once, when the holder is
     * built.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sku_name)
        TextView tvSkuName;
        @BindView(R.id.tv_select_img)
        TextView tvSelectImg;
        @BindView(R.id.sd_sku_img)
        SimpleDraweeView sdSkuImg;
        @BindView(R.id.relative_sku)
        RelativeLayout relativeSku;
        @BindView(R.id.et_attr_price)
        EditText etAttrPrice;
        @BindView(R.id.et_price)
        EditText etPrice;
        @BindView(R.id.et_attr_number)
        EditText etAttrNumber;
        @BindView(R.id.ll_set_attr)
        LinearLayout llSetAttr;
        @BindView(R.id.et_old_price)
        EditText etOldPrice;
        @BindView(R.id.rl_old_price)
        RelativeLayout rlOldPrice;
        @BindView(R.id.ll_lease_price)
        LinearLayout llLeasePrice;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.et_number)
        EditText etNumber;

        /**
         * The watchers look up their item through getPosition() when an event fires, not when they
         * are attached, so they follow the holder when it is recycled for other rows.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            etAttrPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String ss = s.toString();
                    // Empty text stores nothing. Each setText below fires this watcher again, so a
                    // corrected value is checked once more before it is stored.
                    if (ss.length() >= 1) {
                        // A leading "." becomes "0."
                        if (ss.toString().trim().substring(0).equals(".")) {
                            ss = "0" + ss;
                            etAttrPrice.setText(ss);
                            etAttrPrice.setSelection(2);
                            return;
                        }
                        // Above the cap, the item gets "99999999.99" while the field keeps the
                        // text as typed.
                        if (!EmptyUtils.isEmpty(ss) && Double.parseDouble(ss.toString().trim()) > 99999999.99) {
                            ToastUtils.showToastOnlyOnce(context, "商品售价不能大于99999999.99");
                            newArray.get(getPosition()).setMarket_price("99999999.99");
                        } else if (ss.contains(".") && ss.length() - 1 - ss.toString().indexOf(".") > 2) {
                            ss = ss.substring(0, s.toString().indexOf(".") + 3);
                            etAttrPrice.setText(ss);
                            etAttrPrice.setSelection(ss.length());
                            ToastUtils.showToastOnlyOnce(context, "小数点后只能保留两位");
                        } else if (ss.toString().startsWith("0") && ss.toString().trim().length() > 1 && !ss.toString().substring(1, 2).equals(".")) {
                            etAttrPrice.setText(ss.substring(1, ss.trim().length()));
                            etAttrPrice.setSelection(1);
                        } else {
                            // Only text that passes every check above reaches the item; for
                            // example "0." from the dot rule is stored here on the next pass.
                            newArray.get(getPosition()).setMarket_price(s.toString());
                        }
                    }

                }
            });
            // Same rules as the market price watcher, but accepted text and the cap go to the
            // item's price.
            etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    String ss = s.toString();
                    if (ss.length() >= 1) {
                        if (ss.toString().trim().substring(0).equals(".")) {
                            ss = "0" + ss;
                            etPrice.setText(ss);
                            etPrice.setSelection(2);
                            return;
                        }
                        if (!EmptyUtils.isEmpty(ss) && Double.parseDouble(ss.toString().trim()) > 99999999.99) {
                            ToastUtils.showToastOnlyOnce(context, "商品售价不能大于99999999.99");
                            newArray.get(getPosition()).setPrice("99999999.99");
                        } else if (ss.contains(".") && ss.length() - 1 - ss.toString().indexOf(".") > 2) {
                            ss = ss.substring(0, s.toString().indexOf(".") + 3);
                            etPrice.setText(ss);
                            etPrice.setSelection(ss.length());
                            ToastUtils.showToastOnlyOnce(context, "小数点后只能保留两位");
                        } else if (ss.toString().startsWith("0") && ss.toString().trim().length() > 1 && !ss.toString().substring(1, 2).equals(".")) {
                            etPrice.setText(ss.substring(1, ss.trim().length()));
                            etPrice.setSelection(1);
                        } else {
                            newArray.get(getPosition()).setPrice(s.toString());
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
                    // Stock drops a leading zero as the price fields do, for example "012" becomes
                    // "12".
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                        etAttrNumber.setText(s.subSequence(1, s.toString().trim().length()));
                        etAttrNumber.setSelection(1);

                    } else {
                        // Empty text skips the number check and is stored as an empty stock. Above
                        // 9999, for example "12000", the field is reset to "9999", and the next
                        // pass stores that.
                        String ss = s.toString();
                        etAttrNumber.setSelection(s.length());
                        if (ss != null && !EmptyUtils.isEmpty(ss)) {
                            if (Double.parseDouble(ss.toString().trim()) > 9999) {
                                etAttrNumber.setSelection(ss.length());
                                ToastUtils.showToastOnlyOnce(context, "库存最大是9999");
                                etAttrNumber.setText("9999");
                                return;
                            }
                        }
                        newArray.get(getPosition()).setStock(s.toString());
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
                    // Empty text is ignored, so clearing the field keeps the previous item_code in
                    // the item.
                    if (!TextUtils.isEmpty(s.toString())) {
                        newArray.get(getPosition()).item_code = s.toString();
                    }

                }
            });
            // Uses the same rules as the price fields, but every value it accepts goes to the
            // item's stock.
            etOldPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String ss = s.toString();
                    if (ss.length() >= 1) {
                        if (ss.toString().trim().substring(0).equals(".")) {
                            ss = "0" + ss;
                            etOldPrice.setText(ss);
                            etOldPrice.setSelection(2);
                            return;
                        }
                        // Unlike the other price fields, hitting the cap here also redraws every
                        // row, so all fields are refilled from their items.
                        if (!EmptyUtils.isEmpty(ss) && Double.parseDouble(ss.toString().trim()) > 99999999.99) {
                            ToastUtils.showToastOnlyOnce(context, "商品售价不能大于99999999.99");
                            newArray.get(getPosition()).setStock("99999999.99");
                            notifyDataSetChanged();
                        } else if (ss.contains(".") && ss.length() - 1 - ss.toString().indexOf(".") > 2) {
                            ss = ss.substring(0, s.toString().indexOf(".") + 3);
                            etOldPrice.setText(ss);
                            etOldPrice.setSelection(ss.length());
                            ToastUtils.showToastOnlyOnce(context, "小数点后只能保留两位");
                        } else if (ss.toString().startsWith("0") && ss.toString().trim().length() > 1 && !ss.toString().substring(1, 2).equals(".")) {
                            etOldPrice.setText(ss.substring(1, ss.trim().length()));
                            etOldPrice.setSelection(1);
                        } else {
                            newArray.get(getPosition()).setStock(s.toString());
                        }
                    }
                }
            });
            tvSelectImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text button forwards the tap only when the item's isOpen is true; the
                    // image view below forwards every tap.
                    if (newArray.get(getPosition()).isOpen()) {
                        onRecyclerViewListner.onChoosePictrue(getPosition());
                    }

                }
            });
            sdSkuImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListner.onChoosePictrue(getPosition());
                }
            });
        }
    }


    /**
     * The position passed is the holder's getPosition() at the moment of the tap.
     */
    public interface onRecyclerViewClickListner {
        void onDelete(int position);

        void onChoosePictrue(int position);
    }
}
