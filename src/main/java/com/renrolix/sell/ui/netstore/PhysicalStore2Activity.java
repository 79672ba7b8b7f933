/*
 * Screen for submitting or viewing a physical store's verification data: location, detailed
 * address, business hours, store name, licence number and four photos. initUI reads the current
 * state and any existing values from the launching Intent, and setType picks one of four panels
 * from id_type. OnClick opens the location picker, a time dialog, or the photo source dialog for
 * one of the four image slots, and idTag records which slot that is. onActivityResult then chains
 * camera or gallery into Crop and uploads the cropped file into the slot idTag names. update
 * validates every field and the stored URLs before sending them in one createShop request, and
 * switches to the under-review panel on success.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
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
import com.soundcloud.android.crop.Crop;
import com.zhy.autolayout.utils.AutoUtils;

import org.simple.eventbus.EventBus;

public class PhysicalStore2Activity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.phy_tv1)
    TextView phyTv1;
    @BindView(R.id.phy_et1)
    EditText phyEt1;
    @BindView(R.id.phy_tv2)
    TextView phyTv2;
    @BindView(R.id.phy_et2)
    EditText phyEt2;
    @BindView(R.id.phy_et3)
    EditText phyEt3;
    @BindView(R.id.phy_img1)
    SimpleDraweeView phyImg1;
    @BindView(R.id.phy_img_tv1)
    TextView phyImgTv1;
    @BindView(R.id.phy_img2)
    SimpleDraweeView phyImg2;
    @BindView(R.id.phy_img_tv2)
    TextView phyImgTv2;
    @BindView(R.id.phy_img3)
    SimpleDraweeView phyImg3;
    @BindView(R.id.phy_img_tv3)
    TextView phyImgTv3;
    @BindView(R.id.phy_img4)
    SimpleDraweeView phyImg4;
    @BindView(R.id.phy_img_tv4)
    TextView phyImgTv4;
    @BindView(R.id.phy_bt)
    TextView phyBt;
    /**
     * Form state that is not held in a view. hours is an eight-digit start/end string, img1 to
     * img4 are the uploaded image URLs, and the rest come from the Intent.
     */
    private String business_license,img1, img2, img3, img4,hours,title;
    /**
     * Selected location; update reads its longitude and latitude, and the location picker result
     * replaces it.
     */
    private LocationBean bean;

    /**
     * Screen state read from the Intent: 1 under review, 2 existing data shown for editing, -1
     * rejected. -1 is also the default when the extra is absent.
     */
    private int id_type;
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
     * Photo slot (1 to 4) that the next cropped image is uploaded into; set in OnClick before the
     * upload dialog opens, read when the crop result arrives.
     */
    private int idTag;

    /**
     * The fields used here must be bound by the time setContentView returns, so the binding has to
     * happen as part of that call. The Intent extras are read before setType because every branch
     * of setType depends on them.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_physicalstore);
        actionBar.setTitleText(R.string.stopinfo_tv7);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The detailed-address field gets a TextContentFilter created with 120 in place of any
        // other filters.
        InputFilter[] addressFilter = new InputFilter[]{new TextContentFilter(120)};
        phyEt1.setFilters(addressFilter);
        // The multi-line input type, setSingleLine(false) and setHorizontallyScrolling(false)
        // together let a long address wrap onto more lines instead of scrolling sideways.
        phyEt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        phyEt1.setSingleLine(false);
        phyEt1.setHorizontallyScrolling(false);

        // Width is AutoUtils' scaled size for 320, and height is that width times 9/16 (the 100.0F
        // factors cancel). A scaled width of 640 gives (int)(640 * 100 * 9 / 16 / 100) = 360.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                AutoUtils.getPercentWidthSize(320), (int) (AutoUtils.getPercentWidthSize(320) * 100.0F * 9.0F / 16.0F / 100.0F));
        // The same LayoutParams object is given to all four image views, so all four have the same
        // 16:9 size.
        phyImg1.setLayoutParams(p);
        phyImg2.setLayoutParams(p);
        phyImg3.setLayoutParams(p);
        phyImg4.setLayoutParams(p);

        Intent intent = getIntent();
        id_type = intent.getIntExtra("id_type", -1);
        LogUtils.e("id_type", id_type);
        // May be null when the extra is absent. setView and update dereference bean, so the
        // id_type 2 path expects the launcher to pass it.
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

    @Override
    protected void initData() {
    }

    /**
     * Chooses the panel shown for id_type. States 1 and -1 hide the form container and show the
     * status layout with a status image, two texts and an optional button. State 2 shows the form
     * filled with the current values, and any other value just shows the container.
     */
    public void setType() {
        if (id_type == 1) {
            phyLfv.setVisibility(View.GONE);
            phyNoll.setVisibility(View.VISIBLE);
            // The status word is wrapped by FontUtils.setFontColorRED with the given colour and
            // parsed by Html.fromHtml, so it shows in that colour within the sentence.
            String tv1 = "您的【实体店认证】资料正在\"" + FontUtils.setFontColorRED("审核中", "#5485EC") + "\"";
            phyNotv1.setText(Html.fromHtml(tv1));
            String tv2 = "审核需要1~3个工作日，请耐心等待\n审核结果将以短信及时反馈给您";
            phyNotv2.setText(tv2);
            phyNoiv.setImageResource(R.drawable.verifying_logo);
            phyNobt.setVisibility(View.GONE);

        } else if (id_type == 2) {
            // In state 2 the bottom submit button is hidden and submission moves to a right-hand
            // text action in the action bar; both call update.
            actionBar.addRightTextView(R.string.refresh_shop_try);
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    update();
                }
            });
            phyBt.setVisibility(View.GONE);
            setView();
        } else if (id_type == -1) {
            phyLfv.setVisibility(View.GONE);
            phyNoll.setVisibility(View.VISIBLE);
            String tv1 = "您的【实体店认证】资料审核\"" + FontUtils.setFontColorRED("未通过", "#e83838") + "\"";
            phyNotv1.setText(Html.fromHtml(tv1));
            String tv2 = "请重新提交认证资料";
            phyNotv2.setText(tv2);
            phyNoiv.setImageResource(R.drawable.fail_logo);
            // Only the rejected state shows the button; OnClick handles it by revealing the form
            // again through setView.
            phyNobt.setVisibility(View.VISIBLE);
            phyNobt.setText("重新提交");
        }else {
            // Any id_type other than 1, 2 or -1 shows the empty form without filling it.
            phyLfv.setContainerShown(true, 0);
        }
    }

    /**
     * Fills the form from bean and the Intent strings, skipping empty values so the layout
     * defaults stay in place. All four photo hint texts are then hidden, even for slots with no
     * image.
     */
    public void setView() {
        phyLfv.setContainerShown(true, 0);
            // bean must be non-null here; unlike the string fields it is not null-checked.
            if (!EmptyUtils.isEmpty(bean.title)) {
                phyTv1.setText(bean.title);

            }
            if (!EmptyUtils.isEmpty(bean.address)) {
                phyEt1.setText(bean.address);
            }

            if (!EmptyUtils.isEmpty(hours)) {
                // Expects hours as at least eight digits in start/end pairs: "09002130" is shown
                // as 09:00至21:30. The same formatting is repeated for the time dialog result.
                phyTv2.setText(hours.substring(0,2)+":"+hours.substring(2,4)+"至"+hours.substring(4,6)+":"+hours.substring(6,8));
            }
            if (!EmptyUtils.isEmpty(title)){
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
            phyImgTv1.setVisibility(View.GONE);
            phyImgTv2.setVisibility(View.GONE);
            phyImgTv3.setVisibility(View.GONE);
            phyImgTv4.setVisibility(View.GONE);
    }

    /**
     * Each branch except phy_nobt is skipped when ToastUtils.isFastClick() returns true, on top of
     * the binder's own debouncing.
     */
    @OnClick({R.id.phy_tv1, R.id.phy_tv2, R.id.phy_img1, R.id.phy_img2, R.id.phy_img3, R.id.phy_img4, R.id.phy_bt,R.id.phy_nobt})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.phy_tv1:
                // 2002 is the request code that onActivityResult matches to read the chosen
                // LocationBean back.
                if (!ToastUtils.isFastClick())
                    JumperUtils.JumpToForResult(this, ClaimSearchLocationActivity.class, 2002);
                break;
            case R.id.phy_tv2:
                if (!ToastUtils.isFastClick()) {
                    TimeDialog dialog = new TimeDialog(this);
                    dialog.show();
                    // setOnqueding stores the raw dialog value in hours before formatting it. The
                    // raw digits are what update validates and sends, while the text view only
                    // shows the formatted copy.
                    dialog.setOnDialogClick(new OnDialogClick() {
                        @Override
                        public void setOnquxiao(Object option) {

                        }

                        @Override
                        public void setOnqueding(Object time) {
                            LogUtils.e("setOnqueding", time.toString());
                            hours = time.toString();
                            phyTv2.setText(time.toString().substring(0,2)+":"+time.toString().substring(2,4)+"至"+time.toString().substring(4,6)+":"+time.toString().substring(6,8));
                        }

                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                            return false;
                        }
                    });
                }
                break;
            case R.id.phy_img1:
                if (!ToastUtils.isFastClick()) {
                    // idTag must be set before the upload dialog opens, because the crop result
                    // that arrives later in onActivityResult uses it to choose the slot.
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
                    update();
                }
                break;
            case R.id.phy_nobt:
                // Switches from the rejected panel back to the form filled with the values
                // received through the Intent.
                phyLfv.setVisibility(View.VISIBLE);
                phyNoll.setVisibility(View.GONE);
                    setView();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows the message for the first missing one, so only
     * one toast appears per attempt. If all are present it submits the address, hours, name and
     * licence (the text values trimmed), the four URLs joined as "u1,u2,u3,u4" and the location as
     * "longitude,latitude".
     */
    public void update() {
        // The location title is checked through the text view, so a location chosen in the picker
        // or filled by setView both count.
        if (TextUtils.isEmpty(phyTv1.getText())) {
            ToastUtils.showToast("您还未选择定位地址呢，请完善~");
        } else if (TextUtils.isEmpty(phyEt1.getText())) {
            ToastUtils.showToast("您还未填写详细地址呢，请完善~");
        } else if (TextUtils.isEmpty(hours)) {
            ToastUtils.showToast("您还未选择营业时间呢，请完善~");
        } else if (TextUtils.isEmpty(phyEt2.getText())) {
            ToastUtils.showToast("您还未填写实体店名称呢，请完善~");
        } else if (TextUtils.isEmpty(phyEt3.getText())) {
            ToastUtils.showToast("您还未填写营业执照编号呢，请完善~");
        } else  if (TextUtils.isEmpty(phyEt3.getText())) {
            ToastUtils.showToast("您还未填写营业执照编号呢，请完善~");
        }else if (TextUtils.isEmpty(img1)||TextUtils.isEmpty(img2)||TextUtils.isEmpty(img3)||TextUtils.isEmpty(img4)) {
            ToastUtils.showToast("您还有认证照片未上传呢，请完善~");
        } else {
            // Without both coordinates no request is sent and the user gets the same message as
            // for a missing location.
            if (!EmptyUtils.isEmpty(bean.longitude)&&!EmptyUtils.isEmpty(bean.latitude))
            subscribe(StringHttp.getInstance().createShop(phyEt1.getText().toString().trim(), hours, phyEt2.getText().toString().trim(),
                    phyEt3.getText().toString().trim(), img1 + "," + img2 + "," + img3 + "," + img4, bean.longitude + "," + bean.latitude),
                    new HttpSubscriber<UserResponse>(this, true) {
                        @Override
                        public void onNext(UserResponse o) {
                            // "true".equals(...) also treats a null bool_result as failure, and so
                            // does a null response or a null bool_result_response.
                            if (o != null && o.bool_result_response != null && "true".equals(o.bool_result_response.bool_result)) {
                                // Two events with the same payload and different tags, so
                                // subscribers on either tag ("updateuser", "getShopInfo") can
                                // react to the new submission.
                                EventBus.getDefault().post("实体店认证", "updateuser");
                                EventBus.getDefault().post("实体店认证", "getShopInfo");
                                // Switching to state 1 and calling setType replaces the form with
                                // the under-review panel.
                                id_type=1;
                                setType();
                                ToastUtils.showToast("提交成功, 请耐心等待, 审核需要1~2个工作日");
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
            else
                ToastUtils.showToast("您还未选择定位地址呢，请完善~");
        }

    }

    /**
     * Shows a message in a SystemDialog of type TYPE_Determine with "好的" as its button text.
     */
    public void setDialog(String content) {
        SystemDialog dia = new SystemDialog(this, content, SystemDialog.TYPE_Determine, "好的", null);
        dia.show();
    }

    /**
     * Handles four request codes: 2002 location picker, 5001 and 5002 image sources that both
     * continue into Crop, and Crop.REQUEST_CROP, which uploads the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2002:
                if (data != null) {
                    LocationBean bean2 = (LocationBean) data.getSerializableExtra("bean");
                    if (bean2 != null) {
                        bean = bean2;
                        // bean and bean2 are the same object after the line above; these lines
                        // copy the nested addresses coordinates onto the top-level fields that
                        // update reads.
                        bean.longitude=bean2.addresses.longitude;
                        bean.latitude=bean2.addresses.latitude;
                        // Empty titles or addresses are written as "", so the text view still
                        // reads as empty and update's location and address checks still catch it.
                        phyTv1.setText(TextUtils.isEmpty(bean.addresses.title) ? "" : bean.addresses.title);
                        phyEt1.setText(TextUtils.isEmpty(bean.addresses.address) ? "" : bean.addresses.address);
                    }
                }
                break;
            case 5001: //拍照
                if (resultCode != RESULT_CANCELED) {
                    // A new destination URI is created for each crop and stored in the shared
                    // ImageUtils.cropImageUri, which the crop-result branch reads to find the file
                    // to upload.
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    // The crop keeps a 4:3 aspect and caps both sides at the display width.
                    Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(4, 3).withMaxSize(UiUtil.getDisplayWidth(this), UiUtil.getDisplayWidth(this)).start(this);
                }
                break;

            case 5002:   //相册
                if (resultCode != RESULT_CANCELED) {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    // Here the crop source is the URI returned in data. data is not null-checked,
                    // so this path expects the image picker to return it.
                    Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(4, 3).withMaxSize(UiUtil.getDisplayWidth(this), UiUtil.getDisplayWidth(this)).start(this);
                }
                break;
            case Crop.REQUEST_CROP:  //裁剪
                // A null or unsuccessful result means the crop was abandoned or failed, so nothing
                // is uploaded and the slot keeps its previous image.
                if (resultCode == RESULT_OK && data != null) {
                    // idTag selects the slot. A value outside 1 to 4 uploads nothing, and each
                    // branch hides that slot's hint text before the upload begins.
                    if (idTag == 1) {
                        phyImgTv1.setVisibility(View.GONE);
                        // The cropped file's path is uploaded with the session token. The slot's
                        // URL field and image change only in onNext, so a failed upload leaves the
                        // previous URL and shows a retry toast.
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                            @Override
                            public void onNext(String s) {
                                // Storing the returned URL is what lets update's photo check pass
                                // for this slot.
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
        }
    }


}
