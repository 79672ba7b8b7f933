/*
 * Lets the user tick several values of one item property and returns the ticked values to a
 * listener. The constructor copies the property's values behind an extra leading 不限 entry, which
 * starts ticked only when none of the real values is checked. DialogAdapter toggles ticks on this
 * shared list and keeps the leading entry exclusive of the others. The save button turns the
 * ticked rows back into indices into the property's own value list, while cancel or a tap outside
 * closes the dialog without reporting anything.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.renrolix.sell.model.bean.ItemCatDetaileBean;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性值多选对话框
 */
public class SelectMoreDialog extends BaseDialog {

    private Context mContext;
    private OnClickListener listener;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView recyclerView;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    private DialogAdapter adapter;
    /**
     * Stays true only while no incoming value is checked, and decides whether the leading entry
     * starts ticked.
     */
    private boolean isFlag = true;


    /**
     * Row model: index 0 is the added entry and index i > 0 is the property's value i - 1. The
     * list holds the same ValueBean objects as itemPropBean, so toggling a row also changes the
     * checked state on the property's values.
     */
    List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> value;
    String id;

    ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean itemPropBean;

    public interface OnClickListener {
        /**
         * Receives positions in the property's own value list; e.g. with rows [不限, A, B, C] and A
         * and C ticked, it receives [0, 2].
         */
        void onclick(List<Integer> type);
    }

    public SelectMoreDialog(Context context, ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean itemPropBean, int id,
                            OnClickListener listener) {
        super(context);
        List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> value = new ArrayList<>();
        // Stops at the first checked value; getValues().getValue() has to be non-null, or the loop
        // throws during construction.
        for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean bean : itemPropBean.getValues().getValue()) {
            if (bean.isChecked()) {
                isFlag = false;
                break;
            }
        }
        // The added entry has value "0" and is placed first, so every original value moves down
        // one row.
        ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean = new ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean("不限", "0");
        value.add(valueBean);
        value.addAll(itemPropBean.getValues().getValue());
        this.value = value;
        // When nothing was preselected the dialog opens with only the added entry ticked.
        if (isFlag) {
            this.value.get(0).setChecked(true);
        }
        this.listener = listener;
        mContext = context;
        this.itemPropBean = itemPropBean;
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
        WindowManager.LayoutParams params = window.getAttributes();
        // Same sizing as the category dialog: 600 by 1010 design units scaled by screen width,
        // anchored to the bottom right.
        params.width = AutoUtils.getPercentWidthSize(600);
        params.height = AutoUtils.getPercentWidthSize(1010);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextVisibility(true);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> list = new ArrayList<>();
                if (value != null) {
                    for (int i = 0; i < value.size(); i++) {
                        if (value.get(i).isChecked()) {
                            // Row 0 is skipped and every other ticked row i is reported as i - 1;
                            // if only the added entry is ticked, the listener gets an empty list.
                            if (i != 0) {
                                list.add(i - 1);
                            }
                        }
                    }
                    listener.onclick(list);
                }
                // Closes whether or not anything was reported.
                dismiss();
            }
        });
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        // Cancel only closes the dialog; ticks already toggled stay on the shared ValueBean
        // objects.
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The title comes from the property's name.
        actionBar.setTitleText(itemPropBean.getName());
        expressFv.delayShowContainer(true);
        adapter = new DialogAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.MyHolder> {

        private Context context;

        public DialogAdapter(Context context) {
            this.context = context;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.dialog_addexpress_item, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // Shows the row label and a check mark that is visible only for ticked entries.
            holder.dialogItemTv.setText(value.get(position).getValue());
            holder.dialogItemLl.setTag(position + "");
            holder.dialogItemIv.setVisibility(value.get(position).isChecked() ? View.VISIBLE : View.GONE);

            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    // Without a listener, taps change nothing, even though the listener is only
                    // called on save.
                    if (listener != null) {
                        // Tapping the added entry clears every tick, and the toggle below then
                        // ticks it again; tapping any other row unticks the added entry and
                        // toggles that row. E.g. [✓不限, A, B]: tap A gives [不限, ✓A, B]; tap 不限 then
                        // gives [✓不限, A, B].
                        if (position == 0) {
                            for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean : value) {
                                valueBean.setChecked(false);
                            }
                        } else {
                            value.get(0).setChecked(false);
                        }

                        if (value.get(position).isChecked()) {
                            value.get(position).setChecked(false);
                        } else {
                            value.get(position).setChecked(true);
                        }
                        // Redraws every row because a single tap can change several check marks.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return value == null ? 0 : value.size();
        }

        /**
         * Holds one row's views; ButterKnife fills the three fields from itemView when the holder
         * is constructed.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.dialog_item_tv)
            TextView dialogItemTv;
            @BindView(R.id.dialog_item_iv)
            ImageView dialogItemIv;
            @BindView(R.id.dialog_item_ll)
            AutoLinearLayout dialogItemLl;

            public MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
