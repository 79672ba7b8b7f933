/*
 * Builds a title bar on a RelativeLayout whose children are created in code on demand. Each add
 * method makes a TextView, an ImageView or a circular Fresco image, gives clickable ones a fixed
 * id, and places it with layout rules at the left, the centre or the right. The constructor
 * already adds a centred title showing the app name, so the title getters work from the start. The
 * visibility, text and image setters act on the field filled by the matching add call, and the
 * listener setters look the child up by its id, so each works only after that add call.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class ActionBar extends RelativeLayout {
    private TextView titleTextView;
    private TextView leftTextView;
    private ImageView leftImageView;
    private TextView leftView;
    private TextView rightTextView;
    private TextView right2TextView;
    private ImageView rightImageView;
    private ImageView titleImageView;
    private SimpleDraweeView rightUserView;
    private SimpleDraweeView leftUserView;
    /**
     * Text sizes passed to setTextSize, which reads plain numbers as scaled pixels: SIZE_MAX is
     * for titles and left titles, SIZE_RIGHT for side text buttons.
     */
    private int SIZE_MAX = 18;
    private int SIZE_RIGHT = 15;
    /**
     * Horizontal gap scaled by AutoUtils from the screen width. It is the side padding of menu
     * views and the side margin of the fixed-size user images.
     */
    private int padding;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute();
    }

    public ActionBar(Context context) {
        this(context, null);
    }

    /**
     * Padding must be set before any child is built, because addTitleView and every later add
     * method read it.
     */
    private void initAttribute() {
        padding = AutoUtils.getPercentWidthSize(34);
        addTitleView(R.string.app_name);
        setBackgroundResource(R.color.beijing);
    }

    public void setBackground(int color) {
        setBackgroundColor(getContext().getResources().getColor(color));
    }

    private ImageView addImageViewMenu(int id, int resid) {
        return setImageViewMenu(id, resid, padding, 0, padding, 0);
    }

    private SimpleDraweeView addUserViewMenu(int id, String url) {
        return setUserViewMenu(id, url, 0, 0, 0, 0);
    }

    /**
     * Builds a circular Fresco image: the placeholder shows until the url loads, and the rounding
     * params clip both to a circle.
     */
    private SimpleDraweeView setUserViewMenu(int id, String url, int left, int top, int right, int bottom) {
        SimpleDraweeView iv = new SimpleDraweeView(getContext());
        iv.setId(id);
        iv.setPadding(left, top, right, bottom);
        iv.getHierarchy().setPlaceholderImage(R.drawable.icon_default_shop);
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        iv.getHierarchy().setRoundingParams(roundingParams);
        FrescoUtils.loadImage(url, iv);
        return iv;
    }

    private ImageView setImageViewMenu(int id, int resid, int left, int top, int right, int bottom) {
        ImageView iv = new ImageView(getContext());
        iv.setId(id);
        iv.setPadding(left, top, right, bottom);
        iv.setImageResource(resid);
        return iv;
    }

    public TextView addTextViewMenu(int id, int resid, int size, int imgResid) {
        return setTextViewMenu(id, resid, padding, 0, padding, 0, size, imgResid);
    }

    private TextView addTextView2Menu(int id, int resid, int size, int imgResid) {
        return setTextViewMenu(id, resid, padding, 0, 0, 0, size, imgResid);
    }

    private TextView addTitleView(int id, int resid, int size, int imgResid) {
        return setTextViewMenu(id, resid, 0, 0, 0, 0, size, imgResid);
    }

    /**
     * Shared builder for every text item. An id of -1 leaves the view without an id, and an
     * imgResid of -1 skips the left icon. The icon's bounds come from its minimum size, since
     * setCompoundDrawables needs explicit bounds. Its gap to the text is left * 1.2 cut to an int,
     * so a left padding of 34 gives 40. One line with an end ellipsis keeps long text from
     * wrapping in the bar.
     */
    private TextView setTextViewMenu(int id, int resid, int left, int top, int right, int bottom, int size, int imgResid) {
        TextView tv = new TextView(getContext());
        tv.setLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        if (-1 != id) {
            tv.setId(id);
        }
        if (-1 != imgResid) {
            Drawable d = getResources().getDrawable(imgResid);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            tv.setCompoundDrawables(d, null, null, null);
            tv.setCompoundDrawablePadding((int) (left * 1.2));
            tv.setPadding(left, top, right, bottom);
        } else {
            tv.setPadding(left, top, right, bottom);
        }
        tv.setText(resid);
        tv.setTextSize(size);
        tv.setTextColor(0xFFFFFFFF);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Each listener setter finds its child by the id set in the matching add method, so it must be
     * called after that view has been added.
     */
    public void setLeftTextListenner(OnClickListener listener) {
        findViewById(R.id.actionbar_left_text_click).setOnClickListener(listener);
    }

    public void setLeftUserViewListenner(OnClickListener onClickListener) {
        findViewById(R.id.actionbar_left_user_click).setOnClickListener(onClickListener);
    }

    /**
     * The left text-with-icon view and the left image view share this id, so the listener reaches
     * whichever of them findViewById returns first.
     */
    public void setLeftViewListener(OnClickListener onClickListener) {
        findViewById(R.id.actionbar_left_view_click).setOnClickListener(onClickListener);
    }

    public void setRightTextListener(OnClickListener listener) {
        findViewById(R.id.actionbar_right_text_click).setOnClickListener(listener);
    }

    public void setRight2TextListener(OnClickListener listener) {
        findViewById(R.id.actionbar_right2_text_click).setOnClickListener(listener);
    }

    public void setRightViewListener(OnClickListener onClickListener) {
        findViewById(R.id.actionbar_right_view_click).setOnClickListener(onClickListener);
    }

    public void setRightUserListener(OnClickListener listener) {
        findViewById(R.id.actionbar_right_user_click).setOnClickListener(listener);
    }

    /**
     * Wraps the width and fills the bar's height, so the view's centre gravity centres its content
     * vertically. The rule picks the side or the centre.
     */
    private void addLocalView(View view, int rule) {
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        rp.addRule(rule);
        addView(view, rp);
    }

    /**
     * Fixed-size placement used for the user images: side margins equal padding, and the view is
     * centred vertically as well as following the given rule.
     */
    private void addLocalView(View view, int rule, int width, int height) {
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(width,
                height);
        rp.setMargins(padding, 0, padding, 0);
        rp.addRule(rule);
        rp.addRule(RelativeLayout.CENTER_VERTICAL);

        addView(view, rp);
    }


    /**
     * Places the second right text to the left of the view whose id is passed as rule. Only when
     * EmptyUtils.isEmpty reports rightTextView as empty is it also pinned to the parent's right
     * edge.
     */
    private void addLocalViews(View v, int rule) {
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        rp.setMargins(0, 0, 0, 0);
        if (EmptyUtils.isEmpty(rightTextView)) {
            rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        rp.addRule(RelativeLayout.CENTER_VERTICAL);
        rp.addRule(RelativeLayout.LEFT_OF, rule);
        addView(v, rp);
    }

    /**
     * Each call adds a new centred TextView and points titleTextView at it; earlier title views
     * stay in the layout.
     */
    public void addTitleView(int title) {
        titleTextView = addTitleView(-1, title, SIZE_MAX, -1);
        addLocalView(titleTextView, RelativeLayout.CENTER_IN_PARENT);
    }

    public void addTitleView(int title, int size) {
        titleTextView = addTitleView(-1, title, size, -1);
        addLocalView(titleTextView, RelativeLayout.CENTER_IN_PARENT);
    }

    public String getTitleText() {
        return titleTextView.getText().toString();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * Picks a text size from the resource string's length: up to 10 chars gives 20, 11 gives 19,
     * 12 to 13 gives 18, 14 to 15 gives 16, and 16 to 19 gives 14. An empty string, or one of 20
     * or more chars, keeps the current size. The full text is always set, unlike in the String
     * overload.
     */
    public void setTitleText(int resid) {

        String title = getResources().getString(resid);
        if (title.length() > 0 && title.length() <= 10) {
            getTitleTextView().setTextSize(20);
        } else if (title.length() > 10 && title.length() < 12) {
            getTitleTextView().setTextSize(19);
        } else if (title.length() >= 12 && title.length() < 14) {
            getTitleTextView().setTextSize(18);
        } else if (title.length() >= 14 && title.length() < 16) {
            getTitleTextView().setTextSize(16);
        } else if (title.length() >= 16 && title.length() < 20) {
            getTitleTextView().setTextSize(14);
        }
        getTitleTextView().setText(resid);
    }

    /**
     * Works like the resource overload, but titles of 12 or more chars are cut to their first 12
     * chars plus an ellipsis, and any length from 16 up gets size 14. A 15-char title, for
     * instance, becomes 12 chars plus "..." at size 16. A null or empty title skips sizing and is
     * set as given.
     */
    public void setTitleText(String title) {
        if (!EmptyUtils.isEmpty(title)) {
            if (title.length() > 0 && title.length() <= 10) {
                getTitleTextView().setTextSize(20);
            } else if (title.length() > 10 && title.length() < 12) {
                getTitleTextView().setTextSize(19);
            } else if (title.length() >= 12 && title.length() < 14) {
                title = title.substring(0, 12) + "...";
                getTitleTextView().setTextSize(18);
            } else if (title.length() >= 14 && title.length() < 16) {
                title = title.substring(0, 12) + "...";
                getTitleTextView().setTextSize(16);
            } else if (title.length() >= 16 && title.length() < 20) {
                title = title.substring(0, 12) + "...";
                getTitleTextView().setTextSize(14);
            } else {
                title = title.substring(0, 12) + "...";
                getTitleTextView().setTextSize(14);
            }
        }
        getTitleTextView().setText(title);
    }

    /**
     * Uses the padded image builder with no id and centres the image over the bar, so none of the
     * id-based listener setters reach it.
     */
    public void addTitleImageView(int resId) {
        titleImageView = addImageViewMenu(-1, resId);
        addLocalView(titleImageView, RelativeLayout.CENTER_IN_PARENT);
    }

    public void setTitleViewVisibility(Boolean flag) {
        titleTextView.setVisibility(flag ? VISIBLE : GONE);
    }

    /**
     * Left text button at side-button size; addLeftTitle makes the same view at title size. Both
     * use one id, so a second call adds another view with that id.
     */
    public void addLeftTextView(int resid) {
        leftTextView = addTextViewMenu(R.id.actionbar_left_text_click, resid, SIZE_RIGHT, -1);
        addLocalView(leftTextView, RelativeLayout.ALIGN_PARENT_LEFT);
    }

    public void addLeftTitle(int resid) {
        leftTextView = addTextViewMenu(R.id.actionbar_left_text_click, resid, SIZE_MAX, -1);
        addLocalView(leftTextView, RelativeLayout.ALIGN_PARENT_LEFT);
    }

    public void setLeftTextVisibility(Boolean flag) {
        leftTextView.setVisibility(flag ? VISIBLE : GONE);
    }

    /**
     * Left text with an icon drawn before it, at title size. Its only rule is vertical centring,
     * which in a RelativeLayout leaves it at the left edge.
     */
    public void addLeftTextView(int resid, int imgResid) {
        leftView = addTextViewMenu(R.id.actionbar_left_view_click, resid, SIZE_MAX, imgResid);
        addLocalView(leftView, RelativeLayout.CENTER_VERTICAL);
    }

    public void setLeftViewVisibility(Boolean flag) {
        leftView.setVisibility(flag ? VISIBLE : GONE);
    }

    public String getLeftViewText() {
        return leftView.getText().toString();
    }

    public void setLeftViewText(int resId) {
        leftView.setText(resId);
    }

    public void setLeftViewText(String leftViewText) {
        leftView.setText(leftViewText);
    }

    /**
     * Replaces both the icon and the text of the view made by addLeftTextView(int, int). The icon
     * bounds are set as in setTextViewMenu, and the earlier icon gap stays.
     */
    public void setLeftViewChange(int resId, int imgResid) {
        Drawable d = getResources().getDrawable(imgResid);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        leftView.setCompoundDrawables(d, null, null, null);
        leftView.setText(resId);
    }

    public void addLeftImageView(int resId) {
        leftImageView = addImageViewMenu(R.id.actionbar_left_view_click, resId);
        addLocalView(leftImageView, RelativeLayout.ALIGN_PARENT_LEFT);
    }

    public void setLeftImageVisibility(Boolean flag) {
        leftImageView.setVisibility(flag ? VISIBLE : GONE);
    }

    /**
     * Selects a level of the current drawable, which changes the picture only for level-aware
     * drawables such as a LevelListDrawable.
     */
    public void setLeftImageDrawable(int level) {
        leftImageView.getDrawable();
        leftImageView.setImageLevel(level);
    }


    public void setRightImageDrawable(int resId) {
        rightImageView.setImageResource(resId);
    }

    public void addRightImageView(int resId) {
        rightImageView = addImageViewMenu(R.id.actionbar_right_view_click, resId);
        addLocalView(rightImageView, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    public void setRightImageListenter(OnClickListener listener) {
        findViewById(R.id.actionbar_right_view_click).setOnClickListener(listener);
    }

    /**
     * Adds a circular user image pinned to the right edge, as a square of 75 width-scaled units.
     * setRightUserView later reloads it from a new url.
     */
    public void addRightUserView(String url) {
        rightUserView = addUserViewMenu(R.id.actionbar_right_user_click, url);
        addLocalView(rightUserView, RelativeLayout.ALIGN_PARENT_RIGHT, AutoUtils.getPercentWidthSize(75), AutoUtils.getPercentWidthSize(75));
    }

    public void setRightUserView(String url) {
        FrescoUtils.loadImage(url, rightUserView);
    }

    /**
     * Same as addRightUserView, but with no horizontal rule, so it sits at the left edge.
     */
    public void addLeftUserView(String url) {
        leftUserView = addUserViewMenu(R.id.actionbar_left_user_click, url);
        addLocalView(leftUserView, RelativeLayout.CENTER_VERTICAL, AutoUtils.getPercentWidthSize(75), AutoUtils.getPercentWidthSize(75));
    }

    public void setLeftUserView(String url) {
        FrescoUtils.loadImage(url, leftUserView);
    }

    public void setLeftUserViewVisibility(Boolean flag) {
        leftUserView.setVisibility(flag ? VISIBLE : GONE);
    }

    public void setRightImageVisibility(Boolean flag) {
        rightImageView.setVisibility(flag ? VISIBLE : GONE);
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void addRightTextView(int resid) {
        rightTextView = addTextViewMenu(R.id.actionbar_right_text_click, resid, SIZE_RIGHT, -1);
        addLocalView(rightTextView, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /**
     * Has left padding only, so it sits close to the right text; its placement refers to the right
     * text view's id.
     */
    public void addRight2TextView(int resid) {
        right2TextView = addTextView2Menu(R.id.actionbar_right2_text_click, resid, SIZE_RIGHT, -1);
        addLocalViews(right2TextView, R.id.actionbar_right_text_click);
    }

    public void addRightTextView(int resid, int size) {
        rightTextView = addTextViewMenu(R.id.actionbar_right_text_click, resid, size, -1);
        addLocalView(rightTextView, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    public void setRightTextVisibility(Boolean flag) {
        rightTextView.setVisibility(flag ? VISIBLE : GONE);
    }

    public void setRight2TextVisibility(Boolean flag) {
        right2TextView.setVisibility(flag ? VISIBLE : GONE);
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public void setRightText(int resId) {
        rightTextView.setText(resId);
    }

    public void setRight2Text(int resId) {
        right2TextView.setText(resId);
    }


    public void setRightText(String rightText) {
        rightTextView.setText(rightText);
    }


    public ImageView getTitleImageView() {
        return titleImageView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public SimpleDraweeView getRightUserView() {
        return rightUserView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public ImageView getLeftUserView() {
        return leftUserView;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getLeftView() {
        return leftView;
    }

}
