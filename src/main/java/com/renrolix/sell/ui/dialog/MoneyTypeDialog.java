/*
 * Shows a dialog in the bottom-right corner with one row per integral-type entry passed in, and
 * reports the row the user taps. init sizes and animates the window and sets up the action bar
 * with a cancel label that dismisses. It then attaches a vertical layout manager before seturl1
 * installs the adapter. The chosen row index is kept in the app cache under MONEYTYPEPOSITION, so
 * later binds show the marker image on that row. A tap also posts the index on the event bus with
 * tag EVALUATECLASSIFY and passes the label and type flag to the listener.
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
import com.renrolix.sell.model.bean.MoneyTypeBean;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MoneyTypeDialog extends BaseDialog {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView expressRv;
    /**
     * May be null; a tap then still saves and posts the index, but the dialog stays open.
     */
    private MoneyTypeDialog.OnClickListener listener;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    private AddExpressAdapter adapter;
    /**
     * Held by reference from the constructor; the adapter reads it on every bind and tap, indexing
     * by row position.
     */
    private List<MoneyTypeBean.FindIntegralTypeResponseBean.IntegralTypesBean.IntegralTypeBean> list;
    private int flag;
    private Context context;

    public MoneyTypeDialog(Activity activity, List<MoneyTypeBean.FindIntegralTypeResponseBean.IntegralTypesBean.IntegralTypeBean> list,int flag,MoneyTypeDialog.OnClickListener listener) {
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
        // Both sizes go through the same width-percent scaling, so 600 by 1010 keeps its ratio on
        // any screen width.
        params.width = AutoUtils.getPercentWidthSize(600);
        params.height = AutoUtils.getPercentWidthSize(1010);
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.setTitleText("钱脚忙类型");
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The layout manager is attached before seturl1 sets the adapter, so the list has one when
        // the rows are first laid out.
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        expressRv.setLayoutManager(layoutManager);
        seturl1();
    }

    public void seturl1(){
        // The rows come straight from the constructor list, so the container is shown as soon as
        // the adapter is set, with no fetch before it.
        expressFv.showContainer(true);
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    class AddExpressAdapter extends RecyclerView.Adapter<AddExpressAdapter.MyViewHolder>{

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item is not attached here; the RecyclerView adds it
            // when the row is laid out.
            View view = View.inflate(getContext(), R.layout.dialog_addexpress_item, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Read on every bind, so an index saved by an earlier tap marks that row when rows
            // rebind; a null or empty value leaves every marker hidden.
            String moneyTypePosition = SellApplication.getACache().getAsString("MONEYTYPEPOSITION");

            // Hiding first is needed because holders are reused: a holder that showed the marker
            // for row 2 may be rebound to row 5. For example, with "3" cached, only row 3 shows
            // it.
            holder.dialogItemIv.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(moneyTypePosition)){
                int e = Integer.parseInt(moneyTypePosition);

                if (e == position){
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                }
            }

            // Stores the position as a string so the click handler can parse the row back, e.g.
            // row 4 gets tag "4".
            holder.dialogItemLl.setTag(position+"");
            MoneyTypeBean.FindIntegralTypeResponseBean.IntegralTypesBean.IntegralTypeBean moneyTypeBean =list.get(position);
            // The label set here is what the listener later receives as content; each of the six
            // known flags has its own text.
            switch (moneyTypeBean.getType_flag()){
                case "StepIncome":
                    holder.dialogItemTv.setText("计步钱脚忙");
                    break;
                case "DailyAttendance":
                    holder.dialogItemTv.setText("签到钱脚忙");
                    break;
                case "InviteIncome":
                    holder.dialogItemTv.setText("邀请钱脚忙");
                    break;
                case "UserReward":
                    holder.dialogItemTv.setText("打赏钱脚忙");
                    break;
                case "ReturnBalance":
                    holder.dialogItemTv.setText("返余钱脚忙");
                    break;
                case "Common":
                    holder.dialogItemTv.setText("通用钱脚忙");
                    break;
            }

            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // p comes from the tag and equals position, which is captured at bind; p is
                    // used to look up the entry's type flag.
                    int p = Integer.parseInt(v.getTag().toString());
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                    // Saving the index makes this row the marked one on later binds and in later
                    // dialogs that read the same cache.
                    SellApplication.getACache().put("MONEYTYPEPOSITION",position+"");
                    EventBus.getDefault().post(position+"", "EVALUATECLASSIFY");
                    if(listener != null){
                        // content is the label shown in the row and ps the raw type_flag; the
                        // dialog closes only in this branch.
                        listener.onclick(holder.dialogItemTv.getText().toString(),list.get(p).getType_flag());
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Yields 0 for a null list as well as an empty one, so no row is bound and list.get is
            // never reached.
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
        /**
         * Receives the displayed text of the tapped row and a second string chosen by the dialog.
         */
        void onclick(String content,String ps);
    }
}
