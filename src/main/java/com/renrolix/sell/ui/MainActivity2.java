package com.renrolix.sell.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UnreadCountBean;
import com.renrolix.sell.model.bean.UserInfoBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.receiver.NotificationUtil;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.fragment.ERPFragment;
import com.renrolix.sell.ui.fragment.MainMineFragment;
import com.renrolix.sell.ui.fragment.MainStoreFragment;
import com.renrolix.sell.ui.fragment.MainStoreNewFragment;
import com.renrolix.sell.ui.fragment.NotificationFragment;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.SignoutUtils;
import com.renrolix.sell.view.TabSpec;

import org.simple.eventbus.Subscriber;

/**
 * Signed-in home. Five TabSpec tabs switch the home fragments inside main_container: the shop
 * figures and articles (MainStoreNewFragment), the store functions (MainStoreFragment), the
 * notifications (one NotificationFragment per category, picked on ll_notification_types), the
 * user's own page and the ERP (ERPFragment). Each tab's position comes from its tabPosition
 * attribute. The notifications tab counts the unread messages.
 */
public class MainActivity2 extends SellBaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_data)
    TabSpec tabData;
    @BindView(R.id.tab_store)
    TabSpec tabStore;
    @BindView(R.id.tab_notification)
    TabSpec tabNotification;
    @BindView(R.id.tab_mine)
    TabSpec tabMine;
    @BindView(R.id.tab_erp)
    TabSpec tabErp;

    /**
     * Tab positions, the same numbers as the tabPosition attributes in activity_main2.
     */
    private static final int TAB_DATA = 0;
    private static final int TAB_STORE = 1;
    private static final int TAB_NOTIFICATION = 2;
    private static final int TAB_MINE = 3;
    private static final int TAB_ERP = 4;

    private MainStoreNewFragment storeNewFragment;
    private MainStoreFragment storeFragment;
    /**
     * Categories of the notifications tab, in the order of the labels in ll_notification_types.
     */
    private static final String[] NOTIFICATION_TYPES = {NotificationFragment.NOTIFICATION_SYSTEM,
            NotificationFragment.NOTIFICATION_SHOP, NotificationFragment.NOTIFICATION_OTHER};
    private final NotificationFragment[] notificationFragments = new NotificationFragment[NOTIFICATION_TYPES.length];
    /**
     * Index in NOTIFICATION_TYPES of the category the notifications tab shows.
     */
    private int notificationType = 0;
    private ViewGroup notificationTypes;
    private MainMineFragment mineFragment;
    private ERPFragment erpFragment;
    private FragmentManager manager;
    /**
     * Position of the tab on show, -1 before the first one is chosen.
     */
    private int current = -1;

    /**
     * Time of the last first back press. Starting at 0 makes the very first press always show the
     * hint instead of exiting.
     */
    private long exitTime = 0;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_main2);

        tabData.setOnClickListener(this);
        tabStore.setOnClickListener(this);
        tabNotification.setOnClickListener(this);
        tabMine.setOnClickListener(this);
        tabErp.setOnClickListener(this);
        notificationTypes = (ViewGroup) findViewById(R.id.ll_notification_types);
        for (int i = 0; i < notificationTypes.getChildCount(); i++) {
            final int type = i;
            notificationTypes.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notificationType = type;
                    changeFragment(TAB_NOTIFICATION);
                }
            });
        }
    }

    @Override
    protected void initData() {
        manager = getSupportFragmentManager();
        storeNewFragment = (MainStoreNewFragment) manager.findFragmentByTag("data");
        storeFragment = (MainStoreFragment) manager.findFragmentByTag("store");
        for (int i = 0; i < notificationFragments.length; i++) {
            notificationFragments[i] = (NotificationFragment) manager.findFragmentByTag(NOTIFICATION_TYPES[i]);
        }
        mineFragment = (MainMineFragment) manager.findFragmentByTag("mine");
        erpFragment = (ERPFragment) manager.findFragmentByTag("erp");
        // The store tab is always built first: MainStoreFragment loads the function menu and saves
        // the permissions that the figures tab and its sections are shown by.
        changeFragment(TAB_STORE);
        // The figures tab only shows what Fund_AllFunds, the order previews or GoodGuide allow, so
        // it is offered, and opened first, only to a user holding one of them.
        if (JurisdictionUtils.isShowAdvertFragment(this)) {
            tabData.setVisibility(View.VISIBLE);
            changeFragment(TAB_DATA);
        } else {
            tabData.setVisibility(View.GONE);
        }
        openNotification();
        getUserInfo();
        getUnreadCount();
        // Friends and chats need the IM connection before any chat screen is opened.
        SellApplication.getInstance().connectToIM();
        // On the first signed-in start, a reminder to allow notifications.
        NotificationUtil.showMindDialog(this);
    }

    /**
     * Caches what the older home cached on start: the user's number, certification state,
     * password flag and shop, which the password, pay-password and shop screens read. Fields
     * that come back null (or an empty shop id) leave the cached value as it is.
     */
    private void getUserInfo() {
        subscribe(StringHttp.getInstance().getUserInfo("", SellApplication.getACache().getAsString("user_id")),
                new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        if (userResponse.get_user_response == null || userResponse.get_user_response.user == null) {
                            return;
                        }
                        UserInfoBean user = userResponse.get_user_response.user;
                        if (user.mobile != null) {
                            SellApplication.getACache().put("user_mobile", user.mobile);
                        }
                        if (user.authenticated_state != null) {
                            SellApplication.getACache().put("user_state", user.authenticated_state);
                        }
                        if (user.is_set_password != null) {
                            SellApplication.getACache().put("is_set_pwd", user.is_set_password);
                        }
                        if (!TextUtils.isEmpty(user.shop_id)) {
                            SellApplication.getACache().put("net_shop_id", user.shop_id);
                        }
                    }
                });
    }

    /**
     * The notifications tab's count: the unread messages of all categories.
     */
    private void getUnreadCount() {
        subscribe(StringHttp.getInstance().getUnreadNum("", "", "true"), new HttpSubscriber<UnreadCountBean>() {
            @Override
            public void onNext(UnreadCountBean bean) {
                int count = 0;
                if (bean.getGet_unread_message_summary_list_response() != null) {
                    for (UnreadCountBean.SummaryBean summary : bean.getGet_unread_message_summary_list_response().getSummaries()) {
                        count += summary.getUnread_count();
                    }
                }
                tabNotification.setCount(count);
            }
        });
    }

    /**
     * A category was marked read (NotificationFragment), so the tab counts again.
     */
    @Subscriber(tag = "set_unread_to_read")
    public void onNotificationsRead(String customType) {
        getUnreadCount();
    }

    /**
     * Permissions are saved again whenever the function menu reloads (start, shop change), so the
     * figures tab is shown or hidden again on each return to this screen and on each save.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (manager == null) {
            return;
        }
        showDataTab("");
    }

    /**
     * The function menu saved the permissions again (the store tab's first load, a shop change).
     */
    @Subscriber(tag = "get_jurisdiction")
    public void showDataTab(String reason) {
        if (JurisdictionUtils.isShowAdvertFragment(this)) {
            tabData.setVisibility(View.VISIBLE);
        } else {
            tabData.setVisibility(View.GONE);
            if (current == TAB_DATA) {
                changeFragment(TAB_STORE);
            }
        }
    }

    /**
     * The home already in the task is brought back by a later jump, which may carry its own
     * "Notification" extra.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openNotification();
    }

    /**
     * A push opened the app: SplashActivity2 forwards its "Notification" text (the push's extra
     * JSON), and NotificationUtil opens the screen it names.
     */
    private void openNotification() {
        String notification = getIntent().getStringExtra("Notification");
        if (!TextUtils.isEmpty(notification)) {
            NotificationUtil.getInstance().onNotificationOpened(this, notification);
        }
    }

    @Override
    public void onClick(View view) {
        changeFragment(((TabSpec) view).getItemPosition());
    }

    /**
     * Each tab's fragment is created once and after that only hidden or shown, so it keeps its
     * state. The chosen tab is marked selected and the others not.
     */
    private void changeFragment(int index) {
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case TAB_DATA:
                if (storeNewFragment == null) {
                    storeNewFragment = new MainStoreNewFragment();
                    transaction.add(R.id.main_container, storeNewFragment, "data");
                } else {
                    transaction.show(storeNewFragment);
                }
                break;
            case TAB_STORE:
                if (storeFragment == null) {
                    storeFragment = new MainStoreFragment();
                    transaction.add(R.id.main_container, storeFragment, "store");
                } else {
                    transaction.show(storeFragment);
                }
                break;
            case TAB_NOTIFICATION:
                if (notificationFragments[notificationType] == null) {
                    Bundle arguments = new Bundle();
                    arguments.putString(NotificationFragment.NOTIFICATION_TYPE, NOTIFICATION_TYPES[notificationType]);
                    notificationFragments[notificationType] = new NotificationFragment();
                    notificationFragments[notificationType].setArguments(arguments);
                    transaction.add(R.id.main_container, notificationFragments[notificationType], NOTIFICATION_TYPES[notificationType]);
                } else {
                    transaction.show(notificationFragments[notificationType]);
                }
                break;
            case TAB_MINE:
                if (mineFragment == null) {
                    mineFragment = new MainMineFragment();
                    transaction.add(R.id.main_container, mineFragment, "mine");
                } else {
                    transaction.show(mineFragment);
                }
                break;
            case TAB_ERP:
                if (erpFragment == null) {
                    erpFragment = new ERPFragment();
                    transaction.add(R.id.main_container, erpFragment, "erp");
                } else {
                    transaction.show(erpFragment);
                }
                break;
            default:
                return;
        }
        transaction.commitAllowingStateLoss();
        current = index;
        tabData.setSelected(index == TAB_DATA);
        tabStore.setSelected(index == TAB_STORE);
        tabNotification.setSelected(index == TAB_NOTIFICATION);
        tabMine.setSelected(index == TAB_MINE);
        tabErp.setSelected(index == TAB_ERP);
        notificationTypes.setVisibility(index == TAB_NOTIFICATION ? View.VISIBLE : View.GONE);
        for (int i = 0; i < notificationTypes.getChildCount(); i++) {
            notificationTypes.getChildAt(i).setSelected(i == notificationType);
        }
    }

    //隐藏所有的fragment
    private void hideFragment(FragmentTransaction transaction) {
        if (storeNewFragment != null) {
            transaction.hide(storeNewFragment);
        }
        if (storeFragment != null) {
            transaction.hide(storeFragment);
        }
        for (NotificationFragment f : notificationFragments) {
            if (f != null) {
                transaction.hide(f);
            }
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (erpFragment != null) {
            transaction.hide(erpFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Two back presses within 2000 ms close every tracked screen, as on the older home.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), R.string.home_exit_hint,
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                SignoutUtils.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
