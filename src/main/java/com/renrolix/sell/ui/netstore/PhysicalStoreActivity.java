/*
 * Drives a screen where a merchant certifies a physical store. id_type comes in through the Intent
 * and picks one of three layouts in setType: a pending notice, a read-only approved form, or a
 * failed notice with a resubmit button. The editable form collects a location, detailed address,
 * business hours, store name, license number and four photos. Clicks go through OnClick. Location
 * and photos come back through onActivityResult, where a picked or captured image is cropped and
 * uploaded, and its returned URL is stored in the slot chosen by idTag. update() checks every
 * field in order and submits them in one createShop request. On success it switches the screen to
 * the pending state.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.LocationBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.dialog.TimeDialog;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FontUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.ImageUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.TextContentFilter;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UiUtil;
import com.renrolix.sell.utils.UploadFileBus;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.UserHeadDialog;
import com.soundcloud.android.crop.Crop;
import com.zhy.autolayout.utils.AutoUtils;

import org.simple.eventbus.EventBus;

/**
 * 实体门店认证
 */

public class PhysicalStoreActivity extends SellBaseActivity{
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.phy_tv1)     //定位地址
            TextView phyTv1;
    @BindView(R.id.phy_et1)     //详细地址
            EditText phyEt1;
    @BindView(R.id.phy_tv2)     //营业时间
            TextView phyTv2;
    @BindView(R.id.phy_et2)     //实体店名称
            EditText phyEt2;
    @BindView(R.id.phy_et3)     //营业执照编号
            EditText phyEt3;
    @BindView(R.id.phy_img1)  //照片上传
            SimpleDraweeView phyImg1;
    @BindView(R.id.phy_img_tv1)
    TextView phyImgTv1;
    @BindView(R.id.phy_img2)  //照片上传
            SimpleDraweeView phyImg2;
    @BindView(R.id.phy_img_tv2)
    TextView phyImgTv2;
    @BindView(R.id.phy_img3)  //照片上传
            SimpleDraweeView phyImg3;
    @BindView(R.id.phy_img_tv3)
    TextView phyImgTv3;
    @BindView(R.id.phy_img4)  //照片上传
            SimpleDraweeView phyImg4;
    @BindView(R.id.phy_img_tv4)
    TextView phyImgTv4;
    @BindView(R.id.phy_bt)      //提交
            TextView phyBt;
    @BindView(R.id.phy_lfv)
    LoadingFrameView phyLfv;
    @BindView(R.id.phy_notv1)
    TextView phyNotv1;
    @BindView(R.id.phy_noiv)
    ImageView phyNoiv;
    @BindView(R.id.phy_notv2)
    TextView phyNotv2;
    @BindView(R.id.phy_nobt)
    TextView phyNobt;
    @BindView(R.id.phy_noll)
    LinearLayout phyNoll;
    /**
     * Certification state from the Intent. 1 shows the pending notice, 2 the approved read-only
     * form, and -1 the failed notice, which is also what a missing extra yields. update() sets it
     * to 1 after a successful submit.
     */
    private int id_type;
    /**
     * Selected location. update() reads its longitude and latitude, and the 2002 result replaces
     * it.
     */
    private LocationBean bean;
    /**
     * Business hours, read by setView and the time dialog as four two-character parts. "08302200"
     * shows as 08:30至22:00, and a string shorter than eight characters makes those substring calls
     * throw.
     */
    private String hours;
    private String title;
    private String business_license;
    /**
     * URLs of the four certification photos, taken from the Intent or from an upload response.
     * update() requires all four to be non-empty and sends them joined by commas.
     */
    private String img1,img2,img3,img4;
    /**
     * Photo slot, 1 to 4, that the next crop result uploads into. A tap sets it just before the
     * upload dialog opens, so a later tap on another slot redirects the pending result.
     */
    private int idTag;
    @Override
    protected void initData() {
    }

    /**
     * Builds the layout, reads every Intent extra into fields, and only then calls setType.
     * setType and setView depend on those fields being filled.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_physicalstore);
        actionBar.setTitleText(R.string.stopinfo_tv7);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The detailed-address field gets a TextContentFilter built with 120 as its only filter.
        InputFilter[] et4Filters = {new TextContentFilter(120)};
        phyEt1.setFilters(et4Filters);
        // The multi-line input type, setSingleLine(false) and no horizontal scrolling together let
        // a long address wrap onto new lines instead of scrolling sideways.
        phyEt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);   //需加此
        phyEt1.setSingleLine(false);     //需加此
        phyEt1.setHorizontallyScrolling(false);

        // Every photo gets the same 16:9 box. If getPercentWidthSize(320) returns 320, the height
        // is 320*100*9/16/100 = 180.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(AutoUtils.getPercentWidthSize(320), (int) (AutoUtils.getPercentWidthSize(320) * 100.0F * 9.0F / 16.0F / 100.0F));
        phyImg1.setLayoutParams(p);
        phyImg2.setLayoutParams(p);
        phyImg3.setLayoutParams(p);
        phyImg4.setLayoutParams(p);
        Intent intent = getIntent();
        // The -1 default means an Intent without id_type shows the failed notice.
        id_type = intent.getIntExtra("id_type",-1);
        LogUtils.e("id_type",id_type);
        bean = (LocationBean) intent.getSerializableExtra("bean");
        hours = intent.getStringExtra("hours");
        title = intent.getStringExtra("title");
        business_license = intent.getStringExtra("business_license");
        img1 = intent.getStringExtra("img1");
        img2 = intent.getStringExtra("img2");
        img3 = intent.getStringExtra("img3");
        img4 = intent.getStringExtra("img4");
        setType();
    }
    /**
     * Chooses the screen state from id_type. update() calls it again after a successful submit,
     * and it does not reset views changed by an earlier state.
     */
    public void setType(){
        // Pending state: the form container is hidden and the notice panel shows the review
        // message without a button.
        if (id_type == 1){      //审核
            phyLfv.setVisibility(View.GONE);
            phyNoll.setVisibility(View.VISIBLE);
            String tv1 = "您的【实体店认证】资料正在\""+ FontUtils.setFontColorRED("审核中", "#5485EC")+"\"";
            phyNotv1.setText(Html.fromHtml(tv1));
            String tv2 = "审核需要1~3个工作日，请耐心等待\n审核结果将以短信及时反馈给您";
            phyNotv2.setText(tv2);
            phyNoiv.setImageResource(R.drawable.verifying_logo);
            phyNobt.setVisibility(View.GONE);

        }else if (id_type == 2){     //通过
            // Approved state: a right-hand action reopens the details in PhysicalStore2Activity
            // with every field this activity received or edited.
            actionBar.addRightTextView(R.string.refresh_shop_try);
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id_type", id_type);
                    bundle.putSerializable("bean", bean);
                    bundle.putString("hours", hours);
                    bundle.putString("title", title);
                    bundle.putString("business_license", business_license);
                    bundle.putString("img1", img1);
                    bundle.putString("img2", img2);
                    bundle.putString("img3", img3);
                    bundle.putString("img4", img4);
                    JumperUtils.JumpTo(PhysicalStoreActivity.this, PhysicalStore2Activity.class, bundle);
                }
            });
            // Disabling these views blocks editing and the location and time pickers in the
            // approved state.
            phyTv1.setEnabled(false);
            phyEt1.setEnabled(false);
            phyTv2.setEnabled(false);
            phyEt2.setEnabled(false);
            phyEt3.setEnabled(false);

            // A view holds one click listener, so this replaces the binder's OnClick listener. In
            // the approved state, a photo tap previews img1 in a UserHeadDialog instead of
            // starting an upload.
            phyImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        UserHeadDialog dia = new UserHeadDialog(PhysicalStoreActivity.this, img1);
                        dia.show();
                }
            });
            phyImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserHeadDialog dia = new UserHeadDialog(PhysicalStoreActivity.this, img2);
                    dia.show();
                }
            });
            phyImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserHeadDialog dia = new UserHeadDialog(PhysicalStoreActivity.this, img3);
                    dia.show();
                }
            });
            phyImg4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserHeadDialog dia = new UserHeadDialog(PhysicalStoreActivity.this, img4);
                    dia.show();
                }
            });
            // No submit button in the approved state. setView then fills the form from the stored
            // fields.
            phyBt.setVisibility(View.GONE);
            setView();

        }else if (id_type == -1){     //未通过
            phyLfv.setVisibility(View.GONE);
            phyNoll.setVisibility(View.VISIBLE);
            String tv1 = "您的【实体店认证】资料审核\""+FontUtils.setFontColorRED("未通过", "#e83838")+"\"";
            phyNotv1.setText(Html.fromHtml(tv1));
            String tv2 = "请重新提交认证资料";
            phyNotv2.setText(tv2);
            phyNoiv.setImageResource(R.drawable.fail_logo);
            phyNobt.setVisibility(View.VISIBLE);
            phyNobt.setText("重新提交");

        }else {
            phyLfv.setContainerShown(true,0);
        }
    }
    /**
     * Shows the form and copies every non-empty stored value into it, loading photos by URL. Empty
     * values leave the view as it was. bean is read directly, so it must be non-null here.
     */
    public void setView(){
        phyLfv.setContainerShown(true,0);
        if (!EmptyUtils.isEmpty(bean.title)) {
            phyTv1.setText(bean.title);
        }
        if (!EmptyUtils.isEmpty(bean.address)) {
            phyEt1.setText(bean.address);
        }
        if (!EmptyUtils.isEmpty(hours)) {
            // Same four-part split as the time dialog: "09001830" becomes 09:00至18:30.
            phyTv2.setText(hours.substring(0,2)+":"+hours.substring(2,4)+"至"+hours.substring(4,6)+":"+hours.substring(6,8));
        }
        if (!EmptyUtils.isEmpty(title)) {
            phyEt2.setText(title);
        }
        if (!EmptyUtils.isEmpty(business_license)) {
            phyEt3.setText(business_license);
        }
        if (!EmptyUtils.isEmpty(img1)) {
            FrescoUtils.loadImage(img1, phyImg1);
        }
        if (!EmptyUtils.isEmpty(img2)) {
            FrescoUtils.loadImage(img2, phyImg2);
        }
        if (!EmptyUtils.isEmpty(img3)) {
            FrescoUtils.loadImage(img3, phyImg3);
        }
        if (!EmptyUtils.isEmpty(img4)) {
            FrescoUtils.loadImage(img4, phyImg4);
        }
        // The per-photo text views are hidden for all four slots, whether or not an image URL was
        // present.
        phyImgTv1.setVisibility(View.GONE);
        phyImgTv2.setVisibility(View.GONE);
        phyImgTv3.setVisibility(View.GONE);
        phyImgTv4.setVisibility(View.GONE);
    }

    /**
     * Shared click handler for the eight views the binder wires up. Each case except the resubmit
     * button ignores clicks that ToastUtils.isFastClick reports.
     */
    @OnClick({R.id.phy_nobt,R.id.phy_img1,R.id.phy_img2,R.id.phy_img3,R.id.phy_img4,R.id.phy_bt,R.id.phy_tv1,R.id.phy_tv2})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.phy_tv1:
                if (!ToastUtils.isFastClick()) {
                    // Request code 2002 is matched in onActivityResult, which takes the chosen
                    // location from the result's "bean" extra.
                    JumperUtils.JumpToForResult(this, ClaimSearchLocationActivity.class, 2002);
                }

                break;
            case R.id.phy_tv2:
                if (!ToastUtils.isFastClick()) {
                    // The dialog reports its choice through setOnqueding. Cancel and key events
                    // change nothing.
                    TimeDialog dialog = new TimeDialog(this);
                    dialog.show();
                    dialog.setOnDialogClick(new OnDialogClick() {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event, Object str) {
                            return false;
                        }

                        @Override
                        public void setOnquxiao(Object str) {
                        }

                        @Override
                        public void setOnqueding(Object str) {
                            LogUtils.e("setOnqueding", str.toString());
                            // The raw string is stored for update() and setView, while the view
                            // gets the formatted HH:mm至HH:mm text.
                            hours = str.toString();
                            phyTv2.setText(str.toString().substring(0, 2) + ":" + str.toString().substring(2, 4) + "至" + str.toString().substring(4, 6) + ":" + str.toString().substring(6, 8));

                        }
                    });
                }
                break;
            case R.id.phy_img1:
                if (!ToastUtils.isFastClick()) {
                    // The slot is recorded before the dialog opens, so the later crop result knows
                    // which photo field and URL to fill.
                    idTag = 1;
                    UploadFileBus.upLoadDialog(this);
                }
                break;
            case R.id.phy_img2:
                if (!ToastUtils.isFastClick()) {
                    idTag = 2;
                    UploadFileBus.upLoadDialog(this);
                }
                break;
            case R.id.phy_img3:
                if (!ToastUtils.isFastClick()) {
                    idTag = 3;
                    UploadFileBus.upLoadDialog(this);
                }
                break;
            case R.id.phy_img4:
                if (!ToastUtils.isFastClick()) {
                    idTag = 4;
                    UploadFileBus.upLoadDialog(this);
                }
                break;
            case R.id.phy_bt:
                if (!ToastUtils.isFastClick()) {
                    // update() only validates and submits. It does not switch the screen itself
                    // unless the server accepts the request.
                    update();
                }
                break;
            // Resubmit swaps the notice panel for the form and refills it from the stored values,
            // so earlier data stays editable.
            case R.id.phy_nobt:
                phyLfv.setVisibility(View.VISIBLE);
                phyNoll.setVisibility(View.GONE);
                setView();
                break;
            default:
                break;
        }
    }

    /**
     * Checks each required input in order and toasts the first one missing. The location text,
     * detailed address, hours, store name, license number and all four photo URLs must be present
     * before anything is sent.
     */
    public void update(){
        if (TextUtils.isEmpty(phyTv1.getText())){
            ToastUtils.showToast("您还未选择定位地址呢，请完善~");
        }else if (TextUtils.isEmpty(phyEt1.getText())){
            ToastUtils.showToast("您还未填写详细地址呢，请完善~");
        }else if (TextUtils.isEmpty(hours)){
            ToastUtils.showToast("您还未选择营业时间呢，请完善~");
        }else if (TextUtils.isEmpty(phyEt2.getText())){
            ToastUtils.showToast("您还未填写实体店名称呢，请完善~");
        }else if (TextUtils.isEmpty(phyEt3.getText())){
            ToastUtils.showToast("您还未填写营业执照编号呢，请完善~");
        }else if (TextUtils.isEmpty(phyEt3.getText())){
            ToastUtils.showToast("您还未填写营业执照编号呢，请完善~");
        }else if (TextUtils.isEmpty(img1) || TextUtils.isEmpty(img2) || TextUtils.isEmpty(img3) || TextUtils.isEmpty(img4)){
            ToastUtils.showToast("您还有认证照片未上传呢，请完善~");
        }else {
            // Asks for a location when either coordinate is empty.
            if (EmptyUtils.isEmpty(bean.longitude) || EmptyUtils.isEmpty(bean.latitude)) {
                ToastUtils.showToast("您还未选择定位地址呢，请完善~");
                return;
            }
            // The request sends the trimmed address, raw hours, trimmed name and license, the four
            // URLs joined as "a,b,c,d", and the coordinates as "longitude,latitude".
            subscribe(StringHttp.getInstance().createShop(phyEt1.getText().toString().trim(), hours, phyEt2.getText().toString().trim(), phyEt3.getText().toString().trim(), img1 + "," + img2 + "," + img3 + "," + img4, bean.longitude + "," + bean.latitude),new HttpSubscriber<UserResponse>(this, true) {
                @Override
                public void onNext(UserResponse o) {
                    // Only a response whose bool_result is exactly the string "true" counts as
                    // success. A null response or a missing field falls to the failure toast.
                    if (o != null && o.bool_result_response != null && "true".equals(o.bool_result_response.bool_result)) {
                        // These posts use the simple EventBus tags "updateuser" and "getShopInfo",
                        // so subscribers registered for those tags receive the string event.
                        EventBus.getDefault().post("实体店认证","updateuser");
                        EventBus.getDefault().post("实体店认证","getShopInfo");

                        // Moving to id_type 1 and re-running setType shows the pending notice
                        // right after the submit.
                        id_type = 1;
                        setType();
                        ToastUtils.showToast("提交成功, 请耐心等待, 审核需要1~3个工作日");
                    } else {
                        ToastUtils.showToast("提交失败, 请重试");
                    }
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showToast("提交失败, 请重试");

                }
            });

        }
    }

    /**
     * Shows the given text in a SystemDialog of TYPE_Determine with a single 好的 button.
     */
    public void setDialog(String str){
        SystemDialog dia = new SystemDialog(this,str,SystemDialog.TYPE_Determine,"好的",null);
        dia.show();
    }
    /**
     * Handles four results. 5001 and 5002 start a crop of the captured or picked image, 2002 takes
     * the chosen location, and the crop result uploads the image for the slot in idTag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 5001:
                // A cancelled capture or pick starts no crop.
                if (resultCode != RESULT_CANCELED) {
                    // ImageUtils.cropImageUri is shared static state. It is set to a fresh path
                    // here and read back by the Crop.REQUEST_CROP case as the file to upload.
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    // Crops the image at ImageUtils.imageUriFromCamera into a new file at 4:3,
                    // like the 5002 branch. Both branches cap the output at the display width on
                    // each side.
                    Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(4, 3).withMaxSize(UiUtil.getDisplayWidth(this), UiUtil.getDisplayWidth(this)).start(this);
                }
                break;
            case 5002:
                if (resultCode != RESULT_CANCELED) {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    // The picked image's URI comes from the result Intent, unlike the camera
                    // branch, which reads the URI stored in ImageUtils.
                    Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(4, 3).withMaxSize(UiUtil.getDisplayWidth(this), UiUtil.getDisplayWidth(this)).start(this);
                }
                break;
            // A location result replaces bean entirely and copies the nested coordinates onto its
            // top-level fields, which update() checks and sends.
            case 2002:
                if (data != null){
                    LocationBean bean2 = (LocationBean) data.getSerializableExtra("bean");
                    if (bean2 != null) {
                        bean = bean2;
                        bean.longitude = bean2.addresses.longitude;
                        bean.latitude = bean2.addresses.latitude;
                        // The title and address come from the nested addresses object. An empty
                        // value clears the field instead of keeping the old text.
                        phyTv1.setText(TextUtils.isEmpty(bean.addresses.title)?"":bean.addresses.title);
                        phyEt1.setText(TextUtils.isEmpty(bean.addresses.address)?"":bean.addresses.address);
                    }
                }
                break;
            case Crop.REQUEST_CROP:
                // Without a successful result with data nothing is uploaded.
                if (resultCode == RESULT_OK && data != null) {
                    // idTag picks the slot. Each branch hides that slot's text view, uploads the
                    // cropped file with the app token, and keeps the returned URL.
                    if (idTag == 1) {
                        phyImgTv1.setVisibility(View.GONE);
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                            @Override
                            public void onNext(String s) {
                                // Storing the URL is what lets update() accept this slot, so a
                                // failed upload leaves the previous value or empty.
                                img1 = s;
                                FrescoUtils.loadImage(s, phyImg1);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast("图片上传失败，请重试");
                            }
                        });
                    } else if (idTag == 2) {
                        phyImgTv2.setVisibility(View.GONE);
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                            @Override
                            public void onNext(String s) {
                                // Same as slot 1: the URL in s goes into img2 only when the upload
                                // succeeds.
                                FrescoUtils.loadImage(s, phyImg2);
                                img2 = s;
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast("图片上传失败，请重试");
                            }
                        });
                    } else if (idTag == 3) {
                        phyImgTv3.setVisibility(View.GONE);
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                            @Override
                            public void onNext(String s) {
                                FrescoUtils.loadImage(s, phyImg3);
                                img3 = s;
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast("图片上传失败，请重试");
                            }
                        });
                    } else if (idTag == 4) {
                        phyImgTv4.setVisibility(View.GONE);
                        // Slot 4 follows the same flow. On error the toast appears and img4 is
                        // left unchanged.
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                            @Override
                            public void onNext(String s) {
                                FrescoUtils.loadImage(s, phyImg4);
                                img4 = s;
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
            default:
                break;
        }
    }

}
