/*
 * Shows a paged list of articles, ten per page, with pull-to-refresh and load-more, plus a button
 * that opens article creation. When the adapter reports an article, its linked goods are fetched
 * and that row gets a horizontal strip of their pictures. pNum and list are shared by every
 * loading path. Refresh and the two event-bus handlers reset pNum to 1 and clear list before
 * fetching, while load-more increments pNum and appends the next page to list.
 */
package com.renrolix.sell.ui.article;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.ArticleListBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.ArticleListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ArticleListActivity extends SellBaseActivity implements ArticleListAdapter.ClickListener{

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    /**
     * Page number of the next request: it starts at 1, load-more increments it, and refresh and
     * events reset it.
     */
    private int pNum=1;
    /**
     * Holds every page loaded so far; the adapter is given this same list again after each append.
     */
    List<ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean> list = new ArrayList<>();
    private ArticleListAdapter articleListAdapter;
    /**
     * Comma-joined item ids of one article's goods, rebuilt on each getGoodsImage call.
     */
    private StringBuffer goodsid;
    private ArrayList<String> mPicList = new ArrayList<>();
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sublet_list);

        actionBar.setTitleText("导购列表");

        actionBar.addLeftImageView(R.drawable.header_back);

        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actionBar.addRightImageView(R.drawable.btn_addgoods);
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Opens CreateArticleActivity in "add" mode with an empty article id.
                bundle.putString("article_type","add");
                bundle.putString("article_id","");
                JumperUtils.JumpTo(ArticleListActivity.this,CreateArticleActivity.class,bundle);

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        articleListAdapter = new ArticleListAdapter(this, list);
        recyclerView.setAdapter(articleListAdapter);
        articleListAdapter.setClickListener(this);


    }

    @Override
    protected void initData() {
        // Loads the first page, then installs the handler that runs on pull-down and pull-up
        // gestures.
        getArticles(pNum);
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The indicator is closed at once, before the request finishes, rather than when
                // data arrives.
                swipeRefreshLayout.refreshComplete();
                pNum++;
                getArticles(pNum);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                swipeRefreshLayout.refreshComplete();
                // Resetting to page 1 and clearing the list first keeps fresh results from being
                // appended after the old ones.
                pNum=1;
                list.clear();
                recyclerView.removeAllViews();
                getArticles(pNum);
            }
        });
    }
    /**
     * Clears the list and reloads from page 1, as a pull-to-refresh does.
     */
    @Subscriber(tag = "updateuser")
    public void createShop(String value) {
        pNum=1;
        list.clear();
        recyclerView.removeAllViews();
        getArticles(pNum);
    }
    /**
     * Handles the "article_del" event with the same reload from page 1.
     */
    @Subscriber(tag = "article_del")
    public void deleteArtic(String value) {
        pNum=1;
        list.clear();
        recyclerView.removeAllViews();
        getArticles(pNum);
    }
    private void getArticles(int pnum) {
        // The page number and a page size of 10 are sent as strings.
        StringHttp.getInstance().getArticlelist(pnum + "", "10").subscribe(new HttpSubscriber<ArticleListBean>() {
            @Override
            public void onNext(ArticleListBean articleListBean) {
                if (articleListBean != null ) {
                    if (articleListBean.getGet_articles_response()!=null && articleListBean.getGet_articles_response().getArticles() != null) {
                        // Only a non-empty article list is appended, and this also swaps the
                        // loading view for the content.
                        if (articleListBean.getGet_articles_response().getArticles().getArticle() != null && articleListBean.getGet_articles_response().getArticles().getArticle().size() > 0) {
                            netLoadPic.delayShowContainer(true);
                            list.addAll(articleListBean.getGet_articles_response().getArticles().getArticle());
                            articleListAdapter.setData(list);
                        }
                    }else{
                        if (list.size()==0){
                            netLoadPic.setNoInfo("暂无数据");
                            netLoadPic.setNoIcon(R.drawable.yd_gj_icon);
                            netLoadPic.setNoShown(true);
                        }else {
                            ToastUtils.showToast("暂无更多");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base activity's onCreate has run.
        ButterKnife.bind(this);
    }
    @Override
    public void getGoodsImage(final int position, ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean article) {
        if (article.getGoods_summary_list()!=null && article.getGoods_summary_list().getGoods_summary() != null
                && article.getGoods_summary_list().getGoods_summary().size() > 0) {
            List<ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean.GoodsSummaryListBean.GoodsSummaryBean> goods_summary = article.getGoods_summary_list().getGoods_summary();
            if (goods_summary != null && goods_summary.size() > 0) {
                // A fresh buffer is made per call, so ids from another article do not leak in. For
                // example, ids 11 and 12 build "11,12,", which the request trims to "11,12".
                goodsid=new StringBuffer();
                for (int i = 0; i < goods_summary.size(); i++) {
                    goodsid.append(goods_summary.get(i).getItem_id()+",");
                }
            }
        }
        // Drop the trailing comma from the id list
        StringHttp.getInstance().getGoodsList("1", "100", goodsid.toString().substring(0,goodsid.length()-1)).subscribe(new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                // Goods are shown only when the response reports a non-"0" total and has a
                // non-null item list.
                if (goodsManageBean.getGet_items_response() != null
                        && goodsManageBean.getGet_items_response().getTotal_item() != null
                        && !goodsManageBean.getGet_items_response().getTotal_item().equals("0")
                        && goodsManageBean.getGet_items_response().getItems() != null
                        && goodsManageBean.getGet_items_response().getItems().getItem() != null
                        ) {
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> item = goodsManageBean.getGet_items_response().getItems().getItem();
                    // A new list per response, so each row's adapter gets its own pictures.
                    mPicList = new ArrayList<String>();
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getPictures() != null) {
                            // A comma-separated pictures string adds each part; for example,
                            // "a.jpg,b.jpg" adds two entries. Without pictures, the single picture
                            // field is added instead.
                            if (item.get(i).getPictures().contains(",")) {
                                for (int j = 0; j < item.get(i).getPictures().split(",").length; j++) {
                                    mPicList.add(item.get(i).getPictures().split(",")[j]);
                                }
                            } else {
                                mPicList.add(item.get(i).getPictures());
                            }
                        } else {
                            mPicList.add(item.get(i).getPicture());
                        }
                    }
                    GoodsAdapter mAdapter = new ArticleListActivity.GoodsAdapter(mPicList);
                    // Look up the row by adapter position; it is absent when not laid out.
                    View row = recyclerView.getLayoutManager().findViewByPosition(position);
                    if (row == null) {
                        return;
                    }
                    // The row layout must contain R.id.recycler_View; it gets a horizontal layout
                    // manager and the new picture adapter.
                    RecyclerView childRecyclerview = (RecyclerView) row.findViewById(R.id.recycler_View);
                    childRecyclerview.setLayoutManager(new LinearLayoutManager(ArticleListActivity.this,LinearLayoutManager.HORIZONTAL,false));
                    childRecyclerview.setAdapter(mAdapter);
                }
            }
        });
    }
    /**
     * Shows one image per address string in the list it was given.
     */
    class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {
        ArrayList<String> list;
        public GoodsAdapter(ArrayList<String> list) {
            this.list=list;
        }
        @Override
        public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GoodsViewHolder(LayoutInflater.from(ArticleListActivity.this).inflate(R.layout.item_article_nobanner, parent, false));
        }

        @Override
        public void onBindViewHolder(final GoodsAdapter.GoodsViewHolder holder, final int position) {
            if (list != null && list.size()>0) {
                for (int i = 0; i < list.size(); i++) {
                    // Loads the address at this holder's position into mSvGood.
                    FrescoUtils.loadImage(list.get(position),holder.mSvGood);
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class GoodsViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_good)
            SimpleDraweeView mSvGood;
            public GoodsViewHolder(View itemView) {
                super(itemView);
                // Fills mSvGood through the holder's view binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
