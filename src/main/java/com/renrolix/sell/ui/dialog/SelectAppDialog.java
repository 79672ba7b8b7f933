/*
 * Shows a list of SelectDialogBean items in the bottom-right corner, whose behavior depends on
 * flag. With flag 1, rows toggle each bean's isselect and the Save button reports every selected
 * bean. With flag 2, a tap reports that row's name at once and closes the dialog. The beans are
 * the caller's own objects, so toggles change them directly. init sizes the window, builds the
 * action bar with Cancel and Save, and calls seturl1, which attaches the inner adapter that reads
 * list and flag from the dialog.
 */
package com.renrolix.sell.ui.dialog;

import android.app.Activity;
import android.content.Context;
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
import com.renrolix.sell.model.bean.SelectDialogBean;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAppDialog extends BaseDialog {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView expressRv;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    private Context context;
    private AddExpressAdapter adapter;
    private OnClickListener listener;
    private List<SelectDialogBean> list;
    /**
     * Row mode is 1 for multi-select and 2 for single pick. Any other value leaves rows without
     * click handlers and leaves their icons as inflated.
     */
    private int flag;
    /**
     * Rebuilt on each Save press, so each report gets a new list.
     */
    private List<SelectDialogBean> selectList;

    /**
     * x is stored as flag, and list is kept by reference, not copied.
     */
    public SelectAppDialog(Activity context, List<SelectDialogBean> list, int x, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.list = list;
        this.flag = x;
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_addexpress;
    }

    @Override
    protected void init() {
        this.setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Both sizes are scaled through the width-based helper, so the 600 by 1010 proportion
        // holds across screen widths.
        wl.width = AutoUtils.getPercentWidthSize(600);
        wl.height = AutoUtils.getPercentWidthSize(1010);
        wl.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.setTitleText("评价记录");
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextVisibility(true);
        actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects selected beans in list order. For example, with beans A, B and C where
                // only A and C are selected, the listener gets [A, C], and it gets an empty list
                // when none is selected. Save is shown in every mode.
                selectList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isselect) {
                        selectList.add(list.get(i));
                    }
                }
                // Without a listener, Save does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onclick(selectList);
                    dismiss();
                }
            }
        });
        actionBar.setBackground(R.color.transparent);
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        expressRv.setLayoutManager(layoutManager);
        seturl1();
    }

    /**
     * Shows the container immediately with no progress state and replaces any earlier adapter, so
     * calling it again rebuilds the rows from the current list.
     */
    public void seturl1() {
        expressFv.showContainer(true);
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    /**
     * Implementers must supply both methods. The string form serves flag 2 taps, with an empty
     * index, and the list form serves Save.
     */
    public interface OnClickListener {
        void onclick(String index, String content);

        void onclick(List<SelectDialogBean> mList);

    }

    class AddExpressAdapter extends RecyclerView.Adapter<AddExpressAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), R.layout.dialog_addexpress_item, null);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Stores the bind-time position as a string tag, parsed back in the click handlers;
            // for example, tag "1" gives the second bean.
            holder.dialogItemLl.setTag(position + "");
            holder.dialogItemTv.setText(list.get(position).name);
            switch (flag) {
                case 1:
                    // Icon state is taken from the bean on every bind, so a recycled holder shows
                    // the right state even though the toggle below changes the icon without
                    // notifying the adapter.
                    if (list.get(position).isselect) {
                        holder.dialogItemIv.setVisibility(View.VISIBLE);
                    } else {
                        holder.dialogItemIv.setVisibility(View.INVISIBLE);
                    }

                    holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int p = Integer.parseInt(v.getTag().toString());
                            // Flips the bean and the visible icon together, and the bean's flag is
                            // what Save reads.
                            if (!list.get(p).isselect) {
                                holder.dialogItemIv.setVisibility(View.VISIBLE);
                                list.get(p).isselect = true;
                            } else {
                                holder.dialogItemIv.setVisibility(View.INVISIBLE);
                                list.get(p).isselect = false;
                            }
                        }
                    });
                    break;
                case 2:
                    // No icon visibility is set in this mode, so icons keep whatever the item
                    // layout gives them.
                    holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int p = Integer.parseInt(v.getTag().toString());
                            listener.onclick("", list.get(p).name);
                            dismiss();
                        }
                    });
                    break;
            }


        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list.
            return list != null && list.size() > 0 ? list.size() : 0;
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.dialog_item_tv)
            TextView dialogItemTv;
            @BindView(R.id.dialog_item_iv)
            ImageView dialogItemIv;
            @BindView(R.id.dialog_item_ll)
            AutoLinearLayout dialogItemLl;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills the three fields through the matching holder binder. The returned unbinder
                // is dropped, so the fields stay set for the holder's life.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
