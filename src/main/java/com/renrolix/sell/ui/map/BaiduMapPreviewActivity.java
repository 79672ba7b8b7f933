/*
 * Shows one shared location from a LocationMessage on a Baidu map, and also draws the user's own
 * live position and compass heading. initData reads the message and calls initMap. initMap places
 * a marker and centres the map on that point, then calls location(), which starts the orientation
 * listener and the location service. Both feed initMyLocationData, which merges partial updates
 * using the last known coordinates. onDestroy tears down the map view, the service and the
 * listener that location() created.
 */
package com.renrolix.sell.ui.map;

import android.view.View;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.view.ActionBar;

import io.rong.message.LocationMessage;

public class BaiduMapPreviewActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Fetched once in initMap. It must exist before location() runs, because the location callback
     * calls it.
     */
    BaiduMap mBaiduMap;//实例化地图控制器
    @BindView(R.id.bmapView)
    MapView mMapView;
    private double lat;
    private double lng;
    private String poi;
    private float mCurrentX;
    /**
     * Stays null until the first location fix. Until then, heading changes do not redraw the
     * position.
     */
    BDLocation mBDLocation = null;
    /**
     * These hold the last nonzero coordinates, which initMyLocationData reuses when it is given 0.
     */
    double lastLatitude;
    double lastLongitude;
    private LocationService locationService;
    private MyOrientationListener myOrientationListener;
    private BDLocationListener mBDLocationListener;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_baidu_map_preview);

        actionBar.setTitleText("位置");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Precondition: the launching intent must carry a LocationMessage under "location".
        // Otherwise the reads below have no message to use.
        LocationMessage locationMessage = getIntent().getParcelableExtra("location");
        lat = locationMessage.getLat();
        lng = locationMessage.getLng();
        poi = locationMessage.getPoi();
        initMap();
    }

    private void location() {
        myOrientationListener = new MyOrientationListener(this);
        // Heading updates pass (0, 0), so only the direction changes while the last coordinates
        // are kept.
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                mCurrentX = x;
                if(mBDLocation != null) {
                    initMyLocationData(0, 0);
                }
            }
        });

        myOrientationListener.start();


        mBDLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bd) {
                if (null == bd) {
                    LogUtils.e("chiq", "定位失败");
                } else {
                    // The first fix turns on the my-location layer; later fixes only move the
                    // point.
                    if(mBDLocation  == null) {
                        mBDLocation = bd;
                        mBaiduMap.setMyLocationEnabled(true);
                        initMyLocationData(bd.getLatitude(), bd.getLongitude());
                    } else {
                        mBDLocation = bd;
                        initMyLocationData(bd.getLatitude(), bd.getLongitude());
                    }
                }
            }
        };

        locationService = SellApplication.getInstance().locationService;
        // The service is configured with its default option before the listener is registered and
        // started.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());

            BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.invalid_name);
            // NORMAL mode draws the user's position with the custom marker without moving the map,
            // so the map stays centred on the shared point.
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
            mBaiduMap.setMyLocationConfiguration(config);


        // The listener is registered before start(), so the first fix reaches it.
        locationService.registerListener(mBDLocationListener);
        locationService.start();
    }

    // A coordinate of 0 means "keep the last known value"
    private void initMyLocationData(double latitude, double lon) {

        // Example: after a fix at (31.2, 121.5), a heading call with (0, 0) redraws at (31.2,
        // 121.5). A real coordinate of exactly 0 is treated the same way, as "keep last".
        if (latitude == 0) {
            latitude = lastLatitude;
        } else {
            lastLatitude = latitude;
        }
        if (lon == 0) {
            lon = lastLongitude;
        } else {
            lastLongitude = lon;
        }
        // The direction comes from mCurrentX, the latest heading set by the orientation callback.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                .latitude(latitude)
                .direction(mCurrentX)
                .longitude(lon).build();
        mBaiduMap.setMyLocationData(locData);
    }

    private void initMap() {
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置地图模式为普通地图
        mMapView.showZoomControls(false);//设置地图是否显示缩放控件

        // The shared point is marked and centred before own-location tracking starts, so it shows
        // even if no fix ever arrives.
        addMark(lat, lng);
        LatLng ll = new LatLng(lat, lng);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.setMapStatus(u);//设置中心点

        location();
    }

    //    添加标记
    private void addMark(double x, double y) {
        LatLng point = new LatLng(x, y);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_location_marker1);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu SDK expects MapView to receive the activity's resume and pause calls.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mMapView != null) {
            mMapView.onDestroy();
        }
        // These calls assume location() has run through initData, because locationService and
        // myOrientationListener are only assigned there.
        locationService.stop();
        myOrientationListener.stop();
        locationService.unregisterListener(mBDLocationListener);
    }
}
