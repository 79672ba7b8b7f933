package com.renrolix.sell.ui.goods;

import android.content.Context;
import android.os.Bundle;

import com.renrolix.sell.ui.map.SeekActivity1;
import com.renrolix.sell.utils.JumperUtils;

/**
 * Place search by keyword within the city LocationSeekActivity passes: the map screens' place
 * search (SeekActivity1) in its location mode, whose rows post the tapped place under
 * "locationSeekAddress", keep it in the search history and close.
 */
public class SeekActivity extends SeekActivity1 {

    public static void actionStart(Context context, String city) {
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("type", LOCATION);
        JumperUtils.JumpTo(context, SeekActivity.class, bundle);
    }
}
