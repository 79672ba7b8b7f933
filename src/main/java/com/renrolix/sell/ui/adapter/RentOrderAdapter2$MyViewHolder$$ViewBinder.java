/*
 * Binds the views of one rent-order row to a MyViewHolder and routes clicks on four of them to the
 * holder's onClick. bind looks up each required view in the source, casts it and stores it on the
 * target. For each clickable view it also keeps a reference in the returned unbinder, so that
 * unbind can clear that view's listener and null every field. The unbinder works once: after the
 * first unbind its target is null, and a second call throws IllegalStateException.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class RentOrderAdapter2$MyViewHolder$$ViewBinder<T extends RentOrderAdapter2.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in Butter Knife's error when the layout has no view
    // with this id, so a missing view fails here rather than later.
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.linear_goods_list, "field 'linearGoodsList'");
    target.linearGoodsList = finder.castView(view, R.id.linear_goods_list, "field 'linearGoodsList'");
    view = finder.findRequiredView(source, R.id.img_connect, "field 'imgConnect' and method 'onClick'");
    target.imgConnect = finder.castView(view, R.id.img_connect, "field 'imgConnect'");
    // Kept so unbind can remove this exact listener without going through the target's field.
    unbinder.view2131756922 = view;
    // Butter Knife's debouncing listener drops a click that comes in while an earlier click is
    // still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share the target's single onClick, which tells them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'onClick'");
    target.imgSend = finder.castView(view, R.id.img_send, "field 'imgSend'");
    unbinder.view2131756923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_root, "field 'linearRoot' and method 'onClick'");
    target.linearRoot = finder.castView(view, R.id.linear_root, "field 'linearRoot'");
    unbinder.view2131756707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_confirm, "field 'imgConfirm' and method 'onClick'");
    target.imgConfirm = finder.castView(view, R.id.img_confirm, "field 'imgConfirm'");
    unbinder.view2131756924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Factory for the unbinder, kept separate from bind so a subclass can supply its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RentOrderAdapter2.MyViewHolder> implements Unbinder {
    private T target;

    View view2131756922;

    View view2131756923;

    View view2131756707;

    View view2131756924;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind turns a repeated call into an error instead of a
      // silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.tvOrderId = null;
      target.tvStatus = null;
      target.linearGoodsList = null;
      // Listeners are removed through the views stored during bind, alongside nulling each
      // matching field on the holder.
      view2131756922.setOnClickListener(null);
      target.imgConnect = null;
      view2131756923.setOnClickListener(null);
      target.imgSend = null;
      view2131756707.setOnClickListener(null);
      target.linearRoot = null;
      view2131756924.setOnClickListener(null);
      target.imgConfirm = null;
    }
  }
}
