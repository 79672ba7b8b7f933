/*
 * A bottom-bar tab built as a RelativeLayout with three children: a full-height image, a centred
 * text label with an optional top icon, and a count badge on the right. The constructor creates
 * these children first and only then applies the XML attributes to them, because the attribute
 * steps write into the children. setCount and showBadger fade and scale the badge, and
 * setShowReference turns on a small red dot that onDraw paints beside the label.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.renrolix.sell.R;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.UiUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class TabSpec extends RelativeLayout {
	private static final int UN_RES = -1;
	private TextView tabText = null;
	private Paint paint = null;
	private float radius, topPadding;
	private boolean showReference;
	private TextView badgerView;
	private ImageView  tabSpecBg;
	private int position;
	public TabSpec(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// ViewGroups skip onDraw by default, so without this the red dot in onDraw would never be
		// painted.
		setWillNotDraw(false);
		// Children are drawn in the order they are added, so the badge, added last, is drawn above
		// the image and the label.
		tabSpecBg = addTagImage(context);
		addTabView(context);
		addFlagView(context);
		// Attributes are read by index 0 to 6 of the TabSpec styleable. A missing resource returns
		// UN_RES, which leaves the child's default in place.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabSpec);
		
		// top drawable of the tab text
		int res = array.getResourceId(0, UN_RES);
		if (UN_RES != res) {
			tabText.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
		}
		

		// tab text
		res = array.getResourceId(1, UN_RES);
		if (UN_RES != res) {
			tabText.setText(res);
		}

		// image replacing the tab text
		res = array.getResourceId(2, UN_RES);
		// An image at index 2 hides the label entirely, so the icon and text from indexes 0 and 1
		// are then not seen.
		if(UN_RES != res) {
			tabText.setVisibility(View.GONE);
			tabSpecBg.setVisibility(VISIBLE);
			tabSpecBg.setImageResource(res);
		}
		
		// background of the whole tab
		res = array.getResourceId(3, UN_RES);
		if(UN_RES != res) {
			this.setBackgroundResource(res);
		}
		
		// The dot is a circle of 3 dp radius whose centre sits 5 dp below the top edge.
		radius = UiUtil.dip2px(context, 3);
		topPadding = UiUtil.dip2px(context, 5);
		// With the default false this sets the badge alpha to 0. The badge is then invisible but
		// still takes part in layout until setCount or showBadger(true) runs.
		showBadger(array.getBoolean(6, false));
		boolean flag = array.getBoolean(4, false);
		setSelected(flag);
		position = array.getInt(5, -1);
		paint = new Paint();
		paint.setColor(Color.RED);
		paint.setAntiAlias(true);
		array.recycle();
	}
	
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
	}
	
	public ImageView getImageView(){
		return tabSpecBg;
	}
	private void addFlagView(Context context) {
		badgerView = new TextView(context);
		int w =  AutoUtils.getPercentWidthSize(32);
		LayoutParams layoutParams = new LayoutParams(w, w);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		// The right margin equals the badge width, so the badge sits one badge-width in from the
		// right edge.
		layoutParams.rightMargin =  w*1;
		layoutParams.topMargin = AutoUtils.getPercentWidthSize(5);
		badgerView.setTextSize(11);
		badgerView.setText("0");
		badgerView.setTextColor(getResources().getColor(R.color.white));
		badgerView.setBackgroundResource(R.drawable.item_count);
		badgerView.setGravity(Gravity.CENTER);
		addView(badgerView, layoutParams);
	}

	private void addTabView(Context context) {
		tabText = new TextView(context);
		tabText.setGravity(Gravity.CENTER_HORIZONTAL);
		tabText.setCompoundDrawablePadding(UiUtil.dip2px(getContext(), 2));
		tabText.setTextColor(getResources().getColorStateList(R.color.bottom_text_selector));
		tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(tabText, params);
	}
	
	/**
	 * A count from 1 to 99 is shown as it is, and the badge fades to full alpha while it grows to
	 * 1.2 scale over 300 ms. Larger counts are capped, so 150 shows "99". Zero or a negative count
	 * hides the badge and resets it to alpha 0 and scale 1, so the next positive count animates in
	 * from the start again.
	 */
	public void setCount(int count) {

		LogUtils.e("setCount",count+"");
		badgerView.setVisibility(View.VISIBLE);
		if(count > 0 && count <=99) {
			LogUtils.e("setCount","if");
			badgerView.setText(count+"");
			ViewPropertyAnimator.animate(badgerView).alpha(1f).scaleX(1.2f).scaleY(1.2f).setDuration(300).setInterpolator(new LinearInterpolator());
		} else if(count > 99) {
			LogUtils.e("setCount","else if");
			badgerView.setText("99");
			ViewPropertyAnimator.animate(badgerView).alpha(1f).scaleX(1.2f).scaleY(1.2f).setDuration(300).setInterpolator(new LinearInterpolator());
		} else {
			LogUtils.e("setCount","else");
			badgerView.setVisibility(GONE);
			ViewHelper.setAlpha(badgerView, 0);
			ViewHelper.setScaleX(badgerView, 1);
			ViewHelper.setScaleY(badgerView, 1);
		}
	}

	private ImageView addTagImage(Context context) {
		ImageView tabSpecBg = new ImageView(context);
		int padding = UiUtil.dip2px(context, 5);
		tabSpecBg.setPadding(padding, padding, padding, padding);
		tabSpecBg.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		addView(tabSpecBg, layoutParams);
		return tabSpecBg;
	}

	public TabSpec(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public TabSpec(Context context) {
		this(context, null);
	}

	public int getItemPosition() {
		return position;
	}

	public void setShowReference(boolean showReference) {
		this.showReference = showReference;
		invalidate();
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
	}

	/**
	 * Unlike setCount this changes only alpha and scale and never visibility, so a badge hidden by
	 * setCount(0) stays gone.
	 */
	public void showBadger(boolean isShow){
		if(isShow) {
			ViewPropertyAnimator.animate(badgerView).alpha(1f).scaleX(1.2f).scaleY(1.2f).setDuration(300).setInterpolator(new LinearInterpolator());
		} else {
			ViewHelper.setAlpha(badgerView, 0);
			ViewHelper.setScaleX(badgerView, 1);
			ViewHelper.setScaleY(badgerView, 1);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showReference) {
			// The circle's centre is the label's right edge, so the dot moves with the label after
			// layout.
			canvas.drawCircle(tabText.getRight(), topPadding, radius, paint);
		}
	}
}
