/*
 * A full-screen search dialog. Its fixed searchFlag picks one of eleven searches (goods, refund
 * and lease orders, sub-accounts, warehouses, shops), and with it the backend call, adapter and
 * result list. init() sizes the window, sets the hint and type dropdown, wires pull gestures and
 * the keyboard search key. A search key press stores the keyword and calls search(), which resets
 * pagenum to 1, clears the current list and dispatches. Pull gestures go through getData(), which
 * dispatches the same way without clearing. Loaders rebuild the adapter on page 1 or append on
 * later pages. EventBus registration from the constructor lasts until dismiss().
 */
package com.renrolix.sell.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.ChildListBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.LeaseOrderInfoBean;
import com.renrolix.sell.model.bean.SellerRefundsListBean;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.bean.StoreListBean;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.model.bean.WareHouseBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.ChildIdAdapter;
import com.renrolix.sell.ui.adapter.CouponGoodsAdapter;
import com.renrolix.sell.ui.adapter.GoodsManageAdapter;
import com.renrolix.sell.ui.adapter.OrderRefundAdapter;
import com.renrolix.sell.ui.adapter.RefundGoodsOrMoneyAdapter;
import com.renrolix.sell.ui.adapter.RentOrderAdapter;
import com.renrolix.sell.ui.adapter.RentOrderAdapter2;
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
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述：搜索弹框，根据传入的标识决定搜索的东西
 */

public class SearchDialog extends BaseDialog implements SpinnerItemAdapter.OnRecycleViewListner {
    /**
     * Values for searchFlag. initSearchView, search and getData all switch on them; a value
     * outside 1 to 11 sets no hint and sends no request.
     */
    public static final int SEARCH_NEW_GOODS = 1;//新品搜索
    public static final int SEARCH_GOODS_FOR_CHOOSE = 2;//选择商品搜索
    public static final int SEARCH_LEASE_POSTPAID_GOODS = 3;//后付租凭商品搜索
    public static final int SEARCH_ORDER_ID_PHONE = 4;//订单号、手机号搜索未发货退款订单
    public static final int SEARCH_ORDER_ID_PHONE_REFUNDID1 = 5;//订单号、手机号、售后单号搜索退款
    public static final int SEARCH_ORDER_ID_PHONE_REFUNDID2 = 6;//订单号、手机号、售后单号搜索退款
    public static final int SEARCH_ORDER_ID_RENT = 7;//订单号、手机号搜索租用订单
    public static final int SEARCH_STORE = 8;//门店名称、姓名、账号
    public static final int SEARCH_STORE_HOUSE = 9;//仓库搜索
    public static final int SEARCH_SHOPS = 10;//门店搜索
    public static final int SEARCH_PURCHASE_GOODS = 11;//商品搜索，选中后返回结果
    /**
     * The host context. It is handed to every adapter and, on some paths, cast to Activity or to
     * an adapter click-listener interface, so those paths need a host of that type.
     */
    Context context;
    /**
     * The bound fields are package-private so that SearchDialog$$ViewBinder can assign them
     * directly. Its unbinder sets them back to null.
     */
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
    /**
     * Fixed by the constructor. It decides the hint, the request sent, the adapter and which
     * result list is used.
     */
    private int searchFlag;
    /**
     * pagenum is the page the current or next request asks for, starting at 1. pagesize becomes 10
     * in init(). Both are sent as strings on every paged request.
     */
    private int pagenum, pagesize;
    /**
     * Each result list is replaced by the page-1 response list and appended to on later pages. Its
     * size decides between the empty view and a no-more toast when a response has no items.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goodsList;//搜索商品列表
    private GoodsManageAdapter goodsAdapter;

    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> simpleGoodsList;//搜索商品列表
    private ZuLinGoodsChooseAdapter simpleGoodsAdapter;
    private CouponGoodsAdapter couAdapter;
    private List<LeaseOrderInfoBean.GetLeaseListResponseBean.LeaseInfoListBean.LeaseInfoBean> leaseOrderList;//租凭订单列表

    List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> tradeList;
    private OrderRefundAdapter orderCancelAdapter;
    private RentOrderAdapter rentOrderAdapter;

    List<SellerRefundsListBean.GetRefundsResponseBean.RefundsBean.RefundBean> refundList;
    private RefundGoodsOrMoneyAdapter orderRefundAdapter;
    private RentOrderAdapter2 adapter2;

    /**
     * The untrimmed text from the last search key press. Pull-to-refresh, load-more and both
     * EventBus triggers reuse it.
     */
    private String keyword;
    /**
     * The goods type sent to the goods endpoints. search() sets it only for the new-goods and
     * lease-postpaid flags, so the other goods flags send null.
     */
    private String type;
    /**
     * Set by initSearchView to "0" or "1" for the two refund flags, and sent with every refund
     * request.
     */
    private String refundType;
    /**
     * 搜索类型
     */
    private String[] searchTypeNames;
    private PopupWindow popupWindow;
    /**
     * The current type label. search() and getData() map it to an index. A label they do not list
     * gives an error toast for order and refund flags, and sends no request for store flags.
     */
    private String searchType;
    /**
     * A tap on it closes the dialog only while it is visible; search() hides it.
     */
    @BindView(R.id.tv_zhegaiwu)
    TextView tvZhegaiwu;
    /**
     * Created in the constructor and never reassigned, so getChild() reads its size without a null
     * check. It is cleared and refilled rather than replaced.
     */
    private List<ChildListBean.GetEmployeesResponseBean.EmployeesBean.EmployeeBean> childList;
    private ChildIdAdapter childIdAdapter;
    private SelectStoreListAdapter realStoreListAdapter;
    /**
     * Starts empty. Page 1 in seachShops() swaps in the response list object.
     */
    private List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shop;
    private StoreListAdapter storeListAdapter;
    private List<StoreListBean.GetStoreListResponseBean.StoresBean.StoreBean> store;
    private List<WareHouseBean.GetWarehouseListResponseBean.WarehousesBean.WarehouseBean> warehouseList;
    @BindView(R.id.textview_type)
    TextView textviewType;

