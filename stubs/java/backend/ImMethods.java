/*
 * Stand-in for the platform API server (router/rest): friends and IM search. Users are found by
 * mobile, name or nick; a friend request is an invitation row (from -> to, state 0 waiting,
 * 1 accepted, 2 refused) in the "im_invites" table, and two users are friends when an
 * invitation between them is accepted. The chat list and message search read the in-process IM
 * server (io.rong.imlib.ImServer, the IM kit stand-in), which keeps what the clients sent.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.ImServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

final class ImMethods {
    private ImMethods() {
    }

    static void register(Methods m) {
        m.session("renrolix.users.multiple.search", ImMethods::searchUsers);
        m.session("renrolix.user.friend.invitation.send", ImMethods::sendInvitation);
        m.session("yun.user.invite.status.get", ImMethods::inviteStatus);
        m.session("yun.user.friend.invatehistory.list.get", ImMethods::inviteHistory);
        m.session("yun.user.friend.relationships.build", ImMethods::buildRelationship);
        m.session("yun.user.friend.relationships.remove", ImMethods::removeRelationship);
        m.session("yun.user.friend.list.get", ImMethods::friendList);
        m.session("yun.multiple.shop.customer.data.statistics.get", ImMethods::customerStatistics);
        m.session("yun.im.rongcloud.user.chat.list", ImMethods::chatList);
        m.session("yun.im.rongcloud.content.search.list", ImMethods::contentSearch);
    }

    static final int WAITING = 0;
    static final int ACCEPTED = 1;
    static final int REFUSED = 2;

    private static Table<Store.Rec> invites(Call c) {
        return c.store.table("im_invites");
    }

    private static long from(Store.Rec r) {
        return r.data.get("from").getAsLong();
    }

    private static long to(Store.Rec r) {
        return r.data.get("to").getAsLong();
    }

    private static int state(Store.Rec r) {
        return r.data.get("state").getAsInt();
    }

    /** The latest invitation between a and b, either way, or null. */
    private static Store.Rec between(Call c, long a, long b) {
        Store.Rec last = null;
        for (Store.Rec r : invites(c).where(r -> (from(r) == a && to(r) == b) || (from(r) == b && to(r) == a))) {
            last = r;
        }
        return last;
    }

    private static Store.User target(Call c, String id, String param) throws ApiError {
        Store.User u = c.store.users.get(id);
        if (u == null) {
            throw ApiError.invalidParam(param);
        }
        return u;
    }

    /** A user as UserDetailResponse.User reads it. */
    private static JsonObject userBrief(Store.User u) {
        return J.obj("user_id", u.id, "avatar", u.avatar, "mobile", u.mobile, "real_name", u.realName, "sex", u.sex);
    }

    /** Other users whose mobile, name or nick holds the keywords. */
    private static JsonObject searchUsers(Call c) throws ApiError {
        Store.User me = c.user();
        String key = c.required("keywords");
        List<Store.User> found = c.store.users.where(u -> u.id != me.id
                && (u.mobile.contains(key) || u.realName.contains(key) || u.nick.contains(key)));
        List<JsonObject> page = new ArrayList<>();
        for (Store.User u : c.page(found)) {
            page.add(userBrief(u));
        }
        return J.response("get_users_response", J.obj("total_item", found.size(),
                "users", J.wrap("user", page)));
    }

    /** A new waiting invitation to targetuserid, unless the two are friends or one is waiting. */
    private static JsonObject sendInvitation(Call c) throws ApiError {
        Store.User me = c.user();
        Store.User other = target(c, c.required("targetuserid"), "targetuserid");
        if (other.id == me.id) {
            throw ApiError.business("isv.invite-self", "不能添加自己为好友");
        }
        Store.Rec last = between(c, me.id, other.id);
        if (last != null && state(last) == ACCEPTED) {
            throw ApiError.business("isv.already-friends", "你们已经是好友");
        }
        if (last != null && state(last) == WAITING && from(last) == me.id) {
            throw ApiError.business("isv.invite-waiting", "好友申请正在等待审核");
        }
        Store.Rec r = new Store.Rec();
        r.data.addProperty("from", me.id);
        r.data.addProperty("to", other.id);
        r.data.addProperty("state", WAITING);
        invites(c).add(r);
        return J.numberResult(r.id);
    }

    /** For each of otheruserids that has an invitation with the caller, its state (none: left out). */
    private static JsonObject inviteStatus(Call c) throws ApiError {
        Store.User me = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (String id : c.required("otheruserids").split(",")) {
            Store.User other = c.store.users.get(id);
            if (other == null) {
                continue;
            }
            Store.Rec last = between(c, me.id, other.id);
            if (last != null) {
                out.add(J.obj("user_id", other.id, "status", state(last)));
            }
        }
        return J.response("get_invite_status_response", J.obj("invite_statuses", J.wrap("invite_status", out)));
    }

    /** Invitations the caller received, newest first; state filters when given. */
    private static JsonObject inviteHistory(Call c) throws ApiError {
        Store.User me = c.user();
        String st = c.param("state");
        List<Store.Rec> rows = invites(c).where(r -> to(r) == me.id
                && (st.isEmpty() || st.equals(String.valueOf(state(r)))));
        Collections.reverse(rows);
        List<JsonObject> page = new ArrayList<>();
        for (Store.Rec r : c.page(rows)) {
            Store.User other = c.store.users.get(from(r));
            page.add(J.obj("id", r.id, "target_user_id", from(r), "state", state(r),
                    "create_time", J.time(r.createTime),
                    "target_user_info", other == null ? null : userBrief(other)));
        }
        return J.response("get_invite_friends_list_response", J.obj("total_item", rows.size(),
                "invite_friend_histories", J.wrap("invite_friend_history", page)));
    }

    /** Accepts the waiting invitations from targetuserids to the caller. */
    private static JsonObject buildRelationship(Call c) throws ApiError {
        Store.User me = c.user();
        int n = 0;
        for (String id : c.required("targetuserids").split(",")) {
            Store.User other = target(c, id, "targetuserids");
            Store.Rec last = between(c, me.id, other.id);
            if (last == null || state(last) != WAITING || to(last) != me.id) {
                throw ApiError.business("isv.invite-not-exist", "没有待通过的好友申请");
            }
            last.data.addProperty("state", ACCEPTED);
            n++;
        }
        return J.numberResult(n);
    }

    /** Ends the friendship with target_user_id. */
    private static JsonObject removeRelationship(Call c) throws ApiError {
        Store.User me = c.user();
        Store.User other = target(c, c.required("target_user_id"), "target_user_id");
        int n = 0;
        for (Store.Rec r : invites(c).where(r -> state(r) == ACCEPTED
                && ((from(r) == me.id && to(r) == other.id) || (from(r) == other.id && to(r) == me.id)))) {
            invites(c).remove(r.id);
            n++;
        }
        return J.numberResult(n);
    }

    /** "A".."Z" from the first character of the name, "#" for anything else. */
    private static String firstLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char ch = Character.toUpperCase(name.charAt(0));
        return ch >= 'A' && ch <= 'Z' ? String.valueOf(ch) : "#";
    }

    /** The caller's friends, by first letter of the name ("#" last); friend_real_name filters. */
    private static JsonObject friendList(Call c) throws ApiError {
        Store.User me = c.user();
        String key = c.param("friend_real_name");
        List<Store.User> friends = new ArrayList<>();
        Map<Long, Long> since = new LinkedHashMap<>();
        for (Store.Rec r : invites(c).where(r -> state(r) == ACCEPTED && (from(r) == me.id || to(r) == me.id))) {
            Store.User other = c.store.users.get(from(r) == me.id ? to(r) : from(r));
            if (other != null && !since.containsKey(other.id)
                    && (key.isEmpty() || other.realName.contains(key) || other.mobile.contains(key))) {
                since.put(other.id, r.createTime);
                friends.add(other);
            }
        }
        friends.sort((a, b) -> {
            String x = firstLetter(a.realName);
            String y = firstLetter(b.realName);
            if (x.equals(y)) {
                return a.realName.compareTo(b.realName);
            }
            return "#".equals(x) ? 1 : "#".equals(y) ? -1 : x.compareTo(y);
        });
        List<JsonObject> page = new ArrayList<>();
        for (Store.User u : c.page(friends)) {
            page.add(J.obj("create_time", J.time(since.get(u.id)), "friend_info", J.obj(
                    "id", u.id, "user_id", u.id, "avatar", u.avatar, "mobile", u.mobile,
                    "realname", u.realName, "realname_first_letter", firstLetter(u.realName),
                    "sex", u.sex, "username", u.mobile)));
        }
        return J.response("get_user_friends_response", J.obj("total_item", friends.size(),
                "friends", J.wrap("friend", page)));
    }

    /** What user_id bought in the caller's shops (trades kept by the order part), per shop. */
    private static JsonObject customerStatistics(Call c) throws ApiError {
        Store.User owner = c.store.owner(c.user());
        String buyer = c.required("user_id");
        Map<String, long[]> counts = new LinkedHashMap<>();
        Map<String, Double> volume = new LinkedHashMap<>();
        Map<String, String> last = new LinkedHashMap<>();
        for (Store.Rec t : c.store.table("trades").where(r -> buyer.equals(J.str(r.data, "user_id")))) {
            String shopId = J.str(t.data, "shop_id");
            Store.Shop shop = c.store.shops.get(shopId);
            if (shop == null || (shop.id != owner.shopId && (shop.companyId == 0 || shop.companyId != owner.companyId))) {
                continue;
            }
            counts.computeIfAbsent(shopId, k -> new long[1])[0]++;
            double pay = 0;
            try {
                pay = Double.parseDouble(J.str(t.data, "payment"));
            } catch (NumberFormatException ignored) {
                // no payment recorded
            }
            volume.merge(shopId, pay, Double::sum);
            String time = J.str(t.data, "create_time");
            if (!last.containsKey(shopId) || time.compareTo(last.get(shopId)) > 0) {
                last.put(shopId, time);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, long[]> e : counts.entrySet()) {
            out.add(J.obj("shop_id", e.getKey(), "shop_name", c.store.shops.get(e.getKey()).title,
                    "buy_count", e.getValue()[0], "volume_of_trade", String.format("%.2f", volume.get(e.getKey())),
                    "last_buy_time", last.get(e.getKey())));
        }
        return J.response("get_multiple_shop_customer_data_statistics_response", J.obj(
                "multiple_shop_customer_data_statistics", J.obj("multiple_shop_customer_data_statistics_list", J.arr(out))));
    }

    private static String imUser(Call c) throws ApiError {
        return String.valueOf(c.user().id);
    }

    private static String channel(Conversation.ConversationType type) {
        return type == Conversation.ConversationType.GROUP ? "GROUP" : "PERSON";
    }

    private static String text(MessageContent content) {
        return content instanceof TextMessage ? ((TextMessage) content).getContent() : "";
    }

    /** The caller's conversations on the IM server, latest first. */
    private static JsonObject chatList(Call c) throws ApiError {
        String me = imUser(c);
        List<JsonObject> out = new ArrayList<>();
        for (Conversation conv : ImServer.get().conversations(me)) {
            Store.User other = c.store.users.get(conv.getTargetId());
            out.add(J.obj("target_id", conv.getTargetId(), "channel_type", channel(conv.getConversationType()),
                    "user_id", me, "real_name", other == null ? "" : other.realName,
                    "avatar", other == null ? "" : other.avatar,
                    "content", text(conv.getLatestMessage()),
                    "msg_time_stamp", conv.getSentTime()));
        }
        return J.response("get_user_chat_list_response", J.obj("total_item", out.size(),
                "user_chats", J.wrap("user_chat", out)));
    }

    /** Text messages with the keywords in the caller's chats (with touseridstext when given), newest first. */
    private static JsonObject contentSearch(Call c) throws ApiError {
        String me = imUser(c);
        String key = c.param("keywords");
        String targets = c.param("touseridstext");
        List<JsonObject> found = new ArrayList<>();
        for (Conversation conv : ImServer.get().conversations(me)) {
            if (!targets.isEmpty() && !("," + targets + ",").contains("," + conv.getTargetId() + ",")) {
                continue;
            }
            for (Message msg : ImServer.get().history(me, conv.getConversationType(), conv.getTargetId(), -1, Integer.MAX_VALUE)) {
                String t = text(msg.getContent());
                if (t.isEmpty() || (!key.isEmpty() && !t.contains(key))) {
                    continue;
                }
                Store.User sender = c.store.users.get(msg.getSenderUserId());
                found.add(J.obj("channel_type", channel(conv.getConversationType()), "content", t,
                        "msg_time_stamp", msg.getSentTime(), "msg_uid", msg.getUId(),
                        "real_name", sender == null ? "" : sender.realName,
                        "target_user_id", conv.getTargetId(),
                        "user_img", sender == null ? "" : sender.avatar));
            }
        }
        found.sort((a, b) -> Long.compare(b.get("msg_time_stamp").getAsLong(), a.get("msg_time_stamp").getAsLong()));
        List<JsonObject> page = c.page(found);
        return J.response("get_im_search_list_response", J.obj("total_item", found.size(),
                "im_contents", J.wrap("im_content", page)));
    }
}
