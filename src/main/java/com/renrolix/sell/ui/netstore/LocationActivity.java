/*
 * Lets the user choose a store location, either the device's own position or one of the results of
 * a keyword search, and returns the choice to the caller in an Intent extra "bean" with RESULT_OK.
 * initUI wires the views and adapter and then asks for location permissions; either outcome starts
 * an AMap location client whose repeated callbacks replace the shared bean field. The search
 * button starts an asynchronous POI search scoped to bean's city code, and onPoiSearched rebuilds
 * list from the results. The adapter shows bean as row 0 and list from row 1, and a showing
 * progress dialog marks a search in flight.
 */
package com.renrolix.sell.ui.netstore;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 定位 网店位置 选择
 * */
public class LocationActivity extends SellBaseActivity implements PoiSearch.OnPoiSearchListener {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.location_et)
    EditText locationEt;
    @BindView(R.id.location_bt)
    TextView locationBt;
    @BindView(R.id.location_lv)
    RecyclerView locationLv;
    /**
     * The latest search. The dialog's cancel callback nulls it, and each search's listener
     * compares its own query with this field to decide whether its result still counts.
     */
    private PoiSearch.Query query;
    /**
     * Search results as LocationBean; replaced by a new list after each successful search and read
     * by the adapter with a one-row offset.
     */
    private List<LocationBean> list;
    private LoactionAdapter adapter;
    /**
     * Row 0's data: null while locating, cityCode "-1" when a fix failed without granted
     * permission, "-2" when it failed with permission, and a real fix otherwise.
     */
    private LocationBean bean;


    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_location);
        actionBar.setTitleText("选择位置");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        locationBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input passes this check and is searched as typed.
                if (!TextUtils.isEmpty(locationEt.getText())) {
                    setPio(locationEt.getText().toString());
                } else {
                    ToastUtils.showToast("请输入搜索关键字");
                }
            }
        });
        // Cancelling the dialog only drops query; the search already started still completes, and
        // the identity check in setPio discards its result.
        dialog = new MyProgressDialog(this, new MyProgressDialog.OnDialogCancel() {
            @Override
            public void setOnDialogCancel() {
                if (query != null) {
                    query = null;
                }
            }
        });
        // With the list empty, getItemCount returns 1, so the screen starts with only the position
        // row.
        list = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(this, OrientationHelper.VERTICAL, false);
        locationLv.setLayoutManager(layoutManager);
        adapter = new LoactionAdapter();
        locationLv.setAdapter(adapter);
        // Kept after setAdapter: both permission outcomes call location, which calls
        // adapter.notifyDataSetChanged straight away.
        setPermission();


    }

    public void setPermission() {
        // Fine and coarse location are requested together. Whether they are granted or denied,
        // location runs; the flag only picks which failure code and message bean gets if no fix
        // comes.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        LogUtils.i("111", "1111");
                        location(true);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                       location(false);
                    }
                });
    }

    public void location(final boolean active) {
        // Clearing bean and refreshing puts row 0 back to its "locating" text, as on a retry
        // tapped from a "-2" row.
        bean = null;
        adapter.notifyDataSetChanged();


        // An earlier client is stopped and destroyed first, so a retry does not leave two clients
        // writing into bean.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(getDefaultOption());
        // With the options below, the client keeps reporting about every 2000 ms, so this callback
        // runs repeatedly and each run replaces bean with a fresh object.
        mLocationClient.setLocationListener(new AMapLocationListener() { // 声明定位回调监听器
            @Override
            public void onLocationChanged(AMapLocation loction) {
                LogUtils.e("onLocationChanged", getLocationStr(loction));

                bean = new LocationBean();

                // A null location also takes the failure branch; on success the coordinates are
                // stored as the decimal strings of the doubles.
                if (loction != null && loction.getErrorCode() == 0) {
                    bean.address = loction.getAddress();
                    bean.cityCode = loction.getCityCode();
                    bean.title = loction.getPoiName();
                    bean.latitude = loction.getLatitude() + "";
                    bean.longitude = loction.getLongitude() + "";

                } else {
                    if (active) {
                        bean.cityCode = "-2";
                        bean.address = "点击重试或查看网络、GPS是否异常";
                    } else {
                        bean.cityCode = "-1";
                        bean.address = "定位权限未开启, 点击授权~";
                    }
                }
                // While a search dialog shows, the refresh is skipped; the new bean appears at the
                // next refresh, such as the one after search results arrive or the one at the next
                // fix.
                if (dialog != null && !dialog.isShowing()) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mLocationClient.startLocation();// 启动定位

    }


    public AMapLocationClient mLocationClient = null;


    /**
     * Built fresh for each client. The protocol goes through a static setter on the class, so it
     * is not part of the returned mOption.
     */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
        // 设置是否gps优先
        mOption.setGpsFirst(true);
        // 设置网络请求超时时间
        mOption.setHttpTimeOut(10000);
        // 设置定位间隔
        mOption.setInterval(2000);
        // 设置是否返回地址信息
        mOption.setNeedAddress(true);
        // 设置是否只定位一次
        mOption.setOnceLocation(false);
        mOption.setOnceLocationLatest(false);
        // 设置定位协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP);
        // 设置是否使用传感器
        mOption.setSensorEnable(false);
        // 设置是否开启wifi扫描
        mOption.setWifiScan(true);

        return mOption;
    }

    MyProgressDialog dialog;

    /**
     * city receives the text typed into locationEt and is used as the keyword of the query.
     */
    public void setPio(String city) {
        // A tap while a search is in flight is ignored, since the dialog is still showing.
        if (!dialog.isShowing()) {
            dialog.show();
            // Without a successful fix the search uses the fixed code "010"; after one it uses the
            // cityCode stored in bean.
            if (bean == null || "-1".equals(bean.cityCode) || "-2".equals(bean.cityCode)) {
                query = new PoiSearch.Query(city, "", "010");
            } else {
                query = new PoiSearch.Query(city, "", bean.cityCode);
            }
            // Only page 0, with up to 30 results, is requested; no later pages are fetched.
            query.setPageSize(30);
            query.setPageNum(0);
            PoiSearch poiSearch = new PoiSearch(this, query);
            // Captured so the listener can tell whether its own search is still the current one.
            final PoiSearch.Query current = query;
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    // After a cancel, query is null, and after a newer search it is another
                    // object; either way this result is dropped and list stays as it was.
                    if (current == query) {
                        LocationActivity.this.onPoiSearched(poiResult, rCode);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                    // Single-item callbacks are forwarded unconditionally; onPoiItemSearched only
                    // logs.
                    LocationActivity.this.onPoiItemSearched(poiItem, i);
                }
            });
            poiSearch.searchPOIAsyn();
        }
    }


    @Override
    protected void onDestroy() {
        // The dialog is dismissed and the location client stopped and destroyed, so neither
        // outlives the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();// 停止定位
            mLocationClient.onDestroy();// 销毁定位客户端
        }
    }


    class LoactionAdapter extends RecyclerView.Adapter<LoactionAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(LocationActivity.this, R.layout.activity_location_item, null);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Row 0 always shows the device position in one of three states: locating, failed with
            // bean.address as the hint, or the fix's title and address.
            if (position == 0) {
                if (bean != null) {
                    if ("-1".equals(bean.cityCode) || "-2".equals(bean.cityCode)) {
                        holder.locationItemTv1.setText(Html.fromHtml(FontUtils.setFontColorRED("(系统定位失败...)", "#e83838")));
                        holder.locationItemTv2.setVisibility(View.VISIBLE);
                        holder.locationItemTv2.setText(bean.address);
                    } else {
                        //(系统定位)
                        holder.locationItemTv1.setText(Html.fromHtml(FontUtils.setFontColorRED("(系统定位)", "#e83838") + bean.title));
                        // A fix without an address hides the second line instead of showing it
                        // blank.
                        if (TextUtils.isEmpty(bean.address)) {
                            holder.locationItemTv2.setVisibility(View.GONE);
                        } else {
                            holder.locationItemTv2.setVisibility(View.VISIBLE);
                            holder.locationItemTv2.setText(bean.address);
                        }
                    }

                } else {
                    holder.locationItemTv1.setText(Html.fromHtml(FontUtils.setFontColorRED("系统定位中...", "#e83838")));
                    holder.locationItemTv2.setVisibility(View.GONE);
                }


            } else {
                // Visibility is set again because a recycled holder may come from row 0 with the
                // second line hidden.
                holder.locationItemTv2.setVisibility(View.VISIBLE);
                // Rows 1..n map to list indices 0..n-1; with 3 results there are 4 rows, and row 3
                // shows list.get(2).
                holder.locationItemTv1.setText(list.get(position - 1).title);
                holder.locationItemTv2.setText(TextUtils.isEmpty(list.get(position - 1).address) ? "" : list.get(position - 1).address);

            }
            // The click reads the row position back from this tag, not from the bound position.
            holder.locationItemLl.setTag(position);
            holder.locationItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int poi = Integer.parseInt(v.getTag().toString());
                    // Only a successful fix on row 0 returns a result. The other row-0 states act
                    // and return without finishing: locating shows a toast, "-1" asks for
                    // permission again and "-2" restarts location.
                    if (poi == 0) {
                        if (bean == null) {
                            ToastUtils.showToast("正在定位...");
                            return;
                        } else if ("-1".equals(bean.cityCode)) {//没有获取到定位权限
                            setPermission();
                            return;
                        } else if ("-2".equals(bean.cityCode)) {
                            location(true);
                            return;
                        } else {
                            // The bean used here is whichever object the latest fix left in the
                            // field.
                            Intent intent = new Intent();
                            intent.putExtra("bean", bean);
                            setResult(RESULT_OK, intent);
                        }


                    } else {
                        Intent intent = new Intent();
                        // Search rows return the chosen list entry under the same key "bean" as
                        // row 0, so the caller reads one extra either way.
                        intent.putExtra("bean", (Serializable) list.get(poi - 1));
                        setResult(RESULT_OK, intent);
                    }
                    // Reached only after setResult, for row 0 with a fix or for any search row.
                    finish();
                }
            });


        }


        @Override
        public int getItemCount() {
            // A null or empty list gives 1 row (the position row); otherwise one row is added for
            // it, so 5 results give 6 rows.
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
                ButterKnife.bind(this, itemView);
            }
        }
    }



    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {

        // When a dialog exists, a result is handled only while it is showing, that is, for a
        // search not yet cancelled.
        if (dialog == null || dialog.isShowing()) {
            dialog.dismiss();

            // 1000 is treated as success. Any other code is only reported in a toast, which leaves
            // the adapter and the previous results untouched.
            if (rCode == 1000) {
                // A fresh list is made even for zero hits, so an empty search clears earlier
                // results and leaves only row 0.
                list = new ArrayList<>();
                List<PoiItem> poiItems = poiResult.getPois();

                if (poiItems != null && poiItems.size() > 0) {
                    for (int i = 0; i < poiItems.size(); i++) {
                        LogUtils.e("poiItems" + i, "坐标：" + poiItems.get(i).getLatLonPoint().getLatitude() + "," + poiItems.get(i).getLatLonPoint().getLongitude() +
                                "，地址：" + poiItems.get(i).getProvinceName() + poiItems.get(i).getCityName() + poiItems.get(i).getSnippet()
                                + ", " + poiItems.get(i).getTitle() + ", " + poiItems.get(i).getCityCode());
                        LocationBean locationBean = new LocationBean();
                        // When the province name contains "市", it is left out of the address:
                        // province "A市", city "A市" and snippet "S" give "A市S" rather than "A市A市S".
                        if (poiItems.get(i).getProvinceName().contains("市")) {
                            locationBean.address = poiItems.get(i).getCityName() + poiItems.get(i).getSnippet();
                        } else {

                            locationBean.address = poiItems.get(i).getProvinceName() + poiItems.get(i).getCityName() + poiItems.get(i).getSnippet();
                        }
                        locationBean.cityCode = poiItems.get(i).getCityCode();
                        locationBean.title = poiItems.get(i).getTitle();
                        locationBean.latitude = poiItems.get(i).getLatLonPoint().getLatitude() + "";
                        locationBean.longitude = poiItems.get(i).getLatLonPoint().getLongitude() + "";
                        list.add(locationBean);
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    ToastUtils.showToast("搜索不到结果，请重新更换搜索条件");
                }

            } else {
                ToastUtils.showToast("搜索失败" + rCode);

            }
        }


    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        LogUtils.e("onPoiItemSearched", "onPoiItemSearched");
    }


    /**
     * 根据定位结果返回定位信息的字符串
     */
    public synchronized static String getLocationStr(AMapLocation location) {
        if (null == location) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        // errCode等于0代表定位成功，其他的为定位失败
        if (location.getErrorCode() == 0) {
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + location.getLocationType() + "\n");
            sb.append("经    度    : " + location.getLongitude() + "\n");
            sb.append("纬    度    : " + location.getLatitude() + "\n");
            sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + location.getProvider() + "\n");

            // The provider is compared, ignoring case, with LocationManager.GPS_PROVIDER to choose
            // which group of fields to append.
            if (location.getProvider().equalsIgnoreCase(LocationManager.GPS_PROVIDER)) {
                // 提供者是GPS时
                sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + location.getBearing() + "\n");
                // 获取当前提供定位服务的卫星个数
                sb.append("星    数    : " + location.getSatellites() + "\n");
            } else {
                // 提供者不是GPS时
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
            // 定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + location.getErrorCode() + "\n");
            sb.append("错误信息:" + location.getErrorInfo() + "\n");
            sb.append("错误描述:" + location.getLocationDetail() + "\n");
        }

        return sb.toString();

    }
}
