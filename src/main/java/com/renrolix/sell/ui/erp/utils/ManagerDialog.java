/*
 * Shows a full-width, top-anchored picker dialog that lists the strings passed in and remembers
 * the last chosen index. init sizes the window, sets a vertical layout manager and installs the
 * adapter. Each row shows its string, plus a check icon when its index equals the index stored
 * under "MANAGERPOSITION" in the app cache. Tapping a row stores that index, passes the string to
 * the listener and closes the dialog, while tapping the outer content area only closes it. init
 * dereferences expressRv and llContent, so they must already be bound.
 */
package com.renrolix.sell.ui.erp.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ManagerDialog extends BaseDialog {

    /**
     * May be null; then a row tap still stores the index but the dialog stays open.
     */
    private OnClickListener listener;
    /**
     * The adapter reads this list on every bind and count; a null list gives zero rows.
     */
    private List<String> list;
    @BindView(R.id.spinner_recycle)
    RecyclerView expressRv;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private AddExpressAdapter adapter;
    private Context context;

    public ManagerDialog(Activity context, List<String> list, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.list = list;
        this.context = context;
    }


    public interface OnClickListener {
        /**
         * The row click handler passes the same string as both arguments.
         */
        void onclick(String data1, String data2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.money_list_choose;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();//设置dialog的宽度为当前手机屏幕的宽度
        lp.gravity = Gravity.TOP; //设置dialog的重心
        getWindow().setAttributes(lp);
        // 1 = vertical orientation
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        expressRv.setLayoutManager(layoutManager);
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter is attached only after the layout manager is set.
        seturl1();
    }


    public void seturl1() {
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    class AddExpressAdapter extends RecyclerView.Adapter<AddExpressAdapter.MyViewHolder> {

        @Override
        public AddExpressAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), R.layout.dialog_addexpress_item, null);
            return new AddExpressAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The position is kept as a string tag and parsed back in the click handler.
            holder.dialogItemLl.setTag(position + "");
            // The stored index is a string; if it is absent or empty, no row is checked, and a
            // non-numeric value makes parseInt throw. For example, a stored "2" shows the icon on
            // row 2 only.
            String moneyposition = SellApplication.getACache().getAsString("MANAGERPOSITION");
            if (!TextUtils.isEmpty(moneyposition) && Integer.parseInt(moneyposition) == position) {
                holder.dialogItemIv.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so without this branch a reused row would keep an old
                // check icon.
                holder.dialogItemIv.setVisibility(View.GONE);
            }
            holder.dialogItemTv.setText(list.get(position));
            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    // Only this row's icon is shown here; a previously checked row is not rebound,
                    // which is visible only when the listener is null and the dialog stays open.
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                    SellApplication.getACache().put("MANAGERPOSITION", position + "");
                    if (listener != null) {
                        listener.onclick(list.get(p), list.get(p));
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for both a null list and an empty one.
            return (list != null && list.size() > 0) ? list.size() : 0;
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
                ButterKnife.bind(this, itemView);
            }
        }


    }
}
