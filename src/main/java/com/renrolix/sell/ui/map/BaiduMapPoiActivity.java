/*
 * Lets the user pick a place on a Baidu map and returns it to the caller. The activity first waits
 * for a location fix. It then reverse-geocodes either the passed coordinates or the fix. Each
 * later map move, and each search result arriving over EventBus, starts another lookup. Results
 * fill a list with one checked row. The confirm button sends the chosen PoiInfo back both as an
 * activity result and as an EventBus event. The flags isGetPoi, isShowNow and isRefresh coordinate
 * the map callbacks, the geocoder listener and the list adapter.
 */
package com.renrolix.sell.ui.map;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.PoiInfoBean;
import com.renrolix.sell.utils.CommonAdater;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.ViewHolder;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description 百度地图兴趣点搜索
 */

public class BaiduMapPoiActivity extends MapBaseActivity implements View.OnClickListener{

    MapView mMapView;
    BaiduMap mBaiduMap;
    ImageView img_seek,img_location_seek;
    ListView listview;
    /**
     * Caller-supplied mode string. "show_poi" hides the picking controls, and the value is echoed
     * back in the posted PoiInfoBean.
     */
    String type="";
    /**
     * Start coordinates from the intent. They stay 0 unless the extra was positive, and both must
     * be positive to be used instead of the device fix.
     */
    double passLa=0,passLo=0;
    /**
     * Null until the first location callback. That first callback is what triggers the initial
     * lookup, and the recenter button and orientation updates check it before acting.
     */
    BDLocation mBDLocation = null;
    GeoCoder mGeoCoder = null;
    /**
     * Point of the pending reverse-geocode request. The geocode and nearby-search handlers use it
     * as the location of the synthetic first row.
     */
    LatLng mGeoCoderLatLng;
    PoiSearch mPoiSearch;
    TextView tv_location_seek_ok;
    LoadingFrameView loading_fv;
    /**
     * Captured once in initMap. The map-change handler only does work when it is non-null.
     */
    Point mCenterPoint = null;
    MyOrientationListener myOrientationListener;
    /**
     * Latest compass heading, drawn as the direction of the my-location marker.
     */
    private float mCurrentX;
    BDLocationListener mBDLocationListener;
    /**
     * Last non-zero coordinates passed to initMyLocationData, reused when a caller passes 0.
     */
    double latitude;
    double longitude;
    /**
     * While true, rendering row 0 marks it checked. A row tap clears it, and each new list sets it
     * again.
     */
    private boolean isRefresh = true;
    /**
     * False means the next finished map move came from a row tap or search result. That move skips
     * the lookup and resets the flag to true.
     */
    private boolean isGetPoi = true;
    /**
     * True names the first row by the geocoded address. False, set by a search result, names it by
     * seekTitle instead.
     */
    private boolean isShowNow = true;
    private String seekTitle = "";
    /**
     * Rows currently shown. This list is empty before the first result, which is why confirm shows
     * a wait toast.
     */
    List<PoiInfo> list = new ArrayList<PoiInfo>();
    /**
     * Row the user tapped. It is reset to null on every new list, so confirm then falls back to
     * row 0.
     */
    PoiInfo mPoiInfo = null;
    ImageView img_back;

