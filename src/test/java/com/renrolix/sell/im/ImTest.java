package com.renrolix.sell.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.conversation.ConversationActivity;
import com.renrolix.sell.ui.conversation.FindFriendActivity;
import com.renrolix.sell.ui.conversation.FriendActivity;
import com.renrolix.sell.ui.conversation.FriendsApplyActivity;
import com.renrolix.sell.ui.conversation.OtherUserInfoActivity;
import com.renrolix.sell.ui.conversation.SoSoSearchActivity;

import backend.J;
import backend.Store;

import io.rong.imkit.CardUserInfo;
import io.rong.imkit.NLCardMessage;
import io.rong.imkit.RongIM;
import io.rong.imkit.UserCard;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 38 and 39 with two accounts: one finds the other and asks to be friends, the other accepts;
 * then chat through ConversationActivity and the IM stand-in, read back by the other side.
 */
@RunWith(RobolectricTestRunner.class)
public class ImTest {
    private Store store;
    private Store.User first;
    private Store.User second;

    @Before
    public void twoAccounts() {
        store = TestBackend.get().store();
        first = user("张三");
        second = user("李四");
    }

    private Store.User user(String name) {
        Store.User u = new Store.User();
        u.mobile = "137" + (10000000 + store.users.size());
        u.realName = name;
        u.nick = name;
        u.sex = "男";
        return store.users.add(u);
    }

