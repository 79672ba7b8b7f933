/*
 * Butter Knife view binder for FriendListAdapterNew.FriendListHolder: bind looks up each of the
 * eight annotated views by id in source, casts it to the field's type and assigns it to the
 * holder. It then returns an unbinder that clears those same fields.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FriendListAdapterNew$FriendListHolder$$ViewBinder<T extends FriendListAdapterNew.FriendListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // does the same when the view has the wrong type, so a layout mismatch is reported by field
    // name.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = (SimpleDraweeView) finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_icon1, "field 'userIcon1'");
    target.userIcon1 = (SimpleDraweeView) finder.castView(view, R.id.user_icon1, "field 'userIcon1'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.ll_user_tv, "field 'll_user_tv'");
    target.ll_user_tv = (TextView) finder.castView(view, R.id.ll_user_tv, "field 'll_user_tv'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (AutoLinearLayout) finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.ll_item2, "field 'llItem2'");
    target.llItem2 = (AutoLinearLayout) finder.castView(view, R.id.ll_item2, "field 'llItem2'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FriendListAdapterNew.FriendListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run once; a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field bound above back to null so the holder no longer references its views.
     */
    protected void unbind(T target) {
      target.userIcon = null;
      target.userIcon1 = null;
      target.userName = null;
      target.ll_user_tv = null;
      target.llItem = null;
      target.llItem2 = null;
      target.tvCount = null;
      target.tvTitle = null;
    }
  }
}
