/*
 * Stand-in for the platform API server (router/rest): everything the server keeps, in memory,
 * filled only by the calls it is given (nothing is there at start). Areas that need their own
 * records and have no class here use table(name), rows holding a JsonObject.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    public static class User extends Table.Row {
        public String mobile = "";
        /** Plain password after the wire encoding is undone; null when none was ever set. */
        public String password;
        public String realName = "";
        public String nick = "";
        public String avatar = "";
        /** "男", "女" or "". */
        public String sex = "";
        public String age = "";
        public String height = "";
        public String weight = "";
        public String province = "";
        public String city = "";
        public String address = "";
        public long companyId;
        /** The account's own shop (the first one claimed or created for it), 0 for none. */
        public long shopId;
        public int authenticatedState;
        public String registerIp = "";
        public long lastLogin;
        /** 0 for a main account; the main account's id for a sub-account. */
        public long parentId;
        // sub-account fields, as chenggou.permission.organization.user.add sends them
        public String otherName = "";
        public String displayName = "";
        public String phone = "";
        public String isFemale = "";
        public String qq = "";
        public String weixin = "";
        public String isEnabled = "true";
        public String storeIds = "";
        public String roleIds = "";
        public String roleName = "";

        public boolean isSub() {
            return parentId != 0;
        }
    }

    public static class Session {
        public String token;
        public long userId;
        public String deviceId = "";
        public long created = System.currentTimeMillis();
    }

    public static class Sms {
        public String phone;
        public String code;
        public String usage;
        public long sent = System.currentTimeMillis();
    }

    public static class Shop extends Table.Row {
        public String title = "";
        public String phone = "";
        public String address = "";
        public String province = "";
        public String city = "";
        public String area = "";
        public String town = "";
        public String coordinate = "";
        public String mainCategoryId = "";
        public String virtualCategory = "";
        /** "2" for the shops the app adds and claims (net shops); other areas may use others. */
        public String shopType = "2";
        public long createrId;
        public long boundUserId;
        public long claimUserId;
        public long claimTime;
        public long companyId;
        public String isOpen = "true";
        public String isEnabled = "true";
        public String certificationStatus = "0";
        // net shop settings (chenggou.shop.add / chenggou.shop.update) and the physical store's
        // certification (renrolix.shop.certification)
        public String picture = "";
        public String banner = "";
        public String summary = "";
        public String bulletin = "";
        public String contacts = "";
        /** "1" when the shop offers invoices, "0" when not (the app parses it as a number). */
        public String allowInvoice = "0";
        public String hours = "";
        public String subTitle = "";
        public String businessLicense = "";
        public String certifiedPhotos = "";
    }

    public static class CustomerGroup extends Table.Row {
        public long companyId;
        public long shopId;
        public String name = "";
        public String workTimeSetting = "";
        /** Sub-account user ids in the group, with the account info the app sent for each. */
        public final Map<Long, String> members = new HashMap<>();
    }

    public static class Message extends Table.Row {
        public long userId;
        public String type = "";
        public String customType = "";
        public String title = "";
        public String content = "";
        public boolean read;
    }

    public static class Feedback extends Table.Row {
        public long userId;
        public String content = "";
        public String ext = "";
    }

    /** A row of a table some area keeps as plain JSON. */
    public static class Rec extends Table.Row {
        public final JsonObject data = new JsonObject();
    }

    public final Table<User> users = new Table<>(10001);
    public final Table<Shop> shops = new Table<>(20001);
    public final Table<CustomerGroup> customerGroups = new Table<>(30001);
    public final Table<Message> messages = new Table<>(40001);
    public final Table<Feedback> feedback = new Table<>(50001);
    public final Map<String, Session> sessions = new HashMap<>();
    /** Last session per device id, for yun.user.token.lasttime.get. */
    public final Map<String, String> lastTokenOfDevice = new HashMap<>();
    /** Last SMS code per phone number. */
    public final Map<String, Sms> sms = new HashMap<>();
    /** Every SMS sent, for the per-number limit. */
    public final List<Sms> smsLog = new ArrayList<>();
    /** Customer-service shunting state per "userId:shopId" (1 online, 2 offline). */
    public final Map<String, String> shunting = new HashMap<>();
    /** Tables that areas keep as plain JSON rows, by name. */
    private final Map<String, Table<Rec>> tables = new HashMap<>();

    private final SecureRandom random = new SecureRandom();

    public synchronized Table<Rec> table(String name) {
        Table<Rec> t = tables.get(name);
        if (t == null) {
            t = new Table<>(1);
            tables.put(name, t);
        }
        return t;
    }

    public User userByMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return null;
        }
        return users.first(u -> mobile.equals(u.mobile));
    }

    public User userOfSession(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null ? null : users.get(s.userId);
    }

    public Session newSession(User u, String deviceId) {
        Session s = new Session();
        s.token = randomHex(16);
        s.userId = u.id;
        s.deviceId = deviceId == null ? "" : deviceId;
        sessions.put(s.token, s);
        if (!s.deviceId.isEmpty()) {
            lastTokenOfDevice.put(s.deviceId, s.token);
        }
        u.lastLogin = System.currentTimeMillis();
        return s;
    }

    /** Other live sessions of the same user (signed in elsewhere). */
    public List<Session> otherSessions(User u, String token) {
        List<Session> out = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.userId == u.id && !s.token.equals(token)) {
                out.add(s);
            }
        }
        return out;
    }

    public Sms issueSms(String phone, String usage) {
        Sms s = new Sms();
        s.phone = phone;
        s.usage = usage;
        s.code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, s);
        smsLog.add(s);
        return s;
    }

    /** True when code is the last one sent to phone; a matching code is used up. */
    public boolean useSms(String phone, String code) {
        Sms s = phone == null ? null : sms.get(phone);
        if (s == null || code == null || !s.code.equals(code.trim())) {
            return false;
        }
        sms.remove(phone);
        return true;
    }

    /** The main account a user acts for (itself, or the parent of a sub-account). */
    public User owner(User u) {
        if (u != null && u.isSub()) {
            User p = users.get(u.parentId);
            return p == null ? u : p;
        }
        return u;
    }

    /** Shops of the account's company (claimed or created for it). */
    public List<Shop> shopsOfCompany(long companyId) {
        return shops.where(s -> s.companyId == companyId && companyId != 0);
    }

    /** Posts a station message to a user (custom_type "1" shop notice, "2" other). */
    public Message notify(long userId, String type, String customType, String title, String content) {
        Message m = new Message();
        m.userId = userId;
        m.type = type;
        m.customType = customType;
        m.title = title;
        m.content = content;
        return messages.add(m);
    }

    /** IM tokens handed out by renrolix.im.user.token -> user id. */
    public final Map<String, Long> imTokens = new HashMap<>();

    /** Platform announcements (announcements.json ids) each user has read. */
    public final Map<Long, Set<String>> readAnnouncements = new HashMap<>();

    public Set<Long> idSet(String csv) {
        Set<Long> out = new LinkedHashSet<>();
        if (csv == null) {
            return out;
        }
        for (String p : csv.split(",")) {
            try {
                out.add(Long.parseLong(p.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
