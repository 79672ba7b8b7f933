/*
 * Bottom-right sheet that lets the user pick one entry from a list, in one of two modes chosen by
 * type: coupon types fetched from the server, or two fixed applicability choices. init sizes and
 * styles the window and action bar. seturl then fills mList and attaches a fresh
 * CouponDialogAdapter, while a LoadingFrameView shows progress until the list is ready. The
 * adapter reads the dialog's type and mList directly, and tapping a row passes its index and text
 * to the OnClickListener and closes the dialog.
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
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.ElementBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

//优惠券
public class CouponDialog extends BaseDialog {

    private Context mContext;
    public static final int Type_coupon_type = 1;//选择优惠券类型
    public static final int Type_coupon_apply = 2;//适用商品
    private int type;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView recyclerView;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    private CouponDialogAdapter adapter;
    private List<String> List1;
    /**
     * Receives the chosen row; when it is null, row taps do nothing and the dialog stays open.
     */
    private CouponDialog.OnClickListener listener;

    public CouponDialog(Context context, int type, CouponDialog.OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_addexpress;
    }


    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        // Width and height come from AutoUtils scaling of design-size units, and the gravity
        // anchors the window to the bottom-right corner.
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AutoUtils.getPercentWidthSize(600);
        params.height = AutoUtils.getPercentWidthSize(1010);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        // The left text acts as a cancel button that only closes the dialog.
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The layout manager is set before seturl, so the adapter attached later already has one
        // to lay out its rows.
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (type == Type_coupon_type) {
            actionBar.setTitleText("选择优惠券类型");
            seturl();
        } else if (type == Type_coupon_apply) {
            actionBar.setTitleText("适用商品");
            seturl();
        }

    }

    /**
     * Rebuilt on each seturl call and read by the adapter both for the row text and for the value
     * sent on click.
     */
    private List<String> mList;

    private void seturl() {
        // Progress stays visible until a list is ready; in the server mode, a response missing any
        // level of the type list never hides it.
        expressFv.setProgressShown(true);
        mList = new ArrayList<>();
        if (type == Type_coupon_type) {
            // Fetches the element list keyed by cashcoupon_flag through BaseDialog's subscribe
            // helper; the rows appear only after onNext runs.
            subscribe(StringHttp.getInstance().getElementList("cashcoupon_flag"), new HttpSubscriber<ElementBean>() {
                @Override
                public void onNext(ElementBean elementBean) {
                    // Each level of the nested response is checked for null before it is read, so
                    // a partial response is skipped instead of throwing.
                    if (elementBean.getGet_custom_type_list_response() != null && elementBean.getGet_custom_type_list_response().getCustom_types() != null && elementBean.getGet_custom_type_list_response().getCustom_types().getCustom_type() != null) {
                        expressFv.delayShowContainer(true);
                        List<ElementBean.GetCustomTypeListResponseBean.CustomTypesBean.CustomTypeBean> custom_type = elementBean.getGet_custom_type_list_response().getCustom_types().getCustom_type();
                        // Only the name of each custom type is kept, and the row index is what
                        // maps a tap back to this order.
                        for (ElementBean.GetCustomTypeListResponseBean.CustomTypesBean.CustomTypeBean customTypeBean : custom_type) {
                            mList.add(customTypeBean.getName());
                        }
                        // The adapter is created after mList is filled, so its first getItemCount
                        // already sees every entry.
                        adapter = new CouponDialogAdapter(mContext);
                        recyclerView.setAdapter(adapter);

                    }

                }
            });
        } else {
            // Reached from init only for Type_coupon_apply, where the two choices are local and
            // need no request.
            expressFv.delayShowContainer(true);
            mList.add("店铺商品通用");
            mList.add("指定商品");
            adapter = new CouponDialogAdapter(mContext);
            recyclerView.setAdapter(adapter);
        }


    }

    public interface OnClickListener {
        void onclick(String position, String type);
    }


    //适配器
    class CouponDialogAdapter extends RecyclerView.Adapter<CouponDialogAdapter.MyHolder> {

        private Context context;

        /**
         * Non-static inner class, so it reads the dialog's type, mList and listener and can call
         * dismiss.
         */
        public CouponDialogAdapter(Context context) {
            this.context = context;
        }

        @Override
        public CouponDialogAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the row with no parent view; the holder binds the row's children when it is
            // constructed.
            View view = View.inflate(context, R.layout.dialog_addexpress_item, null);

            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            if (type == Type_coupon_type) {
                holder.dialogItemTv.setText(mList.get(position));
            } else if (type == Type_coupon_apply) {
                holder.dialogItemTv.setText(mList.get(position));
            }
            // The position is stored as a string tag and parsed back on click, so the handler uses
            // the index this row was last bound with.
            holder.dialogItemLl.setTag(position + "");
            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: the third row carries tag "2", so p is 2 and the listener gets "2"
                    // and mList.get(2); the first argument is the index and the second is the row
                    // text.
                    int p = Integer.parseInt(v.getTag().toString());
                    if (listener != null) {
                        listener.onclick(p + "", mList.get(p));
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when mList is null or empty and its size otherwise, in either mode.
            if (type == Type_coupon_type) {
                return mList != null && mList.size() > 0 ? mList.size() : 0;
            } else {
                return mList != null && mList.size() > 0 ? mList.size() : 0;

            }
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
                // Fills the three row fields from itemView through the matching ViewBinder.
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
