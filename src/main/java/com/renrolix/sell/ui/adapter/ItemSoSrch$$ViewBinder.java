/*
 * Binds the four views of an ItemSoSrch item to the fields that handleData fills, and returns an
 * unbinder that clears them. Binding must come before handleData runs, because handleData uses
 * these fields directly.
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

public class ItemSoSrch$$ViewBinder<T extends ItemSoSrch> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if the id is missing from source or the view has a different type, and the
    // quoted text names the field in the error.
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ItemSoSrch> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing happens only once: the first call nulls target, and any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops all four view references so the item no longer holds its views.
     */
    protected void unbind(T target) {
      target.itemLayoutView = null;
      target.avatarView = null;
      target.titleView = null;
      target.contentView = null;
    }
  }
}
