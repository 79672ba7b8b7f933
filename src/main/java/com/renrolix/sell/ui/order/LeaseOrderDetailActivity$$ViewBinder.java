/*
 * Wires each annotated view field of LeaseOrderDetailActivity to its layout view, and later
 * releases those views. bind looks up every id in source through the Finder, casts the view to the
 * field's declared type and stores it on the target. It also attaches debounced click listeners to
 * the two views that route to onViewClicked. Those two views are kept in an InnerUnbinder, which
 * bind returns. Calling unbind on it nulls every field and detaches both listeners, and it can be
 * called only once.
 */
package com.renrolix.sell.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic in T so a subclass of the activity can use the same bindings; the binder keeps no state
 * of its own, and all per-binding state lives in the unbinder it returns.
 */
public class LeaseOrderDetailActivity$$ViewBinder<T extends LeaseOrderDetailActivity> implements ViewBinder<T> {
    /**
     * Lookups run in a fixed sequence, and the first id with no view under source makes
     * findRequiredView throw. A layout missing any of these ids therefore fails during bind rather
     * than leaving a field null. The quoted text names the field, and for the clickable views also
     * the method, so the error says which binding failed.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so the click-wired views can be recorded on it as they are found;
        // createUnbinder is the hook a subclass overrides to supply its own unbinder type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One reused local holds each found view just long enough to cast it and, for two of them,
        // to attach a listener.
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        // castView checks the found view against the field's type, here ActionBar, and throws with
        // the same description if the layout uses a different class.
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.yunfei, "field 'yunfei'");
        target.yunfei = finder.castView(view, R.id.yunfei, "field 'yunfei'");
        view = finder.findRequiredView(source, R.id.pay_num_fifth, "field 'payNumFifth'");
        target.payNumFifth = finder.castView(view, R.id.pay_num_fifth, "field 'payNumFifth'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.order_address, "field 'orderAddress'");
        target.orderAddress = finder.castView(view, R.id.order_address, "field 'orderAddress'");
        view = finder.findRequiredView(source, R.id.custome_messege, "field 'customeMessege'");
        target.customeMessege = finder.castView(view, R.id.custome_messege, "field 'customeMessege'");
        view = finder.findRequiredView(source, R.id.pay_num_seventh, "field 'payNumSeventh'");
        target.payNumSeventh = finder.castView(view, R.id.pay_num_seventh, "field 'payNumSeventh'");
        view = finder.findRequiredView(source, R.id.order_details_recycler, "field 'orderDetailsRecycler'");
        target.orderDetailsRecycler = finder.castView(view, R.id.order_details_recycler, "field 'orderDetailsRecycler'");
        view = finder.findRequiredView(source, R.id.shifukuan, "field 'shifukuan'");
        target.shifukuan = finder.castView(view, R.id.shifukuan, "field 'shifukuan'");
        view = finder.findRequiredView(source, R.id.pay_num, "field 'payNum'");
        target.payNum = finder.castView(view, R.id.pay_num, "field 'payNum'");
        view = finder.findRequiredView(source, R.id.zongjia, "field 'zongjia'");
        target.zongjia = finder.castView(view, R.id.zongjia, "field 'zongjia'");
        view = finder.findRequiredView(source, R.id.pay_num_second, "field 'payNumSecond'");
        target.payNumSecond = finder.castView(view, R.id.pay_num_second, "field 'payNumSecond'");
        view = finder.findRequiredView(source, R.id.youhuiquan, "field 'youhuiquan'");
        target.youhuiquan = finder.castView(view, R.id.youhuiquan, "field 'youhuiquan'");
        view = finder.findRequiredView(source, R.id.pay_num_third, "field 'payNumThird'");
        target.payNumThird = finder.castView(view, R.id.pay_num_third, "field 'payNumThird'");
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
        target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime' and method 'onViewClicked'");
        target.tvSendTime = finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
        // Recorded on the unbinder so unbind can remove this view's listener through its own
        // reference, independent of the target field it is about to null.
        unbinder.tvSendTimeView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can tell this view from the
                // copy button by its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
        target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
        view = finder.findRequiredView(source, R.id.tv_setup_time, "field 'tvSetupTime'");
        target.tvSetupTime = finder.castView(view, R.id.tv_setup_time, "field 'tvSetupTime'");
        view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
        target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
        view = finder.findRequiredView(source, R.id.tv_complete_time, "field 'tvCompleteTime'");
        target.tvCompleteTime = finder.castView(view, R.id.tv_complete_time, "field 'tvCompleteTime'");
        view = finder.findRequiredView(source, R.id.goods_image_connect, "field 'goodsImageConnect'");
        target.goodsImageConnect = finder.castView(view, R.id.goods_image_connect, "field 'goodsImageConnect'");
        view = finder.findRequiredView(source, R.id.goods_image_agree, "field 'goodsImageAgree'");
        target.goodsImageAgree = finder.castView(view, R.id.goods_image_agree, "field 'goodsImageAgree'");
        view = finder.findRequiredView(source, R.id.goods_image_disagree, "field 'goodsImageDisagree'");
        target.goodsImageDisagree = finder.castView(view, R.id.goods_image_disagree, "field 'goodsImageDisagree'");
        view = finder.findRequiredView(source, R.id.goods_image_send, "field 'goodsImageSend'");
        target.goodsImageSend = finder.castView(view, R.id.goods_image_send, "field 'goodsImageSend'");
        view = finder.findRequiredView(source, R.id.goods_linear_isagree, "field 'goodsLinearIsagree'");
        target.goodsLinearIsagree = finder.castView(view, R.id.goods_linear_isagree, "field 'goodsLinearIsagree'");
        view = finder.findRequiredView(source, R.id.activity_order_manage_details, "field 'activityOrderManageDetails'");
        target.activityOrderManageDetails = finder.castView(view, R.id.activity_order_manage_details, "field 'activityOrderManageDetails'");
        // Same pattern as the send-time view: it is bound to both a field and the click method, so
        // it is stored on the target and also recorded on the unbinder.
        view = finder.findRequiredView(source, R.id.tv_copy_num, "field 'tvCopyNum' and method 'onViewClicked'");
        target.tvCopyNum = finder.castView(view, R.id.tv_copy_num, "field 'tvCopyNum'");
        unbinder.tvCopyNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field name and id differ here: the view with id net_load_pic fills the loading field,
        // and the description uses the field name.
        view = finder.findRequiredView(source, R.id.net_load_pic, "field 'loading'");
        target.loading = finder.castView(view, R.id.net_load_pic, "field 'loading'");
        view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
        target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
        view = finder.findRequiredView(source, R.id.rl_deposit, "field 'rlDeposit'");
        target.rlDeposit = finder.castView(view, R.id.rl_deposit, "field 'rlDeposit'");
        view = finder.findRequiredView(source, R.id.rl_express_price, "field 'rlExpressPrice'");
        target.rlExpressPrice = finder.castView(view, R.id.rl_express_price, "field 'rlExpressPrice'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
        target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
        view = finder.findRequiredView(source, R.id.tv_self_num, "field 'tvSelfNum'");
        target.tvSelfNum = finder.castView(view, R.id.tv_self_num, "field 'tvSelfNum'");
        view = finder.findRequiredView(source, R.id.tv_self_name, "field 'tvSelfName'");
        target.tvSelfName = finder.castView(view, R.id.tv_self_name, "field 'tvSelfName'");
        view = finder.findRequiredView(source, R.id.ll_self_info, "field 'llSelfInfo'");
        target.llSelfInfo = finder.castView(view, R.id.ll_self_info, "field 'llSelfInfo'");
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
        target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
        view = finder.findRequiredView(source, R.id.tv_store_time, "field 'tvStoreTime'");
        target.tvStoreTime = finder.castView(view, R.id.tv_store_time, "field 'tvStoreTime'");
        view = finder.findRequiredView(source, R.id.tv_self_location, "field 'tvSelfLocation'");
        target.tvSelfLocation = finder.castView(view, R.id.tv_self_location, "field 'tvSelfLocation'");
        view = finder.findRequiredView(source, R.id.tv_fahuo, "field 'tv_fahuo'");
        target.tv_fahuo = finder.castView(view, R.id.tv_fahuo, "field 'tv_fahuo'");
        view = finder.findRequiredView(source, R.id.ll_lianxi, "field 'll_lianxi'");
        target.ll_lianxi = finder.castView(view, R.id.ll_lianxi, "field 'll_lianxi'");
        view = finder.findRequiredView(source, R.id.ll_lianxi2, "field 'll_lianxi2'");
        target.ll_lianxi2 = finder.castView(view, R.id.ll_lianxi2, "field 'll_lianxi2'");
        view = finder.findRequiredView(source, R.id.order_trading_num, "field 'orderTradingNum'");
        target.orderTradingNum = finder.castView(view, R.id.order_trading_num, "field 'orderTradingNum'");
        view = finder.findRequiredView(source, R.id.order_trading_way, "field 'orderTradingWay'");
        target.orderTradingWay = finder.castView(view, R.id.order_trading_way, "field 'orderTradingWay'");
        // The caller keeps this unbinder; it is the only handle that can release these bindings.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return a subclass of InnerUnbinder that clears further
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the two click-wired views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends LeaseOrderDetailActivity> implements Unbinder {
        /**
         * Set to null by unbind, which also serves as the marker that the bindings are already
         * cleared.
         */
        private T target;

