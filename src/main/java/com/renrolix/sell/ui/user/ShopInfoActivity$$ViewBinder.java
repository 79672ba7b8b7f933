/*
 * Connects a ShopInfoActivity to its layout through Butter Knife. bind looks up each required view
 * by id and casts it into the activity's matching field. For the seven clickable rows it also
 * installs a debouncing listener that forwards to the activity's single onClick method. The views
 * that got listeners are kept on the InnerUnbinder that bind returns. Calling unbind on it removes
 * those listeners and nulls every bound field. It may be called only once, since a second call
 * throws.
 */
package com.renrolix.sell.ui.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

/**
 * The type parameter lets one binder serve ShopInfoActivity and its subclasses, because every
 * field is written directly on target.
 */
public class ShopInfoActivity$$ViewBinder<T extends ShopInfoActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
		target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
		view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
		target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
		view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
		target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
		// A row that both fills a field and forwards clicks is looked up once. The same View is
		// stored on the unbinder so unbind can later remove this listener.
		view = finder.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onClick'");
		target.rlSelect = finder.castView(view, R.id.rl_select, "field 'rlSelect'");
		unbinder.rlSelectView = view;
		// DebouncingOnClickListener drops a click that follows another in quick succession, so one
		// tap reaches target.onClick once. The anonymous class captures target, so the listener
		// keeps the activity reachable until unbind clears it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
		target.rlLocation = finder.castView(view, R.id.rl_location, "field 'rlLocation'");
		unbinder.rlLocationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_add_time, "field 'rlAddTime' and method 'onClick'");
		target.rlAddTime = finder.castView(view, R.id.rl_add_time, "field 'rlAddTime'");
		unbinder.rlAddTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_claim_time, "field 'rlClaimTime' and method 'onClick'");
		target.rlClaimTime = finder.castView(view, R.id.rl_claim_time, "field 'rlClaimTime'");
		unbinder.rlClaimTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_shop_name, "field 'rlShopName' and method 'onClick'");
		target.rlShopName = finder.castView(view, R.id.rl_shop_name, "field 'rlShopName'");
		unbinder.rlShopNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_shop_phone, "field 'rlShopPhone' and method 'onClick'");
		target.rlShopPhone = finder.castView(view, R.id.rl_shop_phone, "field 'rlShopPhone'");
		unbinder.rlShopPhoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_classify, "field 'tvClassify'");
		target.tvClassify = finder.castView(view, R.id.tv_classify, "field 'tvClassify'");
		view = finder.findRequiredView(source, R.id.rl_shop_address, "field 'rlShopAddress' and method 'onClick'");
		target.rlShopAddress = finder.castView(view, R.id.rl_shop_address, "field 'rlShopAddress'");
		unbinder.rlShopAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone'");
		target.tvShopPhone = finder.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'");
		view = finder.findRequiredView(source, R.id.tv_shop_location, "field 'tvShopLocation'");
		target.tvShopLocation = finder.castView(view, R.id.tv_shop_location, "field 'tvShopLocation'");
		view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
		target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
		view = finder.findRequiredView(source, R.id.tv_shop_addtime, "field 'tvShopAddtime'");
		target.tvShopAddtime = finder.castView(view, R.id.tv_shop_addtime, "field 'tvShopAddtime'");
		view = finder.findRequiredView(source, R.id.tv_shop_claimtime, "field 'tvShopClaimtime'");
		target.tvShopClaimtime = finder.castView(view, R.id.tv_shop_claimtime, "field 'tvShopClaimtime'");
		view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
		target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
		// rlClaimType gets a field but no listener, so it has no entry on the unbinder.
		view = finder.findRequiredView(source, R.id.rl_claim_type, "field 'rlClaimType'");
		target.rlClaimType = finder.castView(view, R.id.rl_claim_type, "field 'rlClaimType'");
		return unbinder;
	}

	/**
	 * This is an overridable hook, so a subclass binder can return its own InnerUnbinder subclass
	 * that carries extra views to release.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	/**
	 * Holds the target and the seven views that received click listeners. bind fills these
	 * package-level fields before it returns the unbinder.
	 */
	protected static class InnerUnbinder<T extends ShopInfoActivity> implements Unbinder {
		private T target;
		View rlSelectView;
		View rlLocationView;
		View rlShopNameView;
		View rlShopPhoneView;
		View rlShopAddressView;
		View rlAddTimeView;
		View rlClaimTimeView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// target doubles as a once-only flag. It is nulled after the first unbind, so a second
			// call fails here instead of touching released views.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Mirrors bind in the same order. Each row with a listener has it removed before its field
		 * is nulled, and fields without a listener are only nulled.
		 */
		protected void unbind(T target) {
			target.actionBar = null;
			target.tvOrderNum = null;
			target.tvShopName = null;
			rlSelectView.setOnClickListener(null);
			target.rlSelect = null;
			rlLocationView.setOnClickListener(null);
			target.rlLocation = null;
			rlAddTimeView.setOnClickListener(null);
			target.rlAddTime = null;
			rlClaimTimeView.setOnClickListener(null);
			target.rlClaimTime = null;
			rlShopNameView.setOnClickListener(null);
			target.rlShopName = null;
			rlShopPhoneView.setOnClickListener(null);
			target.rlShopPhone = null;
			target.tvClassify = null;
			rlShopAddressView.setOnClickListener(null);
			target.rlShopAddress = null;
			target.tvShopPhone = null;
			target.tvShopLocation = null;
			target.tvShopAddress = null;
			target.tvShopAddtime = null;
			target.tvShopClaimtime = null;
			target.tvAdd = null;
			target.rlClaimType = null;
		}
	}
}
