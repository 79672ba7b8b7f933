/*
 * Connects the four annotated view fields of a SosrchListHolder to views under a source root, and
 * returns an unbinder that later nulls them. Each field is looked up as a required view and cast
 * to its declared type.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class SosrchListAdapter$SosrchListHolder$$ViewBinder<T extends SosrchListAdapter.SosrchListHolder> implements ViewBinder<T> {
  /**
   * The description string lets a missing id be reported by field name. For example, a row layout
   * without sosrch_title2 fails at bind time rather than when titleView is first used.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sosrch_item2, "field 'itemLayoutView'");
    target.itemLayoutView = finder.castView(view, R.id.sosrch_item2, "field 'itemLayoutView'");
    view = finder.findRequiredView(source, R.id.sosrch_avatar2, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.sosrch_avatar2, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.sosrch_title2, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.sosrch_title2, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.sosrch_content2, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.sosrch_content2, "field 'contentView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SosrchListAdapter.SosrchListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields set in bind.
     */
    protected void unbind(T target) {
      target.itemLayoutView = null;
      target.avatarView = null;
      target.titleView = null;
      target.contentView = null;
    }
  }
}
