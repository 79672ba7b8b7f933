/*
 * Bottom dialog with three linked wheels for province, city and area, filled from the
 * province.json asset, which Gson parses into a list of AddressBean. initJsonString fills the
 * province wheel and preselects the cities of the first province and the areas of its first city.
 * When a wheel stops scrolling, MyScrollListner rebuilds what depends on it: a province change
 * refills cities and areas, a city change refills areas, and an area change refills nothing. The
 * wheels share state through list, cityBeen, cityList and areaList.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.AddressBean;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.GetJsonDataUtil;
import com.renrolix.sell.view.wheel.AddressWheelAdapter;
import com.renrolix.sell.view.wheel.OnWheelScrollListener;
import com.renrolix.sell.view.wheel.WheelView;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddressSelectDialog extends BaseDialog {

    @BindView(R.id.bt_cancel)
    TextView btCancel;
    @BindView(R.id.bt_ok)
    TextView btOk;
    @BindView(R.id.dialog_add_province)
    WheelView dialogAddProvince;
    @BindView(R.id.dialog_add_city)
    WheelView dialogAddCity;
    @BindView(R.id.dialog_add_area)
    WheelView dialogAddArea;
    private Context context;
    /**
     * Full parsed tree; provinceList index i mirrors list index i.
     */
    private List<AddressBean> list;
    /**
     * Cities of the currently selected province; initCity replaces it and initArea reads it, so
     * areas always resolve against the last province chosen.
     */
    private List<AddressBean.CityBean> cityBeen;
    private ArrayList<String> provinceList, cityList, areaList;
    public OnDialogClick onDialogClick;


    public AddressSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_address_select;
    }

    @Override
    protected void init() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height comes from 528 through AutoUtils' width-based scaling, so it follows screen width
        // rather than being a fixed pixel count.
        lp.height = AutoUtils.getPercentWidthSize(528);
        lp.gravity = Gravity.BOTTOM;
        // Outside taps do not close this dialog, unlike the other dialogs here.
        setCanceledOnTouchOutside(false);
        initJsonString();
    }

    private void initJsonString() {
        Gson gson = new Gson();
        String json = new GetJsonDataUtil().getJson(context, "province.json");
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds AddressBean
        // elements instead of generic maps.
        Type type = new TypeToken<List<AddressBean>>() {
        }.getType();
        list = gson.fromJson(json, type);
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        cityBeen = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            provinceList.add(list.get(i).getName());
        }
        dialogAddProvince.setAdapter(new AddressWheelAdapter(provinceList));
        dialogAddProvince.addScrollingListener(new MyScrollListner(AddressSelectDialog.MyScrollListner.PROVINCE));
        // Matches provinces by name; if two share a name, the last one wins. An empty parsed list
        // makes provinceList.get(0) throw.
        for (int i = 0; i < list.size(); i++) {
            if (provinceList.get(0).equals(list.get(i).getName())) {
                cityBeen = list.get(i).getCityList();
            }
        }
        for (int i = 0; i < cityBeen.size(); i++) {
            cityList.add(cityBeen.get(i).getName());
        }
        dialogAddCity.setAdapter(new AddressWheelAdapter(cityList));
        dialogAddCity.addScrollingListener(new MyScrollListner(AddressSelectDialog.MyScrollListner.CITY));
        // With no cities this loop never runs, so the area wheel starts empty instead of throwing
        // on cityList.get(0).
        for (int i = 0; i < cityBeen.size(); i++) {
            if (cityList.get(0).equals(cityBeen.get(i).getName())) {
                areaList.addAll(cityBeen.get(i).getArea());
            }
        }
        dialogAddArea.setAdapter(new AddressWheelAdapter(areaList));
        dialogAddArea.addScrollingListener(new MyScrollListner(AddressSelectDialog.MyScrollListner.AREA));

    }

    /**
     * n_province is the province wheel index and must lie within provinceList.
     */
    private void initCity(int n_province) {
        // cityBeen is reset to an empty list first, so if no province name matches, both the city
        // wheel and the area wheel come up empty.
        cityList.clear();
        cityBeen = new ArrayList<>();
        areaList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (provinceList.get(n_province).equals(list.get(i).getName())) {
                cityBeen = list.get(i).getCityList();
            }
        }
        for (int i = 0; i < cityBeen.size(); i++) {
            cityList.add(cityBeen.get(i).getName());
        }
        dialogAddCity.setAdapter(new AddressWheelAdapter(cityList));
        // Areas default to the first city of the newly chosen province, mirroring the initial
        // fill.
        for (int i = 0; i < cityBeen.size(); i++) {
            if (cityList.get(0).equals(cityBeen.get(i).getName())) {
                areaList.addAll(cityBeen.get(i).getArea());
            }
        }
        dialogAddArea.setAdapter(new AddressWheelAdapter(areaList));

    }

    /**
     * n_city is the city wheel index and must lie within cityList.
     */
    private void initArea(int n_city) {
        // Expects n_city to index the cityList built from the current cityBeen; the list is
        // cleared before the refill, so areas never accumulate across scrolls.
        areaList.clear();
        for (int i = 0; i < cityBeen.size(); i++) {
            if (cityList.get(n_city).equals(cityBeen.get(i).getName())) {
                areaList.addAll(cityBeen.get(i).getArea());
            }
        }
        dialogAddArea.setAdapter(new AddressWheelAdapter(areaList));

    }


    /**
     * One instance per wheel; type picks which dependent wheels are rebuilt when that wheel stops.
     */
    class MyScrollListner implements OnWheelScrollListener {
        public static final int PROVINCE = 1;
        public static final int CITY = 2;
        public static final int AREA = 3;
        int type;

        public MyScrollListner(final int _type) {
            type = _type;
        }

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // All three indices are read when scrolling finishes; for example, province stopping
            // at index 3 calls initCity(3), which resets the city and area wheels to province 3
            // and its first city.
            int n_province = dialogAddProvince.getCurrentItem();
            int n_city = dialogAddCity.getCurrentItem();
            int n_area = dialogAddArea.getCurrentItem();
            switch (type) {
                case PROVINCE:
                    initCity(n_province);
                    break;
                case CITY:
                    initArea(n_city);
                    break;
                case AREA:
                    break;
            }
            Log.e("11111111111111", "" + (n_province + n_city + n_area));
        }
    }

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {

        }

    };

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

}
