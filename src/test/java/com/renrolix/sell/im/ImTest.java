package com.renrolix.sell.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.conversation.ChatLogListActivity;
import com.renrolix.sell.ui.conversation.ConversationActivity;
import com.renrolix.sell.ui.conversation.FindFriendActivity;
import com.renrolix.sell.ui.conversation.FriendActivity;
import com.renrolix.sell.ui.conversation.FriendsApplyActivity;
import com.renrolix.sell.ui.conversation.OtherUserInfoActivity;
import com.renrolix.sell.ui.conversation.SearchListActivity;
import com.renrolix.sell.ui.conversation.ShareFriendsActivity;
import com.renrolix.sell.ui.conversation.SoSoSearchActivity;
import com.renrolix.sell.ui.setting.SettingActivity;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.view.ActionBar;

import backend.J;
import backend.Store;

import io.rong.imkit.NLCardMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Contacts and chat from the signed-in home: the contacts screen (通讯录 in the store tab's function
 * grid), a friend request sent from another's profile and one accepted on the requests screen,
 * then chat through ConversationActivity and the IM stand-in, read back by the other side.
 */
@RunWith(RobolectricTestRunner.class)
public class ImTest {
    private Store store;

    @Before
    public void freshDevice() {
        store = TestBackend.get().store();
        // A new process: the IM kit has no connection yet.
        RongIM.getInstance().disconnect();
    }

    /** An account the platform holds already (not one made by signing in here). */
    private Store.User account(String name) {
        Store.User u = user(name);
        u.mobile = "137" + (10000000 + store.users.size());
        return store.users.add(u);
    }

    /** A new account, for TestBackend.signIn. */
    private static Store.User user(String name) {
        Store.User u = new Store.User();
        u.realName = name;
        u.nick = name;
        u.sex = "男";
        return u;
    }

    private Store.Rec invite(Store.User from, Store.User to, int state) {
        Store.Rec r = new Store.Rec();
        r.data.addProperty("from", from.id);
        r.data.addProperty("to", to.id);
        r.data.addProperty("state", state);
        return store.table("im_invites").add(r);
    }

