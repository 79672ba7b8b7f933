/*
 * Shows one of three sub-menus (goods, order or after-sale) as a three-column grid of function
 * tiles, chosen by the "functionType" intent extra. initData sets the title and adapter and then
 * requests the store's function menu. The menu items are converted to the adapter's bean type and
 * filtered by label into functionDatas, the list the adapter shares. Only when that list is
 * non-empty does a second request run, for trade counts (order) or after-sales data (aftersale). A
 * tapped tile's name picks the screen to open and the extras to pass.
 */
package com.renrolix.sell.ui.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.NewFunctionBean;
import com.renrolix.sell.model.bean.SalesOrderBean;
import com.renrolix.sell.model.bean.SellerOrdersBean;
import com.renrolix.sell.model.bean.StoreFunctionMenuInfoBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.FunctionChildAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.channelpurchase.GoodsListWebViewActivity;
import com.renrolix.sell.ui.order.OrderManageActivity;
import com.renrolix.sell.ui.order.PreSellOrderWebViewActivity;
import com.renrolix.sell.ui.order.RentOrderManageActivity;
import com.renrolix.sell.ui.refundservice.RefundListActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives tile taps from FunctionChildAdapter through the ClickListener interface.
 */
public class SecondActivity extends SellBaseActivity implements FunctionChildAdapter.ClickListener{

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    private Bundle bundle;
    private FunctionChildAdapter functionChildAdapter;
    /**
     * Shared with functionChildAdapter from construction and filled in place by getData, so the
     * adapter and this activity see the same list.
     */
    private List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> functionDatas = new ArrayList<>();
    private String[] goodsData = {"商品管理","订单管理","售后管理"};
    private String[] orderData = {"售卖类订单","租赁类订单","分阶段订单"};
    private String[] saleafterData = {"取消订单申请","只退款","退货退款"};
    private String functionType;
    /**
     * Holds the three labels for the current functionType; getData reads exactly indexes 0 to 2.
     */
    private ArrayList<String> datas;


    @Override
    protected void initUI() {
        // The layout must be set before actionBar is used, since the header and back button live
        // in it.
        setContentView(R.layout.activity_sublet_list);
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
        //获取传递过来的值
       functionType = getIntent().getStringExtra("functionType");
        // A switch on a null String throws NullPointerException, so the intent must carry
        // "functionType". Any other value leaves the title unset, and changeData later keeps no
        // items, which ends in the empty state.
        switch (functionType){
            case "goods":
                actionBar.setTitleText("商品管理");
                break;
            case "order":
                actionBar.setTitleText("订单管理");
                break;
            case "aftersale":
                actionBar.setTitleText("售后管理");
                break;
        }
        // The adapter gets the same list object that getData later appends to, so setData in
        // changeData passes that list back to it.
        functionChildAdapter = new FunctionChildAdapter(this,functionDatas,1);
        // Three columns line up with the three labels that changeData keeps for each type.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(functionChildAdapter);
        functionChildAdapter.setClickListener(this);
        getMenuinfo();

    }

    private void getSellerOrder() {
        StringHttp.getInstance().getSellerOrders()
                .subscribe(new HttpSubscriber<SellerOrdersBean>() {
                    @Override
                    public void onNext(SellerOrdersBean sellerOrdersBean) {
                        // The counts reach the adapter only if every level of the response is
                        // present and the list has at least one entry; otherwise the tiles keep
                        // whatever counts they had.
                        if (sellerOrdersBean != null && sellerOrdersBean.getGet_trade_count_response() != null && sellerOrdersBean.getGet_trade_count_response().getTrade_counts() != null && sellerOrdersBean.getGet_trade_count_response().getTrade_counts().getTrade_count() != null && sellerOrdersBean.getGet_trade_count_response().getTrade_counts().getTrade_count().size() > 0) {
                            List<SellerOrdersBean.GetTradeCountResponseBean.TradeCountsBean.TradeCountBean> trade_count = sellerOrdersBean.getGet_trade_count_response().getTrade_counts().getTrade_count();
                            functionChildAdapter.setCountData(trade_count);
                        }

                    }
                });
    }

