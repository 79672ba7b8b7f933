/*
 * Shows a pop-up list of strings in the bottom-right corner from which the user picks one entry.
 * The pick goes to OnClickListener as the row index in string form plus the row text, and the
 * dialog then closes. The type field only chooses the title, and selectedItem marks matching rows
 * with a check icon. init sizes the window, sets up the action bar and calls seturl, which
 * attaches an inner adapter that reads mList and selectedItem from the dialog each time a row is
 * bound.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PayTypeDialog extends BaseDialog {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView recyclerView;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    private Context mContext;
    private OnClickListener listener;
    private CouponDialogAdapter adapter;
    private List<String> mList;
    private int type;//如果是1则是选择优惠券类型，如果是2则是选择优惠券的应用范围
    /**
     * A row whose text equals this string gets its check icon shown, while null or empty shows
     * none. If the list holds duplicate strings, each copy is checked.
     */
    String selectedItem;
    /**
     * These are values for type. The default 0, left by the two-argument constructor, gets its own
     * title in init, and so does any value other than 1 or 2.
     */
    public static final int Type_coupon_type = 1;
    public static final int Type_coupon_apply = 2;

    /**
     * Leaves type at 0 and mList null, so the list shows no rows.
     */
    public PayTypeDialog(Context context, OnClickListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
    }

    /**
     * The list is kept by reference, not copied, so changes the caller makes before rows are bound
     * show up in the dialog.
     */
    public PayTypeDialog(Context context, int type, List<String> list, OnClickListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        this.type = type;
        mList = list;
    }

    public PayTypeDialog(Context context, int type, String selectedItem, List<String> list, OnClickListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        this.type = type;
        mList = list;
        this.selectedItem = selectedItem;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_addexpress;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Both width and height go through the width-based scaling helper, so the 600 by 1010 size
        // keeps its proportion across screen widths.
        wl.width = AutoUtils.getPercentWidthSize(600);
        wl.height = AutoUtils.getPercentWidthSize(1010);
        // Anchors the window in the bottom-right corner.
        wl.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The title follows type. For example, type 3 matches none of the first three tests and
        // falls to the last branch.
        if (type == 0) {
            actionBar.setTitleText("请选择付款方式");
        } else if (type == Type_coupon_type) {
            actionBar.setTitleText("请选择优惠方式");
        } else if (type == Type_coupon_apply) {
            actionBar.setTitleText("请选择结束方式");
        } else {
            actionBar.setTitleText("请选择未成团条件");
        }
        seturl();


    }


    /**
     * Runs from init. The loading frame is put into its progress state and asked to show its
     * container with a delay, then the adapter is attached; the adapter holds no data of its own.
     */
    private void seturl() {
        expressFv.setProgressShown(true);
        expressFv.delayShowContainer(true);
        adapter = new CouponDialogAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }


    /**
     * index is the tapped row's position as a decimal string, for example "2" for the third row,
     * and content is that row's text.
     */
    public interface OnClickListener {
        void onclick(String index, String content);
    }

    class CouponDialogAdapter extends RecyclerView.Adapter<CouponDialogAdapter.MyHolder> {
        private Context context;

        public CouponDialogAdapter(Context context) {
            this.context = context;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.dialog_addexpress_item, null);
            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // selectedItem is checked on every bind, not once, because holders are recycled and a
            // reused holder would otherwise keep another row's icon state.
            if (!TextUtils.isEmpty(selectedItem)) {
                if (selectedItem.equals(mList.get(position))) {
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                } else {
                    holder.dialogItemIv.setVisibility(View.GONE);
                }
            } else {
                holder.dialogItemIv.setVisibility(View.GONE);
            }
            holder.dialogItemTv.setText(mList.get(position));
            // The position is stored as a string tag so the click handler can recover which row
            // was tapped. For position 4 the tag is "4", which is parsed back to 4 below.
            holder.dialogItemLl.setTag(position + "");
            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    // With no listener the tap does nothing and the dialog stays open.
                    if (listener != null) {
                        listener.onclick(p + "", mList.get(p));
                        dismiss();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns 0 for both a null and an empty list, so the first constructor yields an
            // empty list.
            return mList != null && mList.size() > 0 ? mList.size() : 0;
        }

        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.dialog_item_tv)
            TextView dialogItemTv;
            @BindView(R.id.dialog_item_iv)
            ImageView dialogItemIv;
            @BindView(R.id.dialog_item_ll)
            AutoLinearLayout dialogItemLl;

            public MyHolder(View itemView) {
                super(itemView);
                // Fills the three fields through the matching holder binder. The unbinder it
                // returns is dropped, so the fields stay set for the holder's life.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
