/*
 * Shows a full-screen on/off picker centered over an activity and reports the choice on the
 * default EventBus under the tag "changeState". The constructor stores the initial state, inflates
 * the caller's layout and shows the popup right away. The state passed in decides which of the two
 * check marks starts visible. Tapping the on row posts the Integer 1 and the off row posts 2, and
 * either tap closes the popup. The activity window is dimmed while the popup is up and restored by
 * the dismiss listener.
 */
package com.renrolix.sell.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.renrolix.sell.R;

import org.simple.eventbus.EventBus;

public class SelectShuntingStatePopup {

    private PopupWindow popupWindow;
    private Activity context;
    /**
     * Only 1 means on when the popup opens; 0, 2 or any other value shows the off check mark.
     */
    private int state = 0;
    /**
     * Kept as fields so the row click handlers can swap which check mark is visible.
     */
    private ImageView mIvstateon;
    private ImageView mIvstateoff;

    /**
     * layoutId is a layout resource id inflated as the content. That layout must contain
     * ll_shunting_on, ll_shunting_off, iv_state_on and iv_state_off.
     */
    public SelectShuntingStatePopup(Activity context, View parent,int layoutId,int state) {
        this.context = context;
        this.state = state;
        // Shows the popup immediately, so state has to be assigned before this call for the right
        // check mark to appear.
        initPopup(parent,layoutId);
    }

    /**
     * Same as the two-argument form but always inflates popup_setting_shunting_state instead of a
     * caller-supplied layout.
     */
    private void initPopup(View parent) {
        View customView = View.inflate(context, R.layout.popup_setting_shunting_state, null);
        initView(parent, customView);

    }

    private void initPopup(View parent,int layoutId) {
        View customView = View.inflate(context, layoutId, null);
        initView(parent, customView);

    }

    private void initView(View parent, View customView) {
          customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismisspopShare();
            }
        });

        // Each of these four ids must be present in the inflated layout; a missing one yields
        // null, which fails as soon as its listener or visibility is set.
        LinearLayout ll_shunting_on = (LinearLayout) customView.findViewById(R.id.ll_shunting_on);
        LinearLayout ll_shunting_off = (LinearLayout) customView.findViewById(R.id.ll_shunting_off);

        mIvstateon = (ImageView) customView.findViewById(R.id.iv_state_on);
        mIvstateoff = (ImageView) customView.findViewById(R.id.iv_state_off);

        // For example, state 2 takes the else branch, so the on mark is gone and the off mark is
        // visible.
        if(state == 1){
            mIvstateon.setVisibility(View.VISIBLE);
            mIvstateoff.setVisibility(View.GONE);
        }else {
            mIvstateon.setVisibility(View.GONE);
            mIvstateoff.setVisibility(View.VISIBLE);
        }

        ll_shunting_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvstateon.setVisibility(View.VISIBLE);
                mIvstateoff.setVisibility(View.GONE);

                // Posts an autoboxed Integer, so "changeState" subscribers must accept an int; 1
                // here matches the state value that shows the on mark.
                EventBus.getDefault().post(1, "changeState");
                dismisspopShare();
            }
        });
        ll_shunting_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvstateon.setVisibility(View.GONE);
                mIvstateoff.setVisibility(View.VISIBLE);

                // Off is signalled with 2, not 0. Passed back in as the next state it still shows
                // the off mark, since only 1 shows on.
                EventBus.getDefault().post(2, "changeState");
                dismisspopShare();
            }
        });

        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        backgroundAlpha(0.5f);

        int[] location = new int[2];
        customView.getLocationOnScreen(location);

        // Anchored to the activity's decor view and centered, so the parent argument does not
        // affect placement.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // Restores full opacity however the popup closes, undoing the 0.5 dim set before showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    public void dismisspopShare() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // An exact 1 clears FLAG_DIM_BEHIND; any other value, such as 0.5, sets the flag along
        // with the lower alpha.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }


}
