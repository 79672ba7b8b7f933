/*
 * Shows a full-screen two-choice popup over an activity and reports the tapped choice on the
 * default EventBus. The three-argument constructor inflates the layout, wires the handlers and
 * shows the popup at once, so building the object is what displays it. A type of "1" labels the
 * choices 男 and 女 and posts them under the tag "SEX". Any other type uses 开启 and 关闭 and posts them
 * under "STARTSTATE". While the popup is up the activity window is dimmed to alpha 0.5, and the
 * dismiss listener restores alpha 1 however it closes.
 */
package com.renrolix.sell.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrolix.sell.R;

import org.simple.eventbus.EventBus;

public class SelectSexDialog {

    private PopupWindow popupWindow;
    private Activity context;
    /**
     * Read by the click handlers when a choice is tapped, not when they are created.
     */
    private String type = "1";

    /**
     * Leaves context and popupWindow null, so dismisspopShare does nothing on an instance built
     * this way.
     */
    public SelectSexDialog() {
    }

    public SelectSexDialog(Activity context, View parent,String type) {
        this.context = context;
        initPopup(parent,type);
    }


    private void initPopup(View parent,String type) {
        View customView = View.inflate(context, R.layout.sex_select_dialog, null);
        // A null type throws NullPointerException here, before anything is shown.
        if(type.equals("1")){
            initView(parent, customView,"男","女");
        }else {
            initView(parent, customView,"开启","关闭");
        }
        // This is assigned after initView has already shown the popup, and that still works
        // because the handlers read the field only on a tap, which comes later.
        this.type = type;

    }

    private void initView(View parent, View customView,String firstText,String secondText) {


        // A tap on the content outside the two labels closes the popup without posting anything.
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismisspopShare();
            }
        });

        TextView tv_take = (TextView) customView.findViewById(R.id.take_photo);
        TextView tv_choose = (TextView) customView.findViewById(R.id.choose);

        tv_take.setText(firstText);
        tv_choose.setText(secondText);

        tv_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posted string is chosen from the type field again rather than read from the
                // label, so labels and posted values must be changed together.
                if(type.equals("1")){
                    EventBus.getDefault().post("男", "SEX");
                }else {
                    EventBus.getDefault().post("开启", "STARTSTATE");
                }

                dismisspopShare();
            }
        });
        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(type.equals("1")){
                    EventBus.getDefault().post("女", "SEX");
                }else {
                    EventBus.getDefault().post("关闭", "STARTSTATE");
                }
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

        // Placed at the top-left of the window that holds parent; with MATCH_PARENT width and
        // height it covers that whole window.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);

        // Set after showing, so the dim is undone whichever way the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    public void dismisspopShare() {
        // Skips the call when the popup was never built or is already gone, so repeated calls do
        // nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 counts as fully opaque and clears FLAG_DIM_BEHIND; the 0.5 from initView
        // adds the flag and lowers alpha.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }


}
