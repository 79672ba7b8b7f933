/*
 * Searches sold trades either by order id or by item title and shows the results through a loading
 * frame over a recycler. Each new search asks for page 1 and, through setChange, replaces both the
 * list and the adapter. Pull-up loads more pages only after a title search: it advances pagenum
 * and appends rows in getMore. Pull-down only ends the gesture. The "updateorderinfo" bus event
 * repeats the last search using the saved id or title.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.CompaniesBean;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.OrderSearchAdapter;
import com.renrolix.sell.ui.adapter.SpinnerCompanyAdapter;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class OrderSearchFragment extends SellBaseFragment implements SpinnerCompanyAdapter.OnRecycleViewListner {

    @BindView(R.id.order_ft_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.goods_manage_fv)
    LoadingFrameView goods_manage_fv;


    private boolean isRefreshing;
    /**
     * Replaced by each new search in setChange and appended to by getMore.
     */
    List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> trade;
    private int pagenum;
    private int pagesize;
    private String title;
    private OrderSearchAdapter adapter;
    /**
     * The kind of the last search, "id" or "title"; it decides whether load-more and refreshdata
     * act.
     */
    private String titleOrId;
    private CompaniesBean cb;
    private PopupWindow popupWindow;
    private TextView tv_company_choose;
    /**
     * The last id searched, reused by the error retry and by refreshdata.
     */
    private String tempid;

    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(getActivity());
        //刷新
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);
        refresh.addPtrUIHandler(header);
        refresh.disableWhenHorizontalMove(true);
        refresh.setPtrHandler(new PtrDefaultHandler2() {




            //加载更多
            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                // Only title searches page. After an id search, or while the flag is set, the
                // gesture is ended at once with no request.
                if (!isRefreshing && "title".equals(titleOrId)) {
                    isRefreshing = true;
                    // Advanced before getMore, which requests pagenum as it stands.
                    pagenum = pagenum + 1;
                    getMore(frame);
                    isRefreshing = false;
                } else {
                    frame.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Pull-down does not reload; it only ends the gesture.
                frame.refreshComplete();
            }
        });
    }

    public void setrecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    //id搜索
    public void getTradesInfoById(String id) {
        // An id search always restarts at page 1, using the page size set in initData.
        pagenum = 1;
        titleOrId = "id";
        tempid=id;
        goods_manage_fv.setProgressShown(true);
        // The id fills one request slot and the title slot stays empty, unlike the title search
        // below.
        subscribe(StringHttp.getInstance().getSoldTradesInfo("" + pagenum, "" + pagesize, "", "", "false", "", id, "", ""), new HttpSubscriber<TradesInfoBean>() {
            @Override
            public void onNext(TradesInfoBean tradesInfoBean) {
                setChange(tradesInfoBean);
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                goods_manage_fv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the saved id and restarts at page 1.
                        getTradesInfoById(tempid);
                    }
                });
            }
        });

    }

    //name搜索
    public void getTradesInfoByName(String itemtitle) {

        pagenum = 1;
        // Saved so getMore and the retry can search the same title again.
        title = itemtitle;
        titleOrId = "title";

        goods_manage_fv.setProgressShown(true);
        subscribe(StringHttp.getInstance().getSoldTradesInfo("" + pagenum, "" + pagesize, "", "", "false", "", "", "", itemtitle), new HttpSubscriber<TradesInfoBean>() {
            @Override
            public void onNext(TradesInfoBean tradesInfoBean) {
                setChange(tradesInfoBean);

            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                goods_manage_fv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTradesInfoByName(title);
                    }
                });
            }
        });
    }


    //加载更多
    public void getMore(final PtrFrameLayout frame) {
        // Uses the saved title and the current pagenum, so it continues the last title search.
        subscribe(StringHttp.getInstance().getSoldTradesInfo("" + pagenum, "" + pagesize, "", "", "false", "", "", "", title), new HttpSubscriber<TradesInfoBean>() {
            @Override
            public void onNext(TradesInfoBean tradesInfoBean) {
                if (frame != null) {
                    frame.refreshComplete();
                }

                // Assumes a response object is always present and checks only its trades.
                if (tradesInfoBean.getGet_trades_response().getTrades() != null) {
                    goods_manage_fv.delayShowContainer(true);
                    List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> tempList = tradesInfoBean.getGet_trades_response().getTrades().getTrade();

                    // New rows go onto the list that setChange handed to the current adapter.
                    for (TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean tb : tempList) {
                        trade.add(tb);
                        if (adapter != null) {
                            // Inserts row by row so existing rows are not rebound. adapter stays
                            // null until a search has returned.
                            adapter.notifyItemInserted(trade.size() - 1);
                        }
                    }
                } else {
                    // No more trades: the empty view is shown if nothing is listed, otherwise a
                    // single toast appears.
                    if (trade.size() == 0) {
                        goods_manage_fv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnlyOnce(getActivity(), "没有数据了");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                // Steps back so the next load-more asks for the same page again; the retry steps
                // forward again before asking.
                pagenum--;
                goods_manage_fv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pagenum = pagenum + 1;
                        getMore(frame);
                    }
                });
            }
        });

    }

    private void setChange(TradesInfoBean tradesInfoBean) {
        // A new adapter is built for each search, so earlier results are dropped even when the new
        // search returns no trades.
        if (tradesInfoBean.getGet_trades_response().getTrades() != null) {

            goods_manage_fv.delayShowContainer(true);
            // The response's own list becomes trade, so later load-more rows are appended to it.
            trade = tradesInfoBean.getGet_trades_response().getTrades().getTrade();
            adapter = new OrderSearchAdapter(getActivity(), trade);
            recyclerView.setAdapter(adapter);
        } else {
            trade = new ArrayList<>();
            adapter = new OrderSearchAdapter(getActivity(), trade);
            recyclerView.setAdapter(adapter);
            goods_manage_fv.setNoShown(true);
        }

    }

    @Override
    protected void initViews() {
        // The empty state is shown until the first search runs.
        goods_manage_fv.setNoShown(true);
        initRefresh();
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new CustomeLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        // Only sets paging values; no request is made until a search method is called.
        pagenum = 1;
        pagesize = 10;
        isRefreshing = false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_search;
    }

    @Override
    public void onItemClick(int position) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        tv_company_choose.setText(cb.getGet_logistics_company_name_response().
                getLogistics_company_names().getLogistics_company_name().get(position).getCn_name());

    }

    @Subscriber(tag = "updateorderinfo")
    public void refreshdata(String falg) {
        // Repeats the last search from page 1: by tempid after an id search, otherwise by the
        // saved title.
        if (titleOrId.equals("id")){
            getTradesInfoById(tempid);
        }else {
            getTradesInfoByName(title);

        }

    }

}
