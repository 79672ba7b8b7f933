/*
 * Fills the eight view fields of the batch attribute screen from their ids and returns an unbinder
 * that sets them back to null. For each id, the finder locates the view in the source, which must
 * exist, casts it to the field's declared type and assigns it to the target. The unbinder clears
 * the fields in the same order they were bound.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class BatchSetAttrActivity$$ViewBinder<T extends BatchSetAttrActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first, holding the target. A subclass can supply its own by
    // overriding createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_old_price, "field 'etOldPrice'");
    target.etOldPrice = finder.castView(view, R.id.et_old_price, "field 'etOldPrice'");
    view = finder.findRequiredView(source, R.id.et_stock, "field 'etStock'");
    target.etStock = finder.castView(view, R.id.et_stock, "field 'etStock'");
    // The three text views are bound like the inputs. BatchSetAttrActivity changes tv2's text, so
    // tv_2 must stay a TextView in the layout.
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BatchSetAttrActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws because target is null after the first call. Clearing it also drops
      // the unbinder's hold on the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear more fields. It runs only from unbind(), after the null
     * check.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.etPrice = null;
      target.etOldPrice = null;
      target.etStock = null;
      target.textView7 = null;
      target.etNumber = null;
      target.tv1 = null;
      target.tv2 = null;
    }
  }
}
