/*
 * Binds the view holder's single image field to sv_good_image inside the item view and returns an
 * Unbinder that nulls it again. No listeners are attached, so unbinding only clears the field, and
 * calling unbind twice throws.
 */
package com.renrolix.sell.ui.article;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class CreateArticleActivity$GoodImageAdapter$GoodsImageViewHolder$$ViewBinder<T extends CreateArticleActivity.GoodImageAdapter.GoodsImageViewHolder> implements ViewBinder<T> { @Override
public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sv_good_image, "field 'mSvGoodImage'");
    target.mSvGoodImage = (SimpleDraweeView) finder.castView(view, R.id.sv_good_image, "field 'mSvGoodImage'");
    return unbinder; }

    protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target); }

    protected static class InnerUnbinder<T extends CreateArticleActivity.GoodImageAdapter.GoodsImageViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeat call fails here instead of
            // touching a cleared holder.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(this.target);
            this.target = null; }

        protected void unbind(T target) {
            target.mSvGoodImage = null;
        }
    } }