    /** What signing in leaves for the IM part: the session, the user id and no IM token yet. */
    private void signIn(Store.User u) throws Exception {
        RongIM.getInstance().disconnect();
        SellApplication.getACache().put("user_token", store.newSession(u, "").token);
        SellApplication.getACache().put("user_id", String.valueOf(u.id));
        SellApplication.getACache().put("imtoken", "");
        SellApplication.getInstance().connectToIM();
        TestBackend.waitUntil(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    @Test
    public void theFirstFindsTheSecondAndTheSecondAcceptsTheRequest() throws Exception {
        signIn(first);
        FindFriendActivity find = Robolectric.buildActivity(FindFriendActivity.class).setup().get();
        find.findViewById(R.id.search_btn).performClick();
        assertEquals("搜素内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) find.findViewById(R.id.search_et)).setText(second.mobile);
        afterAWhile();
        find.findViewById(R.id.search_btn).performClick();
        RecyclerView found = (RecyclerView) find.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        View row = row(found, 0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        row.findViewById(R.id.ll_item).performClick();

        Intent profile = shadowOf(find).getNextStartedActivity();
        assertEquals(String.valueOf(second.id), profile.getStringExtra("user_id"));
        OtherUserInfoActivity other = Robolectric.buildActivity(OtherUserInfoActivity.class, profile).setup().get();
        TestBackend.waitUntil(() -> other.findViewById(R.id.rl_friend_add_friend).getVisibility() == View.VISIBLE);
        // Not friends yet: a message first asks to add the friend.
        // The screen answers the tap by the friend status it loads; until then a tap only waits.
        final int dialogs = ShadowDialog.getShownDialogs().size();
        TestBackend.waitUntil(() -> {
            other.findViewById(R.id.tv_friend_send_message).performClick();
            return ShadowDialog.getShownDialogs().size() > dialogs;
        });
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        android.app.Dialog ask = shown.get(shown.size() - 1);
        assertEquals("发送消息需先添加好友，是否添加",
                ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        ask.dismiss();
        assertEquals(0, store.table("im_invites").size());
        afterAWhile();
        other.findViewById(R.id.rl_friend_add_friend).performClick();
        TestBackend.waitUntil(() -> "正在审核".equals(text(other, R.id.tv_friend_add_friend)));
        assertEquals(1, store.table("im_invites").size());

        signIn(second);
        FriendsApplyActivity apply = Robolectric.buildActivity(FriendsApplyActivity.class).setup().get();
        RecyclerView requests = (RecyclerView) apply.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> requests.getAdapter() != null && requests.getAdapter().getItemCount() == 1);
        View request = row(requests, 0);
        assertEquals("张三", ((TextView) request.findViewById(R.id.user_name)).getText().toString());
        request.findViewById(R.id.pass_tv).performClick();
        TestBackend.waitUntil(() -> "已通过好友验证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", J.str(store.table("im_invites").all().get(0).data, "state"));

        // The accepting side greets the new friend, and the friend list now holds the first.
        TestBackend.waitUntil(() -> history(second, first).size() == 1);
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class).setup().get();
        RecyclerView list = (RecyclerView) friends.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void twoTextsAndACardReachTheOtherSideAndAnEmptyTextIsNotSent() throws Exception {
        Store.Rec friends = new Store.Rec();
        friends.data.addProperty("from", first.id);
        friends.data.addProperty("to", second.id);
        friends.data.addProperty("state", 1);
        store.table("im_invites").add(friends);

        signIn(first);
        ConversationActivity chat = openChat(second);
        EditText input = find(chat.getWindow().getDecorView(), EditText.class, null);
        Button send = find(chat.getWindow().getDecorView(), Button.class, "发送");
        input.setText("你好");
        send.performClick();
        input.setText("   ");
        send.performClick();
        input.setText("在吗");
        send.performClick();
        TestBackend.waitUntil(() -> history(first, second).size() == 2);

        // The card: "+" then 名片 opens the friend picker, whose answer is sent as a card.
        find(chat.getWindow().getDecorView(), Button.class, "+").performClick();
        afterAWhile();
        find(chat.getWindow().getDecorView(), Button.class, "名片").performClick();
        Intent picker = shadowOf(chat).getNextStartedActivity();
        CardUserInfo card = new CardUserInfo();
        card.userinfor = new UserCard();
        card.userinfor.userid = String.valueOf(second.id);
        card.userinfor.realname = "李四";
        Bundle bundle = new Bundle();
        bundle.putSerializable("userCard", card);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("userCardBundle", bundle));
        TestBackend.waitUntil(() -> history(first, second).size() == 3);

        signIn(second);
        List<Conversation> conversations = new ArrayList<>();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations.addAll(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        TestBackend.waitUntil(() -> conversations.size() == 1);
        assertEquals(String.valueOf(first.id), conversations.get(0).getTargetId());
        assertTrue(conversations.get(0).getLatestMessage() instanceof NLCardMessage);

        ConversationActivity other = openChat(first);
        io.rong.imkit.fragment.ConversationFragment shown = (io.rong.imkit.fragment.ConversationFragment)
                other.getSupportFragmentManager().findFragmentById(R.id.conversation);
        TestBackend.waitUntil(() -> shown.mListAdapter.getCount() == 3);
        List<Message> got = history(second, first);
        assertEquals("在吗", ((TextMessage) got.get(1).getContent()).getContent());
        assertEquals("你好", ((TextMessage) got.get(2).getContent()).getContent());

        // The contacts screen's search finds the chat by its words.
        FriendActivity contacts = Robolectric.buildActivity(FriendActivity.class).setup().get();
        contacts.findViewById(R.id.actionbar_right_view_click).performClick();
        SoSoSearchActivity search = Robolectric.buildActivity(SoSoSearchActivity.class,
                shadowOf(contacts).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText("在吗");
        afterAWhile();
        RecyclerView chats = (RecyclerView) search.findViewById(R.id.sosrch_chat_listView);
        TestBackend.waitUntil(() -> chats.getAdapter() != null && chats.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, search.findViewById(R.id.sosrch_friends_list_layout).getVisibility());
    }

    private static long lastWhile;

    /**
     * Lets the clock pass the screens' double-tap guard (ToastUtils.isFastClick keeps the last tap's
     * time in a static field, while the clock starts again with each test).
     */
    private static void afterAWhile() {
        long now = SystemClock.elapsedRealtime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, lastWhile - now) + 2000));
        lastWhile = SystemClock.elapsedRealtime();
    }

    private ConversationActivity openChat(Store.User with) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("rong://"
                + SellApplication.getInstance().getPackageName() + "/conversation/private?targetId="
                + with.id + "&title=" + with.realName));
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    /** What the IM server keeps for owner's private chat with other, newest first. */
    private static List<Message> history(Store.User owner, Store.User other) {
        return io.rong.imlib.ImServer.get().history(String.valueOf(owner.id), Conversation.ConversationType.PRIVATE,
                String.valueOf(other.id), -1, 100);
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view of the type (with the text, when given) under root. */
    private static <T extends View> T find(View root, Class<T> type, String label) {
        if (type.isInstance(root) && (label == null || label.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type, label);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
