/*
 * Shows a dialog with a list of strings, marks the entry whose position is stored under the cache
 * key MONEYPOSITION, and hands a tapped entry to the listener. init sizes the window to the
 * display width at the top, makes a tap on llContent dismiss, and attaches the adapter through
 * seturl1. A tap stores the new position and, if a listener is set, passes the entry text on and
 * closes the dialog.
 */
package com.renrolix.sell.ui.dialog;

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

public class MoneyListDialog extends BaseDialog {
    @BindView(R.id.spinner_recycle)
    RecyclerView expressRv;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private List<String> list;
    private OnClickListener listener;
    private AddExpressAdapter adapter;

    private int flag;
    private Context context;

    public MoneyListDialog(Activity context, List<String> list, int x, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.list = list;
        flag = x;
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.money_list_choose;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        // The width comes from the default display's width; setAttributes pushes the changed
        // params back to the window.
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度为屏幕宽度
        p.gravity= Gravity.TOP;
        getWindow().setAttributes(p);
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        expressRv.setLayoutManager(layoutManager);
        // A tap here closes the dialog without a choice, so the listener is not called.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        seturl1();

    }

    public void seturl1() {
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
            holder.dialogItemLl.setTag(position + "");
            // the cache holds the position of the last selected entry
            String moneyposition = SellApplication.getACache().getAsString("MONEYPOSITION");
            // Hidden before the check because holders are recycled and may still carry the mark
            // for another position.
            holder.dialogItemIv.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(moneyposition)){
                // Example: a cached "1" shows the mark on row 1 only; a value that is not a number
                // makes parseInt throw.
                if(Integer.parseInt(moneyposition)==position){
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                }
            }
            holder.dialogItemTv.setText(list.get(position));
            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    // Marks the tapped row directly; other rows read the new cache value the next
                    // time they are bound.
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                    // Stores the position as text, so later binds mark this row.
                    SellApplication.getACache().put("MONEYPOSITION",position+"");
                    if (listener != null) {
                        // The entry text goes as both content and id; without a listener the
                        // dialog stays open.
                        listener.onclick(list.get(p), list.get(p));
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows, so onBindViewHolder never indexes into it.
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

    /**
     * Callback for a chosen entry; this dialog passes the entry text as both arguments.
     */
    public interface OnClickListener {
        public void onclick(String content, String id);
    }
}
