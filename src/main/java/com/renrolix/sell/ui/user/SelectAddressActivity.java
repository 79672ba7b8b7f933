/*
 * Lets the user pick a province and then a city from area lists requested by parent id, and posts
 * the two names on the event bus. pageNum tracks which list is shown, and onNext uses it to decide
 * whether a response becomes the province list, the city list or is ignored. Each item click
 * requests the children of the clicked id and appends the name to address. The back key steps from
 * cities to provinces, or closes the screen at provinces.
 */
package com.renrolix.sell.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class SelectAddressActivity extends SellBaseActivity implements AddressSelectAdapter.ClickListener{


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    private AddressSelectAdapter provinceAdapter;
    private AddressSelectAdapter cityAdapter;
    /**
     * List depth: 0 until the first list loads, 1 with provinces shown, 2 with cities; onNext
     * raises it and the back key lowers it from 2 to 1.
     */
    private int pageNum=0;
    /**
     * Names picked so far, province first, then city; it is posted once it holds two.
     */
    private List<String> address=new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_address_select);
        actionBar.setTitleText("选择地址");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Progress stays visible until a response arrives; onNext switches to the content with
        // delayShowContainer.
        loadingFv.setProgressShown(true);
    }

    @Override
    protected void initData() {
        // The first request uses parent id "0"; because pageNum is still 0, its result fills the
        // province page.
        getArea("0");

    }

    private void getArea(final String parentId) {
        StringHttp.getInstance().getCityList(parentId)
                .subscribe(new HttpSubscriber<AreaResponseBean>() {
                    @Override
                    public void onNext(AreaResponseBean areaResponseBean) {
                        if (areaResponseBean==null){
                            return;
                        }
                        // Content is revealed for any non-null response, even when the checks
                        // below then find no cities and leave the list unchanged.
                        loadingFv.delayShowContainer(true);
                        if (areaResponseBean.getGet_cities_response()==null ||
                                areaResponseBean.getGet_cities_response().getCities()==null){
                            return;
                        }
                        if (areaResponseBean.getGet_cities_response().getCities().getCity()==null ||
                                Integer.parseInt(areaResponseBean.getGet_cities_response().getTotal_item())<=0){
                            return;
                        }
                        List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> list = areaResponseBean.getGet_cities_response().getCities().getCity();
                        // The branch depends on the depth before this response: at 0 the province
                        // adapter is built, at 1 the city adapter, and at 2 (the request sent by a
                        // city click) the list is ignored.
                        if (pageNum==0){
                            provinceAdapter = new AddressSelectAdapter(SelectAddressActivity.this, list);
                            provinceAdapter.setClickListener(SelectAddressActivity.this);
                            recyclerview.setAdapter(provinceAdapter);
                            pageNum++;
                        }else if (pageNum==1){
                            cityAdapter = new AddressSelectAdapter(SelectAddressActivity.this, list);
                            cityAdapter.setClickListener(SelectAddressActivity.this);
                            recyclerview.setAdapter(cityAdapter);
                            pageNum++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Retry shows progress again and repeats the request with the same parent
                        // id, which the final parameter keeps in the listener.
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingFv.setProgressShown(true);
                                getArea(parentId);
                            }
                        });
                    }
                });
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as handled even at depth 0, when none of the branches below acts, so
        // the key is swallowed until the first list loads.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pageNum==1){
                finish();
            }else if (pageNum==2){
                // The kept province adapter is reused, so going back needs no new request.
                recyclerview.setAdapter(provinceAdapter);
                address.clear();
                pageNum--;
            }
        } else {
            // Keys other than back return false and are not passed to the superclass.
            handled = false;
        }
        return handled;
    }


    @Override
    public void ItemClick(String parentId, String provinceName) {
        // The child request goes out on every click, including a city click that closes the
        // screen; at depth 2 onNext drops that result.
        getArea(parentId);
        // A province click starts a fresh pick, so a name left from an earlier selection is
        // dropped first.
        if (pageNum==1){
            address.clear();
        }
        address.add(provinceName);
        // Example: a province click at depth 1 leaves size 1; after the city list loads (depth 2),
        // a city click makes size 2, so the pair is posted under UPDATEADDRESS and the screen
        // closes.
        if (address.size()==2&&pageNum==2) {
            //将值传递过去
            EventBus.getDefault().post(address,"UPDATEADDRESS");
            finish();
        }
    }
}
