/*
 * Binds the recharge screen's views into the matching fields of AddMoneyActivity and wires the
 * payment rows, the Alipay icon, the Alipay check box and the pay button to its onViewClicked
 * method. bind looks up each view in source by id, casts it into the target's field and, for the
 * five clickable views, also keeps the view in an InnerUnbinder and attaches a debouncing click
 * listener. The returned InnerUnbinder later clears those listeners and nulls every bound field,
 * and it may be used only once.
 */
package com.renrolix.sell.ui.earning;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class AddMoneyActivity$$ViewBinder<T extends AddMoneyActivity> implements ViewBinder<T> {
  /**
   * Runs once per screen setup and fills all thirteen fields in a fixed order. The returned
   * Unbinder is the only handle that can undo this work.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null, and the quoted description names the
    // field in the error raised when the id is absent or the cast does not fit.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = (TextView) finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.et_recharge_amount, "field 'etRechargeAmount'");
    target.etRechargeAmount = (EditText) finder.castView(view, R.id.et_recharge_amount, "field 'etRechargeAmount'");
    view = finder.findRequiredView(source, R.id.iv_weixin_pay, "field 'ivWeixinPay'");
    target.ivWeixinPay = (ImageView) finder.castView(view, R.id.iv_weixin_pay, "field 'ivWeixinPay'");
    view = finder.findRequiredView(source, R.id.tv_weixin_pay, "field 'tvWeixinPay'");
    target.tvWeixinPay = (TextView) finder.castView(view, R.id.tv_weixin_pay, "field 'tvWeixinPay'");
    view = finder.findRequiredView(source, R.id.tv_weixin_pay_security, "field 'tvWeixinPaySecurity'");
    target.tvWeixinPaySecurity = (TextView) finder.castView(view, R.id.tv_weixin_pay_security, "field 'tvWeixinPaySecurity'");
    view = finder.findRequiredView(source, R.id.iv_selected_wx, "field 'ivSelectedWx'");
    target.ivSelectedWx = (CheckBox) finder.castView(view, R.id.iv_selected_wx, "field 'ivSelectedWx'");
    // The description also names onViewClicked because this view both fills a field and receives a
    // listener.
    view = finder.findRequiredView(source, R.id.rl_weixin_pay, "field 'rlWeixinPay' and method 'onViewClicked'");
    target.rlWeixinPay = (RelativeLayout) finder.castView(view, R.id.rl_weixin_pay, "field 'rlWeixinPay'");
    // The unbinder keeps its own reference to the view because unbind nulls target.rlWeixinPay and
    // still has to reach the view to remove its listener.
    unbinder.rlWeixinPayView = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    target.ivAlipay = (ImageView) finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    unbinder.ivAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay'");
    target.tvAlipay = (TextView) finder.castView(view, R.id.tv_alipay, "field 'tvAlipay'");
    view = finder.findRequiredView(source, R.id.tv_alipay_security, "field 'tvAlipaySecurity'");
    target.tvAlipaySecurity = (TextView) finder.castView(view, R.id.tv_alipay_security, "field 'tvAlipaySecurity'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected' and method 'onViewClicked'");
    target.ivSelected = (CheckBox) finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
    unbinder.ivSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = (RelativeLayout) finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    unbinder.rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = (Button) finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    unbinder.btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so that a subclass binder can return its own InnerUnbinder subclass with
   * extra teardown.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the five views that received listeners. A null target marks the bindings
   * as already cleared.
   */
  protected static class InnerUnbinder<T extends AddMoneyActivity> implements Unbinder {
    private T target;

    View rlWeixinPayView;

    View ivAlipayView;

    View ivSelectedView;

    View rlAlipayView;

    View btnPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws, so each binding can be released once. target is
     * set to null only after unbind(target) has completed.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is set to null so that the view no longer holds a reference to the activity
     * through the anonymous listener.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.tvSymbol = null;
      target.etRechargeAmount = null;
      target.ivWeixinPay = null;
      target.tvWeixinPay = null;
      target.tvWeixinPaySecurity = null;
      target.ivSelectedWx = null;
      rlWeixinPayView.setOnClickListener(null);
      target.rlWeixinPay = null;
      ivAlipayView.setOnClickListener(null);
      target.ivAlipay = null;
      target.tvAlipay = null;
      target.tvAlipaySecurity = null;
      ivSelectedView.setOnClickListener(null);
      target.ivSelected = null;
      rlAlipayView.setOnClickListener(null);
      target.rlAlipay = null;
      btnPayView.setOnClickListener(null);
      target.btnPay = null;
    }
  }
}
