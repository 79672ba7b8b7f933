/*
 * Screen for picking a goods category, in one of three modes chosen by the "cat_item" extra: "0"
 * lists main categories and searches them by keyword, "1" lists the shop's own categories, and "2"
 * lists price tags. initUI sets up the views and search input, and initData picks the mode and
 * starts that mode's request through subscribe with an HttpSubscriber. The callbacks switch the
 * LoadingFrameView between progress, content, empty and error-with-retry, and install a fresh
 * adapter. Row taps from both adapters go to goSecond, which either opens the second-level screen
 * for a result or returns the choice via setResult and finishes; onActivityResult relays
 * second-level answers upward or reloads lists after an add screen. Search state (isSearch,
 * searchKeyword, pagenum, searchList, totalSearchList) is shared by search, pull-to-refresh,
 * load-more and goSecond, and the two lists must stay index-aligned with adapter positions.
 */
package com.renrolix.sell.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AddGoodsCategoryBean;
import com.renrolix.sell.model.bean.ElementBean;
import com.renrolix.sell.model.bean.ItemsCatsBean;
import com.renrolix.sell.model.bean.SearchMainItemCateBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GoodsCategoryFirstAdapter;
import com.renrolix.sell.ui.adapter.GoodsShopCateAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.ClearEditText;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.MyScrollview;
import com.renrolix.sell.view.NoScrollRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 选择货品分类
 */
public class GoodsCategoryFirstActivity extends SellBaseActivity implements GoodsCategoryFirstAdapter.OnRecyclerViewListener, GoodsShopCateAdapter.OnRecyclerViewListener {

