/*
 * Drives the place search screen reached from a chat's map screen: the map screen is opened
 * through MapPlacesTest.openMapFromChat, the search icon starts SeekActivity1, a keyword is typed
 * and the result rows are checked. Each row is found by its shown place name, and its address is
 * read from the same row.
 */
package com.renrolix.sell.mapvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.im.ImTest;
import com.renrolix.sell.ui.map.SeekActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A keyword typed on the place search screen (from the chat's map screen) lists the
 * matching places of the city, each with its address.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {

    @Test
    public void aKeywordListsTheMatchingPlacesOfTheCity() throws Exception {
        MapPlacesTest.MapFromChat m = MapPlacesTest.openMapFromChat();
        // Waits until the map screen has listed its places before the search icon is tapped.
        m.names();
        TestBackend.tap(m.map.findViewById(R.id.img_seek));
        SeekActivity1 search = ImTest.next(m.map, SeekActivity1.class);
        // With the field still empty, the delete icon stays hidden.
        assertTrue(!search.findViewById(R.id.img_seek_del).isShown());

        ((EditText) search.findViewById(R.id.et_seek_textview)).setText("地铁站");
        assertTrue(search.findViewById(R.id.img_seek_del).isShown());
        View list = search.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> TestBackend.shownText(list, "凤起路地铁站") != null);
        assertEquals("杭州市上城区延安路", text(list, "龙翔桥地铁站"));
        assertEquals("杭州市下城区延安路", text(list, "凤起路地铁站"));
        // Exactly two rows, so no place beyond the two checked above matched 地铁站.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount());
    }

    /** The address shown under the place named name. */
    private static String text(View list, String name) {
        // Name and address must share one parent row; if the name is not shown, shownText gives
        // null and getParent throws NullPointerException.
        View row = (View) TestBackend.shownText(list, name).getParent();
        return ((android.widget.TextView) row.findViewById(R.id.tv_seek_address)).getText().toString();
    }
}