    private void getMenuinfo() {
        StringHttp.getInstance().getMenuInfo()
                .subscribe(new HttpSubscriber<NewFunctionBean>() {
                    @Override
                    public void onNext(NewFunctionBean storeFunctionMenuInfoBean) {
                        // Each level of the response is checked before use. An empty or partial
                        // response returns here without touching the loading view.
                        if (storeFunctionMenuInfoBean != null
                                && storeFunctionMenuInfoBean.getGet_functions_response() != null
                                && storeFunctionMenuInfoBean.getGet_functions_response().getFunctions() != null
                                && storeFunctionMenuInfoBean.getGet_functions_response().getFunctions().getFunction() != null &&
                                storeFunctionMenuInfoBean.getGet_functions_response().getFunctions().getFunction().size() > 0) {
                            List<NewFunctionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> function1 = storeFunctionMenuInfoBean.getGet_functions_response().getFunctions().getFunction();
                            // The menu response uses NewFunctionBean items, but the adapter list
                            // holds StoreFunctionMenuInfoBean items, so each item is copied field
                            // by field.
                            List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> function = new ArrayList<>();
                            for (NewFunctionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean functionBean : function1) {
                                StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean functionBean1 = new StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean();
                                functionBean1.setAllow_block(functionBean.getAllow_block());
                                // Numeric ids and the sort value are turned into strings by
                                // concatenating with "", so a company id of 12 becomes "12".
                                functionBean1.setCompany_id(functionBean.getCompany_id() + "");
                                functionBean1.setCreate_time(functionBean.getCreate_time());
                                functionBean1.setCreator(functionBean.getCreator());
                                functionBean1.setCreator_id(functionBean.getCreator_id() + "");
                                functionBean1.setDescription(functionBean.getDescription());
                                functionBean1.setId(functionBean.getId() + "");
                                functionBean1.setIdentify(functionBean.getIdentify());
                                functionBean1.setModify_user(functionBean.getModify_user());
                                functionBean1.setModify_user_id(functionBean.getModify_user_id() + "");
                                functionBean1.setName(functionBean.getName());
                                functionBean1.setParent_id(functionBean.getParent_id() + "");
                                functionBean1.setSort(functionBean.getSort() + "");
                                functionBean1.setUrl(functionBean.getUrl());
                                function.add(functionBean1);
                            }
                            // changeData keeps only the items whose names match the labels for
                            // functionType, so a visible tile is always one that ItemClick can
                            // route.
                            changeData(function,functionType);
                            // The follow-up request runs only after the tiles exist, since its
                            // results are counts attached to those tiles. The goods type has no
                            // follow-up.
                            if (functionDatas != null && functionDatas.size() > 0) {
                                netLoadPic.delayShowContainer(true);
                                if(functionType.equals("order")){
                                    getSellerOrder();
                                }else if(functionType.equals("aftersale")){
                                    getOrderInfo();
                                }
                            } else {
                                netLoadPic.setNoIcon(R.drawable.icon_no_claim_shop);
                                netLoadPic.setNoInfo("暂无数据");
                                netLoadPic.setNoShown(true);
                            }

                        }
                    }
                });
    }

    private void getOrderInfo() {
        StringHttp.getInstance().getAllOrder()
                .subscribe(new HttpSubscriber<SalesOrderBean>() {
                    @Override
                    public void onNext(SalesOrderBean salesOrderBean) {
                        // Unlike getSellerOrder, there is no size check, so an empty after-sales
                        // list is still passed to the adapter.
                        if(salesOrderBean != null && salesOrderBean.getAfter_sales_complex_response() != null
                                && salesOrderBean.getAfter_sales_complex_response().getAfter_sales_functions() != null
                                && salesOrderBean.getAfter_sales_complex_response().getAfter_sales_functions().getAfter_sales_function() != null){
                            List<SalesOrderBean.AfterSalesComplexResponseBean.AfterSalesFunctionsBean.AfterSalesFunctionBeanX> after_sales_function = salesOrderBean.getAfter_sales_complex_response().getAfter_sales_functions().getAfter_sales_function();
                            functionChildAdapter.setOrderData(after_sales_function);
                        }
                    }
                });
    }