    /**
     * Checked state per row position, keyed by the position as a string. Because it is static, all
     * instances of this activity share it. It is cleared before each new lookup.
     */
    private static HashMap<String,Boolean > states = new HashMap<>();
    LocationService locationService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_location_seek1);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_seek = (ImageView) findViewById(R.id.img_seek);
        img_seek.setOnClickListener(this);
        img_location_seek = (ImageView) findViewById(R.id.img_location_seek);
        img_location_seek.setOnClickListener(this);
        tv_location_seek_ok = (TextView) findViewById(R.id.tv_location_seek_ok);
        tv_location_seek_ok.setOnClickListener(this);
        mMapView = (MapView) findViewById(R.id.bmapView);
        loading_fv = (LoadingFrameView) findViewById(R.id.loading_fv);
        listview = (ListView) findViewById(R.id.listview);
        // Bundle.getDouble returns 0 for a missing key. The positivity checks therefore treat
        // absent and non-positive extras alike, and both leave the start point at the device fix.
        if(getIntent()!=null && getIntent().getExtras()!=null){
            type = getIntent().getExtras().getString("type");
            if(getIntent().getExtras().getDouble("latitude")>0){
                passLa = getIntent().getExtras().getDouble("latitude");
            }
            if(getIntent().getExtras().getDouble("longitude")>0){
                passLo = getIntent().getExtras().getDouble("longitude");
            }
        }
        // Show-only mode. The search icon, confirm button and loading frame are hidden, and the
        // map container is given match_parent in both directions.
        if("show_poi".equals(type)){
            img_seek.setVisibility(View.GONE);
            tv_location_seek_ok.setVisibility(View.GONE);
            loading_fv.setVisibility(View.GONE);

            RelativeLayout bmap_layout = (RelativeLayout) findViewById(R.id.bmap_layout);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            bmap_layout.setLayoutParams(p);
        }
        // Must run after the views are bound, because initMap uses mMapView and loading_fv.
        initMap();
    }

    /**
     * Creates the map, location tracking, POI search and geocoder, and wires their listeners
     * together. location() runs before mGeoCoder is created, but the geocoder is only used inside
     * location callbacks that arrive later.
     */
    private void initMap() {
        setLoading(1);
        if(mBaiduMap==null) {
            mBaiduMap = mMapView.getMap();
        }
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mMapView.showZoomControls(false);
        location();
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // A null result or "not found" shows the single unknown-place row. No error with
                // zero POIs does the same. Any other error code leaves the list and loading state
                // unchanged.
                if(result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND){
                    setAdaIsNull();
                }else if(result.error == SearchResult.ERRORNO.NO_ERROR){
                    if(result.getAllPoi().size()>0) {
                        List<PoiInfo> PoiInfolist = result.getAllPoi();
                        setAdapter(PoiInfolist);
                    }else{
                        setAdaIsNull();
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };

        OnGetGeoCoderResultListener GeoListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if(geoCodeResult != null && geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR){
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Builds the list as one synthetic row at the requested point followed by the
                // returned POIs. For example, after a search for "X" that returns [A, X, B], the
                // rows become [X, A, B], with X placed at mGeoCoderLatLng. Only the first POI
                // whose name equals seekTitle is dropped.
                if(result == null || result.error != SearchResult.ERRORNO.NO_ERROR){
                    setAdaIsNull();
                }else{
                    List<PoiInfo> PoiInfolist = new ArrayList<PoiInfo>();
                    List<PoiInfo> resultList = new ArrayList<PoiInfo>(result.getPoiList());
                    LogUtils.e("chiq",result.getPoiList().size());
                    if(resultList.size()>0){
                        PoiInfo mPoiInfo = new PoiInfo();
                        if(!isShowNow){
                            mPoiInfo.name = seekTitle;
                            for (int i = 0; i< resultList.size(); i++){
                                if(seekTitle.equals(resultList.get(i).name)){
                                    resultList.remove(i);
                                    break;
                                }
                            }
                        }else{
                            mPoiInfo.name = result.getAddress();
                        }
                        // The city of the synthetic row is borrowed from the first returned POI.
                        // That POI is read from getPoiList(), so it is still there even when the
                        // same entry was removed from resultList.
                        mPoiInfo.city = result.getPoiList().get(0).city;
                        mPoiInfo.location = mGeoCoderLatLng;
                        PoiInfolist.add(mPoiInfo);
                        PoiInfolist.addAll(resultList);
                        setAdapter(PoiInfolist);
                    }else {
                        // When the geocoder returns no POIs, the list comes from a nearby keyword
                        // search instead. That search reports through poiSearchListener.
                        nearbySearch(mGeoCoderLatLng.latitude,mGeoCoderLatLng.longitude);
                    }
                }
            }
        };

        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(GeoListener);

        mPoiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        // Any non-null screen point enables the lookup in onMapStatusChangeFinish. Its coordinates
        // are never read.
        mCenterPoint = mBaiduMap.getMapStatus().targetScreen;
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if(mCenterPoint!=null){
                    if(isGetPoi){
                        states.clear();
                        setLoading(1);
                        // Each user-driven map move clears the checks and geocodes the new centre.
                        // The result then rebuilds the list with the address as the first row.
                        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target).newVersion(1));
                        mGeoCoderLatLng = mapStatus.target;
                        isShowNow = true;
                    }else{
                        // Consumes the skip set by a row tap or search result, so the following
                        // drag triggers a lookup again.
                        isGetPoi = true;
                    }
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });

    }

    /**
     * Replaces the list with a new adapter. It resets the selection, so row 0 starts checked and
     * is what confirm returns until the user taps another row.
     */
    private void setAdapter(List<PoiInfo> PoiInfolist) {
        setLoading(0);
        isRefresh = true;
        mPoiInfo = null;
        list = PoiInfolist;
        listview.setAdapter(new CommonAdater<PoiInfo>(this,PoiInfolist,R.layout.item_location_seek) {


            @Override
            public void convert(ViewHolder holder, final PoiInfo bean, final int i) {
                int flag = View.GONE;
                holder.getView(R.id.tv_location_seek_item).setVisibility(View.GONE);
                // Only before any tap in this list is row 0 forced on. After a tap, isRefresh is
                // false, and row 0 keeps whatever state the tap left.
                if(isRefresh && i == 0) {
                    states.put("0",true);
                }
                holder.setText(R.id.tv_location_seek,bean.name);
                holder.getView(R.id.ll_location_seek).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap selects this row and pans the map to it. It sets isGetPoi false so
                        // the resulting map move does not replace the list. It then leaves only
                        // this position checked; for example, tapping row 2 sets every key false
                        // and then "2" true before redrawing.
                        mPoiInfo = bean;
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(bean.location);
                        mBaiduMap.animateMapStatus(u);
                        isRefresh = false;
                        isGetPoi = false;
                        for(String key : states.keySet()) {
                            states.put(key,false);
                        }
                        states.put(String.valueOf(i),true);
                        notifyDataSetChanged();
                    }
                });

                if(states.get(String.valueOf(i))!=null && states.get(String.valueOf(i))){
                    flag = View.VISIBLE;
                }else{
                    flag = View.GONE;
                    // Positions without an entry are recorded as false, so a later tap's loop
                    // resets them as well.
                    states.put(String.valueOf(i),false);
                }
                holder.getView(R.id.tv_location_seek_item).setVisibility(flag);
            }

        });
    }

    /**
     * Fallback list of one row named "未知位置", located at the last requested point. It goes through
     * setAdapter, so it is what confirm returns.
     */
    private void setAdaIsNull(){
        setLoading(0);
        isRefresh = true;
        List<PoiInfo> PoiInfolist = new ArrayList<PoiInfo>();

            PoiInfo mPoiInfo = new PoiInfo();
            mPoiInfo.name = "未知位置";
            mPoiInfo.location = mGeoCoderLatLng;
            PoiInfolist.add(mPoiInfo);

        setAdapter(PoiInfolist);
    }

    /**
     * Searches up to 50 matches within 500 m of the point, nearest first. Only page 0 is ever
     * requested, and the results go to poiSearchListener's onGetPoiResult.
     */
    private void nearbySearch(double la , double lo) {
        // 查询条件
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        // 关键词
        nearbySearchOption.keyword("房地产");
        // 排序规则
        nearbySearchOption.sortType(PoiSortType.distance_from_near_to_far);
        // 中心点
        nearbySearchOption.location(new LatLng(la,lo));
        // 半径(米)
        nearbySearchOption.radius(500);
        // 每页个数
        nearbySearchOption.pageCapacity(50);
        // 第一页页码
        nearbySearchOption.pageNum(0);
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    /**
     * Starts compass and GPS tracking. Heading changes only redraw the marker, and only once a fix
     * exists. The first fix centres the map at zoom 17 on the passed point or on the fix, and
     * starts the first lookup there. Later fixes only move the marker.
     */
    private void location() {
        // 开始定位图标 朝向
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
                    @Override
                    public void onOrientationChanged(float x) {
                        mCurrentX = x;
                        if (mBDLocation != null) {
                            // Passing 0,0 makes initMyLocationData reuse the stored coordinates,
                            // so only the heading changes.
                            initMyLocationData(0,0);
                        }
                    }
                });
        myOrientationListener.start();

        mBDLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation mReqeustLocation) {
                if (mReqeustLocation == null) {
                    LogUtils.e("chiq","定位失败");
                } else {
                    if (mBDLocation == null) {
                        mBDLocation = mReqeustLocation;
                        // 开启定位图层
                        mBaiduMap.setMyLocationEnabled(true);
                        //设置状态
                        initMyLocationData(mReqeustLocation.getLatitude(),mReqeustLocation.getLongitude());
                        if(passLa>0 && passLo>0){
                            // Setting the map status here also fires onMapStatusChangeFinish,
                            // which can issue a second lookup for the same centre.
                            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(passLa,passLo)).newVersion(1));
                            mGeoCoderLatLng = new LatLng(passLa,passLo);
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(passLa, passLo), 17));
                        }else {
                            initMapStatus(true, 17);
                            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(mReqeustLocation.getLatitude(), mReqeustLocation.getLongitude())).newVersion(1));
                            mGeoCoderLatLng = new LatLng(mReqeustLocation.getLatitude(), mReqeustLocation.getLongitude());
                        }
                        isShowNow = true;
                    } else {
                        mBDLocation = mReqeustLocation;
                        // 设置状态
                        initMyLocationData(mReqeustLocation.getLatitude(),mReqeustLocation.getLongitude());
                    }
                }
            }
        };
        // The location service belongs to the application object. This activity only sets options
        // and registers or unregisters its own listener on it.
        locationService = ((SellApplication) this.getApplication()).locationService;
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.invalid_name);
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,true,mCurrentMarker));
        locationService.registerListener(mBDLocationListener);
        locationService.start();
    }
    /**
     * Centres on the last fix with the given zoom, or keeps the current zoom when zoom is -1. When
     * zoomToSpan is false, the zoom value is applied as a relative zoomBy step instead. It does
     * nothing before the first fix.
     */
    private void initMapStatus(boolean zoomToSpan, int zoom) {
        if (mBDLocation != null) {
            MapStatusUpdate u = null;
            if (zoomToSpan) {
                initMyLocationData(mBDLocation.getLatitude(),mBDLocation.getLongitude());
                if (zoom == -1) {
                    u = MapStatusUpdateFactory.newLatLng(new LatLng(
                            mBDLocation.getLatitude(), mBDLocation.getLongitude()));
                } else {
                    u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(
                            mBDLocation.getLatitude(), mBDLocation.getLongitude()),zoom);
                }
            } else {
                u = MapStatusUpdateFactory.zoomBy(zoom);
            }
            mBaiduMap.animateMapStatus(u);
        }
    }

    /**
     * A zero argument means "keep the stored value", so a real coordinate of exactly 0 cannot be
     * set. For example, a heading change calls this with (0,0), and the marker is redrawn at the
     * stored latitude and longitude with mCurrentX as its direction.
     */
    private void initMyLocationData(double la,double lo) {
        // 定位数据
        //如果传入为0值，则使用本身的动态经纬度
        if(la==0){
            la = latitude;
        }else{
            latitude = la;
        }
        if(lo==0){
            lo = longitude;
        }else{
            longitude = lo;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                .latitude(la)
                .direction(mCurrentX)
                .longitude(lo).build();
        mBaiduMap.setMyLocationData(locData);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.img_seek:
                String City = "";
                // Passes an empty city when there is no fix yet or the fix has no city.
                // SeekActivity1's result comes back through result() below.
                if(mBDLocation!=null && mBDLocation.getCity()!=null && mBDLocation.getCity().length()>0){
                    City = mBDLocation.getCity();
                }
                LogUtils.e("chiq",City);
                SeekActivity1.actionStart(this,City,"location");
                break;
            case R.id.tv_location_seek_ok:
                // Without a tapped row, the first row is returned. That row is the synthetic row
                // holding the searched title, the address or "未知位置".
                if(mPoiInfo== null){
                    if(list.size()==0){
                        ToastUtils.showToast("请等待数据加载完成。");
                        return;
                    }
                    mPoiInfo=list.get(0);
                }
                PoiInfoBean mpoi = new PoiInfoBean();
                mpoi.mPoiInfo = mPoiInfo;
                mpoi.type = type;
                Intent intent = new Intent();
                // The same PoiInfo goes back to the caller two ways: as the "PoiItem" extra with
                // result code 2001, and in a PoiInfoBean that also carries type on the
                // "baidumap_poi" EventBus tag.
                intent.putExtra("PoiItem", mPoiInfo); //这里个逗号前面是(key)后面是(value)
                setResult(2001, intent);
                EventBus.getDefault().post(mpoi, "baidumap_poi");
                finish();
                break;
            case R.id.img_location_seek:
                // 尚未定位成功时无法回到当前位置
                if (mBDLocation == null) {
                    break;
                }
                // Recentering keeps the current zoom. Unless a tap has just set isGetPoi false,
                // the move triggers a new lookup at the device position.
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(
                        mBDLocation.getLatitude(), mBDLocation.getLongitude()));
                mBaiduMap.animateMapStatus(u);
                break;
            default:
                break;
        }
    }


    /**
     * Maps status codes to the LoadingFrameView constants. Unknown codes, or a missing frame, do
     * nothing, and the error state's retry listener has an empty body.
     */
    public void setLoading(int status) {
        if (loading_fv != null) {
            switch (status) {
                //处于加载数据中
                case LoadingFrameView.STATUS_PROGRESS:
                    loading_fv.setProgressShown(true);
                    break;
                //加载数据成功
                case LoadingFrameView.STATUS_CONTAINER:
                    loading_fv.delayShowContainer(true);
                    break;
                //加载数据失败
                case LoadingFrameView.STATUS_ERROR:
                    loading_fv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    break;
                case LoadingFrameView.STATUS_NO:
                    loading_fv.setNoShown(true);
                    break;
                case LoadingFrameView.STATUS_CUSTOM:
                    loading_fv.setCustomShown(true);
                    break;
                default:
                    break;

            }
        }


    }
    @Override
    protected void onDestroy() {
        // Releases everything onCreate and initMap started: the map view, EventBus registration,
        // the location listener and service, the compass listener, the geocoder and the POI
        // search.
        super.onDestroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy() 销毁地图
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
        locationService.unregisterListener(mBDLocationListener); //注销掉监听
        locationService.stop();
        myOrientationListener.stop();
        mGeoCoder.destroy();
        mPoiSearch.destroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView.onResume()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView.onPause() 暂停地图的绘制
        mMapView.onPause();
    }

    /**
     * Receives the place chosen in SeekActivity1. The place is an AMap PoiItem, so its point is
     * converted to Baidu coordinates before the lookup. The reverse-geocode then lists that title
     * first.
     */
    @Subscriber(tag = "locationSeekAddress")
    private void result(PoiItem poiItem) {
        LatLng l = toBaiduGPS(new LatLng(poiItem.getLatLonPoint().getLatitude(),poiItem.getLatLonPoint().getLongitude()));
        seekTitle = poiItem.getTitle();
        states.clear();
        setLoading(1);
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(l).newVersion(1));
        mGeoCoderLatLng = l;
        isShowNow = false;
        // The move below is not a new lookup, as with a tapped row.
        isGetPoi = false;
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(l));
    }

    /**
     * Converts from the SDK's COMMON coordinate type to Baidu coordinates and logs both values.
     */
    private LatLng toBaiduGPS(LatLng sourceLatLng){
        // 将常用坐标转换成百度坐标
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        LatLng l = converter.convert();
        LogUtils.e("chiq",sourceLatLng.toString()+"=="+l.toString());
        return l;
    }
}
