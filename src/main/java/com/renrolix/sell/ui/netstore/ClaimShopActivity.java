/*
 * Shows a three-column grid of shops in the device's current region that the user can claim.
 * initUI asks for location permission, and either outcome calls location, which starts an AMap
 * client. The first good fix stores province, city and district and loads a page through
 * getShopList. A failed fix shows a prompt to locate manually. The paging state (pagenum,
 * pagesize, shopList) is shared by pull-to-refresh, load-more, the refresh icon and the
 * CLAIMSUCCESS event; each of these resets or advances the page before calling getShopList, which
 * appends results to the list the adapter renders.
 */
package com.renrolix.sell.ui.netstore;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.LocationBean;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.MyAddshopAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.evaluate.MyItemDecoration;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implementing PoiSearch.OnPoiSearchListener lets a POI search deliver its hits to onPoiSearched.
 */
public class ClaimShopActivity extends SellBaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.location_et)
    EditText locationEt;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    /**
     * pagenum is the page the next request asks for and starts at 1; pagesize is sent with every
     * request.
     */
    private MyAddshopAdapter myAddshopAdapter;
    private int pagenum=1;
    private int pagesize=10;
    /**
     * The adapter is given this same instance, so it is changed in place with clear and addAll and
     * never reassigned; otherwise the grid would stop reflecting it.
     */
    private List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shopList=new ArrayList<>();

    private LocationBean bean;//当前定位点
    private List<LocationBean> list;
    private PoiSearch.Query query;
    private String province;//省
    private String city;//市
    private String district;//区
    private String street;//街道信息
    private String poiName;//地点
    private boolean havaLocation;//有没有定位到
    /**
     * A new client replaces this one on every call to location, so onDestroy releases only the
     * latest client.
     */
    public AMapLocationClient mLocationClient = null;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_claim_shop);

        actionBar.setTitleText("认领商户");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setPermission();
        recyclerView.setHasFixedSize(true);
        // Three columns, matching the span count of 3 passed to the adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new MyItemDecoration());
        // PtrDefaultHandler2 handles both pull-down refresh and pull-up load-more on the same
        // layout.
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The pull indicator is closed at once instead of when the request returns.
                swipeRefreshLayout.refreshComplete();
                // Load-more appends the next page with the same region filters; after pages 1 and
                // 2 of 10 shops, this requests page 3 and adds up to 10 more.
                pagenum++;
                getShopList(pagenum,pagesize,province,city,district);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                swipeRefreshLayout.refreshComplete();
                // Refresh empties the grid before requesting page 1, because getShopList only
                // appends.
                pagenum=1;
                shopList.clear();
                myAddshopAdapter.notifyDataSetChanged();
                getShopList(pagenum,pagesize,province,city,district);
            }
        });
        myAddshopAdapter = new MyAddshopAdapter(this, 3, shopList);

        recyclerView.setAdapter(myAddshopAdapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Page number and size are sent as strings; the region arguments are still null if no fix has
     * arrived yet.
     */
    private void getShopList(int page_num, int page_size, String location_province, String location_city,String loction_district) {
        StringHttp.getInstance().searchShop("" + page_num, ""+page_size, location_province, location_city, loction_district)
                .subscribe(new HttpSubscriber<ShopListBean>() {


                    @Override
                    public void onNext(ShopListBean shopListBean) {
                        // A null response, or one without search_shop_response, changes nothing on
                        // screen: no content, empty state or toast.
                        if (shopListBean != null && shopListBean.getSearch_shop_response() != null){
                            if (shopListBean.getSearch_shop_response().getShops() != null){
                                if (loadingFv != null){
                                    loadingFv.delayShowContainer(true);
                                }

                                // Appends instead of replacing, so callers that want a fresh first
                                // page clear shopList beforehand.
                                shopList.addAll(shopListBean.getSearch_shop_response().getShops().getShop());
                                myAddshopAdapter.notifyDataSetChanged();
                            }else {
                                if (shopList.size()==0){
                                    if (loadingFv != null){
                                        loadingFv.setNoIcon(R.drawable.icon_no_claim_shop);
                                        loadingFv.setNoInfo("暂无店铺");
                                        loadingFv.setNoShown(true);
                                    }
                                }else {
                                    ToastUtils.showToast("暂无更多");
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        if (loadingFv != null) {
                            loadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getShopList(pagenum, pagesize, province, city,district);
                                }
                            });
                        }
                    }
                });
    }

    @OnClick({R.id.location_et, R.id.iv_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_et:
                //搜索
                JumperUtils.JumpTo(this, SearchShopActivity.class);
                break;
            case R.id.iv_image://刷新,重新定位
                // With a fix, the icon refreshes: the grid is cleared, pagenum is reset and the
                // permission and location flow runs again, so the next fix reloads page 1. Without
                // a fix, the icon opens this app's system settings page so the user can grant
                // location.
                if (havaLocation) {
                    pagenum=1;
                    shopList.clear();
                    myAddshopAdapter.notifyDataSetChanged();
                    setPermission();
                } else {
                    startActivity(getAppDetailSettingIntent());
                }
                break;
            default:
                break;
        }
    }


    /**
     * On API 9 and later this uses the application-details settings action with a package URI; the
     * other branch addresses the settings component by class name and passes the package as an
     * extra.
     */
    private Intent getAppDetailSettingIntent() { //跳到手机应用详情界面
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        return localIntent;
    }

    /**
     * Requests fine and coarse location through Acp; granted and denied both start location, and
     * the flag only picks which failure message is stored in bean.
     */
    public void setPermission() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        location(true);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        location(false);
                    }
                });
    }

    /**
     * Clearing bean first drops the previous fix while a fresh client is created and started.
     */
    public void location(final boolean hasPermission) {
        bean = null;
        // 初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位参数和回调监听
        mLocationClient.setLocationOption(getDefaultOption());
        mLocationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A new bean is built for every callback. On failure it carries cityCode -2 when
                // permission was granted and -1 when it was denied, each with a matching message.
                bean = new LocationBean();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    bean.address = aMapLocation.getAddress();
                    bean.cityCode = aMapLocation.getCityCode();
                    bean.title = aMapLocation.getPoiName();
                    bean.latitude = "" + aMapLocation.getLatitude();
                    bean.longitude = "" + aMapLocation.getLongitude();
                    // The region fields kept here are the filters that every later getShopList
                    // call sends.
                    province = aMapLocation.getProvince();
                    city = aMapLocation.getCity();
                    district = aMapLocation.getDistrict();
                    street = aMapLocation.getStreet();//街道信息
                    poiName = aMapLocation.getPoiName();
                    tvLocation.setText(aMapLocation.getAddress());
                    ivImage.setBackgroundResource(R.drawable.icon_refresh);
                    // This flag decides in onClick whether the icon refreshes or opens the
                    // settings page.
                    havaLocation = true;
                    loadingFv.setProgressShown(true);
                    // Uses the current pagenum, which the refresh icon resets to 1 before locating
                    // again.
                    getShopList(pagenum, pagesize, province, city,district);
                    // Stopping after the first good fix prevents the 2000 ms continuous interval
                    // from loading shops again on every update.
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();

                } else {
                    // The client is not stopped on failure, so in continuous mode it keeps
                    // reporting and a later successful fix still loads shops.
                    if (hasPermission) {
                        bean.cityCode = "-2";
                        bean.address = "点击重试或查看网络、GPS是否异常";
                    } else {
                        bean.cityCode = "-1";
                        bean.address = "定位权限未开启, 点击授权~";
                    }
                    tvLocation.setText("请手动开启定位来搜索附近店铺");
                    ivImage.setBackgroundResource(R.drawable.icon_42);
                    havaLocation = false;
                    loadingFv.setNoShown(true);
                    loadingFv.setRepeatBt("手动定位");

                }

            }
        });

        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * 默认的定位参数
     */
    public static AMapLocationClientOption getDefaultOption() {
        // High-accuracy continuous mode with address lookup on; the success handler reads
        // province, city, district and address, which rely on setNeedAddress(true).
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度
        mOption.setGpsFirst(true);//可选，设置gps优先，只在高精度模式下有效
        mOption.setHttpTimeOut(10000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        // Not single-shot, so callbacks repeat every 2000 ms until stopLocation is called.
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // setLocationProtocol is a static setting on the option class rather than a field of
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选，设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        return mOption;
    }


    /**
     * Builds a multi-line text for logging a fix. On success it lists the type, coordinates,
     * accuracy and provider, then speed, bearing and satellites for GPS or the address fields for
     * other providers. On failure it lists the error code, info and detail. A null location yields
     * null.
     */
    public synchronized static String getLocationStr(AMapLocation location){
        if(null == location){
            return null;
        }
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if(location.getErrorCode() == 0){
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + location.getLocationType() + "\n");
            sb.append("经    度    : " + location.getLongitude() + "\n");
            sb.append("纬    度    : " + location.getLatitude() + "\n");
            sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + location.getProvider() + "\n");

            if (location.getProvider().equalsIgnoreCase(android.location.LocationManager.GPS_PROVIDER)) {
                //以下信息只有提供者是GPS时才会有
                sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + location.getBearing() + "\n");
                //获取当前提供定位服务的卫星个数
                sb.append("星    数    : " + location.getSatellites() + "\n");
            } else {
                //提供者是GPS时是没有以下信息的
                sb.append("国    家    : " + location.getCountry() + "\n");
                sb.append("省            : " + location.getProvince() + "\n");
                sb.append("市            : " + location.getCity() + "\n");
                sb.append("城市编码 : " + location.getCityCode() + "\n");
                sb.append("区            : " + location.getDistrict() + "\n");
                sb.append("区域 码   : " + location.getAdCode() + "\n");
                sb.append("地    址    : " + location.getAddress() + "\n");
                sb.append("兴趣点    : " + location.getPoiName() + "\n");
            }
        } else {
            //定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + location.getErrorCode() + "\n");
            sb.append("错误信息:" + location.getErrorInfo() + "\n");
            sb.append("错误描述:" + location.getLocationDetail() + "\n");
        }

        //解析定位结果，
        return sb.toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止定位
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only a success code rebuilds list; any other code leaves the previous list untouched.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // list is replaced on each successful search, so a search with no hits leaves it
            // empty.
            list = new ArrayList<>();
            List<PoiItem> poiItems = poiResult.getPois();
            if (poiItems == null || poiItems.size() <= 0) {
                ToastUtils.showToast("搜索不到结果，请重新更换搜索条件");
            } else {
                for (int k = 0; k < poiItems.size(); k++) {
                    LogUtils.e("poiItems" + k, "坐标：" + poiItems.get(k).getLatLonPoint().getLatitude() + ","
                            + poiItems.get(k).getLatLonPoint().getLongitude() + "，地址：" + poiItems.get(k).getProvinceName() + poiItems.get(k).getCityName() + poiItems.get(k).getSnippet() + ", " +
                            poiItems.get(k).getTitle() + ", " + poiItems.get(k).getCityCode());

                    LocationBean locationBean = new LocationBean();
                    // Province names containing 市 are left out, so the address is city name plus
                    // snippet; other addresses join province, city and snippet.
                    if (poiItems.get(k).getProvinceName().contains("市")) {
                        locationBean.address = poiItems.get(k).getCityName() + poiItems.get(k).getSnippet();
                    } else {
                        locationBean.address = poiItems.get(k).getProvinceName() + poiItems.get(k).getCityName() + poiItems.get(k).getSnippet();
                    }
                    locationBean.cityCode = poiItems.get(k).getCityCode();
                    locationBean.title = poiItems.get(k).getTitle();
                    locationBean.latitude = "" + poiItems.get(k).getLatLonPoint().getLatitude();
                    locationBean.longitude = "" + poiItems.get(k).getLatLonPoint().getLongitude();
                    // Each hit becomes one LocationBean carrying its title, city code and
                    // coordinates as strings.
                    list.add(locationBean);
                }

            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Runs on the "CLAIMSUCCESS" event bus tag. It clears the grid and reloads from page 1 using
     * the current region.
     */
    @Subscriber(tag = "CLAIMSUCCESS")
    public void claimsuccess(String message){
        pagenum=1;
        shopList.clear();
        myAddshopAdapter.notifyDataSetChanged();
        getShopList(pagenum,pagesize,province,city,district);
    }
}
