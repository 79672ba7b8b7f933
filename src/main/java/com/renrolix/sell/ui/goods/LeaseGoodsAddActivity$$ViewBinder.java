/*
 * Butter Knife view binding for the lease goods add screen. bind looks up every required view by
 * resource id in the given source and stores it, cast, in a field of the target activity. Fifteen
 * of those views also get debounced click listeners that forward to one of three target methods:
 * onClick, onViewClicked or onViewClick. bind returns an InnerUnbinder that keeps those fifteen
 * views. Calling its unbind once nulls every bound field and detaches the listeners, and a second
 * call throws.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * The type parameter is bounded by the activity, so any subclass can be bound with the same
 * lookups. The generated code writes the target's fields directly, which needs them to be visible
 * from this package.
 */
public class LeaseGoodsAddActivity$$ViewBinder<T extends com.renrolix.sell.ui.goods.LeaseGoodsAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found. A subclass that overrides createUnbinder gets its own unbinder
    // filled in the same way.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each value is copied into a target field, and for
    // clickable views also into an unbinder field, before the next lookup overwrites it.
    View view;
    // findRequiredView fails with an error built from the description string when the id is absent
    // from the source, so binding stops at the first missing view. Every view in this method is
    // required, so the layout must contain all of them.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    // castView converts the found view to the field's declared type; a type mismatch is reported
    // as an error that names the field from the description.
    target.action_bar = finder.castView(view, R.id.action_bar, "field 'action_bar'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.goods_describe, "field 'goods_describe'");
    target.goods_describe = finder.castView(view, R.id.goods_describe, "field 'goods_describe'");
    // The resource id and the field name differ here. The description string names the field, so a
    // failure message points to cat_item_choice rather than to the id.
    view = finder.findRequiredView(source, R.id.zhuyingleimu, "field 'cat_item_choice'");
    target.cat_item_choice = finder.castView(view, R.id.zhuyingleimu, "field 'cat_item_choice'");
    view = finder.findRequiredView(source, R.id.cat_item_first, "field 'cat_item_first'");
    target.cat_item_first = finder.castView(view, R.id.cat_item_first, "field 'cat_item_first'");
    // A second case where the id and the field name differ. The same pattern holds for cat_store
    // below, where cat_store_second_go_next is bound to the field cat_store.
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
    view = finder.findRequiredView(source, R.id.cat_store_second_go_next, "field 'cat_store'");
    target.cat_store = finder.castView(view, R.id.cat_store_second_go_next, "field 'cat_store'");
    view = finder.findRequiredView(source, R.id.goods_linear_category, "field 'goodsLinearCategory'");
    target.goodsLinearCategory = finder.castView(view, R.id.goods_linear_category, "field 'goodsLinearCategory'");
    view = finder.findRequiredView(source, R.id.relative_store_category, "field 'relativeStoreCategory'");
    target.relativeStoreCategory = finder.castView(view, R.id.relative_store_category, "field 'relativeStoreCategory'");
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
    view = finder.findRequiredView(source, R.id.open_close, "field 'recommend'");
    target.recommend = finder.castView(view, R.id.open_close, "field 'recommend'");
    view = finder.findRequiredView(source, R.id.goods_add_linearlayout, "field 'goodsAddLinearlayout'");
    target.goodsAddLinearlayout = finder.castView(view, R.id.goods_add_linearlayout, "field 'goodsAddLinearlayout'");
    // The view is assigned without castView, so the field takes a plain View and no type check is
    // needed.
    view = finder.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
    target.grayLayout = view;
    view = finder.findRequiredView(source, R.id.goods_add_fv, "field 'goodsAddFv'");
    target.goodsAddFv = finder.castView(view, R.id.goods_add_fv, "field 'goodsAddFv'");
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
    view = finder.findRequiredView(source, R.id.relative_sku, "field 'rlSku'");
    target.rlSku = finder.castView(view, R.id.relative_sku, "field 'rlSku'");
    view = finder.findRequiredView(source, R.id.rl_goods_details, "field 'rlGoodsDetails'");
    target.rlGoodsDetails = finder.castView(view, R.id.rl_goods_details, "field 'rlGoodsDetails'");
    view = finder.findRequiredView(source, R.id.cb_discrab_show, "field 'cbDiscrabShow'");
    target.cbDiscrabShow = finder.castView(view, R.id.cb_discrab_show, "field 'cbDiscrabShow'");
    view = finder.findRequiredView(source, R.id.check_sku, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.check_sku, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.goods_details, "field 'goodsDetails'");
    target.goodsDetails = finder.castView(view, R.id.goods_details, "field 'goodsDetails'");
    // The description lists both the field and the handler method, so a missing view is reported
    // as breaking both bindings.
    view = finder.findRequiredView(source, R.id.tv_online_update, "field 'tvOnlineUpdate' and method 'onClick'");
    target.tvOnlineUpdate = finder.castView(view, R.id.tv_online_update, "field 'tvOnlineUpdate'");
    // The view is kept in the unbinder as well as in the target field. Unbinding nulls the target
    // field first, so this separate reference is what later lets its listener be removed.
    unbinder.tvOnlineUpdateView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step has run on the main
    // thread, and the enabled flag is shared by all such listeners. A fast second tap on this view
    // or on any other debounced view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the target's handler gets the view that was
        // tapped and can branch on its id.
        target.onClick(p0);
      }
    });
    // This view forwards to the same onClick as the view above, so onClick has to tell the two
    // apart by the view it receives.
    view = finder.findRequiredView(source, R.id.tv_offline_update, "field 'tvOfflineUpdate' and method 'onClick'");
    target.tvOfflineUpdate = finder.castView(view, R.id.tv_offline_update, "field 'tvOfflineUpdate'");
    unbinder.tvOfflineUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.tv_deduction_type, "field 'tvDeductionType'");
    target.tvDeductionType = finder.castView(view, R.id.tv_deduction_type, "field 'tvDeductionType'");
    view = finder.findRequiredView(source, R.id.relative_type, "field 'relativeType'");
    target.relativeType = finder.castView(view, R.id.relative_type, "field 'relativeType'");
    // From here on, five views share onViewClicked, using the same lookup, record and listen steps
    // as above.
    view = finder.findRequiredView(source, R.id.rl_choose_goods, "field 'rlChooseGoods' and method 'onViewClicked'");
    target.rlChooseGoods = finder.castView(view, R.id.rl_choose_goods, "field 'rlChooseGoods'");
    unbinder.rlChooseGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field takes whatever type castView gives for check_buy, but clicks are still routed
    // through the view listener instead of any check change callback.
    view = finder.findRequiredView(source, R.id.check_buy, "field 'checkBuy' and method 'onViewClicked'");
    target.checkBuy = finder.castView(view, R.id.check_buy, "field 'checkBuy'");
    unbinder.checkBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_isbuy, "field 'relativeIsbuy' and method 'onViewClicked'");
    target.relativeIsbuy = finder.castView(view, R.id.relative_isbuy, "field 'relativeIsbuy'");
    unbinder.relativeIsbuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_result, "field 'tvAddResult' and method 'onViewClicked'");
    target.tvAddResult = finder.castView(view, R.id.tv_add_result, "field 'tvAddResult'");
    unbinder.tvAddResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_add_goods, "field 'relativeAddGoods' and method 'onViewClicked'");
    target.relativeAddGoods = finder.castView(view, R.id.relative_add_goods, "field 'relativeAddGoods'");
    unbinder.relativeAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler store only the target field; the unbinder keeps no reference to them
    // because it has no listener to remove.
    view = finder.findRequiredView(source, R.id.tv_goods_location, "field 'tvGoodsLocation'");
    target.tvGoodsLocation = finder.castView(view, R.id.tv_goods_location, "field 'tvGoodsLocation'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    view = finder.findRequiredView(source, R.id.rl_goods_location, "field 'rlGoodsLocation'");
    target.rlGoodsLocation = finder.castView(view, R.id.rl_goods_location, "field 'rlGoodsLocation'");
    view = finder.findRequiredView(source, R.id.default_zhuanze_fencheng, "field 'defaultZhuanzeFencheng'");
    target.defaultZhuanzeFencheng = finder.castView(view, R.id.default_zhuanze_fencheng, "field 'defaultZhuanzeFencheng'");
    view = finder.findRequiredView(source, R.id.zhuanze_fencheng_go_next, "field 'zhuanzeFenchengGoNext'");
    target.zhuanzeFenchengGoNext = finder.castView(view, R.id.zhuanze_fencheng_go_next, "field 'zhuanzeFenchengGoNext'");
    view = finder.findRequiredView(source, R.id.linear_zhuanze_fencheng, "field 'linearZhuanzeFencheng'");
    target.linearZhuanzeFencheng = finder.castView(view, R.id.linear_zhuanze_fencheng, "field 'linearZhuanzeFencheng'");
    view = finder.findRequiredView(source, R.id.relative_zhuanzu_fencheng, "field 'relativeZhuanzuFencheng'");
    target.relativeZhuanzuFencheng = finder.castView(view, R.id.relative_zhuanzu_fencheng, "field 'relativeZhuanzuFencheng'");
    // A third handler, onViewClick, is shared by seven views from here to the end. Each one again
    // gets its own listener instance that forwards the tapped view.
    view = finder.findRequiredView(source, R.id.tv_select_name, "field 'tvSelectName' and method 'onViewClick'");
    target.tvSelectName = finder.castView(view, R.id.tv_select_name, "field 'tvSelectName'");
    unbinder.tvSelectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_zhuanzu_agree, "field 'cbZhuanzuAgree'");
    target.cbZhuanzuAgree = finder.castView(view, R.id.cb_zhuanzu_agree, "field 'cbZhuanzuAgree'");
    view = finder.findRequiredView(source, R.id.goods_bind_store, "field 'goodsBindStore'");
    target.goodsBindStore = finder.castView(view, R.id.goods_bind_store, "field 'goodsBindStore'");
    view = finder.findRequiredView(source, R.id.goods_item, "field 'goodsItem'");
    target.goodsItem = finder.castView(view, R.id.goods_item, "field 'goodsItem'");
    view = finder.findRequiredView(source, R.id.rl_goods_item, "field 'rlGoodsItem'");
    target.rlGoodsItem = finder.castView(view, R.id.rl_goods_item, "field 'rlGoodsItem'");
    view = finder.findRequiredView(source, R.id.itemcat_recyclerview, "field 'itemcatRecyclerview'");
    target.itemcatRecyclerview = finder.castView(view, R.id.itemcat_recyclerview, "field 'itemcatRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_timming_online, "field 'tvTimingonline' and method 'onViewClick'");
    target.tvTimingonline = finder.castView(view, R.id.tv_timming_online, "field 'tvTimingonline'");
    unbinder.tvTimingonlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jinzhi_1, "field 'ivJinzhi1'");
    target.ivJinzhi1 = finder.castView(view, R.id.iv_jinzhi_1, "field 'ivJinzhi1'");
    view = finder.findRequiredView(source, R.id.iv_jinzhi_2, "field 'ivJinzhi2'");
    target.ivJinzhi2 = finder.castView(view, R.id.iv_jinzhi_2, "field 'ivJinzhi2'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    // tvOk and tvCancel further down both forward to onViewClick, so that method has to separate
    // them by the view passed in.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClick'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime'");
    target.tvSelectTime = finder.castView(view, R.id.tv_select_time, "field 'tvSelectTime'");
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
    view = finder.findRequiredView(source, R.id.rl_goods_bind_store, "field 'rlGoodsBindStore' and method 'onViewClick'");
    target.rlGoodsBindStore = finder.castView(view, R.id.rl_goods_bind_store, "field 'rlGoodsBindStore'");
    unbinder.rlGoodsBindStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_select_platform, "field 'rlAboutSelectPlatform' and method 'onViewClick'");
    target.rlAboutSelectPlatform = finder.castView(view, R.id.rl_about_select_platform, "field 'rlAboutSelectPlatform'");
    unbinder.rlAboutSelectPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_platform, "field 'rlSelectPlatform' and method 'onViewClick'");
    target.rlSelectPlatform = finder.castView(view, R.id.rl_select_platform, "field 'rlSelectPlatform'");
    unbinder.rlSelectPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_time, "field 'rlSelectTime' and method 'onViewClick'");
    target.rlSelectTime = finder.castView(view, R.id.rl_select_time, "field 'rlSelectTime'");
    unbinder.rlSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This is the last lookup. Only if every required view before it was found and cast does bind
    // get as far as returning.
    view = finder.findRequiredView(source, R.id.ll_yn_ziti, "field 'll_yn_ziti'");
    target.ll_yn_ziti = finder.castView(view, R.id.ll_yn_ziti, "field 'll_yn_ziti'");
    // The caller keeps the returned unbinder and calls unbind when the views should be released.
    // Until then the target holds references to every bound view.
    return unbinder;
  }

  /**
   * Protected factory hook: a subclass of this binder can return its own InnerUnbinder subclass,
   * for example to clear more state, without changing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the fifteen views that have click listeners. It is the only object
   * able to clear the bindings that bind set up.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.goods.LeaseGoodsAddActivity> implements Unbinder {
    /**
     * The target is non-null from construction until the first unbind. Its null value marks the
     * bindings as cleared.
     */
    private T target;

    /**
     * Each of these View fields is filled by bind right after the matching listener is set, and is
     * read only by unbind to detach that listener.
     */
    View tvOnlineUpdateView;

    View tvOfflineUpdateView;

    View rlChooseGoodsView;

    View checkBuyView;

    View relativeIsbuyView;

    View tvAddResultView;

    View relativeAddGoodsView;

    View tvSelectNameView;

    View tvTimingonlineView;

    View tvOkView;

    View rlGoodsBindStoreView;

    View rlAboutSelectPlatformView;

    View rlSelectPlatformView;

    View tvCancelView;

    View rlSelectTimeView;

    /**
     * Only the target is set here; the view fields stay null until bind fills them one by one.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the cleared-state check and the reset of target always wrap the field clearing,
     * even in subclasses.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The current target is passed explicitly so subclass overrides of unbind(T) act on it
      // before the reference is dropped.
      unbind(target);
      // Setting target to null after clearing is what makes the check above fail on any later
      // call.
      target = null;
    }

    /**
     * This method nulls every target field that bind set, then detaches the listeners through the
     * unbinder's own view references. The listener views must have been recorded by a finished
     * bind, or the setOnClickListener calls below have no view to act on.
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
      target.relativeStoreCategory = null;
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
      target.rlSku = null;
      target.rlGoodsDetails = null;
      target.cbDiscrabShow = null;
      target.cbCheck = null;
      target.goodsDetails = null;
      // Nulling the target's clickable fields here does not lose those views, because
      // tvOnlineUpdateView and the other unbinder fields still refer to them for the listener step
      // below.
      target.tvOnlineUpdate = null;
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
      target.rlChooseGoods = null;
      target.checkBuy = null;
      target.relativeIsbuy = null;
      target.tvAddResult = null;
      target.relativeAddGoods = null;
      target.tvGoodsLocation = null;
      target.frame = null;
      target.rlGoodsLocation = null;
      target.defaultZhuanzeFencheng = null;
      target.zhuanzeFenchengGoNext = null;
      target.linearZhuanzeFencheng = null;
      target.relativeZhuanzuFencheng = null;
      target.tvSelectName = null;
      target.cbZhuanzuAgree = null;
      target.goodsBindStore = null;
      target.goodsItem = null;
      target.rlGoodsItem = null;
      target.itemcatRecyclerview = null;
      target.tvTimingonline = null;
      target.ivJinzhi1 = null;
      target.ivJinzhi2 = null;
      target.llTime = null;
      target.tvOk = null;
      target.tvSelectTime = null;
      target.cbSendByOther = null;
      target.sendByOther = null;
      target.ivSendBySelf = null;
      target.sendBySelf = null;
      target.tvSetStore = null;
      target.rlSetStore = null;
      target.rlGoodsBindStore = null;
      target.rlAboutSelectPlatform = null;
      target.rlSelectPlatform = null;
      target.tvCancel = null;
      target.rlSelectTime = null;
      target.ll_yn_ziti = null;

      // Setting each listener to null drops the anonymous listener, and with it the listener's
      // captured reference to the target, so the views no longer keep the activity reachable. The
      // unbinder's own view fields are left set.
      tvOnlineUpdateView.setOnClickListener(null);
      tvOfflineUpdateView.setOnClickListener(null);
      rlChooseGoodsView.setOnClickListener(null);
      checkBuyView.setOnClickListener(null);
      relativeIsbuyView.setOnClickListener(null);
      tvAddResultView.setOnClickListener(null);
      relativeAddGoodsView.setOnClickListener(null);
      tvSelectNameView.setOnClickListener(null);
      tvTimingonlineView.setOnClickListener(null);
      tvOkView.setOnClickListener(null);
      rlGoodsBindStoreView.setOnClickListener(null);
      rlAboutSelectPlatformView.setOnClickListener(null);
      rlSelectPlatformView.setOnClickListener(null);
      tvCancelView.setOnClickListener(null);
      rlSelectTimeView.setOnClickListener(null);
    }
  }
}
