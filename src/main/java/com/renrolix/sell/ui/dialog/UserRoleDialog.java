/*
 * Shows a dialog anchored bottom-right that lists user roles in a RecyclerView, marking the row
 * whose name equals the string x. Tapping a row shows its mark and posts the position on the
 * "EVALUATECLASSIFY" EventBus tag. If a listener was given, the tap also hands it the role's id
 * and name and dismisses the dialog. init styles the window and action bar, then seturl1 attaches
 * a new adapter that reads the shared list field on every bind.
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
import com.renrolix.sell.model.bean.UserRoleBean;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class UserRoleDialog extends BaseDialog {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView expressRv;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;

    /**
     * The adapter reads this on every bind; a null or empty list shows no rows.
     */
    List<UserRoleBean.GetRolesResponseBean.RolesBean.RoleBean>  list;
    private Context context;
    private AddExpressAdapter adapter;

    private OnClickListener listener;
    /**
     * Holds the name of the role shown as already selected. When it is null or empty, no row is
     * marked.
     */
    private String flag;

    public interface OnClickListener {
        void onclick(String id, String message);
    }

    public UserRoleDialog(Activity context, List<UserRoleBean.GetRolesResponseBean.RolesBean.RoleBean> list, String x, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.list = list;
        flag=x;
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_addexpress;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are given in design units and converted by AutoUtils' width-based
        // scaling.
        params.width = AutoUtils.getPercentWidthSize(600);
        params.height = AutoUtils.getPercentWidthSize(1010);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.setTitleText("角色");
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        expressRv.setLayoutManager(layoutManager);
        // The adapter is attached only after the layout manager is set.
        seturl1();
    }

    /**
     * Shows the frame's content and installs a fresh adapter, so calling it again rebuilds the
     * rows from the current list.
     */
    public void seturl1() {
        expressFv.showContainer(true);
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    class AddExpressAdapter  extends RecyclerView.Adapter<UserRoleDialog.AddExpressAdapter.MyViewHolder> {


        @Override
        public UserRoleDialog.AddExpressAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), R.layout.dialog_addexpress_item, null);
            UserRoleDialog.AddExpressAdapter.MyViewHolder holder = new UserRoleDialog.AddExpressAdapter.MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final UserRoleDialog.AddExpressAdapter.MyViewHolder holder, final int position) {

            // Example: with flag "A" and rows "A" and "B", only row 0 shows the mark. The else
            // branch hides the image explicitly, because a recycled holder keeps the visibility
            // from its previous row.
            if (!TextUtils.isEmpty(flag)&&flag.equals(list.get(position).getName())){
                holder.dialogItemIv.setVisibility(View.VISIBLE);
            } else {
                holder.dialogItemIv.setVisibility(View.GONE);
            }

            holder.dialogItemTv.setText(list.get(position).getName());
            // The position is stored as a string tag and parsed back on click to pick the entry
            // passed to the listener. The EventBus post instead uses the position captured when
            // the row was bound.
            holder.dialogItemLl.setTag("" + position);
            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    // The mark is shown on the tapped row even with no listener set, and in that
                    // case the dialog stays open.
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(position + "", "EVALUATECLASSIFY");
                    if (listener!=null){
                        listener.onclick(list.get(p).getId(), list.get(p).getName());
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, so the adapter can be attached before any roles exist.
            return list != null && list.size() > 0 ? list.size() : 0;
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.dialog_item_tv)
            TextView dialogItemTv;
            @BindView(R.id.dialog_item_iv)
            ImageView dialogItemIv;
            @BindView(R.id.dialog_item_ll)
            AutoLinearLayout dialogItemLl;

            /**
             * Binding in the constructor means each inflated row resolves its views once, and
             * later binds just reuse these fields.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
