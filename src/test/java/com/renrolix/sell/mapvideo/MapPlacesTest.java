package com.renrolix.sell.mapvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.ui.map.BaiduMapPoiActivity;
import com.renrolix.sell.ui.map.BaiduMapPreviewActivity;
import com.renrolix.sell.ui.map.SeekActivity1;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;

import io.rong.message.LocationMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 40, map and places: a received location shown on the map preview, and a place picked on the
 * map screen that the lease goods, real store and coupon screens open for a result. Places come
 * from the map stand-in; the device stands where baidu.location says (West Lake by default).
 */
@RunWith(RobolectricTestRunner.class)
public class MapPlacesTest {

    @After
    public void home() {
        System.clearProperty("baidu.location");
    }

    @Test
    public void previewShowsTheMessagePointAndTheDevice() throws Exception {
        LocationMessage message = LocationMessage.obtain(30.2585, 120.1718, "湖滨银泰");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduMapPreviewActivity.class);
        intent.putExtra("location", message);
        BaiduMapPreviewActivity activity = Robolectric.buildActivity(BaiduMapPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("位置", ((ActionBar) activity.findViewById(R.id.action_bar)).getTitleText());
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        assertEquals(30.2585, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(120.1718, map.getMapStatus().target.longitude, 1e-9);
        List<?> markers = (List<?>) read(map, "markers");
        assertEquals(1, markers.size());
        LatLng marker = (LatLng) read(markers.get(0), "position");
        assertEquals(30.2585, marker.latitude, 1e-9);
        assertEquals(120.1718, marker.longitude, 1e-9);
        MyLocationData here = (MyLocationData) read(map, "myLocationData");
        assertEquals(30.2590, here.latitude, 1e-9);
        assertEquals(120.1700, here.longitude, 1e-9);
    }

    @Test
    public void pickANearbyPlace() throws Exception {
        System.setProperty("baidu.location", "39.9165,116.4080");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BaiduMapPoiActivity map = openPoiScreen(caller);

        // First row: the address where the device stands; then the places around, nearest first.
        assertEquals(Arrays.asList("北京市东城区东华门大街20号", "东华门小区", "天安门广场", "王府井步行街"), names(map));
        rowView(map, 2).findViewById(R.id.ll_location_seek).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rowView(map, 2).findViewById(R.id.tv_location_seek_item).getVisibility());
        assertEquals(View.GONE, rowView(map, 0).findViewById(R.id.tv_location_seek_item).getVisibility());
        map.findViewById(R.id.tv_location_seek_ok).performClick();

        assertTrue(map.isFinishing());
        assertEquals(2001, shadowOf(map).getResultCode());
        PoiInfo picked = shadowOf(map).getResultIntent().getParcelableExtra("PoiItem");
        assertEquals("天安门广场", picked.name);
        assertEquals(39.9152, picked.location.latitude, 1e-9);
    }

    @Test
    public void aPlaceFromTheSearchHistoryMovesTheMap() throws Exception {
        // A place picked on the search screen earlier, as SeekItem1 keeps it (common coordinates).
        PoiItem wangfujing = new PoiItem("B000A", new LatLonPoint(39.9091, 116.4113), "王府井步行街", "王府井大街");
        wangfujing.setCityName("北京市");
        wangfujing.setAdName("东城区");
        List<PoiItem> history = new ArrayList<PoiItem>();
        history.add(wangfujing);
        RuntimeEnvironment.getApplication().getSharedPreferences("locationSeek", Context.MODE_PRIVATE).edit()
                .putString("locationSeek", new Gson().toJson(history)).commit();

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BaiduMapPoiActivity map = openPoiScreen(caller);
        map.findViewById(R.id.img_seek).performClick();
        Intent searchIntent = shadowOf(map).getNextStartedActivity();
        assertEquals(SeekActivity1.class.getName(), searchIntent.getComponent().getClassName());
        assertEquals("杭州市", searchIntent.getStringExtra("city"));
        SeekActivity1 search = Robolectric.buildActivity(SeekActivity1.class, searchIntent).setup().get();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_clear).getVisibility());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("王府井步行街", ((TextView) row.itemView.findViewById(R.id.tv_seek_name)).getText().toString());
        assertEquals("北京市东城区王府井大街", ((TextView) row.itemView.findViewById(R.id.tv_seek_address)).getText().toString());
        row.itemView.findViewById(R.id.ll_seek).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(search.isFinishing());
        // The searched place heads the list, once; the places around it follow.
        assertEquals(Arrays.asList("王府井步行街", "东华门小区"), names(map));
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        assertEquals(39.915, baiduMap.getMapStatus().target.latitude, 0.001);
    }

    @Test
    public void nowhereNearAPlaceGivesOneUnknownRow() throws Exception {
        System.setProperty("baidu.location", "35.0,100.0");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BaiduMapPoiActivity map = openPoiScreen(caller);

        assertEquals(Arrays.asList("未知位置"), names(map));
        map.findViewById(R.id.tv_location_seek_ok).performClick();
        PoiInfo picked = shadowOf(map).getResultIntent().getParcelableExtra("PoiItem");
        assertEquals("未知位置", picked.name);
        assertEquals(35.0, picked.location.latitude, 1e-9);
    }

    private static BaiduMapPoiActivity openPoiScreen(Activity caller) {
        JumperUtils.JumpToForResult(caller, BaiduMapPoiActivity.class, 3);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        BaiduMapPoiActivity map = Robolectric.buildActivity(BaiduMapPoiActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return map;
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

    private static View rowView(BaiduMapPoiActivity map, int position) {
        ListView list = (ListView) map.findViewById(R.id.listview);
        return list.getAdapter().getView(position, null, list);
    }

    private static Object read(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
