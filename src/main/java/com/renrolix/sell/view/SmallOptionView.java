/*
 * Horizontal row of equal-width text options in which the chosen one gets beijing text colour, and
 * with setChoosed also an fgx drawable below its text. The others go back to c666666. addOption
 * grows tvs and names together, so one index addresses both a view and its base label; setNum and
 * setText rely on that. A click recolours the options and reports the index to the listener, while
 * setChoosed recolours and sets drawables without reporting anything. removeViews empties the
 * layout and both lists together.
 */
package com.renrolix.sell.view;

import android.content.Context;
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

public class SmallOptionView extends LinearLayout {

    private OnOptionsChangedListner onOptionsChangedListner;

    private List<TextView> tvs;
    /**
     * Base labels, kept so that setNum can rebuild the text after it has changed.
     */
    private List<String> names;
    private Context context;

    public SmallOptionView(Context context) {
        this(context, null);
    }

    public SmallOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundResource(R.color.white);
        setOrientation(LinearLayout.HORIZONTAL);
        tvs = new ArrayList<>();
        names = new ArrayList<>();
    }

    public void addOption(String optionName) {
        names.add(optionName);
        final TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(optionName);
        tv.setTextColor(context.getResources().getColor(R.color.c666666));
        tv.setTextSize(14);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tv.setLayoutParams(lp);
        tvs.add(tv);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click changes text colour only and passes the clicked index to the listener,
                // which must already be set.
                for (int i = 0; i < tvs.size(); i++) {
                    if (tv == tvs.get(i)) {
                        tvs.get(i).setTextColor(context.getResources().getColor(R.color.beijing));
                        onOptionsChangedListner.onOptionsChanged(i);
                    } else {
                        tvs.get(i).setTextColor(context.getResources().getColor(R.color.c666666));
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

    public void removeViews() {
        removeAllViews();
        tvs.clear();
        names.clear();
    }

    public void setChoosed(int position) {
        for (int i = 0; i < tvs.size(); i++) {
            // All four compound drawables are cleared first, so that afterwards only the chosen
            // option carries fgx.
            tvs.get(i).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tvs.get(i).setTextColor(context.getResources().getColor(R.color.c666666));
        }
        // fgx goes in the bottom slot at its intrinsic size; position must be a valid index, or
        // tvs.get throws.
        tvs.get(position).setCompoundDrawablesWithIntrinsicBounds(null,null,null,context.getResources().getDrawable(R.drawable.fgx));
        tvs.get(position).setTextColor(context.getResources().getColor(R.color.beijing));

    }

    /**
     * Displays the base label followed by a count in brackets, for example "Sold" with i = 3 reads
     * "Sold(3)"; the base comes from names, so repeated calls do not stack.
     */
    public void setNum(int position, int i) {
        tvs.get(position).setText(names.get(position) + "(" + i + ")");
    }

    public void setNum(int position, String i) {
        tvs.get(position).setText(names.get(position) + "(" + i + ")");
    }

    /**
     * Replaces the whole text but leaves names unchanged, so a later setNum shows the original
     * label with a count again.
     */
    public void setText(int position, String str) {
        tvs.get(position).setText(str);
    }
}
