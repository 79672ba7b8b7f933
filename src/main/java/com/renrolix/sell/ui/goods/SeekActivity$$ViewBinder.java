package com.renrolix.sell.ui.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * Binds four fields and routes four click ids to onClick. iv_back and tv_seek are click-only and
 * have no field.
 */
public class SeekActivity$$ViewBinder<T extends SeekActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_seek_textview, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.et_seek_textview, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    // The clicked views are kept in the unbinder so their listeners can be removed after the
    // target's fields are nulled.
    unbinder.tvClearView = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_seek_del, "field 'imgDel' and method 'onClick'");
    target.imgDel = finder.castView(view, R.id.img_seek_del, "field 'imgDel'");
    unbinder.imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seek, "method 'onClick'");
    unbinder.tvSeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SeekActivity> implements Unbinder {
    private T target;

    View tvClearView;

    View imgDelView;

    View ivBackView;

    View tvSeekView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of detaching again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views, not through target fields. ivBack and tvSeek
     * have no field, so only their listener is cleared.
     */
    protected void unbind(T target) {
      target.mEditText = null;
      target.mRecyclerView = null;
      tvClearView.setOnClickListener(null);
      target.tvClear = null;
      imgDelView.setOnClickListener(null);
      target.imgDel = null;
      ivBackView.setOnClickListener(null);
      tvSeekView.setOnClickListener(null);
    }
  }
}
