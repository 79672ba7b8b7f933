/*
 * Displays six editable store settings (logo, cover, name, main category, phone and summary),
 * seeded from intent extras, and lets each row be changed. A tap records the row index in TAG and
 * then opens an image dialog, a category picker or ShopUpdateActivity. Results return through
 * onActivityResult, which crops and uploads images and sends changes to the server through
 * setUpdateUrl. New values reach the fields and views through updateInfo, the "getShopInfo"
 * EventBus subscriber, which writes to whichever field TAG names. TAG is therefore state shared by
 * every path, and a result is applied to the row tapped last.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.goods.GoodsCategoryFirstActivity;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.ImageUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UiUtil;
import com.renrolix.sell.utils.UploadFileBus;
import com.renrolix.sell.view.ActionBar;
import com.soundcloud.android.crop.Crop;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 微店设置界面
 */

public class NetStoreSettingActivity extends SellBaseActivity {


    /**
     * Index of the row last tapped, from 0 for the logo to 5 for the summary, as set in OnClick;
     * updateInfo, setUpdateUrl and onActivityResult read it to decide which field and view a
     * returning value belongs to. It starts at 0, so a value delivered before any tap is treated
     * as a logo.
     */
    private int TAG;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.stopsetting_log)
    SimpleDraweeView stopsettingLog;
    @BindView(R.id.stopsetting_cover)
    SimpleDraweeView stopsettingCover;
    @BindView(R.id.stopsetting_name)
    TextView stopsettingName;
    @BindView(R.id.stopsetting_cate)
    TextView stopsettingCate;
    @BindView(R.id.stopsetting_ll1)
    LinearLayout stopsettingLl1;
    @BindView(R.id.stopsetting_ll2)
    LinearLayout stopsettingLl2;
    @BindView(R.id.stopsetting_ll3)
    LinearLayout stopsettingLl3;
    @BindView(R.id.stopsetting_ll4)
    LinearLayout stopsettingLl4;
    @BindView(R.id.stopsetting_ll5)
    LinearLayout stopsettingLl5;
    @BindView(R.id.stopsetting_ll6)
    LinearLayout stopsettingLl6;
    @BindView(R.id.stopsetting_ll7)
    LinearLayout stopsettingLl7;
    @BindView(R.id.stopsetting_phone)
    TextView stopsettingPhone;
    @BindView(R.id.stopsetting_brief)
    TextView stopsettingBrief;
    @BindView(R.id.stopsetting_brief_context)
    TextView stopsettingBriefContext;

    @BindView(R.id.stopsetting_cate_image)
    ImageView stopsettingCateImage;
    /**
     * Current values, seeded in initUI and replaced as edits succeed; a missing extra leaves its
     * field null.
     */
    private String logo, img, name, cate, phone, summary;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_net_store_setting);
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitleText(R.string.stopsetting_title);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        // Back just finishes; nothing is saved on exit, because image and category changes are
        // sent to the server when they are made.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        // getStringExtra yields null for an absent key, and setText shows null as empty text.
        logo = intent.getStringExtra("logo");
        img = intent.getStringExtra("img");
        name = intent.getStringExtra("name");
        cate = intent.getStringExtra("cate");
        phone = intent.getStringExtra("phone");
        summary = intent.getStringExtra("summary");

    }

    @Override
    protected void initData() {
        // Relies on the values initUI read, so it must run after it. An empty category shows a
        // placeholder; an empty summary shows a prompt in the brief row and hides ll7, while a
        // present one blanks the prompt and shows the text in ll7. The cover is not loaded here;
        // onWindowFocusChanged loads it after sizing.
        FrescoUtils.loadImage(logo, stopsettingLog);
        stopsettingName.setText(name);
        if (TextUtils.isEmpty(cate)) {
            stopsettingCate.setText(R.string.stop_creat_tv3);
        } else {
            stopsettingCate.setText(cate);
        }
        stopsettingPhone.setText(phone);
        if (TextUtils.isEmpty(summary)) {
            stopsettingBrief.setText(R.string.stopsetting_tv7);
            stopsettingLl7.setVisibility(View.GONE);
        } else {
            stopsettingBrief.setText("");
            stopsettingLl7.setVisibility(View.VISIBLE);
            stopsettingBriefContext.setText(summary);
        }
    }

    /**
     * Category label built in onActivityResult as first + ">" + seconde and held until the server
     * confirms; picks "Food" then "Snacks" give "Food>Snacks".
     */
    String cate2 = "";

    @OnClick({R.id.stopsetting_ll1, R.id.stopsetting_ll2, R.id.stopsetting_ll3, R.id.stopsetting_ll4, R.id.stopsetting_ll5, R.id.stopsetting_ll6})
    public void OnClick(View view) {
        // Rows 0 and 1 open the upload dialog, row 3 opens the category picker with request code
        // 100, and rows 2, 4 and 5 open ShopUpdateActivity with type 1, 2 or 3 and the current
        // value. TAG is set first so the returning value lands on this row.
        switch (view.getId()) {
            case R.id.stopsetting_ll1:
                TAG = 0;
                UploadFileBus.upLoadDialog(this);
                break;
            case R.id.stopsetting_ll2:
                TAG = 1;
                UploadFileBus.upLoadDialog(this);
                break;
            case R.id.stopsetting_ll3:
                TAG = 2;
                Bundle bundle = new Bundle();
                bundle.putInt("stopupdatetype", 1);
                bundle.putString("value", name);
                JumperUtils.JumpTo(this, ShopUpdateActivity.class, bundle);
                break;
            case R.id.stopsetting_ll4:
                TAG = 3;
                Bundle bundle4 = new Bundle();
                bundle4.putString("cat_item","0");
                JumperUtils.JumpToForResult(this, GoodsCategoryFirstActivity.class, 100, bundle4);
                break;
            case R.id.stopsetting_ll5:
                TAG = 4;
                Bundle bundle5 = new Bundle();
                bundle5.putInt("stopupdatetype", 2);
                bundle5.putString("value", phone);
                JumperUtils.JumpTo(this, ShopUpdateActivity.class, bundle5);
                break;
            case R.id.stopsetting_ll6:
                TAG = 5;
                Bundle bundle6 = new Bundle();
                bundle6.putInt("stopupdatetype", 3);
                bundle6.putString("value", summary);
                JumperUtils.JumpTo(this, ShopUpdateActivity.class, bundle6);
                break;
        }

    }

    @Subscriber(tag = "getShopInfo")
    public void updateInfo(String url) {
        // url carries the new value for the row TAG names; for TAG 3 it is cate2. Category and
        // summary fall back to the same placeholders as initData when empty, and a TAG outside 0
        // to 5 changes nothing.
        if (TAG == 0) {//Logo
            logo = url;
            FrescoUtils.loadImage(logo, stopsettingLog);
        } else if (TAG == 1) {//封面
            img = url;
            FrescoUtils.loadImage(img, stopsettingCover);
        } else if (TAG == 2) {//名字
            name = url;
            stopsettingName.setText(name);
        } else if (TAG == 3) {//主营
            cate = url;
            if (TextUtils.isEmpty(cate)) {
                stopsettingCate.setText(R.string.stop_creat_tv3);
            } else {
                stopsettingCate.setText(cate);
            }
        } else if (TAG == 4) {//联系电话
            phone = url;
            stopsettingPhone.setText(phone);
        } else if (TAG == 5) {//公司简介
            summary = url;
            if (TextUtils.isEmpty(summary)) {
                stopsettingBrief.setText(R.string.stopsetting_tv7);
                stopsettingLl7.setVisibility(View.GONE);
            } else {
                stopsettingBrief.setText("");
                stopsettingLl7.setVisibility(View.VISIBLE);
                stopsettingBriefContext.setText(summary);
            }
        }
    }

    /**
     * Callers fill only the field being changed and pass null for the rest. Success requires
     * bool_result to be exactly "true", and only then is the new value applied: a logo or cover is
     * posted back while TAG still points at its row and set here directly otherwise; a category is
     * posted back for TAG 3.
     */
    public void setUpdateUrl(final String secondeId, final String logurl, final String imgurl) {
        subscribe(StringHttp.getInstance().upDateNetShopInfo(logurl, imgurl, null, secondeId, null, null, null), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse resultResponse) {
                // Each link of the chain is checked before the comparison, so a missing response
                // or result counts as a failure and shows the retry toast.
                if (resultResponse != null && resultResponse.bool_result_response != null && !TextUtils.isEmpty(resultResponse.bool_result_response.bool_result)
                        && "true".equals(resultResponse.bool_result_response.bool_result)) {
                    ToastUtils.showToast("修改成功");
                    // Logo takes priority over cover, and cover over category. The direct branch
                    // handles a TAG that changed during the request: if the user tapped the cover
                    // row before the logo update returned, posting would write the logo URL into
                    // the cover.
                    if (logurl != null) {//Logo
                        if (TAG == 0) {
                            EventBus.getDefault().post(logurl, "getShopInfo");
                        } else {
                            logo = logurl;
                            FrescoUtils.loadImage(logo, stopsettingLog);
                        }
                    } else if (imgurl != null) {//封面
                        if (TAG == 1) {
                            EventBus.getDefault().post(imgurl, "getShopInfo");
                        } else {
                            img = imgurl;
                            FrescoUtils.loadImage(img, stopsettingCover);
                        }
                    } else if (TAG == 3) {//主营
                        EventBus.getDefault().post(cate2, "getShopInfo");
                    }
                } else {
                    ToastUtils.showToast("修改失败，请重试");
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on each focus gain once the cover has a width, and sets its height to 9/16 of that
        // width: 1080 px gives 1080·100·9/16/100 = 607.5, truncated to 607. The new LinearLayout
        // params replace any from the layout, margins included, and img is then loaded into the
        // resized view.
        if (hasFocus && stopsettingCover.getWidth() > 0) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(stopsettingCover.getWidth(),
                    (int) (stopsettingCover.getWidth() * 100.0f * 9.0f / 16.0f / 100.0f));
            stopsettingCover.setLayoutParams(linearParams);
            FrescoUtils.loadImage(img, stopsettingCover);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String first, seconde, secondeId;

        // The picker counts as successful only with resultCode 200, not RESULT_OK; its "result"
        // bundle supplies the names for cate2 and the second-level id sent to the server.
        switch (requestCode) {
            case 100:
                if (resultCode == 200) {
                    Bundle bundleExtra = data.getBundleExtra("result");
                    first = bundleExtra.getString("first");
                    bundleExtra.getString("firstId");
                    seconde = bundleExtra.getString("seconde");
                    secondeId = bundleExtra.getString("secondeId");

                    cate2 = first + ">" + seconde;
                    setUpdateUrl(secondeId, null, null);
                }
                break;
            // Camera result. On a cancel with no data, the prepared file at imageUriFromCamera is
            // deleted.
            case 5001:

                if (resultCode == RESULT_CANCELED) {
                    if (data == null) {
                        ImageUtils.deleteImageUri(this, ImageUtils.imageUriFromCamera);
                    }
                } else {
                    // A fresh crop destination is stored in ImageUtils.cropImageUri, which the
                    // REQUEST_CROP branch reads back to find the file to upload. The cover (TAG 1)
                    // is cropped to 4:3 with output capped at 750×292; otherwise the crop is
                    // square and capped at the display width.
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);

                    if (TAG == 1) {
                        Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(4, 3).withMaxSize(750, 292).start(this);
                    } else {
                        Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(1, 1)
                                .withMaxSize(UiUtil.getDisplayWidth(this), UiUtil.getDisplayWidth(this)).asSquare().start(this);
                    }


                }
                break;
            case 5002:
                // For a gallery pick, data.getData() is the chosen image's URI, cropped with the
                // same aspect choice as the camera case.
                if (resultCode != RESULT_CANCELED) {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);

                    if (TAG == 1) {
                        Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(4, 3).withMaxSize(750, 292).start(this);
                    } else {
                        Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(1, 1)
                                .withMaxSize(UiUtil.getDisplayWidth(this), UiUtil.getDisplayWidth(this)).start(this);
                    }


                }
                break;
            case Crop.REQUEST_CROP:
                // Without a successful result and a result intent, nothing is uploaded.
                if (data != null && resultCode == RESULT_OK) {
                    // Only TAG 0 and 1 upload; any other TAG leaves the cropped file unused. Both
                    // branches upload with the session token and hand the returned URL to
                    // setUpdateUrl.
                    if (TAG == 0) {//Logo
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(),
                                "chenggou.file.upload",
                                SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                                    @Override
                                    public void onNext(String url) {
                                        // The preview shows at once. The logo field is set only
                                        // after setUpdateUrl succeeds.
                                        FrescoUtils.loadImage(url, stopsettingLog);
                                        setUpdateUrl(null, url, null);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The base subscriber's error handling runs first, then
                                        // the upload-specific retry toast.
                                        super.onError(e);
                                        ToastUtils.showToast("图片上传失败，请重试");
                                    }
                                });
                    } else if (TAG == 1) {//封面
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(),
                                "chenggou.file.upload",
                                SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                                    @Override
                                    public void onNext(String url) {
                                        // As with the logo, the preview appears before the server
                                        // confirms, and img changes only when setUpdateUrl
                                        // succeeds.
                                        FrescoUtils.loadImage(url, stopsettingCover);
                                        setUpdateUrl(null, null, url);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showToast("图片上传失败，请重试");
                                    }
                                });
                    }
                }
                break;
        }
    }
}
