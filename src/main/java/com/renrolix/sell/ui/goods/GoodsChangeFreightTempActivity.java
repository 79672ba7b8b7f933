/*
 * Lists goods and lets the user pick some of them in one of three modes, chosen by the
 * freighttemporedieoradd intent extra. In addgoods mode the user ticks goods and saves them back
 * as result 200. In editgoods mode the goodslist extra is shown without any server request, and
 * the ticked ids go back as result 600. In freight mode one freight template's goods are loaded,
 * and ticked goods can be moved to another template through a dialog and a server call.
 * getGoodsList loads a page and replaces the adapter, getMore appends the next page of 10, and
 * both are driven by pull gestures through the shared pagenum.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GoodsFreightTempChangeAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.AddExpressDialog;
import com.renrolix.sell.utils.JumperUtils;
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

import org.simple.eventbus.EventBus;

public class GoodsChangeFreightTempActivity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.frieghttemp_item_recycler)
    RecyclerView frieghttempItemRecycler;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.linear_change_title)
    LinearLayout linearChangeTitle;
    @BindView(R.id.freighttemp_fv)
    LoadingFrameView freighttempFv;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.activity_goods_change_freight_temp)
    RelativeLayout activityGoodsChangeFreightTemp;
    @BindView(R.id.rl_choose_moregoods)
    RelativeLayout rlChooseMoregoods;
    @BindView(R.id.choose_goods)
    RelativeLayout chooseGoods;
    private GoodsFreightTempChangeAdapter freightTempChooseAdapter;
    /**
     * Goods passed in through the goodslist extra. In editgoods mode they are the rows shown; in
     * the other modes any loaded item with a matching id is marked as already chosen.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list;
    private String jumpflag;
    private Intent intent;

    /**
     * Checkbox visibility that is copied onto each item as a page loads; the action-bar button
     * turns it on and tv_cancel turns it off.
     */
    private boolean isCheckShown = false;
    /**
     * Choose-label visibility for loaded items, set to true only in addgoods mode.
     */
    private boolean isChooseTvShow = false;
    /**
     * Template whose goods are listed; it is read from the extras only in freight mode and stays
     * null in the other modes.
     */
    private String goodsFreightId;
    /**
     * Items from the last server load and the adapter's data in addgoods and freight modes; null
     * when a load reported no items.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goods;
    /**
     * Set by the freight-mode change button when at least one item is ticked, and cleared after a
     * successful template change.
     */
    private boolean hasChooseGoods;
    /**
     * One-based page number, sent with a page size of 10. It goes up before getMore and back down
     * when that request fails, so a retry asks for the same page again.
     */
    private int pagenum;
    /**
     * Raised around the start of each refresh or load-more call; the requests are asynchronous, so
     * it drops back to false as soon as the call returns.
     */
    private boolean isRefreshing;

    @Override
    protected void initUI() {
        // The launching intent must carry extras, since getExtras() is read with no null check.
        intent = getIntent();
        // Mode flag: addgoods, editgoods and freight each set up the screen, while choosemoregoods
        // or a missing flag set up no list.
        jumpflag = intent.getExtras().getString("freighttemporedieoradd");
        setContentView(R.layout.activity_goods_change_freight_temp);

        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (jumpflag != null) {
            // Picking mode: the whole goods list is loaded with checkboxes and choose labels, the
            // right button saves, and the choose-more row is hidden.
            if ("addgoods".equals(jumpflag)) {

                actionBar.setTitleText(R.string.choose_goods);
                actionBar.setTitleViewVisibility(true);
                actionBar.addRightTextView(R.string.save);
                actionBar.setRightTextVisibility(true);
                chooseGoods.setVisibility(View.GONE);
                freighttempFv.setNoInfo("暂无商品~");
                isCheckShown = true;
                isChooseTvShow = true;
                list = (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>) intent.getSerializableExtra("goodslist");
                getGoodsList("", true, null);
                actionBar.setRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> choosedList = new ArrayList<>();
                        // Only ticked rows are returned, and their display and choice flags are
                        // reset first so the receiving screen gets them in a neutral state.
                        if (goods != null && goods.size() > 0) {
                            for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : goods) {
                                if (itemBean.isChoose()) {
                                    itemBean.setCheckBoxShow(false);
                                    itemBean.setChooseTvShow(false);
                                    itemBean.setChoose(false);
                                    itemBean.setChoosed(false);
                                    choosedList.add(itemBean);
                                }
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("goodschooseresult", choosedList);
                        // Result 200 is the value onActivityResult here forwards when this screen
                        // was opened for request 1300.
                        setResult(200, intent);
                        finish();
                    }
                });


            } else if ("editgoods".equals(jumpflag)) {

                // Removal mode shows the passed-in list as it is; in initRefresh, both pull
                // gestures only close the header in this mode.
                tvCancel.setText("取消");
                tvChange.setText("移除");

                freighttempFv.setNoInfo("暂无商品~");
                actionBar.setTitleText(R.string.choose_goods);
                actionBar.setTitleViewVisibility(true);
                actionBar.addRightTextView(R.string.removegood,13);
                actionBar.setRightTextVisibility(true);
                chooseGoods.setVisibility(View.VISIBLE);
                list = (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>) intent.getSerializableExtra("goodslist");
                freightTempChooseAdapter = new GoodsFreightTempChangeAdapter(GoodsChangeFreightTempActivity.this, list);
                // Rows start unclickable until the right button switches the screen into
                // selection.
                freightTempChooseAdapter.setItmeClickable(false);
                frieghttempItemRecycler.setAdapter(freightTempChooseAdapter);
                freighttempFv.setContainerShown(true, 1000);
                actionBar.setRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                                // Entering selection hides the right button, shows the cancel and
                                // remove bar, makes rows clickable and gives each passed-in item a
                                // checkbox.
                                isCheckShown = true;
                                actionBar.setRightTextVisibility(false);
                                linearChangeTitle.setVisibility(View.VISIBLE);
                                freightTempChooseAdapter.setItmeClickable(true);
                                if (list == null || list.size() == 0) {

                                } else {
                                    for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item : list) {
                                        item.setCheckBoxShow(isCheckShown);
                                        freightTempChooseAdapter.notifyDataSetChanged();
                                    }
                                }
                    }
                });

            } else if ("freight".equals(jumpflag)) {
                LogUtils.e("freight", "freight");
                tvCancel.setText("取消");
                tvChange.setText("更改");
                freighttempFv.setNoInfo("该模板下暂无商品~");
                actionBar.setTitleText(R.string.goodslist);
                actionBar.setTitleViewVisibility(true);
                actionBar.addRightTextView(R.string.changgefreighttemp);
                actionBar.setRightTextVisibility(true);
                chooseGoods.setVisibility(View.GONE);
                // Placeholder adapter so the right-button listener and tv_cancel have one to call
                // before getGoodsList replaces it with one over the loaded goods.
                freightTempChooseAdapter = new GoodsFreightTempChangeAdapter(GoodsChangeFreightTempActivity.this, list);
                actionBar.setRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                                // Same switch into selection as in editgoods, but applied to the
                                // loaded goods instead of the passed-in list.
                                isCheckShown = true;
                                actionBar.setRightTextVisibility(false);
                                linearChangeTitle.setVisibility(View.VISIBLE);
                                freightTempChooseAdapter.setItmeClickable(true);
                                if (goods == null || goods.size() == 0) {

                                } else {
                                    for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item : goods) {
                                        item.setCheckBoxShow(isCheckShown);
                                        freightTempChooseAdapter.notifyDataSetChanged();
                                    }
                                }
                    }
                });
                goodsFreightId = getIntent().getExtras().getString("goodsFreightId");
                // The first load shows the full progress view, and no pull header needs closing.
                getGoodsList(goodsFreightId, true, null);
            } else if (jumpflag.equals("choosemoregoods")) {

            }
        }
        // The layout manager is set in every mode, including editgoods where the adapter was
        // already attached above.
        frieghttempItemRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        frieghttempItemRecycler.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Paging restarts at page one, and the busy flag is cleared before the pull handlers are
        // installed.
        pagenum = 1;
        isRefreshing = false;
        initRefresh();
    }

    private void initRefresh() {
        final MaterialHeader header = new MaterialHeader(this);
        // A resistance of 1.7 and a refresh point at 1.2 times the header height tune the pull
        // gesture; the header stays up while refreshing and closes over 1000 ms.
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);
        refresh.addPtrUIHandler(header);
        // Horizontal swipes do not start a pull, so a sideways gesture on a row is not taken as a
        // refresh.
        refresh.disableWhenHorizontalMove(true);
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // jumpflag is read here without a null check; editgoods shows a fixed list, so in
                // that mode the gesture only closes the header.
                if (!jumpflag.equals("editgoods")) {
                    if (!isRefreshing) {
                        isRefreshing = true;
                        // The page advances before the request, and getMore's onError steps it
                        // back. Example: after page 1 loads, pagenum becomes 2, and if that
                        // request fails it returns to 1.
                        pagenum = pagenum + 1;
                        getMore(goodsFreightId, frame);
                        isRefreshing = false;
                    }
                } else {
                    frame.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (!jumpflag.equals("editgoods")) {
                    if (!isRefreshing) {
                        // Refresh starts again from page one and replaces the list, using the pull
                        // header rather than the progress view.
                        pagenum = 1;
                        isRefreshing = true;
                        getGoodsList(goodsFreightId, false, frame);
                        isRefreshing = false;
                    }
                } else {
                    frame.refreshComplete();
                }
            }
        });
    }


    /**
     * Moves the goods whose ids are in the comma-separated itemIds to template
     * logisticsTemplateId. A positive number_result counts as success: the list reloads from page
     * one for goodsFreightId, and an event tagged goods_change_freighttemp is posted on the
     * default EventBus.
     */
    private void changeFreitTemp(String itemIds, String logisticsTemplateId) {
        subscribe(StringHttp.getInstance().changeFreightTemp(itemIds, logisticsTemplateId), new HttpSubscriber<NumberReponseBean>(this) {
            @Override
            public void onNext(NumberReponseBean numberResponseBean) {
                if (numberResponseBean != null && numberResponseBean.getNumber_result_response() != null) {
                    // parseInt throws if number_result is not numeric; a result of zero or less
                    // shows the failure toast.
                    if (Integer.parseInt(numberResponseBean.getNumber_result_response().getNumber_result()) > 0) {
                        pagenum = 1;
                        getGoodsList(goodsFreightId, true, null);
                        hasChooseGoods = false;
                        EventBus.getDefault().post("change", "goods_change_freighttemp");
                    } else {
                        ToastUtils.showToastOnly("更改失败");
                    }
                } else {
                    ToastUtils.showToastOnly("更改失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("更改失败,请检查网络");
            }
        });
    }

    /**
     * Loads page pagenum, 10 per page, of goods filtered by id, and replaces goods and the adapter
     * with it. isShowProgress shows the loading view first; frame, when it is not null, is the
     * pull header to close once a response or error arrives.
     */
    public void getGoodsList(String id, final boolean isShowProgress, final PtrFrameLayout frame) {
        if (isShowProgress) {
            freighttempFv.setProgressShown(true);
        }
        // The page number and the page size 10 are sent as strings, followed by id and a fixed 0.
        subscribe(StringHttp.getInstance().getGoodsNum2(pagenum + "", "10", id, "0"), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsListBean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                // A missing response, a missing total or a total of zero or less shows the empty
                // view and sets goods to null.
                if (goodsListBean.getGet_items_response() == null || goodsListBean.getGet_items_response().getTotal_item() == null || Integer.parseInt(goodsListBean.getGet_items_response().getTotal_item()) <= 0) {
                    goods = null;
                    freighttempFv.setNoShown(true);
                } else {
                    goods = (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>) goodsListBean.getGet_items_response().getItems().getItem();
                    if (goods == null || goods.size() == 0) {
                        freighttempFv.setNoShown(true);
                    } else {
                        // In addgoods mode, items whose item_state is "2" are removed from the
                        // page before it is shown.
                        if (jumpflag.equals("addgoods")) {
                            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> removeList = new ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>();
                            for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : goods) {
                                LogUtils.d("ssddffggg", itemBean.getItem_state());
                                if (itemBean.getItem_state().equals("2")) {
                                    removeList.add(itemBean);
                                }
                            }
                            // Matches are gathered first and removed after the loop, because
                            // removing them during the for-each would throw
                            // ConcurrentModificationException.
                            goods.removeAll(removeList);
                        }
                        freighttempFv.setContainerShown(true, 0);
                        // Each item gets the current checkbox and label flags. An item whose id
                        // matches one in list is marked chosen and loses its checkbox. Example:
                        // with list holding A and B, a loaded B shows as chosen without a
                        // checkbox, while C keeps its checkbox.
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item : goods) {
                            item.setCheckBoxShow(isCheckShown);
                            item.setChooseTvShow(isChooseTvShow);
                            if (list != null && list.size() > 0) {
                                for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : list) {
                                    if (item.getId().equals(itemBean.getId())) {
                                        item.setChoosed(true);
                                        item.setCheckBoxShow(false);
                                    }
                                }
                            } else {
                                item.setChooseTvShow(isChooseTvShow);
                                item.setCheckBoxShow(isCheckShown);
                            }
                        }
                        // A new adapter over the new goods replaces the previous one. Rows are
                        // clickable only in addgoods mode; the other modes wait for the right
                        // button.
                        freightTempChooseAdapter = new GoodsFreightTempChangeAdapter(GoodsChangeFreightTempActivity.this, goods);
                        if ("addgoods".equals(jumpflag)) {
                            freightTempChooseAdapter.setItmeClickable(true);
                        }
                        frieghttempItemRecycler.setAdapter(freightTempChooseAdapter);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                // pagenum goes back to 1, so a retry or a later load-more starts again from the
                // first page.
                pagenum = 1;
                freighttempFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry reuses goodsFreightId rather than the id this call received,
                        // with the same progress and header settings.
                        getGoodsList(goodsFreightId, isShowProgress, frame);
                    }
                });
            }
        });
    }

    /**
     * Appends page pagenum of goods for id to goods and refreshes the adapter in place; callers
     * must advance pagenum before calling. It requests through getGoodsNum with one more argument
     * than getGoodsList sends.
     */
    public void getMore(final String id, final PtrFrameLayout frame) {
        subscribe(StringHttp.getInstance().getGoodsNum(pagenum + "", "10", id, "0", "0"), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsListBean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                // Unlike getGoodsList, a zero total is not checked here; an empty page is handled
                // through the item list below.
                if (goodsListBean.getGet_items_response() == null || goodsListBean.getGet_items_response().getTotal_item() == null) {
                    ToastUtils.showToastOnly("没有数据了");
                } else {
                    freighttempFv.setContainerShown(true, 0);
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> item = goodsListBean.getGet_items_response().getItems().getItem();
                    if (item != null && item.size() > 0) {
                        if (jumpflag.equals("addgoods")) {
                            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> removeList = new ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>();
                            for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : item) {
                                if (itemBean.getItem_state().equals("2")) {
                                    removeList.add(itemBean);
                                }
                            }
                            // The same item_state filter as in getGoodsList, also gathered first
                            // and removed after the loop.
                            item.removeAll(removeList);
                        }
                        // goods is null when the earlier load found nothing, so a fresh list and
                        // adapter are created here for the appended rows.
                        if (goods == null) {
                            goods = new ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>();
                            freightTempChooseAdapter = new GoodsFreightTempChangeAdapter(GoodsChangeFreightTempActivity.this, goods);
                            if ("addgoods".equals(jumpflag)) {
                                freightTempChooseAdapter.setItmeClickable(true);
                            }
                            frieghttempItemRecycler.setAdapter(freightTempChooseAdapter);
                        }
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item1 : item) {
                            item1.setCheckBoxShow(isCheckShown);
                            item1.setChooseTvShow(isChooseTvShow);
                            if (list != null && list.size() > 0) {
                                for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : list) {
                                    if (item1.getId().equals(itemBean.getId())) {
                                        item1.setChoosed(true);
                                        item1.setCheckBoxShow(false);
                                    }
                                }
                            } else {
                                item1.setChooseTvShow(isChooseTvShow);
                                item1.setCheckBoxShow(isCheckShown);
                            }

                            // Items are added to the list the adapter already holds, so the single
                            // notifyDataSetChanged after the loop shows all of them.
                            goods.add(item1);
                        }
                        freightTempChooseAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToastOnly("没有数据了");
                        // The empty view appears only if nothing has loaded at all; rows from
                        // earlier pages stay visible.
                        if (goods == null || goods.size() == 0) {
                            freighttempFv.setNoShown(true);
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
                // Undoes the increment made before the call, so the failed page is requested again
                // next time.
                pagenum = pagenum - 1;
                freighttempFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry uses the same id and header. pagenum was stepped back in onError,
                        // so it is advanced again here.
                        pagenum = pagenum + 1;
                        getMore(id, frame);
                    }
                });
            }
        });
    }

    /**
     * Handles the selection bar and the choose-more row. tv_change and tv_cancel do nothing in
     * addgoods mode, which saves through the action-bar button instead.
     */
    @OnClick({R.id.tv_change, R.id.tv_cancel, R.id.rl_choose_moregoods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                if (!"addgoods".equals(jumpflag)) {
                    if ("editgoods".equals(jumpflag)) {
                        if (list == null || list.size() == 0) {

                        } else {
                            ArrayList<String> tempList = new ArrayList<String>();
                            for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : list) {
                                if (itemBean.isChoose()) {
                                    tempList.add(itemBean.getId());
                                }
                            }
                            // Choosing none is refused, and so is choosing every item, because at
                            // least one must remain. Example: with 3 items, choosing 3 is refused,
                            // while choosing 1 or 2 returns those ids as result 600.
                            if (tempList.size() == 0) {
                                ToastUtils.showToastOnly("请选择要移除的商品");
                            } else if (tempList.size() >= list.size()) {
                                ToastUtils.showToastOnly("不能移除所有商品");
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("goodschooseresult", tempList);
                                setResult(600, intent);
                                finish();
                            }
                        }
                    } else if ("freight".equals(jumpflag)) {
                        // Chosen ids are joined with a trailing comma, for example "A,B,", and the
                        // dialog callback strips the last character to send "A,B".
                        StringBuffer sb = new StringBuffer();
                        if (goods == null || goods.size() == 0) {

                            ToastUtils.showToastOnly("该运费模板下暂无商品");
                        } else {
                            hasChooseGoods = false;
                            for (int i = 0; i < goods.size(); i++) {
                                if (goods.get(i).isChoose()) {
                                    hasChooseGoods = true;
                                    sb.append(goods.get(i).getId());
                                    sb.append(",");
                                }
                            }
                            final String string = sb.toString();
                            if (hasChooseGoods) {
                                // The dialog gets the current template id; picking that same
                                // template in the callback sends nothing.
                                final AddExpressDialog dialog = new AddExpressDialog(this, AddExpressDialog.Type_Freight_Temp, goodsFreightId, new AddExpressDialog.OnClickListener() {
                                    @Override
                                    public void onclick(String id, String s) {
                                        if (!id.equals(goodsFreightId)) {
                                            changeFreitTemp(string.substring(0, string.length() - 1), id);
                                        }
                                    }
                                });
                                dialog.show();
                            } else {
                                ToastUtils.showToastOnly("请选择要更改的商品");
                            }
                        }
                    }
                }
                break;
            case R.id.tv_cancel:
                // Cancel leaves selection: it restores the right button, hides the bar, makes rows
                // unclickable, and clears each checkbox and choice.
                if (!"addgoods".equals(jumpflag)) {
                    if ("editgoods".equals(jumpflag)) {
                        actionBar.setRightTextVisibility(true);
                        linearChangeTitle.setVisibility(View.GONE);
                        freightTempChooseAdapter.setItmeClickable(false);
                        isCheckShown = false;
                        if (list == null || list.size() == 0) {

                        } else {
                            for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item : list) {
                                item.setCheckBoxShow(isCheckShown);
                                item.setChoose(false);
                                freightTempChooseAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if ("freight".equals(jumpflag)) {
                        isCheckShown = false;
                        actionBar.setRightTextVisibility(true);
                        linearChangeTitle.setVisibility(View.GONE);
                        freightTempChooseAdapter.setItmeClickable(false);
                        if (goods == null || goods.size() == 0) {

                        } else {
                            for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item : goods) {
                                item.setCheckBoxShow(false);
                                item.setChoose(false);
                                freightTempChooseAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            // Reopens this activity in addgoods mode for request 1300, passing list so its items
            // show as already chosen.
            case R.id.rl_choose_moregoods:
                //选择更多商品
                Bundle selectGoodBundle = new Bundle();
                selectGoodBundle.putString("freighttemporedieoradd", "addgoods");
                selectGoodBundle.putSerializable("goodslist", list);
                JumperUtils.JumpToForResult(this, GoodsChangeFreightTempActivity.class, 1300, selectGoodBundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When data is null, for example after backing out of the picker without saving, this
        // screen stays open.
        if (data != null) {
            switch (requestCode) {
                // Whatever the addgoods screen returned is forwarded unchanged as result 200, and
                // this screen closes too, so the screen that opened editgoods receives the picked
                // goods.
                case 1300:
                    ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goodsSelectResult =
                            (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>) data.getSerializableExtra("goodschooseresult");
                    Intent intent = new Intent();
                    intent.putExtra("goodschooseresult", goodsSelectResult);
                    setResult(200, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
