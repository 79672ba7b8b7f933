/*
 * Binds AddShopActivity's layout views into its fields and sends clicks on four of them to its
 * onClick, then undoes that work on request. bind finds each required view in the source and casts
 * it into the matching target field. For the four clickable views it also keeps the view in the
 * unbinder and attaches a debouncing listener. The returned unbinder holds the target until unbind
 * runs once, which detaches those listeners and nulls every field. A second unbind call throws.
 */
package com.renrolix.sell.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

 public class AddShopActivity$$ViewBinder<T extends AddShopActivity> implements ViewBinder<T> {
  /**
   * Order of lookups follows the field list. The description string only names the field in the
   * error Finder reports when a required view is absent or of the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum' and method 'onClick'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    // The view is kept in the unbinder so that unbind can detach its listener without reading the
    // target field, which it nulls.
    unbinder.tvOrderNumView = view;
    // Each accepted click passes the clicked view to target.onClick, so one activity method serves
    // all four views and tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'");
    target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    view = finder.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onClick'");
    target.rlSelect = finder.castView(view, R.id.rl_select, "field 'rlSelect'");
    unbinder.rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_shop_phone, "field 'etShopPhone'");
    target.etShopPhone = finder.castView(view, R.id.et_shop_phone, "field 'etShopPhone'");
    view = finder.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
    target.rlLocation = finder.castView(view, R.id.rl_location, "field 'rlLocation'");
    unbinder.rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_shop_address, "field 'etShopAddress'");
    target.etShopAddress = finder.castView(view, R.id.et_shop_address, "field 'etShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_location, "field 'tvShopLocation'");
    target.tvShopLocation = finder.castView(view, R.id.tv_shop_location, "field 'tvShopLocation'");
    view = finder.findRequiredView(source, R.id.tv_classify, "field 'tvClassify'");
    target.tvClassify = finder.castView(view, R.id.tv_classify, "field 'tvClassify'");
    // The unbinder returned here is the caller's only handle for releasing the bindings.
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can supply its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the four clickable views needed to reverse bind.
   */
  protected static class InnerUnbinder<T extends AddShopActivity> implements Unbinder {
    private T target;

    View tvOrderNumView;

    View rlSelectView;

    View rlLocationView;

    View tvAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeat call: target is null only after a completed unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and makes any later unbind throw.
      target = null;
    }

    /**
     * Relies on bind having stored all four clickable views, because each saved view is used
     * without a null check. Each listener is detached before its field is cleared.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      tvOrderNumView.setOnClickListener(null);
      target.tvOrderNum = null;
      target.etShopName = null;
      rlSelectView.setOnClickListener(null);
      target.rlSelect = null;
      target.etShopPhone = null;
      rlLocationView.setOnClickListener(null);
      target.rlLocation = null;
      target.etShopAddress = null;
      tvAddView.setOnClickListener(null);
      target.tvAdd = null;
      target.tvShopLocation = null;
      target.tvClassify = null;
    }
  }
}
