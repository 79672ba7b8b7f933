/*
 * Lets a seller submit identity verification (a name, an ID number and three photos) and shows the
 * current review state. initUI sizes the photo slots and calls getAuthInfo; the status it returns
 * picks one of three screens and is cached under "user_state". When that request fails, setStop
 * and setType rebuild the screen from the cache instead. Photos arrive from a picker callback or a
 * crop result and are uploaded; the returned URLs fill img1 to img3 in the slot chosen by idTag,
 * which OnClick sets. The submit button validates the form, and getAutoIDcard sends the name, the
 * ID and the three URLs joined by commas, then reloads the status.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AboutInfo;
import com.renrolix.sell.model.bean.BankCardListBean;
import com.renrolix.sell.model.bean.NewAuthInfoBean;
import com.renrolix.sell.model.bean.ShopInfoBeans;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.AddExpressDialog;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.listner.UploadProgressListner;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FontUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.ImageUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UiUtil;
import com.renrolix.sell.utils.UploadFileBus;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.RoundProgressDialog;
import com.renrolix.sell.view.UserHeadDialog;
import com.soundcloud.android.crop.Crop;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class IdentityActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.ident_name)
    EditText identName;
    @BindView(R.id.ident_id)
    EditText identId;
    @BindView(R.id.ident_bank)
    TextView identBank;
    @BindView(R.id.ident_nubmer)
    EditText identNubmer;
    @BindView(R.id.ident_pic1)
    SimpleDraweeView identPic1;
    @BindView(R.id.ident_pic2)
    SimpleDraweeView identPic2;
    @BindView(R.id.ident_pic3)
    SimpleDraweeView identPic3;
    @BindView(R.id.ident_lfv)
    LoadingFrameView ident_lfv;
    @BindView(R.id.ident_notv1)
    TextView identNotv1;
    @BindView(R.id.ident_noiv)
    ImageView identNoiv;
    @BindView(R.id.ident_notv2)
    TextView identNotv2;
    @BindView(R.id.ident_nobt)
    TextView identNobt;
    @BindView(R.id.ident_noll)
    LinearLayout identNoll;

    /**
     * Bound bank cards from getBankCardList. The list starts empty and is replaced only by a
     * non-empty server list, so an empty or failed response keeps whatever it held before.
     */
    private List<BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean> bank = new ArrayList<>();
    /**
     * Remote URLs for the three photo slots. They are filled either from the comma-separated
     * authImgs in setView or from upload results, and submission requires all three to be
     * non-empty.
     */
    private String img1, img2, img3;
    private ShopInfoBeans.GetShopResponseBean.ShopBean shopBean;
    /**
     * Holds the last value setType read from the "user_state" cache.
     */
    private String state;
    /**
     * Bank id passed to the bank dialog as text. It stays 0 until setStop sets it to -1 or the
     * dialog callback parses the chosen id into it.
     */
    private int id;
    private BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean bean;
    /**
     * The previous submission, read in getAuthInfo and used by setView to prefill the form.
     * authImgs holds image URLs separated by commas.
     */
    private String authImgs;
    private String authName;
    private String authNum = "";
    @BindView(R.id.ident_pic_tv1)
    TextView ident_pic_tv1;
    @BindView(R.id.ident_pic_tv2)
    TextView ident_pic_tv2;
    @BindView(R.id.ident_pic_tv3)
    TextView ident_pic_tv3;
    /**
     * Photo slot (1 to 3) that the next upload result goes to. It is set in OnClick before the
     * picker opens and read only when an upload or crop completes.
     */
    private int idTag;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_identity);
        actionBar.setTitleText(R.string.stopinfo_tv6);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each slot is a 16:9 box whose width is the scaled value of 320. The height is width ×
        // 100 × 9/16 / 100, so a width of 320 px gives a height of 180 px. One params object is
        // shared by all three slots.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AutoUtils.getPercentWidthSize(320), (int) (AutoUtils.getPercentWidthSize(320) * 100f * (9.0f / 16.0f) / 100));
        identPic1.setLayoutParams(layoutParams);
        identPic2.setLayoutParams(layoutParams);
        identPic3.setLayoutParams(layoutParams);

        // The status is fetched only after the content view is set, because every branch of its
        // response handler writes to bound views.
        getAuthInfo();

    }

    @Override
    protected void initData() {
    }


    public void getAuthInfo(){
        // This request decides which screen is shown. Any failure falls back to setStop, which
        // renders from the cached state instead.
        StringHttp.getInstance().getAuthInfo().subscribe(new HttpSubscriber<NewAuthInfoBean>(){
            @Override
            public void onNext(NewAuthInfoBean newAuthInfoBean) {
                // The loading frame switches to its container before any checks, so the early
                // returns below still leave the form on screen.
                if(ident_lfv!=null){
                    ident_lfv.setContainerShown(true, 0);

                }

                if(newAuthInfoBean==null ||newAuthInfoBean.getGet_seller_realname_auth_info_response()==null ||newAuthInfoBean.getGet_seller_realname_auth_info_response()==null){
                    return;
                }
                NewAuthInfoBean.GetSellerRealnameAuthInfoResponseBean get_seller_realname_auth_info_response = newAuthInfoBean.getGet_seller_realname_auth_info_response();
                // No auth record means nothing has been submitted yet. The cache is set to "0" and
                // only the hint text changes, so the form stays editable and empty.
                if(get_seller_realname_auth_info_response==null || get_seller_realname_auth_info_response.getSeller_auth_info()==null){
                    SellApplication.getACache().put("user_state", "0");
                    idenTishi.setText(getResources().getString(R.string.identity_tv12));
                    return;
                }
                NewAuthInfoBean.GetSellerRealnameAuthInfoResponseBean.SellerAuthInfoBean seller_auth_info = get_seller_realname_auth_info_response.getSeller_auth_info();
                // These are stored before the status check so that a later setView can prefill the
                // previous submission. setView is reached either through SUCCESS or through the
                // resubmit button after REFUSE.
                authImgs = seller_auth_info.getImgs();
                authName = seller_auth_info.getAuth_name();
                authNum = seller_auth_info.getAuth_num();
                if(seller_auth_info ==null || seller_auth_info.getStatus()==null){
                    return;
                }
                // Each known status writes its code to "user_state": APPLY is 1, REFUSE is -1 and
                // SUCCESS is 2, the same codes setType reads. Any other status string leaves the
                // screen as loaded and the cache unchanged.
                switch (seller_auth_info.getStatus()){
                    // Under review: the loading frame is hidden and the status panel is shown with
                    // no button, so nothing can be edited or resubmitted.
                    case "APPLY":
                        //审核中
                        SellApplication.getACache().put("user_state", "1");
                        ident_lfv.setVisibility(View.GONE);
                        identNoll.setVisibility(View.VISIBLE);
                        String tv1 = "您的【身份认证】资料<br>正在\"" + FontUtils.setFontColorRED("审核中", "#5485EC") + "\"";
                        identNotv1.setText(Html.fromHtml(tv1));
                        String tv2 = "审核需要1~3个工作日，请耐心等待\n审核结果将以短信及时反馈给您";
                        identNotv2.setText(tv2);
                        identNoiv.setImageResource(R.drawable.verifying_logo);
                        identNobt.setVisibility(View.GONE);
                        break;
                    // Rejected: the status panel shows a resubmit button. Its click reaches
                    // OnClick, which calls setUrl to bring the form back.
                    case "REFUSE":
                        SellApplication.getACache().put("user_state", "-1");
                        //审核失败
                        ident_lfv.setVisibility(View.GONE);
                        identNoll.setVisibility(View.VISIBLE);
                        String tv3 = "您的【身份认证】资料<br>审核\"" + FontUtils.setFontColorRED("未通过", "#e83838") + "\"";
                        identNotv1.setText(Html.fromHtml(tv3));
                        String tv4 = "请重新提交认证资料";
                        identNotv2.setText(tv4);
                        identNoiv.setImageResource(R.drawable.fail_logo);
                        identNobt.setVisibility(View.VISIBLE);
                        identNobt.setText("重新提交");
                        break;
                    // Approved: the inputs are disabled, and the photo slots' listeners are
                    // replaced so a tap opens the stored image in a viewer instead of starting an
                    // upload. The submit button is hidden, then the service phone and the bound
                    // bank card are loaded.
                    case "SUCCESS":
                        SellApplication.getACache().put("user_state", "2");
                        identName.setEnabled(false);
                        identId.setEnabled(false);
                        identNubmer.setEnabled(false);

                        identPic1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new UserHeadDialog(IdentityActivity.this, img1).show();
                            }
                        });
                        identPic2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new UserHeadDialog(IdentityActivity.this, img2).show();
                            }
                        });
                        identPic3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new UserHeadDialog(IdentityActivity.this, img3).show();
                            }
                        });
                        // A disabled view performs no click, so the bank dialog in OnClick cannot
                        // open after approval.
                        identBank.setEnabled(false);
                        ident_bt.setVisibility(View.GONE);
                        getServicrPhone();
                        setUrl();
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry goes to setStop rather than repeating this request, so the screen is
                // rebuilt from the cached state.
                ident_lfv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setStop();
                    }
                });
            }
        });
    }

    /**
     * 停止状态获取数据
     */
    public void setStop() {
        // Shows progress and loads the shop. On success it renders from the cached state through
        // setType and only then sets id to -1. A missing shop or a network error shows the error
        // view again, with this same method as its retry.
        ident_lfv.setProgressShown(true);
        subscribe(StringHttp.getInstance().turnToGetShop(), new HttpSubscriber<ShopInfoBeans>() {
            @Override
            public void onNext(ShopInfoBeans shopInfoBeans) {
                if (shopInfoBeans == null || shopInfoBeans.getGet_shop_response() == null || shopInfoBeans.getGet_shop_response().getShop() == null) {
                    ident_lfv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setStop();
                        }
                    });
                    return;
                }

                shopBean = shopInfoBeans.getGet_shop_response().getShop();
                setType();
                id = -1;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ident_lfv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setStop();
                    }
                });
            }
        });

    }


    /**
     * 显示状态值
     */
    public void setType() {
        // Reads the code getAuthInfo cached. 1 shows the under-review panel, 2 locks the form as
        // SUCCESS does, -1 shows the rejected panel with its resubmit button, and any other number
        // (such as 0 for no record) only sets the hint. An empty or missing value skips every
        // branch, and a non-numeric value makes parseInt throw NumberFormatException.
        state = SellApplication.getACache().getAsString("user_state");
        if (!EmptyUtils.isEmpty(state)) {
            if (Integer.parseInt(state) == 1) {
                ident_lfv.setVisibility(View.GONE);
                identNoll.setVisibility(View.VISIBLE);
                String tv1 = "您的【身份认证】资料<br>正在\"" + FontUtils.setFontColorRED("审核中", "#5485EC") + "\"";
                identNotv1.setText(Html.fromHtml(tv1));
                String tv2 = "审核需要1~3个工作日，请耐心等待\n审核结果将以短信及时反馈给您";
                identNotv2.setText(tv2);
                identNoiv.setImageResource(R.drawable.verifying_logo);
                identNobt.setVisibility(View.GONE);
            } else if (Integer.parseInt(state) == 2) {
                identName.setEnabled(false);
                identId.setEnabled(false);
                identNubmer.setEnabled(false);

                identPic1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new UserHeadDialog(IdentityActivity.this, img1).show();
                    }
                });
                identPic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new UserHeadDialog(IdentityActivity.this, img2).show();
                    }
                });
                identPic3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new UserHeadDialog(IdentityActivity.this, img3).show();
                    }
                });
                identBank.setEnabled(false);
                ident_bt.setVisibility(View.GONE);
                getServicrPhone();
                setUrl();
            } else if (Integer.parseInt(state) == -1) {
                ident_lfv.setVisibility(View.GONE);
                identNoll.setVisibility(View.VISIBLE);
                String tv1 = "您的【身份认证】资料<br>审核\"" + FontUtils.setFontColorRED("未通过", "#e83838") + "\"";
                identNotv1.setText(Html.fromHtml(tv1));
                String tv2 = "请重新提交认证资料";
                identNotv2.setText(tv2);
                identNoiv.setImageResource(R.drawable.fail_logo);
                identNobt.setVisibility(View.VISIBLE);
                identNobt.setText("重新提交");
            } else {
                idenTishi.setText(getResources().getString(R.string.identity_tv12));
            }
        }
        // Runs on every path, including an empty cache, so the loading frame always ends by
        // showing its container.
        ident_lfv.setContainerShown(true, 0);
    }

    @BindView(R.id.iden_tishi)
    TextView idenTishi;
    @BindView(R.id.ident_bt)
    TextView ident_bt;

    /**
     * 获取客服电话
     */
    public void getServicrPhone() {
        // On success the hint becomes the approved text followed by the service phone. A response
        // missing any level, or an error, leaves the hint unchanged.
        subscribe(StringHttp.getInstance().getAboutInfo(), new HttpSubscriber<AboutInfo>() {
            @Override
            public void onNext(AboutInfo aboutInfo) {
                if (aboutInfo != null && aboutInfo.getGet_contact_response() != null && aboutInfo.getGet_contact_response().getContact() != null && aboutInfo.getGet_contact_response().getContact().getPhone() != null) {
                    idenTishi.setText(getResources().getString(R.string.identity_tv14) + "\n官方客服" + aboutInfo.getGet_contact_response().getContact().getPhone());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void setUrl() {

        // Makes the loading frame visible again and hides the status panel while the bank list
        // loads. Because the resubmit button calls this method, it also reopens the form after a
        // rejection.
        ident_lfv.setVisibility(View.VISIBLE);
        identNoll.setVisibility(View.GONE);
        ident_lfv.setProgressShown(true);

        // setView runs after any successful response, even an empty one, so the name, ID and
        // photos are prefilled whatever the bank data is. Only an error stops it, and its retry
        // calls this method again.
        subscribe(StringHttp.getInstance().getBankCardList("1", "1"), new HttpSubscriber<BankCardListBean>() {
            @Override
            public void onNext(BankCardListBean bankCardListBean) {
                if (bankCardListBean != null && bankCardListBean.getGet_band_banks_response() != null && bankCardListBean.getGet_band_banks_response().getBanks() != null && bankCardListBean.getGet_band_banks_response().getBanks().getBank() != null && bankCardListBean.getGet_band_banks_response().getBanks().getBank().size() > 0) {
                    bank = bankCardListBean.getGet_band_banks_response().getBanks().getBank();
                }
                ident_lfv.delayShowContainer(true);
                setView(bank);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ident_lfv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUrl();
                    }
                });
            }
        });


    }

    public void setView(List<BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean> banks) {

        // Only the first bound card is shown. An empty bank name or account is shown as a single
        // space.
        if (banks != null && banks.size() > 0) {
            //显示已绑定的银行卡
            bean = banks.get(0);
            identBank.setText(EmptyUtils.isNotEmpty(bean.getBank_name()) ? bean.getBank_name() : " ");
            identNubmer.setText(EmptyUtils.isNotEmpty(bean.getBank_account()) ? bean.getBank_account() : " ");

        }

        // Null or empty values from getAuthInfo show as empty fields.
        identName.setText(TextUtils.isEmpty(authName)?"":authName);
        identId.setText(TextUtils.isEmpty(authNum)?"":authNum);
        if(!TextUtils.isEmpty(authImgs) ){
            // The split pieces at positions 0, 1 and 2 go to img1, img2 and img3. For example,
            // "a,b,c" fills all three slots. "a" fills only img1 and leaves img2 and img3 with
            // whatever they held before. Entries past the third are ignored.
            String[] split = authImgs.split(",");
            if(split!=null &&split.length>0){
                for(int i =0;i<split.length;i++){
                    if(i==0){
                        img1 = split[0];
                    }else if(i==1){
                        img2 = split[1];
                    }else if(i ==2){
                        img3 = split[2];
                    }
                }
            }
        }

        // 显示已提交的证件照片
        if (!EmptyUtils.isEmpty(img1))
            FrescoUtils.loadImage(img1, identPic1);
        if (!EmptyUtils.isEmpty(img2))
            FrescoUtils.loadImage(img2, identPic2);
        if (!EmptyUtils.isEmpty(img3))
            FrescoUtils.loadImage(img3, identPic3);

        // The placeholder captions are hidden on every call, even for slots that received no
        // image.
        ident_pic_tv1.setVisibility(View.GONE);
        ident_pic_tv2.setVisibility(View.GONE);
        ident_pic_tv3.setVisibility(View.GONE);

    }

    @OnClick({R.id.ident_nobt, R.id.ident_bank, R.id.ident_pic1, R.id.ident_pic2, R.id.ident_pic3, R.id.ident_bt})
    public void OnClick(View v) {
        // One handler serves all six bound views by switching on the id. The SUCCESS path replaces
        // the photo listeners, so taps on the photos no longer reach here after approval.
        switch (v.getId()) {
            case R.id.ident_nobt:
                setUrl();
                break;
            case R.id.ident_bank:
                // The dialog receives the current bank id as text: "0" before any choice and "-1"
                // after setStop. It reports back the chosen id and name; the id is parsed into the
                // field and the name is displayed.
                AddExpressDialog dialog = new AddExpressDialog(this, AddExpressDialog.Type_Bank, id + "", new AddExpressDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String name) {
                        IdentityActivity.this.id = Integer.parseInt(id);
                        identBank.setText(name);
                    }
                });
                dialog.show();
                break;
            case R.id.ident_pic1:
                // idTag must be set before the picker opens, because both the upload result and
                // the crop result use it to choose the target slot.
                idTag = 1;
                UploadFileBus.upLoadDialog(this, 1,  mOnHanlderResultCallback);
                break;
            case R.id.ident_pic2:
                idTag = 2;
                UploadFileBus.upLoadDialog(this, 1,  mOnHanlderResultCallback);
                break;
            case R.id.ident_pic3:
                idTag = 3;
                UploadFileBus.upLoadDialog(this, 1,  mOnHanlderResultCallback);
                break;
            case R.id.ident_bt:
                // Checks run in a fixed order and stop at the first failure: empty name, empty ID,
                // name format, ID format, then each of the three photos in slot order. Format
                // problems are shown in a dialog, and missing values in a toast.
                if(TextUtils.isEmpty(identName.getText())){
                    //不能为空
                    ToastUtils.showToast("您还未填写真实姓名呢，请完善~");
                    return;
                }
                if(TextUtils.isEmpty(identId.getText())){
                    //不能为空
                    ToastUtils.showToast("您还未填写身份证号码呢，请完善~");
                    return;
                }
                if(!CheckTextUtil.CheckName(identName.getText().toString().trim())){
                    setDialog("真实姓名只允许包括中文、英文");
                    return;
                }
                if(!CheckTextUtil.CheckIdCard(identId.getText().toString().trim())){
                    //身份证格式不正确
                    setDialog("身份证号格式不正确");
                    return;
                }
                if(TextUtils.isEmpty(img1)){
                    //不能为空
                    ToastUtils.showToast("您还未上传身份证正面照呢，请完善~");
                    return;
                }
                if(TextUtils.isEmpty(img2)){
                    //不能为空
                    ToastUtils.showToast("您还未上传身份证反面照呢，请完善~");
                    return;
                }
                if(TextUtils.isEmpty(img3)){
                    //不能为空
                    ToastUtils.showToast("您还未上传手持身份证照呢，请完善~");
                    return;
                }
                getAutoIDcard();
                break;
        }
    }



    /**
     * Created for each picker result in the callback below. uploadImage dismisses it when the
     * upload finishes or fails.
     */
    private RoundProgressDialog roundProgressDialog;

    /*******************************图片绑定区域*********************************/
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first selected photo is uploaded. The dialog first shows a count out of the
            // list size, and uploadImage changes it to 1/1 on completion.
            LogUtils.e("resultList", "" + resultList.size());

            roundProgressDialog = new RoundProgressDialog(IdentityActivity.this);
            roundProgressDialog.setText("正在上传图片 0/"+resultList.size());
            roundProgressDialog.setMax(100);
            roundProgressDialog.setProgress(0);
            roundProgressDialog.setRoundWidth(15);
            roundProgressDialog.setTextColor(Color.WHITE);
            roundProgressDialog.setCricleColor(Color.DKGRAY);
            roundProgressDialog.setCricleProgressColor(Color.WHITE);
            roundProgressDialog.show();

            uploadImage(resultList.get(0).getPhotoPath());

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A picker failure only shows its message; no slot or dialog changes.
            ToastUtils.showToastOnly(errorMsg);
        }
    };


    /**
     * 上传选中的证件照片
     *
     * @param result 本地图片路径
     */
    private void uploadImage(String result) {
        // Uploads the local file. On success it fills and dismisses the progress dialog, then
        // shows the returned URL in the slot chosen by idTag, hides that slot's caption and stores
        // the URL. An error only dismisses the dialog, so the slot keeps its previous URL.
        UploadFileBus.uploadAvatar(result, "chenggou.file.upload",
                SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>() {
                    @Override
                    public void onNext(String imageUrl) {
                        roundProgressDialog.setProgress(100);
                        roundProgressDialog.setText("正在上传图片 1/1");
                        roundProgressDialog.dismiss();
                        if (idTag == 1) {
                            ident_pic_tv1.setVisibility(View.GONE);
                            FrescoUtils.loadImage(imageUrl, identPic1);
                            img1 =  imageUrl;
                        }else if (idTag == 2) {
                            ident_pic_tv2.setVisibility(View.GONE);
                            FrescoUtils.loadImage(imageUrl, identPic2);
                            img2 =  imageUrl;
                        }else if (idTag == 3) {
                            ident_pic_tv3.setVisibility(View.GONE);
                            FrescoUtils.loadImage(imageUrl, identPic3);
                            img3 =  imageUrl;
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        roundProgressDialog.dismiss();
                    }
                }, new UploadProgressListner() {
                    @Override
                    public void onProgressChanged(int progress) {

                    }
                });
    }

    /**
     * Sends the trimmed name and ID together with the URLs joined as "img1,img2,img3", the same
     * format setView splits. OnClick has already checked that all three are non-empty. A
     * number_result greater than 0 counts as success: two EventBus events are posted, tagged
     * getShopInfo and updateuser, and getAuthInfo reloads the status so the screen follows the
     * server. Zero, a negative result, a missing field or an error shows the failure toast.
     */
    public void getAutoIDcard() {
        //个人认证
        subscribe(StringHttp.getInstance().turnToApplyforIdentity(identName.getText().toString().trim(),
                identId.getText().toString().trim(),
                img1+","+img2+","+img3), new HttpSubscriber<UserResponse>(IdentityActivity.this, true) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse != null && userResponse.number_result_response != null && userResponse.number_result_response.number_result != null && Integer.parseInt(userResponse.number_result_response.number_result) > 0) {
                    ToastUtils.showToast("提交成功, 请耐心等待, 审核需要1~2个工作日");
                    EventBus.getDefault().post("身份认证", "getShopInfo");
                    EventBus.getDefault().post("身份认证", "updateuser");
                    getAuthInfo();
                } else {
                    ToastUtils.showToast("提交失败，请重试~");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast("提交失败，请重试~");
            }
        });

    }

    /**
     * Shows a one-button system dialog with the given message; the submit checks use it for format
     * errors.
     */
    public void setDialog(String content) {
        SystemDialog dia = new SystemDialog(this, content, SystemDialog.TYPE_Determine, "好的", null);
        dia.show();
    }

    /**
     * The two picker request codes start a 4:3 crop into a new file, bounded by the display width
     * on both sides. The crop result then uploads that file into the slot chosen by idTag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 5001 crops the image at ImageUtils.imageUriFromCamera, while 5002 crops the Uri
            // returned in data. A cancelled pick starts no crop.
            case 5001:
                if (resultCode != RESULT_CANCELED) {
                    // The destination Uri goes into a static field because the crop-result case
                    // reads it back to find the file to upload.
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(4, 3).withMaxSize(UiUtil.getDisplayWidth(this), UiUtil.getDisplayWidth(this)).start(this);
                }
                break;
            case 5002:
                if (resultCode != RESULT_CANCELED) {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(4, 3).withMaxSize(UiUtil.getDisplayWidth(this), UiUtil.getDisplayWidth(this)).start(this);
                }
                break;
            case Crop.REQUEST_CROP:
                // Without a successful result with data, nothing is uploaded and the slot keeps its
                // previous image.
                if (resultCode == RESULT_OK && data != null) {
                    // The slot's caption is hidden as soon as the upload starts. On success the
                    // returned URL is shown and stored in the matching img field. On error only a
                    // toast appears and the field keeps its value.
                    if (idTag == 1) {
                        ident_pic_tv1.setVisibility(View.GONE);
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload",
                                SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                                                @Override
                                                public void onNext(String imageUrl) {

                                                    ImageUtils.getPositiveBitmap(ImageUtils.cropImageUri.getPath());
                                                    FrescoUtils.loadImage(imageUrl, identPic1);
                                                    img1 = imageUrl;

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    ToastUtils.showToast("图片上传失败，请重试");
                                                }
                                            }
                        );
                    } else if (idTag == 2) {
                        ident_pic_tv2.setVisibility(View.GONE);
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload",
                                SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                                    @Override
                                    public void onNext(String imageUrl) {
                                        FrescoUtils.loadImage(imageUrl, identPic2);
                                        img2 = imageUrl;
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showToast("图片上传失败，请重试");
                                    }
                                });
                    } else if (idTag == 3) {
                        ident_pic_tv3.setVisibility(View.GONE);
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload",
                                SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                                    @Override
                                    public void onNext(String imageUrl) {
                                        FrescoUtils.loadImage(imageUrl, identPic3);
                                        img3 = imageUrl;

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