    /**
     * The labels differ in wording from the title arrays at the top of the class; matching is done
     * by exact name, so they must equal the server's function names. An unknown type adds nothing
     * but still calls setData.
     */
    private void changeData(List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> function,String type) {
        switch (type) {
            case "goods":

                datas = new ArrayList<>();
                datas.add("售卖商品");
                datas.add("租赁商品");
                datas.add("商品集");
                getData(function,datas);
                break;
            case "order":
                datas = new ArrayList<>();
                datas.add("售卖订单");
                datas.add("租赁订单");
                datas.add("分阶段订单");
                getData(function,datas);

                break;
            case "aftersale":
                datas = new ArrayList<>();
                datas.add("取消订单");
                datas.add("仅退款");
                datas.add("退货退款");
                getData(function,datas);

                break;
        }
        functionChildAdapter.setData(functionDatas);
    }

    /**
     * Items are appended without clearing functionDatas first, and they keep the server's order,
     * not the label order. For example, with goods labels and server names ["租赁商品", "X", "售卖商品"],
     * the list becomes [租赁商品, 售卖商品]. Duplicate names in the response give duplicate tiles.
     */
    private void getData(List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> function,List<String> datas) {
        for (int i = 0; i < function.size(); i++) {
            if (function.get(i).getName().equals(datas.get(0))) {
                functionDatas.add(function.get(i));
            }else if(function.get(i).getName().equals(datas.get(1))){
                functionDatas.add(function.get(i));
            }else if(function.get(i).getName().equals(datas.get(2))){
                functionDatas.add(function.get(i));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and the fields stay null until ButterKnife.bind
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    public void ItemClick(String id, String name, String url) {
        // A fresh bundle is made on each tap and always holds the tile's url. Some cases below add
        // extras to it, some use their own bundle, and one passes none.
        bundle = new Bundle();
        bundle.putString("url", url);
        switch (name){
            case "售卖商品"://售卖商品，存入是否是租赁商品
               // The goods screens get only the goods-kind extra ("NEW" or "LEASE_POSTPAID") in
               // their own bundle, not the url.
               Bundle bundleGoodsSale = new Bundle();
                bundleGoodsSale.putString("goodsneworleasepostpaid","NEW");
                JumperUtils.JumpTo(this,GoodsManageActivity.class,bundleGoodsSale);//新商品管理
                break;
            case "租赁商品":
                Bundle bundleGoodsZuLin = new Bundle();
                bundleGoodsZuLin.putString("goodsneworleasepostpaid","LEASE_POSTPAID");
                JumperUtils.JumpTo(this,GoodsManageActivity.class,bundleGoodsZuLin);//新商品管理
                break;
            case "商品集"://商品集
                JumperUtils.JumpTo(this, GoodsListWebViewActivity.class,bundle);
                break;
            case "取消订单"://取消订单申请
                // All three after-sale tiles open the same list screen, and the "iscancelorrefund"
                // value tells them apart.
                bundle.putString("iscancelorrefund","iscancel");
                JumperUtils.JumpTo(this,RefundListActivity.class,bundle);
                break;
            case "仅退款"://只退款
                bundle.putString("iscancelorrefund","isrefundmoney");
                JumperUtils.JumpTo(this,RefundListActivity.class,bundle);
                break;
            case "退货退款"://退货退款
                bundle.putString("iscancelorrefund","isrefundmoneyandgoods");
                JumperUtils.JumpTo(this,RefundListActivity.class,bundle);
                break;
            case "售卖订单"://售卖订单
                // Sale orders open with "NOT_PAID" as the starting order state, along with the
                // url.
                bundle.putString("orderState","NOT_PAID");
                JumperUtils.JumpTo(this,OrderManageActivity.class,bundle);//新订单管理
                break;
            case "租赁订单"://租赁订单
                // The rental order screen is opened with no extras at all.
                JumperUtils.JumpTo(this,RentOrderManageActivity.class);//租赁订单
                break;
            case "分阶段订单"://分阶段订单
                // A name that matches no case, including labels from an unknown functionType,
                // falls through and the tap does nothing.
                JumperUtils.JumpTo(this,PreSellOrderWebViewActivity.class,bundle);
                break;

        }
    }


}
