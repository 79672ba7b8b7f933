/*
 * Shows a dialog in the bottom-right corner that lists the values of one item property, with an
 * extra 不限 entry at the top, and reports the tapped row to a listener. The constructor builds the
 * displayed list and decides the initial check marks. init sizes the window, sets up the action
 * bar and attaches DialogAdapter, which reads the shared value list. A tap passes the row index
 * less one to the listener and closes the dialog, so the reported index lines up with the
 * property's own value list.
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

public class SelectSingleDialog extends BaseDialog {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView recyclerView;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;

    private SelectSingleDialog.OnClickListener listener;
    private Context mContext;
    private DialogAdapter adapter;
    ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean itemPropBean;
    String id;
    /**
     * Starts true and is cleared as soon as any original value is checked.
     */
    private boolean isFlag = true;
    /**
     * The rows shown by the adapter: index 0 is the added entry, and index i+1 is the property's
     * value i.
     */
    List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> value;

    public SelectSingleDialog(Context context, ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean propBean,int type, SelectSingleDialog.OnClickListener listener) {
        super(context);

        List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> valueBeens = new ArrayList<>();
        // A null values object or null list from propBean throws here, before the dialog is set
        // up.
        for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean value :
                propBean.getValues().getValue()) {
            if (value.isChecked()){
                isFlag = false;
                break;
            }
        }
        // leading "unlimited" entry, checked when no other value is checked
        ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean = new ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean("不限","0");
        valueBeens.add(valueBean);
        // The property's own value objects are added as they are, so the check marks the adapter
        // shows are read from those beans.
        valueBeens.addAll(propBean.getValues().getValue());
        value = valueBeens;

        // With values A and B both unchecked, the list becomes [不限 checked, A, B]. If B is
        // checked, nothing new is checked and B's mark shows.
        if (isFlag) {
            value.get(0).setChecked(true);
        }
        this.listener = listener;
        mContext = context;
        itemPropBean = propBean;

    }



    @Override
    protected int getLayoutId() {
        return R.layout.dialog_addexpress;
    }

    @Override
    protected void init() {
        // A touch outside the dialog cancels it without calling the listener.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        // Both sizes go through the same width-based scale, so the 600 by 1010 design box keeps
        // its proportions on any screen width.
        params.width = AutoUtils.getPercentWidthSize(600);
        params.height = AutoUtils.getPercentWidthSize(1010);
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;

        // The left text works as a cancel button that closes the dialog without reporting a
        // choice.
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        CustomeLayoutManager layoutManager = new CustomeLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        actionBar.setTitleText(itemPropBean.getName());

        adapter = new DialogAdapter(mContext);
        recyclerView.setAdapter(adapter);
        expressFv.delayShowContainer(true);

    }

    /**
     * pos is the tapped row minus one: -1 for 不限, otherwise the index into the property's original
     * values.
     */
    public interface OnClickListener {
        void onclick(int pos);
    }

    class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.MyHolder> {
        private Context context;

        public DialogAdapter(Context context) {
            this.context = context;

        }


        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.dialog_addexpress_item, null);
            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // Row text and check mark come straight from value, so both follow the checked flags
            // set in the constructor.
            holder.dialogItemTv.setText(value.get(position).getValue());
            holder.dialogItemIv.setVisibility(value.get(position).isChecked() ? View.VISIBLE : View.GONE);
            holder.dialogItemLl.setTag(position + "");

            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    // Without a listener, a tap neither reports a choice nor closes the dialog.
                    if (listener != null) {
                        // index into the original values; the leading "unlimited" entry gives -1
                        listener.onclick(position-1);
                        dismiss();
                    }
                }
            });
        }




        @Override
        public int getItemCount() {
            // value is set in the constructor, so the zero branch only applies if it is later
            // replaced with null.
            return value == null ? 0 : value.size();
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
                // Fills the three row fields through the MyHolder view binder; each id must be
                // present in dialog_addexpress_item.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
