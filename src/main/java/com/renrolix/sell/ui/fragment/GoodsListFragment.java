/*
 * Shows a paged list of goods filtered by the type and status in the fragment's arguments, with
 * pull-down to reload and pull-up to load more. initData reads the arguments and calls getGoods,
 * which always fetches page 1, clears saleList and sets a new GoodsManageAdapter on it. getMore
 * fetches the next page, appends it to saleList and notifies that adapter row by row. Both
 * requests share pagenum and the isRefreshing flag, and both finish the pull frame in success and
 * in error. The static helpers turn two timestamp strings into the number of seconds between them.
 */
package com.renrolix.sell.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.GoodsSoldOutBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GoodsManageAdapter;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class GoodsListFragment extends SellBaseFragment {


  @BindView(R.id.goods_manage_sale)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_view)
  PtrClassicFrameLayout refresh;
  @BindView(R.id.goods_manage_fv)
  LoadingFrameView goods_manage_fv;

  /**
   * Null until the first successful page-1 load; getMore notifies it only when it exists.
   */
  private GoodsManageAdapter adapter;
  private String type;
  private String isDelete;
  private String itemstate;           //1：出售中，2：下架中，6：已售罄商品
  private int pagesize;
  private int pagenum;
  /**
   * Keeps pull-down and pull-up from starting overlapping requests; it is set before a request
   * starts and cleared in both onNext and onError of that request.
   */
  private boolean isRefreshing;
  /**
   * Holds only the latest page fetched by getMore, while saleList accumulates every row on screen.
   */
  private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list = new ArrayList<>();
  private LinkedList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> saleList = new LinkedList<>();
  private Context mContext;

  private void initRefresh() {
    final MaterialHeader header = new MaterialHeader(getActivity());
    refresh.setResistance(1.7f);
    refresh.setRatioOfHeaderHeightToRefresh(1.2f);
    refresh.setKeepHeaderWhenRefresh(true);
    refresh.setDurationToCloseHeader(1000);
    refresh.addPtrUIHandler(header);
    refresh.disableWhenHorizontalMove(true);
    // Pull-up asks for the next page and pull-down reloads page 1; each is ignored while another
    // request is still in flight.
    refresh.setPtrHandler(new PtrDefaultHandler2() {
      @Override
      public void onLoadMoreBegin(PtrFrameLayout frame) {
        if (!isRefreshing) {
          isRefreshing = true;
          getMore(frame);
        }
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        if (!isRefreshing) {
          isRefreshing = true;
          getGoods(true, frame);
        }
      }
    });
  }

  @Override
  protected void initViews() {
    initRefresh();
    recyclerView.setHasFixedSize(true);
    final RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
  }

  @Override
  public void initData() {
    // The arguments must carry the goods type and status; isDelete stays "0" and pages hold 10
    // items. The first load passes no frame, so no pull header is completed.
    Bundle bundle = getArguments();
    type = bundle.getString("goodsneworleasepostpaid");
    itemstate = bundle.getString("goodsstatus");
    isDelete = "0";
    pagenum = 1;
    pagesize = 10;
    isRefreshing = false;
    getGoods(false, null);

  }

  @Override
  protected int getContentViewId() {
    return R.layout.fragment_goods_manage_sale;
  }



  private void getGoods(final boolean isRefresh, final PtrFrameLayout frame) {
    // Each call restarts paging, so the next getMore asks for page 2.
    pagenum = 1;
    // The loading spinner appears only on a non-refresh load before any adapter exists; a
    // pull-down relies on the pull header instead.
    if(!isRefresh && (adapter == null || adapter.getItemCount() < 0)) {
      goods_manage_fv.setProgressShown(true);
    }
    subscribe(StringHttp.getInstance().getGoodsList("" + pagenum, "" + pagesize, itemstate, isDelete, type), new HttpSubscriber<GoodsListBean>() {
      @Override
      public void onNext(GoodsListBean goodsManageBean) {
        if (frame != null) {
          frame.refreshComplete();
        }
        isRefreshing = false;
        // A response has data only when every level down to the item list is present and
        // total_item is not the string "0"; anything else shows the empty view.
        if (goodsManageBean.getGet_items_response() != null
            && goodsManageBean.getGet_items_response().getTotal_item() != null
            && !goodsManageBean.getGet_items_response().getTotal_item().equals("0")
            && goodsManageBean.getGet_items_response().getItems() != null
            && goodsManageBean.getGet_items_response().getItems().getItem() != null) {
          list.clear();
          saleList.clear();
          if(isRefresh) {
            ToastUtils.showToastOnlyOnce(getActivity(),"刷新成功");
          }
          List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> items = goodsManageBean.getGet_items_response().getItems().getItem();

          for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item : items) {
            LogUtils.e("goods","name:" + item.getItem_title()+ "   price:" + item.getPrice() );
            saleList.add(item);
          }

          goods_manage_fv.delayShowContainer(true);
          // A new adapter is built over saleList on each reload and replaces the old one; getMore
          // then appends to saleList and notifies this adapter by position.
          adapter = null;
          adapter = new GoodsManageAdapter(getActivity(), saleList, "sale", type);
          recyclerView.setAdapter(adapter);
        } else {
          // The empty message depends on the status. A status other than 1, 2 or 6 sets no
          // message, but the empty view is still shown.
          switch (itemstate) {
            case "1"://出售中的商品:
              goods_manage_fv.setNoInfo("暂无出售中的商品");
              break;
            case "2"://下架中的商品：
              goods_manage_fv.setNoInfo("暂无下架中的商品");
              break;
            case "6"://已售罄的商品：
              goods_manage_fv.setNoInfo("暂无已售罄的商品");
              break;

          }
          goods_manage_fv.setNoShown(true);
        }

      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        isRefreshing = false;
        if (frame != null) {
          frame.refreshComplete();
        }
        // The retry button repeats the same call with the original isRefresh and frame.
        goods_manage_fv.setErrorShown(true, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getGoods(isRefresh, frame);
          }
        });
      }
    });
  }

  //下架商品
  private void delThis(final String id) {

    // The item is deleted only after the off-shelf call answers with bool_result "true"; any other
    // answer leaves it in place.
    StringHttp.getInstance().goodsOffShelf(id).subscribe(new HttpSubscriber<GoodsSoldOutBean>() {
      @Override
      public void onNext(GoodsSoldOutBean goodsSoldOutBean) {
        if (goodsSoldOutBean.getBool_result_response().getBool_result().equals("true")) {
          //删除
          del(id);
        }

      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }
    });
  }

  //删除商品
  private void del(String id) {
    //删除
    StringHttp.getInstance().goodsDelete(id).subscribe(new HttpSubscriber<GoodsSoldOutBean>() {
      @Override
      public void onNext(GoodsSoldOutBean goodsSoldOutBean) {
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }
    });
  }

  private void getMore(final PtrFrameLayout frame) {
    // The page number moves forward before the request. If the request fails, onError moves it
    // back, so after a failure on page 3 pagenum returns to 2 and the retry asks for page 3 again.
    pagenum++;
    list.clear();
    subscribe(StringHttp.getInstance().getGoodsList("" + pagenum, "" + pagesize, itemstate, isDelete, type), new HttpSubscriber<GoodsListBean>() {
      @Override
      public void onNext(GoodsListBean goodsManageBean) {
        if (frame != null) {
          frame.refreshComplete();
        }
        isRefreshing = false;
        if (goodsManageBean.getGet_items_response() != null
            && goodsManageBean.getGet_items_response().getTotal_item() != null
            && !goodsManageBean.getGet_items_response().getTotal_item().equals("0")
            && goodsManageBean.getGet_items_response().getItems() != null
            && goodsManageBean.getGet_items_response().getItems().getItem() != null) {
          goods_manage_fv.delayShowContainer(true);
          list = goodsManageBean.getGet_items_response().getItems().getItem();
          for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : list) {
            LogUtils.e("goods","name:" + itemBean.getItem_title()+ "   price:" + itemBean.getPrice() );
            saleList.add(itemBean);
            if (adapter != null) {
              // Each row is announced at the last index as it is added. With 10 rows already
              // shown, the first new row is inserted at position 10 and the next at 11.
              adapter.notifyItemInserted(saleList.size() - 1);
            }
          }
        } else {
          // A page with no data marks the end of the list: the empty view if nothing has loaded at
          // all, otherwise a toast saying there is no more data.
          if(saleList.size()<=0) {
            goods_manage_fv.setNoShown(true);
          } else {
            ToastUtils.showToastOnlyOnce(getActivity(), "没有数据了");
          }
        }

      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        isRefreshing = false;
        if (frame != null) {
          frame.refreshComplete();
        }
        pagenum--;
        goods_manage_fv.setErrorShown(true, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getMore(frame);
          }
        });
      }
    });
  }

  /**
   * Runs when an event with this tag is posted. It shows the spinner, waits 500 ms on a Handler
   * bound to the calling thread's Looper, then reloads page 1 as a non-refresh load.
   */
  @Subscriber(tag = "updategoodsinfo_on")
  public void update(String update) {
    goods_manage_fv.setProgressShown(true);
    // 延时后重新请求第一页
    Handler handle = new Handler();
    handle.postDelayed(new Runnable() {
      @Override
      public void run() {
        pagenum = 1;
        getGoods(false, null);
      }
    }, 500);

  }

  private static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

  /**
   * Parses both strings as "yyyy-MM-dd HH:mm:ss" and returns the whole seconds between them, in
   * either order.
   */
  public static int getTimeDelta(String dateStr1, String dateStr2) {
    Date date1 = parseDateByPattern(dateStr1, yyyyMMddHHmmss);
    Date date2 = parseDateByPattern(dateStr2, yyyyMMddHHmmss);
    return getTimeDelta(date1, date2);
  }

  public static int getTimeDelta(Date date1, Date date2) {
    // Dividing milliseconds by 1000 truncates toward zero, so a gap of 1999 ms gives 1. Taking the
    // absolute value makes the order of the arguments irrelevant: two times 90 s apart give 90
    // either way.
    long timDelta = (date1.getTime() - date2.getTime()) / 1000;
    return (timDelta > 0) ? (int) timDelta : (int)Math.abs(timDelta);
  }

  /**
   * Uses SimpleDateFormat with the default locale and time zone. On a ParseException it prints the
   * stack trace and returns null.
   */
  public static Date parseDateByPattern(String dateStr, String dateFormat) {
    Date date = null;
    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
    try {
      date = sdf.parse(dateStr);
    } catch (ParseException e) {
      e.printStackTrace();

    }
    return date;
  }

}
