/*
 * Shows a dialog that lists strings in a RecyclerView, marks the entry whose position sits in the
 * app cache under EVALUATECLASSIFY, and reports a tapped entry. init sizes the window and gives
 * the action bar a left cancel text that dismisses. It then sets the layout manager and calls
 * seturl1 to attach the adapter. A tap writes the new position to the cache, rebinds all rows and
 * posts the position on EventBus. If a listener is set, the tap also passes the entry text on and
 * closes the dialog.
 */
package com.renrolix.sell.ui.dialog;

import android.app.Activity;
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

public class EvaluateClassifyDialog extends BaseDialog {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView expressRv;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    /**
     * Entries shown as rows, indexed by row position; a null or empty list gives zero rows.
     */
    private List<String> list;
    private EvaluateClassifyDialog.OnClickListener listener;
    private AddExpressAdapter adapter;

    private int flag;
    private Context context;

    public EvaluateClassifyDialog(Activity context, List<String> list, int x, EvaluateClassifyDialog.OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.list = list;
        this.flag = x;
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
        // Both sizes go through AutoUtils.getPercentWidthSize, so the height, like the width, is
        // scaled from the screen width.
        params.width = AutoUtils.getPercentWidthSize(600);


        params.height = AutoUtils.getPercentWidthSize(1010);
        params.gravity= Gravity.BOTTOM|Gravity.RIGHT;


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
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        expressRv.setLayoutManager(layoutManager);
        // Runs after the layout manager is set, so the RecyclerView already has one when the
        // adapter arrives.
        seturl1();

    }

    public void seturl1() {
        expressFv.showContainer(true);
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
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
            // the cache holds the position of the last selected entry
            String evaluateclassify=SellApplication.getACache().getAsString("EVALUATECLASSIFY");
            // Hidden first because holders are recycled, so a row that showed the mark for an
            // earlier position must lose it.
            holder.dialogItemIv.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(evaluateclassify)){
                // Example: a cached "2" shows the mark on row 2 only; a value that is not a number
                // makes parseInt throw NumberFormatException.
                if(Integer.parseInt(evaluateclassify)==position){
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                }
            }
            holder.dialogItemLl.setTag(position + "");
            holder.dialogItemTv.setText(list.get(position));

            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // p comes from the tag set on this bind, so it equals position: tag "3" gives
                    // 3 and selects list.get(3).
                    int p = Integer.parseInt(v.getTag().toString());
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                    // Written before notifyDataSetChanged so the rebind reads the new value: with
                    // row 2 marked, tapping row 0 stores "0", and after the rebind only row 0
                    // shows the mark.
                    SellApplication.getACache().put("EVALUATECLASSIFY",position+"");
                    // Rebinds the rows, so the mark of an earlier choice is hidden while the
                    // dialog stays open.
                    notifyDataSetChanged();
                    // Posts the position as a string under the tag EVALUATECLASSIFY, so
                    // subscribers to that tag hear of the pick even when no listener is set.
                    EventBus.getDefault().post(position+"","EVALUATECLASSIFY");
                    if (listener != null) {
                        // The same text goes as both content and id; without a listener the dialog
                        // stays open.
                        listener.onclick(list.get(p), list.get(p));
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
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
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public interface OnClickListener {
        public void onclick(String content, String id);
    }
}
