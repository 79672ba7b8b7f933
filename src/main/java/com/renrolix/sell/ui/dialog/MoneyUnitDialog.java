/*
 * Shows a bottom-right dialog listing the unit strings passed in and reports the one tapped. init
 * sizes and animates the window and gives the action bar a cancel label that dismisses. It then
 * attaches a vertical layout manager, and seturl1 sets the adapter. Each row displays its string
 * as is. The tapped index is cached under MONEYUNITPOSITION, separately from the type dialog's
 * key, so each dialog keeps its own marked row. A tap also posts the index with tag
 * EVALUATECLASSIFY and hands the string to the listener.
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

public class MoneyUnitDialog extends BaseDialog {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView expressRv;
    /**
     * May be null; a tap then still caches and posts the index, but the dialog stays open.
     */
    private MoneyUnitDialog.OnClickListener listener;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    private AddExpressAdapter adapter;
    /**
     * Kept by reference; rows show these strings in list order, and taps read back by index.
     */
    private List<String> list;
    private int flag;
    private Context context;

    public MoneyUnitDialog(Activity activity, List<String> list, int flag,MoneyUnitDialog.OnClickListener listener) {
        super(activity);
        this.listener = listener;
        this.list=list;
        this.flag = flag;
        this.context = activity;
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
        params.width = AutoUtils.getPercentWidthSize(600);
        params.height = AutoUtils.getPercentWidthSize(1010);
        // Anchors the window in the bottom-right corner at the scaled 600 by 1010 size.
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.setTitleText("抵扣单位");
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Set before seturl1 so the list has a layout manager when the adapter arrives.
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        expressRv.setLayoutManager(layoutManager);
        seturl1();
    }

    public void seturl1(){
        expressFv.showContainer(true);
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    class AddExpressAdapter extends RecyclerView.Adapter<AddExpressAdapter.MyViewHolder>{

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; the RecyclerView attaches it to the list.
            View view = View.inflate(getContext(), R.layout.dialog_addexpress_item, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Read on each bind; a null or empty value leaves every row unmarked.
            String moneyUnitPosition = SellApplication.getACache().getAsString("MONEYUNITPOSITION");

            // Reset before the check because a reused holder may still show the marker from
            // another row; with "1" cached, only row 1 shows it.
            holder.dialogItemIv.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(moneyUnitPosition)){
                int e = Integer.parseInt(moneyUnitPosition);

                if (e == position){
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                }
            }

            // The string tag lets the click handler parse the row back, e.g. "2" gives 2.
            holder.dialogItemLl.setTag(position+"");
            holder.dialogItemTv.setText(list.get(position));

            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                    // The stored index marks this row on later binds of any dialog that reads this
                    // key.
                    SellApplication.getACache().put("MONEYUNITPOSITION",position+"");
                    EventBus.getDefault().post(position+"", "EVALUATECLASSIFY");
                    if(listener != null){
                        // Both arguments are the same unit string: one read from the row's text,
                        // one from the list at p.
                        listener.onclick(holder.dialogItemTv.getText().toString(),list.get(p));
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, so onBindViewHolder is never called and list is
            // never read.
            return list!=null&&list.size()>0?list.size():0 ;
        }

        class MyViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.dialog_item_tv)
            TextView dialogItemTv;
            @BindView(R.id.dialog_item_iv)
            ImageView dialogItemIv;
            @BindView(R.id.dialog_item_ll)
            AutoLinearLayout dialogItemLl;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }

    public interface OnClickListener{
        void onclick(String content,String unit);
    }
}
