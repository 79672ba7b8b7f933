/*
 * Binds the views of the second-level category screen into the activity's fields and routes taps
 * on the add-category view to the activity's onClick. bind looks up each view by resource id with
 * findRequiredView, casts it to the field's type and stores it. It returns an InnerUnbinder that
 * later clears the same fields and detaches the click listener. The returned unbinder can be used
 * once; a second unbind call throws.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class GoodsCategorySecondActivity$$ViewBinder<T extends com.renrolix.sell.ui.goods.GoodsCategorySecondActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can keep a reference to the add-category
    // view as soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    target.action_bar = finder.castView(view, R.id.action_bar, "field 'action_bar'");
    view = finder.findRequiredView(source, R.id.cat_item_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.cat_item_recycler, "field 'recyclerView'");
    // The add-category view is looked up once and used for both the field and the click listener.
    view = finder.findRequiredView(source, R.id.add_category, "field 'addCategory' and method 'onClick'");
    target.addCategory = finder.castView(view, R.id.add_category, "field 'addCategory'");
    // Kept on the unbinder so unbind can remove the click listener even after the activity's field
    // has been set to null.
    unbinder.addCategoryView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled, so a quick double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cat_item_scroll, "field 'catItemScroll'");
    target.catItemScroll = finder.castView(view, R.id.cat_item_scroll, "field 'catItemScroll'");
    view = finder.findRequiredView(source, R.id.category_first_fv, "field 'categoryFirstFv'");
    target.categoryFirstFv = finder.castView(view, R.id.category_first_fv, "field 'categoryFirstFv'");
    view = finder.findRequiredView(source, R.id.activity_goods_category_second, "field 'activityGoodsCategorySecond'");
    target.activityGoodsCategorySecond = finder.castView(view, R.id.activity_goods_category_second, "field 'activityGoodsCategorySecond'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.goods.GoodsCategorySecondActivity> implements Unbinder {
    private T target;

    /**
     * Set only by bind and read by unbind(T) to detach the click listener.
     */
    View addCategoryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.action_bar = null;
      target.recyclerView = null;
      // The listener is removed before the field is cleared so the anonymous listener no longer
      // holds the activity.
      addCategoryView.setOnClickListener(null);
      target.addCategory = null;
      target.catItemScroll = null;
      target.categoryFirstFv = null;
      target.activityGoodsCategorySecond = null;
    }
  }
}
