/*
 * Connects AddAddressActivity's view fields and its click handler to the views of its inflated
 * layout, and later disconnects them. bind looks up each view by id, casts it to the field's type
 * and stores it on the target. Five of those views also get a debounced click listener that
 * forwards to target.onViewClicked. The returned InnerUnbinder keeps those five views so unbind
 * can clear their listeners as well as null every field, and it can be used only once.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity>
  implements ViewBinder<T>
{
  /**
   * Each lookup uses findRequiredView, so a view missing from the layout throws and stops binding
   * at that field. Fields bound before it stay assigned, and no unbinder is returned. The quoted
   * descriptions only feed the error messages.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The unbinder is created first so each clickable view can be recorded on it as soon as that
    // view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = (View)finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = ((ActionBar)finder.castView(view, R.id.action_bar, "field 'actionBar'"));
    view = (View)finder.findRequiredView(source, R.id.tv_recipient, "field 'tvRecipient'");
    target.tvRecipient = ((TextView)finder.castView(view, R.id.tv_recipient, "field 'tvRecipient'"));
    view = (View)finder.findRequiredView(source, R.id.et_recipient, "field 'etRecipient'");
    target.etRecipient = ((EditText)finder.castView(view, R.id.et_recipient, "field 'etRecipient'"));
    view = (View)finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone'");
    target.tvContactPhone = ((TextView)finder.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'"));
    view = (View)finder.findRequiredView(source, R.id.et_contact_phone, "field 'etContactPhone'");
    target.etContactPhone = ((EditText)finder.castView(view, R.id.et_contact_phone, "field 'etContactPhone'"));
    // Clickable views are saved on the unbinder right after lookup, because unbind needs the View
    // itself to remove the listener.
    view = (View)finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = ((ImageView)finder.castView(view, R.id.iv_add, "field 'ivAdd'"));
    unbinder.ivAddView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a double tap reaches onViewClicked once. All five listeners pass the
    // clicked View, and onViewClicked tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = ((TextView)finder.castView(view, R.id.tv_area, "field 'tvArea'"));
    view = (View)finder.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onViewClicked'");
    target.etArea = ((TextView)finder.castView(view, R.id.et_area, "field 'etArea'"));
    unbinder.etAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = ((ImageView)finder.castView(view, R.id.iv_go, "field 'ivGo'"));
    unbinder.ivGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.et_address_in_detail, "field 'etAddressInDetail'");
    target.etAddressInDetail = ((EditText)finder.castView(view, R.id.et_address_in_detail, "field 'etAddressInDetail'"));
    // viewLine is declared as a plain View, so the found view is stored without a cast.
    view = (View)finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = (View)finder.findRequiredView(source, R.id.tv_set_default, "field 'tvSetDefault'");
    target.tvSetDefault = ((TextView)finder.castView(view, R.id.tv_set_default, "field 'tvSetDefault'"));
    view = (View)finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    // The view under this id must be an ImageView, or castView throws.
    target.tvState = ((ImageView)finder.castView(view, R.id.tv_state, "field 'tvState'"));
    unbinder.tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rl_set_default, "field 'rlSetDefault'");
    target.rlSetDefault = ((RelativeLayout)finder.castView(view, R.id.rl_set_default, "field 'rlSetDefault'"));
    view = (View)finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = ((TextView)finder.castView(view, R.id.tv_delete, "field 'tvDelete'"));
    view = (View)finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = ((LinearLayout)finder.castView(view, R.id.ll_delete, "field 'llDelete'"));
    unbinder.llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }
  
  /**
   * Subclasses can override this to supply their own InnerUnbinder subtype, which bind then fills
   * and returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  /**
   * Holds the target only until unbind runs. The five View fields are package-visible so bind can
   * fill them directly.
   */
  protected static class InnerUnbinder<T extends AddAddressActivity>
    implements Unbinder
  {
    View ivAddView;
    View etAreaView;
    View ivGoView;
    private T target;
    View tvStateView;
    View llDeleteView;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * A second call finds target null and throws, so each binding can be cleared only once. The
     * target is nulled after its fields are cleared, so the unbinder no longer holds the activity.
     */
    @Override
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    /**
     * Each listener is cleared through the saved View reference before the matching field is
     * nulled. Subclasses can override this to clear more.
     */
    protected void unbind(T target)
    {
      target.actionBar = null;
      target.tvRecipient = null;
      target.etRecipient = null;
      target.tvContactPhone = null;
      target.etContactPhone = null;
      this.ivAddView.setOnClickListener(null);
      target.ivAdd = null;
      target.tvArea = null;
      this.etAreaView.setOnClickListener(null);
      target.etArea = null;
      this.ivGoView.setOnClickListener(null);
      target.ivGo = null;
      target.etAddressInDetail = null;
      target.viewLine = null;
      target.tvSetDefault = null;
      this.tvStateView.setOnClickListener(null);
      target.tvState = null;
      target.rlSetDefault = null;
      target.tvDelete = null;
      this.llDeleteView.setOnClickListener(null);
      target.llDelete = null;
    }
  }
}
