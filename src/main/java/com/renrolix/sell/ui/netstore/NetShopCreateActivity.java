/*
 * Screen for creating an online shop. The user enters a name and phone, picks a category, and
 * uploads a logo and a cover image. Image picking runs through onActivityResult: the camera or
 * picker result is cropped, and the crop is uploaded. The returned URL is kept in a field and
 * shown in the matching image view. The TAG field carries which image is being set across these
 * steps. creatShop checks the name and sends all collected values. On success it records the new
 * shop id if none exists, broadcasts an update, requests a default freight template and closes.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.goods.GoodsCategoryFirstActivity;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.ImageUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UiUtil;
import com.renrolix.sell.utils.UploadFileBus;
import com.renrolix.sell.view.ActionBar;
import com.soundcloud.android.crop.Crop;

import org.simple.eventbus.EventBus;

public class NetShopCreateActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.stop_creat_name)
    EditText stopCreatName;
    @BindView(R.id.stop_creat_log)
    SimpleDraweeView stopCreatLog;
    @BindView(R.id.stop_creat_ll1)
    LinearLayout stopCreatLl1;
    @BindView(R.id.stop_creat_cate)
    TextView stopCreatCate;
    @BindView(R.id.stop_creat_ll2)
    LinearLayout stopCreatLl2;
    @BindView(R.id.stop_creat_phone)
    EditText stopCreatPhone;
    @BindView(R.id.stop_creat_cover)
    SimpleDraweeView stopCreatCover;
    @BindView(R.id.stop_creat_covertv)
    TextView stopCreatCovertv;
    @BindView(R.id.stop_creat_fl)
    FrameLayout stopCreatFl;
    @BindView(R.id.ll_content_addpic)
    LinearLayout llContentaddpic;

    /**
     * Set to 0 for the logo or 1 for the cover just before the upload dialog opens.
     * onActivityResult reads it later to choose the crop shape and which URL field and view get
     * the upload result.
     */
    private int TAG;//上传任务标记
    /**
     * These four values are filled only by onActivityResult and the upload callbacks. Any of them
     * is still null if the user skipped that step when creatShop runs.
     */
    private String cover_url;//封面背景图
    private String cat_second_id;//次类id
    private String log_url;//Logo图
    private String content;//分类内容

    /**
     * Inflates the layout and adds a back button that finishes the activity. It then sizes the
     * cover image so its height follows the screen width.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_net_shop_creat);
        actionBar.setTitleText(R.string.stop_creat_title);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //动态改变封面背景高度（屏幕宽度减去30dp后按16:9计算）
        int h = (int) (((UiUtil.getDisplayWidth(this) - UiUtil.dip2px(this, 30)) * 100 * 9f / 16 / 100));
        // Worked example: on a 1080 px wide screen at density 3, 30dp is 90 px, so h = 990 * 9 /
        // 16 = 556.875, truncated to 556. The width is MATCH_PARENT, and the layout params replace
        // any size set in the layout file.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                h);
        stopCreatCover.setLayoutParams(params);
    }

    @Override
    protected void initData() {

    }

    /**
     * The logo and cover clicks record TAG and open the upload dialog. The category click starts
     * the category picker for a result. The update button submits the shop.
     */
    @OnClick({R.id.stop_creat_ll1, R.id.stop_creat_ll2, R.id.stop_creat_fl, R.id.stop_update_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stop_creat_ll1:
                // TAG must be set before the dialog, because the camera, picker and crop results
                // come back later with no other mark of which image was requested.
                TAG = 0;
                UploadFileBus.upLoadDialog(this);
                break;
            case R.id.stop_creat_ll2:
                // The extras passed to GoodsCategoryFirstActivity are answered under request code
                // 100 in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("cat_item", "0");
                bundle.putString("iscreatestore", "createstore");
                JumperUtils.JumpToForResult(this, GoodsCategoryFirstActivity.class, 100, bundle);
                break;
            case R.id.stop_creat_fl:
                TAG = 1;
                UploadFileBus.upLoadDialog(this);
                break;
            case R.id.stop_update_bt:
                // Skips submission while isFastClick reports a recent click, so a quick double tap
                // does not send two create requests.
                if (!ToastUtils.isFastClick()) {
                    creatShop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 创建网店
     */
    private void creatShop() {
        // An empty name only shows a toast. Otherwise the name must pass the length and character
        // check before the request is sent. A failed check shows a dialog instead.
        if (TextUtils.isEmpty(stopCreatName.getText())) {
            ToastUtils.showToastOnly("您还未填写店铺名称呢，请完善~");
        } else {
            String checked = CheckTextUtil.CheckStop(stopCreatName.getText().toString());//不可输入特殊字符
            //名称去掉首尾空格后至少4位，且不含特殊字符
            if (stopCreatName.getText().toString().trim().length() >= 4 && stopCreatName.getText().toString().trim().equals(checked)) {
                // The trimmed name is sent while the phone is sent untrimmed. log_url,
                // cat_second_id and cover_url go as they are, possibly null, and content is
                // replaced by an empty string when empty.
                subscribe(StringHttp.getInstance().createNetShop(stopCreatName.getText().toString().trim(), log_url,
                        cat_second_id, stopCreatPhone.getText().toString(), cover_url, TextUtils.isEmpty(content) ? "" : content),
                        new HttpSubscriber<UserResponse>(this, true) {
                            @Override
                            public void onNext(UserResponse userResponse) {
                                if (userResponse.error_response != null && userResponse.error_response.sub_msg != null) {
                                    ToastUtils.showToast(userResponse.error_response.sub_msg);
                                } else if (userResponse != null && userResponse.number_result_response != null
                                        && !TextUtils.isEmpty(userResponse.number_result_response.number_result)
                                        && Integer.parseInt(userResponse.number_result_response.number_result) > 1) {
                                    // Success needs number_result to parse to an integer greater
                                    // than 1. For example, "57" counts as success, while "1" or an
                                    // empty value shows the failure toast.
                                    ToastUtils.showToastOnly("店铺创建成功~");
                                    String shopId = SellApplication.getInstance().getShopId();
                                    // The new id is cached as net_shop_id only when the
                                    // application has no shop id yet or it is "0", so an existing
                                    // shop id is never overwritten here.
                                    if (TextUtils.isEmpty(shopId) || shopId.equals("0")) {
                                        SellApplication.getACache().put("net_shop_id", userResponse.number_result_response.number_result);
                                    }
                                    // Subscribers registered under the "updateuser" tag are
                                    // notified first. Then the template request is started, and
                                    // the screen finishes without waiting for that request.
                                    EventBus.getDefault().post("创建店铺", "updateuser");
                                    addSysDefaultTemp();//添加默认模板
                                    finish();
                                } else {
                                    ToastUtils.showToastOnly("创建失败，请重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The toast shows after the base subscriber's own error handling.
                                ToastUtils.showToastOnly("创建失败，请重试");
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();

                            }
                        });
            } else {
                // Reached when the trimmed name is shorter than 4 characters or differs from what
                // CheckStop returned.
                setDialog("店铺名称只允许包括中文、英文、数字，长度4~24位~");
            }
        }
    }

    /**
     * 添加默认模板
     */
    private void addSysDefaultTemp() {
        // Sends fixed values for a seller-pays-freight template marked as default. A successful
        // reply changes nothing on screen. Only a request error shows a toast.
        final String title = "卖家承担运费";
        final String farefree = "-1";
        final String isdefault = "true";

        subscribe(StringHttp.getInstance().addSysDefaultTemp(title, farefree, isdefault), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (!TextUtils.isEmpty(userResponse.number_result_response.number_result) &&
                        Integer.parseInt(userResponse.number_result_response.number_result) > 0) {
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("卖家承担运费模板加载失败");
            }
        });
    }

    /**
     * Shows a confirm-only SystemDialog with a single "好的" button and no listener, so it just
     * closes.
     */
    public void setDialog(String content) {
        SystemDialog dia = new SystemDialog(this, content, SystemDialog.TYPE_Determine, "好的", null);
        dia.show();
    }

    /**
     * Handles three steps by request code. Code 100 returns the chosen category. Codes 5001 and
     * 5002 return an image to crop. Crop.REQUEST_CROP returns the cropped file to upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // With result code 200, the bundle's first and second category names are shown as
                // "first>seconde", for example "服装>女装", and the second-level id becomes
                // cat_second_id.
                if (resultCode == 200) {
                    Bundle bundle = data.getBundleExtra("result");
                    String first = bundle.getString("first");
                    bundle.getString("firstId");
                    String seconde = bundle.getString("seconde");
                    String secondeId = bundle.getString("secondeId");
                    stopCreatCate.setText(first + ">" + seconde);
                    cat_second_id = secondeId;
                } else if (resultCode == 2005) {
                    // With result code 2005, the returned text is shown as the category and kept
                    // in content. cat_second_id is left unchanged.
                    if (data != null) {
                        content = data.getStringExtra("addmainitemresult");
                        stopCreatCate.setText(TextUtils.isEmpty(content) ? "" : content);
                    }
                }
                break;
            // Camera result. On a cancel with no data the prepared camera image uri is deleted.
            case 5001: {
                if (resultCode == RESULT_CANCELED) {
                    if (data == null) {
                        ImageUtils.deleteImageUri(this, ImageUtils.imageUriFromCamera);
                    }
                } else {
                    // A new crop target is created for every crop, and the Crop.REQUEST_CROP case
                    // reads the same static cropImageUri to upload the file. So the crop must
                    // finish before another image flow replaces it.
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    // The cover (TAG 1) is cropped to 4:3 within 750 x 292 px. The logo is cropped
                    // square, up to the screen width on each side.
                    if (TAG == 1) {
                        Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(4, 3)
                                .withMaxSize(750, 292).start(this);
                    } else {
                        Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(1, 1)
                                .withMaxSize(UiUtil.getDisplayWidth(this), UiUtil.getDisplayWidth(this)).start(this);
                    }
                }
            }
            break;
            case 5002:
                // Same cropping as the camera case, but the source is the image URI carried in the
                // returned intent rather than the prepared camera URI.
                if (resultCode != RESULT_CANCELED) {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    if (TAG == 1) {
                        Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(4, 3)
                                .withMaxSize(750, 292).start(this);
                    } else {
                        Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(1, 1)
                                .withMaxSize(UiUtil.getDisplayWidth(this), UiUtil.getDisplayWidth(this)).start(this);
                    }
                }
                break;
            case Crop.REQUEST_CROP:
                // Only a successful crop that returned an intent is uploaded. The TAG value
                // decides whether the resulting URL becomes log_url or cover_url.
                if (resultCode == RESULT_OK && data != null) {
                    if (TAG == 0) {
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload",
                                SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                                    @Override
                                    public void onNext(String url) {
                                        log_url = url;
                                        FrescoUtils.loadImage(url, stopCreatLog);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showToastOnly("图片上传失败，请重试");
                                    }
                                });
                    } else if (TAG == 1) {
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload",
                                SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                                    @Override
                                    public void onNext(String url) {
                                        cover_url = url;
                                        // Hides the add-picture prompt once a cover URL has
                                        // arrived, so the loaded image shows in its place.
                                        llContentaddpic.setVisibility(View.GONE);
                                        FrescoUtils.loadImage(url, stopCreatCover);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showToastOnly("图片上传失败，请重试");
                                    }
                                });
                    }
                }
                break;
        }
    }
}
