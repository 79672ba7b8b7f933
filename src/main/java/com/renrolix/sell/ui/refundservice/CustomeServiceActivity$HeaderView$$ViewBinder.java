/*
 * Fills the view fields of a CustomeServiceActivity.HeaderView from a view hierarchy, and returns
 * an unbinder that clears them again. bind runs one lookup-and-cast pair for each of the 63
 * fields, in a fixed order, against the source passed by the caller. createUnbinder supplies the
 * returned object, which keeps the target until its first unbind call. That call nulls exactly the
 * fields bind set, in the same order, and then forgets the target, so a second call is rejected.
 * Adding a view field means adding a pair in bind and a matching null assignment in
 * InnerUnbinder.unbind.
 */
package com.renrolix.sell.ui.refundservice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class CustomeServiceActivity$HeaderView$$ViewBinder<T extends CustomeServiceActivity.HeaderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first, through the protected factory below, so a subclass can
    // substitute its own unbinder type. It is only returned once every lookup has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each view only lives there between findRequiredView
    // and castView, and the cast result goes straight into the target field.
    View view;
    // Every field here is required: a missing id, or a view that cannot be cast to the field's
    // declared type, makes the Finder fail with the quoted field name in the message. Bind stops
    // at the first failure. For example, if tv_lin3 is absent, imageTxsq through imageJhsp are
    // already assigned, tvLin3 and everything after it are not, and no unbinder reaches the
    // caller.
    view = finder.findRequiredView(source, R.id.image_txsq, "field 'imageTxsq'");
    target.imageTxsq = finder.castView(view, R.id.image_txsq, "field 'imageTxsq'");
    // imageX and tvLinN fields alternate, so the binding order follows the row of images, txsq,
    // mjsh, jhsp, wsd, shwc, with tvLin1 to tvLin4 between them. Keep this order matched in
    // unbind.
    view = finder.findRequiredView(source, R.id.tv_lin1, "field 'tvLin1'");
    target.tvLin1 = finder.castView(view, R.id.tv_lin1, "field 'tvLin1'");
    view = finder.findRequiredView(source, R.id.image_mjsh, "field 'imageMjsh'");
    target.imageMjsh = finder.castView(view, R.id.image_mjsh, "field 'imageMjsh'");
    view = finder.findRequiredView(source, R.id.tv_lin2, "field 'tvLin2'");
    target.tvLin2 = finder.castView(view, R.id.tv_lin2, "field 'tvLin2'");
    view = finder.findRequiredView(source, R.id.image_jhsp, "field 'imageJhsp'");
    target.imageJhsp = finder.castView(view, R.id.image_jhsp, "field 'imageJhsp'");
    view = finder.findRequiredView(source, R.id.tv_lin3, "field 'tvLin3'");
    target.tvLin3 = finder.castView(view, R.id.tv_lin3, "field 'tvLin3'");
    view = finder.findRequiredView(source, R.id.image_wsd, "field 'imageWsd'");
    target.imageWsd = finder.castView(view, R.id.image_wsd, "field 'imageWsd'");
    view = finder.findRequiredView(source, R.id.tv_lin4, "field 'tvLin4'");
    target.tvLin4 = finder.castView(view, R.id.tv_lin4, "field 'tvLin4'");
    view = finder.findRequiredView(source, R.id.image_shwc, "field 'imageShwc'");
    target.imageShwc = finder.castView(view, R.id.image_shwc, "field 'imageShwc'");
    // tvX text fields alternate with tvYincang1 to tvYincang4, following the same txsq-to-shwc
    // sequence as the image row above.
    view = finder.findRequiredView(source, R.id.tv_txsq, "field 'tvTxsq'");
    target.tvTxsq = finder.castView(view, R.id.tv_txsq, "field 'tvTxsq'");
    view = finder.findRequiredView(source, R.id.tv_yincang1, "field 'tvYincang1'");
    target.tvYincang1 = finder.castView(view, R.id.tv_yincang1, "field 'tvYincang1'");
    view = finder.findRequiredView(source, R.id.tv_mjsh, "field 'tvMjsh'");
    target.tvMjsh = finder.castView(view, R.id.tv_mjsh, "field 'tvMjsh'");
    view = finder.findRequiredView(source, R.id.tv_yincang2, "field 'tvYincang2'");
    target.tvYincang2 = finder.castView(view, R.id.tv_yincang2, "field 'tvYincang2'");
    view = finder.findRequiredView(source, R.id.tv_jhsp, "field 'tvJhsp'");
    target.tvJhsp = finder.castView(view, R.id.tv_jhsp, "field 'tvJhsp'");
    view = finder.findRequiredView(source, R.id.tv_yincang3, "field 'tvYincang3'");
    target.tvYincang3 = finder.castView(view, R.id.tv_yincang3, "field 'tvYincang3'");
    view = finder.findRequiredView(source, R.id.tv_wsd, "field 'tvWsd'");
    target.tvWsd = finder.castView(view, R.id.tv_wsd, "field 'tvWsd'");
    view = finder.findRequiredView(source, R.id.tv_yincang4, "field 'tvYincang4'");
    target.tvYincang4 = finder.castView(view, R.id.tv_yincang4, "field 'tvYincang4'");
    view = finder.findRequiredView(source, R.id.tv_shwc, "field 'tvShwc'");
    target.tvShwc = finder.castView(view, R.id.tv_shwc, "field 'tvShwc'");
    // tvTime fields follow the same sequence again, with tvTimeYincangN between them. ivSetAddress
    // is bound in the middle of the run, between tvTimeYincang2 and tvTimeJhsp, and unbind mirrors
    // that position.
    view = finder.findRequiredView(source, R.id.tv_time_txsq, "field 'tvTimeTxsq'");
    target.tvTimeTxsq = finder.castView(view, R.id.tv_time_txsq, "field 'tvTimeTxsq'");
    view = finder.findRequiredView(source, R.id.tv_time_yincang1, "field 'tvTimeYincang1'");
    target.tvTimeYincang1 = finder.castView(view, R.id.tv_time_yincang1, "field 'tvTimeYincang1'");
    view = finder.findRequiredView(source, R.id.tv_time_mjsh, "field 'tvTimeMjsh'");
    target.tvTimeMjsh = finder.castView(view, R.id.tv_time_mjsh, "field 'tvTimeMjsh'");
    view = finder.findRequiredView(source, R.id.tv_time_yincang2, "field 'tvTimeYincang2'");
    target.tvTimeYincang2 = finder.castView(view, R.id.tv_time_yincang2, "field 'tvTimeYincang2'");
    view = finder.findRequiredView(source, R.id.iv_set_address, "field 'ivSetAddress'");
    target.ivSetAddress = finder.castView(view, R.id.iv_set_address, "field 'ivSetAddress'");
    view = finder.findRequiredView(source, R.id.tv_time_jhsp, "field 'tvTimeJhsp'");
    target.tvTimeJhsp = finder.castView(view, R.id.tv_time_jhsp, "field 'tvTimeJhsp'");
    view = finder.findRequiredView(source, R.id.tv_time_yincang3, "field 'tvTimeYincang3'");
    target.tvTimeYincang3 = finder.castView(view, R.id.tv_time_yincang3, "field 'tvTimeYincang3'");
    view = finder.findRequiredView(source, R.id.tv_time_wsd, "field 'tvTimeWsd'");
    target.tvTimeWsd = finder.castView(view, R.id.tv_time_wsd, "field 'tvTimeWsd'");
    view = finder.findRequiredView(source, R.id.tv_time_yincang4, "field 'tvTimeYincang4'");
    target.tvTimeYincang4 = finder.castView(view, R.id.tv_time_yincang4, "field 'tvTimeYincang4'");
    view = finder.findRequiredView(source, R.id.tv_time_shwc, "field 'tvTimeShwc'");
    target.tvTimeShwc = finder.castView(view, R.id.tv_time_shwc, "field 'tvTimeShwc'");
    // Containers and state views: refundProgress, lin1, linButtons and linearOrderid. Each is cast
    // to whatever type its field declares, so changing a field's type only needs a matching view
    // type in the layout.
    view = finder.findRequiredView(source, R.id.refund_progress, "field 'refundProgress'");
    target.refundProgress = finder.castView(view, R.id.refund_progress, "field 'refundProgress'");
    view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.lin1 = finder.castView(view, R.id.lin1, "field 'lin1'");
    view = finder.findRequiredView(source, R.id.lin_buttons, "field 'linButtons'");
    target.linButtons = finder.castView(view, R.id.lin_buttons, "field 'linButtons'");
    view = finder.findRequiredView(source, R.id.linear_orderid, "field 'linearOrderid'");
    target.linearOrderid = finder.castView(view, R.id.linear_orderid, "field 'linearOrderid'");
    // tvCureentState and cureentState come from two different ids, tv_cureent_state and
    // cureent_state, so they are separate views even though their names are alike.
    view = finder.findRequiredView(source, R.id.tv_cureent_state, "field 'tvCureentState'");
    target.tvCureentState = finder.castView(view, R.id.tv_cureent_state, "field 'tvCureentState'");
    // Action views: btAgree, btDisagree, companyDo, connectBuyer, confirmGoods, the two OnlyMoney
    // buttons and haveNotReceiveAllgoods. No click listeners are attached here; this binder only
    // assigns the fields.
    view = finder.findRequiredView(source, R.id.bt_agree, "field 'btAgree'");
    target.btAgree = finder.castView(view, R.id.bt_agree, "field 'btAgree'");
    view = finder.findRequiredView(source, R.id.bt_disagree, "field 'btDisagree'");
    target.btDisagree = finder.castView(view, R.id.bt_disagree, "field 'btDisagree'");
    view = finder.findRequiredView(source, R.id.company_do, "field 'companyDo'");
    target.companyDo = finder.castView(view, R.id.company_do, "field 'companyDo'");
    view = finder.findRequiredView(source, R.id.connect_buyer, "field 'connectBuyer'");
    target.connectBuyer = finder.castView(view, R.id.connect_buyer, "field 'connectBuyer'");
    view = finder.findRequiredView(source, R.id.confirm_goods, "field 'confirmGoods'");
    target.confirmGoods = finder.castView(view, R.id.confirm_goods, "field 'confirmGoods'");
    view = finder.findRequiredView(source, R.id.bt_agree_only_money, "field 'btAgreeOnlyMoney'");
    target.btAgreeOnlyMoney = finder.castView(view, R.id.bt_agree_only_money, "field 'btAgreeOnlyMoney'");
    view = finder.findRequiredView(source, R.id.bt_disagree_only_money, "field 'btDisagreeOnlyMoney'");
    target.btDisagreeOnlyMoney = finder.castView(view, R.id.bt_disagree_only_money, "field 'btDisagreeOnlyMoney'");
    view = finder.findRequiredView(source, R.id.have_not_receive_allgoods, "field 'haveNotReceiveAllgoods'");
    target.haveNotReceiveAllgoods = finder.castView(view, R.id.have_not_receive_allgoods, "field 'haveNotReceiveAllgoods'");
    view = finder.findRequiredView(source, R.id.cureent_state, "field 'cureentState'");
    target.cureentState = finder.castView(view, R.id.cureent_state, "field 'cureentState'");
    // The express-number list and its container are bound as two separate fields,
    // recyclerviewExpressNum and linearExpressnum.
    view = finder.findRequiredView(source, R.id.recyclerview_expressNum, "field 'recyclerviewExpressNum'");
    target.recyclerviewExpressNum = finder.castView(view, R.id.recyclerview_expressNum, "field 'recyclerviewExpressNum'");
    view = finder.findRequiredView(source, R.id.linear_expressnum, "field 'linearExpressnum'");
    target.linearExpressnum = finder.castView(view, R.id.linear_expressnum, "field 'linearExpressnum'");
    // Return-address views: name, phone and address text, plus their container linearAddress,
    // which is bound after its three children.
    view = finder.findRequiredView(source, R.id.refund_name, "field 'refundName'");
    target.refundName = finder.castView(view, R.id.refund_name, "field 'refundName'");
    view = finder.findRequiredView(source, R.id.refund_phone, "field 'refundPhone'");
    target.refundPhone = finder.castView(view, R.id.refund_phone, "field 'refundPhone'");
    view = finder.findRequiredView(source, R.id.refund_address, "field 'refundAddress'");
    target.refundAddress = finder.castView(view, R.id.refund_address, "field 'refundAddress'");
    view = finder.findRequiredView(source, R.id.linear_address, "field 'linearAddress'");
    target.linearAddress = finder.castView(view, R.id.linear_address, "field 'linearAddress'");
    // Goods and refund detail views, from the goods picture through the notice text, bound
    // one-to-one by matching id.
    view = finder.findRequiredView(source, R.id.goods_picture1, "field 'goodsPicture1'");
    target.goodsPicture1 = finder.castView(view, R.id.goods_picture1, "field 'goodsPicture1'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType'");
    target.tvGoodsType = finder.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.order_id, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.order_id, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.goods_info, "field 'goodsInfo'");
    target.goodsInfo = finder.castView(view, R.id.goods_info, "field 'goodsInfo'");
    view = finder.findRequiredView(source, R.id.refund_type, "field 'refundType'");
    target.refundType = finder.castView(view, R.id.refund_type, "field 'refundType'");
    view = finder.findRequiredView(source, R.id.refund_reason, "field 'refundReason'");
    target.refundReason = finder.castView(view, R.id.refund_reason, "field 'refundReason'");
    view = finder.findRequiredView(source, R.id.refund_manay, "field 'refundManay'");
    target.refundManay = finder.castView(view, R.id.refund_manay, "field 'refundManay'");
    view = finder.findRequiredView(source, R.id.refund_notice, "field 'refundNotice'");
    target.refundNotice = finder.castView(view, R.id.refund_notice, "field 'refundNotice'");
    // The id here is R.id.images but the field is named image, so a search by field name will not
    // turn up this id.
    view = finder.findRequiredView(source, R.id.images, "field 'image'");
    target.image = finder.castView(view, R.id.images, "field 'image'");
    view = finder.findRequiredView(source, R.id.linear_notice, "field 'linearNotice'");
    target.linearNotice = finder.castView(view, R.id.linear_notice, "field 'linearNotice'");
    // linearAddressY is a separate container from linearAddress, looked up under its own id,
    // linear_address_y.
    view = finder.findRequiredView(source, R.id.linear_address_y, "field 'linearAddressY'");
    target.linearAddressY = finder.castView(view, R.id.linear_address_y, "field 'linearAddressY'");
    view = finder.findRequiredView(source, R.id.tv_refund_history, "field 'tvRefundHistory'");
    target.tvRefundHistory = finder.castView(view, R.id.tv_refund_history, "field 'tvRefundHistory'");
    // The caller reaches this only if all 63 lookups succeeded, so every field of target is
    // non-null at this point.
    return unbinder;
  }

  /**
   * Returns a fresh unbinder bound to this target on every call. A subclass can override this to
   * return a subclass whose unbind(T) also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the HeaderView until the first unbind. The static nested class keeps no reference to the
   * binder that created it.
   */
  protected static class InnerUnbinder<T extends CustomeServiceActivity.HeaderView> implements Unbinder {
    /**
     * This is the only state of the unbinder: non-null means the bindings are live, null means
     * they were already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds the target already null and throws, so the bindings are released
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Field clearing goes through the protected overload, so a subclass can extend it while this
      // final method keeps the once-only check.
      unbind(target);
      // The target is dropped only after its fields are cleared. If clearing throws, the target
      // stays set and unbind can be called again.
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null, all 63 in bind's order, so the HeaderView
     * no longer holds references to the views. The fields are only read afterwards if the
     * HeaderView code does so itself.
     */
    protected void unbind(T target) {
      target.imageTxsq = null;
      target.tvLin1 = null;
      target.imageMjsh = null;
      target.tvLin2 = null;
      target.imageJhsp = null;
      target.tvLin3 = null;
      target.imageWsd = null;
      target.tvLin4 = null;
      target.imageShwc = null;
      target.tvTxsq = null;
      target.tvYincang1 = null;
      target.tvMjsh = null;
      target.tvYincang2 = null;
      target.tvJhsp = null;
      target.tvYincang3 = null;
      target.tvWsd = null;
      target.tvYincang4 = null;
      target.tvShwc = null;
      target.tvTimeTxsq = null;
      target.tvTimeYincang1 = null;
      target.tvTimeMjsh = null;
      target.tvTimeYincang2 = null;
      target.ivSetAddress = null;
      target.tvTimeJhsp = null;
      target.tvTimeYincang3 = null;
      target.tvTimeWsd = null;
      target.tvTimeYincang4 = null;
      target.tvTimeShwc = null;
      target.refundProgress = null;
      target.lin1 = null;
      target.linButtons = null;
      target.linearOrderid = null;
      target.tvCureentState = null;
      target.btAgree = null;
      target.btDisagree = null;
      target.companyDo = null;
      target.connectBuyer = null;
      target.confirmGoods = null;
      target.btAgreeOnlyMoney = null;
      target.btDisagreeOnlyMoney = null;
      target.haveNotReceiveAllgoods = null;
      target.cureentState = null;
      target.recyclerviewExpressNum = null;
      target.linearExpressnum = null;
      target.refundName = null;
      target.refundPhone = null;
      target.refundAddress = null;
      target.linearAddress = null;
      target.goodsPicture1 = null;
      target.tvGoodsName = null;
      target.tvGoodsType = null;
      target.tvGoodsPrice = null;
      target.tvGoodsNum = null;
      target.orderId = null;
      target.goodsInfo = null;
      target.refundType = null;
      target.refundReason = null;
      target.refundManay = null;
      target.refundNotice = null;
      target.image = null;
      target.linearNotice = null;
      target.linearAddressY = null;
      target.tvRefundHistory = null;
    }
  }
}
