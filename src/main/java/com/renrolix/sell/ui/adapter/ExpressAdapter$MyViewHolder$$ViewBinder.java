/*
 * Binds the three view fields of ExpressAdapter's row holder to views found by resource id in a
 * source, then returns an unbinder that clears those same fields. Each lookup is required and the
 * found view is cast to the field's type. The unbinder keeps the holder until unbind is called,
 * and it may be called only once.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class ExpressAdapter$MyViewHolder$$ViewBinder<T extends com.renrolix.sell.ui.adapter.ExpressAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description labels the error raised when the id cannot be found, so a
    // missing view names the field it was meant for.
    view = finder.findRequiredView(source, R.id.express_adapter_iv, "field 'expressAdapterIv'");
    target.expressAdapterIv = finder.castView(view, R.id.express_adapter_iv, "field 'expressAdapterIv'");
    view = finder.findRequiredView(source, R.id.express_adapter_name, "field 'expressAdapterName'");
    target.expressAdapterName = finder.castView(view, R.id.express_adapter_name, "field 'expressAdapterName'");
    view = finder.findRequiredView(source, R.id.express_adapter_de, "field 'expressAdapterDe'");
    target.expressAdapterDe = finder.castView(view, R.id.express_adapter_de, "field 'expressAdapterDe'");
    return unbinder;
  }

  /**
   * Subclasses can override this factory to return an unbinder that also clears fields of their
   * own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.adapter.ExpressAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Setting target to null afterwards makes unbind single-use: a second call fails here
      // instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.expressAdapterIv = null;
      target.expressAdapterName = null;
      target.expressAdapterDe = null;
    }
  }
}
