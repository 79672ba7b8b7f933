/*
 * A full-screen search dialog whose mode, fixed by searchFlag at construction, decides which list
 * is queried and which adapter shows it: goods, trades, refunds, lease orders, stores, warehouses
 * or shops. A keyboard search saves keyword and calls search, which restarts at page 1.
 * Pull-to-refresh and load-more go through getData with the pull frame. Each request callback
 * replaces the list and adapter on page 1 and appends on later pages, and on failure steps pagenum
 * back. In the shop and multi-goods modes tvOk posts the checked rows on EventBus and closes the
 * dialog; the dialog registers on EventBus in its constructor and unregisters in dismiss.
 */
package com.renrolix.sell.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.LeaseOrderInfoBean;
import com.renrolix.sell.model.bean.SellerRefundsListBean;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.bean.StoreListBean;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.model.bean.WareHouseBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GoodsManageAdapter;
import com.renrolix.sell.ui.adapter.OrderRefundAdapter;
import com.renrolix.sell.ui.adapter.RefundGoodsOrMoneyAdapter;
import com.renrolix.sell.ui.adapter.RentOrderAdapter;
import com.renrolix.sell.ui.adapter.RentOrderAdapter2;
import com.renrolix.sell.ui.adapter.SelectGoodsAadpter;
import com.renrolix.sell.ui.adapter.SelectStoreListAdapter;
import com.renrolix.sell.ui.adapter.SpinnerItemAdapter;
import com.renrolix.sell.ui.adapter.ZuLinGoodsChooseAdapter;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.ui.erp.adapter.StoreListAdapter;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 1、搜索仓库和门店
 * 2、展示搜索商品
 */

