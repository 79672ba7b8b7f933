/*
 * Looks up twelve views of an employee row holder from a source view and writes each into the
 * matching holder field. It returns an unbinder that nulls all of them again. bind has to finish
 * before the adapter reads the holder's fields. The unbinder accepts exactly one unbind call, and
 * any later call throws IllegalStateException.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class ChildIdAdapter$MyViewHolder$$ViewBinder<T extends ChildIdAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails when the id is absent instead of leaving a null field. castView converts
    // the found view to the type of the field being assigned.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'");
    target.imgSex = finder.castView(view, R.id.img_sex, "field 'imgSex'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.ll_contact_name, "field 'llContactName'");
    target.llContactName = finder.castView(view, R.id.ll_contact_name, "field 'llContactName'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'");
    target.tvRole = finder.castView(view, R.id.tv_role, "field 'tvRole'");
    view = finder.findRequiredView(source, R.id.ll_contact_phone, "field 'llContactPhone'");
    target.llContactPhone = finder.castView(view, R.id.ll_contact_phone, "field 'llContactPhone'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // The quoted strings repeat the holder field names exactly, including the underscore-style
    // names from here on. They serve only as labels in error messages.
    view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
    target.ll_num = finder.castView(view, R.id.ll_num, "field 'll_num'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'");
    target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChildIdAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so this check turns a second unbind into an
      // exception rather than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field assigned in bind, so the holder stops referencing the row's views once
     * unbound.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.imgSex = null;
      target.tvState = null;
      target.llShare = null;
      target.tvId = null;
      target.llContactName = null;
      target.tvRole = null;
      target.llContactPhone = null;
      target.llContent = null;
      target.ll_num = null;
      target.tv_num = null;
      target.tv_check = null;
    }
  }
}
