/*
 * Builds a horizontal row of equal-width text options and marks one as selected by swapping
 * background drawables. addOption appends each TextView to both tvs and the layout, so an index in
 * tvs matches the child order. A click or a setChoosed call walks tvs, gives the chosen option the
 * shop_physical_stores_arrow background and all others shop_physical_stores_rarrow, then passes
 * the chosen index to the listener. Register the listener with setOnOptionChanged before any click
 * or setChoosed call, because both call it directly.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;

import java.util.ArrayList;
import java.util.List;

public class OptionView extends LinearLayout {

    private OnOptionsChangedListner onOptionsChangedListner;

    /**
     * Options in the order they were added; a position in this list is the index handed to the
     * listener and taken by setChoosed.
     */
    private List<TextView> tvs;

    private Context context;

    public OptionView(Context context) {
        this(context, null);
    }

    public OptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundResource(R.color.white);
        setOrientation(LinearLayout.HORIZONTAL);
        tvs = new ArrayList<>();
    }

    public void addOption(String optionName) {
        final TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(optionName);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        // MATCH_PARENT width with weight 1 gives every option an equal share of the row; with
        // three options, each gets a third.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tv.setLayoutParams(lp);
        // The first option added starts with the selected background, so index 0 looks chosen
        // without any listener call.
        if (tvs.size() == 0) {
            tv.setBackgroundResource(R.drawable.shop_physical_stores_arrow);

        } else {
            tv.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);

        }
        tvs.add(tv);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comparing views by identity finds the clicked view's position; clicking the
                // third option passes i = 2 to the listener.
                for (int i = 0; i < tvs.size(); i++) {
                    if (tv == tvs.get(i)) {
                        tvs.get(i).setBackgroundResource(R.drawable.shop_physical_stores_arrow);
                        onOptionsChangedListner.onOptionsChanged(i);
                    } else {
                        tvs.get(i).setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                    }
                }
            }
        });
        addView(tv);
    }


    public void setOnOptionChanged(OnOptionsChangedListner onOptionsChangedListner) {
        this.onOptionsChangedListner = onOptionsChangedListner;
    }

    public interface OnOptionsChangedListner {

        void onOptionsChanged(int index);
    }

    /**
     * Selects by index in the same way as a click, including the listener call; a position outside
     * 0..size-1 highlights nothing but still resets every option to the unselected background.
     */
    public void setChoosed(int position) {
        for (int i = 0; i < tvs.size(); i++) {
            if (i == position) {
                tvs.get(i).setBackgroundResource(R.drawable.shop_physical_stores_arrow);
                onOptionsChangedListner.onOptionsChanged(i);
            } else {
                tvs.get(i).setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
            }
        }
    }
}