    @BindView(R.id.action_bar)
    ActionBar action_bar;
    @BindView(R.id.cat_item_recycler_price_signale)
    RecyclerView recyclerView_price;
    @BindView(R.id.activity_goods_category_first)
    LinearLayout activityGoodsCategoryFirst;
    @BindView(R.id.category_first_fv)
    LoadingFrameView categoryFirstFv;
    @BindView(R.id.search_category)
    LinearLayout searchCategory;
    @BindView(R.id.add_category)
    TextView addCategory;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.cat_item_price_signal)
    LinearLayout catItemPriceSignal;
    @BindView(R.id.cat_item_recycler_mainitem)
    NoScrollRecyclerView catItemRecyclerMainitem;
    @BindView(R.id.cat_item_scroll)
    MyScrollview catItemScroll;
    /**
     * Mode string read from the "cat_item" extra; initData and the refresh handler call equals on
     * it directly, so the extra must be present.
     */
    private String cat_item;
    /**
     * First-level main categories from the last getItemsCats; goSecond indexes it by adapter row,
     * which matches because the adapter is built from these names in order.
     */
    private List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> item_cat;
    /**
     * Shop categories from getShopItemsCats, indexed by adapter row in mode "1".
     */
    private List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> category;
    /**
     * Request code for the add-shop-category screen; any reply reloads the shop list.
     */
    private int REQUESTCODE_ADDSTOREITEM = 200;
    /**
     * Request code for the custom price tag screen; a reply with data is passed up as this
     * screen's own result.
     */
    private int REQUESTCODE_ADDPRICE = 300;
    /**
     * Request code for the add-main-category screen; any reply reloads the main category list.
     */
    private int REQUESTCODE_ADDMAIN = 400;
    private int RESULTCODE_SHOPITEM_ADD = 500;
    /**
     * Despite the name, this is used as the request code when the second-level screen is opened,
     * and onActivityResult matches on it.
     */
    private int RESULTCODE_CATEGARY_CHOOSE = 600;
    private int RESULTCODE_MAINITEM_ADD = 700;
    /**
     * Price tag names in server order, shown in mode "2"; the tapped row's name is returned as
     * "pricesignal".
     */
    private List<String> timeLimitPriceSignalList;
    //主营分类、价格标签及搜索结果
    private GoodsCategoryFirstAdapter adapter1;
    //店铺分类
    private GoodsShopCateAdapter adapter2;
    //描述:第几页
    private int pagenum;
    //描述:每页显示的条数
    private int pagesize;
    /**
     * True after searchMainItemCate and false after getItemsCats; it decides which list goSecond
     * reads and whether refresh and load-more do anything in mode "0".
     */
    private boolean isSearch = false;
    /**
     * Display strings for search hits, with levels joined by ">", and totalSearchList holds the
     * matching beans at the same index, so a row tap maps back to its full path.
     */
    private List<String> searchList;
    /**
     * The raw page last received from the server, including entries that were filtered out of the
     * two aligned lists.
     */
    private List<SearchMainItemCateBean.GetPrevsItemCatsResponseBean.ItemCatsBean.ItemCatsListBean> tempSearchList;
    private List<SearchMainItemCateBean.GetPrevsItemCatsResponseBean.ItemCatsBean.ItemCatsListBean> totalSearchList;
    /**
     * tempList holds the raw price tag response, and timeList holds a copy of each item beside the
     * names list.
     */
    private List<ElementBean.GetCustomTypeListResponseBean.CustomTypesBean.CustomTypeBean> tempList;
    private List<ElementBean.GetCustomTypeListResponseBean.CustomTypesBean.CustomTypeBean> timeList;
    /**
     * Last submitted keyword, reused by pull-to-refresh and load-more so they repeat the same
     * query.
     */
    private String searchKeyword;
    private static int REQUESTCODE = 100;
    /**
     * Copy of cat_item passed on as "type" to the second-level screen.
     */
    private String type;
    /**
     * first and firstId record the chosen first-level category before the second-level screen
     * opens, so onActivityResult can return both levels together.
     */
    private String first;
    private String firstId;
    private String shopId;
    /**
     * "createstore" shows the add-category link and the add prompt on empty search;
     * "notcreatestore" hides the link and shows a plain empty state; any other value changes
     * neither.
     */
    private String isCreate;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_category_first);
        //在TextView下面显示划线
        addCategory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        addCategory.getPaint().setAntiAlias(true);//抗锯齿
        // Looks up the same id that is already bound, so action_bar ends up as the same view
        // either way.
        action_bar = (ActionBar) findViewById(R.id.action_bar);
        action_bar.addLeftImageView(R.drawable.header_back);
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both lists use the custom layout manager and are marked fixed size, so adapter changes
        // do not re-measure the RecyclerView.
        recyclerView_price.setHasFixedSize(true);
        CustomeLayoutManager layoutManager1 = new CustomeLayoutManager(this);
        recyclerView_price.setLayoutManager(layoutManager1);

        catItemRecyclerMainitem.setHasFixedSize(true);
        CustomeLayoutManager layoutManager2 = new CustomeLayoutManager(this);
        catItemRecyclerMainitem.setLayoutManager(layoutManager2);
        // Nested scrolling is off so the main list moves with the enclosing catItemScroll instead
        // of scrolling on its own.
        catItemRecyclerMainitem.setNestedScrollingEnabled(false);

        // The search button appears only while the field has focus and is removed from layout when
        // focus leaves.
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    btSearch.setVisibility(View.VISIBLE);
                } else {
                    btSearch.setVisibility(View.GONE);
                }
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed (returns true); other
                // actions return false so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before searching so the results are not covered.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }
                    // Trimmed, so input of only spaces becomes empty and shows the prompt toast
                    // instead of sending a request.
                    String keyword = editSearch.getText().toString().trim();
                    if (keyword != null && !keyword.equals("")) {
                        searchKeyword = keyword;
                        // A keyboard search shows the full-screen progress and passes no frame,
                        // because no pull-to-refresh indicator is open.
                        searchMainItemCate(keyword, true, null);
                    } else {
                        ToastUtils.showToastOnlyOnce(GoodsCategoryFirstActivity.this, "请输入关键字");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The lists are created before any request starts, because the callbacks clear and append
        // to them rather than creating new ones.
        timeList = new ArrayList<>();
        tempList = new ArrayList<>();
        tempSearchList = new ArrayList<>();
        searchList = new ArrayList<>();
        totalSearchList = new ArrayList<>();
        timeLimitPriceSignalList = new ArrayList<>();
        // Paging starts at page 1 with 10 rows per page; only the main category search uses these
        // values.
        pagenum = 1;
        pagesize = 10;
        initRefresh();
        shopId = SellApplication.getACache().getAsString("net_shop_id");
        Intent intent = getIntent();
        if (intent != null) {
            cat_item = intent.getStringExtra("cat_item");
            isCreate = intent.getStringExtra("iscreatestore");
        }
        type = cat_item;
        // Mode "0": main category browsing. Visibility of the search bar and add link depends on
        // isCreate, and with no isCreate both are left as the layout sets them.
        if (cat_item.equals("0")) {
            catItemPriceSignal.setVisibility(View.GONE);
            catItemScroll.setVisibility(View.VISIBLE);
            action_bar.setTitleText(R.string.firstcate);
            if (!EmptyUtils.isEmpty(isCreate)) {
                if (isCreate.equals("createstore")) {
                    searchCategory.setVisibility(View.VISIBLE);
                    addCategory.setVisibility(View.VISIBLE);
                } else if (isCreate.equals("notcreatestore")) {
                    searchCategory.setVisibility(View.VISIBLE);
                    addCategory.setVisibility(View.GONE);
                }
            }
            getItemsCats("0");
        } else if (cat_item.equals("1")) {
            catItemPriceSignal.setVisibility(View.GONE);
            catItemScroll.setVisibility(View.VISIBLE);
            searchCategory.setVisibility(View.GONE);
            addCategory.setVisibility(View.GONE);
            action_bar.setTitleText(R.string.storechoose);
            action_bar.addRightTextView(R.string.new_add);
            action_bar.setRightTextVisibility(true);
            action_bar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("addtag", "addstoreitem");
                    JumperUtils.JumpToForResult(GoodsCategoryFirstActivity.this, GoodsShopCategoryAddActivity.class, REQUESTCODE_ADDSTOREITEM, bundle);
                }
            });
            getShopItemsCats("0");
        } else if (cat_item.equals("2")) {
            catItemPriceSignal.setVisibility(View.VISIBLE);
            catItemScroll.setVisibility(View.GONE);
            searchCategory.setVisibility(View.GONE);
            addCategory.setVisibility(View.GONE);
            action_bar.setTitleText(R.string.pricetag);
            action_bar.addRightTextView(R.string.custome);
            action_bar.setRightTextVisibility(true);
            action_bar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("addtag", "addprice");
                    JumperUtils.JumpToForResult(GoodsCategoryFirstActivity.this, GoodsShopCategoryAddActivity.class, REQUESTCODE_ADDPRICE, bundle);
                }
            });
            // Passes no frame and shows progress, since this is the first load and not a
            // pull-to-refresh.
            getTimeLimitList(null, true);
        }
        action_bar.setTitleViewVisibility(true);
    }

    private void initRefresh() {

        // 刷新
        final MaterialHeader header = new MaterialHeader(this);
        // Pull-to-refresh tuning: drag resistance 1.7, release at 1.2 times the header height, the
        // header stays visible while loading and closes over 1000 ms, and horizontal drags do not
        // trigger it.
        refresh.setResistance(1.7F);
        refresh.setRatioOfHeaderHeightToRefresh(1.2F);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);
        refresh.addPtrUIHandler(header);
        refresh.disableWhenHorizontalMove(true);
        // Every path through these handlers must end in refreshComplete, either directly or in the
        // request callbacks, or the indicator stays open.
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more only has meaning for a keyword search in mode "0"; every other case
                // closes the indicator at once.
                if (cat_item.equals("2")) {
                    frame.refreshComplete();
                } else if (cat_item.equals("0")) {
                    if (isSearch) {
                        getMoreSearch(frame, searchKeyword);
                    } else {
                        frame.refreshComplete();
                    }
                } else {
                    frame.refreshComplete();
                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh reloads the price tags in mode "2" or repeats the current search in mode
                // "0" without the full-screen progress; browsing mode "0" and mode "1" just close
                // the indicator.
                if (cat_item.equals("2")) {
                    getTimeLimitList(frame, false);
                } else if (cat_item.equals("0")) {
                    if (isSearch) {
                        searchMainItemCate(searchKeyword, false, frame);
                    } else {
                        frame.refreshComplete();
                    }
                } else {
                    frame.refreshComplete();
                }
            }
        });
    }

    @Override
    public void category_go(int position) {
        // Both adapter callbacks report the tapped row position and are handled the same way.
        goSecond(position);
    }

    @Override
    public void name(int position) {
        goSecond(position);
    }

    /**
     * 获取主营分类
     *
     * @param parentId 父分类id
     */
    private void getItemsCats(final String parentId) {
        categoryFirstFv.setProgressShown(true);
        // Cleared before the request, so goSecond reads item_cat and refresh stops repeating an
        // earlier search.
        isSearch = false;
        subscribe(StringHttp.getInstance().getItemsCats(parentId), new HttpSubscriber<ItemsCatsBean>() {
            @Override
            public void onNext(ItemsCatsBean itemsCatsBean) {
                // A missing response, missing list or empty list all lead to the error view, whose
                // retry repeats the request with the same parentId.
                if (itemsCatsBean.getGet_item_cats_response() != null && itemsCatsBean.getGet_item_cats_response().getItem_cats() != null && itemsCatsBean.getGet_item_cats_response().getItem_cats().getItem_cat() != null) {
                    if (itemsCatsBean.getGet_item_cats_response().getItem_cats() != null && itemsCatsBean.getGet_item_cats_response().getItem_cats().getItem_cat().size() > 0) {
                        categoryFirstFv.delayShowContainer(true);
                        //一级
                        item_cat = itemsCatsBean.getGet_item_cats_response().getItem_cats().getItem_cat();
                        List<String> catenames = new ArrayList<>();
                        for (ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean : item_cat) {
                            catenames.add(itemCatBean.getName());
                        }
                        // A new adapter is built on each load from the names in item_cat order,
                        // which keeps row positions equal to item_cat indexes.
                        adapter1 = new GoodsCategoryFirstAdapter(GoodsCategoryFirstActivity.this, catenames, true);
                        adapter1.setOnRecyclerViewListener(GoodsCategoryFirstActivity.this);
                        catItemRecyclerMainitem.setAdapter(adapter1);
                    } else {
                        categoryFirstFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getItemsCats(parentId);
                            }
                        });
                    }
                } else {
                    categoryFirstFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getItemsCats(parentId);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                categoryFirstFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getItemsCats(parentId);
                    }
                });
            }
        });
    }

    /**
     * 获取店铺自定义分类
     *
     * @param parentId 父分类id
     */
    private void getShopItemsCats(String parentId) {
        categoryFirstFv.setProgressShown(true);
        subscribe(StringHttp.getInstance().getShopGoodsCategory(parentId), new HttpSubscriber<AddGoodsCategoryBean>(GoodsCategoryFirstActivity.this) {
            @Override
            public void onNext(AddGoodsCategoryBean addGoodsCategoryBean) {
                // Missing categories and an empty list both show the "no shop categories" empty
                // state, not an error; only a failed request offers retry.
                if (addGoodsCategoryBean.getGet_item_categories_response().getCategories() != null) {
                    category = addGoodsCategoryBean.getGet_item_categories_response().getCategories().getCategory();
                    if (category.size() > 0) {
                        categoryFirstFv.setContainerShown(true, 0);
                        adapter2 = new GoodsShopCateAdapter(GoodsCategoryFirstActivity.this, category);
                        adapter2.setOnRecyclerViewListener(GoodsCategoryFirstActivity.this);
                        catItemRecyclerMainitem.setAdapter(adapter2);
                    } else {
                        categoryFirstFv.setNoShown(true);
                        categoryFirstFv.setNoInfo("还未设置店铺分类~");
                    }
                } else {
                    categoryFirstFv.setNoShown(true);
                    categoryFirstFv.setNoInfo("还未设置店铺分类~");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                categoryFirstFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getShopItemsCats(parentId);
                    }
                });
            }
        });
    }

    /**
     * 描述:获取时间限定列表(promotion_flag)
     */
    public void getTimeLimitList(final PtrFrameLayout frame, final boolean showProgress) {
        // Resets the page counter shared with the search, although this list is loaded in a single
        // request.
        pagenum = 1;
        if (showProgress) {
            categoryFirstFv.setProgressShown(true);
        }
        // Loads the custom type list for the "promotion_flag" key; each item's name is one price
        // tag.
        subscribe(StringHttp.getInstance().getElementList("promotion_flag"), new HttpSubscriber<ElementBean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // frame is non-null only for pull-to-refresh, so the indicator is closed before
                // the error view appears.
                if (frame != null) {
                    frame.refreshComplete();
                }
                categoryFirstFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTimeLimitList(frame, showProgress);
                    }
                });
            }

            @Override
            public void onNext(ElementBean priceElementBean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                if (priceElementBean != null && priceElementBean.getGet_custom_type_list_response() != null && priceElementBean.getGet_custom_type_list_response().getCustom_types() != null && priceElementBean.getGet_custom_type_list_response().getCustom_types().getCustom_type() != null) {
                    // The old lists are emptied, then tempList is pointed at the response list and
                    // each item is copied across. For a response of tags A and B, the names list
                    // becomes ["A", "B"] and tapping row 1 returns "B".
                    tempList.clear();
                    timeList.clear();
                    timeLimitPriceSignalList.clear();
                    tempList = priceElementBean.getGet_custom_type_list_response().getCustom_types().getCustom_type();
                    for (ElementBean.GetCustomTypeListResponseBean.CustomTypesBean.CustomTypeBean item : tempList) {
                        timeList.add(item);
                        timeLimitPriceSignalList.add(item.getName());
                    }
                    categoryFirstFv.delayShowContainer(true);
                    adapter1 = new GoodsCategoryFirstAdapter(GoodsCategoryFirstActivity.this, timeLimitPriceSignalList, false);
                    adapter1.setOnRecyclerViewListener(GoodsCategoryFirstActivity.this);
                    // Price tags go into recyclerView_price, not the main list, and share the
                    // adapter1 field with the other modes.
                    recyclerView_price.setAdapter(adapter1);
                } else {
                    // A missing list at any level shows the empty state with no icon, inviting a
                    // custom tag; an empty but present list shows an empty container instead.
                    categoryFirstFv.setNoShown(true);
                    categoryFirstFv.setNoIcon(null);
                    categoryFirstFv.setNoInfo("无价格标签,去自定义一个吧~");
                }
            }
        });
    }

    /**
     * 描述:搜索主营分类
     *
     * @param name 搜索关键字
     */
    private void searchMainItemCate(final String name, final boolean showProgress, final PtrFrameLayout frame) {
        // A new search always restarts at page 1 and sets isSearch, so refresh, load-more and row
        // taps all switch to the search lists.
        pagenum = 1;
        isSearch = true;
        if (showProgress) {
            categoryFirstFv.setProgressShown(true);
        }
        subscribe(StringHttp.getInstance().searchMainItemCate(pagenum + "", pagesize + "", name), new HttpSubscriber<SearchMainItemCateBean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                categoryFirstFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchMainItemCate(name, showProgress, frame);
                    }
                });
            }

            @Override
            public void onNext(SearchMainItemCateBean searchMainItemCateBean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                if (searchMainItemCateBean != null && searchMainItemCateBean.getGet_prevs_item_cats_response() != null &&
                        searchMainItemCateBean.getGet_prevs_item_cats_response().getItem_cats() != null &&
                        searchMainItemCateBean.getGet_prevs_item_cats_response().getItem_cats().getItem_cats_list() != null) {

                    // Replaces earlier results rather than appending, because this is a first
                    // page.
                    searchList.clear();
                    totalSearchList.clear();
                    tempSearchList = searchMainItemCateBean.getGet_prevs_item_cats_response().getItem_cats().getItem_cats_list();
                    for (SearchMainItemCateBean.GetPrevsItemCatsResponseBean.ItemCatsBean.ItemCatsListBean itemCatsListBean : tempSearchList) {
                        // Each hit carries a category path of one to three levels, joined with
                        // ">". For levels Food and Snacks the row reads "Food>Snacks". Paths of
                        // any other length, or with no levels, are left out of both lists so their
                        // indexes stay aligned.
                        if (itemCatsListBean.getCats().getCat() != null && itemCatsListBean.getCats().getCat().size() == 1) {
                            searchList.add(itemCatsListBean.getCats().getCat().get(0).getValue());
                            totalSearchList.add(itemCatsListBean);
                        } else if (itemCatsListBean.getCats().getCat() != null && itemCatsListBean.getCats().getCat().size() == 2) {
                            searchList.add(itemCatsListBean.getCats().getCat().get(0).getValue() + ">" + itemCatsListBean.getCats().getCat().get(1).getValue());
                            totalSearchList.add(itemCatsListBean);
                        } else if (itemCatsListBean.getCats().getCat() != null && itemCatsListBean.getCats().getCat().size() == 3) {
                            searchList.add(itemCatsListBean.getCats().getCat().get(0).getValue() + ">" + itemCatsListBean.getCats().getCat().get(1).getValue() + ">" + itemCatsListBean.getCats().getCat().get(2).getValue());
                            totalSearchList.add(itemCatsListBean);
                        }
                    }
                    // With no usable hits, "createstore" shows the add-category prompt and
                    // "notcreatestore" shows a plain empty state; with any other isCreate the view
                    // is left in its current state.
                    if (totalSearchList == null || totalSearchList.size() <= 0) {
                        if (!EmptyUtils.isEmpty(isCreate)) {
                            if (isCreate.equals("createstore")) {
                                noInfo();
                            } else if (isCreate.equals("notcreatestore")) {
                                categoryFirstFv.setNoInfo("无相关主营类目~");
                                categoryFirstFv.setNoIcon(R.drawable.pic_dfk);
                                categoryFirstFv.setNoShown(true);
                            }
                        }

                    } else {
                        categoryFirstFv.delayShowContainer(true);
                        // The keyword is passed to the adapter along with the display strings,
                        // unlike the browsing and price tag adapters.
                        adapter1 = new GoodsCategoryFirstAdapter(GoodsCategoryFirstActivity.this, searchList, false, name);
                        adapter1.setOnRecyclerViewListener(GoodsCategoryFirstActivity.this);
                        catItemRecyclerMainitem.setAdapter(adapter1);
                    }
                } else {
                    if (!EmptyUtils.isEmpty(isCreate)) {
                        if (isCreate.equals("createstore")) {
                            noInfo();
                        } else if (isCreate.equals("notcreatestore")) {
                            categoryFirstFv.setNoInfo("无相关主营类目~");
                            categoryFirstFv.setNoIcon(R.drawable.pic_dfk);
                            categoryFirstFv.setNoShown(true);
                        }
                    }

                }
            }
        });
    }

    /**
     * 描述: 上拉加载更多主营分类搜索结果
     *
     * @param frame
     */
    private void getMoreSearch(final PtrFrameLayout frame, final String name) {
        // The page is advanced before the request and rolled back on error, so a retry asks for
        // the same page. After page 1, load-more requests page 2; if it fails, pagenum returns to
        // 1 and the retry asks for 2 again.
        pagenum = pagenum + 1;
        tempSearchList.clear();
        subscribe(StringHttp.getInstance().searchMainItemCate(pagenum + "", pagesize + "", name), new HttpSubscriber<SearchMainItemCateBean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                pagenum--;
                categoryFirstFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMoreSearch(frame, name);
                    }
                });
            }

            @Override
            public void onNext(SearchMainItemCateBean searchMainItemCateBean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                if (searchMainItemCateBean != null && searchMainItemCateBean.getGet_prevs_item_cats_response() != null &&
                        searchMainItemCateBean.getGet_prevs_item_cats_response().getItem_cats() != null &&
                        searchMainItemCateBean.getGet_prevs_item_cats_response().getItem_cats().getItem_cats_list() != null) {

                    // Appends to the existing lists instead of replacing them; each accepted hit
                    // is reported as inserted at the new last index of searchList, for example
                    // index 10 after a first page of 10 rows.
                    categoryFirstFv.delayShowContainer(true);
                    tempSearchList = searchMainItemCateBean.getGet_prevs_item_cats_response().getItem_cats().getItem_cats_list();
                    for (SearchMainItemCateBean.GetPrevsItemCatsResponseBean.ItemCatsBean.ItemCatsListBean itemCatsListBean : tempSearchList) {
                        if (itemCatsListBean.getCats().getCat() != null && itemCatsListBean.getCats().getCat().size() == 1) {
                            searchList.add(itemCatsListBean.getCats().getCat().get(0).getValue());
                        } else if (itemCatsListBean.getCats().getCat() != null && itemCatsListBean.getCats().getCat().size() == 2) {
                            searchList.add(itemCatsListBean.getCats().getCat().get(0).getValue() + ">" + itemCatsListBean.getCats().getCat().get(1).getValue());
                        } else if (itemCatsListBean.getCats().getCat() != null && itemCatsListBean.getCats().getCat().size() == 3) {
                            searchList.add(itemCatsListBean.getCats().getCat().get(0).getValue() + ">" + itemCatsListBean.getCats().getCat().get(1).getValue() + ">" + itemCatsListBean.getCats().getCat().get(2).getValue());
                        } else {
                            // Skipped paths are kept out of totalSearchList too, keeping it
                            // aligned with searchList.
                            continue;
                        }
                        totalSearchList.add(itemCatsListBean);
                        if (adapter1 != null) {
                            adapter1.notifyItemInserted(searchList.size() - 1);
                        }
                    }
                } else if (searchList.size() <= 0) {
                    //无数据
                    if (!EmptyUtils.isEmpty(isCreate)) {
                        if (isCreate.equals("createstore")) {
                            noInfo();
                        } else if (isCreate.equals("notcreatestore")) {
                            categoryFirstFv.setNoInfo("无相关主营类目~");
                            categoryFirstFv.setNoIcon(R.drawable.pic_dfk);
                            categoryFirstFv.setNoShown(true);
                        }
                    }

                } else {
                    ToastUtils.showToastOnlyOnce(GoodsCategoryFirstActivity.this, "没有数据了");
                }
            }
        });
    }

    /**
     * 描述:点击第一个条目之后的跳转事件
     *
     * @param position
     */
    private void goSecond(int position) {
        if (cat_item.equals("0")) {
            //主营分类
            if (isSearch) {
                // The row position indexes totalSearchList, which is valid only because it was
                // filled in step with searchList.
                SearchMainItemCateBean.GetPrevsItemCatsResponseBean.ItemCatsBean.ItemCatsListBean itemCatsListBean = totalSearchList.get(position);
                // A one-level hit still needs a second level, so the second-level screen opens
                // with that category as parent, and first/firstId are kept for its reply.
                if (itemCatsListBean.getCats().getCat().size() == 1) {
                    first = itemCatsListBean.getCats().getCat().get(0).getValue();
                    firstId = itemCatsListBean.getCats().getCat().get(0).getKey() + "";
                    Bundle bundle = new Bundle();
                    bundle.putString("parent_id", firstId);
                    bundle.putString("parent_name", first);
                    bundle.putString("type", type);
                    bundle.putString("iscreatestore", isCreate);
                    JumperUtils.JumpToForResult(GoodsCategoryFirstActivity.this, GoodsCategorySecondActivity.class, RESULTCODE_CATEGARY_CHOOSE, bundle);
                } else if (itemCatsListBean.getCats().getCat().size() > 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("first", itemCatsListBean.getCats().getCat().get(0).getValue());
                    bundle.putString("firstId", itemCatsListBean.getCats().getCat().get(0).getKey() + "");
                    bundle.putString("seconde", itemCatsListBean.getCats().getCat().get(1).getValue());
                    bundle.putString("secondeId", itemCatsListBean.getCats().getCat().get(1).getKey() + "");
                    intent.putExtra("result", bundle);
                    setResult(200, intent);
                    finish();
                }
            } else {
                // Browsing without search: the row position indexes item_cat, and the second-level
                // screen opens the same way as for a one-level hit.
                if (item_cat != null) {
                    first = item_cat.get(position).getName();
                    firstId = item_cat.get(position).getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("parent_id", firstId);
                    bundle.putString("parent_name", first);
                    bundle.putString("type", type);
                    bundle.putString("iscreatestore", isCreate);
                    JumperUtils.JumpToForResult(GoodsCategoryFirstActivity.this, GoodsCategorySecondActivity.class, RESULTCODE_CATEGARY_CHOOSE, bundle);
                }
            }

        } else if (cat_item.equals("1")) {
            //店铺分类
            if (category != null) {
                first = category.get(position).getTitle();
                firstId = category.get(position).getId();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("first", first);
                bundle.putString("firstId", firstId);
                bundle.putString("iscreatestore", isCreate);
                intent.putExtra("result", bundle);
                setResult(200, intent);
                finish();
            }
        } else if (cat_item.equals("2")) {
            //价格标签
            if (timeLimitPriceSignalList != null) {
                Intent intent = new Intent();
                intent.putExtra("pricesignal", timeLimitPriceSignalList.get(position));
                setResult(400, intent);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies from the second-level screen. A reply with no data does nothing and this screen
        // stays open.
        if (requestCode == RESULTCODE_CATEGARY_CHOOSE) {
            if (data != null) {
                // Code 2005 means a new main category was added from the second-level screen; its
                // result string is passed up unchanged with the same code.
                if (resultCode == 2005) {
                    //主营类目选择回来添加新类目
                    String stringExtra = data.getStringExtra("addmainitemresult");
                    Intent intent = new Intent();
                    intent.putExtra("addmainitemresult", stringExtra);
                    setResult(2005, intent);
                } else {
                    //二级选择回来的
                    String seconde = data.getStringExtra("seconde");
                    String secondeId = data.getStringExtra("secondeId");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("first", first);
                    bundle.putString("firstId", firstId);
                    bundle.putString("seconde", seconde);
                    bundle.putString("secondeId", secondeId);
                    intent.putExtra("result", bundle);
                    setResult(200, intent);
                }
                finish();
            }
        } else if (requestCode == REQUESTCODE_ADDSTOREITEM) {
            //刷新一下页面
            getShopItemsCats("0");

        } else if (requestCode == REQUESTCODE_ADDPRICE) {
            // A custom price tag returns to the caller as if it had been picked from the list,
            // with code 400.
            if (data != null) {
                String stringExtra = data.getStringExtra("pricesignal");
                Intent intent = new Intent();
                intent.putExtra("pricesignal", stringExtra);
                setResult(400, intent);
                finish();
            }
        } else if (requestCode == REQUESTCODE_ADDMAIN) {
            //回到本页面刷新接口
            getItemsCats("0");
        }
    }

    @OnClick({R.id.bt_search, R.id.add_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // Unlike the keyboard path, this text is not trimmed. It is stored in searchKeyword for
                // refresh and load-more.
                searchKeyword = editSearch.getText().toString();
                if (EmptyUtils.isEmpty(searchKeyword)) {
                    ToastUtils.showToastOnly("请输入搜索关键字~");
                } else {
                    searchMainItemCate(searchKeyword, true, null);
                }
                break;
            // Opens the add-main-category screen for a top-level category (parentid "0"); the
            // reply reloads the main list through REQUESTCODE_ADDMAIN.
            case R.id.add_category:
                Bundle bundle = new Bundle();
                bundle.putString("parentid", "0");
                JumperUtils.JumpToForResult(GoodsCategoryFirstActivity.this, GoodsAddMainItemActivity.class, REQUESTCODE_ADDMAIN, bundle);
                break;
        }
    }

    /**
     * Reuses the loading view's error state as a "no matching category" prompt. The retry text is
     * restyled as an underlined link with no background, and its click opens the same add screen
     * as the add-category link instead of retrying the search.
     */
    private void noInfo() {
        categoryFirstFv.setRepeatInfo("无相关主营类目~");
        categoryFirstFv.setRepeatIcon(R.drawable.pic_dfk);
        TextView tvTry = categoryFirstFv.getTvTry();
        tvTry.setBackgroundDrawable(null);
        tvTry.setTextColor(getResources().getColor(R.color.collect_background));
        TextPaint paint = tvTry.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);//抗锯齿
        categoryFirstFv.setRepeatBt("找不到主营类目？为我们添加一个新类目");
        categoryFirstFv.setErrorShown(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("parentid", "0");
                JumperUtils.JumpToForResult(GoodsCategoryFirstActivity.this, GoodsAddMainItemActivity.class, REQUESTCODE_ADDMAIN, bundle1);
            }
        });
    }
}
