/*
 * Shows a read-only preview of one goods item passed in the "good" extra. initUI reads the item
 * and sets up the action bar. initData then fills the title, subtitle and price, using placeholder
 * text when a value is empty. It splits the comma-separated picture list into banner pages, or
 * shows an empty image when there are none. It also loads the mobile detail into the WebView,
 * either as given or rebuilt from image URLs. LocalImageHolderView draws each banner page and
 * loads its image with Fresco.
 */
package com.renrolix.sell.ui.goods;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.view.ActionBar;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsForPreviewActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_lin1)
    TextView tvLin1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_for_preview);
        // When the extra is missing or not this type, itemBean stays null and initData fills in
        // nothing.
        itemBean = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) getIntent().getSerializableExtra("good");
        //title
        actionBar.setTitleText(R.string.preview);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        if (itemBean != null) {
            List<String> strs = new ArrayList<>();
            if (EmptyUtils.isEmpty(itemBean.getItem_title())) {
                tvTitle.setText("商品名称");
            } else {
                tvTitle.setText(itemBean.getItem_title());
            }
            if (EmptyUtils.isEmpty(itemBean.getSub_title())) {
                tvSubTitle.setText("商品描述");
            } else {
                tvSubTitle.setText(itemBean.getSub_title());
            }
            if (EmptyUtils.isEmpty(itemBean.getPrice())) {
                tvMoney.setText("0.00");
            } else {
                // The price string is parsed as a double before rounding, so a value that is not a
                // number throws NumberFormatException here.
                tvMoney.setText(EditTextUtil.round(Double.valueOf(Double.parseDouble(itemBean.getPrice()))));
            }
            // Without pictures, strs stays an empty list, which selects the empty-image branch
            // below.
            if (!EmptyUtils.isEmpty(itemBean.getPictures())) {
                strs = getImage(itemBean.getPictures());
            }
            if (strs != null && strs.size() > 0) {
                convenientBanner.setVisibility(View.VISIBLE);
                imgEmpty.setVisibility(View.GONE);
            } else {
                convenientBanner.setVisibility(View.GONE);
                imgEmpty.setVisibility(View.VISIBLE);
            }
            // Called even for an empty list, so the banner always has a page creator set.
            setItemImgs(strs);
            String mobile_detail = itemBean.getMobile_detail();
            if (!TextUtils.isEmpty(mobile_detail)) {
                List<String> strs2;
                // When isDiv is false, mobile_detail is treated as comma-separated image URLs and
                // rewritten into img tags. For example, "a.jpg,b.jpg" becomes a div with two
                // images. Otherwise it is loaded as ready HTML.
                if (!itemBean.isDiv()) {
                    strs2 = getImage(mobile_detail);
                    mobile_detail = getHtml(strs2);
                    webview.loadDataWithBaseURL(null, mobile_detail, "text/html", "utf-8", null);
                } else {
                    webview.loadDataWithBaseURL(null, mobile_detail, "text/html", "utf-8", null);
                }
            }
        }
    }

    /**
     * 轮播图
     */
    public void setItemImgs(List<String> imgLists) {
        convenientBanner.setPages(
                new CBViewHolderCreator<GoodsForPreviewActivity.LocalImageHolderView>() {
                    @Override
                    public GoodsForPreviewActivity.LocalImageHolderView createHolder() {
                        return new GoodsForPreviewActivity.LocalImageHolderView();
                    }
                }, imgLists)
                .setPageIndicator(new int[]{R.drawable.icon_dot_blur, R.drawable.icon_dot_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Keeping as many off-screen pages as there are images means every page stays created, so
        // swiping back does not reload its image.
        convenientBanner.getViewPager().setOffscreenPageLimit(imgLists.size());
        // The listener only logs scroll positions and page selection; it changes no state.
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                LogUtils.e("onPageScrolled", i + "===" + v + "===" + i1);
            }

            @Override
            public void onPageSelected(int i) {
                LogUtils.e("onPageSelected", i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * 解析图片字符串
     */
    private List<String> getImage(String str) {
        List<String> mgList = new ArrayList<>();
        if (!EmptyUtils.isEmpty(str)) {
            // Empty pieces are skipped, so "a,,b," yields ["a", "b"].
            String[] strings = str.split(",");
            for (int i = 0; i < strings.length; i++) {
                if (!EmptyUtils.isEmpty(strings[i]))
                    mgList.add(strings[i]);
            }
        }
        return mgList;
    }

    /**
     * 拼装富文本
     */
    private String getHtml(List<String> list) {
        // Each URL is HTML-encoded so a quote inside it cannot end the src attribute. An empty or
        // null list yields just "<div></div>".
        StringBuffer sb = new StringBuffer("<div>");
        if (list != null && list.size() > 0) {
            for (String url : list) {
                sb.append("<img src=" + "'" + TextUtils.htmlEncode(url) + "' " + "alt='出错啦' />");
            }
        }
        sb.append("</div>");
        return sb.toString();
    }

    /**
     * Creates one banner page: createView inflates the item layout, scales it with AutoUtils and
     * binds ivGood. UpdateUI tags the view with its position and loads the URL with Fresco. A null
     * URL leaves whatever image the view showed before.
     */
    class LocalImageHolderView implements Holder<String> {
        @BindView(R.id.iv_good)
        SimpleDraweeView ivGood;

        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.activity_good_detail_good_img_item, null);
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            ivGood.setTag(position);
            if (data != null) {
                FrescoUtils.loadImage(data, ivGood);
            }
        }
    }

    /**
     * Set from the intent in initUI and read by initData, so initUI must run first.
     */
    private GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's fields after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