    /**
     * Registers with the default EventBus right away; the matching unregister is in dismiss().
     */
    public SearchDialog(Context context, int searchFlag) {
        super(context);
        childList = new ArrayList<>();
        shop = new ArrayList<>();
        this.context = context;
        this.searchFlag = searchFlag;
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_dialog;
    }

    @Override
    protected void init() {
        // Stretches the window to MATCH_PARENT in both directions and sets the decor padding to
        // zero, so the dialog covers the whole screen with no default inset.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Sets the page state and the default type label. initSearchView below overrides
        // searchType for the store and warehouse flags, so it must run after this assignment.
        pagenum = 1;
        pagesize = 10;
        searchType = "订单编号";

        // Results are shown as a vertical list for every flag; only the adapter changes.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Sets hints and dropdown labels first, then the pull handler, then the keyboard search
        // listener that starts queries.
        initSearchView();
        initRefresh();
        initSearchEdit();
    }


    /**
     * Sets the hint, the keyboard type and the dropdown per searchFlag. Order and refund searches
     * switch to a numeric keyboard. Store and warehouse searches write their first label into both
     * textviewType and searchType, so the screen and the query agree before any pick. Goods and
     * shop flags keep the dropdown in its layout state and never read searchType.
     */
    private void initSearchView() {
        switch (searchFlag) {
            case SEARCH_NEW_GOODS:
                editSearch.setHint("请输入商品名称");
                break;
            case SEARCH_GOODS_FOR_CHOOSE:
            case SEARCH_PURCHASE_GOODS:
                editSearch.setHint("请输入商品名称");
                break;
            case SEARCH_LEASE_POSTPAID_GOODS:
                editSearch.setHint("请输入商品名称");
                break;
            case SEARCH_ORDER_ID_PHONE:
                editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                editSearch.setHint("搜索订单编号、手机号");
                textviewType.setVisibility(View.VISIBLE);
                // Two labels. Their text must match the cases in search() and getData(), or the
                // search ends in the error toast.
                searchTypeNames = new String[2];
                searchTypeNames[0] = "订单编号";
                searchTypeNames[1] = "手机号";
                break;
            case SEARCH_ORDER_ID_PHONE_REFUNDID1:
                editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                editSearch.setHint("搜索订单编号、售后单号、手机号");
                // The two refund flags differ only in this value: "0" here, "1" for the other.
                // Both share getRefundSearchList.
                refundType = "0";
                textviewType.setVisibility(View.VISIBLE);
                searchTypeNames = new String[3];
                searchTypeNames[0] = "订单编号";
                searchTypeNames[1] = "手机号";
                searchTypeNames[2] = "售后单号";
                break;
            case SEARCH_ORDER_ID_PHONE_REFUNDID2:
                editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                editSearch.setHint("搜索订单编号、售后单号、手机号");
                refundType = "1";
                textviewType.setVisibility(View.VISIBLE);
                searchTypeNames = new String[3];
                searchTypeNames[0] = "订单编号";
                searchTypeNames[1] = "手机号";
                searchTypeNames[2] = "售后单号";
                break;
            case SEARCH_ORDER_ID_RENT:
                editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                editSearch.setHint("搜索订单编号、手机号");
                textviewType.setVisibility(View.VISIBLE);
                searchTypeNames = new String[2];
                searchTypeNames[0] = "订单编号";
                searchTypeNames[1] = "手机号";
                break;
            case SEARCH_STORE:
                textviewType.setVisibility(View.VISIBLE);
                searchTypeNames = new String[3];
                searchTypeNames[0] = "姓名";
                searchTypeNames[1] = "登录账号";
                searchTypeNames[2] = "门店名称";
                editSearch.setHint("请输入您要搜索的账号名称");
                textviewType.setText("姓名");
                searchType = "姓名";
                break;
            case SEARCH_STORE_HOUSE:
                textviewType.setVisibility(View.VISIBLE);
                searchTypeNames = new String[3];
                searchTypeNames[0] = "仓库";
                searchTypeNames[1] = "联系人";
                searchTypeNames[2] = "联系电话";
                editSearch.setHint("请输入仓库名称");
                textviewType.setText("仓库");
                searchType = "仓库";
                break;
            case SEARCH_SHOPS:
                editSearch.setHint("请输入门店名称");
                break;

        }

    }

