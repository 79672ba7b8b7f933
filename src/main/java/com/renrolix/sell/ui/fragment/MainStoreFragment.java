/*
 * Drives the store home screen: a header with three counters and a banner, two grids of top-level
 * functions, and a list of functions grouped under those parents. initData wires three adapters to
 * the shared partentList and dataList, then getBanner and getMenuinfo fetch data. onResume resets
 * the static API key pair and refreshes the counters through getShopFirst. getMenuinfo splits the
 * returned functions into parents (parent_id "0") and children keyed by parent id, pushes them to
 * the adapters, saves a permission list and posts get_jurisdiction, whose subscriber toggles the
 * header shortcuts. Taps from the adapters arrive in ItemClick, TitleClick, ItemChecked and
 * onItemClick; header and banner taps arrive in onViewClicked.
 */
package com.renrolix.sell.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.NewFunctionBean;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.bean.SellerOrdersBean;
import com.renrolix.sell.model.bean.ShopFirstBean;
import com.renrolix.sell.model.bean.StoreBannerBean;
import com.renrolix.sell.model.bean.StoreFunctionMenuInfoBean;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.FunctionTitleAdapter;
import com.renrolix.sell.ui.adapter.SpinnerItemAdapter;
import com.renrolix.sell.ui.adapter.StoreFunctionAdapter;
import com.renrolix.sell.ui.article.ArticleListActivity;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.ui.conversation.FriendActivity;
import com.renrolix.sell.ui.channelpurchase.BuyerManageWebviewActivity;
import com.renrolix.sell.ui.channelpurchase.GoodsListWebViewActivity;
import com.renrolix.sell.ui.channelpurchase.GroupPurchaseListActivity;
import com.renrolix.sell.ui.channelpurchase.reward.RewardActivity;
import com.renrolix.sell.ui.dialog.AddGoodsPopup;
import com.renrolix.sell.ui.earning.CollectMoneyActivity;
import com.renrolix.sell.ui.evaluate.EvaluateListActivity;
import com.renrolix.sell.ui.goods.GoodsAddActivity;
import com.renrolix.sell.ui.goods.GoodsManageActivity;
import com.renrolix.sell.ui.goods.SecondActivity;
import com.renrolix.sell.ui.market.CouponMainActivity;
import com.renrolix.sell.ui.market.EverydaySubjectMainActivity;
import com.renrolix.sell.ui.market.MarketingMainActivity;
import com.renrolix.sell.ui.market.QianJiaoMangMainActivity;
import com.renrolix.sell.ui.market.SendLocationCouponActivity;
import com.renrolix.sell.ui.market.TimeLimitSellingActivity;
import com.renrolix.sell.ui.netstore.NetShopCreateActivity;
import com.renrolix.sell.ui.netstore.NetShopInfoActivity;
import com.renrolix.sell.ui.order.OrderManageActivity;
import com.renrolix.sell.ui.order.PreSellOrderWebViewActivity;
import com.renrolix.sell.ui.order.RentOrderManageActivity;
import com.renrolix.sell.ui.refundservice.RefundListActivity;
import com.renrolix.sell.ui.setting.CustomerManagerActivity;
import com.renrolix.sell.ui.user.ChildIdSettingActivity;
import com.renrolix.sell.ui.webview.BannerLinkActivity;
import com.renrolix.sell.ui.webview.ChannelBuyActivity;
import com.renrolix.sell.ui.webview.HelpCenterActivity;
import com.renrolix.sell.ui.webview.PublicWebviewActivity;
import com.renrolix.sell.ui.webview.StoreManageActivity;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.SharedPreferencesUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.MyScrollview;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainStoreFragment extends SellBaseFragment implements MyScrollview.ScrollViewListener, FunctionTitleAdapter.ClickListener, StoreFunctionAdapter.ClickListener, SpinnerItemAdapter.OnRecycleViewListner {
    @BindView(R.id.scrollview)
    MyScrollview scrollview;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.recycler_View)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.rl_content)
    AutoLinearLayout rlContent;
    @BindView(R.id.rl_content2)
    AutoLinearLayout rlContent2;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_after_sale_num)
    TextView tvAfterSaleNum;
    @BindView(R.id.iv_banner)
    SimpleDraweeView ivBanner;
    @BindView(R.id.layout_recyclerview_child)
    RecyclerView layoutRecyclerviewChild;
    @BindView(R.id.layout_recyclerview_title)
    RecyclerView layoutRecyclerviewTitle;
    @BindView(R.id.ll_sale_goods)
    LinearLayout llSaleGoods;
    @BindView(R.id.rl_order_list)
    LinearLayout rlOrderList;
    @BindView(R.id.ll_othersale)
    LinearLayout llOthersale;
    @BindView(R.id.iv_banner_close)
    ImageView ivBannerClose;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    /**
     * Holds the binder result from onCreateView; onDestroyView calls unbind on it, and a second
     * unbind throws IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Top-level functions in response order. This same list instance is passed to all three
     * adapters at construction, so clearing it empties every grid before notifyMenuCleared redraws
     * them.
     */
    private List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> partentList = new ArrayList<>();
    /**
     * Replaced by a new list for each parent in getMenuinfo; each list is stored in dataList, so
     * this field ends up pointing at the last parent's children.
     */
    private List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> childList = new ArrayList<>();
    /**
     * 功能按钮的展示数据集合
     */
    private LinkedHashMap<String, List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean>> dataList = new LinkedHashMap<>();
    /**
     * Shared by ItemClick and onViewClicked. ItemClick first fills it with the tapped item's url,
     * and branches that need other extras replace it with a fresh bundle.
     */
    private Bundle bundle;
    /**
     * Link of the first banner entry, set by getBanner; while it is empty, banner taps do nothing.
     */
    private String hyper_link;
    private StoreFunctionAdapter storeFunctionAdapter;
    /**
     * functionTitleAdapter is reassigned by each initRecyclerViwe call, so after initData it
     * refers to the whatTitle 2 adapter, while titleGridAdapter keeps the whatTitle 1 adapter.
     */
    private FunctionTitleAdapter functionTitleAdapter;
    private FunctionTitleAdapter titleGridAdapter;
    private SpinnerItemAdapter.SpinnerItemBean[] listBean;

    @Override
    protected int getContentViewId() {
        return R.layout.layout_function_fragment;
    }

    @Override
    protected void initViews() {
        // Registers this fragment so that onScrollChanged receives the outer scroll offsets.
        scrollview.setScrollViewListener(this);

        // The cached bannershow value is set to "true" when the user closes the banner.
        // parseBoolean accepts only "true" in any letter case, so a missing, empty or other value
        // leaves the banner frame visible.
        String bannershow = SellApplication.getACache().getAsString("bannershow");
        if (!TextUtils.isEmpty(bannershow)) {
            if (Boolean.parseBoolean(bannershow)) {
                frameLayout.setVisibility(View.GONE);
            } else {
                frameLayout.setVisibility(View.VISIBLE);
            }
        } else {
            frameLayout.setVisibility(View.VISIBLE);
        }

        listBean = new SpinnerItemAdapter.SpinnerItemBean[]{
                new SpinnerItemAdapter.SpinnerItemBean("添加售卖商品", false),
                new SpinnerItemAdapter.SpinnerItemBean("添加租赁商品", false)};

    }

    @Override
    public void initData() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeFunctionAdapter = new StoreFunctionAdapter(getActivity(), partentList, dataList);
        recyclerView.setAdapter(storeFunctionAdapter);
        // Nested scrolling is disabled so that scrolling is driven by the enclosing scrollview,
        // whose offsets MoveToPosition and onScrollChanged work with.
        recyclerView.setNestedScrollingEnabled(false);
        storeFunctionAdapter.setClickListener(this);

        // The call order fixes which field holds which adapter: whatTitle 1 first stores its
        // adapter in titleGridAdapter, then whatTitle 2 leaves its adapter in
        // functionTitleAdapter.
        initRecyclerViwe(layoutRecyclerviewTitle, 1);

        initRecyclerViwe(layoutRecyclerviewChild, 2);

        getBanner();

        getMenuinfo();
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshComplete runs at once, so the pull indicator closes before the requests
                // below return. The parent list is cleared and the grids are redrawn empty, then
                // the three requests refill the counters, banner and menu.
                swipeRefreshLayout.refreshComplete();
                partentList.clear();
                notifyMenuCleared();
                getShopFirst();
                getBanner();
                getMenuinfo();
            }
        });

    }

    /**
     * Reads saved permission keys through JurisdictionUtils and sets the clickability of the three
     * header shortcuts. A view that is not clickable gets no click from touch, so onViewClicked is
     * not reached for it.
     */
    private void PersimissionUI() {
        //商品管理
        boolean good = JurisdictionUtils.isJurisdiction(getActivity(), "CommodityManagement");
        if (good) {
            llSaleGoods.setClickable(true);
        } else {
            llSaleGoods.setClickable(false);
        }
        //订单及售后
        boolean ordersandaftersales = JurisdictionUtils.isJurisdiction(getActivity(), "OrdersAndAfterSales");
        if (ordersandaftersales) {
            rlOrderList.setClickable(true);
            llOthersale.setClickable(true);
        } else {
            rlOrderList.setClickable(false);
            llOthersale.setClickable(false);
        }
        //取消订单
        boolean cancel = JurisdictionUtils.isJurisdiction(getActivity(), "CancellationOfOrder");
        if (cancel) {
            llOthersale.setClickable(true);
        } else {
            llOthersale.setClickable(false);
        }
    }

    /**
     * Receives the get_jurisdiction event that getMenuinfo posts after saving the permission list;
     * the string payload is ignored.
     */
    @Subscriber(tag = "get_jurisdiction")
    public void getJurisdiction(String Callback) {
        PersimissionUI();
    }

    /**
     * Only storeFunctionAdapter is checked because initData creates it before both grid adapters,
     * with no call to this method in between, so once it exists the other two do as well.
     */
    private void notifyMenuCleared() {
        if (storeFunctionAdapter == null)
            return;
        storeFunctionAdapter.notifyDataSetChanged();
        titleGridAdapter.notifyDataSetChanged();
        functionTitleAdapter.notifyDataSetChanged();
    }

    private void getSellerOrder() {
        StringHttp.getInstance().getSellerOrders().subscribe(new HttpSubscriber<SellerOrdersBean>() {
            @Override
            public void onNext(SellerOrdersBean sellerOrdersBean) {

            }

        });
    }

    /**
     * Sets a grid with five columns whose adapter shows partentList. whatTitle, 1 or 2 here, is
     * passed to the adapter and decides whether titleGridAdapter also keeps it.
     */
    private void initRecyclerViwe(RecyclerView recyclerView, int whatTitle) {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        functionTitleAdapter = new FunctionTitleAdapter(getActivity(), partentList, whatTitle);
        if (whatTitle == 1)
            titleGridAdapter = functionTitleAdapter;
        recyclerView.setAdapter(functionTitleAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        functionTitleAdapter.setClickListener(this);
    }

    /**
     * Runs on every return to the fragment. It restores the static API key and secret from the
     * cache, falling back to the built-in defaults when a cached value is empty, before
     * getShopFirst makes its request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPKEY")))
            HttpConstans.APP_KEY = SellApplication.getACache().getAsString("APPKEY");
        else
            HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
        if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPSERCET")))
            HttpConstans.APP_SERCET = SellApplication.getACache().getAsString("APPSERCET");
        else
            HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;

        getShopFirst();

    }

    @Subscriber(tag = "changeshopinfo")
    public void update(String str) {
        // The grids are emptied and redrawn at once, then getMenuinfo refills them from a fresh
        // response.
        partentList.clear();
        notifyMenuCleared();
        getMenuinfo();
    }

    /**
     * Passed as the second argument of both setSelect calls in this class.
     */
    boolean flag = true;

    /**
     * Fetches the function menu, converts it, rebuilds partentList and dataList for the adapters,
     * then derives and saves the permission keys. A response with a null level or an empty
     * function list leaves the menu and permissions unchanged.
     */
    private void getMenuinfo() {
        StringHttp.getInstance().getMenuInfo().subscribe(new HttpSubscriber<NewFunctionBean>() {
            @Override
            public void onNext(NewFunctionBean newFunctionBean) {
                // Drops the result if the fragment is detached or its views were unbound, since
                // unbind sets recyclerView to null.
                if (getActivity() == null || recyclerView == null)
                    return;
                if (newFunctionBean.getGet_functions_response() != null &&
                        newFunctionBean.getGet_functions_response().getFunctions() != null &&
                        newFunctionBean.getGet_functions_response().getFunctions().getFunction() != null) {
                    if (newFunctionBean.getGet_functions_response().getFunctions().getFunction().size() > 0) {
                        List<NewFunctionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> function1 = newFunctionBean.getGet_functions_response().getFunctions().getFunction();
                        List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> function = new ArrayList<>();
                        for (NewFunctionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean functionBean : function1) {
                            // Each entry is copied field by field into the type the adapters use.
                            // Values appended to "" become strings, which the parent_id and id
                            // comparisons below rely on.
                            StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean functionBean1 = new StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean();
                            functionBean1.setAllow_block(functionBean.getAllow_block());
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
                        //去除子账号设置
                        int position = -1;
                        //判断当前身份是不是法人登录
                        if (!SellApplication.getACache().getAsString("user_id").equals(SellApplication.getACache().getAsString("shoplegalid"))) {
                            for (int i = 0; i < function.size(); i++) {
                                if (function.get(i).getName().equals("子账号设置")) {
                                    position = i;
                                }
                            }
                            if (position > -1)
                                function.remove(position);
                        }

                        // Parents are entries whose parent_id is "0", kept in response order. For
                        // example, ids "5" (parent "0"), "7" (parent "5") and "9" (parent "0")
                        // give partentList [5, 9] and dataList {5: [7], 9: []}.
                        partentList.clear();
                        for (int i = 0; i < function.size(); i++) {
                            if (!TextUtils.isEmpty(function.get(i).getParent_id()) && function.get(i).getParent_id().equals("0")) {
                                partentList.add(function.get(i));
                            }
                        }
                        for (int i = 0; i < partentList.size(); i++) {
                            childList = new ArrayList<>();
                            for (int j = 0; j < function.size(); j++) {
                                if (!TextUtils.isEmpty(function.get(j).getParent_id()) && function.get(j).getParent_id().equals(partentList.get(i).getId())) {
                                    childList.add(function.get(j));
                                }
                            }
                            // put replaces any list already stored under the same parent id; keys
                            // from an earlier response that no longer appear stay in dataList.
                            dataList.put(partentList.get(i).getId(), childList);
                        }

                        // Both grid adapters and the grouped list receive the same parent list,
                        // which was rebuilt in place, so the instances passed at construction also
                        // see the new contents.
                        functionTitleAdapter.setData(partentList);
                        titleGridAdapter.setData(partentList);
                        storeFunctionAdapter.setData(partentList, dataList);
                    }
                    // beanList is the raw response, so entries removed from the menu above still
                    // count here. A displayed function yields its identify, and each displayed
                    // operation yields identify_operation; for example PhasedOrders with
                    // PreviewOrders gives PhasedOrders_PreviewOrders, the key that ItemClick
                    // checks.
                    if (newFunctionBean.getGet_functions_response().getFunctions().getFunction().size() > 0) {
                        List<NewFunctionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> beanList = newFunctionBean.getGet_functions_response().getFunctions().getFunction();
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < beanList.size(); i++) {
                            // is_display is compared as text, so only the exact string "true"
                            // counts.
                            if (beanList.get(i).getIs_display().equals("true")) {
                                stringList.add(beanList.get(i).getIdentify().trim());
                            }
                            if (beanList.get(i).getFunction_operates() != null && beanList.get(i).getFunction_operates().getFunction_operate() != null && beanList.get(i).getFunction_operates().getFunction_operate().size() > 0) {
                                List<NewFunctionBean.FunBean> funBeanList = beanList.get(i).getFunction_operates().getFunction_operate();
                                for (int j = 0; j < funBeanList.size(); j++) {
                                    if (funBeanList.get(j).getIs_display().equals("true")) {
                                        stringList.add((beanList.get(i).getIdentify().trim() + "_" + funBeanList.get(j).getIdentify()).trim());
                                    }
                                }
                            }
                        }
                        // Saved first so that PersimissionUI (through its "get_jurisdiction"
                        // subscriber, as are the home's tabs) reads the new list.
                        JurisdictionUtils.save(getActivity(), SharedPreferencesUtils.listToStr(stringList));
                        EventBus.getDefault().post("menu", "get_jurisdiction");
                    }
                }
            }

        });
    }

    /**
     * Fills the three header counters from name/value project pairs. Unknown names are skipped,
     * and a response without projects resets all three counters to "0".
     */
    private void getShopFirst() {
        subscribe(StringHttp.getInstance().turnToGetShopFirst(), new HttpSubscriber<ShopFirstBean>() {
            @Override
            public void onNext(ShopFirstBean shopFirstBean) {
                // Skips the update once the hosting activity is gone or finishing, or when the
                // response is null.
                if (getActivity() == null || getActivity().isFinishing() || shopFirstBean == null)
                    return;

                if (shopFirstBean.getGet_shop_data_statistics_response() != null &&
                        shopFirstBean.getGet_shop_data_statistics_response().getProjects() != null &&
                        shopFirstBean.getGet_shop_data_statistics_response().getProjects().getProject() != null
                        && shopFirstBean.getGet_shop_data_statistics_response().getProjects().getProject().size() > 0) {
                    List<ShopFirstBean.GetShopDataStatisticsResponseBean.ProjectsBean.ProjectBean> list = shopFirstBean.getGet_shop_data_statistics_response().getProjects().getProject();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // For example, a project named IN_SALE_ITEM_COUNT with value 12 sets
                            // tvSaleNum to "12"; a later entry with the same name overwrites it.
                            switch (list.get(i).getName()) {
                                case "IN_SALE_ITEM_COUNT":
                                    tvSaleNum.setText(list.get(i).getValue() + "");
                                    break;
                                case "WAIT_SELLER_SEND_GOODS":
                                    tvOrderNum.setText(list.get(i).getValue() + "");
                                    break;
                                case "REFUNDING":
                                    tvAfterSaleNum.setText(list.get(i).getValue() + "");
                                    break;
                            }
                        }
                    }
                } else {
                    tvSaleNum.setText("0");
                    tvOrderNum.setText("0");
                    tvAfterSaleNum.setText("0");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e("onError", "getShopFirst");
                if (getActivity() == null || getActivity().isFinishing())
                    return;
            }
        });
    }

    /**
     * Last group index given to MoveToPosition; llEmpty is shown only while it is 4.
     */
    private int index;

    /**
     * With llHeader 300 px high, newy 299 hides rlContent2 and newy 300 shows it. llEmpty is
     * reapplied on every scroll event so that it follows index.
     */
    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int newy, int oldx, int oldy) {
        if (newy < llHeader.getHeight()) {
            rlContent2.setVisibility(View.GONE);
        } else {
            rlContent2.setVisibility(View.VISIBLE);
        }

        if (index == 4) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * unbind nulls the view fields and removes the five click listeners, so async callbacks
     * arriving later see null views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Scrolls the outer scrollview to group n, taking every row to be as high as child n. For
     * example, n 3 with rows of 200 px and llHeader 300 px gives y = 3 * 200 + 300 = 900. n must
     * be the index of a child currently in recyclerView, because getChildAt returns null
     * otherwise.
     */
    public void MoveToPosition(int n) {
        index = n;

        if (n == 4) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }

        int row_height = recyclerView.getChildAt(n).getHeight();
        int category_height = row_height * n;

        //滚动到第n个分组的位置
        final int y = category_height + llHeader.getHeight();

        // The scroll is posted to the current thread's looper, so it runs on a later pass of the
        // message loop, after this call returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollview.smoothScrollTo(0, y);
            }
        });
    }

    //获取Banner
    public void getBanner() {
        // Only the first image_text entry is used: its image is loaded into ivBanner and its link
        // is stored for taps. An empty list hides the banner frame, while a response missing a
        // nested level changes nothing.
        StringHttp.getInstance().getBanner().subscribe(new HttpSubscriber<StoreBannerBean>() {
            @Override
            public void onNext(StoreBannerBean banner) {
                if (getActivity() == null || frameLayout == null)
                    return;
                if (banner != null && banner.getGet_image_texts_response() != null
                        && banner.getGet_image_texts_response().getImage_texts() != null
                        && banner.getGet_image_texts_response().getImage_texts().getImage_text() != null) {
                    List<StoreBannerBean.GetImageTextsResponseBean.ImageTextsBean.ImageTextBean> list = banner.getGet_image_texts_response().getImage_texts().getImage_text();
                    if (list != null && list.size() > 0) {
                        // A null or empty image is passed on as "".
                        FrescoUtils.loadImage(TextUtils.isEmpty(list.get(0).getImage()) ? "" : list.get(0).getImage(), ivBanner);
                        hyper_link = list.get(0).getHyper_link();
                    } else {
                        frameLayout.setVisibility(View.GONE);
                    }
                }
            }


        });
    }

    /**
     * Dispatches on the display name of the tapped function, not on its id, so a name with no case
     * does nothing. bundle starts with the item's url and is handed to the destinations that take
     * it; cases that need other extras build a fresh bundle.
     */
    @Override
    public void ItemClick(String id, String name, String url) {
        bundle = new Bundle();
        bundle.putString("url", url);
        switch (name) {
            case "店铺管理":
                JumperUtils.JumpTo(getActivity(), NetShopInfoActivity.class);
                break;
            case "添加商品":
                new AddGoodsPopup(getActivity(), recyclerView, R.layout.popup_add_goods_layout);
                break;
            case "售卖商品":
                JumpToSalegoods();
                break;
            case "租赁商品":
                Bundle bundleGoodsZuLin = new Bundle();
                bundleGoodsZuLin.putString("goodsneworleasepostpaid", "LEASE_POSTPAID");
                JumperUtils.JumpTo(getActivity(), GoodsManageActivity.class, bundleGoodsZuLin);
                break;
            case "客服接待":
                // The first tap stores store_manage as "true" and redraws the grouped list; later
                // taps skip this step and only navigate.
                if (TextUtils.isEmpty(SellApplication.getACache().getAsString("store_manage"))) {
                    SellApplication.getACache().put("store_manage", "true");
                    storeFunctionAdapter.notifyDataSetChanged();
                }
                JumperUtils.JumpTo(getActivity(), CustomerManagerActivity.class);
                break;
            case "扫码核销":
                JumperUtils.JumpTo(getActivity(), PublicWebviewActivity.class, bundle);
                break;
            case "寻求帮助":
                JumperUtils.JumpTo(getActivity(), HelpCenterActivity.class, bundle);
                break;
            case "通讯录":
                JumperUtils.JumpTo(getActivity(), FriendActivity.class);
                break;
            case "定位投放":
                JumperUtils.JumpTo(getActivity(), SendLocationCouponActivity.class, bundle);
                break;
            case "商品导购":
                JumperUtils.JumpTo(getActivity(), ArticleListActivity.class);
                break;
            case "商品集":
                JumperUtils.JumpTo(getActivity(), GoodsListWebViewActivity.class, bundle);
                break;
            case "评价管理":
                JumperUtils.JumpTo(getActivity(), EvaluateListActivity.class);
                break;
            case "拼团":
                JumperUtils.JumpTo(getActivity(), GroupPurchaseListActivity.class);
                break;
            case "满赠":
                JumperUtils.JumpTo(getActivity(), RewardActivity.class);
                break;
            case "子账号设置":
                JumperUtils.JumpTo(getActivity(), ChildIdSettingActivity.class);
                break;
            case "限时购":
                JumperUtils.JumpTo(getActivity(), TimeLimitSellingActivity.class);
                break;
            case "优惠券":
                JumperUtils.JumpTo(getActivity(), CouponMainActivity.class);
                break;
            case "抵扣活动":
                JumperUtils.JumpTo(getActivity(), QianJiaoMangMainActivity.class);
                break;
            case "每日专题":
                JumperUtils.JumpTo(getActivity(), EverydaySubjectMainActivity.class);
                break;
            case "仅退款":
                bundle = new Bundle();
                bundle.putString("iscancelorrefund", "isrefundmoney");
                JumperUtils.JumpTo(getActivity(), RefundListActivity.class, bundle);
                break;
            case "退货退款":
                bundle = new Bundle();
                bundle.putString("iscancelorrefund", "isrefundmoneyandgoods");
                JumperUtils.JumpTo(getActivity(), RefundListActivity.class, bundle);
                break;
            case "取消订单":
                // Entries gated by a permission do nothing when JurisdictionUtils reports the key
                // as missing, and no message is shown.
                boolean cancel = JurisdictionUtils.isJurisdiction(getActivity(), "CancellationOfOrder");
                if (cancel) {
                    bundle = new Bundle();
                    bundle.putString("iscancelorrefund", "iscancel");
                    JumperUtils.JumpTo(getActivity(), RefundListActivity.class, bundle);
                }
                break;
            case "分阶段订单":
                boolean phasheorderpreview = JurisdictionUtils.isJurisdiction(getActivity(), "PhasedOrders_PreviewOrders");
                if (phasheorderpreview) {
                    JumperUtils.JumpTo(getActivity(), PreSellOrderWebViewActivity.class, bundle);
                }
                break;
            case "租赁订单":
                JumperUtils.JumpTo(getActivity(), RentOrderManageActivity.class);
                break;
            case "售卖订单":
                bundle = new Bundle();
                bundle.putString("orderState", "NOT_PAID");
                JumperUtils.JumpTo(getActivity(), OrderManageActivity.class, bundle);
                break;
            case "资金":
                // Navigation happens inside getPayAccountId, only after a positive account id
                // comes back.
                getPayAccountId();
                break;
            case "客户管理":
                boolean jurisdiction = JurisdictionUtils.isJurisdiction(getActivity(), "CustomerManagement");
                if (jurisdiction) {
                    JumperUtils.JumpTo(getActivity(), BuyerManageWebviewActivity.class, bundle);
                }
                break;
            case "渠道购":
                JumperUtils.JumpTo(getActivity(), ChannelBuyActivity.class, bundle);
                break;
            case "门店管理":
                JumperUtils.JumpTo(getActivity(), StoreManageActivity.class, bundle);
                break;
        }
    }

    /**
     * NEW marks sale goods; the 租赁商品 case passes LEASE_POSTPAID under the same key to the same
     * activity.
     */
    private void JumpToSalegoods() {
        Bundle bundleGoodsSale = new Bundle();
        bundleGoodsSale.putString("goodsneworleasepostpaid", "NEW");
        JumperUtils.JumpTo(getActivity(), GoodsManageActivity.class, bundleGoodsSale);
    }

    /**
     * Mirrors a selection in a title grid to the grouped list without scrolling; TitleClick does
     * the same and also scrolls.
     */
    @Override
    public void ItemChecked(int position) {
        if (storeFunctionAdapter != null)
            storeFunctionAdapter.setSelect(position, flag);
    }


    /**
     * position arrives as text and is parsed twice. A non-numeric value throws
     * NumberFormatException before any scrolling or selection happens.
     */
    @Override
    public void TitleClick(String position, String tagName) {
        MoveToPosition(Integer.parseInt(position));
        if (storeFunctionAdapter != null)
            storeFunctionAdapter.setSelect(Integer.parseInt(position), flag);
    }

    //获取账务id
    public void getPayAccountId() {
        // Requests the account id for the shop cached as net_shop_id. A positive result is cached
        // as payaccountid before CollectMoneyActivity opens, while a missing or non-positive
        // result shows a retry toast.
        subscribe(StringHttp.getInstance().getPayAccountId(SellApplication.getACache().getAsString("net_shop_id"), "SHOP"), new HttpSubscriber<NumberReponseBean>(getActivity()) {
            @Override
            public void onNext(NumberReponseBean numberReponseBean) {
                if (numberReponseBean == null || numberReponseBean.getNumber_result_response() == null ||
                        numberReponseBean.getNumber_result_response().getNumber_result() == null
                        || Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result()) <= 0) {
                    ToastUtils.showToast("获取信息失败，请重试~");
                } else {
                    SellApplication.getACache().put("payaccountid", numberReponseBean.getNumber_result_response().getNumber_result());
                    JumperUtils.JumpTo(getActivity(), CollectMoneyActivity.class);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The failure toast is shown only while the activity is alive.
                if (getActivity() != null && !getActivity().isFinishing())
                    ToastUtils.showToast("获取信息失败，请重试~");
            }
        });

    }

    @Subscriber(tag = "store_manage")
    public void onStoreManageOpened(String msg) {

    }

    /**
     * Handles the five views wired by the generated binder through debounced listeners. The three
     * shortcuts open SecondActivity with a functionType of goods, order or aftersale.
     */
    @OnClick({R.id.iv_banner, R.id.ll_sale_goods, R.id.rl_order_list, R.id.ll_othersale, R.id.iv_banner_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sale_goods:
                bundle = new Bundle();
                bundle.putString("functionType", "goods");
                JumperUtils.JumpTo(getActivity(), SecondActivity.class, bundle);
                break;
            case R.id.rl_order_list:
                bundle = new Bundle();
                bundle.putString("functionType", "order");
                JumperUtils.JumpTo(getActivity(), SecondActivity.class, bundle);
                break;
            case R.id.ll_othersale:
                bundle = new Bundle();
                bundle.putString("functionType", "aftersale");
                JumperUtils.JumpTo(getActivity(), SecondActivity.class, bundle);
                break;
            case R.id.iv_banner:
                if (!TextUtils.isEmpty(hyper_link)) {
                    bundle = new Bundle();
                    bundle.putString("link_url", hyper_link);
                    JumperUtils.JumpTo(getActivity(), BannerLinkActivity.class, bundle);
                }
                break;
            // Closing hides the frame and stores bannershow as "true", which initViews reads so
            // the banner stays hidden on later creations.
            case R.id.iv_banner_close:
                frameLayout.setVisibility(View.GONE);
                SellApplication.getACache().put("bannershow", "true");
                break;
        }
    }

    private void jumpToRefund() {
        Bundle bundle = new Bundle();
        bundle.putString("ismarketorcustomeservice", "ismarketorcustomeservice");
        JumperUtils.JumpTo(getActivity(), MarketingMainActivity.class, bundle);
    }

    /**
     * An empty shop id counts as "0", so with no shop the user is sent to create one whatever the
     * position. Otherwise position 0 opens GoodsAddActivity with request code 100, and any other
     * position opens GoodsManageActivity.
     */
    @Override
    public void onItemClick(int position) {
        if (Integer.parseInt(TextUtils.isEmpty(SellApplication.getInstance().getShopId()) ? "0" : SellApplication.getInstance().getShopId()) <= 0) {
            JumperUtils.JumpTo(getActivity(), NetShopCreateActivity.class);
        } else if (position == 0) {
            Bundle bundle = new Bundle();
            // Whatever object is cached under good is passed on as is, together with flag add and
            // from main.
            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) SellApplication.getACache().getAsObject("good");
            bundle.putSerializable("good", good);
            bundle.putString("flag", "add");
            bundle.putString("from", "main");
            JumperUtils.JumpToForResult(getActivity(), GoodsAddActivity.class, 100, bundle);
        } else {
            Bundle bundlegoods = new Bundle();
            bundlegoods.putString("is_from_main", "main");
            JumperUtils.JumpTo(getActivity(), GoodsManageActivity.class, bundlegoods);
        }
    }
}
