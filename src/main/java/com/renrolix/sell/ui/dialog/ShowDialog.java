/*
 * Builds AlertDialog popups for the ERP screens: one offers to add a store or a storehouse, and
 * the other shows an "about" text for money or for the platform. Both popUpDialog overloads
 * inflate their layout through mcontext, which only the one-argument constructor sets. Each
 * overload shows the dialog before replacing its window content, then keeps it in the shared
 * dialog field so clossLoading can close it. The other two constructors only prepare an
 * AlertDialog in builder.
 */
package com.renrolix.sell.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.erp.storesmanage.AddStoreActivity;
import com.renrolix.sell.ui.erp.storesmanage.AddStorehouseActivity;
import com.renrolix.sell.utils.JumperUtils;

public class ShowDialog {
    /**
     * Filled by the layout-id and View constructors; the popUpDialog overloads work on dialog
     * instead.
     */
    private AlertDialog builder;

    /**
     * Leaves mcontext null, so a popUpDialog call needs an instance built with the one-argument
     * constructor.
     */
    public ShowDialog(Context context, int view) {
        init(context, view);
    }

    //自定义布局
    public ShowDialog(Context context, View view) {
        builder = new AlertDialog.Builder(context).create();
        builder.setView(view);
    }

    /**
     * Only this constructor sets mcontext, which both popUpDialog overloads use to inflate their
     * layouts.
     */
    public ShowDialog(Context context) {
        mcontext = context;
    }

    /**
     * Holds the dialog from the most recent popUpDialog call; a second call replaces it, so
     * clossLoading then reaches only the newer dialog.
     */
    Dialog dialog;

    private void init(Context context, final int view) {
        builder = new AlertDialog.Builder(context).create();
        // With a null root, the layout's root parameters are not resolved against any parent.
        View v = LayoutInflater.from(context).inflate(view, null);
        builder.setView(v);
    }

    //  erp  添加仓库店铺
    public void popUpDialog(final Activity activity) {
        LinearLayout mLinearLayout = (LinearLayout) LayoutInflater.from(mcontext).inflate(R.layout.layout_add_shop, null);
        dialog = new AlertDialog.Builder(activity).create();
        // AlertDialog installs its own content on show(), so content set earlier would be
        // replaced; show must come first.
        dialog.show();
        dialog.getWindow().setContentView(mLinearLayout);
        //写在show()函数之后
        TextView tv_store = (TextView) mLinearLayout.findViewById(R.id.tv_store);
        TextView tv_house = (TextView) mLinearLayout.findViewById(R.id.tv_house);
        TextView tv_cancel = (TextView) mLinearLayout.findViewById(R.id.tv_cancel);

        tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the add-store screen while the dialog stays open; only the cancel view
                // closes it here.
                JumperUtils.JumpTo(activity, AddStoreActivity.class);
            }
        });

        tv_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(activity, AddStorehouseActivity.class);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clossLoading();
            }
        });
    }


    /**
     * @param type 为了区分关于平台还是关于钱币
     */
    public void popUpDialog(final Activity activity, String type) {

        LinearLayout mLinearLayout = (LinearLayout) LayoutInflater.from(mcontext).inflate(R.layout.layout_about_money, null);
        dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().setContentView(mLinearLayout);
        //写在show()函数之后
        TextView tv_title = (TextView) mLinearLayout.findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) mLinearLayout.findViewById(R.id.tv_ok);
        TextView tvfirst = (TextView) mLinearLayout.findViewById(R.id.tv_first);
        TextView tvsecond = (TextView) mLinearLayout.findViewById(R.id.tv_second);
        TextView tvthird = (TextView) mLinearLayout.findViewById(R.id.tv_third);

        LinearLayout ll3 = (LinearLayout) mLinearLayout.findViewById(R.id.ll_3);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clossLoading();
            }
        });

        // "1" selects the money text and any other value selects the platform text; a null type
        // throws NullPointerException.
        if (type.equals("1")) {
            tv_title.setText(R.string.about_money_title);
            tvfirst.setText(R.string.about_money_1);
            tvsecond.setText(R.string.about_money_2);
            tvthird.setText(R.string.about_money_3);
            ll3.setVisibility(View.VISIBLE);
        } else {
            // The platform text has only two lines, so the third row is hidden and tvthird keeps
            // its layout text.
            ll3.setVisibility(View.GONE);
            tv_title.setText(R.string.about_platform_title);
            tvfirst.setText(R.string.about_platform_1);
            tvsecond.setText(R.string.about_platform_2);
        }

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕分辨率
        display.getMetrics(dm);

    }

    private Context mcontext;

    /**
     * Can be called at any time: it does nothing when no dialog was opened or the dialog is
     * already closed.
     */
    public void clossLoading() {

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