public class SearchStoreDialog extends BaseDialog implements SpinnerItemAdapter.OnRecycleViewListner {
    /**
     * Values for searchFlag. Each one picks a hint and filter set in initSearchView and a request
     * in search and getData. SEARCH_NEW_GOODS and SEARCH_LEASE_POSTPAID_GOODS share seachGoods and
     * differ only in the type they send.
     */
    public static final int SEARCH_NEW_GOODS = 1;
    public static final int SEARCH_GOODS_FOR_CHOOSE = 2;
    public static final int SEARCH_LEASE_POSTPAID_GOODS = 3;
    public static final int SEARCH_ORDER_ID_PHONE = 4;
    public static final int SEARCH_ORDER_ID_PHONE_REFUNDID1 = 5;
    public static final int SEARCH_ORDER_ID_PHONE_REFUNDID2 = 6;
    public static final int SEARCH_ORDER_ID_RENT = 7;
    public static final int SEARCH_STORE = 8;
    public static final int SEARCH_STORE_HOUSE = 9;
    public static final int SEARCH_SHOPS = 10;
    public static final int SEARCH_MORE_GOODS = 11;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.cancel_search)
    TextView cancelSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.tv_zhegaiwu)
    TextView tvZhegaiwu;
    @BindView(R.id.textview_type)
    TextView textviewType;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.id_cb_select_parent)
    CheckBox idCbSelectParent;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_select_content)
    RelativeLayout rlSelectContent;
    Context context;
    /**
     * Set only in the constructor and read by every mode switch, so one dialog serves one mode for
     * its whole life.
     */
    private int searchFlag;
    /**
     * One-based page sent with each request. search and pull-to-refresh set it to 1, load-more
     * adds one first, and each onError subtracts one unless it is 1. So a failed page 3 leaves it
     * at 2, and the next load-more asks for page 3 again.
     */
    private int pagenum;
    /**
     * Ten rows per page, sent as a string. getRefundSearchList sends the literal "10" instead of
     * reading this field.
     */
    private int pagesize;
    private RentOrderAdapter rentOrderAdapter;
    private RentOrderAdapter2 adapter2;
    /**
     * Holds the label shown on textviewType. search, getData, searchStore and searchStoreHouse
     * compare it by exact text with the cases they list. If a label in initSearchView is renamed
     * without renaming the matching case, the search falls through to the error toast or sends
     * nothing.
     */
    private String searchType;
    private GoodsManageAdapter goodsAdapter;
    private OrderRefundAdapter orderCancelAdapter;
    private RefundGoodsOrMoneyAdapter orderRefundAdapter;
    private StoreListAdapter storeListAdapter;
    /**
     * The text from the last keyboard search. Refresh, load-more, the EventBus refreshes and the
     * retry buttons reuse it unchanged.
     */
    private String keyword;
    /**
     * Set only by the two refund modes, to "0" or "1", and passed unchanged as the refund-type
     * argument of getSellerRefundsList.
     */
    private String refundType;
    /**
     * search assigns it in the two goods modes, and getData reuses it so later pages keep the type
     * of the first page.
     */
    private String type;//当前请求的商品类型
    private List<StoreListBean.GetStoreListResponseBean.StoresBean.StoreBean> store;
    private List<WareHouseBean.GetWarehouseListResponseBean.WarehousesBean.WarehouseBean> warehouseList;
    /**
     * Starts as an empty list so that tvOk and isAllCheck can walk it before any result arrives.
     * The first page of a shop search replaces it with the response list.
     */
    private List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shop = new ArrayList<>();
    List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> tradeList;
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goodsList;
    private List<LeaseOrderInfoBean.GetLeaseListResponseBean.LeaseInfoListBean.LeaseInfoBean> leaseOrderList;
    /**
     * Dropdown labels for the current mode, indexed by position in onItemClick. The goods and shop
     * modes leave it null.
     */
    private String[] typeNames;
    Activity activity;
    private PopupWindow popupWindow;
    List<SellerRefundsListBean.GetRefundsResponseBean.RefundsBean.RefundBean> refundList;
    private SelectStoreListAdapter realStoreListAdapter;
    private SelectGoodsAadpter selectMoreGoodsAdapter;
    private ZuLinGoodsChooseAdapter simpleGoodsAdapter;
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> simpleGoodsList;

    /**
     * Registering here, before the dialog is shown, means events tagged "updategoodsinfo_on",
     * "updateorderinfo" and "storeid" reach it as soon as it is built. dismiss is where it
     * unregisters.
     */
    public SearchStoreDialog(Context context, int searchFlag) {
        super(context);
        this.context = context;
        this.searchFlag = searchFlag;
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_store_dialog;
    }

    /**
     * Sizes the window, sets paging defaults, then wires the mode-specific views. initSearchView
     * must run before any search because it sets refundType and, for the store modes, searchType.
     */
    @Override
    protected void init() {
        // tv_all starts hidden. Only SEARCH_SHOPS makes it visible again, in initSearchView.
        tv_all.setVisibility(View.GONE);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both sizes set to MATCH_PARENT, together with zero decor padding, make the dialog fill
        // the screen instead of the default inset window.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        pagenum = 1;
        pagesize = 10;
        // Default filter label "订单编号". It is the first entry of typeNames in all four order modes,
        // so an order search works without opening the dropdown. SEARCH_STORE overwrites it with
        // "门店" and SEARCH_STORE_HOUSE with "仓库".
        searchType = "订单编号";
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // The order matters. initSearchView may overwrite the default searchType set just above,
        // and initRefresh installs the pull handler that calls getData.
        initSearchView();
        initRefresh();
        initSearchEdit();
        // tvOk only acts in the two multi-select modes. In any other mode a tap does nothing and
        // the dialog stays open.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the shops whose getIsCheck is true, in list order. If none are checked,
                // an empty list is still posted under "storeId" and the dialog closes.
                if (searchFlag == SEARCH_SHOPS){
                    List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> list = new LinkedList<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean>();
                    for (int i = 0; i < shop.size(); i++) {    //判断单选框是否被选中，被选中就保存到list里面
                        if (shop.get(i).getIsCheck()) {
                            list.add(shop.get(i));
                        }
                    }
                    EventBus.getDefault().post(list, "storeId");
                    dismiss();
                }else if (searchFlag == SEARCH_MORE_GOODS){
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list = new LinkedList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>();
                    for (int i = 0; simpleGoodsList != null && i < simpleGoodsList.size(); i++) {    //判断单选框是否被选中，被选中就保存到list里面
                        if (simpleGoodsList.get(i).isChoose()) {
                            list.add(simpleGoodsList.get(i));
                        }
                    }
                    EventBus.getDefault().post(list, "searchGoods");
                    dismiss();
                }
            }
        });
        // The select-all box copies its own checked state to every row. For shops the adapter's
        // setChecked does this. For goods, each item's choose flag is set here and the adapter is
        // told to redraw.
        idCbSelectParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchFlag == SEARCH_SHOPS && realStoreListAdapter != null) {
                    realStoreListAdapter.setChecked(idCbSelectParent.isChecked());
                }else if (searchFlag == SEARCH_MORE_GOODS && simpleGoodsList != null){
                    for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean entity : simpleGoodsList) {
                        entity.setChoose(idCbSelectParent.isChecked());
                    }
                    selectMoreGoodsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets the hint, the keyboard type and the filter labels for searchFlag. A value outside the
     * eleven mode codes matches no case and leaves the layout as it is.
     */
    private void initSearchView() {
        switch (searchFlag) {
            case SEARCH_NEW_GOODS:
                editSearch.setHint("请输入商品名称");
                break;
            case SEARCH_GOODS_FOR_CHOOSE:
                editSearch.setHint("请输入商品名称");
                break;
            case SEARCH_LEASE_POSTPAID_GOODS:
                editSearch.setHint("请输入商品名称");
                break;
            case SEARCH_ORDER_ID_PHONE:
                // TYPE_CLASS_NUMBER limits the keyboard to digits, which is enough for the
                // order-number, phone and refund-number filters these modes offer.
                editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                editSearch.setHint("搜索订单编号、手机号");
                textviewType.setVisibility(View.VISIBLE);
                typeNames = new String[]{"订单编号", "手机号"};
                break;
            case SEARCH_ORDER_ID_PHONE_REFUNDID1:
                editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                editSearch.setHint("搜索订单编号、售后单号、手机号");
                // refundType is the only difference between the two refund modes. Their labels and
                // hint are the same.
                refundType = "0";
                textviewType.setVisibility(View.VISIBLE);
                typeNames = new String[]{"订单编号", "手机号", "售后单号"};
                break;
            case SEARCH_ORDER_ID_PHONE_REFUNDID2:
                editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                editSearch.setHint("搜索订单编号、售后单号、手机号");
                refundType = "1";
                textviewType.setVisibility(View.VISIBLE);
                typeNames = new String[]{"订单编号", "手机号", "售后单号"};
                break;
            case SEARCH_ORDER_ID_RENT:
                editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                editSearch.setHint("搜索订单编号、手机号");
                textviewType.setVisibility(View.VISIBLE);
                typeNames = new String[]{"订单编号", "手机号"};
                break;
            case SEARCH_STORE:
                textviewType.setVisibility(View.VISIBLE);
                // The store modes offer three filters: name, contact and phone. Both set
                // searchType to match the label shown.
                typeNames = new String[]{"门店", "联系人", "联系电话"};
                editSearch.setHint("请输入门店名称");
                textviewType.setText("门店");
                searchType = "门店";
                break;
            case SEARCH_STORE_HOUSE:
                textviewType.setVisibility(View.VISIBLE);
                typeNames = new String[]{"仓库", "联系人", "联系电话"};
                editSearch.setHint("请输入仓库名称");
                textviewType.setText("仓库");
                searchType = "仓库";
                break;
            // No filter picker is shown here. searchType keeps its default, but shop searches
            // never read it.
            case SEARCH_SHOPS:
                editSearch.setHint("请输入门店名称");
                rlSelectContent.setVisibility(View.VISIBLE);
                idCbSelectParent.setText("    ");
                tv_all.setVisibility(View.VISIBLE);
                break;
            // Same select bar as SEARCH_SHOPS, but here the checkbox carries its own text and
            // tv_all stays hidden.
            case SEARCH_MORE_GOODS:
                idCbSelectParent.setText("全选");
                rlSelectContent.setVisibility(View.VISIBLE);
                editSearch.setHint("请输入商品名称");
                break;
        }
    }

    /**
     * edit_search is bound to this method but has no case, so tapping the field does nothing here.
     * textview_type opens a dropdown of typeNames with this dialog as listener, so the chosen row
     * comes back through onItemClick.
     */
    @OnClick({R.id.edit_search, R.id.cancel_search, R.id.tv_zhegaiwu, R.id.textview_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_search:
                dismiss();
                break;
            // Dismisses only while tvZhegaiwu is visible. search hides it as soon as the first
            // query starts.
            case R.id.tv_zhegaiwu:
                if (tvZhegaiwu.getVisibility() == View.VISIBLE) {
                    dismiss();
                }
                break;
            case R.id.textview_type:
                OrderUtils.initDropDownPopwindow(context, typeNames, this, textviewType);
                break;
        }
    }

    /**
     * Only the IME search action starts a query. Other actions return false and fall through to
     * default handling. The keyboard is hidden before anything else happens.
     */
    private void initSearchEdit() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //接下来隐藏键盘
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    keyword = editSearch.getText().toString();
                    // Trimming is used only for the blank test. Text of spaces alone is stored in
                    // keyword but sends no request, and a non-blank keyword is sent with its
                    // spaces kept.
                    if (!TextUtils.isEmpty(keyword.trim())) {
                        search();
                    }
                    // The search action is consumed even when the text was blank, so no other
                    // handler runs.
                    handled = true;
                }
                return handled;
            }
        });
        editSearch.setFocusable(true);
        editSearch.requestFocus();
    }

    /**
     * Starts a fresh query from page 1 for the current mode. It shows the loading view, hides
     * tvZhegaiwu and empties the list the mode uses, then sends the request with a null frame
     * because no pull animation needs ending.
     */
    private void search() {
        pagenum = 1;
        loadingFv.setVisibility(View.VISIBLE);
        tvZhegaiwu.setVisibility(View.GONE);
        switch (searchFlag) {
            case SEARCH_NEW_GOODS:
                // Stored in the field, not passed as an argument, so that getData's load-more
                // sends the same type.
                type = "NEW";
                if (goodsList != null) {
                    goodsList.clear();
                }
                seachGoods(keyword, null);
                break;
            case SEARCH_GOODS_FOR_CHOOSE:
                if (simpleGoodsList != null) {
                    simpleGoodsList.clear();
                }
                searchGoodsForChoose(keyword, null);
                break;
            case SEARCH_LEASE_POSTPAID_GOODS:
                type = "LEASE_POSTPAID";
                if (goodsList != null) {
                    goodsList.clear();
                }
                seachGoods(keyword, null);
                break;
            case SEARCH_ORDER_ID_PHONE:
                if (tradeList != null) {
                    tradeList.clear();
                }
                // The label is mapped to an index first. A label outside this mode's list leaves
                // -1 and shows the toast instead of sending a request.
                int tradeindex = -1;
                switch (searchType) {
                    case "订单编号":
                        tradeindex = 0;
                        break;
                    case "手机号":
                        tradeindex = 1;
                        break;
                }
                switch (tradeindex) {
                    case 0:
                        // Both branches send status NOT_SHIPPED_REFUND and an empty goods status.
                        // Only the orderId or the mobile argument carries the keyword.
                        getCancelOrderList(null, "NOT_SHIPPED_REFUND", "", keyword, "");
                        break;
                    case 1:
                        getCancelOrderList(null, "NOT_SHIPPED_REFUND", "", "", keyword);
                        break;
                    default:
                        ToastUtils.showToastOnly("服务器错误~");
                }
                break;
            case SEARCH_ORDER_ID_PHONE_REFUNDID1:
            case SEARCH_ORDER_ID_PHONE_REFUNDID2:
                if (refundList != null) {
                    refundList.clear();
                }
                // The index decides which refund argument gets the keyword. With "订单编号" the call
                // is ("", keyword, ""), so it goes to tradeId; "手机号" puts it in receiverMobile and
                // "售后单号" in refundId.
                int refundindex = -1;
                switch (searchType) {
                    case "订单编号":
                        refundindex = 0;
                        break;
                    case "手机号":
                        refundindex = 1;
                        break;
                    case "售后单号":
                        refundindex = 2;
                        break;
                }
                switch (refundindex) {
                    case 0:
                        getRefundSearchList(null, "", keyword, "");
                        break;
                    case 1:
                        getRefundSearchList(null, keyword, "", "");
                        break;
                    case 2:
                        getRefundSearchList(null, "", "", keyword);
                        break;
                    default:
                        ToastUtils.showToastOnly("服务器错误~");
                }
                break;
            case SEARCH_ORDER_ID_RENT:
                if (leaseOrderList != null) {
                    leaseOrderList.clear();
                }
                int index = -1;
                switch (searchType) {
                    case "订单编号":
                        index = 0;
                        break;
                    case "手机号":
                        index = 1;
                        break;
                }
                // Index 0 sends the keyword as orderid, and 1 sends it as phone.
                switch (index) {
                    case 0:
                        getLeaseOrderInfo(null, keyword, "");
                        break;
                    case 1:
                        getLeaseOrderInfo(null, "", keyword);
                        break;
                    default:
                        ToastUtils.showToastOnly("服务器错误~");
                }
                break;
            case SEARCH_STORE:
                if (store != null) {
                    store.clear();
                }
                searchStore(null);
                break;
            case SEARCH_STORE_HOUSE:
                if (warehouseList != null) {
                    warehouseList.clear();
                }
                searchStoreHouse(null);
                break;
            case SEARCH_SHOPS:
                // The shop list is cleared first. A pagenum of 1 replaces the shop
                // list when results arrive.
                shop.clear();
                seachShops(keyword, null);
                break;
            // simpleGoodsList is not cleared here. getGoodsList replaces it when page 1 returns
            // items.
            case SEARCH_MORE_GOODS:
                getGoodsList();
                break;
        }
    }

    /**
     * PtrDefaultHandler2 handles both directions. Pulling down restarts at page 1 and pulling up
     * asks for the next page, both through getData.
     */
    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(context);
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setKeepHeaderWhenRefresh(true);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.addPtrUIHandler(header);
        // Stops a horizontal swipe inside the list from starting a pull.
        refreshView.disableWhenHorizontalMove(true);
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Advanced before getData so the request and its callback both see the new page.
                // For example, a page-2 callback appends instead of replacing.
                pagenum++;
                getData(frame);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pagenum = 1;
                getData(frame);
            }
        });
    }

    /**
     * Store search by the chosen label: the name, the contact or the phone. An unmatched label
     * sends no request while the loading view stays shown.
     */
    private void searchStore(PtrFrameLayout frame) {
        switch (searchType) {
            case "门店":
                getStoreList(frame, keyword, "", "");
                break;
            case "联系人":
                getStoreList(frame, "", keyword, "");
                break;
            case "联系电话":
                getStoreList(frame, "", "", keyword);
                break;
        }
    }

    /**
     * Storehouse search by the chosen label: the name, the contact or the phone.
     */
    private void searchStoreHouse(PtrFrameLayout frame) {
        switch (searchType) {
            // Only the first label differs from searchStore. The contact and phone labels and
            // their argument positions are the same.
            case "仓库":
                getWarehouseList(frame, keyword, "", "");
                break;
            case "联系人":
                getWarehouseList(frame, "", keyword, "");
                break;
            case "联系电话":
                getWarehouseList(frame, "", "", keyword);
                break;
        }
    }

    /**
     * Repeats the current mode's request for pagenum, passing the frame so the callback can close
     * the header or footer.
     */
    private void getData(final PtrFrameLayout frame) {
        // index is shared by the three order branches. It stays -1 when searchType matches none of
        // the mode's labels, which leads to the error toast.
        int index = -1;
        switch (searchFlag) {
            // The two goods modes share one call because type still holds what search set for this
            // mode.
            case SEARCH_NEW_GOODS:
            case SEARCH_LEASE_POSTPAID_GOODS:
                seachGoods(keyword, frame);
                break;
            case SEARCH_GOODS_FOR_CHOOSE:
                searchGoodsForChoose(keyword, frame);
                break;
            case SEARCH_SHOPS:
                seachShops(keyword, frame);
                break;
            case SEARCH_ORDER_ID_RENT:
                switch (searchType) {
                    case "订单编号":
                        index = 0;
                        break;
                    case "手机号":
                        index = 1;
                        break;
                }
                switch (index) {
                    case 0:
                        getLeaseOrderInfo(frame, keyword, "");
                        break;
                    case 1:
                        getLeaseOrderInfo(frame, "", keyword);
                        break;
                    default:
                        ToastUtils.showToastOnly("服务器错误~");
                }
                break;
            case SEARCH_ORDER_ID_PHONE:
                switch (searchType) {
                    case "订单编号":
                        index = 0;
                        break;
                    case "手机号":
                        index = 1;
                        break;
                }
                switch (index) {
                    case 0:
                        getCancelOrderList(frame, "NOT_SHIPPED_REFUND", "", keyword, "");
                        break;
                    case 1:
                        getCancelOrderList(frame, "NOT_SHIPPED_REFUND", "", "", keyword);
                        break;
                    default:
                        ToastUtils.showToastOnly("服务器错误~");
                }
                break;
            case SEARCH_ORDER_ID_PHONE_REFUNDID1:
            case SEARCH_ORDER_ID_PHONE_REFUNDID2:
                // Same label-to-index mapping as in search, only listed in a different order.
                switch (searchType) {
                    case "手机号":
                        index = 1;
                        break;
                    case "售后单号":
                        index = 2;
                        break;
                    case "订单编号":
                        index = 0;
                        break;
                }
                switch (index) {
                    case 0:
                        getRefundSearchList(frame, "", keyword, "");
                        break;
                    case 1:
                        getRefundSearchList(frame, keyword, "", "");
                        break;
                    case 2:
                        getRefundSearchList(frame, "", "", keyword);
                        break;
                    default:
                        ToastUtils.showToastOnly("服务器错误~");
                }
                break;
            case SEARCH_STORE:
                searchStore(frame);
                break;
            case SEARCH_STORE_HOUSE:
                searchStoreHouse(frame);
                break;
            // getGoodsList takes no frame and finishes refreshView itself.
            case SEARCH_MORE_GOODS:
                getGoodsList();
                break;
        }
    }

    //接受事件用来刷新状态
    @Subscriber(tag = "updategoodsinfo_on")
    public void update(String data) {
        //刷新商品状态
        search();
    }

    //用来刷新订单列表
    @Subscriber(tag = "updateorderinfo")
    public void refreshdata(String falg) {
        // Reruns the current search from page 1 with the saved keyword. The string payload is
        // ignored, as it is in update.
        search();
    }

    @Override
    public void dismiss() {
        // Unregistering before super.dismiss stops the EventBus tags from starting searches on a
        // closed dialog. The cancel button, tvZhegaiwu and tvOk all close through here.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Override
    public void onItemClick(int position) {
        // The label is both shown and stored. The list already on screen is not reloaded; the new
        // filter applies from the next search.
        textviewType.setText(typeNames[position]);
        searchType = typeNames[position];
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * An overload of getData picked by parameter type. It only syncs the select-all box after a
     * shop row is toggled. An empty shop list counts as all checked, so the box is ticked.
     */
    @Subscriber(tag = "storeid")
    public void getData(String storeid) {
        idCbSelectParent.setChecked(isAllCheck());
    }

    /**
     * Stops at the first unchecked shop. With checks true, false, true it returns false after two
     * items, and with no shops it returns true.
     */
    private boolean isAllCheck() {
        boolean isAllcheck = true;
        for (int i = 0; i < shop.size(); i++) {
            if (shop.get(i).getIsCheck()==false){
                isAllcheck = false;
                break;
            }
        }
        return isAllcheck;
    }

    /**
     * Requests page pagenum of shops matching content. On page 1 the response list becomes shop
     * and goes to a new SelectStoreListAdapter, so the check flags the adapter changes sit on the
     * same objects tvOk and isAllCheck read. Later pages are appended and redrawn.
     */
    private void seachShops(final String content, final PtrFrameLayout frame){
        subscribe(StringHttp.getInstance().searchShops2("" + pagenum, "" + pagesize, content), new HttpSubscriber<ShopListBean>() {
            @Override
            public void onNext(ShopListBean shopListBean) {
                // The pull header or footer is closed before the response is examined.
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (shopListBean.getSearch_shop_response() != null
                        && shopListBean.getSearch_shop_response().getShops() != null
                        && shopListBean.getSearch_shop_response().getShops().getShop() != null ){
                    loadingFv.delayShowContainer(true);
                    if (pagenum == 1) {
                        shop = shopListBean.getSearch_shop_response().getShops().getShop();
                        realStoreListAdapter = new SelectStoreListAdapter(context, shop, 1);
                        recyclerview.setAdapter(realStoreListAdapter);
                    } else {
                        shop.addAll(shopListBean.getSearch_shop_response().getShops().getShop());
                        realStoreListAdapter.notifyDataSetChanged();

                    }
                } else {
                    // No shops in the response: an unset or empty list shows the empty view.
                    // Otherwise the rows stay and a toast says there is no more.
                    if (shop == null || shop.size() == 0) {
                        loadingFv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnly("没有数据了");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != frame) {
                    frame.refreshComplete();
                }
                // Only a later page is stepped back. Page 1 stays at 1.
                if (pagenum != 1) {
                    pagenum--;
                }
                if (loadingFv != null) {
                    // The error view's retry shows progress and calls seachShops again with the
                    // same content and frame, at the pagenum current when it is tapped.
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingFv.setProgressShown(true);
                            seachShops(content, frame);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends content with pagenum, pagesize, a fixed "0" and the type set by search. Page 1 builds
     * a GoodsManageAdapter with "search" and the current type. Later pages add each item to
     * goodsList, which the adapter was given on page 1, and then redraw.
     */
    private void seachGoods(final String content, final PtrFrameLayout frame) {
        subscribe(StringHttp.getInstance().getItemTitleGoodsList("" + pagenum, "" + pagesize, content, "0", type), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (goodsManageBean.getGet_items_response() != null
                        && goodsManageBean.getGet_items_response().getItems() != null
                        && goodsManageBean.getGet_items_response().getItems().getItem() != null) {
                    loadingFv.delayShowContainer(true);
                    if (pagenum == 1) {
                        goodsList = goodsManageBean.getGet_items_response().getItems().getItem();
                        goodsAdapter = new GoodsManageAdapter(context, goodsList, "search",type);
                        recyclerview.setAdapter(goodsAdapter);
                    } else {
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean entity : goodsManageBean.getGet_items_response().getItems().getItem()) {
                            goodsList.add(entity);
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }
                } else {//查询结果为空
                    // As in the other requests, an empty result shows the empty view only when
                    // nothing is listed yet, and otherwise shows a toast.
                    if (goodsList == null || goodsList.size() == 0) {
                        loadingFv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnly("没有数据了");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (pagenum != 1) {
                    pagenum--;
                }
                if (loadingFv != null) {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingFv.setProgressShown(true);
                            seachGoods(content, frame);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the same request as seachGoods, but the results go to simpleGoodsList and a
     * ZuLinGoodsChooseAdapter built with an empty third argument.
     */
    private void searchGoodsForChoose(final String content, final PtrFrameLayout frame) {
        subscribe(StringHttp.getInstance().getItemTitleGoodsList("" + pagenum, "" + pagesize, content, "0", type), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (goodsManageBean.getGet_items_response() != null
                        && goodsManageBean.getGet_items_response().getItems() != null
                        && goodsManageBean.getGet_items_response().getItems().getItem() != null) {
                    loadingFv.delayShowContainer(true);
                    if (pagenum == 1) {
                        simpleGoodsList = goodsManageBean.getGet_items_response().getItems().getItem();
                        simpleGoodsAdapter = new ZuLinGoodsChooseAdapter(context, simpleGoodsList,"");
                        recyclerview.setAdapter(simpleGoodsAdapter);
                    } else {
                        simpleGoodsList.addAll(goodsManageBean.getGet_items_response().getItems().getItem());
                        simpleGoodsAdapter.notifyDataSetChanged();
                    }
                } else {//查询结果为空
                    // Called when the response has no items. An unset or empty simpleGoodsList
                    // shows the empty view.
                    if (simpleGoodsList == null || simpleGoodsList.size() == 0) {
                        // Unlike seachGoods, it sets its own message before showing the empty
                        // view.
                        loadingFv.setNoInfo("暂无满足条件的商品");
                        loadingFv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnly("没有数据了~");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (pagenum != 1) {
                    pagenum--;
                }
                if (loadingFv != null) {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingFv.setProgressShown(true);
                            searchGoodsForChoose(content, frame);
                        }
                    });
                }
            }
        });
    }

    /**
     * Trade search. status and goodsstatus are passed through with fixed "0" and "false" and a
     * trailing empty argument, and orderId or mobile carries the keyword. It calls subscribe on
     * the request itself instead of the dialog's subscribe helper.
     */
    private void getCancelOrderList(final PtrFrameLayout frame, final String status, final String goodsstatus, final String orderId, final String mobile) {
        StringHttp.getInstance().getSoldTradesInfo("" + pagenum, "" + pagesize,
                status, "0", "false", goodsstatus, orderId, mobile, "").subscribe(new HttpSubscriber<TradesInfoBean>() {
            @Override
            public void onNext(TradesInfoBean tradesInfoBean) {
                if (null != frame) {
                    frame.refreshComplete();
                }
                // Rows are shown only when total_item parses to more than zero and the trade list
                // is present. A total of "0" goes to the empty branch even if a list came back.
                if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null
                        && tradesInfoBean.getGet_trades_response().getTotal_item() != null
                        && Integer.parseInt(tradesInfoBean.getGet_trades_response().getTotal_item()) > 0
                        && tradesInfoBean.getGet_trades_response().getTrades() != null
                        && tradesInfoBean.getGet_trades_response().getTrades().getTrade() != null) {
                    List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> tradeInfo;
                    tradeInfo = tradesInfoBean.getGet_trades_response().getTrades().getTrade();
                    loadingFv.setContainerShown(true, 0);
                    if (pagenum == 1) {
                        tradeList = tradeInfo;
                        // Both callers in this dialog pass NOT_SHIPPED_REFUND, so RentOrderAdapter
                        // is the one created and redrawn.
                        if ("LEASE_POSTPAID".equals(status)) {
                            orderCancelAdapter = new OrderRefundAdapter(context, tradeList);
                            recyclerview.setAdapter(orderCancelAdapter);
                        } else {
                            rentOrderAdapter = new RentOrderAdapter(context, tradeList);
                            recyclerview.setAdapter(rentOrderAdapter);
                        }
                    } else {
                        tradeList.addAll(tradeInfo);
                        if ("LEASE_POSTPAID".equals(status)) {
                            orderCancelAdapter.notifyDataSetChanged();
                        } else {
                            rentOrderAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (tradeList == null || tradeList.size() <= 0) {
                        loadingFv.setNoInfo("暂无需要处理的订单~");
                        loadingFv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnly("没有数据了");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (pagenum != 1) {
                    pagenum--;
                }
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingFv.setProgressShown(true);
                        getCancelOrderList(frame, status, goodsstatus, orderId, mobile);
                    }
                });
            }
        });

    }

    /**
     * Refund search for refundType. As chosen in search or getData, one of receiverMobile, tradeId
     * and refundId carries the keyword and the other two are empty strings.
     */
    private void getRefundSearchList(final PtrFrameLayout frame, final String receiverMobile, final String tradeId, final String refundId) {

        StringHttp.getInstance().getSellerRefundsList("" + pagenum, "10", refundType, "",
                receiverMobile, tradeId, refundId).subscribe(new HttpSubscriber<SellerRefundsListBean>() {
            @Override
            public void onNext(SellerRefundsListBean sellerRefundsListBean) {
                if (null != frame) {
                    frame.refreshComplete();
                }
                // Unlike the trade search, no total is checked. A present refund list counts as a
                // result even when it is empty.
                if (sellerRefundsListBean != null && sellerRefundsListBean.getGet_refunds_response() != null
                        && sellerRefundsListBean.getGet_refunds_response().getRefunds() != null
                        && sellerRefundsListBean.getGet_refunds_response().getRefunds().getRefund() != null) {
                    List<SellerRefundsListBean.GetRefundsResponseBean.RefundsBean.RefundBean> refund = sellerRefundsListBean.getGet_refunds_response().getRefunds().getRefund();
                    loadingFv.setContainerShown(true, 0);
                    if (pagenum == 1) {
                        refundList = refund;
                        orderRefundAdapter = new RefundGoodsOrMoneyAdapter(context, refundList);
                        recyclerview.setAdapter(orderRefundAdapter);
                    } else {
                        refundList.addAll(refund);
                        orderRefundAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (refundList == null || refundList.size() <= 0) {
                        loadingFv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnly("没有数据了");
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (pagenum != 1) {
                    pagenum--;
                }
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingFv.setProgressShown(true);
                        getRefundSearchList(frame, receiverMobile, tradeId, refundId);
                    }
                });
            }
        });

    }

    /**
     * Lease order search for the seller id cached under "user_seller_id". orderid or phone carries
     * the keyword.
     */
    private void getLeaseOrderInfo(final PtrFrameLayout frame, final String orderid, final String phone) {
        subscribe(StringHttp.getInstance().getLeaseOrder("" + pagenum, "" + pagesize, "",
                SellApplication.getACache().getAsString("user_seller_id"), orderid, phone), new HttpSubscriber<LeaseOrderInfoBean>() {
            @Override
            public void onNext(LeaseOrderInfoBean bean) {
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (bean != null && bean.getGet_lease_list_response() != null && bean.getGet_lease_list_response().getLease_info_list() != null
                        && bean.getGet_lease_list_response().getLease_info_list().getLease_info() != null) {
                    loadingFv.setContainerShown(true, 0);
                    List<LeaseOrderInfoBean.GetLeaseListResponseBean.LeaseInfoListBean.LeaseInfoBean> lease_info = bean.getGet_lease_list_response().getLease_info_list().getLease_info();
                    if (pagenum == 1) {
                        leaseOrderList = lease_info;
                        adapter2 = new RentOrderAdapter2(context, leaseOrderList);
                        recyclerview.setAdapter(adapter2);
                    } else {
                        leaseOrderList.addAll(lease_info);
                        adapter2.notifyDataSetChanged();
                    }
                } else {
                    // The check is inverted here. When rows are already listed, the container
                    // stays shown and a toast reports no more data; otherwise the empty view shows
                    // the order message.
                    if (leaseOrderList != null && leaseOrderList.size() > 0) {
                        loadingFv.setContainerShown(true, 0);
                        ToastUtils.showToastOnly("没有数据了");
                    } else {
                        loadingFv.setNoInfo("暂无需要处理的订单~");
                        loadingFv.setNoShown(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (pagenum != 1) {
                    pagenum--;
                }
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingFv.setProgressShown(true);
                        getLeaseOrderInfo(frame, orderid, phone);
                    }
                });
            }
        });

    }

    /**
     * Store search where one of storename, contacts and phone carries the keyword. Page 1 builds a
     * StoreListAdapter marked "store".
     */
    private void getStoreList(final PtrFrameLayout frame, final String storename, final String contacts, final String phone) {
        subscribe(StringHttp.getInstance().getStoreList("" + pagenum, "" + pagesize, storename, contacts, phone, ""), new HttpSubscriber<StoreListBean>() {
            @Override
            public void onNext(StoreListBean storelistBean) {
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (storelistBean != null && storelistBean.getGet_store_list_response() != null
                        && storelistBean.getGet_store_list_response().getStores() != null
                        && storelistBean.getGet_store_list_response().getStores().getStore() != null) {
                    loadingFv.setContainerShown(true, 0);
                    // Page 1 replaces store; later pages are appended to it.
                    List<StoreListBean.GetStoreListResponseBean.StoresBean.StoreBean> storePage = storelistBean.getGet_store_list_response().getStores().getStore();
                    if (pagenum == 1) {
                        store = storePage;
                        storeListAdapter = new StoreListAdapter(context, store,"store");
                        recyclerview.setAdapter(storeListAdapter);
                    } else {
                        store.addAll(storePage);
                        storeListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty result keeps the rows already shown and adds a toast, or shows the
                    // empty view with the order message when nothing is listed.
                    if (store != null && store.size() > 0) {
                        loadingFv.setContainerShown(true, 0);
                        ToastUtils.showToastOnly("没有数据了");
                    } else {
                        loadingFv.setNoInfo("暂无需要处理的订单~");
                        loadingFv.setNoShown(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (pagenum != 1) {
                    pagenum--;
                }
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingFv.setProgressShown(true);
                        getStoreList(frame, storename, contacts, phone);
                    }
                });
            }
        });

    }

    /**
     * Storehouse search for SEARCH_STORE_HOUSE, over storehouses of both types. name, contacts and
     * phone each carry the keyword or an empty string. A tapped row goes to the host, which must
     * implement StoreListAdapter.ClickListener.
     */
    private void getWarehouseList(final PtrFrameLayout frame, final String name, final String contacts, final String phone) {
        subscribe(StringHttp.getInstance().getWareHouseList("" + pagenum, "" + pagesize, "", name, contacts, "", phone), new HttpSubscriber<WareHouseBean>() {
            @Override
            public void onNext(WareHouseBean bean) {
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (bean != null && bean.getGet_warehouse_list_response() != null
                        && bean.getGet_warehouse_list_response().getWarehouses() != null
                        && bean.getGet_warehouse_list_response().getWarehouses().getWarehouse() != null) {
                    loadingFv.setContainerShown(true, 0);
                    // Page 1 replaces warehouseList; later pages are appended to it.
                    List<WareHouseBean.GetWarehouseListResponseBean.WarehousesBean.WarehouseBean> warehousePage = bean.getGet_warehouse_list_response().getWarehouses().getWarehouse();
                    if (pagenum == 1) {
                        warehouseList = warehousePage;
                        // Unlike the store adapter, this one is built without the "store" argument
                        // and is given a click listener.
                        storeListAdapter = new StoreListAdapter(context, warehouseList);
                        // If the context does not implement StoreListAdapter.ClickListener, this
                        // cast throws ClassCastException as soon as the first page arrives.
                        storeListAdapter.setClickListener((StoreListAdapter.ClickListener) context);
                        recyclerview.setAdapter(storeListAdapter);
                    } else {
                        warehouseList.addAll(warehousePage);
                        storeListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Same empty-result handling as getStoreList, except that the empty view keeps
                    // its current message.
                    if (warehouseList != null && warehouseList.size() > 0) {
                        loadingFv.setContainerShown(true, 0);
                        ToastUtils.showToastOnly("没有数据了");
                    } else {
                        loadingFv.setNoShown(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (pagenum != 1) {
                    pagenum--;
                }
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingFv.setProgressShown(true);
                        getWarehouseList(frame, name, contacts, phone);
                    }
                });
            }
        });

    }

    //获取商品列表
    private void getGoodsList() {
        // Goods list for SEARCH_MORE_GOODS, always of type "NEW", using the saved keyword instead
        // of a parameter. It receives no frame, so it ends refreshView directly.
        subscribe(StringHttp.getInstance().getItemTitleGoodsList("" + pagenum, "" + pagesize,
                keyword, "0", "NEW"), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean bean) {
                refreshView.refreshComplete();
                loadingFv.setVisibility(View.VISIBLE);
                if (bean != null) {
                    if (bean.getGet_items_response() != null && bean.getGet_items_response().getItems() != null
                            && bean.getGet_items_response().getItems().getItem() != null) {
                        loadingFv.setContainerShown(true, 0);
                        List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> tempList = bean.getGet_items_response().getItems().getItem();
                        if (pagenum == 1) {
                            simpleGoodsList = tempList;
                            selectMoreGoodsAdapter = new SelectGoodsAadpter(context, simpleGoodsList);
                            // The check listener registered here does nothing, so ticking a row
                            // does not change the select-all box.
                            selectMoreGoodsAdapter.setOnCheckedListner(new SelectGoodsAadpter.OnCheckedListner() {
                                @Override
                                public void onChecked() {
                                }
                            });
                            recyclerview.setAdapter(selectMoreGoodsAdapter);
                        } else {
                            simpleGoodsList.addAll(tempList);
                            selectMoreGoodsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // No goods in the response: rows already listed stay visible with a toast,
                        // otherwise the empty view shows its own goods message.
                        if (simpleGoodsList != null && simpleGoodsList.size() > 0) {
                            loadingFv.setContainerShown(true, 0);
                            ToastUtils.showToast("无更多数据");
                        } else {
                            loadingFv.setNoInfo("暂无商品");
                            loadingFv.setNoShown(true);
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshView.refreshComplete();
                if (pagenum != 1) {
                    pagenum--;
                }
                // Retry calls getGoodsList with no arguments, so it reads keyword and pagenum as
                // they are when the button is tapped.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingFv.setProgressShown(true);
                        getGoodsList();
                    }
                });
            }
        });
    }
}
