/*
 * Drives the store home screen. It checks the login state and loads the current user, then either
 * shows the no-store prompt or starts the shop header, first article page and sales counter
 * requests without waiting for each other. Pull-down refresh and the event-bus handlers all go
 * through getShopid, which resets the shared article list and page counter before reloading;
 * pull-up loading becomes available only after an article response arrives. JurisdictionUtils
 * permission checks decide which sections are visible, and every tappable view ends in
 * onViewClicked, which opens the matching screen. The article adapter calls back into
 * getGoodsImage to fill each row's horizontal strip of goods pictures.
 */
package com.renrolix.sell.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.ArticleListBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.bean.ShopConfirmBean;
import com.renrolix.sell.model.bean.ShopFirstBean;
import com.renrolix.sell.model.bean.SummaryDataBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.bean.VersionResponse;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.MainActivity;
import com.renrolix.sell.ui.adapter.ArticleListAdapter;
import com.renrolix.sell.ui.article.CreateArticleActivity;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.ui.earning.CollectMoneyActivity;
import com.renrolix.sell.ui.netstore.ChangeShopActivity;
import com.renrolix.sell.ui.netstore.ClaimShopActivity;
import com.renrolix.sell.ui.netstore.NetShopCreateActivity;
import com.renrolix.sell.ui.netstore.NetShopInfoActivity;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.VersionUpdateUtil;
import com.renrolix.sell.view.MyScrollview;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Registering as ArticleListAdapter.ClickListener is what lets the adapter request the goods
 * pictures for each row through getGoodsImage.
 */
