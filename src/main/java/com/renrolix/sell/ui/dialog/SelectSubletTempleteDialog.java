/*
 * Shows a list of template names in a dialog docked to the bottom right and reports the one the
 * user taps. The constructor keeps the list and a callback; init sizes the window, sets up the
 * action bar and layout manager, then attaches the adapter. Each row's check mark comes from a
 * cached row index under the key EVALUATECLASSIFY. Tapping a row stores its index there, posts it
 * on the event bus under the same tag and, when a callback is set, passes the template's id and
 * name to it before closing.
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
import com.renrolix.sell.model.bean.SubletListBean;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectSubletTempleteDialog  extends BaseDialog {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView expressRv;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    private AddExpressAdapter adapter;
    private Context context;
    private OnClickListener listener;
    private List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> mList;
    private int flag;
    /**
     * mList is kept by reference, not copied, so later changes by the caller appear when rows are
     * next bound; a null list gives zero rows.
     */
    public SelectSubletTempleteDialog(Activity context, List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> mList,int x,OnClickListener listener) {
        super(context);
        this.listener=listener;
        this.mList=mList;
        flag=x;
        this.context=context;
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
        // Both sizes go through the width-based AutoLayout scale, so the height also follows the
        // screen width rather than its height.
        params.width = AutoUtils.getPercentWidthSize(600);
        params.height = AutoUtils.getPercentWidthSize(1010);
        params.gravity = Gravity.RIGHT|Gravity.BOTTOM;
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.setTitleText("评价记录");
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The layout manager must be set before seturl1 attaches the adapter, which is why seturl1
        // runs last in init.
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        expressRv.setLayoutManager(layoutManager);
        seturl1();
    }

    /**
     * Shows the list content in the loading frame and attaches a fresh adapter; calling it again
     * replaces the adapter, which then rereads mList.
     */
    public void seturl1() {
        expressFv.showContainer(true);
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);

    }
    class AddExpressAdapter extends RecyclerView.Adapter<AddExpressAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), R.layout.dialog_addexpress_item, null);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The cache holds the row index of the last choice as a string and is read on every
            // bind, so a choice made in an earlier dialog still shows its mark.
            String evaluateclassify= SellApplication.getACache().getAsString("EVALUATECLASSIFY");
            holder.dialogItemIv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(evaluateclassify)){
                // Example: a cached "2" shows the mark only on the row at position 2; parseInt
                // throws NumberFormatException if the cached text is not an integer.
                if (Integer.parseInt(evaluateclassify)==position){
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                }
            }
            // The position is stored as text in the tag for the click handler.
            holder.dialogItemLl.setTag(position + "");
            holder.dialogItemTv.setText(mList.get(position).getTemplate_name());
            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                    // Storing the position means the next bind, in this dialog or a later one,
                    // marks this row.
                    SellApplication.getACache().put("EVALUATECLASSIFY",position + "");
                    // Rebinds the rows, so the mark of an earlier choice is hidden while the
                    // dialog stays open.
                    notifyDataSetChanged();
                    // Subscribers registered under the tag EVALUATECLASSIFY receive the same index
                    // as a string.
                    EventBus.getDefault().post(position+"","EVALUATECLASSIFY");
                    // The dialog closes only when a callback was given; without one it stays open
                    // showing the new mark.
                    if (listener != null){
                        listener.onclick(mList.get(position).getTemplate_id(),mList.get(position).getTemplate_name());
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, so the dialog then shows no rows.
            if (mList != null && mList.size() > 0) {
                return mList.size();
            } else {
                return 0;
            }

        }

        /**
         * Holds one row's views; the binding in the constructor runs once per inflated row, and
         * onBindViewHolder reuses these fields for each position.
         */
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
    /**
     * Receives the template id and name of the tapped row.
     */
    public interface OnClickListener{
        void onclick(String id,String name);
    }
}
