/*
 * Lets the user choose a location and returns it to the caller as a LocationBean extra with
 * RESULT_OK. Row 0 of the list is the device's own position from an AMap location client, started
 * after location permissions are requested, and the rows after it are keyword POI results.
 * initData builds the dialog and adapter and then calls setPermission, which leads to location.
 * setPio starts an async search whose results reach onPoiSearched and replace list. The field bean
 * holds the row-0 entry, and its cityCode "-1" marks denied permission while "-2" marks a failed
 * fix.
 */
package com.renrolix.sell.ui.netstore;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.LocationBean;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.FontUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is a POI listener itself, so setPio's wrapper listener can pass results to the same
 * onPoiSearched and onPoiItemSearched.
 */
public class ClaimSearchLocationActivity extends SellBaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.location_et)
    EditText locationEt;
    @BindView(R.id.location_bt)
    TextView locationBt;
    @BindView(R.id.location_lv)
    RecyclerView locationLv;

    private WebView webView;
    /**
     * The current search: setPio's callback only accepts results whose own query is still this
     * object, and cancelling the dialog sets it to null.
     */
    private PoiSearch.Query query;
    /**
     * While this dialog is showing a search counts as running, so setPio starts no second search
     * and onPoiSearched only handles results then.
     */
    MyProgressDialog dialog;

    private LocationAdapter adapter;
    /**
     * Search results only: adapter row n, for n of 1 or more, shows list.get(n - 1), because row 0
     * is the own-location entry.
     */
    private List<LocationBean.Addresses> list;
    /**
     * Row-0 entry, null until location first runs; the location listener fills it in place with
     * each fix.
     */
    private LocationBean.Addresses bean;
    private String isPositioning;
    /**
     * One client at a time: location("1") stops and destroys the old one before making a new one,
     * and onDestroy does the same.
     */
    public AMapLocationClient mLocationClient;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_claim_search_location);
        webView = new WebView(this);
        actionBar.setTitleText(R.string.choose_location);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        locationBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty keyword only shows a toast, so no search starts and the list keeps its
                // old results.
                if (TextUtils.isEmpty(locationEt.getText())) {
                    ToastUtils.showToast("请输入搜索关键字");
                } else {
                    setPio(locationEt.getText().toString());
                }
            }
        });

        // Cancelling the dialog nulls query, so the pending search's callback fails its identity
        // check and its results are dropped.
        dialog = new MyProgressDialog(this, new MyProgressDialog.OnDialogCancel() {
            @Override
            public void setOnDialogCancel() {
                if (query != null)
                    query = null;
            }
        });
        // Starts empty, so getItemCount returns 1 and only the own-location row shows.
        list = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        locationLv.setLayoutManager(layoutManager);
        adapter = new LocationAdapter();
        locationLv.setAdapter(adapter);

        // Runs last because location calls adapter.notifyDataSetChanged, so the adapter must
        // already be set up.
        setPermission();
    }

    /**
     * Ignored while the dialog is showing, so only one search is in flight at a time.
     */
    public void setPio(String keyWord) {
        if (!dialog.isShowing()) {
            dialog.show();
            // Without an own-location entry, or while it holds the "-1" or "-2" mark, the search is
            // bounded by the fixed city code "010". Otherwise it uses the cityCode bean holds.
            if (bean == null || "-1".equals(bean.cityCode) || "-2".equals(bean.cityCode))
                query = new PoiSearch.Query(keyWord, "", "010");
            else
                query = new PoiSearch.Query(keyWord, "", bean.cityCode);// keyWord表示搜索字符串，
            // Requests the first page with 30 items per page, and no later pages are ever asked
            // for.
            query.setPageSize(30);
            query.setPageNum(0);
            PoiSearch poiSearch = new PoiSearch(this, query);
            // A final copy of this search's query, so the callback can compare it with the field:
            // after a cancel or a newer search the two differ and the result is ignored.
            final PoiSearch.Query searchQuery = query;
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    if (searchQuery == query)
                        ClaimSearchLocationActivity.this.onPoiSearched(poiResult, i);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                    // Single-item results skip the staleness check, because the handler only logs.
                    ClaimSearchLocationActivity.this.onPoiItemSearched(poiItem, i);
                }
            });
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * 返回定位信息
     */
    static synchronized public String getLocationStr(AMapLocation loc) {
        // Builds a multi-line report of a fix, used only for logging, and returns null for a null
        // location.
        if (null == loc) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if (loc.getErrorCode() == 0) {
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + loc.getLocationType() + "\n");
            sb.append("经    度    : " + loc.getLongitude() + "\n");
            sb.append("纬    度    : " + loc.getLatitude() + "\n");
            sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + loc.getProvider() + "\n");

            // GPS fixes add speed, bearing and satellite count, and all other providers add the
            // reverse-geocoded address fields instead.
            if (loc.getProvider().equalsIgnoreCase("gps")) {
                // 提供者是GPS时输出以下信息
                sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + loc.getBearing() + "\n");
                // 获取当前提供定位服务的卫星个数
                sb.append("星    数    : "
                        + loc.getSatellites() + "\n");
            } else {
                // 提供者不是GPS时输出以下信息
                sb.append("国    家    : " + loc.getCountry() + "\n");
                sb.append("省            : " + loc.getProvince() + "\n");
                sb.append("市            : " + loc.getCity() + "\n");
                sb.append("城市编码 : " + loc.getCityCode() + "\n");
                sb.append("区            : " + loc.getDistrict() + "\n");
                sb.append("区域 码   : " + loc.getAdCode() + "\n");
                sb.append("地    址    : " + loc.getAddress() + "\n");
                sb.append("兴趣点    : " + loc.getPoiName() + "\n");
            }
        } else {
            //定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + loc.getErrorCode() + "\n");
            sb.append("错误信息:" + loc.getErrorInfo() + "\n");
            sb.append("错误描述:" + loc.getLocationDetail() + "\n");
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a showing dialog and stops and destroys the location client, so no more fixes
        // arrive after the activity is gone.
        if (dialog != null)
            if (dialog.isShowing())
                dialog.dismiss();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results are only used while the dialog still shows, which means the user has not
        // dismissed or cancelled the search.
        if (dialog == null || dialog.isShowing()) {
            dialog.dismiss();
            // Only code 1000 is treated as success, and any other code is shown to the user in a
            // failure toast.
            if (i == 1000) {
                // A new list replaces the old one, so the previous results are dropped, and the
                // adapter reads the field and sees the new list.
                list = new ArrayList<>();
                List<PoiItem> poiItems = poiResult.getPois();
                if (poiItems != null && poiItems.size() > 0) {
                    for (int index = 0; index < poiItems.size(); index++) {
                        LogUtils.e("poiItems" + index, "坐标：" + poiItems.get(index).getLatLonPoint().getLatitude() + "," + poiItems.get(index).getLatLonPoint().getLongitude()
                                + "，地址：" + poiItems.get(index).getProvinceName() + poiItems.get(index).getCityName() + poiItems.get(index).getSnippet() + ", " + poiItems.get(index).getTitle()
                                + ", " + poiItems.get(index).getCityCode());
                        // This local bean hides the field, so the own-location entry in row 0 is
                        // left unchanged.
                        LocationBean.Addresses bean = new LocationBean.Addresses();
                        bean.city = poiItems.get(index).getCityName();
                        bean.area = poiItems.get(index).getSnippet();
                        LogUtils.e("ssss", bean.area);
                        bean.cityCode = poiItems.get(index).getCityCode();
                        bean.title = poiItems.get(index).getTitle();
                        bean.latitude = poiItems.get(index).getLatLonPoint().getLatitude() + "";
                        bean.longitude = poiItems.get(index).getLatLonPoint().getLongitude() + "";
                        // A province name containing "市" makes the city name stand in for the
                        // province, so it is not repeated. For example province "北京市", city "北京市"
                        // and snippet "X路" give address "北京市X路", not "北京市北京市X路".
                        if (poiItems.get(index).getProvinceName().contains("市")) {
                            bean.province = poiItems.get(index).getCityName();
                            // detailAddress adds the POI title in parentheses, while address
                            // leaves it out.
                            bean.detailAddress = bean.province + bean.area + "(" + bean.title + ")";
                            bean.address = bean.province + bean.area;
                        } else {
                            bean.province = poiItems.get(index).getProvinceName();
                            bean.detailAddress = bean.province + bean.city + bean.area + "(" + bean.title + ")";
                            LogUtils.e("222", bean.detailAddress);
                            bean.address = bean.province + bean.city + bean.area;
                        }
                        list.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Still notifies, because list is now empty and the old rows must disappear,
                    // leaving only row 0.
                    adapter.notifyDataSetChanged();
                    ToastUtils.showToast("搜索不到结果，请重新更换搜索条件");
                }
            } else {
                ToastUtils.showToast("搜索失败" + i);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        LogUtils.e("onPoiItemSearched", "onPoiItemSearched");
    }

    //判断当前定位状态
    public void location(String isPositioning) {
        // Each call replaces the row-0 entry with a blank bean, and this redraw shows it as still
        // locating because its title is null.
        bean = new LocationBean.Addresses();
        adapter.notifyDataSetChanged();
        // "0" marks denied permission and "1" starts locating, while any other value leaves the
        // blank bean.
        switch (isPositioning) {
            case "0":
                bean.cityCode = "-1";
                bean.detailAddress = "定位权限未开启, 点击授权~";
                break;
            case "1":
                // Stopping and destroying the old client first means a retry from a tap on row 0
                // leaves only one client running.
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();//停止定位
                    mLocationClient.onDestroy();//销毁定位客户端
                }
                //初始化定位
                mLocationClient = new AMapLocationClient(getApplicationContext());
                //设置定位参数
                mLocationClient.setLocationOption(getDefaultOption());
                //启动定位
                mLocationClient.startLocation();
                // The listener writes into the bean field as it is when each fix arrives, so after
                // another location call the updates go into the new bean. With continuous mode
                // every fix overwrites it.
                mLocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        LogUtils.e("onLocationChanged", getLocationStr(aMapLocation));
                        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                            bean.address = aMapLocation.getAddress();
                            bean.cityCode = aMapLocation.getCityCode();
                            bean.city = aMapLocation.getCity();
                            bean.area = aMapLocation.getDistrict();
                            bean.town = aMapLocation.getStreet();
                            // A province containing "市" is left out of detailAddress because the
                            // city repeats it, for example "上海市" + district + street instead of
                            // "上海市上海市…".
                            if (aMapLocation.getProvince().contains("市")) {
                                bean.province = aMapLocation.getProvince();
                                bean.detailAddress = bean.city + bean.area + bean.town;
                            } else {
                                bean.province = aMapLocation.getProvince();
                                bean.detailAddress = bean.province + bean.city + bean.area + bean.town;
                            }
                            bean.title = aMapLocation.getPoiName(); // 兴趣点名字
                            bean.latitude = aMapLocation.getLatitude() + "";
                            bean.longitude = aMapLocation.getLongitude() + "";
                        } else {
                            // A failed or null fix marks the entry "-2", so row 0 shows the
                            // failure text and tapping it calls location("1") again.
                            bean.cityCode = "-2";
                            bean.detailAddress = "点击重试或查看网络、GPS是否异常";
                        }
                        // While a search dialog is showing the redraw is skipped, and the bean
                        // change appears at the next notify.
                        if (dialog != null)
                            if (!dialog.isShowing())
                                adapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    //默认定位参数
    public static AMapLocationClientOption getDefaultOption() {
        // Sets continuous, high-accuracy, GPS-first locating with a fix every 5000 ms and a 10000
        // ms network timeout. It also asks for the reverse-geocoded address that the listener
        // copies into bean.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(10000);//设置网络请求超时时间
        mOption.setInterval(5000);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // setLocationProtocol is a static call, so it sets the protocol for every client and not
        // only for this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描

        return mOption;
    }

    //设置权限
    public void setPermission() {
        // Asks for fine and coarse location together: a grant runs location("1") to start
        // locating, and a denial runs location("0"), which marks row 0 with "-1".
        AcpOptions option = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .build();
        Acp.getInstance(ClaimSearchLocationActivity.this).request(option,
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        location("1");
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        location("0");
                    }
                });
    }

    /**
     * 把原始坐标转换成百度地图专用坐标
     */
    private LatLng toBaiduGPS(LatLng sourceLatLng) {
        // 将原始坐标转换成百度坐标
        CoordinateConverter converter = new CoordinateConverter();
        // Treats the input as the COMMON coordinate type and converts it to Baidu coordinates.
        // Only search-result rows are converted before they are returned.
        converter.from(CoordinateConverter.CoordType.COMMON);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        LogUtils.e("chiq",sourceLatLng.toString() + "==" + desLatLng.toString());
        return desLatLng;
    }

    /**
     * Row 0 is always the own-location entry, and rows from 1 on show search results offset by
     * one.
     */
    class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(ClaimSearchLocationActivity.this, R.layout.activity_location_item, null);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Row 0 has four states: bean null means locating, "-1" or "-2" means failure with
            // bean's message, a set title means located, and anything else means still locating.
            if (position == 0) {
                if (bean != null) {
                    if ("-1".equals(bean.cityCode) || "-2".equals(bean.cityCode)) {
                        holder.locationItemTv1.setText(Html.fromHtml(FontUtils.setFontColorRED("(系统定位失败...)", "#e83838")));
                        holder.locationItemTv2.setVisibility(View.VISIBLE);
                        holder.locationItemTv2.setText(bean.detailAddress);
                    } else if (bean.title != null) {
                        holder.locationItemTv1.setText(Html.fromHtml(FontUtils.setFontColorRED("(系统定位)", "#e83838") + bean.title));
                        if (TextUtils.isEmpty(bean.address))
                            holder.locationItemTv2.setVisibility(View.GONE);
                        else {
                            holder.locationItemTv2.setVisibility(View.VISIBLE);
                            holder.locationItemTv2.setText(bean.address);
                        }
                    } else {
                        holder.locationItemTv1.setText(Html.fromHtml(FontUtils.setFontColorRED("(系统定位中...)", "#e83838")));
                        if (TextUtils.isEmpty(bean.address))
                            holder.locationItemTv2.setVisibility(View.GONE);
                        else {
                            holder.locationItemTv2.setVisibility(View.VISIBLE);
                            holder.locationItemTv2.setText(bean.address);
                        }
                    }
                } else {
                    holder.locationItemTv1.setText(Html.fromHtml(FontUtils.setFontColorRED("系统定位中...", "#e83838")));
                    holder.locationItemTv2.setVisibility(View.GONE);
                }
            } else {
                holder.locationItemTv2.setVisibility(View.VISIBLE);
                holder.locationItemTv1.setText(list.get(position - 1).title);
                holder.locationItemTv2.setText(TextUtils.isEmpty(list.get(position - 1).address) ? "" : list.get(position - 1).address);
            }
            // The tag stores the row position, and the click handler parses it back to find the
            // entry that was tapped.
            holder.locationItemLl.setTag(position);
            holder.locationItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    // Tapping row 0 while no fix exists gives a toast, for denied permission
                    // resets the "-1" entry, after a failed fix retries locating, and otherwise
                    // returns the own location.
                    if (pos == 0) {
                        if (bean == null) {
                            ToastUtils.showToast("正在定位...");
                            return;
                        } else if ("-1".equals(bean.cityCode)) {
                            location("0");
                            return;
                        } else if ("-2".equals(bean.cityCode)) {
                            location("1");
                            return;
                        }

                        // The chosen entry goes back under the "bean" extra with RESULT_OK, and
                        // the activity then finishes at the end of the click handler.
                        LocationBean bea = new LocationBean(bean, "1");
                        Intent intent = new Intent();
                        intent.putExtra("bean", bea);
                        setResult(RESULT_OK, intent);
                    } else {
                        // This local bean hides the field, and the coordinates converted below are
                        // written back into this list entry itself.
                        LocationBean.Addresses bean = list.get(pos - 1);

                        // latitude and longitude were stored as strings when the results arrived,
                        // so they are parsed back to doubles here before conversion.
                        LatLng desLatLng = toBaiduGPS(new LatLng(Double.parseDouble(bean.latitude),Double.parseDouble(bean.longitude)));
                        bean.latitude = String.valueOf(desLatLng.latitude);
                        bean.longitude = String.valueOf(desLatLng.longitude);

                        LocationBean bea = new LocationBean(bean, "1");
                        Intent intent = new Intent();
                        intent.putExtra("bean", bea);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts one row for the own-location entry plus one per result: 30 results give 31
            // rows, and a null or empty list gives 1.
            return list != null && list.size() > 0 ? list.size() + 1 : 1;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.location_item_tv1)
            TextView locationItemTv1;
            @BindView(R.id.location_item_tv2)
            TextView locationItemTv2;
            @BindView(R.id.location_item_ll)
            LinearLayout locationItemLl;

            public MyViewHolder(View itemView) {
                super(itemView);
                // The views are bound in the constructor, so the fields are set before
                // onBindViewHolder uses them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
