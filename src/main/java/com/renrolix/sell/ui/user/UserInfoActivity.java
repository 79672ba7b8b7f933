/*
 * Shows and edits the signed-in user's profile. initUI sets the layout and the back button, and
 * initData fetches the profile from the server to fill the views. Taps are sent by view id to the
 * address screen, the avatar upload dialog, the nickname screen or a sex-choice popup. An avatar
 * goes from a camera or gallery result through a square crop and an upload, and the returned
 * string is then saved as the avatar. A successful modify request, or an UPDATAUSERINFO event,
 * fetches the profile again. ismale and username carry values from the last fetch into the popup
 * and the nickname screen.
 */
package com.renrolix.sell.ui.user;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserInfoBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.AddressSelectDialog;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.ImageUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UploadFileBus;
import com.renrolix.sell.view.ActionBar;
import com.soundcloud.android.crop.Crop;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class UserInfoActivity extends SellBaseActivity {

    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;
    @BindView(R.id.rl_consumer_search_head)
    RelativeLayout rlConsumerSearchHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @BindView(R.id.tv_modify_login_pwd)
    TextView tvModifyLoginPwd;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    //判断是不是男性
    private int ismale = 0;
    private AddressSelectDialog dialog;
    /**
     * Display name from the last fetch, passed to the nickname screen under the key "username".
     */
    private String username;
    /**
     * Kept after showPop so that dismissPop and onDestroy can close the popup; replaced each time
     * showPop runs.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Scratch field that setPic overwrites on every call.
     */
    private Drawable drawable;

    /**
     * The left image view finishes the activity, so the back icon just closes this screen.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_user_info);
        actionBar.setTitleText("个人资料");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);

        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        getUserInfo();

    }

    /**
     * Looks up user_id in the app cache and requests the profile. Any null level in
     * get_user_response.user leaves every view unchanged. Otherwise it refreshes ismale and
     * username and then fills the avatar, nickname, location, sex and account views.
     */
    public void getUserInfo() {

        subscribe(StringHttp.getInstance().getUserInfo("", SellApplication.getACache().getAsString("user_id")), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse != null && userResponse.get_user_response != null) {

                    if (userResponse.get_user_response.user != null) {
                        UserInfoBean user = userResponse.get_user_response.user;

                        // ismale becomes 1 only when sex is exactly "男"; any other text sets 0.
                        if (user.sex.equals("男")) {
                            ismale = 1;
                        } else {
                            ismale = 0;
                        }
                        // With an empty real_name the name is "客服" plus mobile from index 7 on;
                        // for example, mobile "01234567890" gives "客服7890". The same expression
                        // feeds tvNickName, so the view and the cached username match.
                        username = TextUtils.isEmpty(user.real_name) ? "客服" + user.mobile.substring(7) : user.real_name;
                        tvNickName.setText(TextUtils.isEmpty(user.real_name) ? "客服" + user.mobile.substring(7) : user.real_name);

                        // An empty avatar is passed as "" to FrescoUtils rather than skipped.
                        FrescoUtils.loadImage(TextUtils.isEmpty(user.avatar) ? "" : user.avatar, ivHead);
                        // Missing parts become empty strings around the single space; for example,
                        // province "A" with no city shows "A ".
                        tvLocation.setText((TextUtils.isEmpty(user.province) ? "" : user.province) + " " + (TextUtils.isEmpty(user.city) ? "" : user.city));
                        tvSex.setText(user.sex);
                        tvAccount.setText(user.mobile);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast("请检查您的网络");
            }
        });

    }

    @OnClick({R.id.rl_nick_name, R.id.rl_consumer_search_head, R.id.rl_location, R.id.tv_sex, R.id.rl_sex, R.id.rl_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_location:
                //地址选择器
                JumperUtils.JumpTo(this, SelectAddressActivity.class);
                break;
            case R.id.rl_consumer_search_head:
                //上传头像，通过相机或者从图库文件中选择
                UploadFileBus.upLoadDialog(this);
                break;
            case R.id.rl_nick_name:
                // The nickname screen receives the name cached by the last getUserInfo, or null if
                // no fetch has succeeded yet.
                Bundle bundle = new Bundle();
                bundle.putString("username", username);
                JumperUtils.JumpTo(this, ChangeUserInfoActivity.class, bundle);
                break;
            case R.id.rl_sex:
                //性别选择弹窗
                showPop(ismale);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the sex popup from popup_select_sex and marks the row given by isMale as checked. Row
     * taps update the icons and write ismale straight away, and OK sends the current ismale to the
     * server. Every way the popup closes restores the window dimming through the dismiss listener.
     */
    private void showPop(int isMale) {
        // 一个自定义的布局，作为显示的内容
        View inflate = View.inflate(this, R.layout.popup_select_sex, null);

        RelativeLayout rlMan = (RelativeLayout) inflate.findViewById(R.id.rl_man);
        RelativeLayout rlWoMan = (RelativeLayout) inflate.findViewById(R.id.rl_woman);
        final TextView tvMan = (TextView) inflate.findViewById(R.id.tv_man);
        final TextView tvWoMan = (TextView) inflate.findViewById(R.id.tv_woman);

        // Choosing the man row checks tvMan, unchecks tvWoMan and sets ismale to 1; a choice
        // followed by cancel stays in ismale until the next getUserInfo resets it.
        rlMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPic(tvMan, true);
                setPic(tvWoMan, false);
                ismale = 1;

            }
        });
        rlWoMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ismale = 0;
                setPic(tvMan, false);
                setPic(tvWoMan, true);
            }
        });

        TextView btnok = (TextView) inflate.findViewById(R.id.btn_ok);
        TextView btncancel = (TextView) inflate.findViewById(R.id.btn_cancel);
        // Sends only the sex; nickname and avatar go as empty strings.
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turntoChangUserinfo(ismale, "", "");
                dismissPop();
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });

        // Any value other than 0 starts with the man row checked.
        if (isMale == 0) {
            setPic(tvMan, false);
            setPic(tvWoMan, true);
        } else {
            setPic(tvMan, true);
            setPic(tvWoMan, false);
        }


        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的width
        // 参数3：height 指定PopupWindow的height
        popupWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 使其聚集 （要想监听菜单里控件的事件就必须要调用此方法）
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // The window is dimmed to 0.5 before showing; the dismiss listener set just after restores
        // 1, whether the popup closes by OK, cancel, an outside touch or onDestroy.
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(actionBar, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Success means number_result equals "1": a toast, then a fresh getUserInfo so the views show
     * the server's values. Any other result is ignored silently, while a network error shows a
     * toast.
     */
    private void turntoChangUserinfo(int sex, String nickName, String avatar) {
        subscribe(StringHttp.getInstance().turnToModifyUserInfo(sex, nickName, avatar), new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse user) {
                        if (user != null && user.number_result_response != null) {
                            if (user.number_result_response.number_result.equals("1")) {
                                ToastUtils.showToast("修改成功");
                                getUserInfo();

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast("请检查您的网络");
                    }
                });
    }

    /**
     * Guards both a popup never created (null) and one already closed.
     */
    public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPop();
    }

    /**
     * Puts the checked or unchecked icon at the left of the text. setCompoundDrawables uses the
     * drawable's bounds as given, so they are first set to its minimum size; without that the icon
     * would not show, as the note says.
     */
    public void setPic(TextView mTextview, boolean flag) {
        if (flag)
            drawable = getResources().getDrawable(R.drawable.icon_sex_checked);
        else
            drawable = getResources().getDrawable(R.drawable.icon_sex_check);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTextview.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * FLAG_DIM_BEHIND is cleared only for exactly 1 and added for any other value, so
     * backgroundAlpha(0.5f) dims and backgroundAlpha(1f) undoes it.
     */
    public void backgroundAlpha(float bgAplha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAplha;
        if (bgAplha == 1)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Handles three request codes: 5001 for the camera result, 5002 for a result whose data
     * carries the picked image URI, and Crop.REQUEST_CROP for the cropped image. Both 5001 and
     * 5002 lead into the crop step, whose result starts the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //相机返回消息
            case 5001:
                //清除上传异常的图片
                if (resultCode == RESULT_CANCELED) {
                    // The camera's target file is deleted only when no data came back as well.
                    if (data == null)
                        ImageUtils.deleteImageUri(this, ImageUtils.imageUriFromCamera);
                } else {
                    // A new crop target is created for each crop and stored in the static
                    // ImageUtils.cropImageUri, because the later REQUEST_CROP result reads the
                    // file path from there.
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(1, 1).asSquare().start(this);
                    Log.e("GET_IMAGE_BY_CAMERA", "路径11:" + ImageUtils.cropImageUri);

                }
                break;
            case 5002:
                // A cancelled pick does nothing here; otherwise data.getData() is used as the crop
                // source.
                if (resultCode != RESULT_CANCELED) {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(1, 1).asSquare().start(this);
                }
                break;
            case Crop.REQUEST_CROP:
                // Null data from the crop screen is treated as a failed upload and only shows a
                // toast.
                if (data == null) {
                    ToastUtils.showToast("图片上传失败，请重试");
                } else {
                    // On success the returned string s is loaded into ivHead at once and then
                    // saved as the avatar, along with the current ismale and an empty nickname.
                    UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                        @Override
                        public void onNext(String s) {
                            FrescoUtils.loadImage(s, ivHead);
                            turntoChangUserinfo(ismale, "", s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showToast("图片上传失败，请重试");
                        }
                    });
                }
                break;
        }

    }

    /**
     * Event content is ignored; any post with this tag simply triggers a new fetch.
     */
    @Subscriber(tag = "UPDATAUSERINFO")
    public void update(String content) {
        getUserInfo();
    }

    /**
     * Accepts only a list of exactly two entries; null or any other size is ignored. The two
     * entries are sent as the first two arguments, and the third is them joined by two spaces, so
     * ["A", "B"] gives "A  B".
     */
    @Subscriber(tag = "UPDATEADDRESS")
    public void updateAddress(List<String> list) {
        if (list == null || list.size() != 2) {
            return;
        }
        subscribe(StringHttp.getInstance().turnToModifyAddress(list.get(0), list.get(1), list.get(0)+"  "+ list.get(1)), new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse user) {
                        // Unlike turntoChangUserinfo, a result other than "1" here shows a failure
                        // toast.
                        if (user != null && user.number_result_response != null) {
                            if (user.number_result_response.number_result.equals("1")) {
                                ToastUtils.showToast("修改成功");
                                getUserInfo();
                            } else {
                                ToastUtils.showToast("修改失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast("请检查您的网络");
                    }
                });

    }
}
