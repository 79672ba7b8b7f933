/*
 * Shows a map with a marker pinned to its centre and lists points of interest near the point the
 * map is panned to, so the user can pick one and return it. A single AMap location fix installs
 * the camera listener. Each finished pan then runs a reverse geocode whose address and city code
 * feed a nearby POI search, and its results fill the inherited list. List items, the SeekActivity
 * event and the OK button steer this flow through the shared flags markerStatus, seekResult, first
 * and adapterStatus, and through the chosen mPoiItem.
 */
package com.renrolix.sell.ui.goods;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.RefreshListActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.LayoutManagerUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.LocationSeekItem;

import java.util.HashMap;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * list, adapter, mRecyclerView, mRefreshView and isLoading are not declared here and come from the
 * RefreshListActivity hierarchy.
 */
public class LocationSeekActivity extends RefreshListActivity<PoiItem> {

    @BindView(R.id.map_location_seek)
    MapView mMapView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_seek)
    ImageView imgSeek;
    @BindView(R.id.tv_location_seek_ok)
    TextView tvLocationSeekOk;
    @BindView(R.id.img_location_seek)
    ImageView imgLocationSeek;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    /**
     * Fetched from mMapView in setupLocationStyle; every later map call depends on that having
     * run.
     */
    private AMap mMap;
    private Marker mCenterMarker;
    /**
     * Set by MyLocationSource.activate and cleared by deactivate; the fix callback feeds it to
     * draw the location dot.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    /**
     * The last successful fix. The seek button reads its city from it, and the locate button
     * recentres on it.
     */
    private AMapLocation mAmapLocation;
    /**
     * 当前中心点的经纬度
     */
    private LatLng coreLatLng;
    /**
     * 当前页号
     */
    private int currentPage = 0;
    /**
     * 每页最大条目
     */
    private int pageNum = 20;
    /**
     * 适配器是否更改，如果更改后需要重置其他list item
     */
    private static HashMap<String, Boolean> states = new HashMap<>();
    /**
     * Written by setItemData, read back through isAdapterStatus, and reset to true whenever a new
     * centre search starts.
     */
    private boolean adapterStatus = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_seek;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<PoiItem> initItem(Integer viewType) {
        return new LocationSeekItem(this, adapter, states);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Pull-to-refresh is turned off, so the list reloads only after map moves and load-more.
        mRefreshView.setEnabled(false);
        setupLocationStyle();
    }

    @Override
    protected void initData() {

    }

    private float zoom = 17;
    /**
     * When false, the next finished camera move is treated as the result of a list pick and does
     * not search; that move sets it back to true.
     */
    private boolean markerStatus = true;

    /**
     * Load-more advances the page and searches again around the last searched point. For example,
     * after the first page (page 0), the next load queries page 1. A refresh resets the page to 0
     * and scrolls to the top, but starts no search itself; onCameraChangeFinish starts that.
     */
    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        if (getMore) {
            currentPage++;
            // The reverse geocode is repeated because the POI query is built in
            // onRegeocodeSearched from its city code.
            doSearchQuery(new LatLonPoint(mCurrentPoint.getLatitude(), mCurrentPoint.getLongitude()));
        } else {
            currentPage = 0;
            mRecyclerView.smoothScrollToPosition(0);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate with the saved state; the other lifecycle overrides
        // forward pause, resume, save and destroy in the same way.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped and destroyed before the map view is destroyed.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private void setupLocationStyle() {
        if (mMap == null) {
            mMap = mMapView.getMap();
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // A colour of 0 is fully transparent in Android ARGB, so only the icon shows and the
        // accuracy circle has no visible border or fill.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(0);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置定位图标的锚点
        myLocationStyle.anchor(0.5f, 0.5f);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mMap.setMyLocationStyle(myLocationStyle);
        // With the location layer enabled below, the map calls this source's activate, which
        // starts the location client.
        mMap.setLocationSource(new MyLocationSource());
        // 设置默认定位按钮是否显示
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mMap.setMyLocationEnabled(true);
        // Applied before any fix, so the first view already sits at this zoom.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        setMarker();


    }

    private void setMarker() {
        MarkerOptions mMarkerOptions = new MarkerOptions();
        mMarkerOptions.draggable(true);
        mMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker));
        // The marker is added without a position and is pinned in screen pixels once the map view
        // has been laid out.
        mCenterMarker = mMap.addMarker(mMarkerOptions);
        ViewTreeObserver vto = mMapView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new MyGlobalLayoutListener());
        mGeocoderSearch = new GeocodeSearch(this);
        // doSearchQuery depends on this geocoder existing, so the marker setup must run before any
        // search.
        mGeocoderSearch.setOnGeocodeSearchListener(new MyGeocodeSearchListener());
    }

    private class MyGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // The listener removes itself, so the marker is placed once, on the first layout.
            mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // Shifting right by one halves each size: a 1080 by 1920 view gives pixel 540, 960.
            // Pinned by pixels, the marker stays at the map centre while the map pans underneath
            // it.
            mCenterMarker.setPositionByPixels(mMapView.getWidth() >> 1, mMapView.getHeight() >> 1);
            mCenterMarker.showInfoWindow();
        }

    }

    private class MyLocationSource implements LocationSource {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            mListener = onLocationChangedListener;
            startlocation();
        }

        @Override
        public void deactivate() {
            mListener = null;
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
            mlocationClient = null;
        }
    }

    private void startlocation() {
        // A new client is created only when none exists, so the retry paths in locationError call
        // deactivate(false) first to force a fresh start.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(new MyAMapLocationListener());
            // 设置定位模式为 Hight_Accuracy高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置连接超时
            mLocationOption.setHttpTimeOut(5000);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mlocationClient.startLocation();
        }
    }

    private class MyAMapLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // On error code 0, the fix goes to the map's location dot and the camera listener
                // is installed, so searches begin only after a first fix. The client is then
                // stopped, giving one fix per start.
                if (aMapLocation.getErrorCode() == 0) {
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    mMap.setOnCameraChangeListener(new MyCameraChangeListener());
                    mlocationClient.stopLocation();
                    mAmapLocation = aMapLocation;
                } else {
                    // A failure that repeats the previous callback's code is ignored, so repeated
                    // reports do not re-open the permission request or the dialog.
                    if (errorCode == aMapLocation.getErrorCode())
                        return;
                    locationError(aMapLocation.getErrorCode());
                    String errText = "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo();
                    LogUtils.e("AmapError", errText);
                }
                // Every code is recorded, including 0, so a failure after a success is handled
                // again.
                errorCode = aMapLocation.getErrorCode();
            }
        }
    }

    private LatLonPoint mCurrentPoint;
    private GeocodeSearch mGeocoderSearch;

    private void doSearchQuery(LatLonPoint latLonPoint) {
        // The point is copied into mCurrentPoint, which later bounds the POI search and is reused
        // by load-more.
        mCurrentPoint = new LatLonPoint(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        RegeocodeQuery query = new RegeocodeQuery(mCurrentPoint, 200, GeocodeSearch.AMAP);
        mGeocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Clears the loading flag and shows the content again, so a failed search does not leave the
     * list stuck loading.
     */
    private void onSearchFailed() {
        isLoading = false;
        loadingFv.delayShowContainer(true);
        ToastUtils.showToastOnly("加载失败，请重试");
    }

    private class MyGeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            // Only rCode 1000 with a non-null formatted address continues; every other outcome
            // falls through to onSearchFailed.
            if (rCode == 1000) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    // The address is stored before the POI search, so the centre entry's title is
                    // ready when the results arrive.
                    setAddress(regeocodeResult.getRegeocodeAddress());
                    String mType = "地名地址信息|餐饮服务|购物服务|生活服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|公共设施";
                    // The keyword is empty, so the search matches by the category list and the
                    // city code, narrowed by the bound below.
                    PoiSearch.Query query = new PoiSearch.Query("", mType, regeocodeResult.getRegeocodeAddress().getCityCode());
                    query.setPageSize(pageNum);
                    query.setPageNum(currentPage);
                    PoiSearch poiSearch = new PoiSearch(LocationSeekActivity.this, query);
                    poiSearch.setOnPoiSearchListener(new MyOnPoiSearchListener());
                    // Limits results to a 1000 m circle around mCurrentPoint; the true flag sorts
                    // them by distance.
                    poiSearch.setBound(new PoiSearch.SearchBound(mCurrentPoint, 1000, true));
                    poiSearch.searchPOIAsyn();
                    return;
                }
            }
            onSearchFailed();
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

        }

        /**
         * The province is stripped and then, only if the province was present, the city. For
         * example, "Guangdong Shenzhen Nanshan Road" with province "Guangdong" and city "Shenzhen"
         * becomes " Nanshan Road" with the spaces kept. replaceAll treats both names as regular
         * expressions. A blank address becomes a prompt to locate again.
         */
        private void setAddress(RegeocodeAddress regeocodeAddress) {
            String formaatAddress = regeocodeAddress.getFormatAddress();
            if (formaatAddress.trim().length() > 0) {
                if (regeocodeAddress.getProvince() != null
                        && formaatAddress.indexOf(regeocodeAddress.getProvince()) != -1) {
                    formaatAddress = formaatAddress.replaceAll(regeocodeAddress
                            .getProvince(), "");
                    if (regeocodeAddress.getCity() != null
                            && formaatAddress.indexOf(regeocodeAddress.getCity()) != -1) {
                        formaatAddress = formaatAddress.replaceAll(regeocodeAddress
                                .getCity(), "");
                    }
                }
            } else {
                formaatAddress = "未知位置，请重新定位";
            }
            address = formaatAddress;
        }
    }

    private class MyCameraChangeListener implements AMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // A move of under 1 m from the last centre counts as no move, but it still re-arms
            // markerStatus.
            if (coreLatLng != null && AMapUtils.calculateLineDistance(cameraPosition.target, coreLatLng) < 1) {
                markerStatus = true;
                return;
            }
            // The centre is updated even when the search is skipped, so later comparisons and the
            // centre entry use the picked item's position.
            coreLatLng = cameraPosition.target;
            // A new search sets first so the centre entry is added, clears the selection and the
            // item states, and resets the page through loadData(false) before querying.
            if (markerStatus) {
                first = true;
                mPoiItem = null;
                loadData(false);
                adapterStatus = true;
                states.clear();
                //显示loading
                loadingFv.setProgressShown(true);
                doSearchQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
            } else {
                markerStatus = true;
            }
        }
    }

    private String address;
    int errorCode;
    private LocationManager locationManager;

    @OnClick({R.id.img_back, R.id.img_seek, R.id.tv_location_seek_ok, R.id.img_location_seek})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_seek:
                String City = "";
                // The city stays empty until a fix exists.
                if (mAmapLocation != null && mAmapLocation.getCity().length() > 0) {
                    City = mAmapLocation.getCity();
                }
                SeekActivity.actionStart(this, City);
                break;

            case R.id.tv_location_seek_ok:
                // With no explicit choice, the first list entry is returned; after a pan search,
                // that is the centre-address entry.
                if (mPoiItem == null) {
                    if (list.size() == 0) {
                        ToastUtils.showToastOnly("请等待数据加载完成。");
                        return;
                    }
                    mPoiItem = list.get(0);
                }
                Intent intent = new Intent();
                intent.putExtra("PoiItem", mPoiItem);
                // The chosen PoiItem is returned under the extra "PoiItem" with result code 2001.
                setResult(2001, intent);
                LogUtils.v("tester:LocationSeekActivity", mPoiItem.getTitle() + "-----------" + mPoiItem.getLatLonPoint().toString());
                finish();
                break;
            case R.id.img_location_seek:
                // Recentres only while the location source is active and the last fix succeeded;
                // the animation ends in onCameraChangeFinish, which then searches.
                if (mListener != null) {
                    if (mAmapLocation != null) {
                        if (mAmapLocation.getErrorCode() == 0) {
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude()), zoom));
                        }
                    }
                }
                break;
        }
    }

    private PoiItem mPoiItem;
    private boolean seekResult = true;

    private class MyOnPoiSearchListener implements PoiSearch.OnPoiSearchListener {
        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            if (rCode == 1000) {
                if (poiResult != null && poiResult.getQuery() != null) {
                    List<PoiItem> poiItems = poiResult.getPois();
                    // The loading flag is cleared here, before onDataSuccess, so load-more can
                    // trigger again.
                    isLoading = false;
                    loadingFv.delayShowContainer(true);
                    // The centre entry is added only on the first page of a pan-triggered search.
                    // After a pick from SeekActivity, seekResult is false, so no entry is added
                    // and both flags are reset. Its title is the address from setAddress, and its
                    // point is coreLatLng.
                    if (first && seekResult) {
                        poiItems.add(0, new PoiItem("", new LatLonPoint(coreLatLng.latitude, coreLatLng.longitude), address, ""));
                        first = false;
                    }
                    // Clearing first here also stops a later load-more page from gaining a centre
                    // entry.
                    if (!seekResult) {
                        seekResult = true;
                        first = false;
                    }
                    onDataSuccess(poiItems);
                    return;
                }
            }
            onSearchFailed();
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

    /**
     * Records the picked item and moves the camera with markerStatus false, so the resulting
     * camera callback skips the search and the list is not replaced.
     */
    public void setItemData(PoiItem item, boolean adapterStatus) {
        this.adapterStatus = adapterStatus;
        mPoiItem = item;
        markerStatus = false;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()), zoom));
    }

    /**
     * True from a pan search until its first page of POIs has arrived, which is when the centre
     * entry is inserted.
     */
    private boolean first = true;

    public boolean isAdapterStatus() {
        return adapterStatus;
    }

    /**
     * Receives the place chosen in SeekActivity through the event bus. markerStatus is forced true
     * so the move searches, and seekResult false so that search adds no centre entry.
     */
    @Subscriber(tag = "locationSeekAddress")
    private void result(PoiItem res) {
        markerStatus = true;
        seekResult = false;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(res.getLatLonPoint().getLatitude(), res.getLatLonPoint().getLongitude()), zoom));
    }

    /**
     * Passing false keeps mListener, so a restarted client can still feed the location dot.
     */
    public void deactivate(boolean deactivate) {
        if (deactivate) {
            mListener = null;
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Code 12 requests both location permissions and restarts location once they are granted; code
     * 9 restarts at once; code 13 only shows a message. Any other code shows the settings dialog,
     * but only while the GPS provider is off.
     */
    public void locationError(int code) {
        if (12 == code) {
            Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            deactivate(false);
                            startlocation();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.showToastOnly("拒绝权限无法准确定位~");
                        }
                    });
        } else if (9 == code) {
            deactivate(false);
            startlocation();
        } else if (13 == code) {
            ToastUtils.showToastOnly("定位失败, 请查看权限管理中是否开启定位权限");
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The dialog is built once and reused for later errors.
            if (dialog == null) {
                dialog = new SystemDialog(this, "GPS异常", "请到“设置>隐私”中设置开启定位服务", SystemDialog.TYPE_Determine_Cancel, "设置", "好的");
                dialog.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {
                        // The confirm button opens the system location settings.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                });

            }
            dialog.show();
        }
    }

    private SystemDialog dialog;

}
