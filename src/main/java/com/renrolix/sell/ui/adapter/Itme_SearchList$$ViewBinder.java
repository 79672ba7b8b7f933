/*
 * Looks up each of the five views that an Itme_SearchList row declares, using its resource id in
 * the given source, casts it to the field's type and stores it on the target. bind returns an
 * unbinder that keeps the target until unbind is called. unbind then nulls those same five fields,
 * and a second call throws.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

import io.rong.imkit.widget.AsyncImageView;

public class Itme_SearchList$$ViewBinder<T extends Itme_SearchList> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text only names the
    // field in that failure's message.
    view = finder.findRequiredView(source, R.id.rc_left, "field 'rcLeft'");
    target.rcLeft = finder.castView(view, R.id.rc_left, "field 'rcLeft'");
    view = finder.findRequiredView(source, R.id.rc_conversation_title, "field 'rcConversationTitle'");
    target.rcConversationTitle = finder.castView(view, R.id.rc_conversation_title, "field 'rcConversationTitle'");
    view = finder.findRequiredView(source, R.id.rc_conversation_time, "field 'rcConversationTime'");
    target.rcConversationTime = finder.castView(view, R.id.rc_conversation_time, "field 'rcConversationTime'");
    view = finder.findRequiredView(source, R.id.rc_conversation_content1, "field 'rcConversationContent1'");
    target.rcConversationContent1 = finder.castView(view, R.id.rc_conversation_content1, "field 'rcConversationContent1'");
    view = finder.findRequiredView(source, R.id.rc_searchlist_rl, "field 'rcSearchlistRl'");
    target.rcSearchlistRl = finder.castView(view, R.id.rc_searchlist_rl, "field 'rcSearchlistRl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Itme_SearchList> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first unbind, which is what makes this check reject a repeated
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This method is protected and not final, so a subclass may override it to clear further
     * fields; it must null every field that bind assigned.
     */
    protected void unbind(T target) {
      target.rcLeft = null;
      target.rcConversationTitle = null;
      target.rcConversationTime = null;
      target.rcConversationContent1 = null;
      target.rcSearchlistRl = null;
    }
  }
}