    @Test
    public void aNewUserFindsAnotherAndAsksToBeFriends() throws Exception {
        Store.User other = account("李四");
        MainActivity2 home = TestBackend.signIn(user("张三"), null);
        FriendActivity contacts = contacts(home);
        TestBackend.waitUntil(() -> "暂无好友".equals(ShadowToast.getTextOfLatestToast()));
        // No request waits: no count on the requests row.
        View requestsRow = (View) TestBackend.shownText(contacts.getWindow().getDecorView(), "好友申请").getParent();
        assertTrue(!requestsRow.findViewById(R.id.tv_count).isShown());
        // The requests screen, empty, offers to add a friend.
        TestBackend.tapText(contacts.getWindow().getDecorView(), "好友申请");
        FriendsApplyActivity none = next(contacts, FriendsApplyActivity.class);
        TestBackend.waitUntil(() -> TestBackend.shownText(none.getWindow().getDecorView(), "暂无好友申请") != null);
        TestBackend.tapText(none.getWindow().getDecorView(), "添加好友");
        FindFriendActivity find = next(none, FindFriendActivity.class);

        TestBackend.tap(find.findViewById(R.id.search_btn));
        assertEquals("搜素内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) find.findViewById(R.id.search_et)).setText("没有这个人");
        afterAWhile();
        TestBackend.tap(find.findViewById(R.id.search_btn));
        TestBackend.waitUntil(() -> find.findViewById(R.id.no_search_ll).isShown());
        assertTrue(find.findViewById(R.id.search_et).isShown());
        ((EditText) find.findViewById(R.id.search_et)).setText(other.mobile);
        afterAWhile();
        TestBackend.tap(find.findViewById(R.id.search_btn));
        RecyclerView found = (RecyclerView) find.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(found) == 1 && found.isShown());
        TestBackend.tapText(found, "李四");

        OtherUserInfoActivity profile = next(find, OtherUserInfoActivity.class);
        View add = profile.findViewById(R.id.tv_friend_add_friend);
        TestBackend.waitUntil(add::isShown);
        assertEquals("添加好友", text(profile, R.id.tv_friend_add_friend));
        // Not friends yet: a message first asks to add the friend; 取消 sends nothing.
        int invites = store.table("im_invites").size();
        TestBackend.tap(profile.findViewById(R.id.tv_friend_send_message));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("发送消息需先添加好友，是否添加", ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        TestBackend.tapText(ask.getWindow().getDecorView(), "取消");
        assertEquals(invites, store.table("im_invites").size());
        afterAWhile();
        TestBackend.tap(add);
        TestBackend.waitUntil(() -> "正在审核".equals(text(profile, R.id.tv_friend_add_friend)));
        assertEquals(invites + 1, store.table("im_invites").size());
    }

    /**
     * Right after the first sign-in, before any chat was opened: accepting a request greets the
     * new friend and opens the chat with them.
     */
    @Test
    public void acceptingARequestGreetsTheFriendAndOpensTheChat() throws Exception {
        Store.User asker = account("张三");
        Store.User me = user("李四");
        MainActivity2 home = TestBackend.signIn(me, null);
        Store.Rec request = invite(asker, me, 0);
        FriendActivity contacts = contacts(home);
        // The requests row counts the one waiting.
        View requestsRow = (View) TestBackend.shownText(contacts.getWindow().getDecorView(), "好友申请").getParent();
        assertEquals("1", ((TextView) requestsRow.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(requestsRow.findViewById(R.id.tv_count).isShown());
        TestBackend.tapText(contacts.getWindow().getDecorView(), "好友申请");
        FriendsApplyActivity apply = next(contacts, FriendsApplyActivity.class);
        RecyclerView requests = (RecyclerView) apply.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(requests) == 1 && requests.isShown());
        View row = requests.getChildAt(0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertTrue(!row.findViewById(R.id.passed_tv).isShown());

        TestBackend.tapText(row, "通过");
        TestBackend.waitUntil(() -> "已通过好友验证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", J.str(request.data, "state"));
        assertEquals("已通过", ((TextView) row.findViewById(R.id.passed_tv)).getText().toString());
        assertTrue(row.findViewById(R.id.passed_tv).isShown() && !row.findViewById(R.id.pass_tv).isShown());

        TestBackend.waitUntil(() -> history(me, asker).size() == 1);
        assertEquals("我已通过你的好友申请", ((TextMessage) history(me, asker).get(0).getContent()).getContent());
        assertEquals(String.valueOf(me.id), history(me, asker).get(0).getSenderUserId());
        ConversationActivity chat = next(apply, ConversationActivity.class);
        assertEquals(String.valueOf(asker.id), chat.getIntent().getData().getQueryParameter("targetId"));
        ListView shown = find(chat.getWindow().getDecorView(), ListView.class);
        TestBackend.waitUntil(() -> TestBackend.shownText(shown, "我已通过你的好友申请") != null);
    }

    @Test
    public void twoTextsAndACardReachTheOtherSideAndAnEmptyTextIsNotSent() throws Exception {
        Store.User friend = account("李四");
        friend.password = "abc123";
        Store.User me = user("张三");
        MainActivity2 home = TestBackend.signIn(me, null);
        invite(me, friend, 1);
        ConversationActivity chat = chatWith(home, "李四");
        View screen = chat.getWindow().getDecorView();
        EditText input = find(screen, EditText.class);
        input.setText("你好");
        TestBackend.tapText(screen, "发送");
        input.setText("   ");
        TestBackend.tapText(screen, "发送");
        input.setText("在吗");
        TestBackend.tapText(screen, "发送");
        TestBackend.waitUntil(() -> history(me, friend).size() == 2);

        // The card: "+" then 名片 opens the friend picker; the friend picked there is sent as a card.
        TestBackend.tapText(screen, "+");
        afterAWhile();
        TestBackend.tapText(screen, "名片");
        ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        ShareFriendsActivity picker = Robolectric.buildActivity(ShareFriendsActivity.class, asked.intent).setup().get();
        RecyclerView friends = (RecyclerView) picker.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(friends) == 1 && friends.isShown() && friends.getChildCount() == 1);
        TestBackend.tapText(friends, "李四");
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认发送[李四]的名片吗？", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        TestBackend.tapText(confirm.getWindow().getDecorView(), "确定");
        assertTrue(picker.isFinishing());
        shadowOf(chat).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestBackend.waitUntil(() -> history(me, friend).size() == 3);
        assertTrue(history(me, friend).get(0).getContent() instanceof NLCardMessage);

        // The friend signs in on this device and reads the chat.
        MainActivity2 friendsHome = signOutAndSignIn(home, friend);
        ConversationActivity other = chatWith(friendsHome, "张三");
        ListView shown = find(other.getWindow().getDecorView(), ListView.class);
        TestBackend.waitUntil(() -> TestBackend.shownText(shown, "你好") != null && TestBackend.shownText(shown, "在吗") != null
                && TestBackend.shownText(shown, "[个人名片]") != null);

        // The chat's own search finds the message and opens the chat log around it.
        TestBackend.tap(other.findViewById(R.id.con_search));
        SearchListActivity inChat = next(other, SearchListActivity.class);
        ((EditText) inChat.findViewById(R.id.search_et)).setText("在吗");
        afterAWhile();
        RecyclerView hits = (RecyclerView) inChat.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> TestBackend.shownText(hits, "在吗") != null);
        // The user lets the app use the storage (the chat log asks for it before it loads).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestBackend.tapText(hits, "在吗");
        ChatLogListActivity log = next(inChat, ChatLogListActivity.class);
        View around = log.findViewById(R.id.rc_list);
        TestBackend.waitUntil(() -> TestBackend.shownText(around, "在吗") != null && TestBackend.shownText(around, "你好") != null);

        // The contacts screen's search finds the chat by its words.
        FriendActivity contacts = contacts(friendsHome);
        TestBackend.tap(((ActionBar) contacts.findViewById(R.id.action_bar)).getRightImageView());
        SoSoSearchActivity search = next(contacts, SoSoSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_et)).setText("在吗");
        afterAWhile();
        RecyclerView chats = (RecyclerView) search.findViewById(R.id.sosrch_chat_listView);
        TestBackend.waitUntil(() -> count(chats) == 1 && chats.isShown());
        assertTrue(!search.findViewById(R.id.sosrch_friends_list_layout).isShown());
        TestBackend.tapText(chats, "在吗");
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(String.valueOf(me.id), back.getData().getQueryParameter("targetId"));
    }

