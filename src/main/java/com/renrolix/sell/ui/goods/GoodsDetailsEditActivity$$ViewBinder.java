/*
 * Binds the views of the goods-details editor screen to fields of GoodsDetailsEditActivity and
 * later clears them. ButterKnife calls bind with a Finder and a source view tree. For each id,
 * bind looks up the view, casts it to the field's type and assigns it to the matching field on the
 * target. It returns an InnerUnbinder that holds the target. Calling unbind on it nulls those same
 * fields once, so the activity stops holding its views.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.RichEditor;
import com.renrolix.sell.view.emoji.KeyboardAwareLinearLayout;

/**
 * The target's fields are package-private, so this binder has to stay in the activity's package to
 * assign them directly.
 */
public class GoodsDetailsEditActivity$$ViewBinder<T extends GoodsDetailsEditActivity> implements ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and each is required. The first missing id, or a view of the
   * wrong type, stops binding, leaving the fields assigned before it set and the rest untouched.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is only used by the finder when it reports a failed lookup or
    // cast for this id.
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    target.frameContent = (FrameLayout) finder.castView(view, R.id.frame_content, "field 'frameContent'");
    view = (View) finder.findRequiredView(source, R.id.cb_smile, "field 'cbSmile'");
    target.cbSmile = (CheckBox) finder.castView(view, R.id.cb_smile, "field 'cbSmile'");
    view = (View) finder.findRequiredView(source, R.id.linear_tools, "field 'linearTools'");
    target.linearTools = (LinearLayout) finder.castView(view, R.id.linear_tools, "field 'linearTools'");
    view = (View) finder.findRequiredView(source, R.id.fl_emoji_contanier, "field 'flEmojiContanier'");
    target.flEmojiContanier = (FrameLayout) finder.castView(view, R.id.fl_emoji_contanier, "field 'flEmojiContanier'");
    view = (View) finder.findRequiredView(source, R.id.ll_face_container, "field 'llFaceContainer'");
    target.llFaceContainer = (LinearLayout) finder.castView(view, R.id.ll_face_container, "field 'llFaceContainer'");
    view = (View) finder.findRequiredView(source, R.id.editor, "field 'mEditor'");
    target.mEditor = (RichEditor) finder.castView(view, R.id.editor, "field 'mEditor'");
    view = (View) finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = (KeyboardAwareLinearLayout) finder.castView(view, R.id.activity_main, "field 'activityMain'");
    view = (View) finder.findRequiredView(source, R.id.cb_color, "field 'cbColor'");
    target.cbColor = (CheckBox) finder.castView(view, R.id.cb_color, "field 'cbColor'");
    view = (View) finder.findRequiredView(source, R.id.cb_pictrue, "field 'cbPictrue'");
    target.cbPictrue = (CheckBox) finder.castView(view, R.id.cb_pictrue, "field 'cbPictrue'");
    view = (View) finder.findRequiredView(source, R.id.cb_photo, "field 'cbPhoto'");
    target.cbPhoto = (CheckBox) finder.castView(view, R.id.cb_photo, "field 'cbPhoto'");
    view = (View) finder.findRequiredView(source, R.id.iv_hide_emotion, "field 'ivHideEmotion'");
    target.ivHideEmotion = (ImageView) finder.castView(view, R.id.iv_hide_emotion, "field 'ivHideEmotion'");
    view = (View) finder.findRequiredView(source, R.id.rl_smile, "field 'rlSmile'");
    target.rlSmile = (RelativeLayout) finder.castView(view, R.id.rl_smile, "field 'rlSmile'");
    view = (View) finder.findRequiredView(source, R.id.iv_blod, "field 'ivBlod'");
    target.ivBlod = (ImageView) finder.castView(view, R.id.iv_blod, "field 'ivBlod'");
    view = (View) finder.findRequiredView(source, R.id.rl_bold, "field 'rlBold'");
    target.rlBold = (RelativeLayout) finder.castView(view, R.id.rl_bold, "field 'rlBold'");
    view = (View) finder.findRequiredView(source, R.id.rl_color, "field 'rlColor'");
    target.rlColor = (RelativeLayout) finder.castView(view, R.id.rl_color, "field 'rlColor'");
    view = (View) finder.findRequiredView(source, R.id.rl_picture, "field 'rlPicture'");
    target.rlPicture = (RelativeLayout) finder.castView(view, R.id.rl_picture, "field 'rlPicture'");
    view = (View) finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = (RelativeLayout) finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    view = (View) finder.findRequiredView(source, R.id.rl_hide_emotion, "field 'rlHideEmotion'");
    target.rlHideEmotion = (RelativeLayout) finder.castView(view, R.id.rl_hide_emotion, "field 'rlHideEmotion'");
    // The returned unbinder is the only handle the caller gets for clearing these fields later.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind is called, then drops it. That nulled reference doubles as
   * the marker that clearing has already happened.
   */
  protected static class InnerUnbinder<T extends GoodsDetailsEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws instead of silently doing nothing, because target was set to null
      // after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the 19 fields that bind assigns. A new binding added to bind must also be
     * nulled here, or the activity keeps that view reachable.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.frameContent = null;
      target.cbSmile = null;
      target.linearTools = null;
      target.flEmojiContanier = null;
      target.llFaceContainer = null;
      target.mEditor = null;
      target.activityMain = null;
      target.cbColor = null;
      target.cbPictrue = null;
      target.cbPhoto = null;
      target.ivHideEmotion = null;
      target.rlSmile = null;
      target.ivBlod = null;
      target.rlBold = null;
      target.rlColor = null;
      target.rlPicture = null;
      target.rlPhoto = null;
      target.rlHideEmotion = null;
    }
  }
}
