/*
 * Shows one map search result (a PoiItem) as a list row, with its title and an address built from
 * the item's fields. Tapping the row posts the PoiItem on the default EventBus under the tag
 * locationSeekAddress. It then saves the item in a JSON history list in SharedPreferences and
 * finishes the activity passed to the constructor.
 */
package com.renrolix.sell.ui.goods;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrolix.sell.R;
import com.renrolix.sell.ui.adapter.SimpleItem;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SeekItem extends SimpleItem<PoiItem> {

    private Activity activity;

    public SeekItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_seek;
    }

    @BindView(R.id.tv_seek_name)
    TextView tvName;
    @BindView(R.id.tv_seek_address)
    TextView tvAddress;
    @BindView(R.id.ll_seek)
    AutoRelativeLayout llSeel;

    @Override
    public void handleData(final PoiItem lbs, final int position) {
        tvName.setText(lbs.getTitle());
        // The parts are joined with no separator: city "A", ad name "B" and snippet "C" give
        // "ABC".
        String address = lbs.getCityName() + lbs.getAdName() + lbs.getSnippet();
        tvAddress.setText(address);
        llSeel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers get the item before the history is written and the activity is
                // finished.
                EventBus.getDefault().post(lbs, "locationSeekAddress");
                saveSeek(lbs);
            }
        });
    }

    // Moves the chosen place to the front of the saved search history, then closes the screen.
    private void saveSeek(PoiItem lbsPoi) {
        List<PoiItem> list = new ArrayList<>();
        Gson gson = new Gson();
        SharedPreferences sp = activity.getSharedPreferences("locationSeek", 0);
        String result = sp.getString("locationSeek", "");
        if (result != "") {
            list = gson.fromJson(result, new TypeToken<List<PoiItem>>() {
            }.getType());
        }
        for (int i = 0; i < list.size(); i++) {
            // Entries are matched by title alone, so a different place with the same title is also
            // removed.
            if (lbsPoi.getTitle().equals(list.get(i).getTitle())) {
                list.remove(i);
            }
        }
        // The newest choice goes in at index 0, so the stored list runs from most recent to
        // oldest.
        list.add(0, lbsPoi);
        String strJson = gson.toJson(list);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("locationSeek", strJson);
        editor.commit();
        activity.finish();
    }
}
