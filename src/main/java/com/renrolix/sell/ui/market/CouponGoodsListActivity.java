/*
 * Shows the goods a cash coupon applies to, in one of three modes chosen by the
 * "choose_goods_coupon" intent extra. "add" loads the shop's full goods list for picking, "edit"
 * shows the coupon's current goods with remove, cancel and all-goods actions, and "show" only
 * lists them. initUI sets the layout and the pull handler, and initData reads the coupon bean,
 * splits its comma-separated goods ids and wires the action bar. The flag field records which list
 * is on screen (1 all goods, 2 the coupon's goods, 3 removal) and steers refresh, load-more and
 * getgoodsid. getgoodsid returns the chosen ids through setResult as a "goods_id" extra shaped
 * "count-id1,id2".
 */
package com.renrolix.sell.ui.market;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.CouponDetailBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.CouponGoodsAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 优惠券适用商品详情页面
 */
public class CouponGoodsListActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.time_choose_goods)
    RelativeLayout timeChooseGoods;
    @BindView(R.id.coupon_choose_goods)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    /**
     * This list backs what the adapter shows. getGoodsList and getCouponGoods replace it with the
     * response's item list, getMore appends to it, and getgoodsid reads the choose state from it.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> reomveList = new ArrayList<>();//商品列表
    /**
     * Holds the page most recently fetched by getMore before its items are copied into reomveList.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list = new ArrayList<>();
    /**
     * itemstate and isDelete are sent unchanged as query values on every all-goods request.
     */
    private String itemstate = "";
    private String isDelete = "0";
    /**
     * The page is 1-based and reset to 1 on each full load. getMore increments it, and every
     * onError decrements it so that a retry asks for the same page again.
     */
    private int pagenum = 1;
    private int pagesize = 10;
    /**
     * Blocks a second pull from starting while one handler call is still running.
     */
    private boolean isRefreshing = false;
    private CouponGoodsAdapter adapter;
    private String coupon_type;//区分创建还是编辑
    private String type;
    /**
     * Filled by getgoodsid with the ids it collects before joining them.
     */
    private List<String> list1;
    private CouponDetailBean.GetCashCouponCategoryResponseBean.CashcouponCateogryBean coupongoods_ids;
    /**
     * The coupon's already linked goods ids, used by getGoodsList to pre-check matching items; it
     * stays null when the bean has no relate_object_id.
     */
    private String[] split;
    final int RESULT_CODE = 101;
    private int flag;//是显示选中的还是全部或者是点击了保存的
    /**
     * In edit mode the first tap on the right text enters editing instead of submitting; cancel
     * sets this back to true.
     */
    boolean isfirst = true;
    private String goodsid = "";
    /**
     * Passed to each new adapter and set to "choose" once any fetched item matches an id in split.
     */
    private String tag = "";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_coupon);
        actionBar.setTitleText("适用商品");
        // The pull handler is installed before initData sets flag, which is safe because flag is
        // only read when a pull happens.
        initRefresh();
    }

    @Override
    protected void initData() {
        // Starting from "" keeps the equals("detail") check in getgoodsid from running on null
        // when the bean has no type.
        type = "";
        // This extra must be present, since the mode checks below call equals on it.
        coupon_type = getIntent().getStringExtra("choose_goods_coupon");
        //获取到优惠券Bean的实体
        if (getIntent().getSerializableExtra("coupongoods_ids") != null) {
            coupongoods_ids = (CouponDetailBean.GetCashCouponCategoryResponseBean.CashcouponCateogryBean) getIntent().getSerializableExtra("coupongoods_ids");
            if (coupongoods_ids.getType() != null) {
                type = coupongoods_ids.getType();
            }
            if (coupongoods_ids.getRelate_object_id() != null) {
                // For example, "12,34" gives ["12", "34"].
                split = coupongoods_ids.getRelate_object_id().split(",");//商品id
            }
        }
        //设置头部信息
        actionBar.addLeftImageView(R.drawable.header_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first adapter wraps the still empty reomveList with an empty tag, and the list
        // loaders replace or fill it later.
        adapter = new CouponGoodsAdapter(this, reomveList, tag);
        recyclerView.setAdapter(adapter);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // In add mode the full list is shown with a save button, and save submits the checked
        // items.
        if (coupon_type.equals("add")) {//创建优惠券选择商品
            actionBar.addRightTextView(R.string.save);
            flag = 1;
            getGoodsList(false, null);
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getgoodsid();
                }
            });
        } else if (coupon_type.equals("edit")) {//编辑优惠券的商品
            // Edit mode starts with remove-goods as the right text and a hidden cancel button, and
            // shows the coupon's current goods with flag 2.
            actionBar.addRightTextView(R.string.removegood);
            actionBar.addRight2TextView(R.string.cancel);
            actionBar.setRight2TextVisibility(false);
            geteditgoods("");
            timeChooseGoods.setVisibility(View.VISIBLE);
            //全部商品
            timeChooseGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionBar.setRightText(R.string.save);
                    actionBar.setRightTextVisibility(true);
                    flag = 1;
                    getGoodsList(false, null);
                }
            });
            //退出保存
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With flag 2, the first tap enters editing and shows cancel, and the next tap
                    // sets flag 3 so that getgoodsid submits the goods left unchecked. With flag 1
                    // every tap ends in getgoodsid, which returns the checked goods.
                    if (isfirst) {
                        actionBar.setRightText(R.string.remove);
                        actionBar.setRight2TextVisibility(true);
                        actionBar.setRight2TextListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel restores the pre-edit button state, so the next tap on
                                // the right text enters editing again.
                                actionBar.setRightText(R.string.removegood);
                                actionBar.setRight2TextVisibility(false);
                                isfirst = true;
                                adapter.setEditting(false);
                            }
                        });
                        isfirst = false;
                        adapter.setEditting(true);
                    } else if (flag != 1) {
                        flag = 3;
                        getgoodsid();
                    }
                    if (flag == 1) {
                        getgoodsid();
                    }
                }
            });
        } else if (coupon_type.equals("show")) {//显示优惠券的商品
            // Show mode adds no action bar buttons, so the list is read-only.
            timeChooseGoods.setVisibility(View.GONE);
            geteditgoods("");
        }
    }

    /**
     * Collects goods ids from reomveList and returns them. With flag 3 it takes the unchecked
     * items, the ones kept after removal; otherwise it takes the checked items. For example, items
     * A (checked), B and C (checked) give "2-A,C" with flag 1 and "1-B" with flag 3. An empty list
     * produces no result and keeps the screen open.
     */
    private void getgoodsid() {
        if (reomveList != null && reomveList.size() > 0) {
            int count = 0;//记录被选中的件数
            list1 = new ArrayList<>();
            for (int i = 0; i < reomveList.size(); i++) {
                if (flag == 3) {
                    if (reomveList.get(i).isChoose() == false) {
                        count = count + 1;
                        list1.add(reomveList.get(i).getId());
                    }
                } else {
                    if (reomveList.get(i).isChoose() == true) {
                        count = count + 1;
                        list1.add(reomveList.get(i).getId());
                    }
                }
            }
            LogUtils.e("count", count);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list1.size(); i++) {
                stringBuffer.append(list1.get(i) + ",");
            }
            Intent intent = new Intent();
            // Every id is appended with a trailing comma, so any non-empty buffer is longer than 1
            // and loses that comma; an empty buffer yields a "0-" value.
            if (stringBuffer.length() > 1) {
                goodsid = stringBuffer.substring(0, stringBuffer.length() - 1);
                intent.putExtra("goods_id", count + "-" + stringBuffer.substring(0, stringBuffer.length() - 1));
            } else {
                goodsid = stringBuffer.substring(0, stringBuffer.length());
                intent.putExtra("goods_id", count + "-" + stringBuffer.substring(0, stringBuffer.length()));
            }
            if (flag == 3) {
                removeGoods("remove");
            }
            // When the coupon's type is "detail", this goes to removeGoods instead of returning
            // the result and closing.
            if (type.equals("detail")) {
                removeGoods("detail");
            } else {
                setResult(RESULT_CODE, intent);
                finish();
            }
        }
    }

    /**
     * This only acts when a coupon bean was passed in: it shows the loading indicator and calls
     * the bean's name, credit and id getters.
     */
    private void removeGoods(String flag) {
        if (!EmptyUtils.isEmpty(coupongoods_ids)) {
            netLoadPic.setProgressShown(true);
            coupongoods_ids.getName();
            coupongoods_ids.getCredit();//优惠券总数
            coupongoods_ids.getId();
        }
    }

    private void initRefresh() {
        // The material header is registered as a UI handler so that it animates with the pull
        // distance.
        MaterialHeader header = new MaterialHeader(this);
        // The pull is damped by a factor of 1.7, and a refresh starts once the header has been
        // pulled to 1.2 times its height. The header stays shown while refreshing and takes 1000
        // ms to close.
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);

        refresh.addPtrUIHandler(header);
        // Horizontal swipes do not start a pull, so they can still go to the list.
        refresh.disableWhenHorizontalMove(true);

        //下拉和下提加载监听
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (!isRefreshing) {
                    isRefreshing = true;
                    // Only the all-goods list (flag 1) is paged.
                    if (flag == 1) {
                        getMore(frame);
                    }
                    // The request is asynchronous, so the header closes and the guard clears right
                    // away rather than when data arrives; onNext and onError close it again
                    // through frame.
                    frame.refreshComplete();
                    isRefreshing = false;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (!isRefreshing) {
                    isRefreshing = true;
                    // Pulling down reloads whichever list is showing. With flag 3 nothing is
                    // fetched.
                    if (flag == 1) {
                        getGoodsList(true, frame);
                    } else if (flag == 2) {
                        getCouponGoods(false, frame);
                    }
                    frame.refreshComplete();
                    isRefreshing = false;
                }
            }

        });
    }

    /**
     * Loads page 1 of the coupon's linked goods by its comma-separated relate_object_id. A missing
     * bean or an empty id string shows the no-data view and hides the right text instead of making
     * a request.
     */
    private void getCouponGoods(final boolean isShowProgress, final PtrFrameLayout frame) {
        pagenum = 1;
        if (isShowProgress) {
            netLoadPic.setProgressShown(true);
        }
        if (EmptyUtils.isEmpty(coupongoods_ids)) {
            netLoadPic.setNoShown(true);
            actionBar.setRightTextVisibility(false);
        } else {
            if (EmptyUtils.isEmpty(coupongoods_ids.getRelate_object_id())) {//发布优惠券有可能是没有选择商品
                netLoadPic.setNoShown(true);
                // In show mode no right text was added, so it is only hidden when it exists.
                if (actionBar.getRightTextView() != null) {
                    actionBar.setRightTextVisibility(false);
                }
                return;
            }
            subscribe(StringHttp.getInstance().getCouponGoodsList(coupongoods_ids.getRelate_object_id(), pagenum + "", pagesize + ""), new HttpSubscriber<GoodsListBean>() {
                @Override
                public void onNext(GoodsListBean goodsManageBean) {
                    if (frame != null) {
                        frame.refreshComplete();
                    }
                    // A missing response, a missing total or a total of "0" all show the empty
                    // message.
                    if (goodsManageBean.getGet_items_response() == null || goodsManageBean.getGet_items_response().getTotal_item() == null||goodsManageBean.getGet_items_response().getTotal_item().equals("0")) {
                        netLoadPic.setEmptyInfo("此优惠券暂无适用商品~");
                        netLoadPic.setNoShown(true);
                    } else {
                        list.clear();
                        reomveList.clear();
                        List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> item = goodsManageBean.getGet_items_response().getItems().getItem();
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemsBean : item) {
                            reomveList.add(itemsBean);
                        }
                        // reomveList is then replaced by the response's own list, so later reads
                        // in getgoodsid use that list.
                        reomveList = goodsManageBean.getGet_items_response().getItems().getItem();
                        netLoadPic.delayShowContainer(true);
                        adapter.setData(reomveList);
                        // The coupon list starts out of editing with nothing checked, which
                        // matches the remove-goods button state.
                        adapter.setEditting(false);
                        adapter.setIscheckd(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (frame != null) {
                        frame.refreshComplete();
                    }
                    // Here pagenum was 1, so it drops to 0 until the next call resets it to 1.
                    pagenum--;
                    // The retry button repeats the request with the same progress and frame
                    // arguments.
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCouponGoods(isShowProgress, frame);
                        }
                    });
                }
            });
        }
    }

    /**
     * Also runs when an EventBus event with tag "add_coupon" is posted, which reloads the coupon's
     * goods with flag 2; the event string does not change the result.
     */
    @Subscriber(tag = "add_coupon")
    private void geteditgoods(String event) {
        flag = 2;
        getCouponGoods(false, null);
    }

    /***
     * 得到所有的商品列表
     *
     * @param isRefresh 是否是刷新
     */
    private void getGoodsList(final boolean isRefresh, final PtrFrameLayout frame) {
        // Hides the all-goods row because the full list is about to be shown.
        timeChooseGoods.setVisibility(View.GONE);
        pagenum = 1;
        // The progress view is used only for non-pull loads, since a pull already shows its own
        // header.
        if (!isRefresh) {
            netLoadPic.setProgressShown(true);
        }
        subscribe(StringHttp.getInstance().getGoodsList(pagenum + "", pagesize + "", itemstate, isDelete, ""), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                if (goodsManageBean.getGet_items_response() == null|| goodsManageBean.getGet_items_response().getTotal_item() == null ||goodsManageBean.getGet_items_response().getTotal_item().equals("0")) {
                    netLoadPic.setNoShown(true);
                } else {
                    netLoadPic.delayShowContainer(true);
                    list.clear();
                    reomveList.clear();
                    reomveList = goodsManageBean.getGet_items_response().getItems().getItem();
                    // Each fetched item whose id appears in split is checked. For example, split
                    // ["12", "34"] and item ids 12 and 56 check the first item and set tag to
                    // "choose".
                    if (split != null && split.length > 0) {
                        for (int i = 0; i < reomveList.size(); i++) {
                            for (int j = 0; j < split.length; j++) {
                                //如果获取到的数据有与优惠券此前已经选择了的商品的id一致，那么对象里通过方法改选中属性变为true
                                if (reomveList.get(i).getId().equals(split[j])) {
                                    reomveList.get(i).setChoose(true);
                                    tag = "choose";
                                }
                            }
                        }
                    }
                    netLoadPic.delayShowContainer(true);
                    // A new adapter is built on every load so that it gets the new reomveList and
                    // the updated tag, and editing is switched on so the items can be picked.
                    adapter = new CouponGoodsAdapter(CouponGoodsListActivity.this, reomveList, tag);
                    recyclerView.setAdapter(adapter);
                    adapter.setEditting(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                pagenum--;
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGoodsList(isRefresh, frame);
                    }
                });
            }
        });

    }

    /**
     * The page advances before the request and onError undoes it, so a retry fetches the same
     * page: 1 becomes 2, falls back to 1 on failure, and becomes 2 again on retry.
     */
    private void getMore(final PtrFrameLayout frame) {
        pagenum++;
        list.clear();

        subscribe(StringHttp.getInstance().getGoodsList(pagenum + "", pagesize + "", itemstate, isDelete, ""), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                // An empty page shows the no-data view only when nothing is listed yet; otherwise
                // a one-time toast says there is no more data.
                if (goodsManageBean.getGet_items_response()== null|| goodsManageBean.getGet_items_response().getTotal_item()==null||goodsManageBean.getGet_items_response().getTotal_item().equals("0")) {
                    if (reomveList.size() <= 0) {
                        netLoadPic.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnlyOnce(CouponGoodsListActivity.this, "没有数据了");
                    }
                } else {
                    list = goodsManageBean.getGet_items_response().getItems().getItem();
                    if (list == null || list.size() <= 0) {
                        if (reomveList.size() <= 0) {
                            netLoadPic.setNoShown(true);
                        } else {
                            ToastUtils.showToastOnlyOnce(CouponGoodsListActivity.this, "没有数据了");
                        }
                    } else {
                        netLoadPic.delayShowContainer(true);
                        // Each new item goes to the end of reomveList, and the adapter is told
                        // about that one position, so the rows already shown are not rebound.
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item : list) {
                            reomveList.add(item);
                            if (adapter != null)
                                adapter.notifyItemInserted(reomveList.size() - 1);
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
                pagenum--;
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMore(frame);
                    }
                });
            }
        });
    }

}