public class MainStoreNewFragment extends SellBaseFragment implements ArticleListAdapter.ClickListener {

    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    @BindView(R.id.tv_claim_store)
    TextView tvClaimStore;
    @BindView(R.id.ll_no_store)
    LinearLayout llNoStore;
    @BindView(R.id.tv_send_article)
    TextView tvSendArticle;
    @BindView(R.id.ll_no_article)
    LinearLayout llNoArticle;
    @BindView(R.id.iv_head)
    SimpleDraweeView sdHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location_seek_ok)
    TextView tvLocationSeekOk;
    @BindView(R.id.tv_add_store)
    TextView tvAddStore;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.iv_add_article)
    ImageView ivAddArticle;
    @BindView(R.id.my_scroll_view)
    MyScrollview myScrollview;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.tv_yesterday_money)
    TextView tvYesterdayMoney;
    @BindView(R.id.tv_pay_order)
    TextView tvPayOrder;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_yesterday_pay_order)
    TextView tvYesterdayPayOrder;
    @BindView(R.id.tv_yesterday_view_count)
    TextView tvYesterdayViewCount;
    @BindView(R.id.tv_yesterday_total_count)
    TextView tvYesterdayTotalCount;
    @BindView(R.id.tv_yesterday_ranking)
    TextView tvYesterdayRanking;
    @BindView(R.id.ll_total_money_content)
    LinearLayout ll_total_money_content;
    @BindView(R.id.ll_total_order)
    LinearLayout ll_total_order;
    /**
     * Set in onCreateView and released in onDestroyView. It must not be unbound twice, because the
     * unbinder throws on a second call.
     */
    Unbinder unbinder;

    private ArticleListAdapter articleListAdapter;

    /**
     * The same list object is handed to ArticleListAdapter, so clearing or appending here changes
     * what the adapter shows once it is notified.
     */
    List<ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean> list = new ArrayList<>();
    /**
     * Page number of the last requested article page, counting from 1. Load-more raises it before
     * the request, refresh resets it to 1, and a failed load-more lowers it again.
     */
    private int pNum = 1;
    private String shopName;
    /**
     * Comma-joined item ids, rebuilt from scratch on every getGoodsImage call for an article that
     * has goods.
     */
    private StringBuffer goodsid;
    /**
     * Replaced with a new list on each goods response, so an adapter already built keeps the list
     * it was given.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main_new;
    }

    @Override
    protected void initViews() {
        recyclerView.setHasFixedSize(true);
        // The overridden layout manager reports that it cannot scroll vertically, and nested
        // scrolling is turned off below, so the article list never scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        articleListAdapter = new ArticleListAdapter(getActivity(), list);
        recyclerView.setAdapter(articleListAdapter);
        //禁止嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
        articleListAdapter.setClickListener(MainStoreNewFragment.this);
        // Starts with the pull-down-only handler; getArticles switches to the load-more handler
        // once a response with an articles object arrives.
        setRefresh(true);
        // Runs after the adapter is attached. Sections hidden here stay hidden until a later
        // permission-aware call shows them.
        initUI();
    }

    /**
     * Shows or hides three sections by permission. "Fund_AllFunds" controls the total-money block,
     * isShowAdvertFragmentOrder controls the order block, and "GoodGuide" controls the article
     * list, its empty hint and the add-article button together.
     */
    private void initUI() {
        if (JurisdictionUtils.isJurisdiction(getActivity(), "Fund_AllFunds")) {
            ll_total_money_content.setVisibility(View.VISIBLE);
        } else {
            ll_total_money_content.setVisibility(View.GONE);
        }

        if (JurisdictionUtils.isShowAdvertFragmentOrder(getActivity())) {
            ll_total_order.setVisibility(View.VISIBLE);
        } else {
            ll_total_order.setVisibility(View.GONE);
        }

        if (JurisdictionUtils.isJurisdiction(getActivity(), "GoodGuide")) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoArticle.setVisibility(View.VISIBLE);
            ivAddArticle.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoArticle.setVisibility(View.GONE);
            ivAddArticle.setVisibility(View.GONE);
        }
    }


    /**
     * When haveData is false, the installed handler also supports pull-up load-more; when it is
     * true, the handler only refreshes. getArticles passes false after any response that holds an
     * articles object, and true when no articles object came back and nothing is loaded yet.
     */
    private void setRefresh(boolean haveData) {
        if (!haveData) {
            swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
                //上拉
                @Override
                public void onLoadMoreBegin(PtrFrameLayout frame) {
                    // Without a shop id there is nothing to load, so the gesture ends at once;
                    // without refreshComplete the loading header would stay on screen.
                    if (TextUtils.isEmpty(SellApplication.getInstance().getShopId())) {
                        swipeRefreshLayout.refreshComplete();
                        return;
                    }
                    // The page number is raised before the request. getArticles lowers it again if
                    // that page fails, so the next pull-up asks for the same page.
                    pNum++;
                    getArticles(pNum);
                }

                //下拉刷新操作
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    if (TextUtils.isEmpty(SellApplication.getInstance().getShopId())) {
                        swipeRefreshLayout.refreshComplete();
                        return;
                    }
                    pNum = 1;
                    // The adapter is notified right after clearing so it no longer shows rows for
                    // removed items; getShopid then clears again and reloads page 1.
                    list.clear();
                    articleListAdapter.notifyDataSetChanged();
                    getShopid();
                }
            });
        } else {
            swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
                //下拉刷新操作
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    if (TextUtils.isEmpty(SellApplication.getInstance().getShopId())) {
                        swipeRefreshLayout.refreshComplete();
                        return;
                    }
                    pNum = 1;
                    list.clear();
                    articleListAdapter.notifyDataSetChanged();
                    getShopid();
                }
            });
        }
    }

    /**
     * getUpdata returns with the cached key pair restored, or the default pair if nothing is
     * cached, so getAuth runs with those keys. getAuth leads on to getUserInfo, which starts the
     * shop and article loads.
     */
    @Override
    public void initData() {
        getUpdata();
        getAuth();
    }

    /**
     * 获取店铺数据
     *
     * @param shopid
     */
    private void getShopData(String shopid) {
        StringHttp.getInstance().getSummaryData(shopid).subscribe(new HttpSubscriber<SummaryDataBean>() {
            @Override
            public void onNext(SummaryDataBean summaryDataBean) {
                if (summaryDataBean != null) {
                    if (summaryDataBean.getGet_shop_statistical_summary_data_response() != null) {
                        //今天数据
                        if (summaryDataBean.getGet_shop_statistical_summary_data_response().getToday_datas() != null) {
                            if (summaryDataBean.getGet_shop_statistical_summary_data_response().getToday_datas().getToday_data() != null) {
                                List<SummaryDataBean.GetShopStatisticalSummaryDataResponseBean.TodayDatasBean.TodayDataBean> today_data = summaryDataBean.getGet_shop_statistical_summary_data_response().getToday_datas().getToday_data();
                                for (int i = 0; i < today_data.size(); i++) {
                                    switch (today_data.get(i).getData_name()) {
                                        case "TOTAL_PAYMENT":
                                            tvTodayMoney.setText("" + EditTextUtil.round(Double.valueOf(Double.parseDouble(today_data.get(i).getData_value()))));
                                            break;
                                        case "PAID_TRADES_COUNT":
                                            tvPayOrder.setText("" + today_data.get(i).getData_value());
                                            break;
                                        case "VIEW_COUNT":
                                            tvViewCount.setText("" + today_data.get(i).getData_value());
                                            break;
                                        case "ARTICLE_TOTAL_COUNT":
                                            tvTotalCount.setText("" + today_data.get(i).getData_value());
                                            break;
                                        case "ARTICLE_READED_RANKING":
                                            tvRanking.setText(TextUtils.isEmpty(today_data.get(i).getData_value()) ? "无" : today_data.get(i).getData_value());
                                            break;
                                    }
                                }
                            }
                        }
                        //昨天数据
                        if (summaryDataBean.getGet_shop_statistical_summary_data_response().getYesterday_datas() != null) {
                            if (summaryDataBean.getGet_shop_statistical_summary_data_response().getYesterday_datas().getYesterday_data() != null) {
                                List<SummaryDataBean.GetShopStatisticalSummaryDataResponseBean.YesterdayDatasBean.YesterdayDataBean> yesterday_data = summaryDataBean.getGet_shop_statistical_summary_data_response().getYesterday_datas().getYesterday_data();
                                for (int i = 0; i < yesterday_data.size(); i++) {
                                    switch (yesterday_data.get(i).getData_name()) {
                                        case "TOTAL_PAYMENT":
                                            tvYesterdayMoney.setText("" + EditTextUtil.round(Double.valueOf(Double.parseDouble(yesterday_data.get(i).getData_value()))));
                                            break;
                                        case "PAID_TRADES_COUNT":
                                            // Yesterday's order and view counts carry the "昨日  "
                                            // prefix: a value of 7 shows as "昨日  7". The other
                                            // yesterday fields show the bare value.
                                            tvYesterdayPayOrder.setText("昨日  " + yesterday_data.get(i).getData_value());
                                            break;
                                        case "VIEW_COUNT":
                                            tvYesterdayViewCount.setText("昨日  " + yesterday_data.get(i).getData_value());
                                            break;
                                        case "ARTICLE_TOTAL_COUNT":
                                            tvYesterdayTotalCount.setText("" + yesterday_data.get(i).getData_value());
                                            break;
                                        case "ARTICLE_READED_RANKING":
                                            tvYesterdayRanking.setText(TextUtils.isEmpty(yesterday_data.get(i).getData_value()) ? "无" : yesterday_data.get(i).getData_value());
                                            break;
                                    }
                                }
                            }
                        }
                    } else {
                        tvTodayMoney.setText("0.00");
                        tvPayOrder.setText("0");
                        tvViewCount.setText("0");
                        tvTotalCount.setText("0");
                        tvRanking.setText("无");
                    }
                }
            }
        });
    }

    /**
     * 获取店铺首页数据信息
     */
    private void getShopFirst() {
        tvTodayMoney.setText("0.00");
        tvPayOrder.setText("0");
        tvViewCount.setText("0");
        tvTotalCount.setText("0");
        tvRanking.setText("无");
        tvYesterdayMoney.setText("0.00");
        tvYesterdayPayOrder.setText("昨日0");
        tvYesterdayViewCount.setText("昨日0");
        tvYesterdayTotalCount.setText("0");
        tvYesterdayRanking.setText("无");
        tvTotalMoney.setText("0.00");
        subscribe(StringHttp.getInstance().turnToGetShopFirst(), new HttpSubscriber<ShopFirstBean>() {
            @Override
            public void onNext(ShopFirstBean shopFirstBean) {
                // Responses that arrive after the activity is gone or finishing are dropped.
                if ((getActivity() != null) && (!getActivity().isFinishing())) {
                    if (shopFirstBean != null) {
                        if (shopFirstBean.getGet_shop_data_statistics_response() != null && shopFirstBean.getGet_shop_data_statistics_response().getProjects() != null && shopFirstBean.getGet_shop_data_statistics_response().getProjects().getProject() != null && shopFirstBean.getGet_shop_data_statistics_response().getProjects().getProject().size() > 0) {
                            List<ShopFirstBean.GetShopDataStatisticsResponseBean.ProjectsBean.ProjectBean> project = shopFirstBean.getGet_shop_data_statistics_response().getProjects().getProject();
                            if (project.size() > 0) {
                                for (int i = 0; i < project.size(); i++) {
                                    switch (project.get(i).getName()) {
                                        case "TOTAL_ASSET":
                                            tvTotalMoney.setText("" + EditTextUtil.round(Double.valueOf(Double.parseDouble(project.get(i).getValue()))));
                                            break;
                                        case "NOW_ARTICLE_TOTAL_COUNT":
                                            tvTotalCount.setText(project.get(i).getValue());
                                            break;
                                        case "YESTERDAY_ARTICLE_TOTAL_COUNT":
                                            tvYesterdayTotalCount.setText(project.get(i).getValue());
                                            break;
                                        case "NOW_ARTICLE_READED_RANKING":
                                            // An empty ranking value is shown as "无" rather than
                                            // left blank.
                                            tvRanking.setText(TextUtils.isEmpty(project.get(i).getValue()) ? "无" : project.get(i).getValue());
                                            break;
                                        case "YESTERDAY_ARTICLE_READED_RANKING":
                                            tvYesterdayRanking.setText(TextUtils.isEmpty(project.get(i).getValue()) ? "无" : project.get(i).getValue());
                                            break;
                                        case "NOW_TOTAL_PAYMENT":
                                            tvTodayMoney.setText("" + EditTextUtil.round(Double.valueOf(Double.parseDouble(project.get(i).getValue()))));
                                            break;
                                        case "YESTERDAY_TOTAL_PAYMENT":
                                            tvYesterdayMoney.setText("" + EditTextUtil.round(Double.valueOf(Double.parseDouble(project.get(i).getValue()))));
                                            break;
                                        case "NOW_SHOP_VIEW_COUNT":
                                            tvViewCount.setText(project.get(i).getValue());
                                            break;
                                        case "YESTERDAY_SHOP_VIEW_COUNT":
                                            // Yesterday's counts are written here without a
                                            // prefix, replacing the "昨日0" text set above.
                                            tvYesterdayViewCount.setText(project.get(i).getValue());
                                            break;
                                        case "NOW_PAID_TRADES_COUNT":
                                            tvPayOrder.setText(project.get(i).getValue());
                                            break;
                                        case "YESTERDAY_PAID_TRADES_COUNT":
                                            tvYesterdayPayOrder.setText(project.get(i).getValue());
                                            break;
                                        // These names are matched and skipped, so they change no
                                        // field.
                                        case "IN_SALE_ITEM_COUNT":
                                            break;
                                        case "WAIT_SELLER_SEND_GOODS":
                                            break;
                                        case "REFUNDING":
                                            break;
                                    }
                                }
                            }

                        } else {
                            // The counters were already zeroed above; only total money is reset
                            // again here.
                            tvTotalMoney.setText("0.00");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e("onError", "getShopFirst");
                if ((getActivity() != null) && (getActivity().isFinishing())) {
                }
            }
        });
    }

    /**
     * 拉取文章列表
     *
     * @param pnum
     */
    private void getArticles(final int pnum) {
        StringHttp.getInstance().getArticlelist(pnum + "", "10").subscribe(new HttpSubscriber<ArticleListBean>() {
            @Override
            public void onNext(ArticleListBean articleListBean) {
                if (articleListBean != null) {
                    // Only a non-null response ends the gesture here; onError ends it when the
                    // request fails.
                    swipeRefreshLayout.refreshComplete();
                    if (articleListBean.getGet_articles_response() != null && articleListBean.getGet_articles_response().getArticles() != null) {
                        if (articleListBean.getGet_articles_response().getArticles().getArticle() != null && articleListBean.getGet_articles_response().getArticles().getArticle().size() > 0) {
                            llNoArticle.setVisibility(View.GONE);
                            if (JurisdictionUtils.isJurisdiction(getActivity(), "GoodGuide") ) {
                                recyclerView.setVisibility(View.VISIBLE);
                                ivAddArticle.setVisibility(View.VISIBLE);
                            }else {
                                recyclerView.setVisibility(View.GONE);
                                ivAddArticle.setVisibility(View.GONE);
                            }

                            // Pages build up in the shared list, and setData receives that same
                            // list object.
                            list.addAll(articleListBean.getGet_articles_response().getArticles().getArticle());
                            articleListAdapter.setData(list);
                        }
                        // Load-more is enabled even when this page came back empty, because only
                        // the articles object is checked before this call.
                        setRefresh(false);
                    } else {
                        // An empty list together with no articles object means the first load
                        // found nothing. The list and add button are hidden, and only pull-down
                        // refresh stays available.
                        if (list.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            if (JurisdictionUtils.isJurisdiction(getActivity(), "GoodGuide")) {
                                llNoArticle.setVisibility(View.VISIBLE);

                            } else {
                                llNoArticle.setVisibility(View.GONE);
                            }
                            ivAddArticle.setVisibility(View.GONE);
                            setRefresh(true);

                        } else {
                            ToastUtils.showToast("暂无更多");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                swipeRefreshLayout.refreshComplete();
                // Rolls the page back only while this request still matches the current page. For
                // example, pull-up raises pNum to 3 and page 3 fails: pNum returns to 2, and the
                // next pull-up asks for 3 again. If a refresh reset pNum to 1 in between, 1
                // differs from 3 and nothing changes. Page 1 is never rolled back.
                if (pnum > 1 && pNum == pnum) {
                    pNum--;
                }
            }
        });
    }

    /**
     * Reads other_user_logged_in. "false" goes on to load the user. "true" logs this user out
     * through user_exit when a cached user_id of 1 or more exists. Any other value, or a missing
     * field, does nothing further; a failure is logged.
     */
    public void getAuth() {
        subscribe(StringHttp.getInstance().getAuth(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if ((getActivity() != null) && (!getActivity().isFinishing())) {
                    if (userResponse != null && userResponse.user_auth_response != null
                            && !TextUtils.isEmpty(userResponse.user_auth_response.other_user_logged_in)
                            && "false".equals(userResponse.user_auth_response.other_user_logged_in)) {
                        //是否登陆
                        getUserInfo();
                    } else if (userResponse != null && userResponse.user_auth_response != null
                            && !TextUtils.isEmpty(userResponse.user_auth_response.other_user_logged_in)
                            && "true".equals(userResponse.user_auth_response.other_user_logged_in)) {
                        String userId = SellApplication.getACache().getAsString("user_id");
                        // The cached id must be a decimal integer string, because Integer.parseInt
                        // reads it.
                        if (!TextUtils.isEmpty(userId) && Integer.parseInt(userId) >= 1) {
                            SellApplication.getInstance().user_exit(2, null);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e("onError", "getAuth");
            }
        });
    }

    /**
     * Switches the static API key pair to the _DUOSHU constants for the version check. It puts the
     * cached APPKEY and APPSERCET back as soon as the request is subscribed, and again when the
     * request answers or fails. Each cached value replaces the current one only when non-empty, so
     * with nothing cached the _DUOSHU pair stays in effect. When the server version is above
     * 1.5.0, the update dialog appears only after storage write permission is granted.
     */
    public void getUpdata() {
        HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
        HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        subscribe(StringHttp.getInstance().updateVersion(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPKEY"))) {
                    HttpConstans.APP_KEY = SellApplication.getACache().getAsString("APPKEY");
                }
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPSERCET"))) {
                    HttpConstans.APP_SERCET = SellApplication.getACache().getAsString("APPSERCET");
                }
                if (userResponse.get_the_latest_version_request != null) {
                    final VersionResponse.VersionDetail versionDetail = userResponse.get_the_latest_version_request.version;
                    // Versions are compared part by part as integers. A server "1.6.0" is greater
                    // than "1.5.0" and triggers the prompt. The server version must be non-null
                    // and contain only digits and dots.
                    if (MainActivity.compareVersions(versionDetail.version, "1.5.0") > 0) {
                        // The update dialog needs external storage write access; if access is
                        // denied, the screen stays as it is and no dialog appears.
                        Acp.getInstance(getActivity()).request(
                                new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        new VersionUpdateUtil(getActivity()).showNoticeDialog(versionDetail);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {

                                    }
                                });

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPKEY"))) {
                    HttpConstans.APP_KEY = SellApplication.getACache().getAsString("APPKEY");
                }
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPSERCET"))) {
                    HttpConstans.APP_SERCET = SellApplication.getACache().getAsString("APPSERCET");
                }
            }
        });

        // These lines restore the cached pair right after the request starts, without waiting for
        // its answer.
        if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPKEY"))) {
            HttpConstans.APP_KEY = SellApplication.getACache().getAsString("APPKEY");
        }
        if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPSERCET"))) {
            HttpConstans.APP_SERCET = SellApplication.getACache().getAsString("APPSERCET");
        }
    }

    /**
     * Loads the current user by the cached user_id, broadcasts the response on
     * "store_get_userresponse", and caches user_info, user_mobile and is_set_pwd. With a shop id,
     * it starts the shop, article and counter loads. Without one, a company_id of "0" shows the
     * no-store prompt and posts -1 on "llNoStore"; any other non-empty company_id starts the same
     * loads, and an empty one leaves the screen unchanged.
     */
    private void getUserInfo() {
        subscribe(StringHttp.getInstance().getUserInfo("", SellApplication.getACache().getAsString("user_id")),
                new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        if ((getActivity() != null) && (!getActivity().isFinishing())) {

                            // A response without user data changes nothing on screen or in the
                            // cache.
                            if (userResponse.get_user_response != null && userResponse.get_user_response.user != null) {
                                EventBus.getDefault().post(userResponse, "store_get_userresponse");

                                String authenticated_state = userResponse.get_user_response.user.authenticated_state;
                                String is_set_password = userResponse.get_user_response.user.is_set_password;
                                String mobile = userResponse.get_user_response.user.mobile;
                                SellApplication.getACache().put("user_info", userResponse.get_user_response.user);
                                // Null values are not written, so values cached earlier stay in
                                // place.
                                if (mobile != null) {
                                    SellApplication.getACache().put("user_mobile", mobile);
                                }
                                if (is_set_password != null) {
                                    SellApplication.getACache().put("is_set_pwd", is_set_password);
                                }
                                if (TextUtils.isEmpty(SellApplication.getInstance().getShopId())) {
                                    String company_id = userResponse.get_user_response.user.company_id;
                                    if (!TextUtils.isEmpty(company_id)) {
                                        if (company_id.equals("0")) {
                                            llNoStore.setVisibility(View.VISIBLE);
                                            llNoArticle.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.GONE);
                                            ivAddArticle.setVisibility(View.GONE);
                                            EventBus.getDefault().post(-1, "llNoStore");
                                        } else {
                                          getShopInfo(SellApplication.getInstance().getShopId());
                                          getArticles(pNum);
                                          getShopFirst();

                                            // The list and add button stay hidden until
                                            // getArticles shows them for a page that has articles.
                                            llNoStore.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.GONE);
                                            ivAddArticle.setVisibility(View.GONE);
                                        }
                                    }
                                } else {

                                    getShopInfo(SellApplication.getInstance().getShopId());
                                    getArticles(pNum);
                                    getShopFirst();

                                    llNoStore.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                    ivAddArticle.setVisibility(View.GONE);

                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("onError", "getUserInfo1111");
                        if ((getActivity() != null) && (getActivity().isFinishing())) {
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (HttpConstans.APP_KEY != null) {
        }
    }

    /**
     * Shared reload path for pull-down refresh and the event-bus handlers. It clears the article
     * list and resets paging. With no shop id it shows the no-store prompt; otherwise it starts
     * the shop, article and counter requests and sets the list and add button by the "GoodGuide"
     * permission.
     */
    private void getShopid() {
        list.clear();
        articleListAdapter.notifyDataSetChanged();
        pNum = 1;
        if (TextUtils.isEmpty(SellApplication.getInstance().getShopId())) {
            recyclerView.setVisibility(View.GONE);
            llNoStore.setVisibility(View.VISIBLE);
            ivAddArticle.setVisibility(View.GONE);
        } else {
            getShopInfo(SellApplication.getInstance().getShopId());
            getArticles(pNum);
            getShopFirst();
            if (JurisdictionUtils.isJurisdiction(getActivity(), "GoodGuide") ) {
                recyclerView.setVisibility(View.VISIBLE);
                ivAddArticle.setVisibility(View.VISIBLE);
            }else {
                recyclerView.setVisibility(View.GONE);
                ivAddArticle.setVisibility(View.GONE);
            }
            llNoStore.setVisibility(View.GONE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the base class, and the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings so the fragment drops its view references. Each onCreateView pairs
        // with exactly one unbind, because a second unbind throws.
        unbinder.unbind();
    }

    /**
     * Shows the shop's title and picture in the header and caches the title under "shopname". A
     * missing picture is passed to FrescoUtils as an empty string. tvLocationSeekOk, which opens
     * the change-shop screen, becomes visible only after a shop has loaded.
     */
    public void getShopInfo(String shopid) {
        subscribe(StringHttp.getInstance().turnToGetMyShopifno(shopid), new HttpSubscriber<ShopConfirmBean>() {


            @Override
            public void onNext(ShopConfirmBean shopConfirmBean) {
                if (shopConfirmBean != null) {
                    if (shopConfirmBean.getGet_shop_response() != null && shopConfirmBean.getGet_shop_response().getShop() != null) {
                        ShopConfirmBean.GetShopResponseBean.ShopBean shop = shopConfirmBean.getGet_shop_response().getShop();
                        shopName = shop.getTitle();
                        SellApplication.getACache().put("shopname", shopName);

                        tvTitle.setText(shopName);
                        FrescoUtils.loadImage(EmptyUtils.isEmpty(shop.getPicture()) ? "" : shop.getPicture().toString(), sdHead);
                        tvLocationSeekOk.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Fetches the shop's pay account for the cached net_shop_id. A positive number_result, which
     * must be a decimal integer string, is cached as "payaccountid" and opens
     * CollectMoneyActivity. A missing or non-positive result shows a retry toast, and so does a
     * failure while the activity is alive.
     */
    public void getPayAccountId() {
        subscribe(StringHttp.getInstance().getPayAccountId(SellApplication.getACache().getAsString("net_shop_id"), "SHOP"),
                new HttpSubscriber<NumberReponseBean>(getActivity()) {
                    @Override
                    public void onNext(NumberReponseBean numberReponseBean) {
                        if (numberReponseBean != null
                                && numberReponseBean.getNumber_result_response() != null && numberReponseBean.getNumber_result_response().getNumber_result() != null
                                && Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result()) > 0) {
                            SellApplication.getACache().put("payaccountid", numberReponseBean.getNumber_result_response().getNumber_result());
                            JumperUtils.JumpTo(getActivity(), CollectMoneyActivity.class);
                        } else {
                            ToastUtils.showToast("获取信息失败，请重试~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if ((getActivity() != null) && (!getActivity().isFinishing())) {
                            ToastUtils.showToast("获取信息失败，请重试~");
                        }
                    }
                });
    }

    /**
     * Single handler for every tappable view, chosen by view id. The title and header image open
     * shop info only with the "ShopManagement" permission. The change-shop entry passes the cached
     * company_id. Both money blocks need a shop id before they fetch the pay account. The article
     * buttons open the editor in "add" mode with an empty article id.
     */
    @OnClick({R.id.ll_total_money_content, R.id.ll_total_money, R.id.iv_head, R.id.tv_title, R.id.iv_add_article, R.id.tv_location_seek_ok, R.id.tv_add_store, R.id.tv_claim_store, R.id.tv_send_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.iv_head:
                if (JurisdictionUtils.isJurisdiction(getActivity(),"ShopManagement")){
                    JumperUtils.JumpTo(getActivity(), NetShopInfoActivity.class);
                }

                break;
            case R.id.tv_location_seek_ok:
                Bundle bundle1 = new Bundle();
                bundle1.putString("companyid", SellApplication.getACache().getAsString("company_id"));
                JumperUtils.JumpTo(getActivity(), ChangeShopActivity.class, bundle1);
                break;
            case R.id.ll_total_money_content:
            case R.id.ll_total_money:
                if (TextUtils.isEmpty(SellApplication.getInstance().getShopId())) {
                    ToastUtils.showToast("请先创建店铺");
                } else {
                    getPayAccountId();
                }
                break;
            case R.id.tv_add_store:
                JumperUtils.JumpTo(getActivity(), NetShopCreateActivity.class);
                break;
            case R.id.tv_claim_store:
                JumperUtils.JumpTo(getActivity(), ClaimShopActivity.class);
                break;
            case R.id.tv_send_article:
            case R.id.iv_add_article:
                Bundle bundle = new Bundle();
                bundle.putString("article_type", "add");
                bundle.putString("article_id", "");
                JumperUtils.JumpTo(getActivity(), CreateArticleActivity.class, bundle);
                break;
        }
    }

    /**
     * Reloads the screen when the "changeshopinfo" event arrives; the message text is not used.
     */
    @Subscriber(tag = "changeshopinfo")
    public void update(String msg) {
        getShopid();
    }

    /**
     * Same reload on the "updateuser" event; msg is not read.
     */
    @Subscriber(tag = "updateuser")
    public void createShop(String msg) {
        getShopid();
    }

    @Subscriber(tag = "article_del")
    public void deleteArtic(String msg) {
    }

    /**
     * Builds the ids for one article's goods. Items 11 and 12 give "11,12,", and the trailing
     * comma is cut before the request. An article without goods summaries sends no request.
     */
    @Override
    public void getGoodsImage(int position, ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean article) {
        // The inner check repeats this condition, so past this point goodsid has been rebuilt for
        // this article rather than left over from an earlier call.
        if (article.getGoods_summary_list() != null && article.getGoods_summary_list().getGoods_summary() != null && article.getGoods_summary_list().getGoods_summary().size() > 0) {
            List<ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean.GoodsSummaryListBean.GoodsSummaryBean> goods_summary = article.getGoods_summary_list().getGoods_summary();

            if (goods_summary != null && goods_summary.size() > 0) {
                goodsid = new StringBuffer();
                for (int i = 0; i < goods_summary.size(); i++) {
                    goodsid.append(goods_summary.get(i).getItem_id() + ",");
                }
            }
        } else {
            return;
        }

        StringHttp.getInstance().getGoodsList("1", "100", goodsid.toString().substring(0, goodsid.length() - 1))
                .subscribe(new HttpSubscriber<GoodsListBean>() {

                    @Override
                    public void onNext(GoodsListBean goodsManageBean) {
                        // Only a response with a non-zero total_item and an item list builds
                        // pictures; any other response leaves the row as it is.
                        if (goodsManageBean.getGet_items_response() != null && goodsManageBean.getGet_items_response().getTotal_item() != null
                                && !goodsManageBean.getGet_items_response().getTotal_item().equals("0") && goodsManageBean.getGet_items_response().getItems() != null
                                && goodsManageBean.getGet_items_response().getItems().getItem() != null) {
                            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> item = goodsManageBean.getGet_items_response().getItems().getItem();

                            // With a single item, its comma-separated pictures field gives one
                            // entry per picture ("a.jpg,b.jpg" gives two), and an item without
                            // pictures uses its single picture. With several items, each item
                            // whose pictures field is non-null adds its picture field, one entry
                            // per item.
                            mPicList = new ArrayList<String>();
                            if (item.size() == 1) {
                                if (item.get(0).getPictures() != null) {
                                    if (item.get(0).getPictures().contains(",")) {
                                        for (int j = 0; j < item.get(0).getPictures().split(",").length; j++) {
                                            mPicList.add(item.get(0).getPictures().split(",")[j]);
                                        }
                                    } else {
                                        mPicList.add(item.get(0).getPictures());
                                    }
                                } else {
                                    mPicList.add(item.get(0).getPicture());
                                }

                            } else {
                                for (int i = 0; i < item.size(); i++) {
                                    if (item.get(i).getPictures() != null) {
                                        mPicList.add(item.get(i).getPicture());
                                    }
                                }
                            }


                            GoodsAdapter mAdapter = new GoodsAdapter(mPicList);
                            // Looks up the row by adapter position; it is absent when not laid out.
                            View child = recyclerView.getLayoutManager().findViewByPosition(position);
                            if (child == null) {
                                return;
                            }
                            // Each article row has its own recycler_View id. findViewById on the
                            // row searches only the row's subtree, so it finds that inner list and
                            // not this fragment's list, which is the row's ancestor.
                            RecyclerView childRecyclerview = (RecyclerView) child.findViewById(R.id.recycler_View);

                            // The inner list runs horizontally, one picture per item.
                            childRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            childRecyclerview.setAdapter(mAdapter);
                        }
                    }
                });
    }

    @Subscriber(tag = "ChangeShop")
    public void getJurisdiction(String msg){
        // Applies the permission-driven visibility again before reloading, because only initUI
        // sets the money, order and article sections by permission.
        initUI();
        getShopid();
    }

    /**
     * Adapter for one row's goods strip, with one item for each picture URL in the list it was
     * given.
     */
    class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {
        ArrayList<String> list;

        public GoodsAdapter(ArrayList<String> list) {
            this.list = list;
        }

        @Override
        public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Each picture uses the item_article_nobanner layout. attachToRoot is false because
            // RecyclerView attaches the item itself.
            return new GoodsViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_article_nobanner, parent, false));
        }

        @Override
        public void onBindViewHolder(GoodsViewHolder holder, int position) {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Loads the URL at this position into the holder's SimpleDraweeView through
                    // FrescoUtils.
                    FrescoUtils.loadImage(list.get(position), holder.mSvGood);
                }

            }
        }

        @Override
        public int getItemCount() {
            // The count equals the number of pictures, so the list passed in must be non-null.
            return list.size();
        }

        class GoodsViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_good)
            SimpleDraweeView mSvGood;

            public GoodsViewHolder(View itemView) {
                super(itemView);
                // Binding fills mSvGood from the item view through the holder's view binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
