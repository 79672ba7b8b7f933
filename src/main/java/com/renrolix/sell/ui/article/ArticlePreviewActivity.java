/*
 * Shows an article with its linked goods, tags, shop name and counters. In "preview" mode it reads
 * them straight from intent extras; otherwise it fetches the saved article by id first, and lets
 * the owner edit or delete it. Both paths end in changeUI, which writes the HTML and title, resets
 * mList and starts getGoods and getShopinfo. Those network callbacks later fill the goods list,
 * the goods count and the shop line. The fields html, title, goodIds and tags are shared state
 * that getAritcleDetail overwrites before calling changeUI, and an "updateuser" event reruns that
 * fetch.
 */
package com.renrolix.sell.ui.article;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AritcleDetailBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.RewardExtBean;
import com.renrolix.sell.model.bean.ShopConfirmBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.goods.GoodsPreviewActivity;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ShareUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.MyFlowLayout;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.renrolix.sell.view.RichEditor;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ArticlePreviewActivity extends SellBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_goods_info)
    ImageView ivGoodsInfo;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.editor)
    RichEditor editor;
    @BindView(R.id.recycler_View)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.flow_layout)
    MyFlowLayout flowLayout;
    @BindView(R.id.cb_see)
    CheckBox cbSee;
    @BindView(R.id.cb_buy)
    CheckBox cbBuy;

    /**
     * html, title, goodIds and tags start from intent extras and are replaced by
     * getAritcleDetail's results, so changeUI reads whichever source wrote them last.
     */
    private String html;
    private String title;
    /**
     * Holds comma-separated item ids. When built from a fetched article it ends in a comma, e.g.
     * "12,34,".
     */
    private String goodIds;
    private String type;
    private ArrayList<String> tags = new ArrayList<>();
    private String articleid;
    private GoodsAdapter mAdapter;
    /**
     * Replaced with a new list on every changeUI run, and getGoods compares its captured reference
     * against this field to ignore responses from an earlier run.
     */
    private List<RewardExtBean.GoodsInfo> mList = new ArrayList<>();
    private String shopname;
    private PopupWindow popShare;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_article_preview);
    }

    @Override
    protected void initData() {
        html = getIntent().getStringExtra("goodsdetailshtml");
        title = getIntent().getStringExtra("article_title");
        goodIds = getIntent().getStringExtra("article_goods");
        type = getIntent().getStringExtra("article_type");
        // Becomes null when the extra is absent, which is why changeUI checks tags for null before
        // building the tag row.
        tags = getIntent().getStringArrayListExtra("article_tags");
        articleid = getIntent().getStringExtra("article_id");


        // When article_type is missing or empty, neither branch runs: nothing is loaded and the
        // icons keep their layout visibility.
        if (!TextUtils.isEmpty(type)) {
            // "preview" renders the unsaved draft passed in the extras with every action hidden.
            // Any other non-empty type treats articleid as a saved article and shows edit and
            // delete.
            if (type.equals("preview")) {
                ivEdit.setVisibility(View.GONE);
                ivDel.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                // Editing is turned off in both modes because this screen only displays the rich
                // text.
                editor.setInputEnabled(false);
                changeUI();
            } else {
                ivEdit.setVisibility(View.VISIBLE);
                ivDel.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.GONE);
                editor.setInputEnabled(false);
                // changeUI runs later from the fetch callback, once the fields it reads hold the
                // server's values.
                getAritcleDetail(articleid);
            }
        }

    }

    /**
     * Rebuilds the display from html, title, goodIds and tags. It can run more than once for the
     * same screen (after each detail fetch), so each part is reset before being refilled.
     */
    private void changeUI() {
        if (!TextUtils.isEmpty(html)) {
            // Strips div tags before handing the markup to the editor, e.g. "<div>Hi</div>"
            // becomes "Hi".
            html = html.replace("<div>", "").replace("</div>", "");
            editor.setHtml(html);
        }
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);

        if (!TextUtils.isEmpty(goodIds)) {
            // A fresh list makes any getGoods response still in flight from a previous run see
            // target != mList and discard itself.
            mList = new ArrayList<>();
            recyclerView.removeAllViews();
            getGoods(goodIds);
        } else {
            mList = new ArrayList<>();
            ivGoodsInfo.setVisibility(View.GONE);
            // With no goods the counter is set to 0 here, while the goods path sets it item by
            // item as results arrive.
            cbBuy.setText("0");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // GoodsAdapter reads the mList field on every call instead of holding its own copy, so it
        // follows the list replaced above.
        mAdapter = new GoodsAdapter();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // The shop id comes from the app cache key net_shop_id, not from the article.
        getShopinfo(SellApplication.getACache().getAsString("net_shop_id"));
        if (tags != null && tags.size() > 0) {
            initView(tags);
        }
    }

    /**
     * Fetches a saved article, copies its fields into the shared state and then calls changeUI. A
     * null response or a missing article leaves the screen unchanged.
     */
    private void getAritcleDetail(String id) {
        StringHttp.getInstance().getArticleDetail(id, "")
                .subscribe(new HttpSubscriber<AritcleDetailBean>() {
                    @Override
                    public void onNext(AritcleDetailBean aritcleDetailBean) {
                        if (aritcleDetailBean == null || aritcleDetailBean.getGet_article_response() == null || aritcleDetailBean.getGet_article_response().getArticle() == null) {
                            return;
                        }
                        AritcleDetailBean.GetArticleResponseBean.ArticleBean article = aritcleDetailBean.getGet_article_response().getArticle();
                        title = article.getTitle();

                        if (!TextUtils.isEmpty(article.getCreate_time())) {
                            // Keeps the first ten characters of create_time, which for a
                            // year-month-day timestamp is the date part.
                            tvDes.setText(article.getCreate_time().substring(0, 10));
                        }
                        if (TextUtils.isEmpty(article.getVisits())) {
                            cbSee.setText("0");
                        } else {
                            cbSee.setText(article.getVisits());
                        }
                        // Only a missing summary list hides the goods icon. When the list exists
                        // but is empty, goodIds keeps its previous value.
                        if (article.getGoods_summary_list() != null && article.getGoods_summary_list().getGoods_summary() != null) {
                            List<AritcleDetailBean.GetArticleResponseBean.ArticleBean.GoodsSummaryListBean.GoodsSummaryBean> goods_summary = article.getGoods_summary_list().getGoods_summary();
                            if (goods_summary != null && goods_summary.size() > 0) {
                                StringBuffer goodsid = new StringBuffer();
                                for (int i = 0; i < goods_summary.size(); i++) {
                                    // Each id gets a trailing comma, so items 12 and 34 give
                                    // "12,34,".
                                    goodsid.append(goods_summary.get(i).getItem_id() + ",");
                                }
                                goodIds = goodsid.toString();

                            }
                        } else {
                            ivGoodsInfo.setVisibility(View.GONE);
                        }

                        html = article.getDetail();
                        // Tags are replaced only when the article has at least one. Otherwise any
                        // tags from the intent remain.
                        if (article.getTags() != null && article.getTags().getTag() != null && article.getTags().getTag().size() > 0) {
                            List<AritcleDetailBean.GetArticleResponseBean.ArticleBean.TagsBean.TagBean> tag = article.getTags().getTag();
                            tags = new ArrayList<>();
                            for (int i = 0; i < tag.size(); i++) {
                                tags.add(tag.get(i).getValue());
                            }
                        }

                        changeUI();
                    }
                });
    }

    /**
     * Rebuilds the tag row: it clears flowLayout, then adds one TextView per tag, shown as " #
     * name", with every view sharing one layout params object.
     */
    private void initView(ArrayList<String> list) {

        flowLayout.removeAllViews();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // The margins and the padding below are raw pixel values, not density-scaled units.
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        lp.topMargin = 5;
        lp.bottomMargin = 5;
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(this);
            textView.setText(" # " + list.get(i));
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.c363636));
            textView.setPadding(36, 12, 36, 12);
            flowLayout.addView(textView, lp);
        }
    }

    /**
     * Loads the shop by id, caches its pay account id and phone in the app cache, and shows "by "
     * plus the shop title. A response without a shop changes nothing.
     */
    private void getShopinfo(String shopid) {
        subscribe(StringHttp.getInstance().turnToGetMyShopifno(shopid), new HttpSubscriber<ShopConfirmBean>() {


            @Override
            public void onNext(ShopConfirmBean shopConfirmBean) {

                if (shopConfirmBean != null && shopConfirmBean.getGet_shop_response() != null && shopConfirmBean.getGet_shop_response().getShop() != null) {
                    ShopConfirmBean.GetShopResponseBean.ShopBean shop = shopConfirmBean.getGet_shop_response().getShop();
                    SellApplication.getACache().put("payaccountid", shopConfirmBean.getGet_shop_response().getShop().getPay_account_id());
                    SellApplication.getACache().put("phone", shopConfirmBean.getGet_shop_response().getShop().getPhone());
                    shopname = shop.getTitle();
                    shopname = "by " + shopname;
                    // Start index 3 is the length of the "by " prefix, so the range passed runs
                    // from the title's first character to the end, e.g. "by Acme" gives 3 to 7,
                    // covering "Acme".
                    StringUtils.setSelectText(ArticlePreviewActivity.this, shopname, tvShopname, 3, shopname.length(), R.color.beijing);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void getGoods(String ids) {
        // Captures the list that is current at call time. If changeUI has replaced mList before
        // the response arrives, the response belongs to an older run and is dropped.
        final List<RewardExtBean.GoodsInfo> target = mList;
        StringHttp.getInstance().getGoodsList("1", "100", ids).subscribe(new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                if (target != mList) {
                    return;
                }
                // A total of "0", or any missing level of the response, leaves the list empty and
                // the adapter unrefreshed.
                if (goodsManageBean.getGet_items_response() != null && goodsManageBean.getGet_items_response().getTotal_item() != null
                        && !goodsManageBean.getGet_items_response().getTotal_item().equals("0")
                        && goodsManageBean.getGet_items_response().getItems() != null
                        && goodsManageBean.getGet_items_response().getItems().getItem() != null
                        ) {

                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> item = goodsManageBean.getGet_items_response().getItems().getItem();

                    for (int i = 0; i < item.size(); i++) {
                        RewardExtBean.GoodsInfo goodsInfo = new RewardExtBean.GoodsInfo();
                        goodsInfo.goods_price = item.get(i).getPrice();
                        // Only the first of several comma-separated picture URLs becomes the
                        // thumbnail, e.g. "a.jpg,b.jpg" gives "a.jpg". When pictures is null, the
                        // single picture field is used instead.
                        if (item.get(i).getPictures() != null) {
                            if (item.get(i).getPictures().contains(",")) {
                                goodsInfo.goods_url = item.get(i).getPictures().split(",")[0];
                            } else {
                                goodsInfo.goods_url = item.get(i).getPictures();

                            }
                        } else {
                            goodsInfo.goods_url = item.get(i).getPicture();
                        }
                        goodsInfo.goods_title = item.get(i).getItem_title();
                        goodsInfo.id = item.get(i).getId();
                        mList.add(goodsInfo);
                        // Updated inside the loop, so after it finishes the counter equals the
                        // number of goods added, e.g. three items leave "3".
                        cbBuy.setText(mList.size() + "");

                    }
                    // A single refresh after the loop redraws every added row at once.
                    mAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * Shows one row per entry of the activity's mList field and keeps no list of its own, so after
     * mList is replaced it shows the new entries once notified.
     */
    class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {

        @Override
        public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GoodsViewHolder(LayoutInflater.from(ArticlePreviewActivity.this).inflate(R.layout.item_article_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(GoodsViewHolder holder, final int position) {
            // The quantity view in the shared row layout is hidden on this screen.
            holder.mTvGoodNum.setVisibility(View.GONE);
            holder.mTvGoodName.setText(mList.get(position).goods_title);
            // goods_price is a string parsed with Double.valueOf and shown with two decimals, e.g.
            // "9.5" becomes "9.50". String.format uses the default locale, so the decimal
            // separator can differ.
            double total_price = Double.valueOf(mList.get(position).goods_price);
            holder.mTvGoodPrice.setText(String.format("%.2f", total_price));

            if (!TextUtils.isEmpty(mList.get(position).goods_url)) {
                FrescoUtils.loadImage(mList.get(position).goods_url, holder.mSvGood);
            }

            // The handler opens GoodsPreviewActivity with this row's item id under the key "id".
            // It reads mList at the position captured when the row was bound.
            holder.mIvSeeGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(position).id);
                    JumperUtils.JumpTo(ArticlePreviewActivity.this, GoodsPreviewActivity.class, bundle);
                }
            });
        }


        @Override
        public int getItemCount() {
            return mList.size();
        }


        /**
         * The constructor binds the fields through ButterKnife, which fills them from the row's
         * item view.
         */
        class GoodsViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_good)
            SimpleDraweeView mSvGood;
            @BindView(R.id.tv_good_name)
            TextView mTvGoodName;
            @BindView(R.id.tv_good_price)
            TextView mTvGoodPrice;
            @BindView(R.id.tv_good_num)
            TextView mTvGoodNum;
            @BindView(R.id.iv_see_goods)
            ImageView mIvSeeGoods;

            public GoodsViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, which connects the @BindView fields and the @OnClick handler
        // to the inflated layout.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.iv_edit, R.id.iv_del, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                // Edit opens CreateArticleActivity in "edit" mode for the same id. This screen is
                // not finished, so going back returns to it.
                Bundle bundle = new Bundle();
                bundle.putString("article_type", "edit");
                bundle.putString("article_id", articleid);
                JumperUtils.JumpTo(this, CreateArticleActivity.class, bundle);
                break;
            case R.id.iv_del:
                // Deletion happens only after the dialog's confirm button is pressed. The cancel
                // callback does nothing.
                final SystemDialog sd = new SystemDialog(this, "确认删除此文章吗？", SystemDialog.TYPE_Determine_Cancel
                        , "确定", "取消");
                sd.show();
                sd.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public void setOnqueding(Object Obj) {
                        delArticle(articleid);
                    }

                    @Override
                    public void setOnquxiao(Object Obj) {

                    }

                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object Obj) {
                        return false;
                    }
                });

                break;
            case R.id.iv_share:
                showSharepopipwindow(this, ivShare);
                break;
        }
    }

    /**
     * Treats the delete as successful only when bool_result parses as true (Boolean.parseBoolean
     * is case-insensitive). On success it posts an empty string under the tag "article_del" so
     * subscribers can react, then closes the screen. A response without the result field shows
     * nothing, while a false result or an error shows the failure toast.
     */
    private void delArticle(String id) {
        subscribe(StringHttp.getInstance().delArticle(id), new HttpSubscriber<PackResponse>(this) {

            @Override
            public void onNext(PackResponse packResponse) {

                if (packResponse != null && packResponse.bool_result_response != null && packResponse.bool_result_response.bool_result != null) {

                    if (Boolean.parseBoolean(packResponse.bool_result_response.bool_result)) {
                        ToastUtils.showToast("删除成功");
                        EventBus.getDefault().post("", "article_del");
                        finish();
                    } else {
                        ToastUtils.showToast("删除失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast("删除失败");
            }
        });
    }

    /**
     * Builds a full-screen, focusable popup over view. Tapping the backdrop, the dismiss icon or
     * any share entry dismisses it before the share call runs.
     */
    public void showSharepopipwindow(Context mContext, View view) {
        View contentViewShare = LayoutInflater.from(mContext).inflate(R.layout.goods_details_share_layout, null);
        contentViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisspopShare();
            }
        });
        contentViewShare.findViewById(R.id.tv_wechat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisspopShare();
                ShareUtils.shareImageToWechat(ArticlePreviewActivity.this, "1111",
                        "http://app.example/html/share/");
            }
        });
        contentViewShare.findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisspopShare();
                ShareUtils.shareImageToWechatCircle(ArticlePreviewActivity.this, "1111",
                        "http://app.example/html/share/");

            }
        });

        contentViewShare.findViewById(R.id.tv_sina).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisspopShare();
                ShareUtils.shareImageToSina(ArticlePreviewActivity.this, "1111",
                        "分享好友");

            }
        });
        contentViewShare.findViewById(R.id.tv_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisspopShare();

                // Requests storage and coarse-location permissions through Acp, and the QQ share
                // call runs in both the granted and the denied callback.
                Acp.getInstance(ArticlePreviewActivity.this).request(new AcpOptions.Builder()
                                .setPermissions(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                ).build()
                        ,
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                ShareUtils.shareImageToQQ(ArticlePreviewActivity.this, "11",
                                        "http://app.example/html/share/");
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ShareUtils.shareImageToQQ(ArticlePreviewActivity.this, "11",
                                        "http://app.example/html/share/");
                            }

                        });

            }
        });
        ImageView ivDismiss = (ImageView) contentViewShare.findViewById(R.id.iv_dismiss);
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisspopShare();

            }
        });


        popShare = new PopupWindow(contentViewShare, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popShare.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popShare.setFocusable(true);
        popShare.setOutsideTouchable(true);
        // A background drawable is set because on older Android versions PopupWindow ignores
        // outside touches without one.
        popShare.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        contentViewShare.getLocationOnScreen(location);
        // The popup is shown at (0,0) with no gravity. Because its size is MATCH_PARENT it covers
        // the window, and view only supplies the window token.
        popShare.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Does nothing when no popup has been created or the popup is already hidden.
     */
    public void dismisspopShare() {
        if (popShare != null && popShare.isShowing()) {
            popShare.dismiss();
        }
    }

    /**
     * Clears goodIds before refetching, because getAritcleDetail assigns it only when the article
     * has goods. Without clearing, an article left without goods would reload the previous ids in
     * changeUI.
     */
    @Subscriber(tag = "updateuser")
    public void update(String string) {
        goodIds = "";
        getAritcleDetail(articleid);
    }
}
