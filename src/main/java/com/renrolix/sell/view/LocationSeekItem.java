/*
 * Shows one point-of-interest result as a row with its title and a check image, keeping
 * single-choice selection in a map keyed by position as a decimal string. handleData may mark
 * position 0 selected, then wires a click that hands the item to the activity, resets every stored
 * flag to false, sets the tapped position to true and refreshes the adapter. The refresh rebinds
 * each row, which shows the image only where its flag is true.
 */
package com.renrolix.sell.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.renrolix.sell.R;
import com.renrolix.sell.ui.adapter.SimpleItem;
import com.renrolix.sell.ui.goods.LocationSeekActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import kale.adapter.RcvAdapterWrapper;

public class LocationSeekItem extends SimpleItem<PoiItem>{

    private Activity activity;

    @BindView(R.id.tv_location_seek)
    TextView mTextView;
    @BindView(R.id.ll_location_seek)
    AutoLinearLayout mLinearLayout;
    @BindView(R.id.tv_location_seek_item)
    ImageView mImageView;

    private RcvAdapterWrapper adapter;
    /**
     * Static, so every instance shares it, and each constructor call replaces it for all rows.
     */
    private static HashMap<String, Boolean> states;

    public LocationSeekItem(Activity activity, RcvAdapterWrapper adapter, HashMap<String, Boolean> states) {
        this.activity = activity;
        this.adapter = adapter;
        LocationSeekItem.states = states;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_location_seek;
    }

    @Override
    public void handleData(PoiItem poiItem, final int position) {

        // The activity must be a LocationSeekActivity, or this cast throws ClassCastException.
        boolean isSelected = ((LocationSeekActivity) activity).isAdapterStatus();
        // While the activity reports this status, key "0" is set to true every time row 0 is
        // bound.
        if(isSelected && position == 0){
            states.put("0", true);
        }

        mTextView.setText(poiItem.getTitle());
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LocationSeekActivity) activity).setItemData(poiItem, false);      //赋值

                // Only positions already bound have keys, so only those are reset.
                for(String k : states.keySet()){
                    states.put(k,false);
                }
                // position is captured from this bind: tapping row 3 leaves "3" true and every
                // other stored key false.
                states.put(String.valueOf(position), true);
                adapter.notifyDataSetChanged();

            }
        });

        boolean b=true;

        // A missing key counts as unselected. It is stored as false so that a later tap resets it
        // too.
        if(states.get(String.valueOf(position))!=null  && states.get(String.valueOf(position))){
            b=false;
        }else{
            states.put(String.valueOf(position), false);
        }

        // b stays true unless the flag is true, so the check image is hidden by default.
        mImageView.setVisibility(b ? View.GONE : View.VISIBLE);
    }
}
