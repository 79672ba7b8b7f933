/*
 * Stand-in for the platform API server (router/rest): friends and IM search. Users are found by
 * mobile, name or nick; a friend request is an invitation row (from -> to, state 0 waiting,
 * 1 accepted, 2 refused) in the "im_invites" table, and two users are friends when an
 * invitation between them is accepted. The chat list and message search read the in-process IM
 * server (io.rong.imlib.ImServer, the IM kit stand-in), which keeps what the clients sent. Groups
 * are rows of the "im_groups" table (group_name, avatar, members: user ids joined by ","); the
 * app creates none, so group searches find what a test or another part put there. Chat videos
 * (yun.aliyun.vod.*) are kept with the uploaded files and play from their /files/upload/ URL.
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
        m.session("yun.im.rongcloud.search.info.list", ImMethods::aroundMessage);
        m.session("yun.im.rongcloud.search.list", ImMethods::beforeOrAfter);
        m.session("yun.im.rongcloud.content.global.search.list", ImMethods::globalSearch);
        m.session("yun.im.rongcloud.group.search.list", ImMethods::groupSearch);
        m.session("yun.im.rongcloud.group.get", ImMethods::group);
        m.session("renrolix.site.all.search.list.get", ImMethods::searchAll);
        m.session("yun.aliyun.vod.upload", ImMethods::uploadVideo);
        m.session("yun.aliyun.vod.videoinfo.get", ImMethods::videoInfo);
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

    private static Conversation.ConversationType type(String channel) {
        return "GROUP".equals(channel) ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
    }

    /** A message of the IM server as RongyunResponse's real_time_im reads it. */
    private static JsonObject record(String owner, Message msg) {
        boolean sent = owner.equals(msg.getSenderUserId());
        byte[] body = msg.getContent() == null ? new byte[0] : msg.getContent().encode();
        return J.obj("id", msg.getMessageId(), "channel_type", channel(msg.getConversationType()),
                "fromuser_id", msg.getSenderUserId(),
                "to_user_id", sent ? msg.getTargetId() : owner,
                "content", new String(body, java.nio.charset.StandardCharsets.UTF_8),
                "msg_time_stamp", msg.getSentTime(), "msg_uid", msg.getUId(),
                "object_name", msg.getObjectName(), "file_path", "");
    }

    /** Up to pagesize messages of the conversation holding msguid, around it, oldest first. */
    private static JsonObject aroundMessage(Call c) throws ApiError {
        String me = imUser(c);
        String uid = c.required("msguid");
        int size = c.pageSize();
        for (Conversation conv : ImServer.get().conversations(me)) {
            List<Message> all = ImServer.get().history(me, conv.getConversationType(), conv.getTargetId(), -1, Integer.MAX_VALUE);
            Collections.reverse(all);
            for (int i = 0; i < all.size(); i++) {
                if (uid.equals(all.get(i).getUId())) {
                    int from = Math.max(0, Math.min(i - size / 2, all.size() - size));
                    List<JsonObject> out = new ArrayList<>();
                    for (Message msg : all.subList(from, Math.min(all.size(), from + size))) {
                        out.add(record(me, msg));
                    }
                    return J.response("get_search_info_list_response", J.obj("total_item", out.size(),
                            "real_time_ims", J.wrap("real_time_im", out)));
                }
            }
        }
        throw ApiError.notFound("消息");
    }

    /**
     * Up to pagesize messages of the chat with touserid sent before lastitemtime (mode "before",
     * newest first) or after it (mode "after", oldest first).
     */
    private static JsonObject beforeOrAfter(Call c) throws ApiError {
        String me = imUser(c);
        String target = c.required("touserid");
        long time;
        try {
            time = Long.parseLong(c.required("lastitemtime"));
        } catch (NumberFormatException e) {
            throw ApiError.invalidParam("lastitemtime");
        }
        boolean after = "after".equals(c.param("mode"));
        List<Message> all = ImServer.get().history(me, type(c.param("channeltype")), target, -1, Integer.MAX_VALUE);
        if (after) {
            Collections.reverse(all);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Message msg : all) {
            if (out.size() < c.pageSize() && (after ? msg.getSentTime() > time : msg.getSentTime() < time)) {
                out.add(record(me, msg));
            }
        }
        return J.response("get_search_list_response", J.obj("total_item", out.size(),
                "real_time_ims", J.wrap("real_time_im", out)));
    }

    /** For each of the caller's chats with text messages holding key: the count and the messages, newest first. */
    private static List<JsonObject> chatsWith(Call c, String key) throws ApiError {
        String me = imUser(c);
        List<JsonObject> out = new ArrayList<>();
        for (Conversation conv : ImServer.get().conversations(me)) {
            List<JsonObject> hits = new ArrayList<>();
            for (Message msg : ImServer.get().history(me, conv.getConversationType(), conv.getTargetId(), -1, Integer.MAX_VALUE)) {
                String t = text(msg.getContent());
                if (!t.isEmpty() && t.contains(key)) {
                    Store.User sender = c.store.users.get(msg.getSenderUserId());
                    Store.User other = c.store.users.get(conv.getTargetId());
                    hits.add(J.obj("id", msg.getMessageId(), "target_user_id", conv.getTargetId(),
                            "from_user_id", msg.getSenderUserId(),
                            "to_user_id", me.equals(msg.getSenderUserId()) ? conv.getTargetId() : me,
                            "content", t, "msg_time_stamp", msg.getSentTime(), "msg_uid", msg.getUId(),
                            "channel_type", channel(conv.getConversationType()),
                            "user_img", other == null ? "" : other.avatar,
                            "real_name", other == null ? (sender == null ? "" : sender.realName) : other.realName));
                }
            }
            if (!hits.isEmpty()) {
                out.add(J.obj("count", hits.size(), "search_ims", J.wrap("search_im", hits)));
            }
        }
        return out;
    }

    private static JsonObject globalSearch(Call c) throws ApiError {
        List<JsonObject> chats = chatsWith(c, c.required("key_words"));
        int top = c.intParam("top", 0);
        List<JsonObject> shown = top > 0 && top < chats.size() ? chats.subList(0, top) : chats;
        return J.response("get_global_im_search_list_response", J.obj("total_item", chats.size(),
                "global_im_searchs", J.wrap("global_im_search", shown)));
    }

    /** The "im_groups" rows the caller belongs to whose name holds key_words. */
    private static List<Store.Rec> groupsOf(Call c, String key) throws ApiError {
        String me = imUser(c);
        return c.store.table("im_groups").where(g -> ("," + J.str(g.data, "members") + ",").contains("," + me + ",")
                && J.str(g.data, "group_name").contains(key));
    }

    private static JsonObject groupJson(Call c, Store.Rec g) {
        List<JsonObject> users = new ArrayList<>();
        for (String id : J.str(g.data, "members").split(",")) {
            Store.User u = c.store.users.get(id);
            if (u != null) {
                users.add(J.obj("User_Id", u.id, "user_phone", u.mobile, "user_pic", u.avatar, "user_realname", u.realName));
            }
        }
        return J.obj("id", g.id, "group_id", g.id, "sg_id", g.id, "group_name", J.str(g.data, "group_name"),
                "avatar", J.str(g.data, "avatar"), "group_users", J.wrap("group_user", users));
    }

    private static JsonObject groupSearch(Call c) throws ApiError {
        List<Store.Rec> groups = groupsOf(c, c.param("key_words"));
        List<JsonObject> page = new ArrayList<>();
        for (Store.Rec g : c.page(groups)) {
            page.add(groupJson(c, g));
        }
        return J.response("get_im_group_search_list_response", J.obj("total_item", groups.size(),
                "im_groups", J.wrap("im_group", page)));
    }

    private static JsonObject group(Call c) throws ApiError {
        Store.Rec g = c.store.table("im_groups").get(c.required("groupid"));
        if (g == null) {
            throw ApiError.notFound("群组");
        }
        return J.response("get_im_group_response", J.obj("im_group", groupJson(c, g)));
    }

    /** Friends, groups and chats matching key_words, at most three of each, with the totals. */
    private static JsonObject searchAll(Call c) throws ApiError {
        Store.User me = c.user();
        String key = c.required("key_words");
        List<JsonObject> friends = new ArrayList<>();
        for (Store.Rec r : invites(c).where(r -> state(r) == ACCEPTED && (from(r) == me.id || to(r) == me.id))) {
            Store.User u = c.store.users.get(from(r) == me.id ? to(r) : from(r));
            if (u != null && (u.realName.contains(key) || u.mobile.contains(key) || u.nick.contains(key))) {
                friends.add(J.obj("create_time", J.time(r.createTime), "friend_info", J.obj(
                        "user_id", u.id, "mobile", u.mobile, "realname", u.realName, "avatar", u.avatar,
                        "nick", u.nick, "sex", u.sex, "realname_first_letter", firstLetter(u.realName))));
            }
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Store.Rec g : groupsOf(c, key)) {
            groups.add(groupJson(c, g));
        }
        List<JsonObject> chats = chatsWith(c, key);
        return J.response("get_site_all_search_list_response", J.obj(
                "friend_total", friends.size(), "group_total", groups.size(), "chat_total", chats.size(),
                "friends", J.wrap("friend", friends.subList(0, Math.min(3, friends.size()))),
                "im_groups", J.wrap("im_group", groups.subList(0, Math.min(3, groups.size()))),
                "global_ims", J.wrap("global_im", chats.subList(0, Math.min(3, chats.size())))));
    }

    /** Keeps the uploaded video (part file_byte) as an uploaded file; its id is the video id. */
    private static JsonObject uploadVideo(Call c) throws ApiError {
        c.user();
        Multipart.Part file = c.files.get("file_byte");
        if (file == null || file.bytes.length == 0) {
            throw ApiError.missingParam("file_byte");
        }
        String name = file.filename.isEmpty() ? "video.mp4" : file.filename;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : ".mp4";
        Store.Rec r = new Store.Rec();
        r.data.addProperty("name", name);
        r.data.addProperty("bytes", java.util.Base64.getEncoder().encodeToString(file.bytes));
        r.data.addProperty("video", true);
        c.store.table("files").add(r);
        r.data.addProperty("url", c.origin + "/files/upload/" + r.id + ext);
        return J.response("upload_video_response", J.obj("video_id", r.id));
    }

    /** The play URL of an uploaded video (ready at once: nothing is transcoded). */
    private static JsonObject videoInfo(Call c) throws ApiError {
        Store.Rec r = c.store.table("files").get(c.required("video_id"));
        if (r == null || !r.data.has("video")) {
            throw ApiError.notFound("视频");
        }
        JsonObject play = J.obj("play_url", J.str(r.data, "url"), "definition", c.param("definition"),
                "format", c.param("video_formats"));
        return J.response("get_video_info_response", J.obj("video_info", J.obj("video_id", r.id,
                "play_infos", J.wrap("play_info", java.util.Collections.singletonList(play)))));
    }
}
