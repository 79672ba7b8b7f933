/*
 * Lets the user search shops by name and shows the results in a three-column grid. initUI sets up
 * the action bar, hides the content area and the unbind label, and shows the search button.
 * Tapping search reads the name field and calls getShopList, which sends one request for page 1
 * with up to 100 shops. Its callback fills the grid, shows an empty state when the total is "0",
 * or shows an error view whose retry repeats the last search.
 */
package com.renrolix.sell.ui.netstore;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.MyAddshopAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.ArrayList;
import java.util.List;

public class SearchShopActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.location_et)
    EditText locationEt;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;
    @BindView(R.id.location_bt)
    TextView locationBt;
    @BindView(R.id.tv_unbund_shop)
    TextView tvUnbundShop;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    private String content;
    /**
     * Replaced by the server's list on each reply that includes shops. A reply without shops keeps
     * the previous list, and the new adapter shows it again.
     */
    private List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shopList = new ArrayList<>();
    /**
     * Page number and size stay fixed at 1 and 100, because nothing here changes them.
     */
    private int pNum = 1;
    private int pSize = 100;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_claim_shop);

        actionBar.setTitleText("认领商户");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        locationEt.setFocusable(true);
        locationEt.setFocusableInTouchMode(true);
        rlContent.setVisibility(View.GONE);
        locationBt.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        // Three columns; the same 3 is also passed to MyAddshopAdapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // Shows the container at start so the search form is visible before any request.
        loadingFv.showContainer(true);

        tvUnbundShop.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.location_bt, R.id.iv_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_bt://搜索商户
                // TextUtils.isEmpty only checks length, so a name of only spaces is still sent; an
                // empty field only shows a toast.
                content = locationEt.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    getShopList(pNum, pSize, content);
                } else {
                    ToastUtils.showToast("请输入商户名称");
                }
                break;
            // A tap on iv_image reaches this branch and has no effect.
            default:
                break;
        }
    }

    //查询店铺列表
    private void getShopList(int pagenum, int pagesize, String shopname) {
        // The progress view stays up until the reply switches the frame to the container, the
        // empty state or the error view.
        loadingFv.setProgressShown(true);
        // Page number and size are sent as strings, for example "1" and "100".
        subscribe(StringHttp.getInstance().searchShop(pagenum + "", pagesize + "",
                shopname, "", "0", "", "2"), new HttpSubscriber<ShopListBean>() {
            @Override
            public void onNext(ShopListBean shopbean) {
                if (shopbean != null) {
                    if (shopbean.getSearch_shop_response() != null) {
                        if (shopbean.getSearch_shop_response().getShops() != null) {
                            // loadingFv is checked because unbind nulls it, and a reply can arrive
                            // after the screen has been unbound.
                            if (loadingFv != null) {
                                loadingFv.delayShowContainer(true);
                            }
                            shopList = shopbean.getSearch_shop_response().getShops().getShop();
                        }
                        // A new adapter is built for every reply that has a search response, even
                        // when no shops came back.
                        MyAddshopAdapter myAddshopAdapter = new MyAddshopAdapter(SearchShopActivity.this, 3, shopList);
                        recyclerView.setAdapter(myAddshopAdapter);
                    }

                    // The total is compared as the string "0"; in that case the no-shop icon and
                    // text replace the grid.
                    if (shopbean.getSearch_shop_response() != null
                            && "0".equals(shopbean.getSearch_shop_response().getTotal_item())) {

                        if (loadingFv != null) {
                            loadingFv.setNoIcon(R.drawable.icon_no_claim_shop);
                            loadingFv.setNoInfo("暂无店铺");
                            loadingFv.setNoShown(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingFv != null) {
                    // Retry reads the fields pNum, pSize and content, so it repeats the last
                    // submitted name, not the current text in the field.
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getShopList(pNum, pSize, content);
                        }
                    });
                }
            }


        });
    }
}
