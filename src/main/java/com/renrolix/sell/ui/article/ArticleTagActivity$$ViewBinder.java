/*
 * Looks up the three views an ArticleTagActivity needs by resource id, casts them and stores them
 * in its action bar, tag input and flow layout fields. It returns an unbinder that later sets
 * those same fields to null. bind has to run before the activity uses any of the three fields. The
 * returned unbinder can clear them only once.
 */
package com.renrolix.sell.ui.article;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.MyFlowLayout;

public class ArticleTagActivity$$ViewBinder<T extends ArticleTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name in its message when source has no view
    // with this id, so a layout missing any of the three ids stops binding here.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_tag, "field 'etTag'");
    target.etTag = finder.castView(view, R.id.et_tag, "field 'etTag'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ArticleTagActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind has cleared the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.etTag = null;
      target.flowLayout = null;
    }
  }
}