    /** The card's friend picker, at the end of its first page (200), loads the next one. */
    @Test
    public void theFriendPickerLoadsItsNextPageAtTheEnd() throws Exception {
        Store.User me = user("张三");
        MainActivity2 home = TestBackend.signIn(me, null);
        invite(me, account("李四"), 1);
        for (int i = 1; i <= 200; i++) {
            invite(account(String.format("王%03d", i)), me, 1);
        }
        ConversationActivity chat = chatWith(home, "李四");
        View screen = chat.getWindow().getDecorView();
        TestBackend.tapText(screen, "+");
        afterAWhile();
        TestBackend.tapText(screen, "名片");
        ShareFriendsActivity picker = Robolectric.buildActivity(ShareFriendsActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView friends = (RecyclerView) picker.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(friends) == 200 && friends.isShown());
        friends.scrollToPosition(199);
        TestBackend.waitUntil(() -> friends.getHeight() > 0 && !friends.canScrollVertically(1));
        // a finger's pull upwards on the list, within the screen's height
        View frame = picker.findViewById(R.id.refresh_view);
        long t = SystemClock.uptimeMillis();
        float[] ys = {400, 380, 250, 100};
        for (int k = 0; k < ys.length; k++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[k], 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        TestBackend.waitUntil(() -> count(friends) > 200);
        assertTrue(TestBackend.shows(TestBackend.row(friends, 200), "王200"));
        assertEquals(201, count(friends));
    }

    /**
     * The chat's own search: text cleared while its search is on its way shows no result, and the
     * next words typed are searched.
     */
    @Test
    public void aSearchClearedOnItsWayShowsNothingAndTheNextIsSearched() throws Exception {
        ConversationActivity chat = chatWithAFriend();
        View screen = chat.getWindow().getDecorView();
        EditText input = find(screen, EditText.class);
        input.setText("你好");
        TestBackend.tapText(screen, "发送");
        input.setText("在吗");
        TestBackend.tapText(screen, "发送");
        ListView shown = find(screen, ListView.class);
        TestBackend.waitUntil(() -> TestBackend.shownText(shown, "在吗") != null);

        TestBackend.tap(chat.findViewById(R.id.con_search));
        SearchListActivity inChat = next(chat, SearchListActivity.class);
        EditText words = (EditText) inChat.findViewById(R.id.search_et);
        RecyclerView hits = (RecyclerView) inChat.findViewById(R.id.recyclerView);
        words.setText("你好");
        // the search starts once the typing has paused (500 ms), and the text is cleared at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        words.setText("");
        afterAWhile();
        assertTrue(TestBackend.shownText(hits, "你好") == null);
        words.setText("在吗");
        TestBackend.waitUntil(() -> TestBackend.shownText(hits, "在吗") != null);
    }

    /**
     * Signs out through Mine, 设置, 退出登录 and signs in as u (an account that exists) on the login
     * screen that follows; returns u's home.
     */
    public static MainActivity2 signOutAndSignIn(MainActivity2 home, Store.User u) throws Exception {
        TestBackend.tap(home.findViewById(R.id.tab_mine));
        TestBackend.tap(home.findViewById(R.id.ll_setting));
        SettingActivity settings = next(home, SettingActivity.class);
        TestBackend.tap(settings.findViewById(R.id.tv_setting_sign_out));
        TestBackend.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        // the card picker's intent may still be queued before the login screen's
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                TestBackend.waitForStart(settings, LoginActivity.class)).setup().get();
        TestBackend.tap(login.findViewById(R.id.tv_pwd_login));
        ((EditText) login.findViewById(R.id.login_num)).setText(u.mobile);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(u.password);
        TestBackend.tap(login.findViewById(R.id.login_btn));
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class,
                TestBackend.waitForStart(login, MainActivity2.class)).setup().get();
        TestBackend.waitUntil(() -> u.mobile.equals(SellApplication.getACache().getAsString("user_mobile")));
        return main;
    }

    /**
     * A new user (张三) signs in; an account that is their friend (李四) exists: their chat,
     * opened from the contacts list.
     */
    public static ConversationActivity chatWithAFriend() throws Exception {
        Store store = TestBackend.get().store();
        RongIM.getInstance().disconnect();
        Store.User friend = user("李四");
        friend.mobile = "137" + (10000000 + store.users.size());
        store.users.add(friend);
        Store.User me = user("张三");
        MainActivity2 home = TestBackend.signIn(me, null);
        Store.Rec friends = new Store.Rec();
        friends.data.addProperty("from", me.id);
        friends.data.addProperty("to", friend.id);
        friends.data.addProperty("state", 1);
        store.table("im_invites").add(friends);
        return chatWith(home, "李四");
    }

    /** The chat with the friend named name, opened from the contacts list. */
    public static ConversationActivity chatWith(MainActivity2 home, String name) throws Exception {
        FriendActivity contacts = contacts(home);
        RecyclerView list = (RecyclerView) contacts.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> TestBackend.shownText(list, name) != null);
        TestBackend.tapText(list, name);
        return next(contacts, ConversationActivity.class);
    }

    /** The first view of the type under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static long lastWhile;

    /**
     * Lets the clock pass the screens' double-tap guard (ToastUtils.isFastClick keeps the last tap's
     * time in a static field, while the clock starts again with each test).
     */
    public static void afterAWhile() {
        long now = SystemClock.elapsedRealtime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, lastWhile - now) + 2000));
        lastWhile = SystemClock.elapsedRealtime();
    }

    /**
     * The contacts screen, from the store tab's function grid: its cell takes the tap on the
     * part that its adapter listens on (ll_content).
     */
    public static FriendActivity contacts(MainActivity2 home) throws Exception {
        View root = home.getWindow().getDecorView();
        TestBackend.waitUntil(() -> TestBackend.shownText(root, "通讯录") != null);
        TestBackend.tap(((View) TestBackend.shownText(root, "通讯录").getParent()).findViewById(R.id.ll_content));
        FriendActivity contacts = next(home, FriendActivity.class);
        RecyclerView list = (RecyclerView) contacts.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(list) >= 2 && list.isShown() && list.getChildCount() >= 2);
        return contacts;
    }

    /**
     * The screen that from started last, opened with the intent it built (the chat's is resolved
     * through the manifest, by its rong:// address).
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        String started = intent.getComponent() != null ? intent.getComponent().getClassName()
                : from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(type.getName(), started);
        T a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    public static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** What the IM server keeps for owner's private chat with other, newest first. */
    public static List<Message> history(Store.User owner, Store.User other) {
        return io.rong.imlib.ImServer.get().history(String.valueOf(owner.id), Conversation.ConversationType.PRIVATE,
                String.valueOf(other.id), -1, 100);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
