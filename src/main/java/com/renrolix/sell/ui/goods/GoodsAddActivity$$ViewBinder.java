/*
 * Wires the views of GoodsAddActivity's layout to the activity's fields and click handlers, using
 * the ButterKnife runtime types Finder, ViewBinder, Unbinder and DebouncingOnClickListener. bind
 * looks up each view by resource id in the given source, casts it to the type of the receiving
 * field and assigns it to the target. For clickable views it also records the view in an
 * InnerUnbinder and attaches a debounced listener that forwards to one of four target methods:
 * onClick, onClick2, onViewClicked or onViewClicked2. The returned InnerUnbinder undoes this
 * exactly once, nulling the same fields and detaching the same listeners, so bind must run before
 * unbind and unbind must not be called twice.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class GoodsAddActivity$$ViewBinder<T extends com.renrolix.sell.ui.goods.GoodsAddActivity> implements ViewBinder<T> {
  /**
   * Runs every lookup in a fixed sequence against source, which Finder searches on the target's
   * behalf, and writes each result straight into target; the single local view is reused as
   * scratch for each lookup. If any lookup fails partway through, the fields already assigned stay
   * set on target and the half-filled unbinder is never returned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found, rather than collected afterwards.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the quoted
    // description is what names the field in that error; castView then converts the view to the
    // field's declared type, failing the same way if the layout supplies a different widget class.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    target.action_bar = finder.castView(view, R.id.action_bar, "field 'action_bar'");
    // Plain field bindings such as this pair attach no listener, so undoing them in unbind only
    // takes setting the field back to null.
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.goods_describe, "field 'goods_describe'");
    target.goods_describe = finder.castView(view, R.id.goods_describe, "field 'goods_describe'");
    // The resource id and the field name do not match here, so what connects this field to the
    // layout is the id zhuyingleimu, not the field name.
    view = finder.findRequiredView(source, R.id.zhuyingleimu, "field 'cat_item_choice'");
    target.cat_item_choice = finder.castView(view, R.id.zhuyingleimu, "field 'cat_item_choice'");
    view = finder.findRequiredView(source, R.id.cat_item_first, "field 'cat_item_first'");
    target.cat_item_first = finder.castView(view, R.id.cat_item_first, "field 'cat_item_first'");
    // The field cat_item receives the view with id cat_item_second_go_next; the field names in the
    // description strings are what show up in error text, not the ids.
    view = finder.findRequiredView(source, R.id.cat_item_second_go_next, "field 'cat_item'");
    target.cat_item = finder.castView(view, R.id.cat_item_second_go_next, "field 'cat_item'");
    view = finder.findRequiredView(source, R.id.goods_linear_maingoods, "field 'goodsLinearMaingoods'");
    target.goodsLinearMaingoods = finder.castView(view, R.id.goods_linear_maingoods, "field 'goodsLinearMaingoods'");
    view = finder.findRequiredView(source, R.id.relative_maingoods, "field 'relativeMaingoods'");
    target.relativeMaingoods = finder.castView(view, R.id.relative_maingoods, "field 'relativeMaingoods'");
    view = finder.findRequiredView(source, R.id.store_category, "field 'cat_store_choice'");
    target.cat_store_choice = finder.castView(view, R.id.store_category, "field 'cat_store_choice'");
    view = finder.findRequiredView(source, R.id.cat_store_second, "field 'cat_store_second'");
    target.cat_store_second = finder.castView(view, R.id.cat_store_second, "field 'cat_store_second'");
    // As with cat_item, the field cat_store is filled from the view with id
    // cat_store_second_go_next.
    view = finder.findRequiredView(source, R.id.cat_store_second_go_next, "field 'cat_store'");
    target.cat_store = finder.castView(view, R.id.cat_store_second_go_next, "field 'cat_store'");
    view = finder.findRequiredView(source, R.id.goods_linear_category, "field 'goodsLinearCategory'");
    target.goodsLinearCategory = finder.castView(view, R.id.goods_linear_category, "field 'goodsLinearCategory'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    // The field relative_store comes from id relative_store_category, a third case where field and
    // id differ.
    view = finder.findRequiredView(source, R.id.relative_store_category, "field 'relative_store'");
    target.relative_store = finder.castView(view, R.id.relative_store_category, "field 'relative_store'");
    view = finder.findRequiredView(source, R.id.add_goods_model, "field 'addGoodsModel'");
    target.addGoodsModel = finder.castView(view, R.id.add_goods_model, "field 'addGoodsModel'");
    view = finder.findRequiredView(source, R.id.add_model_btn, "field 'add_model'");
    target.add_model = finder.castView(view, R.id.add_model_btn, "field 'add_model'");
    view = finder.findRequiredView(source, R.id.deduction, "field 'deduction'");
    target.deduction = finder.castView(view, R.id.deduction, "field 'deduction'");
    view = finder.findRequiredView(source, R.id.deduction_go_next, "field 'deduction_go_next'");
    target.deduction_go_next = finder.castView(view, R.id.deduction_go_next, "field 'deduction_go_next'");
    view = finder.findRequiredView(source, R.id.relative_deduction, "field 'relativeDeduction'");
    target.relativeDeduction = finder.castView(view, R.id.relative_deduction, "field 'relativeDeduction'");
    // The field recommend is filled from the view with id open_close; code that reads recommend is
    // working on that view.
    view = finder.findRequiredView(source, R.id.open_close, "field 'recommend'");
    target.recommend = finder.castView(view, R.id.open_close, "field 'recommend'");
    view = finder.findRequiredView(source, R.id.goods_add_linearlayout, "field 'goodsAddLinearlayout'");
    target.goodsAddLinearlayout = finder.castView(view, R.id.goods_add_linearlayout, "field 'goodsAddLinearlayout'");
    view = finder.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
    // No castView call here, because the field accepts a plain View, so the found view is assigned
    // as it is.
    target.grayLayout = view;
    view = finder.findRequiredView(source, R.id.goods_add_fv, "field 'goodsAddFv'");
    target.goodsAddFv = finder.castView(view, R.id.goods_add_fv, "field 'goodsAddFv'");
    // deductionOpenClose is a separate view from the open_close one bound to recommend above; the
    // two ids differ.
    view = finder.findRequiredView(source, R.id.deduction_open_close, "field 'deductionOpenClose'");
    target.deductionOpenClose = finder.castView(view, R.id.deduction_open_close, "field 'deductionOpenClose'");
    view = finder.findRequiredView(source, R.id.default_freittemp, "field 'defaultFreittemp'");
    target.defaultFreittemp = finder.castView(view, R.id.default_freittemp, "field 'defaultFreittemp'");
    view = finder.findRequiredView(source, R.id.relative_default_freittemp, "field 'relativeDefaultFreittemp'");
    target.relativeDefaultFreittemp = finder.castView(view, R.id.relative_default_freittemp, "field 'relativeDefaultFreittemp'");
    view = finder.findRequiredView(source, R.id.linear_freighttemp, "field 'linearFreighttemp'");
    target.linearFreighttemp = finder.castView(view, R.id.linear_freighttemp, "field 'linearFreighttemp'");
    view = finder.findRequiredView(source, R.id.goods_add_sku_recycle, "field 'goodsAddSkuRecycle'");
    target.goodsAddSkuRecycle = finder.castView(view, R.id.goods_add_sku_recycle, "field 'goodsAddSkuRecycle'");
    view = finder.findRequiredView(source, R.id.rv_main_pictrues, "field 'rvMainPictrues'");
    target.rvMainPictrues = finder.castView(view, R.id.rv_main_pictrues, "field 'rvMainPictrues'");
    view = finder.findRequiredView(source, R.id.relative_sku, "field 'relativeSku'");
    target.relativeSku = finder.castView(view, R.id.relative_sku, "field 'relativeSku'");
    view = finder.findRequiredView(source, R.id.rl_goods_details, "field 'rlGoodsDetails'");
    target.rlGoodsDetails = finder.castView(view, R.id.rl_goods_details, "field 'rlGoodsDetails'");
    view = finder.findRequiredView(source, R.id.cb_discrab_show, "field 'cbDiscrabShow'");
    target.cbDiscrabShow = finder.castView(view, R.id.cb_discrab_show, "field 'cbDiscrabShow'");
    // The field cbCheck receives the view with id check_sku, another binding where field and id
    // names differ.
    view = finder.findRequiredView(source, R.id.check_sku, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.check_sku, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.goods_details, "field 'goodsDetails'");
    target.goodsDetails = finder.castView(view, R.id.goods_details, "field 'goodsDetails'");
    // The description mentions both the field and the method because this one view is both stored
    // on the target and used as a click source; the error message covers both uses.
    view = finder.findRequiredView(source, R.id.tv_online_update, "field 'tvOnlineUpdate' and method 'onClick'");
    target.tvOnlineUpdate = finder.castView(view, R.id.tv_online_update, "field 'tvOnlineUpdate'");
    // The view is also kept in the unbinder so that unbind can detach the listener through its own
    // reference, which still works after target.tvOnlineUpdate has been set to null.
    unbinder.tvOnlineUpdateView = view;
    // DebouncingOnClickListener calls doClick only for a click that is not suppressed by its
    // debouncing, so a burst of taps does not reach the handler once per tap. The anonymous class
    // keeps target reachable through this view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onClick receives the clicked view itself, so one handler can serve several views by
        // switching on p0's id.
        target.onClick(p0);
      }
    });
    // This view shares the onClick handler with tv_online_update; the handler has to tell the two
    // apart by the id of the view it receives.
    view = finder.findRequiredView(source, R.id.tv_offline_update, "field 'tvOfflineUpdate' and method 'onClick'");
    target.tvOfflineUpdate = finder.castView(view, R.id.tv_offline_update, "field 'tvOfflineUpdate'");
    unbinder.tvOfflineUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another plain lookup with no listener; it fails in the same way as the others if the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.activity_goods_add, "field 'activityGoodsAdd'");
    target.activityGoodsAdd = finder.castView(view, R.id.activity_goods_add, "field 'activityGoodsAdd'");
    view = finder.findRequiredView(source, R.id.liner_bottom, "field 'linerBottom'");
    target.linerBottom = finder.castView(view, R.id.liner_bottom, "field 'linerBottom'");
    view = finder.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku'");
    target.tvAddSku = finder.castView(view, R.id.tv_add_sku, "field 'tvAddSku'");
    view = finder.findRequiredView(source, R.id.tv_add_price, "field 'tvAddPrice'");
    target.tvAddPrice = finder.castView(view, R.id.tv_add_price, "field 'tvAddPrice'");
    view = finder.findRequiredView(source, R.id.ll_sku_add, "field 'llSkuAdd'");
    target.llSkuAdd = finder.castView(view, R.id.ll_sku_add, "field 'llSkuAdd'");
    view = finder.findRequiredView(source, R.id.relative_inventorycount, "field 'relativeInventorycount'");
    target.relativeInventorycount = finder.castView(view, R.id.relative_inventorycount, "field 'relativeInventorycount'");
    view = finder.findRequiredView(source, R.id.freighttemp_go_next, "field 'freighttempGoNext'");
    target.freighttempGoNext = finder.castView(view, R.id.freighttemp_go_next, "field 'freighttempGoNext'");
    // The scroll field holds a view from this layout whose type is given by the field's
    // declaration; castView checks that type at bind time rather than when the activity first uses
    // the field.
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.tv_deduction_type, "field 'tvDeductionType'");
    target.tvDeductionType = finder.castView(view, R.id.tv_deduction_type, "field 'tvDeductionType'");
    view = finder.findRequiredView(source, R.id.relative_type, "field 'relativeType'");
    target.relativeType = finder.castView(view, R.id.relative_type, "field 'relativeType'");
    // rl_about_deduction routes to onClick2, which it shares only with rl_choose_goods further
    // down.
    view = finder.findRequiredView(source, R.id.rl_about_deduction, "field 'rlaboutdeduction' and method 'onClick2'");
    target.rlaboutdeduction = finder.castView(view, R.id.rl_about_deduction, "field 'rlaboutdeduction'");
    unbinder.rlAboutDeductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    // onViewClicked serves four views: this one, rl_select_platform, tv_select_name and
    // rl_goods_bind_store. Each gets its own listener instance, and all four call the same target
    // method.
    view = finder.findRequiredView(source, R.id.rl_about_select_platform, "field 'rlAboutSelectPlatform' and method 'onViewClicked'");
    target.rlAboutSelectPlatform = finder.castView(view, R.id.rl_about_select_platform, "field 'rlAboutSelectPlatform'");
    unbinder.rlAboutSelectPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_platform, "field 'rlSelectPlatform' and method 'onViewClicked'");
    target.rlSelectPlatform = finder.castView(view, R.id.rl_select_platform, "field 'rlSelectPlatform'");
    unbinder.rlSelectPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_select_name is clickable in its own right rather than only through its surrounding row,
    // so taps on either view reach onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_select_name, "field 'tvSelectName' and method 'onViewClicked'");
    target.tvSelectName = finder.castView(view, R.id.tv_select_name, "field 'tvSelectName'");
    unbinder.tvSelectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goods_bind_store is bound without a listener, while its container rl_goods_bind_store, bound
    // later, is the view that receives clicks.
    view = finder.findRequiredView(source, R.id.goods_bind_store, "field 'goodsBindStore'");
    target.goodsBindStore = finder.castView(view, R.id.goods_bind_store, "field 'goodsBindStore'");
    view = finder.findRequiredView(source, R.id.goods_item, "field 'goodsItem'");
    target.goodsItem = finder.castView(view, R.id.goods_item, "field 'goodsItem'");
    view = finder.findRequiredView(source, R.id.rl_goods_item, "field 'rlGoodsItem'");
    target.rlGoodsItem = finder.castView(view, R.id.rl_goods_item, "field 'rlGoodsItem'");
    view = finder.findRequiredView(source, R.id.itemcat_recyclerview, "field 'itemcatRecyclerview'");
    target.itemcatRecyclerview = finder.castView(view, R.id.itemcat_recyclerview, "field 'itemcatRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    // onViewClicked2 handles six views: rl_pay_type, tv_pay, rl_dingjin, rl_pay_time, ll_pay_type
    // and rl_who_can_see. Changing the id of any of these changes which branch of that handler it
    // reaches.
    view = finder.findRequiredView(source, R.id.rl_pay_type, "field 'rlPayType' and method 'onViewClicked2'");
    target.rlPayType = finder.castView(view, R.id.rl_pay_type, "field 'rlPayType'");
    unbinder.rlPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked2'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    unbinder.tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dingjin, "field 'rlDingjin' and method 'onViewClicked2'");
    target.rlDingjin = finder.castView(view, R.id.rl_dingjin, "field 'rlDingjin'");
    unbinder.rlDingjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The two amount inputs are bound without listeners; any input handling on them is left to the
    // activity after bind returns.
    view = finder.findRequiredView(source, R.id.et_dingjing_number, "field 'etDingjingNumber'");
    target.etDingjingNumber = finder.castView(view, R.id.et_dingjing_number, "field 'etDingjingNumber'");
    view = finder.findRequiredView(source, R.id.et_weikuan_number, "field 'etWeikuanNumber'");
    target.etWeikuanNumber = finder.castView(view, R.id.et_weikuan_number, "field 'etWeikuanNumber'");
    // The target field is spelled tlPayTime, while the unbinder field is rlPayTimeView; both refer
    // to the view with id rl_pay_time.
    view = finder.findRequiredView(source, R.id.rl_pay_time, "field 'tlPayTime' and method 'onViewClicked2'");
    target.tlPayTime = finder.castView(view, R.id.rl_pay_time, "field 'tlPayTime'");
    unbinder.rlPayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // ll_pay_type and rl_pay_type are separate views with separate listeners, both forwarding to
    // onViewClicked2.
    view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onViewClicked2'");
    target.llPayType = finder.castView(view, R.id.ll_pay_type, "field 'llPayType'");
    unbinder.llPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_deposit_content, "field 'rlDepositContent'");
    target.rlDepositContent = finder.castView(view, R.id.rl_deposit_content, "field 'rlDepositContent'");
    // The row container, not the goods_bind_store view inside it, carries the click listener for
    // this binding.
    view = finder.findRequiredView(source, R.id.rl_goods_bind_store, "field 'rlGoodsBindStore' and method 'onViewClicked'");
    target.rlGoodsBindStore = finder.castView(view, R.id.rl_goods_bind_store, "field 'rlGoodsBindStore'");
    unbinder.rlGoodsBindStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime'");
    target.tvSelectTime = finder.castView(view, R.id.tv_select_time, "field 'tvSelectTime'");
    // Cancel and OK also forward to the general onClick handler, so that method has to tell these
    // apart from the update and time views by id.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personnel_list, "field 'tvPersonnelList'");
    target.tvPersonnelList = finder.castView(view, R.id.tv_personnel_list, "field 'tvPersonnelList'");
    // rl_who_can_see is the sixth and last view routed to onViewClicked2.
    view = finder.findRequiredView(source, R.id.rl_who_can_see, "field 'rlWhoCanSee' and method 'onViewClicked2'");
    target.rlWhoCanSee = finder.castView(view, R.id.rl_who_can_see, "field 'rlWhoCanSee'");
    unbinder.rlWhoCanSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.cb_is_buy, "field 'cbIsBuy'");
    target.cbIsBuy = finder.castView(view, R.id.cb_is_buy, "field 'cbIsBuy'");
    view = finder.findRequiredView(source, R.id.tv_is_sendgood, "field 'tvIsSendgood'");
    target.tvIsSendgood = finder.castView(view, R.id.tv_is_sendgood, "field 'tvIsSendgood'");
    // tv_about_sendgood and tv_timming_online share onClick with the other text-view buttons
    // above.
    view = finder.findRequiredView(source, R.id.tv_about_sendgood, "field 'tvAboutSendgood' and method 'onClick'");
    target.tvAboutSendgood = finder.castView(view, R.id.tv_about_sendgood, "field 'tvAboutSendgood'");
    unbinder.tvAboutSendgoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name tvTimingonline and the id tv_timming_online are spelled differently; only the
    // id has to match the layout.
    view = finder.findRequiredView(source, R.id.tv_timming_online, "field 'tvTimingonline' and method 'onClick'");
    target.tvTimingonline = finder.castView(view, R.id.tv_timming_online, "field 'tvTimingonline'");
    unbinder.tvTimmingOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to ll_yn_ziti are plain field bindings with no listener, and the field
    // ll_yn_ziti is the last one assigned.
    view = finder.findRequiredView(source, R.id.iv_jinzhi_1, "field 'ivJinzhi1'");
    target.ivJinzhi1 = finder.castView(view, R.id.iv_jinzhi_1, "field 'ivJinzhi1'");
    view = finder.findRequiredView(source, R.id.iv_jinzhi_2, "field 'ivJinzhi2'");
    target.ivJinzhi2 = finder.castView(view, R.id.iv_jinzhi_2, "field 'ivJinzhi2'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.cb_send_by_other, "field 'cbSendByOther'");
    target.cbSendByOther = finder.castView(view, R.id.cb_send_by_other, "field 'cbSendByOther'");
    view = finder.findRequiredView(source, R.id.send_by_other, "field 'sendByOther'");
    target.sendByOther = finder.castView(view, R.id.send_by_other, "field 'sendByOther'");
    view = finder.findRequiredView(source, R.id.iv_send_by_self, "field 'ivSendBySelf'");
    target.ivSendBySelf = finder.castView(view, R.id.iv_send_by_self, "field 'ivSendBySelf'");
    view = finder.findRequiredView(source, R.id.send_by_self, "field 'sendBySelf'");
    target.sendBySelf = finder.castView(view, R.id.send_by_self, "field 'sendBySelf'");
    view = finder.findRequiredView(source, R.id.tv_set_store, "field 'tvSetStore'");
    target.tvSetStore = finder.castView(view, R.id.tv_set_store, "field 'tvSetStore'");
    view = finder.findRequiredView(source, R.id.rl_set_store, "field 'rlSetStore'");
    target.rlSetStore = finder.castView(view, R.id.rl_set_store, "field 'rlSetStore'");
    view = finder.findRequiredView(source, R.id.ll_default_freittemp, "field 'llDefaultFreittemp'");
    target.llDefaultFreittemp = finder.castView(view, R.id.ll_default_freittemp, "field 'llDefaultFreittemp'");
    view = finder.findRequiredView(source, R.id.ll_yn_ziti, "field 'll_yn_ziti'");
    target.ll_yn_ziti = finder.castView(view, R.id.ll_yn_ziti, "field 'll_yn_ziti'");
    // This view is bound for its click only and has no target field, so the unbinder's reference
    // is the only way to reach it later when its listener is detached.
    view = finder.findRequiredView(source, R.id.rl_choose_goods, "method 'onClick2'");
    unbinder.rlChooseGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    // rl_select_time is also click-only and forwards to onClick, making seven views routed there
    // in all.
    view = finder.findRequiredView(source, R.id.rl_select_time, "method 'onClick'");
    unbinder.rlSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must hold this unbinder and call unbind on it; bind keeps no reference of its
    // own.
    return unbinder;
  }

  /**
   * A protected hook, so a subclass of this binder can supply its own InnerUnbinder subtype, for
   * example one whose unbind(T) clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the 19 views that received click listeners, one field for each
   * setOnClickListener call in bind, so that unbind can reverse exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.goods.GoodsAddActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null is the marker that the bindings have
     * been cleared.
     */
    private T target;

    /**
     * These view fields are package-private so bind can fill them directly. Each is assigned right
     * after the matching view is found, before that view's listener is attached.
     */
    View tvOnlineUpdateView;

    View tvOfflineUpdateView;

    View rlAboutDeductionView;

    View rlAboutSelectPlatformView;

    View rlSelectPlatformView;

    View tvSelectNameView;

    View rlPayTypeView;

    View tvPayView;

    View rlDingjinView;

    View rlPayTimeView;

    View llPayTypeView;

    View rlGoodsBindStoreView;

    View tvCancelView;

    View tvOkView;

    View rlWhoCanSeeView;

    View tvAboutSendgoodView;

    View tvTimmingOnlineView;

    View rlChooseGoodsView;

    View rlSelectTimeView;

    /**
     * Only stores the target; the view fields are filled by bind after construction, so an
     * unbinder made through createUnbinder alone has them all null.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so that subclasses cannot bypass the guard and the nulling of target; they extend the
     * clearing by overriding unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call, or a call after target was otherwise cleared, throws at this point instead
      // of dereferencing null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(target) returns, so if the field clearing throws,
      // target stays set and the guard does not yet report the bindings as cleared.
      target = null;
    }

    /**
     * Reverses bind in the same order: every target field assigned there is set back to null, and
     * each clickable view has its listener removed just before its field is nulled. It relies on
     * every stored view being non-null, which holds only after a bind that completed.
     */
    protected void unbind(T target) {
      target.action_bar = null;
      target.goods_name = null;
      target.goods_describe = null;
      target.cat_item_choice = null;
      target.cat_item_first = null;
      target.cat_item = null;
      target.goodsLinearMaingoods = null;
      target.relativeMaingoods = null;
      target.cat_store_choice = null;
      target.cat_store_second = null;
      target.cat_store = null;
      target.goodsLinearCategory = null;
      target.llTime = null;
      target.relative_store = null;
      target.addGoodsModel = null;
      target.add_model = null;
      target.deduction = null;
      target.deduction_go_next = null;
      target.relativeDeduction = null;
      target.recommend = null;
      target.goodsAddLinearlayout = null;
      target.grayLayout = null;
      target.goodsAddFv = null;
      target.deductionOpenClose = null;
      target.defaultFreittemp = null;
      target.relativeDefaultFreittemp = null;
      target.linearFreighttemp = null;
      target.goodsAddSkuRecycle = null;
      target.rvMainPictrues = null;
      target.relativeSku = null;
      target.rlGoodsDetails = null;
      target.cbDiscrabShow = null;
      target.cbCheck = null;
      target.goodsDetails = null;
      // The listener is removed through the unbinder's own view reference, which drops the
      // anonymous listener and with it that listener's reference to the activity.
      tvOnlineUpdateView.setOnClickListener(null);
      target.tvOnlineUpdate = null;
      tvOfflineUpdateView.setOnClickListener(null);
      target.tvOfflineUpdate = null;
      target.activityGoodsAdd = null;
      target.linerBottom = null;
      target.tvAddSku = null;
      target.tvAddPrice = null;
      target.llSkuAdd = null;
      target.relativeInventorycount = null;
      target.freighttempGoNext = null;
      target.scroll = null;
      target.tvDeductionType = null;
      target.relativeType = null;
      rlAboutDeductionView.setOnClickListener(null);
      target.rlaboutdeduction = null;
      rlAboutSelectPlatformView.setOnClickListener(null);
      target.rlAboutSelectPlatform = null;
      rlSelectPlatformView.setOnClickListener(null);
      target.rlSelectPlatform = null;
      tvSelectNameView.setOnClickListener(null);
      target.tvSelectName = null;
      target.goodsBindStore = null;
      target.goodsItem = null;
      target.rlGoodsItem = null;
      target.itemcatRecyclerview = null;
      target.tvPayType = null;
      rlPayTypeView.setOnClickListener(null);
      target.rlPayType = null;
      tvPayView.setOnClickListener(null);
      target.tvPay = null;
      rlDingjinView.setOnClickListener(null);
      target.rlDingjin = null;
      target.etDingjingNumber = null;
      target.etWeikuanNumber = null;
      rlPayTimeView.setOnClickListener(null);
      // The target field tlPayTime is nulled, while the listener removal just above goes through
      // rlPayTimeView.
      target.tlPayTime = null;
      llPayTypeView.setOnClickListener(null);
      target.llPayType = null;
      target.rlDepositContent = null;
      rlGoodsBindStoreView.setOnClickListener(null);
      target.rlGoodsBindStore = null;
      target.tvTime = null;
      target.tvSelectTime = null;
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      tvOkView.setOnClickListener(null);
      target.tvOk = null;
      target.tvPersonnelList = null;
      rlWhoCanSeeView.setOnClickListener(null);
      target.rlWhoCanSee = null;
      target.tvSymbol = null;
      target.cbIsBuy = null;
      target.tvIsSendgood = null;
      tvAboutSendgoodView.setOnClickListener(null);
      target.tvAboutSendgood = null;
      tvTimmingOnlineView.setOnClickListener(null);
      target.tvTimingonline = null;
      target.ivJinzhi1 = null;
      target.ivJinzhi2 = null;
      target.etNumber = null;
      target.cbSendByOther = null;
      target.sendByOther = null;
      target.ivSendBySelf = null;
      target.sendBySelf = null;
      target.tvSetStore = null;
      target.rlSetStore = null;
      target.llDefaultFreittemp = null;
      target.ll_yn_ziti = null;
      // These two views have no target field, so removing their listeners is all that unbinding
      // does for them.
      rlChooseGoodsView.setOnClickListener(null);
      rlSelectTimeView.setOnClickListener(null);
    }
  }
}
