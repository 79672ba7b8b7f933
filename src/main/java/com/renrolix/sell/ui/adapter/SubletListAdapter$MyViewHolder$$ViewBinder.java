/*
 * Fills each `@BindView` field of `SubletListAdapter.MyViewHolder` by looking up its view id
 * through Butter Knife's `Finder` and casting it to the field's type. `bind` returns an `Unbinder`
 * that keeps the holder and, when called, sets all nine fields back to null. `ButterKnife.bind` in
 * the holder's constructor is what reaches this code.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class SubletListAdapter$MyViewHolder$$ViewBinder<T extends SubletListAdapter.MyViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created before any lookup, so the same object that will later clear the
		// fields is returned.
		InnerUnbinder<T> viewBinding = createUnbinder(target);
		View view;
		// `findRequiredView` fails with an exception naming the field if the id is missing from
		// the inflated layout. The quoted text exists only for that message.
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.ll_sublet_model, "field 'llSubletModel'");
		target.llSubletModel = finder.castView(view, R.id.ll_sublet_model, "field 'llSubletModel'");
		view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
		target.linear = finder.castView(view, R.id.linear, "field 'linear'");
		view = finder.findRequiredView(source, R.id.tv_goods_number, "field 'tvGoodsNumber'");
		target.tvGoodsNumber = finder.castView(view, R.id.tv_goods_number, "field 'tvGoodsNumber'");
		view = finder.findRequiredView(source, R.id.ll_select_goods, "field 'llSelectGoods'");
		target.llSelectGoods = finder.castView(view, R.id.ll_select_goods, "field 'llSelectGoods'");
		view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
		target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
		view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
		target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
		view = finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'");
		target.tvDefault = finder.castView(view, R.id.tv_default, "field 'tvDefault'");
		view = finder.findRequiredView(source, R.id.linear_buttons, "field 'linearButtons'");
		target.linearButtons = finder.castView(view, R.id.linear_buttons, "field 'linearButtons'");
		return viewBinding;
	}

	/**
	 * A subclass can override this to return its own unbinder that clears extra fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends SubletListAdapter.MyViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second call finds `target` already null and throws, so each binding can be cleared
			// only once.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Must null the same nine fields that `bind` assigns. A field added to the holder needs a
		 * line in both places.
		 */
		protected void unbind(T target) {
			target.tvName = null;
			target.llSubletModel = null;
			target.linear = null;
			target.tvGoodsNumber = null;
			target.llSelectGoods = null;
			target.tvDelete = null;
			target.tvUpdate = null;
			target.tvDefault = null;
			target.linearButtons = null;
		}
	}
}
