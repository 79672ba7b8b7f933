/*
 * Runs one search screen whose behaviour is chosen by the int extra under Constant.SEARCH_TAG:
 * goods, orders, after-sale refunds, lease orders, stores, warehouses or shops. onCreate binds the
 * views and calls initSearchView to set the hint, input type and type dropdown for that flag. The
 * keyboard's search action stores the keyword and calls search(), which resets to page 1, clears
 * the old list and dispatches to one request method. Pull-to-refresh and load-more reach the same
 * request methods through getData, passing the PtrFrameLayout so it can be closed. Each request
 * replaces its list and adapter on page 1, appends on later pages, and steps pagenum back on
 * error. searchFlag, searchType, keyword and pagenum are the shared state those methods read.
 */
package com.renrolix.sell.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.renrolix.sell.ui.adapter.SelectStoreListAdapter;
import com.renrolix.sell.ui.adapter.SpinnerItemAdapter;
import com.renrolix.sell.ui.adapter.ZuLinGoodsChooseAdapter;
import com.renrolix.sell.ui.erp.adapter.StoreListAdapter;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.utils.Constant;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ClearEditText;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchActivity extends Activity implements SpinnerItemAdapter.OnRecycleViewListner {
	/**
	 * These values of the SEARCH_TAG extra select a branch in initSearchView, search and getData.
	 * A flag that matches none, such as the default 0, sets no hint and sends no request.
	 */
	public static final int SEARCH_NEW_GOODS = 1;//搜索商品（NEW）

	public static final int SEARCH_GOODS_FOR_CHOOSE = 2;//搜索商品用于选择

	public static final int SEARCH_LEASE_POSTPAID_GOODS = 3;//搜索商品（LEASE_POSTPAID）

	public static final int SEARCH_ORDER_ID_PHONE = 4;//订单编号、手机号
	public static final int SEARCH_ORDER_ID_PHONE_REFUNDID1 = 5;//订单编号、手机号、售后单号(售后单类型0)
	public static final int SEARCH_ORDER_ID_PHONE_REFUNDID2 = 6;//订单编号、手机号、售后单号(售后单类型1)
	public static final int SEARCH_ORDER_ID_RENT = 7;//在租订单编号、手机号
	public static final int SEARCH_STORE=8;//搜索门店
    public static final int SEARCH_STORE_HOUSE=9;//搜索仓库
	public static final int SEARCH_SHOPS=10;//搜索实体店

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
	@BindView(R.id.textview_type)
    TextView textviewType;

	@BindView(R.id.id_cb_select_parent)
	CheckBox idCbSelectParent;
	@BindView(R.id.tv_ok)
    TextView tvOk;
	@BindView(R.id.rl_select_content)
    RelativeLayout rlSelectContent;
	@BindView(R.id.tv_zhegaiwu)
	TextView tvZhegaiwu;

	/**
	 * Read once in onCreate and fixed for the life of the activity, so one screen never mixes list
	 * types.
	 */
	private int searchFlag;
	/**
	 * Page number, starting at 1. Load-more raises it before the request and onError lowers it
	 * again, so it always names the last page that loaded.
	 */
	private int pagenum;
	/**
	 * Set to 10 in onCreate and sent with every request except the refund one, which passes the
	 * literal "10".
	 */
	private int pagesize;
	private GoodsManageAdapter goodsAdapter;
	private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goodsList;
	private ZuLinGoodsChooseAdapter simpleGoodsAdapter;
	private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> simpleGoodsList;
	/**
	 * The raw text from the last search action, not trimmed. Refresh, load-more and the event
	 * handlers reuse it.
	 */
	private String keyword;
	/**
	 * Sent as the goods category. search() sets it to "NEW" or "LEASE_POSTPAID", and getData
	 * reuses whatever search() last stored.
	 */
	private String type;
	/**
	 * The dropdown labels. These exact strings are matched in the switches of search, getData,
	 * searchStore and searchStoreHouse, so editing one here breaks its branch there.
	 */
	private String[] orderIdPhoneTypes={"订单编号","手机号"};
	private String[] orderIdPhoneAfterSaleNumTypes={"订单编号","手机号","售后单号"};
	private String[] storeTypes={"门店","联系人","联系电话"};
	private String[] warehouseTypes={"仓库","联系人","联系电话"};
	/**
	 * The currently chosen dropdown label, compared as a string. It starts as "订单编号" in onCreate
	 * and is replaced by the store and warehouse flags and by onItemClick.
	 */
	private String searchType;
	/**
	 * The label array for the current flag. onItemClick indexes it by the dropdown position.
	 */
	private String[] typeOptions;


	private RentOrderAdapter rentOrderAdapter;

	private OrderRefundAdapter orderCancelAdapter;

	private RefundGoodsOrMoneyAdapter orderRefundAdapter;//售后列表

	private List<LeaseOrderInfoBean.GetLeaseListResponseBean.LeaseInfoListBean.LeaseInfoBean> leaseOrderList;//在租列表
	private RentOrderAdapter2 adapter2;

	private PopupWindow popupWindow;

	List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> tradeList;
	List<SellerRefundsListBean.GetRefundsResponseBean.RefundsBean.RefundBean> refundList;//售后列表
	private String refundType;//售后单类型


	private List<StoreListBean.GetStoreListResponseBean.StoresBean.StoreBean> store;//门店列表
	private List<WareHouseBean.GetWarehouseListResponseBean.WarehousesBean.WarehouseBean> warehouseList;//仓库列表
	private StoreListAdapter storeListAdapter;
	/**
	 * Starts as an empty list so tvOk's handler and isAllCheck can loop over it before any shop
	 * result arrives. The first page of results replaces this object.
	 */
	private List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shop =new ArrayList<>();
	private SelectStoreListAdapter realStoreListAdapter;


	/**
	 * Sets up the pull frame for both pull-down refresh and pull-up load-more, using a material
	 * header and a 1000 ms header close. Both callbacks adjust pagenum and then go through
	 * getData.
	 */
	private void initRefresh() {
		MaterialHeader header = new MaterialHeader(this);
		refreshView.setResistance((float) 1.7);
		refreshView.setRatioOfHeaderHeightToRefresh((float) 1.2);
		refreshView.setKeepHeaderWhenRefresh(true);
		refreshView.setDurationToCloseHeader(1000);
		refreshView.addPtrUIHandler(header);
		refreshView.disableWhenHorizontalMove(true);
		refreshView.setPtrHandler(new PtrDefaultHandler2() {
			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				// Raised before the request. If it fails, onError lowers it, so the next load-more
				// asks for the same page again.
				pagenum++;
				getData(frame);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Page 1 makes the request method replace its list and adapter instead of
				// appending.
				pagenum = 1;
				getData(frame);
			}
		});
	}
	private void initSearchEdit() {
		editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME search action is consumed. It is consumed even when the keyword is
				// blank and no search runs.
				boolean b = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
					// Only the emptiness check trims. For example, "  " is ignored, while " abc "
					// is stored and sent with its spaces.
					keyword = editSearch.getText().toString();
					if (!TextUtils.isEmpty(keyword.trim())) {
						search();
					}
					b = true;
				}
				return b;
			}
		});
	}
	/**
	 * Runs after searchType has its default, so the store and warehouse cases can overwrite it
	 * with their first label.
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
				// Order numbers and phone numbers are digits, so these flags switch the keyboard
				// to numeric input.
				editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
				editSearch.setHint("搜索订单编号、手机号");
				textviewType.setVisibility(View.VISIBLE);
				typeOptions=orderIdPhoneTypes;
				break;
			case SEARCH_ORDER_ID_PHONE_REFUNDID1:
				editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
				editSearch.setHint("搜索订单编号、售后单号、手机号");
				// refundType goes into every refund query, so the two refund flags search the same
				// endpoint with type "0" or "1".
				refundType="0";
				textviewType.setVisibility(View.VISIBLE);
				typeOptions=orderIdPhoneAfterSaleNumTypes;
				break;
			case SEARCH_ORDER_ID_PHONE_REFUNDID2:
				editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
				editSearch.setHint("搜索订单编号、售后单号、手机号");
				refundType="1";
				textviewType.setVisibility(View.VISIBLE);
				typeOptions=orderIdPhoneAfterSaleNumTypes;
				break;
			case SEARCH_ORDER_ID_RENT:
				editSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
				editSearch.setHint("搜索订单编号、手机号");
				textviewType.setVisibility(View.VISIBLE);
				typeOptions=orderIdPhoneTypes;
				break;
			case SEARCH_STORE:
				textviewType.setVisibility(View.VISIBLE);
				typeOptions=storeTypes;
				editSearch.setHint("请输入门店名称");
				// The label and searchType are both set to the first option, so searchStore finds
				// a matching case before the user opens the dropdown.
				textviewType.setText("门店");
				searchType="门店";
				break;
			case SEARCH_STORE_HOUSE:
				textviewType.setVisibility(View.VISIBLE);
				typeOptions=warehouseTypes;
				editSearch.setHint("请输入仓库名称");
				textviewType.setText("仓库");
				searchType="仓库";
				break;
			case SEARCH_SHOPS:
				editSearch.setHint("请输入门店名称");
                // Only the shop search shows the select-all box and confirm bar that tvOk and
                // idCbSelectParent work with.
                rlSelectContent.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * edit_search is bound here but has no case, so a tap on it reaches onClick and does nothing.
	 */
	@OnClick({R.id.edit_search,R.id.cancel_search,R.id.textview_type,R.id.tv_zhegaiwu})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancel_search:
			    finish();
				break;
			case R.id.tv_zhegaiwu:
				// The overlay closes the screen only while it is visible. search() hides it, so
				// once a search has started, a tap on it does nothing.
				if (tvZhegaiwu.getVisibility()==View.VISIBLE){
					finish();
                }
				break;
			case R.id.textview_type:
				// Opens the dropdown with the current flag's labels and passes this activity as
				// listener, so a choice comes back through onItemClick.
				OrderUtils.initDropDownPopwindow(this,typeOptions,this,textviewType);
				break;
		}
	}
	/**
	 * Starts a fresh search. pagenum goes to 1 and the loading view is shown, then the flag's list
	 * is cleared before its request is made with no frame.
	 */
	private void search() {
		pagenum = 1;
		loadingFv.setVisibility(View.VISIBLE);
		// Hides the overlay, which also turns off its finish-on-tap in onClick.
		tvZhegaiwu.setVisibility(View.GONE);
		switch (searchFlag) {
			case SEARCH_NEW_GOODS:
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
				// This local int type shadows the String field type from here to the end of the
				// switch block. The goods cases above it still assign the field.
				int type=-1;
				// For example, with the default "订单编号" type becomes 0 and the keyword is sent as
				// the order id. A label outside this array leaves -1 and shows the toast.
				switch (searchType){
					case "订单编号":
						type=0;
						break;
					case "手机号":
						type=1;
						break;
				}
				switch (type){
					case 0:
						// The parameters are (frame, status, goodsstatus, orderId, mobile), so the
						// keyword goes in the order id slot here and in the mobile slot below.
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
				if (refundList != null) {
					refundList.clear();
				}
				int type1=-1;
				switch (searchType){
					case "订单编号":
						type1=0;
						break;
					case "手机号":
						type1=1;
						break;
					case "售后单号":
						type1=2;
						break;
				}
				switch (type1) {
					case 0:
						// getRefundSearchList takes (receiverMobile, tradeId, refundId): an order
						// number goes in the second slot, a phone number in the first, a refund
						// number in the third.
						getRefundSearchList(null, "", keyword, "");
						break;
					case 1:
						getRefundSearchList(null, keyword, "", "");
						break;
					case 2:
						getRefundSearchList(null, "" , "", keyword);
						break;
					default:
						ToastUtils.showToastOnly("服务器错误~");
						break;
				}
				break;
			case SEARCH_ORDER_ID_RENT:
				if (leaseOrderList != null) {
					leaseOrderList.clear();
				}
				int type2=-1;
				switch (searchType){
					case "订单编号":
						type2=0;
						break;
					case "手机号":
						type2=1;
						break;
				}
				switch (type2) {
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
				if (shop != null) {
					shop.clear();
				}
                 seachShops(keyword,null);
				break;
		}
	}

	/**
	 * Serves refresh and load-more. It does the same dispatch as search() but clears nothing and
	 * leaves pagenum as the handler set it, so the request method decides between replacing and
	 * appending.
	 */
	private void getData(PtrFrameLayout frame) {
		int type=-1;
		switch (searchFlag) {
			case SEARCH_NEW_GOODS:
			// type is not set here, so the goods category from the last search() call is sent
			// again.
			case SEARCH_LEASE_POSTPAID_GOODS:
				seachGoods(keyword, frame);
				break;
			case SEARCH_GOODS_FOR_CHOOSE:
				searchGoodsForChoose(keyword, frame);
				break;
			case SEARCH_ORDER_ID_PHONE:
				switch (searchType){
					case "订单编号":
						type=0;
						break;
					case "手机号":
						type=1;
						break;
				}
				switch (type){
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
				int type1=-1;
				switch (searchType){
					case "订单编号":
						type1=0;
						break;
					case "手机号":
						type1=1;
						break;
					case "售后单号":
						type1=2;
						break;
				}
				switch (type1) {
					case 0:
						getRefundSearchList(frame, "", keyword, "");
						break;
					case 1:
						getRefundSearchList(frame, keyword, "", "");
						break;
					case 2:
						getRefundSearchList(frame, "" , "", keyword);
						break;
					default:
						ToastUtils.showToastOnly("服务器错误~");
						break;
				}
				break;
			case SEARCH_ORDER_ID_RENT:
				int type2=-1;
				switch (searchType){
					case "订单编号":
						type2=0;
						break;
					case "手机号":
						type2=1;
						break;
				}
				switch (type2) {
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
			case SEARCH_STORE:
				searchStore(frame);
				break;
			case SEARCH_STORE_HOUSE:
				searchStoreHouse(frame);
				break;
			case SEARCH_SHOPS:
                seachShops(keyword,frame);
				break;
		}
	}
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_dialog);
		// Registered here for the @Subscriber methods and unregistered in onDestroy.
		EventBus.getDefault().register(this);
		// A missing extra gives 0, which matches no SEARCH_ constant.
		searchFlag = getIntent().getIntExtra(Constant.SEARCH_TAG, 0);
		ButterKnife.bind(this);
		Window window = getWindow();
		// -1 is MATCH_PARENT, so the window fills the screen in both directions.
		window.setLayout(-1, -1);
		pagenum = 1;
		pagesize = 10;
		searchType="订单编号";
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerview.setLayoutManager(layoutManager);
		// Runs after bind() because it touches bound views, and after the searchType default so
		// SEARCH_STORE can replace "订单编号" with "门店" and SEARCH_STORE_HOUSE with "仓库".
		initSearchView();
		initRefresh();
		initSearchEdit();
		// Collects the ids of checked shops as a comma list. For example, if ids 3 and 7 are
		// checked the buffer is "3,7,", and "3,7" is posted under the tag "storeId".
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringBuffer stringBuffer=new StringBuffer();
				for (int i = 0; i <shop.size() ; i++) {
					if (shop.get(i).getIsCheck()){
						stringBuffer.append(shop.get(i).getId()+",");
					}
				}
				// The buffer is empty only when no shop is checked, because each checked shop adds
				// at least a comma.
				if (TextUtils.isEmpty(stringBuffer.toString())){
					ToastUtils.showToast("请选择实体店");
				}else {
					// drop the trailing comma
					EventBus.getDefault().post(stringBuffer.toString().substring(0,stringBuffer.toString().length()-1),"storeId");
				}
			}
		});
		// Passes the select-all box's new state to the shop adapter. Before the first shop result
		// there is no adapter, so nothing happens.
		idCbSelectParent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (realStoreListAdapter != null) {
					realStoreListAdapter.setChecked(idCbSelectParent.isChecked());
				}
			}
		});
	}

	/**
	 * This event and the next rerun the whole search from page 1 with the stored keyword and
	 * ignore their argument.
	 */
	@Subscriber(tag = "updategoodsinfo_on")
	public void update(String value) {
		search();
	}

	@Subscriber(tag = "updateorderinfo")
	public void refreshdata(String falg) {
		search();
	}

	/**
	 * Shows the chosen label and stores it as searchType, which the next search, refresh or
	 * load-more reads.
	 */
	@Override
	public void onItemClick(int position) {
		textviewType.setText(typeOptions[position]);
		searchType=typeOptions[position];
		// The popup is dismissed only if this field has been assigned and the popup is showing.
		if (popupWindow!=null){
			if (popupWindow.isShowing()){
				popupWindow.dismiss();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * 实体店搜索
	 *
	 * @param content 关键字
	 */
	private void seachShops(final String content, final PtrFrameLayout frame) {
		// Page number and size are sent as strings. The same pattern is used in every request
		// method below.
		StringHttp.getInstance().searchShops(pagenum+"", pagesize+"", content).subscribe(new HttpSubscriber<ShopListBean>() {
			@Override
			public void onNext(ShopListBean shopListBean) {
				// The frame is null when search() started the request, so only pull-started
				// requests close the header.
				if (frame != null) {
					frame.refreshComplete();
				}
				// Each level of the response is null-checked before the shop list is read.
				if (shopListBean.getSearch_shop_response() != null && shopListBean
						.getSearch_shop_response().getShops() != null && shopListBean.getSearch_shop_response().getShops().getShop() != null) {
					loadingFv.delayShowContainer(true);
					// Page 1 swaps in the returned list and a new adapter. Later pages append to
					// the same list object that the adapter holds and then notify it.
					if (pagenum == 1) {
						shop = shopListBean.getSearch_shop_response().getShops().getShop();
						realStoreListAdapter = new SelectStoreListAdapter(SearchActivity.this, shop, 1);
						recyclerview.setAdapter(realStoreListAdapter);
					} else {
						shop.addAll(shopListBean.getSearch_shop_response().getShops().getShop());
						realStoreListAdapter.notifyDataSetChanged();
					}
				} else if (shop == null || shop.size() == 0) {
					loadingFv.setNoShown(true);
				} else {
					ToastUtils.showToastOnly("没有数据了");
				}

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (frame != null) {
					frame.refreshComplete();
				}
				// For example, load-more raises the page to 3 and the request fails: pagenum
				// returns to 2, so the next load-more asks for page 3 again.
				if (pagenum != 1) {
					pagenum--;
				}
				if (loadingFv != null) {
					// Retry sends the same request with the same frame and the current pagenum.
					loadingFv.setErrorShown(true, new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							loadingFv.setProgressShown(true);
							seachShops(content, frame);
						}
					});
				}
			}
		});
	}

	/**
	 * 在售商品搜索
	 *
	 * @param content 关键字
	 */
	private void seachGoods(final String content, final PtrFrameLayout frame) {
		// Sends the keyword, a fixed "0" and the goods category from the type field.
		StringHttp.getInstance().getItemTitleGoodsList(pagenum+"", pagesize+"", content, "0", type).subscribe(
				new HttpSubscriber<GoodsListBean>() {
					@Override
					public void onNext(GoodsListBean goodsManageBean) {
						if (frame != null) {
							frame.refreshComplete();
						}
						if (goodsManageBean.getGet_items_response() != null && goodsManageBean
								.getGet_items_response().getItems() != null && goodsManageBean.getGet_items_response().getItems().getItem() != null) {
							loadingFv.delayShowContainer(true);
							if (pagenum == 1) {
								goodsList = goodsManageBean.getGet_items_response().getItems().getItem();
								goodsAdapter = new GoodsManageAdapter(SearchActivity.this, goodsList, "search", type);
								recyclerview.setAdapter(goodsAdapter);
							} else {
								// Appends the new page to the list the adapter already holds.
								for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : goodsManageBean
										.getGet_items_response().getItems().getItem()) {
									goodsList.add(itemBean);
								}
								goodsAdapter.notifyDataSetChanged();
							}
						} else if (goodsList == null || goodsList.size() == 0) {
							loadingFv.setNoShown(true);
						} else {
							ToastUtils.showToastOnly("没有数据了");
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
						if (loadingFv != null) {
							loadingFv.setErrorShown(true, new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									loadingFv.setProgressShown(true);
									seachGoods(content, frame);
								}
							});
						}
					}
				});
	}

	/**
	 * 在售商品搜索
	 *
	 * @param content 关键字
	 */
	private void searchGoodsForChoose(final String content, final PtrFrameLayout frame) {
		// Makes the same request as seachGoods but keeps its own list and a choose-style adapter,
		// so it does not touch goodsList.
		StringHttp.getInstance().getItemTitleGoodsList(pagenum+"", pagesize+"", content, "0", type).subscribe(
				new HttpSubscriber<GoodsListBean>() {
					@Override
					public void onNext(GoodsListBean goodsManageBean) {
						if (frame != null) {
							frame.refreshComplete();
						}
						if (goodsManageBean.getGet_items_response() != null && goodsManageBean
								.getGet_items_response().getItems() != null && goodsManageBean.getGet_items_response().getItems().getItem() != null) {
							loadingFv.delayShowContainer(true);
							if (pagenum == 1) {
								simpleGoodsList = goodsManageBean.getGet_items_response().getItems().getItem();
								simpleGoodsAdapter = new ZuLinGoodsChooseAdapter(SearchActivity.this, simpleGoodsList,
										"");
								recyclerview.setAdapter(simpleGoodsAdapter);
							} else {
								simpleGoodsList.addAll(
										goodsManageBean.getGet_items_response().getItems().getItem());
								simpleGoodsAdapter.notifyDataSetChanged();
							}
						} else if (simpleGoodsList == null || simpleGoodsList.size() == 0) {
							// Sets the empty message before showing the no-data view, so this
							// message is the one that appears.
							loadingFv.setNoInfo("暂无满足条件的商品");
							loadingFv.setNoShown(true);
						} else {
							ToastUtils.showToastOnly("没有数据了~");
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
						if (loadingFv != null) {
							loadingFv.setErrorShown(true, new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									loadingFv.setProgressShown(true);
									searchGoodsForChoose(content, frame);
								}
							});
						}
					}
				});
	}

	/**
	 * 取消退货列表
	 */
	private void getCancelOrderList(final PtrFrameLayout frame, final String status, String goodsstatus,
									String orderId, String mobile) {
		// Passes through status, goods status, order id and mobile. The other arguments are fixed.
		StringHttp.getInstance().getSoldTradesInfo(pagenum + "", pagesize + "", status, "0", "false",
				goodsstatus, orderId, mobile,"").subscribe(new HttpSubscriber<TradesInfoBean>() {
			@Override
			public void onNext(TradesInfoBean tradesInfoBean) {
				if (frame != null) {
					frame.refreshComplete();
				}
				// Besides the null checks, the result counts only when total_item parses to an
				// integer above 0. Otherwise it goes to the empty or no-more-data branch.
				if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null
						&& tradesInfoBean.getGet_trades_response().getTotal_item() != null
						&& Integer.parseInt(
						tradesInfoBean.getGet_trades_response().getTotal_item()) > 0
						&& tradesInfoBean.getGet_trades_response().getTrades() != null && tradesInfoBean.getGet_trades_response().getTrades().getTrade() != null) {
					List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> tradeInfo
							= tradesInfoBean.getGet_trades_response().getTrades().getTrade();
					loadingFv.setContainerShown(true, 0);
					if (pagenum == 1) {
						tradeList = tradeInfo;
						// The shown callers always pass "NOT_SHIPPED_REFUND", so the
						// RentOrderAdapter branch is the one taken.
						if ("LEASE_POSTPAID".equals(status)) {
							orderCancelAdapter = new OrderRefundAdapter(SearchActivity.this,
									tradeList);
							recyclerview.setAdapter(orderCancelAdapter);
						} else {
							rentOrderAdapter = new RentOrderAdapter(SearchActivity.this, tradeList);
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
				} else if (tradeList == null || tradeList.size() <= 0) {
					loadingFv.setNoInfo("暂无需要处理的订单~");
					loadingFv.setNoShown(true);
				} else {
					ToastUtils.showToastOnly("没有数据了");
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
					public void onClick(View view) {
						loadingFv.setProgressShown(true);
						getCancelOrderList(frame, status, goodsstatus, orderId, mobile);
					}
				});
			}
		});
	}
	/**
	 * 退货列表搜索
	 */
	private void getRefundSearchList(final PtrFrameLayout frame, String receiverMobile,String tradeId ,String refundId) {
		// The refund search uses the literal "10" as page size, the same as pagesize, and
		// refundType from initSearchView.
		StringHttp.getInstance().getSellerRefundsList(pagenum + "", "10", refundType, "",
				receiverMobile, tradeId, refundId).subscribe(
				new HttpSubscriber<SellerRefundsListBean>() {
					@Override
					public void onNext(SellerRefundsListBean sellerRefundsListBean) {
						if (frame != null) {
							frame.refreshComplete();
						}
						if (sellerRefundsListBean != null && sellerRefundsListBean.getGet_refunds_response() != null
								&& sellerRefundsListBean.getGet_refunds_response().getRefunds() != null
								&& sellerRefundsListBean.getGet_refunds_response().getRefunds().getRefund() != null) {
							List<SellerRefundsListBean.GetRefundsResponseBean.RefundsBean.RefundBean> refund =
									sellerRefundsListBean.getGet_refunds_response().getRefunds().getRefund();
							// setContainerShown is used here instead of delayShowContainer, as in
							// the other order, store and warehouse requests.
							loadingFv.setContainerShown(true, 0);
							if (pagenum == 1) {
								refundList = refund;
								orderRefundAdapter = new RefundGoodsOrMoneyAdapter(SearchActivity.this,
										refundList);
								recyclerview.setAdapter(orderRefundAdapter);
							} else {
								refundList.addAll(refund);
								orderRefundAdapter.notifyDataSetChanged();
							}
						} else if (refundList == null || refundList.size() <= 0) {
							loadingFv.setNoShown(true);
						} else {
							ToastUtils.showToastOnly("没有数据了");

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
							public void onClick(View view) {
								loadingFv.setProgressShown(true);
								getRefundSearchList(frame, receiverMobile,tradeId,refundId);
							}
						});
					}
				});
	}

	/**
	 * 按所选类型搜索门店：门店名称、联系人或联系电话
	 */
	private void searchStore(PtrFrameLayout frame) {
		// Chooses which argument carries the keyword. A label matching no case sends no request,
		// and the loading view stays as search() set it.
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
	 * 按所选类型搜索仓库：仓库名称、联系人或联系电话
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
	 * 在租订单
	 */
	private void getLeaseOrderInfo(final PtrFrameLayout frame, final String orderid, final String phone) {
		// The seller id is read from the application's cache under "user_seller_id" on every call,
		// including retries.
		StringHttp.getInstance().getLeaseOrder(pagenum + "", pagesize + "", "",
				SellApplication.getACache().getAsString("user_seller_id"), orderid, phone).subscribe(
				new HttpSubscriber<LeaseOrderInfoBean>() {
					@Override
					public void onNext(LeaseOrderInfoBean bean) {
						if (frame != null) {
							frame.refreshComplete();
						}
						if (bean != null && bean.getGet_lease_list_response() != null && bean
								.getGet_lease_list_response().getLease_info_list() != null && bean.getGet_lease_list_response().getLease_info_list().getLease_info() != null) {
							loadingFv.setContainerShown(true, 0);
							List<LeaseOrderInfoBean.GetLeaseListResponseBean.LeaseInfoListBean.LeaseInfoBean> lease_info
									= bean.getGet_lease_list_response().getLease_info_list().getLease_info();
							if (pagenum == 1) {
								leaseOrderList = lease_info;
								adapter2 = new RentOrderAdapter2(SearchActivity.this, leaseOrderList);
								recyclerview.setAdapter(adapter2);
							} else {
								leaseOrderList.addAll(lease_info);
								adapter2.notifyDataSetChanged();
							}
						} else if (leaseOrderList == null || leaseOrderList.size() <= 0) {
							loadingFv.setNoInfo("暂无需要处理的订单~");
							loadingFv.setNoShown(true);
						} else {
							// Unlike the goods requests, an empty later page here also puts the
							// list container back before the toast.
							loadingFv.setContainerShown(true, 0);
							ToastUtils.showToastOnly("没有数据了");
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
							public void onClick(View view) {
								loadingFv.setProgressShown(true);
								getLeaseOrderInfo(frame, orderid, phone);
							}
						});
					}
				});
	}
	/**
	 * 门店列表搜索
	 */
	private void getStoreList(final PtrFrameLayout frame, String storename , String contacts, String contacts_phone) {
		StringHttp.getInstance().getStoreList(pagenum + "", pagesize + "", storename,
				contacts, contacts_phone, "").subscribe(new HttpSubscriber<StoreListBean>() {
			@Override
			public void onNext(StoreListBean storelistBean) {
				if (frame != null) {
					frame.refreshComplete();
				}

				if (storelistBean != null && storelistBean.getGet_store_list_response() != null && storelistBean
						.getGet_store_list_response().getStores() != null && storelistBean.getGet_store_list_response().getStores().getStore() != null) {
					loadingFv.setContainerShown(true, 0);
					if (pagenum == 1) {
						// The response list replaces the store field. Later pages append to this
						// same object.
						SearchActivity.this.store = storelistBean.getGet_store_list_response().getStores().getStore();
						storeListAdapter = new StoreListAdapter(SearchActivity.this, store, "store");
						recyclerview.setAdapter(storeListAdapter);
					} else {
						store.addAll(storelistBean.getGet_store_list_response().getStores().getStore());
						storeListAdapter.notifyDataSetChanged();
					}
				} else if (store == null || store.size() <= 0) {
					loadingFv.setNoInfo("暂无需要处理的订单~");
					loadingFv.setNoShown(true);
				} else {
					loadingFv.setContainerShown(true, 0);
					ToastUtils.showToastOnly("没有数据了");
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
					public void onClick(View view) {
						loadingFv.setProgressShown(true);
						getStoreList(frame, storename, contacts, contacts_phone);
					}
				});

			}
		});
	}
	/**
	 * 仓库列表搜索，两种仓库都在内
	 */
	private void getWarehouseList(final PtrFrameLayout frame, String name, String contacts, String telephone) {
		StringHttp.getInstance().getWareHouseList(pagenum + "", pagesize + "", "", name,
				contacts, "", telephone).subscribe(new HttpSubscriber<WareHouseBean>() {
			@Override
			public void onNext(WareHouseBean bean) {
				if (frame != null) {
					frame.refreshComplete();
				}

				if (bean != null && bean.getGet_warehouse_list_response() != null && bean
						.getGet_warehouse_list_response().getWarehouses() != null && bean.getGet_warehouse_list_response().getWarehouses().getWarehouse() != null) {
					loadingFv.setContainerShown(true, 0);
					if (pagenum == 1) {
						warehouseList = bean.getGet_warehouse_list_response().getWarehouses().getWarehouse();
						// The storeListAdapter field is reused with the warehouse constructor.
						// Each screen has one flag, so store and warehouse results never share it.
						storeListAdapter = new StoreListAdapter(SearchActivity.this, warehouseList);
						recyclerview.setAdapter(storeListAdapter);
					} else {
						warehouseList.addAll(bean.getGet_warehouse_list_response().getWarehouses().getWarehouse());
						storeListAdapter.notifyDataSetChanged();
					}
				} else if (warehouseList == null || warehouseList.size() <= 0) {
					loadingFv.setNoShown(true);
				} else {
					loadingFv.setContainerShown(true, 0);
					ToastUtils.showToastOnly("没有数据了");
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
					public void onClick(View view) {
						loadingFv.setProgressShown(true);
						getWarehouseList(frame, name, contacts, telephone);
					}
				});

			}
		});
	}
	/**
	 * Runs when a "storeid" event arrives and ignores its value. It re-syncs the select-all box
	 * with whether every shop is checked.
	 */
	@Subscriber(tag = "storeid")
	public void getData(String storeid) {
        idCbSelectParent.setChecked(isAllCheck());
	}
	/**
	 * Returns false at the first unchecked shop and true otherwise, including for an empty list,
	 * where the loop does not run.
	 */
	private boolean isAllCheck(){
		boolean checked;
		for (int i = 0; i <shop.size() ; i++) {
			if (!shop.get(i).getIsCheck()){
				checked=false;
			    return checked;
			}

		}
		checked=true;
		return checked;
	}
}
