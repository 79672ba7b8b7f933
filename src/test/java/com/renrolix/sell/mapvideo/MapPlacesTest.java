package com.renrolix.sell.mapvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.im.ImTest;
import com.renrolix.sell.ui.conversation.ConversationActivity;
import com.renrolix.sell.ui.map.BaiduMapPoiActivity;
import com.renrolix.sell.ui.map.BaiduMapPreviewActivity;
import com.renrolix.sell.ui.map.SeekActivity1;
import com.renrolix.sell.view.ActionBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Map and places, from a chat (+, 位置): a place picked on the map screen, nearby or found
 * by the place search, is sent as a location message, and tapping the message shows it on the map
 * preview. Places come from the map stand-in; the device stands where baidu.location says (West
 * Lake by default).
 */
@RunWith(RobolectricTestRunner.class)
public class MapPlacesTest {

    @After
    public void home() {
        System.clearProperty("baidu.location");
    }

    /** The chat with a friend and its map screen, opened with + and 位置. */
    static final class MapFromChat {
        ConversationActivity chat;
        ShadowActivity.IntentForResult asked;
        ActivityController<BaiduMapPoiActivity> opened;
        BaiduMapPoiActivity map;

        /** The places the map screen lists once it has loaded them. */
        List<String> names() throws Exception {
            TestBackend.waitUntil(() -> ((ListView) map.findViewById(R.id.listview)).getAdapter() != null);
            return MapPlacesTest.names(map);
        }

        /** What the map screen answered, handed back to the chat (the system closes the screen). */
        void backToChat() {
            assertTrue(map.isFinishing());
            opened.pause().stop().destroy();
            shadowOf(chat).receiveResult(asked.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        }
    }

    /** Signs in, opens the chat with a friend from the contacts and its map screen. */
    static MapFromChat openMapFromChat() throws Exception {
        MapFromChat m = new MapFromChat();
        m.chat = ImTest.chatWithAFriend();
        View screen = m.chat.getWindow().getDecorView();
        TestBackend.tapText(screen, "+");
        ImTest.afterAWhile();
        TestBackend.tapText(screen, "位置");
        m.asked = shadowOf(m.chat).getNextStartedActivityForResult();
        m.opened = Robolectric.buildActivity(BaiduMapPoiActivity.class, m.asked.intent).setup();
        m.map = m.opened.get();
        return m;
    }

    /**
     * A place picked in a chat (+, 位置) goes out as a location message; tapping the message opens
     * the map preview on that point, with the device's position beside it.
     */
    @Test
    public void aPlaceSentInAChatOpensOnTheMapPreview() throws Exception {
        MapFromChat m = openMapFromChat();
        View places = m.map.findViewById(R.id.listview);
        TestBackend.waitUntil(() -> TestBackend.shownText(places, "湖滨银泰") != null);
        TestBackend.tapText(places, "湖滨银泰");
        TestBackend.tap(m.map.findViewById(R.id.tv_location_seek_ok));
        m.backToChat();
        ListView messages = ImTest.find(m.chat.getWindow().getDecorView(), ListView.class);
        TestBackend.waitUntil(() -> TestBackend.shownText(messages, "[位置] 湖滨银泰") != null);

        // The device lets the app use its location (the chat asks for it before the preview).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestBackend.tapText(messages, "[位置] 湖滨银泰");
        BaiduMapPreviewActivity activity = ImTest.next(m.chat, BaiduMapPreviewActivity.class);
        assertEquals("位置", ((ActionBar) activity.findViewById(R.id.action_bar)).getTitleText());
        BaiduMap baiduMap = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        assertEquals(30.2585, baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals(120.1718, baiduMap.getMapStatus().target.longitude, 1e-9);
        List<?> markers = (List<?>) read(baiduMap, "markers");
        assertEquals(1, markers.size());
        LatLng marker = (LatLng) read(markers.get(0), "position");
        assertEquals(30.2585, marker.latitude, 1e-9);
        assertEquals(120.1718, marker.longitude, 1e-9);
        TestBackend.waitUntil(() -> read(baiduMap, "myLocationData") != null);
        MyLocationData here = (MyLocationData) read(baiduMap, "myLocationData");
        assertEquals(30.2590, here.latitude, 1e-9);
        assertEquals(120.1700, here.longitude, 1e-9);
    }

    @Test
    public void pickANearbyPlace() throws Exception {
        System.setProperty("baidu.location", "39.9165,116.4080");
        MapFromChat m = openMapFromChat();

        // First row: the address where the device stands; then the places around, nearest first.
        assertEquals(Arrays.asList("北京市东城区东华门大街20号", "东华门小区", "天安门广场", "王府井步行街"), m.names());
        View places = m.map.findViewById(R.id.listview);
        TestBackend.waitUntil(() -> TestBackend.shownText(places, "天安门广场") != null);
        assertTrue(tick(places, "北京市东城区东华门大街20号").isShown());
        TestBackend.tapText(places, "天安门广场");
        assertTrue(tick(places, "天安门广场").isShown());
        assertTrue(!tick(places, "北京市东城区东华门大街20号").isShown());
        TestBackend.tap(m.map.findViewById(R.id.tv_location_seek_ok));

        assertEquals(2001, shadowOf(m.map).getResultCode());
        PoiInfo picked = shadowOf(m.map).getResultIntent().getParcelableExtra("PoiItem");
        assertEquals("天安门广场", picked.name);
        assertEquals(39.9152, picked.location.latitude, 1e-9);
        m.backToChat();
        ListView messages = ImTest.find(m.chat.getWindow().getDecorView(), ListView.class);
        TestBackend.waitUntil(() -> TestBackend.shownText(messages, "[位置] 天安门广场") != null);
    }

    @Test
    public void aPlaceFoundBeforeIsOfferedAgainAndMovesTheMap() throws Exception {
        MapFromChat m = openMapFromChat();
        m.names();
        TestBackend.tap(m.map.findViewById(R.id.img_seek));
        SeekActivity1 search = ImTest.next(m.map, SeekActivity1.class);
        assertEquals("杭州市", search.getIntent().getStringExtra("city"));
        ((EditText) search.findViewById(R.id.et_seek_textview)).setText("西湖文化");
        View found = search.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> TestBackend.shownText(found, "西湖文化广场") != null);
        TestBackend.tapText(found, "西湖文化广场");
        assertTrue(search.isFinishing());
        // The place found heads the list, once; the places around it follow.
        List<String> names = m.names();
        assertEquals("西湖文化广场", names.get(0));
        assertEquals(1, java.util.Collections.frequency(names, "西湖文化广场"));
        BaiduMap baiduMap = ((MapView) m.map.findViewById(R.id.bmapView)).getMap();
        assertEquals(30.283, baiduMap.getMapStatus().target.latitude, 0.001);

        // The search screen, opened again, offers it from its history until cleared.
        ImTest.afterAWhile();
        TestBackend.tap(m.map.findViewById(R.id.img_seek));
        SeekActivity1 again = ImTest.next(m.map, SeekActivity1.class);
        View history = again.findViewById(R.id.recyclerView);
        assertTrue(TestBackend.shownText(history, "西湖文化广场") != null);
        assertTrue(TestBackend.shownText(history, "杭州市下城区中山北路") != null);
        TestBackend.tap(again.findViewById(R.id.tv_clear));
        assertTrue(TestBackend.shownText(history, "西湖文化广场") == null);
        assertTrue(!again.findViewById(R.id.tv_clear).isShown());
    }