    /**
     * The shared handler for the four views the binder wires. The search field has no case here,
     * so tapping it does nothing.
     */
    @OnClick({R.id.edit_search, R.id.cancel_search, R.id.tv_zhegaiwu, R.id.textview_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_search:
                dismiss();
                break;
            case R.id.tv_zhegaiwu:
                // search() sets this view to GONE, so this check only lets it close the dialog
                // before the first search.
                if (tvZhegaiwu.getVisibility() == View.VISIBLE) {
                    dismiss();
                }
                break;
            case R.id.textview_type:
                // Opens the type dropdown with these labels, this dialog as listener and
                // textviewType passed along. The pick comes back through onItemClick(position).
                OrderUtils.initDropDownPopwindow(context, searchTypeNames, this, textviewType);
                break;
        }

    }

    private void initSearchEdit() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query. Other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the request so the results are not covered.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // The keyword keeps its spaces; only the blank check trims. For example " 12 "
                    // is sent with its spaces, while "   " starts no search.
                    keyword = editSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword.trim())) {
                        search();
                    }
                    // Returns true to consume the search action, even when blank input sent
                    // nothing.
                    return true;
                }
                return false;
            }
        });
        // Focuses the field so typing can start as soon as the dialog opens.
        editSearch.setFocusable(true);
        editSearch.requestFocus();
    }

    /**
     * 搜索
     */
    private void search() {
        // seType stays -1 when searchType matches no case, which leads to the default branch
        // below.
        int seType = -1;
        // A new query always starts again at page 1, and the loading view is shown until a
        // response arrives.
        pagenum = 1;
        loadingFv.setVisibility(View.VISIBLE);
        tvZhegaiwu.setVisibility(View.GONE);
        switch (searchFlag) {
            case SEARCH_NEW_GOODS:
                type = "NEW";
                // The list is cleared first so an empty page-1 response counts as no results
                // (empty view) rather than no more (toast).
                if(goodsList!=null){
                    goodsList.clear();
                }
                seachGoods(keyword, null);
                break;
            case SEARCH_GOODS_FOR_CHOOSE:
                if(simpleGoodsList!=null){
                    simpleGoodsList.clear();
                }
                searchGoodsForChoose(keyword, null);
                break;
            case SEARCH_PURCHASE_GOODS:
                if(simpleGoodsList!=null){
                    simpleGoodsList.clear();
                }
                searchGoodsForPurchase(keyword, null);
                break;
            case SEARCH_LEASE_POSTPAID_GOODS:
                type = "LEASE_POSTPAID";
                if(goodsList!=null){
                    goodsList.clear();
                }
                seachGoods(keyword, null);
                break;
            case SEARCH_ORDER_ID_PHONE:
                if(tradeList!=null){
                    tradeList.clear();
                }
                // Maps the label to the argument that carries the keyword: 订单编号 goes to orderId,
                // 手机号 goes to mobile. For example, 手机号 with 138 calls getCancelOrderList(null,
                // "NOT_SHIPPED_REFUND", "", "", "138").
                switch (searchType) {
                    case "订单编号":
                        seType = 0;
                        break;
                    case "手机号":
                        seType = 1;
                        break;
                }
                switch (seType) {
                    case 0:
                        getCancelOrderList(null, "NOT_SHIPPED_REFUND", "", keyword, "");
                        break;
                    case 1:
                        getCancelOrderList(null, "NOT_SHIPPED_REFUND", "", "", keyword);
                        break;
                    default:
                        ToastUtils.showToastOnly("服务器错误~");
                        break;
                }
                break;
            case SEARCH_ORDER_ID_PHONE_REFUNDID1:
            case SEARCH_ORDER_ID_PHONE_REFUNDID2:
                if(refundList!=null){
                    refundList.clear();
                }
                // For refunds the label picks the slot: 手机号 goes to buyer_contract, 订单编号 to tid,
                // 售后单号 to refund_id. For example, 售后单号 with 123 calls getRefundSearchList(null,
                // "", "", "123").
                int type2 = -1;
                switch (searchType) {
                    case "订单编号":
                        type2 = 0;
                        break;
                    case "手机号":
                        type2 = 1;
                        break;
                    case "售后单号":
                        type2 = 2;
                        break;
                }
                switch (type2) {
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
                        break;
                }
                break;
            case SEARCH_ORDER_ID_RENT:
                if(leaseOrderList!=null){
                    leaseOrderList.clear();
                }
                // Lease orders take the order number as the second argument and the phone as the
                // third; the unused one is sent empty.
                switch (searchType) {
                    case "订单编号":
                        seType = 0;
                        break;
                    case "手机号":
                        seType = 1;
                        break;
                }
                switch (seType) {
                    case 0:
                        getLeaseOrderInfo(null, keyword, "");
                        break;
                    case 1:
                        getLeaseOrderInfo(null, "", keyword);
                        break;
                    default:
                        ToastUtils.showToastOnly("服务器错误~");
                        break;
                }
                break;
            case SEARCH_STORE:
                if(childList!=null){
                    childList.clear();
                }
                // Maps the label to getChild mode 1, 2 or 3 and rewrites the hint to match. An
                // unknown label sets no mode and sends no request.
                switch (searchType){
                    case "姓名":
                        seType=0;
                        break;
                    case "登录账号":
                        seType=1;
                        break;
                    case "门店名称":
                        seType=2;
                        break;
                    default:
                        seType=-1;
                        break;
                }
                switch (seType){
                    case 0:
                        editSearch.setHint("请输入您要搜索的子账号名称");
                        getChild(1,keyword);
                        break;
                    case 1:
                        editSearch.setHint("请输入您要搜索的账号");
                        getChild(2,keyword);
                        break;
                    case 2:
                        editSearch.setHint("请输入你要搜索的门店名称");
                        getChild(3,keyword);
                        break;
                }
                break;
            case SEARCH_STORE_HOUSE:
                if(warehouseList!=null){
                    warehouseList.clear();
                }
                // searchStoreHouse reads searchType to decide which filter gets the keyword.
                searchStoreHouse(null);
                break;
            // The shop list is cleared too; the page 1 response replaces it.
            case SEARCH_SHOPS:
                if(shop!=null){
                    shop.clear();
                }
                seachShops(keyword, null);
                break;
        }
    }

    /**
     * The last mode and keyword given to getChild(). Its error retry sends them again.
     */
    private int getChildNum=-1;
    private String getChildString="";

    /**
     * The pull-gesture counterpart of search(). It uses the same dispatch, but it does not clear
     * lists, it keeps the pagenum set by the pull handler, and it passes frame so the loader can
     * end the refresh animation.
     */
    private void getData(PtrFrameLayout frame) {
        int seType = -1;
        switch (searchFlag) {
            case SEARCH_NEW_GOODS:
                seachGoods(keyword, frame);
                break;
            case SEARCH_GOODS_FOR_CHOOSE:
                searchGoodsForChoose(keyword, frame);
                break;

            case SEARCH_LEASE_POSTPAID_GOODS:
                seachGoods(keyword, frame);
                break;
            case SEARCH_ORDER_ID_PHONE:
                switch (searchType) {
                    case "订单编号":
                        seType = 0;
                        break;
                    case "手机号":
                        seType = 1;
                        break;
                }
                switch (seType) {
                    case 0:
                        getCancelOrderList(frame, "NOT_SHIPPED_REFUND", "", keyword, "");
                        break;
                    case 1:
                        getCancelOrderList(frame, "NOT_SHIPPED_REFUND", "", "", keyword);
                        break;
                    default:
                        ToastUtils.showToastOnly("服务器错误~");
                        break;
                }
                break;
            case SEARCH_ORDER_ID_PHONE_REFUNDID1:
            case SEARCH_ORDER_ID_PHONE_REFUNDID2:
                switch (searchType) {
                    case "订单编号":
                        seType = 0;
                        break;
                    case "手机号":
                        seType = 1;
                        break;
                    case "售后单号":
                        seType = 2;
                        break;
                }
                switch (seType) {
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
                        break;
                }
                break;
            case SEARCH_ORDER_ID_RENT:
                switch (searchType) {
                    case "订单编号":
                        seType = 0;
                        break;
                    case "手机号":
                        seType = 1;
                        break;
                }
                switch (seType) {
                    case 0:
                        getLeaseOrderInfo(frame, keyword, "");
                        break;
                    case 1:
                        getLeaseOrderInfo(frame, "", keyword);
                        break;
                    default:
                        ToastUtils.showToastOnly("服务器错误~");
                        break;
                }
                break;
            // getChild takes no frame; it ends the refresh on refreshView itself. The hint is
            // rewritten here too, as in search().
            case SEARCH_STORE:
                switch (searchType){
                    case "姓名":
                        seType=0;
                        break;
                    case "登录账号":
                        seType=1;
                        break;
                    case "门店名称":
                        seType=2;
                        break;
                    default:
                        seType=-1;
                        break;
                }
                switch (seType){
                    case 0:
                        editSearch.setHint("请输入您要搜索的子账号名称");
                        getChild(1,keyword);
                        break;
                    case 1:
                        editSearch.setHint("请输入您要搜索的账号");
                        getChild(2,keyword);
                        break;
                    case 2:
                        editSearch.setHint("请输入你要搜索的门店名称");
                        getChild(3,keyword);
                        break;
                }
                break;
            case SEARCH_STORE_HOUSE:
                searchStoreHouse(frame);
                break;
            case SEARCH_SHOPS:
                seachShops(keyword, frame);
                break;
            case SEARCH_PURCHASE_GOODS:
                searchGoodsForPurchase(keyword, frame);
                break;
        }
    }

    /**
     * Puts the keyword into the name, contact or phone slot according to searchType, and sends
     * empty strings in the other two. A label not listed here sends no request.
     */
    private void searchStoreHouse(PtrFrameLayout frame) {
        switch (searchType) {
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
     * Pull-down starts again at page 1, pull-up moves to the next page, and both go through
     * getData() with the frame that started them.
     */
    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(getContext());
        // The MaterialHeader is added as a UI handler so it draws the pull state. The header stays
        // shown while loading and closes over 1000 ms.
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setKeepHeaderWhenRefresh(true);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.addPtrUIHandler(header);
        // Horizontal swipes are not taken as pulls, so they do not start a refresh.
        refreshView.disableWhenHorizontalMove(true);
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                // pagenum goes up before the request. On failure most loaders step it back, so the
                // next pull-up asks for the same page. For example, with pages 1 and 2 shown,
                // pagenum goes from 2 to 3, and a failed load returns it to 2.
                pagenum++;
                getData(frame);
            }

            @Override
            public void onRefreshBegin(final in.srain.cube.views.ptr.PtrFrameLayout frame) {
                pagenum = 1;
                getData(frame);
            }
        });
    }


    /**
     * Any post under this tag runs the current search again from page 1 with the last keyword; the
     * message itself is ignored.
     */
    @Subscriber(tag = "updategoodsinfo_on")
    public void update(String message) {
        search();
    }

    /**
     * Same as update(): a post under this tag reloads page 1 of the current search, and the string
     * is not read.
     */
    @Subscriber(tag = "updateorderinfo")//更新列表数据
    public void refreshdata(String falg) {
        search();
    }

    /**
     * Unregisters before closing, so events posted after the dialog is gone no longer reach it.
     */
    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes searchTypeNames. The label and searchType change together, but the
        // shown results stay until the next search.
        textviewType.setText(searchTypeNames[position]);
        searchType = searchTypeNames[position];
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Receives posts under the storeid tag and does nothing with them. It overloads the private
     * getData(PtrFrameLayout).
     */
    @Subscriber(tag = "storeid")
    public void getData(String storeid) {
    }


    /**
     * Returns false at the first shop that is not checked. An empty list returns true.
     */
    private boolean isAllCheck() {
        for (int i = 0; i < shop.size(); i++) {
            if (!shop.get(i).getIsCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads page pagenum of shops matching content. Page 1 swaps in the response list with a new
     * SelectStoreListAdapter; later pages append and notify.
     */
    private void seachShops(String content, final PtrFrameLayout frame) {
        subscribe(StringHttp.getInstance().searchShops(pagenum + "", pagesize + "", content), new HttpSubscriber<ShopListBean>() {
            @Override
            public void onNext(final ShopListBean shopListBean) {
                if (null != frame) {
                    frame.refreshComplete();
                }
                // A missing response, shops wrapper or shop list counts as empty. With nothing
                // shown yet, the empty view appears; otherwise a no-more toast.
                if (shopListBean.getSearch_shop_response() == null || shopListBean.getSearch_shop_response().getShops() == null || shopListBean.getSearch_shop_response().getShops().getShop() == null) {
                    if (shop == null || shop.size() == 0) {
                        loadingFv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnly("没有数据了");
                    }

                } else {
                    loadingFv.delayShowContainer(true);
                    if (pagenum == 1) {
                        shop = shopListBean.getSearch_shop_response().getShops().getShop();
                        realStoreListAdapter = new SelectStoreListAdapter(context, shop,1);
                        recyclerview.setAdapter(realStoreListAdapter);
                    } else {
                        shop.addAll(shopListBean.getSearch_shop_response().getShops().getShop());
                        realStoreListAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (null != frame) {
                    frame.refreshComplete();
                }
                // Undoes the load-more increment so the next pull-up asks for the same page; page
                // 1 is never lowered.
                if (pagenum != 1) {
                    pagenum--;
                }
                if (loadingFv != null) {
                    // The error view's button shows progress and sends the same content and frame
                    // again at the current pagenum.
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
     * Searches goods by title for the new-goods and lease-postpaid flags. type tells them apart
     * and also goes to GoodsManageAdapter with the "search" tag.
     */
    private void seachGoods(String content, final PtrFrameLayout frame) {
        // Sends page, size, content, the fixed "0" and type, in that order.
        subscribe(StringHttp.getInstance().getItemTitleGoodsList("" + pagenum, "" + pagesize, content, "0", type), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (goodsManageBean.getGet_items_response() == null || goodsManageBean.getGet_items_response().getItems() == null || goodsManageBean.getGet_items_response().getItems().getItem() == null) {
                    if (goodsList == null || goodsList.size() == 0) {
                        loadingFv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnly("没有数据了");
                    }

                } else {
                    loadingFv.delayShowContainer(true);
                    if (pagenum == 1) {
                        goodsList = goodsManageBean.getGet_items_response().getItems().getItem();
                        goodsAdapter = new GoodsManageAdapter(context, goodsList, "search", type);
                        recyclerview.setAdapter(goodsAdapter);
                    } else {
                        // Later pages append to the same list object the adapter holds, then
                        // notify it.
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item : goodsManageBean.getGet_items_response().getItems().getItem()) {
                            goodsList.add(item);
                        }
                        goodsAdapter.notifyDataSetChanged();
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
     * 搜索可选择的商品
     */
    private void searchGoodsForChoose(String content, final PtrFrameLayout frame) {
        // Same endpoint and paging as seachGoods, but the results go to simpleGoodsList in a
        // ZuLinGoodsChooseAdapter.
        subscribe(StringHttp.getInstance().getItemTitleGoodsList("" + pagenum, "" + pagesize, content, "0", type), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (goodsManageBean.getGet_items_response() == null || goodsManageBean.getGet_items_response().getItems() == null || goodsManageBean.getGet_items_response().getItems().getItem() == null) {
                    if (simpleGoodsList == null || simpleGoodsList.size() == 0) {
                        // Sets the empty text before showing the empty view, so this search has
                        // its own message.
                        loadingFv.setNoInfo("暂无满足条件的商品");
                        loadingFv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnly("没有数据了~");
                    }

                } else {
                    loadingFv.delayShowContainer(true);
                    if (pagenum == 1) {
                        simpleGoodsList = goodsManageBean.getGet_items_response().getItems().getItem();
                        simpleGoodsAdapter = new ZuLinGoodsChooseAdapter(context, simpleGoodsList, "");
                        recyclerview.setAdapter(simpleGoodsAdapter);
                    } else {
                        simpleGoodsList.addAll(goodsManageBean.getGet_items_response().getItems().getItem());
                        simpleGoodsAdapter.notifyDataSetChanged();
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
     * 搜索商品，选中后把结果返回给当前页面
     */
    private void searchGoodsForPurchase(String content, final PtrFrameLayout frame) {
        // Uses getActionGoodsList instead of the title search. Page 1 builds a CouponGoodsAdapter
        // in "purchase" mode, and its item callback closes the host.
        subscribe(StringHttp.getInstance().getActionGoodsList("" + pagenum, "" + pagesize, content, "0", type), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                if (null != frame) {
                    frame.refreshComplete();
                }
                if (goodsManageBean.getGet_items_response() == null || goodsManageBean.getGet_items_response().getItems() == null || goodsManageBean.getGet_items_response().getItems().getItem() == null) {
                    if (simpleGoodsList == null || simpleGoodsList.size() == 0) {
                        loadingFv.setNoInfo("暂无满足条件的商品");
                        loadingFv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnly("没有数据了~");
                    }

                } else {
                    loadingFv.delayShowContainer(true);
                    if (pagenum == 1) {
                        simpleGoodsList = goodsManageBean.getGet_items_response().getItems().getItem();
                        couAdapter = new CouponGoodsAdapter(context, simpleGoodsList, "purchase");
                        // Choosing an item returns it to the host activity under the extra
                        // itemgood with result code 666 and finishes the activity. context must be
                        // an Activity or the cast throws ClassCastException.
                        couAdapter.setOnRecyclerViewListener(new CouponGoodsAdapter.OnRecyclerViewListener() {
                            @Override
                            public void itemChoose(GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean) {
                                Intent intent = new Intent();
                                intent.putExtra("itemgood", itemBean);
                                Activity activity = (Activity) context;
                                activity.setResult(666, intent);
                                activity.finish();
                            }
                        });
                        recyclerview.setAdapter(couAdapter);
                    } else {
                        // Appends to the list the adapter already holds; couAdapter exists only
                        // after a page-1 success.
                        simpleGoodsList.addAll(goodsManageBean.getGet_items_response().getItems().getItem());
                        couAdapter.notifyDataSetChanged();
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
                            searchGoodsForPurchase(content, frame);
                        }
                    });
                }
            }
        });
    }


    /**
     * 获取交易列表
     *
     * @param status 交易状态
     */
    private void getCancelOrderList(final PtrFrameLayout frame, final String status, final String str, final String orderId, final String mobile) {
        // Sends page, size, status, "0", "false", str, orderId, mobile and an empty value, in that
        // order.
        StringHttp.getInstance().getSoldTradesInfo("" + pagenum, "" + pagesize, status, "0", "false", str, orderId, mobile, "")
                .subscribe(new HttpSubscriber<TradesInfoBean>() {
                    @Override
                    public void onNext(TradesInfoBean tradesInfoBean) {
                        if (frame != null) {
                            frame.refreshComplete();
                        }

                        // total_item must parse as an int. Zero or less counts as empty, as does a
                        // missing trade list; for example "0" on the first page shows the empty
                        // view.
                        if (tradesInfoBean == null || tradesInfoBean.getGet_trades_response() == null || tradesInfoBean.getGet_trades_response().getTotal_item() == null
                                || Integer.parseInt(tradesInfoBean.getGet_trades_response().getTotal_item()) <= 0
                                || tradesInfoBean.getGet_trades_response().getTrades() == null
                                || tradesInfoBean.getGet_trades_response().getTrades().getTrade() == null) {
                            if (tradeList == null || tradeList.size() <= 0) {
                                loadingFv.setNoInfo("暂无需要处理的订单~");
                                loadingFv.setNoShown(true);
                            } else {
                                ToastUtils.showToastOnly("没有数据了");
                            }
                        } else {
                            List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> trade = tradesInfoBean.getGet_trades_response().getTrades().getTrade();
                            // A non-empty page shows the list container.
                            loadingFv.setContainerShown(true, 0);
                            if (pagenum == 1) {
                                tradeList = trade;
                                // Every call in this class passes NOT_SHIPPED_REFUND, so the
                                // RentOrderAdapter branch is the one taken. The LEASE_POSTPAID
                                // branch would use OrderRefundAdapter.
                                if ("LEASE_POSTPAID".equals(status)){
                                    orderCancelAdapter = new OrderRefundAdapter(context, tradeList);
                                    recyclerview.setAdapter(orderCancelAdapter);
                                }else {
                                    rentOrderAdapter = new RentOrderAdapter(context, tradeList);
                                    recyclerview.setAdapter(rentOrderAdapter);
                                }
                            } else {
                                tradeList.addAll(trade);
                                // The same status test as on page 1 picks which adapter to notify,
                                // so the pair stays consistent.
                                if ("LEASE_POSTPAID".equals(status)){
                                    orderCancelAdapter.notifyDataSetChanged();
                                }else {
                                    rentOrderAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (frame != null) {
                            frame.refreshComplete();
                        }
                        if (pagenum != 1) {
                            pagenum--;
                        }

                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingFv.setProgressShown(true);
                                getCancelOrderList(frame, status, str, orderId, mobile);
                            }
                        });
                    }
                });
    }

    /**
     * The refund search for both refund flags. refundType comes from initSearchView, and the page
     * size is the literal "10", the same value pagesize gets in init().
     */
    private void getRefundSearchList(PtrFrameLayout frame, String buyer_contract, String tid, String refund_id) {
        StringHttp.getInstance().getSellerRefundsList(pagenum + "", "10", refundType, "", buyer_contract, tid, refund_id)
                .subscribe(new HttpSubscriber<SellerRefundsListBean>() {
                    @Override
                    public void onNext(SellerRefundsListBean sellerRefundsListBean) {
                        if (frame != null) {
                            frame.refreshComplete();
                        }

                        // A missing response, refunds wrapper or refund list counts as empty. The
                        // empty view keeps its default text.
                        if (sellerRefundsListBean == null || sellerRefundsListBean.getGet_refunds_response() == null || sellerRefundsListBean.getGet_refunds_response().getRefunds() == null
                                || sellerRefundsListBean.getGet_refunds_response().getRefunds().getRefund() == null) {
                            if (refundList == null || refundList.size() <= 0) {
                                loadingFv.setNoShown(true);
                            } else {
                                ToastUtils.showToastOnly("没有数据了");
                            }
                        } else {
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
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (frame != null) {
                            frame.refreshComplete();
                        }
                        if (pagenum != 1) {
                            pagenum--;
                        }

                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingFv.setProgressShown(true);
                                getRefundSearchList(frame, buyer_contract, tid, refund_id);
                            }
                        });
                    }
                });
    }

    /**
     * Lease orders of the seller whose id is cached under user_seller_id, filtered by orderid or
     * phone, with the other sent empty. Results use RentOrderAdapter2.
     */
    private void getLeaseOrderInfo(final PtrFrameLayout frame, String orderid, String phone) {
        subscribe(StringHttp.getInstance().getLeaseOrder("" + pagenum, "" + pagesize, ""
                , SellApplication.getACache().getAsString("user_seller_id"), orderid, phone), new HttpSubscriber<LeaseOrderInfoBean>() {
            @Override
            public void onNext(LeaseOrderInfoBean bean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                if (bean == null || bean.getGet_lease_list_response() == null || bean.getGet_lease_list_response().getLease_info_list() == null
                        || bean.getGet_lease_list_response().getLease_info_list().getLease_info() == null) {
                    if (leaseOrderList == null || leaseOrderList.size() <= 0) {
                        loadingFv.setNoInfo("暂无需要处理的订单~");
                        loadingFv.setNoShown(true);
                    } else {
                        // An empty later page keeps the list visible and only shows a toast.
                        loadingFv.setContainerShown(true, 0);
                        ToastUtils.showToastOnly("没有数据了");
                    }
                } else {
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
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                if (pagenum != 1) {
                    pagenum--;
                }

                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        getLeaseOrderInfo(frame, orderid, phone);
                    }
                });
            }
        });
    }

    /**
     * Loads stores filtered by name, contacts and phone into store, with a StoreListAdapter in
     * "store" mode. It follows the same page-1 replace and later-page append rules as the other
     * loaders.
     */
    private void getStoreList(final PtrFrameLayout frame, String storename, String contacts, String phone) {
        subscribe(StringHttp.getInstance().getStoreList("" + pagenum, "" + pagesize, storename, contacts, phone, ""), new HttpSubscriber<StoreListBean>() {
            @Override
            public void onNext(final StoreListBean storelistBean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                if (storelistBean == null || storelistBean.getGet_store_list_response() == null || storelistBean.getGet_store_list_response().getStores() == null
                        || storelistBean.getGet_store_list_response().getStores().getStore() == null) {
                    if (store == null || store.size() <= 0) {
                        loadingFv.setNoInfo("暂无需要处理的订单~");
                        loadingFv.setNoShown(true);
                    } else {
                        loadingFv.setContainerShown(true, 0);
                        ToastUtils.showToastOnly("没有数据了");
                    }
                } else {
                    loadingFv.setContainerShown(true, 0);

                    if (pagenum == 1) {
                        store = storelistBean.getGet_store_list_response().getStores().getStore();
                        storeListAdapter = new StoreListAdapter(context, store, "store");
                        recyclerview.setAdapter(storeListAdapter);
                    } else {
                        store.addAll(storelistBean.getGet_store_list_response().getStores().getStore());
                        storeListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                if (pagenum != 1) {
                    pagenum--;
                }
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                    }
                });
            }
        });
    }


    /**
     * Loads one page of storehouses of both types filtered by name, contact and phone. A tapped
     * row goes to the host, which must implement StoreListAdapter.ClickListener.
     */
    private void getWarehouseList(final PtrFrameLayout frame, final String name, final String contacts, final String phone) {
        // Sends page, size, an empty value, name, contacts, another empty value and phone, in that
        // order.
        subscribe(StringHttp.getInstance().getWareHouseList("" + pagenum, "" + pagesize, "", name, contacts, "", phone), new HttpSubscriber<WareHouseBean>() {
            @Override
            public void onNext(WareHouseBean bean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                if (bean == null || bean.getGet_warehouse_list_response() == null || bean.getGet_warehouse_list_response().getWarehouses() == null
                        || bean.getGet_warehouse_list_response().getWarehouses().getWarehouse() == null) {
                    if (warehouseList == null || warehouseList.size() <= 0) {
                        loadingFv.setNoShown(true);
                    } else {
                        loadingFv.setContainerShown(true, 0);
                        ToastUtils.showToastOnly("没有数据了");
                    }
                } else {
                    loadingFv.setContainerShown(true, 0);
                    if (pagenum == 1) {
                        warehouseList = bean.getGet_warehouse_list_response().getWarehouses().getWarehouse();
                        // Reuses the storeListAdapter field that getStoreList also sets, built
                        // here without a mode string.
                        storeListAdapter = new StoreListAdapter(context, warehouseList);
                        storeListAdapter.setClickListener((StoreListAdapter.ClickListener) context);
                        recyclerview.setAdapter(storeListAdapter);
                    } else {
                        warehouseList.addAll(bean.getGet_warehouse_list_response().getWarehouses().getWarehouse());
                        storeListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                if (pagenum != 1) {
                    pagenum--;
                }
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        getWarehouseList(frame, name, contacts, phone);
                    }
                });
            }
        });
    }

    /**
     * 获取子账号列表
     */
    private void getChild(int searchMode, String keyword) {

        // Remembered so the error view can send this exact query again.
        getChildNum = searchMode;
        getChildString = keyword;

        StringHttp.getInstance().getChildIdList2(pagenum + "", pagesize + "", searchMode, keyword)
                .subscribe(new HttpSubscriber<ChildListBean>() {
                    @Override
                    public void onNext(ChildListBean childBean) {
                        // Has no frame parameter, so it ends the refresh on refreshView directly
                        // whether the call came from the keyboard or a pull.
                        if (refreshView != null) {
                            refreshView.refreshComplete();
                        }

                        // A null body returns without changing the loading view.
                        if (childBean == null) {
                            return;
                        }

                        // Unlike the other loaders, this also treats an empty employee list as
                        // empty. With no entries shown yet, the empty view gets its own icon and
                        // text.
                        if (childBean.getGet_employees_response() == null || childBean.getGet_employees_response().getEmployees() == null
                                || childBean.getGet_employees_response().getEmployees().getEmployee() == null || childBean.getGet_employees_response().getEmployees().getEmployee().size() <= 0) {
                            if (childList.size() == 0) {
                                loadingFv.setNoIcon(R.drawable.pic_csz);
                                loadingFv.setNoInfo("店铺暂未设置子账号，请先添加");
                                loadingFv.setNoShown(true);
                            } else {
                                loadingFv.delayShowContainer(true);
                                ToastUtils.showToast("暂无更多");
                            }
                            return;
                        }

                        loadingFv.delayShowContainer(true);
                        // Page 1 clears and refills the same list object before building a new
                        // adapter. The host context must implement ChildIdAdapter.ClickListener or
                        // the cast throws ClassCastException.
                        if (pagenum == 1) {
                            childList.clear();
                            childList.addAll(childBean.getGet_employees_response().getEmployees().getEmployee());
                            childIdAdapter = new ChildIdAdapter(context, childList);
                            childIdAdapter.setClickListener((ChildIdAdapter.ClickListener) context);
                            recyclerview.setAdapter(childIdAdapter);
                        } else {
                            childList.addAll(childBean.getGet_employees_response().getEmployees().getEmployee());
                            childIdAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshView != null) {
                            refreshView.refreshComplete();
                        }

                        // Unlike the other loaders, pagenum is not stepped back on failure. The
                        // retry sets it to 1 and sends the remembered mode and keyword, so a
                        // successful retry replaces the list instead of appending.
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pagenum = 1;
                                getChild(getChildNum,getChildString);
                            }
                        });
                    }
                });
    }
}
