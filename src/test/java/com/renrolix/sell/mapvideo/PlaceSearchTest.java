package com.renrolix.sell.mapvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.map.SeekActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 40: a keyword typed on the place search screen lists the matching places of the city. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {

    @Test
    public void aKeywordListsTheMatchingPlacesOfTheCity() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SeekActivity1.actionStart(caller, "杭州市", "location");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SeekActivity1 search = Robolectric.buildActivity(SeekActivity1.class, intent).setup().get();

        ((EditText) search.findViewById(R.id.et_seek_textview)).setText("地铁站");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            rows.add(((TextView) row.itemView.findViewById(R.id.tv_seek_name)).getText() + " "
                    + ((TextView) row.itemView.findViewById(R.id.tv_seek_address)).getText());
        }
        assertEquals(Arrays.asList("龙翔桥地铁站 杭州市上城区延安路", "凤起路地铁站 杭州市下城区延安路"), rows);
    }
}
