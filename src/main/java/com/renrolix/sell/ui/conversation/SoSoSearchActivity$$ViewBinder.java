/*
 * Wires the search screen's views into a SoSoSearchActivity and later clears them. bind looks up
 * each required view in the source by its resource id, casts it to the target field's type and
 * assigns it to that field. It then returns an InnerUnbinder holding the same target. Calling
 * unbind on that object sets every bound field back to null and drops the target reference, so it
 * can be used exactly once.
 */
package com.renrolix.sell.ui.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class SoSoSearchActivity$$ViewBinder<T extends SoSoSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Built first but returned last; if any lookup below throws, the caller gets no unbinder and
    // the fields already assigned stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup; it only carries the found view from
    // findRequiredView to castView.
    View view;
    // Each pair finds the view by id and then casts it to the declared field type. The quoted
    // field text names the field in the error the finder raises when the view is absent or of
    // another type.
    view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack'");
    target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_delete, "field 'searchDelete'");
    target.searchDelete = finder.castView(view, R.id.search_delete, "field 'searchDelete'");
    view = finder.findRequiredView(source, R.id.search_bt, "field 'searchBt'");
    target.searchBt = finder.castView(view, R.id.search_bt, "field 'searchBt'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_fv, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.sosrch_friends_list_layout, "field 'mSosrchFriendsListLayout'");
    target.mSosrchFriendsListLayout = finder.castView(view, R.id.sosrch_friends_list_layout, "field 'mSosrchFriendsListLayout'");
    view = finder.findRequiredView(source, R.id.sosrch_group_list_layout, "field 'mSosrchGroupListLayout'");
    target.mSosrchGroupListLayout = finder.castView(view, R.id.sosrch_group_list_layout, "field 'mSosrchGroupListLayout'");
    view = finder.findRequiredView(source, R.id.sosrch_chat_list_layout, "field 'mSosrchChatListLayout'");
    target.mSosrchChatListLayout = finder.castView(view, R.id.sosrch_chat_list_layout, "field 'mSosrchChatListLayout'");
    view = finder.findRequiredView(source, R.id.sosrch_friends_listview, "field 'mSosrchFriendsListView'");
    target.mSosrchFriendsListView = finder.castView(view, R.id.sosrch_friends_listview, "field 'mSosrchFriendsListView'");
    view = finder.findRequiredView(source, R.id.sosrch_group_listview, "field 'mSosrchGroupListView'");
    target.mSosrchGroupListView = finder.castView(view, R.id.sosrch_group_listview, "field 'mSosrchGroupListView'");
    view = finder.findRequiredView(source, R.id.sosrch_chat_listView, "field 'mSosrchChatListView'");
    target.mSosrchChatListView = finder.castView(view, R.id.sosrch_chat_listView, "field 'mSosrchChatListView'");
    view = finder.findRequiredView(source, R.id.sosrch_friends_show_more, "field 'mSosrchFriendsShowMore'");
    target.mSosrchFriendsShowMore = finder.castView(view, R.id.sosrch_friends_show_more, "field 'mSosrchFriendsShowMore'");
    view = finder.findRequiredView(source, R.id.sosrch_group_show_more, "field 'mSosrchGroupShowMore'");
    target.mSosrchGroupShowMore = finder.castView(view, R.id.sosrch_group_show_more, "field 'mSosrchGroupShowMore'");
    view = finder.findRequiredView(source, R.id.sosrch_chat_show_more, "field 'mSosrchChatShowMore'");
    target.mSosrchChatShowMore = finder.castView(view, R.id.sosrch_chat_show_more, "field 'mSosrchChatShowMore'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subtype; bind returns whatever this
   * gives back.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity only until unbind runs; a null target doubles as the already-unbound
   * flag.
   */
  protected static class InnerUnbinder<T extends SoSoSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the reference after clearing means this object no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Clears the same fourteen fields that bind assigned; a field added to bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.searchBack = null;
      target.searchEt = null;
      target.searchDelete = null;
      target.searchBt = null;
      target.loadingLayout = null;
      target.mSosrchFriendsListLayout = null;
      target.mSosrchGroupListLayout = null;
      target.mSosrchChatListLayout = null;
      target.mSosrchFriendsListView = null;
      target.mSosrchGroupListView = null;
      target.mSosrchChatListView = null;
      target.mSosrchFriendsShowMore = null;
      target.mSosrchGroupShowMore = null;
      target.mSosrchChatShowMore = null;
    }
  }
}