    /** A place found by the search with no other place around it is listed, alone, and sent. */
    @Test
    public void aPlaceFoundWithNothingAroundIsListedAlone() throws Exception {
        MapFromChat m = openMapFromChat();
        m.names();
        TestBackend.tap(m.map.findViewById(R.id.img_seek));
        SeekActivity1 search = ImTest.next(m.map, SeekActivity1.class);
        ((EditText) search.findViewById(R.id.et_seek_textview)).setText("杭州东站");
        View found = search.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> TestBackend.shownText(found, "杭州东站") != null);
        TestBackend.tapText(found, "杭州东站");
        TestBackend.waitUntil(() -> Arrays.asList("杭州东站").equals(names(m.map)));
        TestBackend.tap(m.map.findViewById(R.id.tv_location_seek_ok));
        PoiInfo picked = shadowOf(m.map).getResultIntent().getParcelableExtra("PoiItem");
        assertEquals("杭州东站", picked.name);
    }

    /**
     * A tapped place gives way once the map moves on: back where the device stands, the list is
     * new, its first row is ticked, and that row is what the confirm sends.
     */
    @Test
    public void aTappedPlaceGivesWayWhenTheMapMovesOn() throws Exception {
        MapFromChat m = openMapFromChat();
        List<String> here = m.names();
        View places = m.map.findViewById(R.id.listview);
        TestBackend.waitUntil(() -> TestBackend.shownText(places, "湖滨银泰") != null);
        TestBackend.tapText(places, "湖滨银泰");
        ListAdapter before = ((ListView) places).getAdapter();
        TestBackend.tap(m.map.findViewById(R.id.img_location_seek));
        TestBackend.waitUntil(() -> ((ListView) places).getAdapter() != before
                && TestBackend.shownText(places, here.get(0)) != null);
        assertEquals(here, names(m.map));
        assertTrue(tick(places, here.get(0)).isShown());
        assertTrue(!tick(places, "湖滨银泰").isShown());
        TestBackend.tap(m.map.findViewById(R.id.tv_location_seek_ok));
        PoiInfo picked = shadowOf(m.map).getResultIntent().getParcelableExtra("PoiItem");
        assertEquals(here.get(0), picked.name);
    }

    @Test
    public void nowhereNearAPlaceGivesOneUnknownRow() throws Exception {
        System.setProperty("baidu.location", "35.0,100.0");
        MapFromChat m = openMapFromChat();

        assertEquals(Arrays.asList("未知位置"), m.names());
        TestBackend.tap(m.map.findViewById(R.id.tv_location_seek_ok));
        PoiInfo picked = shadowOf(m.map).getResultIntent().getParcelableExtra("PoiItem");
        assertEquals("未知位置", picked.name);
        assertEquals(35.0, picked.location.latitude, 1e-9);
    }

    /** The tick of the place row that reads name. */
    private static View tick(View places, String name) {
        return ((View) TestBackend.shownText(places, name).getParent()).findViewById(R.id.tv_location_seek_item);
    }

    private static List<String> names(BaiduMapPoiActivity map) {
        ListAdapter adapter = ((ListView) map.findViewById(R.id.listview)).getAdapter();
        assertNotNull(adapter);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((PoiInfo) adapter.getItem(i)).name);
        }
        return names;
    }

    private static Object read(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
