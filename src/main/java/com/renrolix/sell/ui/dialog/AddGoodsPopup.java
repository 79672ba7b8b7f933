/*
 * Shows a full-screen popup over an activity that offers two ways to add goods, and dims the
 * activity while the popup is up. Both constructors inflate a layout and pass it to initView,
 * which wires the two choices, builds the PopupWindow and shows it at once, so creating the object
 * is enough to display it. The first choice starts GoodsAddActivity for a result using the object
 * cached under "good". The second starts GoodsManageActivity with lease extras. backgroundAlpha
 * dims the window on show, and the dismiss listener undims it.
 */
package com.renrolix.sell.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.SubjectDataBean;
import com.renrolix.sell.ui.goods.GoodsAddActivity;
import com.renrolix.sell.ui.goods.GoodsManageActivity;
import com.renrolix.sell.utils.JumperUtils;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsPopup {
    private PopupWindow popupWindow;
    private Activity context;
    /**
     * Replaced by the list passed to the second constructor; with the first constructor it stays
     * an empty list.
     */
    private List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> appList = new ArrayList<>();

    /**
     * The inflated layout must contain LinearLayouts with ids ll_add_new and ll_add_zulin, because
     * initView casts both and sets listeners on them.
     */
    public AddGoodsPopup(Activity context, View parentView, int layoutId) {
        this.context = context;
        initPopup(parentView, layoutId);
    }

    /**
     * Always inflates popup_add_goods_layout rather than a caller-chosen layout.
     */
    public AddGoodsPopup(Activity context, View parentView, List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> appsBeanList) {
        this.context = context;
        this.appList = appsBeanList;
        initPopup(parentView);
    }

    /**
     * 初始化弹出
     *
     * @param parentView
     *            父布局
     */
    private void initPopup(View parentView) {
        View view = View.inflate(context, R.layout.popup_add_goods_layout, null);
        initView(parentView, view);
    }

    private void initPopup(View parentView, int layoutId) {
        View view = View.inflate(context, layoutId, null);
        initView(parentView, view);
    }

    @SuppressWarnings("deprecation")
    private void initView(View parentView, View view) {

        // A tap on the root that no child consumes closes the popup, so the blank area around the
        // choices acts as a cancel area.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismisspopShare();
            }
        });

        LinearLayout ll_add_new = (LinearLayout) view.findViewById(R.id.ll_add_new);
        LinearLayout ll_add_zulin = (LinearLayout) view.findViewById(R.id.ll_add_zulin);

        ll_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cast assumes that whatever is cached under "good" is an ItemBean; any other
                // cached type fails here with ClassCastException.
                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) SellApplication.getACache().getAsObject("good");
                bundle.putSerializable("good", good);
                bundle.putString("flag", "add");
                bundle.putString("from", "main");
                // Request code 100 is what the calling activity's onActivityResult will see when
                // GoodsAddActivity returns.
                JumperUtils.JumpToForResult(context, GoodsAddActivity.class, 100, bundle);
                dismisspopShare();

            }
        });
        ll_add_zulin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                //发布租赁商品
                bundle.putString("is_from_main", "main");
                bundle.putString("goodsneworleasepostpaid", "LEASE_POSTPAID");
                JumperUtils.JumpTo(context, GoodsManageActivity.class, bundle);
                dismisspopShare();
            }
        });
        // Both dimensions are FILL_PARENT, so the popup covers the whole window, and the last
        // argument makes it focusable so it receives the back key.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT, true);

        popupWindow.setFocusable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Dims before showing; the dismiss listener below restores alpha 1.0 however the popup is
        // closed.
        backgroundAlpha(0.5f);

        // 位置，填充布局
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // parentView only supplies the window to attach to; NO_GRAVITY at (0, 0) puts the
        // full-size popup at the window's top-left corner.
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }

    /**
     * Does nothing if the popup was never built or is already hidden, so the click handlers can
     * call it unconditionally.
     */
    public void dismisspopShare() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Sets the activity window's alpha and dim flag together: exactly 1 clears FLAG_DIM_BEHIND,
     * and any other value such as 0.5 adds it; setAttributes is needed because changes to the
     * fetched params take effect only when pushed back.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
}
