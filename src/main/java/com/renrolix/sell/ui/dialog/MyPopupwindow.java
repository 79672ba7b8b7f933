/*
 * Builds and shows a full-screen popup over an activity as soon as it is constructed, listing
 * declared apps in a vertical RecyclerView through SelectAppAdapter. One constructor inflates a
 * fixed layout and uses the given list. The other inflates the given layout id and keeps the empty
 * default list. Either layout needs views with ids recyclerView and iv_dismiss. While the popup
 * shows, the activity window is dimmed to half alpha, and dismissing it restores full alpha.
 */
package com.renrolix.sell.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.SubjectDataBean;
import com.renrolix.sell.ui.adapter.SelectAppAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPopupwindow {
	private PopupWindow popupWindow;
	/**
	 * Starts as an empty list, so the layout-id constructor shows no rows.
	 */
	private List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean>  appList = new ArrayList<>();
	private Activity context;

	public MyPopupwindow(Activity context,View view,int layoutid) {
		this.context = context;
		initPopup(view,layoutid);
	}

	public MyPopupwindow(Activity context,View view,List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> list) {
		this.context = context;
		this.appList = list;
		initPopup(view);
	}

	private void initPopup(View v){
		View popupView = View.inflate(context, R.layout.popup_subject_layout,
				null);
		initView(v,popupView);
	}

	private void initPopup(View v, int layoutId) {
		View popupView = View.inflate(context, layoutId, null);
		initView(v, popupView);
	}

	private void initView(View v, View popupView) {
		// Tapping anywhere on the popup's root view dismisses it, as does the close image below.
		popupView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismisspopShare();
			}
		});
		RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
		ImageView iv_dismiss = (ImageView) popupView.findViewById(R.id.iv_dismiss);
		iv_dismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismisspopShare();
			}
		});

		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(new SelectAppAdapter(context, appList));

		// MATCH_PARENT in both directions with focus set to true, so the popup covers the screen
		// and takes input.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setFocusable(true);
		// With a background drawable set, outside touches and back presses can dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		// Dims before showing; the dismiss listener below sets alpha back to 1.0.
		backgroundAlpha(0.5f);
		int[] location = new int[2];
		popupView.getLocationOnScreen(location);
		// Shown at offset 0,0 with no gravity, relative to the window of the view passed in.
		popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0,0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1.0f);
			}
		});
	}

	public void dismisspopShare(){
		// Does nothing when the popup is absent or already hidden, so repeated calls are harmless.
		if(popupWindow!=null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}

	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		// At exactly 1 the dim flag is cleared; any other value, such as 0.5, sets it and applies
		// that alpha.
		if (bgAlpha == 1) {
			context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		context.getWindow().setAttributes(lp);
	}
}
