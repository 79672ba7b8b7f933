/*
 * Binds the activity's seven view fields by finding each required view by resource id and casting
 * it to the field's type. It returns an unbinder that later sets those same fields back to null.
 * bind needs a source in which the activity's layout is already present. unbind can succeed only
 * once: after it clears the target, a second call throws.
 */
package com.renrolix.sell.ui.earning;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SubletGoodsSelectActivity$$ViewBinder<T extends SubletGoodsSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and keeps the target so it can clear the fields later.
    // createUnbinder is protected so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines looks up a view and then casts it. A missing id or a view of the wrong
    // type fails at bind time rather than on first use. The quoted string names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    target.action_bar = finder.castView(view, R.id.action_bar, "field 'action_bar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.id_cb_select_parent, "field 'idCbSelectParent'");
    target.idCbSelectParent = finder.castView(view, R.id.id_cb_select_parent, "field 'idCbSelectParent'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.rl_select_content, "field 'rlSelectContent'");
    target.rlSelectContent = finder.castView(view, R.id.rl_select_content, "field 'rlSelectContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>((T) target);
  }

  protected static class InnerUnbinder<T extends SubletGoodsSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes the method one-shot, so a second call throws
      // instead of working on null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned. A field added to bind must be added here too.
     */
    protected void unbind(T target) {
      target.action_bar = null;
      target.recyclerview = null;
      target.refreshView = null;
      target.idCbSelectParent = null;
      target.loadingFv = null;
      target.tvOk = null;
      target.rlSelectContent = null;
    }
  }
}
