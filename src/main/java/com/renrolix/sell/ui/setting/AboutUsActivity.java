/*
 * Shows the about screen: contact details loaded from the server, three agreement pages, a
 * new-features page, a customer-service call and an app update check. initUI wires the action bar
 * and sends the row taps to onClick, while initData sets a fixed version label, starts the contact
 * request and runs a silent update check. Both requests switch the shared static
 * HttpConstans.APP_KEY and APP_SERCET to the DUOSHU pair before subscribing, and each callback
 * restores them from the ACache entries APPKEY and APPSERCET when those are non-empty. The phone
 * number fetched by getinfo is kept in telephone_tv for the phone row, and a later CALL_PHONE
 * grant replays that tap.
 */
package com.renrolix.sell.ui.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AboutInfo;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.bean.VersionResponse;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.webview.NewFunctionActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ReadSimStatusUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.VersionUpdateUtil;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

/**
 * Serves as the click listener for the phone, agreement and version rows; rl_function is handled
 * separately by onViewClicked through the binder.
 */
public class AboutUsActivity extends SellBaseActivity implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.phone_rl)
    RelativeLayout phoneRl;
    @BindView(R.id.user_rl)
    RelativeLayout userRl;
    @BindView(R.id.jinshou_rl)
    RelativeLayout jinshouRl;
    @BindView(R.id.manager_rl)
    RelativeLayout managerRl;
    @BindView(R.id.version_rl)
    TextView versionRl;
    @BindView(R.id.rl_function)
    RelativeLayout rlFunction;
    @BindView(R.id.weibo)
    TextView weibo;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;

    /**
     * Static so the static getVersion(Context) can write to it; it is shared by all instances and
     * holds the last package info read.
     */
    private static PackageInfo info;
    /**
     * Customer-service number from the last successful contact response; it stays null until
     * getinfo succeeds.
     */
    private String telephone_tv;
    @BindView(R.id.rl_check_version)
    RelativeLayout rl_check_version;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void initUI() {
        setContentView(R.layout.about_main);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every row below routes to this activity's onClick, which tells the rows apart by view
        // id.
        actionBar.setTitleText(R.string.about_sell);
        //点击联系电话
        phoneRl.setOnClickListener(this);
        //点击服务协议
        userRl.setOnClickListener(this);
        // The three agreement rows share onClick, which opens UserProtocolActivity with a
        // different index for each row.
        jinshouRl.setOnClickListener(this);
        managerRl.setOnClickListener(this);
        //升级
        versionRl.setOnClickListener(this);
        //升级2
        rl_check_version.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The label is a fixed string rather than one read from the package, and it matches the
        // fixed 1.5.0 used in the update comparison.
        versionRl.setText("V1.5.0");
        getinfo();
        // Passing false makes the check silent: a newer version only restyles tvVersion, and no
        // dialog or toast appears for an up-to-date app.
        getVersion(false);
    }

    /**
     * Reads versionName of the installed package through PackageManager and also stores the
     * PackageInfo in the static info field.
     */
    public static String getVersion(Context mContext) {
        try {
            PackageManager manager = mContext.getPackageManager();

            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    /**
     * 获取版本更新信息
     */
    public void getVersion(final boolean isClick) {
        // Requests from this screen use the DUOSHU key pair; every callback below puts the cached
        // account keys back.
        HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
        HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        subscribe(StringHttp.getInstance().updateVersion(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // Restoring is skipped for an empty cache entry, which leaves the DUOSHU value in
                // place for later requests.
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPKEY"))) {
                    HttpConstans.APP_KEY = SellApplication.getACache().getAsString("APPKEY");
                }
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPSERCET"))) {
                    HttpConstans.APP_SERCET = SellApplication.getACache().getAsString("APPSERCET");
                }
                if (userResponse.get_the_latest_version_request != null) {
                    VersionResponse.VersionDetail latestVersion = userResponse.get_the_latest_version_request.version;//最新版本信息
                    // The comparison uses this fixed 1.5.0, not the installed versionName.
                    String oldVersion = "1.5.0";
                    LogUtils.e("222", oldVersion);
                    //去掉‘.’进行比较
                    String oldVersionString = oldVersion.replace(".", "");
                    int oldv = Integer.parseInt(oldVersionString);
                    String newVersionString = latestVersion.version.replace(".", "");
                    int newv = Integer.parseInt(newVersionString);
                    if (newv > oldv) {
                        // Downloading an update needs storage write permission, and that check
                        // comes before either the dialog or the badge; onRequestPermissionsResult
                        // only acts on request code 203, so a grant for code 1 shows nothing until
                        // the check runs again.
                        if (ContextCompat.checkSelfPermission(AboutUsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    AboutUsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                //已经禁止提示了
                                ToastUtils.showToast("您已禁止文件读取权限，需要重新开启");
                            } else {
                                ActivityCompat.requestPermissions(
                                        AboutUsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            }
                        } else {
                            // A tap opens VersionUpdateUtil's notice dialog for the latest
                            // version, while the silent check from initData only turns tvVersion
                            // into a red badge.
                            if (isClick) {
                                VersionUpdateUtil versionUtil = new VersionUpdateUtil(AboutUsActivity.this);
                                versionUtil.showNoticeDialog(latestVersion);
                            } else {
                                tvVersion.setText("有新版本");
                                tvVersion.setTextColor(getResources().getColor(R.color.white));
                                tvVersion.setBackgroundResource(R.drawable.dialog_red_radius);
                            }
                        }
                    } else {
                        // Reached when newv is not greater than oldv; the toast is shown only for
                        // a tap, never for the silent check.
                        tvVersion.setText("已是最新版本");
                        tvVersion.setTextColor(getResources().getColor(R.color.c333333));
                        if (isClick) {
                            ToastUtils.showToast("您已是最新版本");
                        }
                    }
                } else {
                    // A response without get_the_latest_version_request is reported as a server
                    // error.
                    ToastUtils.showToast("服务器异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request still restores the cached keys so later requests leave the
                // DUOSHU pair.
                ToastUtils.showToast("请检查当前网络");
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPKEY"))) {
                    HttpConstans.APP_KEY = SellApplication.getACache().getAsString("APPKEY");
                }
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPSERCET"))) {
                    HttpConstans.APP_SERCET = SellApplication.getACache().getAsString("APPSERCET");
                }
            }
        });

    }

    /**
     * Shows the loading state, then fetches the contact info and either fills the three text rows
     * or shows a no-data or error state; the error state's retry calls getinfo again, which
     * repeats the whole sequence including the key switch.
     */
    private void getinfo() {
        netLoadPic.setProgressShown(true);
        //获取关于多鼠信息
        HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
        HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        subscribe(StringHttp.getInstance().getAboutInfo(), new HttpSubscriber<AboutInfo>() {
            @Override
            public void onNext(AboutInfo aboutInfo) {
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPKEY"))) {
                    HttpConstans.APP_KEY = SellApplication.getACache().getAsString("APPKEY");
                }
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPSERCET"))) {
                    HttpConstans.APP_SERCET = SellApplication.getACache().getAsString("APPSERCET");
                }
                // All three levels must be non-null before anything is shown; any gap falls
                // through to the no-data view.
                if (aboutInfo != null && aboutInfo.getGet_contact_response() != null && aboutInfo.getGet_contact_response().getContact() != null) {
                    netLoadPic.delayShowContainer(true);

                    AboutInfo.GetContactResponseBean.ContactBean contact = aboutInfo.getGet_contact_response().getContact();
                    // 保存客服电话，供拨号使用
                    telephone_tv = contact.getPhone();
                    // An empty field shows a dash, so an empty weibo value displays the weibo
                    // label followed by a dash.
                    weibo.setText(TextUtils.isEmpty(contact.getWeibo()) ? "官方微博 : -" : "官方微博 :" + contact.getWeibo());
                    telephone.setText(TextUtils.isEmpty(contact.getPhone()) ? "客服电话 : -" : "客服电话 : " + contact.getPhone());
                    email.setText(TextUtils.isEmpty(contact.getEmail()) ? "合作邮箱 : -" : "合作邮箱 : " + contact.getEmail());
                } else {
                    netLoadPic.setNoInfo("数据获取失败~");
                    netLoadPic.setNoShown(true);
                    ToastUtils.showToast("关于多鼠在找你数据获取失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The parent's error handling runs first, before the toast and the retry view.
                super.onError(e);
                ToastUtils.showToast("关于多鼠在找你数据获取失败");
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getinfo();
                    }
                });
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPKEY"))) {
                    HttpConstans.APP_KEY = SellApplication.getACache().getAsString("APPKEY");
                }
                if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPSERCET"))) {
                    HttpConstans.APP_SERCET = SellApplication.getACache().getAsString("APPSERCET");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.version_rl:
            case R.id.rl_check_version:
                getVersion(true);
                break;
            case R.id.phone_rl:
                String servicesPhone = telephone_tv;
                // From API 23 CALL_PHONE is a runtime permission and must be checked on each tap;
                // below that, the manifest grant at install time applies.
                if (Build.VERSION.SDK_INT >= 23) {
                    //获取权限成功了 ,可以直接进行拨打
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        // readSIMCard decides whether a call is placed; when it returns false, a
                        // toast asks the user to make sure the phone can call.
                        if (ReadSimStatusUtils.readSIMCard(AboutUsActivity.this)) {
                            Intent phoneIntent = new Intent("android.intent.action.CALL");
                            phoneIntent.setData(Uri.parse("tel:" + servicesPhone));
                            startActivity(phoneIntent);
                        } else {
                            ToastUtils.showToast("请先确保手机可以拨打电话");
                        }
                    } else {
                        // The permission is requested only when no rationale should be shown;
                        // after an earlier denial this tap does nothing.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                            // Request code 203 is matched in onRequestPermissionsResult, which
                            // replays this tap.
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 203);
                        }
                    }
                } else {
                    if (ReadSimStatusUtils.readSIMCard(AboutUsActivity.this)) {
                        Intent phoneIntent = new Intent("android.intent.action.CALL");

                        phoneIntent.setData(Uri.parse("tel:" + servicesPhone));
                        //启动
                        startActivity(phoneIntent);
                    } else {
                        ToastUtils.showToast("请先确保手机可以拨打电话");
                    }

                }
                break;
            case R.id.user_rl:
                Bundle bundle = new Bundle();
                // about_comsumesell tells UserProtocolActivity which page to show: 0 for user_rl,
                // 1 for jinshou_rl and 2 for manager_rl.
                bundle.putInt("about_comsumesell", 0);
                JumperUtils.JumpTo(this, UserProtocolActivity.class, bundle);
                break;
            case R.id.jinshou_rl:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("about_comsumesell", 1);
                JumperUtils.JumpTo(this, UserProtocolActivity.class, bundle1);
                break;
            case R.id.manager_rl:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("about_comsumesell", 2);
                JumperUtils.JumpTo(this, UserProtocolActivity.class, bundle2);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once CALL_PHONE is granted, the call that the phone row's tap asked for is placed.
        if (requestCode == 203 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Passes the bound row so the switch in onClick takes the phone_rl case and reads
            // telephone_tv again.
            onClick(phoneRl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the rl_function click listener through the
        // binder.
        ButterKnife.bind(this);

    }
    @OnClick(R.id.rl_function)
    public void onViewClicked() {
        // Called by the binder's debounced listener on rl_function, not by onClick.
        JumperUtils.JumpTo(this, NewFunctionActivity.class);
    }
}
