/*
 * Screen for adding or editing a guide article: a title, an optional summary, a cover image, a set
 * of goods, an HTML detail body, a category and tags. initUI reads article_type and article_id
 * from the intent, and any type other than "add" loads the existing article through
 * getAritcleDetail, which fills the views and the state fields. Clicks in onViewClicked open
 * pickers and other screens whose answers come back in onActivityResult, keyed by request code;
 * these update html, goodsid, tags, thumb and classid. saveData reads these shared fields to send
 * an add or update request, and on success posts an updateuser event and closes.
 */
package com.renrolix.sell.ui.article;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AritcleDetailBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.channelpurchase.reward.SelectGoodsActivity;
import com.renrolix.sell.ui.dialog.SelectClassficitionDialog;
import com.renrolix.sell.ui.goods.GoodsDetailsEditActivity;
import com.renrolix.sell.ui.listner.UploadProgressListner;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.ImageUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UploadFileBus;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.renrolix.sell.view.RoundProgressDialog;
import com.soundcloud.android.crop.Crop;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/*
* 创建 停下来创建文章 界面UI
* */
public class CreateArticleActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.stop_creat_name)
    EditText stopCreatName;
    @BindView(R.id.cb_discrab_show)
    CheckBox cbDiscrabShow;
    @BindView(R.id.stop_creat_cover)
    SimpleDraweeView stopCreatCover;
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.ll_content_addpic)
    LinearLayout llContentAddpic;
    @BindView(R.id.stop_creat_fl)
    FrameLayout stopCreatFl;
    @BindView(R.id.goods_details)
    TextView goodsDetails;
    @BindView(R.id.rl_select_goods)
    RelativeLayout rlSelectGoods;
    @BindView(R.id.rl_goods_details)
    RelativeLayout rlGoodsDetails;
    @BindView(R.id.rl_classification)
    RelativeLayout rl;
    @BindView(R.id.rl_tags)
    RelativeLayout rlTags;
    @BindView(R.id.tv_tags)
    TextView tvTags;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.et_article_des)
    EditText etArticleDes;
    @BindView(R.id.rl_et_content)
    RelativeLayout rletContent;
    @BindView(R.id.rv_goods)
    NoScrollRecyclerView mRvGoods;
    /**
     * Shows imageList as a horizontal row of goods pictures.
     */
    private GoodImageAdapter mGoodAdapter;
    private RoundProgressDialog roundProgressDialog;
    /**
     * Goods currently attached to the article: filled by getGoods when editing, replaced wholesale
     * by the selection screen's result under request code 110, and sent to that screen to seed it.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> imageList = new ArrayList<>();
    /**
     * Reused for several outgoing extras; each use replaces it with a new Bundle.
     */
    private Bundle bundle;
    /**
     * Used as the request code when opening the detail editor and matched against requestCode on
     * return.
     */
    private static final int GOODSDETAILEDIT_RESULTCODE = 4000;
    /**
     * HTML body of the article; null until it is loaded or returned by the detail editor, and
     * passed as is to preview and to the save request.
     */
    private String html;
    /**
     * Sent to the detail editor as goodsisdiv; set true whenever a non-empty body is loaded or
     * returned.
     */
    private boolean isDiv;
    /**
     * "add" creates a new article, and any other non-empty value edits articleid. When it is
     * empty, no title or save text is added and saveData sends nothing.
     */
    private String type;
    private String articleid;
    /**
     * Comma-terminated list of goods ids, e.g. "12,34,"; saveData strips the final comma before
     * sending.
     */
    private StringBuffer goodsid = new StringBuffer();
    /**
     * Display form of the tags joined by '|', e.g. "a|b".
     */
    private StringBuffer tagBuffer;
    /**
     * Tag values sent to the tag screen and to preview; this becomes null if the tag screen's
     * result carries no "tags" list.
     */
    private ArrayList<String> tags = new ArrayList<>();
    private boolean isOpen = false;
    /**
     * Comma-joined tags built in saveData for the request, e.g. [a, b] gives "a,b".
     */
    private String tagString;
    /**
     * URL of the uploaded or loaded cover image, sent as the request's thumb; null while no cover
     * is set.
     */
    private String thumb;
    private SelectClassficitionDialog classificationDialog;
    /**
     * Id of the category picked in the classification dialog, sent as custom_type. Empty until one
     * is picked.
     */
    private String classid = "";

    /**
     * Sets up the action bar for add or edit mode, the goods row, the title length limit and the
     * summary toggle.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_create_article);
        type = getIntent().getStringExtra("article_type");
        articleid = getIntent().getStringExtra("article_id");

        if (!TextUtils.isEmpty(type)) {
            if (type.equals("add")) {
                actionBar.setTitleText("添加导购文章");
                actionBar.addRightTextView(R.string.fabu);
            } else {
                actionBar.setTitleText("编辑导购文章");
                actionBar.addRightTextView(R.string.save);
                // Edit mode fetches the article asynchronously; the form is filled only when the
                // response arrives.
                getAritcleDetail(articleid);
            }
        }

        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The second right text opens a preview built from the current unsaved state, while the
        // first right text saves.
        actionBar.addRight2TextView(R.string.preview);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });

        // Preview receives the current title, html and tags list; goodsid is passed with its
        // trailing comma kept, e.g. "12,34,".
        actionBar.setRight2TextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle = new Bundle();
                bundle.putString("goodsdetailshtml", html);
                bundle.putString("article_title", stopCreatName.getText().toString());
                bundle.putString("article_goods", TextUtils.isEmpty(goodsid.toString()) ? "" : goodsid.toString());
                bundle.putStringArrayList("article_tags", tags);
                bundle.putString("article_type", "preview");
                JumperUtils.JumpTo(CreateArticleActivity.this, ArticlePreviewActivity.class, bundle);
            }
        });

        mGoodAdapter = new GoodImageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so the goods pictures form one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGoods.setLayoutManager(layoutManager);
        mRvGoods.setAdapter(mGoodAdapter);

        // Caps the title at 60 as measured by StringUtils.getStrByLength, trimming only the
        // characters just typed or pasted.
        stopCreatName.addTextChangedListener(new TextWatcher() {
            private int lastLength;
            private int insertStart;
            private int insertCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records where the latest change inserted text and how many characters it
                // inserted, for use in afterTextChanged.
                insertStart = start;
                insertCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over the limit, the just-inserted characters are trimmed from their end until
                // the title fits. Example: 58 characters plus a 5-character paste gives 63, and
                // the paste is cut back so the title stays within the limit.
                if (StringUtils.getStrByLength(s.toString()) > 60) {
                    int length = s.toString().length();
                    ToastUtils.showToast("长度在60个字符以内");
                    String text = s.toString();
                    // Clamped so that the substring calls stay within the current text.
                    int end = Math.min(insertStart + insertCount, length);
                    int cut = end;
                    // Each pass tests the text with [cut, end) removed. cut never goes below
                    // insertStart, so text that existed before the change is never trimmed, and at
                    // worst the whole insert is removed.
                    while (cut > insertStart && StringUtils.getStrByLength(text.substring(0, cut) + text.substring(end)) > 60) {
                        cut--;
                    }
                    // Editing s here makes the watcher run again; on that pass nothing was
                    // inserted, so insertCount is 0, cut equals end and nothing more is deleted.
                    if (cut < end) {
                        s.delete(cut, end);
                    }
                }
                // Recorded after any deletion.
                lastLength = s.toString().length();
            }
        });

        // The summary box is shown only while the checkbox is ticked; the edit-mode loader ticks
        // it when the article has a summary.
        cbDiscrabShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rletContent.setVisibility(View.VISIBLE);
                } else {
                    rletContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads the article by id and copies its title, summary, cover, goods, detail and tags into
     * the views and state fields.
     */
    private void getAritcleDetail(String id) {

        StringHttp.getInstance().getArticleDetail(id, "").subscribe(new HttpSubscriber<AritcleDetailBean>() {
            @Override
            public void onNext(AritcleDetailBean aritcleDetailBean) {
                // Nothing is filled unless the response, its wrapper and the article are all
                // present.
                if (aritcleDetailBean != null
                        && aritcleDetailBean.getGet_article_response() != null
                        && aritcleDetailBean.getGet_article_response().getArticle() != null) {
                    AritcleDetailBean.GetArticleResponseBean.ArticleBean article = aritcleDetailBean.getGet_article_response().getArticle();

                    // An empty or null title becomes an empty string.
                    stopCreatName.setText(TextUtils.isEmpty(article.getTitle()) ? "" : article.getTitle());
                    if (TextUtils.isEmpty(article.summary)) {
                        cbDiscrabShow.setChecked(false);
                    } else {
                        cbDiscrabShow.setChecked(true);
                        etArticleDes.setText(article.summary);
                    }

                    // A loaded cover hides the add-picture placeholder and is kept in thumb, so
                    // saving without a new upload sends it again.
                    if (!TextUtils.isEmpty(article.getThumb())) {
                        llContentAddpic.setVisibility(View.GONE);
                        FrescoUtils.loadImage(article.getThumb(), stopCreatCover);
                        thumb = article.getThumb();
                    }
                    if (article.getGoods_summary_list() != null && article.getGoods_summary_list().getGoods_summary() != null) {
                        List<AritcleDetailBean.GetArticleResponseBean.ArticleBean.GoodsSummaryListBean.GoodsSummaryBean> goods_summary = article.getGoods_summary_list().getGoods_summary();
                        if (goods_summary != null && goods_summary.size() > 0) {
                            // goodsid is rebuilt from item ids, e.g. items 12 and 34 give
                            // "12,34,". getGoods is then called with the last comma dropped,
                            // "12,34", to fetch the pictures.
                            goodsid = new StringBuffer();
                            for (int i = 0; i < goods_summary.size(); i++) {
                                goodsid.append(goods_summary.get(i).getItem_id() + ",");
                            }
                            String goodStr = "共" + goods_summary.size() + "件";
                            StringUtils.setSelectText(CreateArticleActivity.this, goodStr, goodsDetails, 2, goodStr.length() - 1, R.color.red);
                            //获取商品
                            getGoods(TextUtils.isEmpty(goodsid) ? "" : goodsid.substring(0, goodsid.length() - 1));
                        }
                    }

                    // The tvDetail text doubles as the flag that saveData checks: "未添加" (not
                    // added) blocks saving.
                    if (TextUtils.isEmpty(article.getDetail())) {
                        tvDetail.setText("未添加");
                    } else {
                        tvDetail.setText("已添加");
                        // The wrapped string always contains both div tags, so isDiv ends up true
                        // on this path.
                        html = "<div>" + article.getDetail() + "</div>";
                        if (html.contains("<div>") && html.contains("</div>")) {
                            isDiv = true;
                        } else {
                            isDiv = false;
                        }
                    }

                    // Tags fill both the list passed onwards and the '|'-joined display text, e.g.
                    // a and b give "a|b".
                    if (article.getTags() != null && article.getTags().getTag() != null) {
                        List<AritcleDetailBean.GetArticleResponseBean.ArticleBean.TagsBean.TagBean> tag = article.getTags().getTag();
                        tagBuffer = new StringBuffer();
                        tags = new ArrayList<>();
                        for (int i = 0; i < tag.size(); i++) {
                            tagBuffer.append(tag.get(i).getValue() + "|");
                            tags.add(tag.get(i).getValue());
                        }
                        // Guards the trailing-separator cut, which would fail on an empty tag
                        // list.
                        if (tagBuffer.length() > 0) {
                            tvTags.setText(tagBuffer.substring(0, tagBuffer.length() - 1));
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取商品
     *
     * @param ids
     */
    private void getGoods(String ids) {
        // Fetches goods for the given comma-separated ids, appends them to imageList and redraws
        // the row.
        StringHttp.getInstance().getGoodsList("1", "100", ids).subscribe(new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                if (goodsManageBean.getGet_items_response() != null) {
                    // A missing total or a total of "0" leaves imageList untouched.
                    if (goodsManageBean.getGet_items_response().getTotal_item() != null && !goodsManageBean.getGet_items_response().getTotal_item().equals("0")) {
                        if (goodsManageBean.getGet_items_response().getItems() != null && goodsManageBean.getGet_items_response().getItems().getItem() != null) {
                            // Appends rather than replaces, so items already in imageList stay.
                            imageList.addAll(goodsManageBean.getGet_items_response().getItems().getItem());
                            mGoodAdapter.notifyDataSetChanged();

                        }
                    }
                }
            }
        });
    }

    /*
    *
    * 保存数据参数
    * */
    private void saveData() {

        // Validates the title and detail, joins the tags, then sends an add or update request
        // depending on type, with the remaining arguments passed as empty strings.
        if (TextUtils.isEmpty(stopCreatName.getText().toString())) {
            ToastUtils.showToast("请输入文章标题");
            return;
        }
        // Relies on the tvDetail text set by the loader and by onActivityResult, not on html
        // itself.
        if (tvDetail.getText().toString().equals("未添加")) {
            ToastUtils.showToast("请添加文章详情");
            return;
        }

        // tagString is rebuilt only when there are tags; otherwise it keeps its last value, which
        // starts as null.
        if (tags != null && tags.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < tags.size(); i++) {
                stringBuffer.append(tags.get(i).toString() + ",");
            }
            // Drops the final comma: [a, b] gives "a,b," and then "a,b".
            tagString = stringBuffer.substring(0, stringBuffer.length() - 1);
        }


        // An empty type sends nothing.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("add")) {
                //添加导购
                subscribe(StringHttp.getInstance().addArticle(stopCreatName.getText().toString(),
                        html,
                        tagString,
                        "",
                        "",
                        "",
                        "",
                        "",
                        TextUtils.isEmpty(goodsid) ? "" : goodsid.substring(0, goodsid.length() - 1),
                        "",
                        "",
                        classid,
                        thumb,
                        etArticleDes.getText().toString()), new HttpSubscriber<PackResponse>(this) {
                    // The add succeeds when number_result parses to a positive integer; if the
                    // result is absent, no message is shown.
                    @Override
                    public void onNext(PackResponse response) {
                        if (response != null&&response.number_result_response!=null&&response.number_result_response.number_result!=null) {
                            if (Integer.parseInt(response.number_result_response.number_result)> 0) {
                                ToastUtils.showToast("发布成功");
                                // Posts an empty string under the updateuser tag on the default
                                // EventBus, so subscribers for that tag receive it before this
                                // screen finishes.
                                EventBus.getDefault().post("","updateuser");
                                finish();
                            } else {
                                ToastUtils.showToast("发布失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base subscriber's error handling first, then shows the failure
                        // toast.
                        super.onError(e);
                        ToastUtils.showToast("发布失败");
                    }
                });
            } else {
                //更新导购
                subscribe(StringHttp.getInstance().updateArticle(
                        articleid,
                        stopCreatName.getText().toString(),
                        html,
                        tagString,
                        "",
                        "",
                        "",
                        "",
                        "",
                        TextUtils.isEmpty(goodsid) ? "" : goodsid.substring(0, goodsid.length() - 1),
                        "",
                        "",
                        classid,
                        thumb,
                        etArticleDes.getText().toString()), new HttpSubscriber<PackResponse>(this) {
                    @Override
                    public void onNext(PackResponse response) {
                        // The update succeeds when Boolean.parseBoolean reads bool_result as true,
                        // i.e. "true" in any letter case; any other text counts as failure.
                        if (response != null&&response.bool_result_response!=null&&response.bool_result_response.bool_result!=null) {
                            if (Boolean.parseBoolean(response.bool_result_response.bool_result)) {
                                ToastUtils.showToast("更新成功");
                                EventBus.getDefault().post("", "updateuser");
                                finish();
                            } else {
                                ToastUtils.showToast("更新失败");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast("更新失败");
                    }
                });
            }
        }

    }

    /**
     * Nothing is loaded here; edit-mode data is requested from initUI.
     */
    @Override
    protected void initData() {

    }

    /**
     * Every click from the bound views arrives here and the view id picks the action; several ids
     * share a case so that a row and its text behave alike.
     */
    @OnClick({R.id.stop_creat_cover, R.id.tv_add_pic, R.id.ll_content_addpic, R.id.stop_creat_fl,
            R.id.rl_select_goods, R.id.goods_details, R.id.tv_detail,
            R.id.rl_goods_details, R.id.rl_classification, R.id.tv_tags, R.id.rl_tags, R.id.tv_about_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Both the cover and its add text start the single-image upload flow, which is handled
            // by mOnHanlderResultCallback.
            case R.id.stop_creat_cover:
            case R.id.tv_add_pic:
//                打开相册 并上传图片
                UploadFileBus.upLoadDialog(CreateArticleActivity.this, 1, mOnHanlderResultCallback);
                break;
            case R.id.goods_details:
            case R.id.rl_select_goods:
                bundle = new Bundle();
                // The current selection is sent so the picker can start from it; the answer comes
                // back under request code 110.
                bundle.putSerializable("good_items", imageList);
                bundle.putString("type", "article");
                JumperUtils.JumpToForResult(this, SelectGoodsActivity.class, 110, bundle);
                break;
            case R.id.tv_detail:
            case R.id.rl_goods_details:
                //文章详情
                Bundle htmlBundle = new Bundle();
                // The detail editor gets the current html and isDiv; its result returns under
                // GOODSDETAILEDIT_RESULTCODE.
                htmlBundle.putString("goodsdetailshtml", html);
                htmlBundle.putBoolean("goodsisdiv", isDiv);
                htmlBundle.putString("from", "articl");
                JumperUtils.JumpToForResult(this, GoodsDetailsEditActivity.class, GOODSDETAILEDIT_RESULTCODE, htmlBundle);
                break;
            case R.id.rl_classification:
//                分类
                classificationDialog = new SelectClassficitionDialog(this, new SelectClassficitionDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String text) {
                        // The chosen id is kept for the save request, and the label is shown
                        // beside the row.
                        classid = id;
                        tvClass.setText(text);
                    }
                });
                classificationDialog.show();
                break;
            case R.id.tv_tags:
            case R.id.rl_tags:
                bundle = new Bundle();
                // The current tags go to the tag screen; the edited list returns under request
                // code 120.
                bundle.putStringArrayList("tags", tags);
                JumperUtils.JumpToForResult(this, ArticleTagActivity.class, 120, bundle);
                break;
            case R.id.tv_about_dialog:
                // This local bundle shadows the field of the same name within this case only.
                Bundle bundle = new Bundle();
                bundle.putString("type", "article");
                JumperUtils.JumpTo(this, AboutArticleActivity.class, bundle);
                break;
            default:

        }
    }

    /**
     * 上传图片
     *
     * @param result
     */
    private void uploadImage(String result) {
        // Uploads one local file and, on success, stores the returned URL in thumb and shows it as
        // the cover; it uses the progress dialog that the gallery callback created just before
        // calling it.
        UploadFileBus.uploadAvatar(result, "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // Progress is set only on completion, because the progress listener below does
                // nothing.
                roundProgressDialog.setProgress(100);
                roundProgressDialog.setText("正在上传图片 1/1");
                roundProgressDialog.dismiss();
                llContentAddpic.setVisibility(View.GONE);
                thumb = s;
                FrescoUtils.loadImage(s, stopCreatCover);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The dialog also closes on failure, leaving the previous cover and thumb
                // unchanged.
                roundProgressDialog.dismiss();
            }
        }, new UploadProgressListner() {
            @Override
            public void onProgressChanged(int numberMax) {

            }
        });
    }

    /**
     * Gallery result handler passed to the upload dialog; it opens a fresh progress dialog and
     * uploads the first selected photo.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            LogUtils.e("resultList", resultList.size() + "");
            roundProgressDialog = new RoundProgressDialog(CreateArticleActivity.this);
            roundProgressDialog.setText("正在上传图片 0/" + resultList.size());
            roundProgressDialog.setMax(100);
            roundProgressDialog.setProgress(0);
            roundProgressDialog.setRoundWidth(15);
            roundProgressDialog.setTextColor(Color.WHITE);
            roundProgressDialog.setCricleColor(Color.DKGRAY);
            roundProgressDialog.setCricleProgressColor(Color.WHITE);
            roundProgressDialog.show();
            // Only the first photo is uploaded, which matches the count of 1 requested in
            // onViewClicked.
            uploadImage(resultList.get(0).getPhotoPath());
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtils.showToastOnly(errorMsg);
        }
    };

    /**
     * Reads the imageList field on each call, so a list replaced in onActivityResult shows up
     * after notifyDataSetChanged.
     */
    class GoodImageAdapter extends RecyclerView.Adapter<GoodImageAdapter.GoodsImageViewHolder> {

        @Override
        public GoodsImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GoodsImageViewHolder(LayoutInflater.from(CreateArticleActivity.this).inflate(R.layout.item_reward_add_good_image, parent, false));
        }

        @Override
        public void onBindViewHolder(GoodsImageViewHolder holder, final int position) {
            // Goods with no picture URL show a local default drawable.
            if (!TextUtils.isEmpty(imageList.get(position).getPicture())) {
                FrescoUtils.loadImage(imageList.get(position).getPicture(), holder.mSvGoodImage);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.icon_notification_artical_default, holder.mSvGoodImage);
            }
        }


        @Override
        public int getItemCount() {
            return imageList.size();
        }

        class GoodsImageViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_good_image)
            SimpleDraweeView mSvGoodImage;

            public GoodsImageViewHolder(View itemView) {
                super(itemView);
                // Fills mSvGoodImage from this item view through the holder's ViewBinder.
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Routes each screen's result by request code; apart from 5001, 5002 and the crop request,
     * resultCode is not checked, only whether data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GOODSDETAILEDIT_RESULTCODE:
                if (data != null) {
                    // An empty returned body resets the label to not added, which blocks saveData.
                    html = data.getStringExtra("goodsdetailshtml");
                    LogUtils.e("htmlresult", html);
                    if (TextUtils.isEmpty(html)) {
                        tvDetail.setText("未添加");
                    } else {
                        // isDiv is set true for any non-empty body returned.
                        isDiv = true;
                        tvDetail.setText("已添加");
                    }
                }
                break;
            case 110:
                if (data != null) {
                    // Replaces the list object; the adapter sees the new list because it reads the
                    // field on each call.
                    imageList = (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>) data.getSerializableExtra("good_items");
                    if (imageList.size() > 0) {
                        String goodStr = "共" + imageList.size() + "件";
                        StringUtils.setSelectText(CreateArticleActivity.this, goodStr, goodsDetails, 2, goodStr.length() - 1, R.color.red);
                    } else {
                        goodsDetails.setText("未选择");
                    }
                    // goodsid is rebuilt from getId, e.g. ids 5 and 9 give "5,9,"; an empty
                    // selection leaves it empty.
                    goodsid = new StringBuffer();
                    for (int i = 0; i < imageList.size(); i++) {
                        goodsid.append(imageList.get(i).getId() + ",");
                    }
                    mGoodAdapter.notifyDataSetChanged();
                }
                break;
            case 120:
                if (data != null) {
                    // Replaces tags with the returned list; an empty list leaves the tvTags text
                    // as it was.
                    tags = data.getStringArrayListExtra("tags");
                    if (tags != null && tags.size() > 0) {
                        tagBuffer = new StringBuffer();
                        for (int i = 0; i < tags.size(); i++) {
                            tagBuffer.append(tags.get(i) + "|");
                        }
                        tvTags.setText(tagBuffer.substring(0, tagBuffer.length() - 1));
                    }

                }
                break;
            case 5001:
                // A cancel with no data deletes the file at ImageUtils.imageUriFromCamera; any
                // other result crops that image.
                if (resultCode == RESULT_CANCELED) {
                    if (data == null) {
                        ImageUtils.deleteImageUri(CreateArticleActivity.this, ImageUtils.imageUriFromCamera);
                    }
                } else {
                    // Each crop gets a new target URI, and the crop uses a 666 by 320 aspect with
                    // the same maximum size.
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(CreateArticleActivity.this);
                    Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(666, 320).withMaxSize(666, 320).start(CreateArticleActivity.this);
                }
                break;

            case 5002:
                if (resultCode != RESULT_CANCELED) {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(CreateArticleActivity.this);
                    // Crops the image URI returned in data into a new cropImageUri.
                    Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(666, 320).withMaxSize(666, 320).start(CreateArticleActivity.this);
                }
                break;
            case Crop.REQUEST_CROP:
                if (resultCode == RESULT_OK && data != null) {
                    // Uploads the file at cropImageUri; on success its URL becomes the cover and
                    // thumb, and on failure a retry message is shown.
                    UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), CreateArticleActivity.this, new HttpSubscriber<String>(this) {
                        @Override
                        public void onNext(String url) {
                            llContentAddpic.setVisibility(View.GONE);
                            thumb = url;
                            FrescoUtils.loadImage(url, stopCreatCover);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showToastOnly("图片上传失败，请重试");
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only defers to the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
