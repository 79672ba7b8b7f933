/*
 * Shows a bottom-right popup that lists the given strings and reports the one the user taps. init
 * styles the action bar, gives the list a vertical layout manager and then builds the adapter
 * through seturl1, so actionBar, expressRv and expressFv must already be bound. The chosen row's
 * index is kept in the app cache under "SUBLETPOSTION", so later binds mark the last pick. A tap
 * also posts that index on EventBus with the tag "EVALUATECLASSIFY" and passes the text to the
 * listener.
 */
package com.renrolix.sell.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SubletDialog extends BaseDialog {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView expressRv;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;

    private Context context;
    private int flag;

    private AddExpressAdapter adapter;

    /**
     * When this is null, a tap still caches and posts the index, but the dialog stays open.
     */
    private OnClickListener listener;
    /**
     * The caller's list is used by reference, so the adapter shows whatever it holds when rows are
     * bound.
     */
    private List<String> list;

    public SubletDialog(Activity context, List<String> strings, int type, OnClickListener listener) {
        super(context);
        this.listener = listener;
        list = strings;
        flag = type;
        this.context = context;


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

        wl.width = AutoUtils.getPercentWidthSize(600);
        wl.height = AutoUtils.getPercentWidthSize(1010);
        wl.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // The left text acts as a cancel button, and its listener below only dismisses the dialog.
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.setTitleText("分成类型");
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);

        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        //创建线性布局管理器
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        expressRv.setLayoutManager(layoutManager);

        // The adapter is created only here, after the layout manager is set.
        seturl1();
    }

    public void seturl1() {
        expressFv.showContainer(true);
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);


    }

    /**
     * Both arguments come from the same row: the text is list.get(position) and p is read back
     * from the tag holding position, so both are the same string.
     */
    public interface OnClickListener {
        /**
         * 类型
         *
         * @param name          名称
         */
        void onclick(String name, String strings);
    }

    class AddExpressAdapter extends RecyclerView.Adapter<AddExpressAdapter.MyViewHolder> {


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = View.inflate(getContext(), R.layout.dialog_addexpress_item, null);

            MyViewHolder holder = new MyViewHolder(inflate);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Read on every bind; a non-numeric cached value makes Integer.parseInt throw
            // NumberFormatException.
            String subletPosition = SellApplication.getACache().getAsString("SUBLETPOSTION");
            // Holders are recycled, so the mark is reset first; otherwise a reused row could keep
            // an old mark.
            holder.dialogItemIv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(subletPosition)) {
                if (Integer.parseInt(subletPosition) == position) {
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                }
            }
            // The position is stored as a string so the click handler can read it back with
            // parseInt.
            holder.dialogItemLl.setTag(position + "");
            holder.dialogItemTv.setText(list.get(position));
            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int p = Integer.parseInt(view.getTag().toString());
                    // Only the tapped row's mark is turned on here; other rows follow the cache
                    // when they are bound again.
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                    // For example, tapping row 2 stores "2", and the next bind shows the mark only
                    // on row 2.
                    SellApplication.getACache().put("SUBLETPOSTION", position + "");
                    EventBus.getDefault().post(position + "", "EVALUATECLASSIFY");

                    if (listener != null) {
                        listener.onclick(holder.dialogItemTv.getText().toString(), list.get(p));
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows.
            if (list != null && list.size() > 0) {
                return list.size();
            } else {
                return 0;
            }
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
                // Fills the three row fields before onBindViewHolder uses them.
                ButterKnife.bind(this, itemView);
            }
        }


    }


}
