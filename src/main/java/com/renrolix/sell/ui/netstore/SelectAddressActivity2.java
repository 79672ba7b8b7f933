/*
 * Lets the user drill down a region hierarchy one level per list. Each request fetches the
 * children of an id, starting from "0", and shows them in the single RecyclerView through a new
 * adapter. ItemClick stores the tapped id and name; the next response appends them to ids and
 * names. When a response reports zero items, both lists are posted on EventBus under "areaids" and
 * "areanames" and the screen closes. pageNum counts the levels shown, and the back key uses it to
 * step back.
 */
package com.renrolix.sell.ui.netstore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AreaResponseBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.AddressSelectAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectAddressActivity2 extends SellBaseActivity implements AddressSelectAdapter.ClickListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    private AddressSelectAdapter provinceAdapter;
    private AddressSelectAdapter cityAdapter;
    private AddressSelectAdapter areaAdapter;
    private AddressSelectAdapter townAdapter;
    /**
     * Number of lists shown so far: 0 before the first response, then 1 for provinces, 2 for
     * cities, 3 for areas and 4 for towns.
     */
    private int pageNum = 0;
    private String cityid;
    private String cityname;
    /**
     * The ids of the tapped items, one per level in tap order; names runs parallel but skips
     * entries with an empty name.
     */
    private List<String> ids = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private List<String> address = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_address_select);

        actionBar.setTitleText("选择地址");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectAddressActivity2.this.finish();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        loadingFv.setProgressShown(true);
    }

    @Override
    protected void initData() {
        // "0" asks for the top level. this.cityid is still unset here, so the first response adds
        // nothing to ids or names.
        getArea("0");
    }

    private void getArea(final String cityid) {
        StringHttp.getInstance().getCityList(cityid).subscribe(new HttpSubscriber<AreaResponseBean>() {
            @Override
            public void onNext(AreaResponseBean areaResponseBean) {
                if (areaResponseBean == null) return;
                // The content is revealed before the payload checks, so an empty payload still
                // leaves the progress view.
                loadingFv.delayShowContainer(true);
                if (areaResponseBean.getGet_cities_response() == null || areaResponseBean.getGet_cities_response().getCities() == null) {
                    return;
                }
                // This reads the field rather than the parameter, so it records the item tapped in
                // ItemClick. With taps P, C and A, the lists grow to [P], [P, C] and [P, C, A] on
                // the successive responses.
                if (!TextUtils.isEmpty(SelectAddressActivity2.this.cityid)) {
                    ids.add(SelectAddressActivity2.this.cityid);
                }
                if (!TextUtils.isEmpty(SelectAddressActivity2.this.cityid) && !TextUtils.isEmpty(SelectAddressActivity2.this.cityname)) {
                    names.add(SelectAddressActivity2.this.cityname);
                }

                // A zero total means the tapped item has no children. The ids and names gathered
                // so far are the finished selection.
                if (Integer.parseInt(areaResponseBean.getGet_cities_response().getTotal_item()) == 0) {
                    EventBus.getDefault().post(ids, "areaids");
                    EventBus.getDefault().post(names, "areanames");
                    finish();
                    return;
                } else if (areaResponseBean.getGet_cities_response().getCities().getCity() == null ||
                        Integer.parseInt(areaResponseBean.getGet_cities_response().getTotal_item()) <= 0) {
                    return;
                }
                List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> city =
                        areaResponseBean.getGet_cities_response().getCities().getCity();
                // Only the first four levels get a list. A fifth non-empty response still appends
                // to ids and names but changes nothing on screen.
                if (pageNum == 0) {
                    provinceAdapter = new AddressSelectAdapter(SelectAddressActivity2.this, city);
                    provinceAdapter.setClickListener(SelectAddressActivity2.this);
                    recyclerview.setAdapter(provinceAdapter);
                    pageNum++;
                } else if (pageNum == 1) {
                    cityAdapter = new AddressSelectAdapter(SelectAddressActivity2.this, city);
                    cityAdapter.setClickListener(SelectAddressActivity2.this);
                    recyclerview.setAdapter(cityAdapter);
                    pageNum++;
                } else if (pageNum == 2) {
                    areaAdapter = new AddressSelectAdapter(SelectAddressActivity2.this, city);
                    areaAdapter.setClickListener(SelectAddressActivity2.this);
                    recyclerview.setAdapter(areaAdapter);
                    pageNum++;
                } else if (pageNum == 3) {
                    townAdapter = new AddressSelectAdapter(SelectAddressActivity2.this, city);
                    townAdapter.setClickListener(SelectAddressActivity2.this);
                    recyclerview.setAdapter(townAdapter);
                    pageNum++;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry requests the same level again.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingFv.setProgressShown(true);
                        // The retry reuses the parameter, so it requests the same level that
                        // failed, whatever the field holds.
                        getArea(cityid);
                    }
                });
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Back at pageNum 1 closes the screen. At pageNum 2 it restores the province list and
        // empties every selection list. At 0, 3 or 4 the key is still consumed and nothing
        // changes. Other keys return false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pageNum == 1) {
                finish();
            } else if (pageNum == 2) {
                recyclerview.setAdapter(provinceAdapter);
                address.clear();
                ids.clear();
                names.clear();
                pageNum--;
            }
            consumed = true;
        } else {
            consumed = false;
        }


        return consumed;
    }

    @Override
    public void ItemClick(String cityid, String cityname) {
        // The request starts before the fields are set. The response handler reads this.cityid and
        // this.cityname, not the argument.
        getArea(cityid);
        this.cityid = cityid;
        this.cityname = cityname;
        address.add(cityname);
    }
}