        /**
         * Filled in by bind and read only in unbind, to detach the listener.
         */
        View tvSendTimeView;

        View tvCopyNumView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final so the double-call check cannot be bypassed; subclasses extend unbind(T)
         * instead. A second call finds target null and throws IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared before target is dropped, so the overridable method still
            // receives the live activity.
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind assigned, in the same order, so the activity holds no views
         * after unbinding. Each listener is detached through its saved view just before the
         * matching field is cleared.
         */
        protected void unbind(T target) {
            target.actionBar = null;
            target.yunfei = null;
            target.payNumFifth = null;
            target.tvName = null;
            target.tvPhone = null;
            target.orderAddress = null;
            target.customeMessege = null;
            target.payNumSeventh = null;
            target.orderDetailsRecycler = null;
            target.shifukuan = null;
            target.payNum = null;
            target.zongjia = null;
            target.payNumSecond = null;
            target.youhuiquan = null;
            target.payNumThird = null;
            target.tvOrderNum = null;
            target.tvOrderNumber = null;
            target.tv1 = null;
            target.tvCreateTime = null;
            target.tv2 = null;
            target.tvPayTime = null;
            target.tv3 = null;
            // The anonymous listener captured target, so leaving it attached would keep the
            // activity reachable from this view.
            tvSendTimeView.setOnClickListener(null);
            target.tvSendTime = null;
            target.tv4 = null;
            target.tvSetupTime = null;
            target.tv5 = null;
            target.tvCompleteTime = null;
            target.goodsImageConnect = null;
            target.goodsImageAgree = null;
            target.goodsImageDisagree = null;
            target.goodsImageSend = null;
            target.goodsLinearIsagree = null;
            target.activityOrderManageDetails = null;
            tvCopyNumView.setOnClickListener(null);
            target.tvCopyNum = null;
            target.loading = null;
            target.rlPrice = null;
            target.llPrice = null;
            target.rlDeposit = null;
            target.rlExpressPrice = null;
            target.ll_address = null;
            target.tvSelfNum = null;
            target.tvSelfName = null;
            target.llSelfInfo = null;
            target.tvStoreName = null;
            target.tvStoreTime = null;
            target.tvSelfLocation = null;
            target.tv_fahuo = null;
            target.ll_lianxi = null;
            target.ll_lianxi2 = null;
            target.orderTradingNum = null;
            target.orderTradingWay = null;
        }
    }
}
