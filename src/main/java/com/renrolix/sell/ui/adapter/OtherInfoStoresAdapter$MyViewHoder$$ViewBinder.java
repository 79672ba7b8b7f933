/*
 * Binds the eleven views of an OtherInfoStoresAdapter row holder to its fields by resource id, and
 * clears them again on unbind. bind looks up each required view in source, casts it to the field's
 * type and stores it on the target. It then returns an InnerUnbinder that holds the target.
 * Calling unbind on that object nulls the same eleven fields and drops its reference, so a second
 * call throws.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class OtherInfoStoresAdapter$MyViewHoder$$ViewBinder<T extends OtherInfoStoresAdapter.MyViewHoder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it wraps the same target the fields are
    // written to; if a lookup below fails, it is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string passed to findRequiredView and castView only names the field in the
    // error raised when the id is missing or the view has another type; the single view variable
    // is reused for each id in turn.
    view = finder.findRequiredView(source, R.id.tv_friend_store_name, "field 'tvFriendStoreName'");
    target.tvFriendStoreName = finder.castView(view, R.id.tv_friend_store_name, "field 'tvFriendStoreName'");
    view = finder.findRequiredView(source, R.id.tv_friend_ordernum, "field 'tvFriendOrdernum'");
    target.tvFriendOrdernum = finder.castView(view, R.id.tv_friend_ordernum, "field 'tvFriendOrdernum'");
    view = finder.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder'");
    target.tvAllOrder = finder.castView(view, R.id.tv_all_order, "field 'tvAllOrder'");
    view = finder.findRequiredView(source, R.id.tv_friend_order_money, "field 'tvFriendOrderMoney'");
    target.tvFriendOrderMoney = finder.castView(view, R.id.tv_friend_order_money, "field 'tvFriendOrderMoney'");
    view = finder.findRequiredView(source, R.id.tv_friend_recent_ordernum, "field 'tvFriendRecentOrdernum'");
    target.tvFriendRecentOrdernum = finder.castView(view, R.id.tv_friend_recent_ordernum, "field 'tvFriendRecentOrdernum'");
    view = finder.findRequiredView(source, R.id.tv_friend_big, "field 'tvFriendBig'");
    target.tvFriendBig = finder.castView(view, R.id.tv_friend_big, "field 'tvFriendBig'");
    view = finder.findRequiredView(source, R.id.tv_friend_big_name, "field 'tvFriendBigName'");
    target.tvFriendBigName = finder.castView(view, R.id.tv_friend_big_name, "field 'tvFriendBigName'");
    view = finder.findRequiredView(source, R.id.ll_friend_store, "field 'llFriendStore'");
    target.llFriendStore = finder.castView(view, R.id.ll_friend_store, "field 'llFriendStore'");
    view = finder.findRequiredView(source, R.id.ll_my_orders, "field 'll_my_orders'");
    target.ll_my_orders = finder.castView(view, R.id.ll_my_orders, "field 'll_my_orders'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_my_money, "field 'll_my_money'");
    target.ll_my_money = finder.castView(view, R.id.ll_my_money, "field 'll_my_money'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until unbind runs; the target field also serves as the flag that shows
   * whether unbinding already happened.
   */
  protected static class InnerUnbinder<T extends OtherInfoStoresAdapter.MyViewHoder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing so this unbinder no longer refers to the holder, and the next
      // unbind call hits the check above.
      target = null;
    }

    /**
     * Clears exactly the fields that bind sets; a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.tvFriendStoreName = null;
      target.tvFriendOrdernum = null;
      target.tvAllOrder = null;
      target.tvFriendOrderMoney = null;
      target.tvFriendRecentOrdernum = null;
      target.tvFriendBig = null;
      target.tvFriendBigName = null;
      target.llFriendStore = null;
      target.ll_my_orders = null;
      target.llContent = null;
      target.ll_my_money = null;
    }
  }
}
