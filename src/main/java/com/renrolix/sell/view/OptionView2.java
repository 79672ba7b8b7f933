/*
 * Shows a horizontal row of equal-width text options on the beijing background colour and marks
 * the chosen one by text colour: white when selected, cB7C8F6 otherwise. addOption fills tvs and
 * names together, so one index reaches both a view and its base label. setNum depends on that to
 * rewrite a label with a count without losing the name. A click recolours the options and notifies
 * the listener, while setChoosed only recolours. removeViews empties the layout and both lists at
 * once, so options can be rebuilt from index 0.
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

public class OptionView2 extends LinearLayout {

    private OnOptionsChangedListner onOptionsChangedListner;

    private List<TextView> tvs;
    /**
     * Base labels kept apart from the displayed text, which setNum may change.
     */
    private List<String> names;
    private Context context;

    public OptionView2(Context context) {
        this(context, null);
    }

    public OptionView2(Context context, @Nullable AttributeSet attrs) {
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
        tv.setTextColor(context.getResources().getColor(R.color.cB7C8F6));
        tv.setTextSize(22);
        tv.setBackgroundColor(context.getResources().getColor(R.color.beijing));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tv.setLayoutParams(lp);
        tvs.add(tv);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click recolours every option and passes the clicked index to the listener, so
                // the listener must be set first.
                for (int i = 0; i < tvs.size(); i++) {
                    if (tv == tvs.get(i)) {
                        tvs.get(i).setTextColor(context.getResources().getColor(R.color.white));
                        onOptionsChangedListner.onOptionsChanged(i);
                    } else {
                        tvs.get(i).setTextColor(context.getResources().getColor(R.color.cB7C8F6));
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

    /**
     * Unlike a click, this only changes colours and does not call the listener; position must be a
     * valid index, or tvs.get throws.
     */
    public void setChoosed(int position) {
        for (int i = 0; i < tvs.size(); i++) {
            tvs.get(i).setTextColor(context.getResources().getColor(R.color.cB7C8F6));
        }
        tvs.get(position).setTextColor(context.getResources().getColor(R.color.white));

    }

    /**
     * Shows the base label followed by a count in brackets, so name "All" with i = 5 reads
     * "All(5)". Repeated calls do not stack, because the label is rebuilt from names each time.
     */
    public void setNum(int position, int i) {
        tvs.get(position).setText(names.get(position) + "(" + i + ")");
    }

    public void setNum(int position, String i) {
        tvs.get(position).setText(names.get(position) + "(" + i + ")");
    }
}
