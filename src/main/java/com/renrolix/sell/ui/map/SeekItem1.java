/*
 * Shows one PoiItem as a search-result row and records the user's pick. handleData fills in the
 * name and an address, then sets a click listener on the row. A click posts the item on the
 * default EventBus under the "locationSeekAddress" tag. saveSeek then rewrites a JSON list of
 * picked items in shared preferences and finishes the activity. The three view fields are filled
 * by the generated binder, so binding must happen before handleData runs.
 */
package com.renrolix.sell.ui.map;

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

public class SeekItem1 extends SimpleItem<PoiItem> {

    @BindView(R.id.tv_seek_name)
    TextView tvName;
    @BindView(R.id.tv_seek_address)
    TextView tvAddress;
    @BindView(R.id.ll_seek)
    AutoRelativeLayout llSeel;
    /**
     * A value of "map" selects the shorter address form in handleData.
     */
    private String type;
    private Activity activity;

    public SeekItem1(Activity activity,String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_seek;
    }

    @Override
    public void handleData(final PoiItem poiItem, int position) {
        tvName.setText(poiItem.getTitle());
        String address;
        // For example, type "map" gives city plus district name only. Any other type, including
        // null, also appends the snippet.
        if ("map".equals(type)) {
           address = poiItem.getCityName() + poiItem.getAdName();
        } else {
             address = poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
        }

        tvAddress.setText(address);

        llSeel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送选中的地址信息
                EventBus.getDefault().post(poiItem, "locationSeekAddress");
                // The post comes before saving, so subscribers receive the item before saveSeek
                // finishes the activity.
                saveSeek(poiItem);
            }
        });
    }

    /**
     * Reads the stored list, drops entries whose title matches, puts the new item at index 0 and
     * writes the list back, so the most recent pick comes first.
     */
    private void saveSeek(PoiItem poiItem) {
        List<PoiItem> listSeek = new ArrayList<>();
        Gson gson = new Gson();
        SharedPreferences sp = activity.getSharedPreferences("locationSeek", activity.MODE_PRIVATE);
        String strListSeek = sp.getString("locationSeek", "");
        if (strListSeek != "") {
            //取出list集合
            listSeek = gson.fromJson(strListSeek, new TypeToken<List<PoiItem>>() {
            }.getType());
        }
        //如果与之前由相同的删除
        for (int i = 0; i < listSeek.size(); i++) {
            // Entries are matched by title only, so two places with the same title count as one
            // entry.
            if (poiItem.getTitle().equals(listSeek.get(i).getTitle())){
                listSeek.remove(i);
            }
        }

        //放入第一个位置
        listSeek.add(0,poiItem);
        //放到集合中重新保存
        String listToJson = gson.toJson(listSeek);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("locationSeek",listToJson);
        // commit writes synchronously, so the list is stored before the activity is finished.
        editor.commit();
        // Closes the hosting screen once the pick has been saved.
        activity.finish();
    }

}
