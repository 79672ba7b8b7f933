// Stand-in for the IM kit (io.rong), written from the app's callers: the in-process "IM server"
// behind RongIMClient. It keeps, in memory and per user id, that user's conversations and
// messages. A message sent to a target is stored in the sender's conversation and, as a copy of
// its own, in each recipient's (a private chat's other side, a group's other members); a
// recipient whose client is connected gets it at once, one who is not gets it on the next
// connect. Everything here is stand-in machinery: the app talks to RongIMClient / RongIM only.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

public final class ImServer {

    /** A connected client, told of every change to its user's store. */
    public interface Session {
        void onReceived(Message message, int left);

        void onChanged(Message message);

        void onDeleted(int[] messageIds);

        void onTyping(Conversation.ConversationType type, String targetId, String fromUserId, String typingContentType);
    }

    private static final ImServer INSTANCE = new ImServer();

    public static ImServer get() {
        return INSTANCE;
    }

    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;
        Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.NOTIFY;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        Message latest() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    private static final class Box {
        final Map<String, Conv> convs = new LinkedHashMap<>();
        /** Received while no client of this user was connected, oldest first. */
        final List<Message> pending = new ArrayList<>();
    }

    private final Map<String, Box> boxes = new HashMap<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private int nextMessageId = 1;
    private long lastTime;

    private ImServer() {
    }

    /** Forgets every user, message and group (for a fresh start in one process). */
    public synchronized void reset() {
        boxes.clear();
        groups.clear();
        sessions.clear();
        nextMessageId = 1;
        lastTime = 0;
    }

    private Box box(String userId) {
        Box box = boxes.get(userId);
        if (box == null) {
            box = new Box();
            boxes.put(userId, box);
        }
        return box;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + ":" + targetId;
    }

    private Conv conv(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Conv> convs = box(userId).convs;
        Conv conv = convs.get(key(type, targetId));
        if (conv == null) {
            conv = new Conv(type, targetId);
            convs.put(key(type, targetId), conv);
        }
        return conv;
    }

    /** Strictly increasing, so messages sort in the order they were made. */
    private long now() {
        long t = System.currentTimeMillis();
        if (t <= lastTime) {
            t = lastTime + 1;
        }
        lastTime = t;
        return t;
    }

    // ---- connection ----

    /** Connects a client for userId and hands it what arrived while it was away. */
    public synchronized void attach(String userId, Session session) {
        sessions.put(userId, session);
        Box box = box(userId);
        List<Message> pending = new ArrayList<>(box.pending);
        box.pending.clear();
        for (int i = 0; i < pending.size(); i++) {
            session.onReceived(pending.get(i), pending.size() - 1 - i);
        }
    }

    public synchronized void detach(String userId, Session session) {
        if (sessions.get(userId) == session) {
            sessions.remove(userId);
        }
    }

    private void changed(String owner, Message message) {
        Session session = sessions.get(owner);
        if (session != null) {
            session.onChanged(message);
        }
    }

    // ---- groups ----

    public synchronized void joinGroup(String groupId, String userId) {
        Set<String> members = groups.get(groupId);
        if (members == null) {
            members = new LinkedHashSet<>();
            groups.put(groupId, members);
        }
        members.add(userId);
    }

    private List<String> recipients(String from, Conversation.ConversationType type, String targetId) {
        List<String> out = new ArrayList<>();
        if (type == Conversation.ConversationType.PRIVATE || type == Conversation.ConversationType.SYSTEM) {
            if (!targetId.equals(from)) {
                out.add(targetId);
            }
        } else {
            joinGroup(targetId, from);
            for (String member : groups.get(targetId)) {
                if (!member.equals(from)) {
                    out.add(member);
                }
            }
        }
        return out;
    }

    // ---- storing and sending ----

    /** Stores a message in owner's conversation (type, targetId) as owner's own, not sent to anyone. */
    public synchronized Message insert(String owner, Conversation.ConversationType type, String targetId,
                                       String senderUserId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageId(nextMessageId++);
        message.setUId(UUID.randomUUID().toString());
        String sender = senderUserId == null ? owner : senderUserId;
        message.setSenderUserId(sender);
        long time = now();
        message.setSentTime(time);
        if (sender.equals(owner)) {
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENT);
        } else {
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.RECEIVED);
            message.setReceivedTime(time);
        }
        conv(owner, type, targetId).messages.add(message);
        changed(owner, message);
        return message;
    }

    /** Stores an outgoing message in the sender's store, marked SENDING; deliver() sends it. */
    public synchronized Message storeOutgoing(String owner, Message message) {
        if (find(owner, message.getMessageId()) == null) {
            message.setMessageId(nextMessageId++);
            message.setSentTime(now());
            conv(owner, message.getConversationType(), message.getTargetId()).messages.add(message);
        }
        if (message.getUId() == null) {
            message.setUId(UUID.randomUUID().toString());
        }
        message.setSenderUserId(owner);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        changed(owner, message);
        return message;
    }

    /** Marks an outgoing message SENT and puts a copy in each recipient's store. */
    public synchronized void deliver(String owner, Message message) {
        message.setSentStatus(Message.SentStatus.SENT);
        changed(owner, message);
        long time = now();
        for (String to : recipients(owner, message.getConversationType(), message.getTargetId())) {
            String convTarget = message.getConversationType() == Conversation.ConversationType.GROUP
                    || message.getConversationType() == Conversation.ConversationType.DISCUSSION
                    ? message.getTargetId() : owner;
            Message copy = Message.obtain(convTarget, message.getConversationType(), message.getContent());
            copy.setMessageId(nextMessageId++);
            copy.setUId(message.getUId());
            copy.setSenderUserId(owner);
            copy.setMessageDirection(Message.MessageDirection.RECEIVE);
            copy.setSentStatus(Message.SentStatus.RECEIVED);
            copy.setReceivedStatus(new Message.ReceivedStatus(0));
            copy.setSentTime(message.getSentTime());
            copy.setReceivedTime(time);
            Conv conv = conv(to, copy.getConversationType(), convTarget);
            conv.messages.add(copy);
            conv.unread++;
            Session session = sessions.get(to);
            if (session != null) {
                session.onReceived(copy, 0);
            } else {
                box(to).pending.add(copy);
            }
        }
    }

    public synchronized boolean setSentStatus(String owner, int messageId, Message.SentStatus status) {
        Message message = find(owner, messageId);
        if (message == null) {
            return false;
        }
        message.setSentStatus(status);
        changed(owner, message);
        return true;
    }

    public synchronized Message find(String owner, int messageId) {
        if (messageId <= 0) {
            return null;
        }
        for (Conv conv : box(owner).convs.values()) {
            for (Message message : conv.messages) {
                if (message.getMessageId() == messageId) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Removes the given messages from owner's store; true when at least one was there. */
    public synchronized boolean delete(String owner, int[] messageIds) {
        boolean any = false;
        Box box = box(owner);
        for (Conv conv : box.convs.values()) {
            any |= removeIds(conv.messages, messageIds);
        }
        removeIds(box.pending, messageIds);
        if (any) {
            Session session = sessions.get(owner);
            if (session != null) {
                session.onDeleted(messageIds.clone());
            }
        }
        return any;
    }

    private static boolean removeIds(List<Message> messages, int[] ids) {
        boolean any = false;
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            Message message = it.next();
            for (int id : ids) {
                if (message.getMessageId() == id) {
                    it.remove();
                    any = true;
                    break;
                }
            }
        }
        return any;
    }

    /**
     * Replaces the message, in every store that holds a copy of it, by a recall notice. Only the
     * sender may recall; returns the sender's copy, or null when owner did not send it.
     */
    public synchronized Message recall(String owner, Message message) {
        Message own = find(owner, message.getMessageId());
        if (own == null || !owner.equals(own.getSenderUserId()) || own.getUId() == null) {
            return null;
        }
        RecallNotificationMessage notice = new RecallNotificationMessage(owner, now(), own.getObjectName());
        for (Map.Entry<String, Box> entry : boxes.entrySet()) {
            for (Conv conv : entry.getValue().convs.values()) {
                for (Message copy : conv.messages) {
                    if (own.getUId().equals(copy.getUId())) {
                        copy.setContent(notice);
                        changed(entry.getKey(), copy);
                    }
                }
            }
        }
        message.setContent(notice);
        return own;
    }

    /** Drops the conversation and its messages from owner's store. */
    public synchronized boolean removeConversation(String owner, Conversation.ConversationType type, String targetId) {
        Box box = box(owner);
        Conv conv = box.convs.remove(key(type, targetId));
        if (conv == null) {
            return false;
        }
        int[] ids = new int[conv.messages.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = conv.messages.get(i).getMessageId();
        }
        removeIds(box.pending, ids);
        Session session = sessions.get(owner);
        if (session != null && ids.length > 0) {
            session.onDeleted(ids);
        }
        return true;
    }

    // ---- reading ----

    /** owner's conversations with at least one message, newest first. */
    public synchronized List<Conversation> conversations(String owner) {
        List<Conv> list = new ArrayList<>();
        for (Conv conv : box(owner).convs.values()) {
            if (conv.latest() != null) {
                list.add(conv);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.latest().getSentTime(), a.latest().getSentTime()));
        List<Conversation> out = new ArrayList<>();
        for (Conv conv : list) {
            out.add(new Conversation(conv.type, conv.targetId, conv.unread, conv.latest(), conv.status));
        }
        return out;
    }

    /**
     * Up to count messages of the conversation, newest first: those older than the message
     * oldestMessageId (or the newest ones when it is 0 or less or not found).
     */
    public synchronized List<Message> history(String owner, Conversation.ConversationType type, String targetId,
                                              int oldestMessageId, int count) {
        Conv conv = box(owner).convs.get(key(type, targetId));
        List<Message> out = new ArrayList<>();
        if (conv == null) {
            return out;
        }
        int end = conv.messages.size();
        for (int i = 0; oldestMessageId > 0 && i < conv.messages.size(); i++) {
            if (conv.messages.get(i).getMessageId() == oldestMessageId) {
                end = i;
                break;
            }
        }
        for (int i = end - 1; i >= 0 && out.size() < count; i--) {
            out.add(conv.messages.get(i));
        }
        return out;
    }

    /** Up to count messages sent before dateTime (all when it is 0 or less), newest first. */
    public synchronized List<Message> historyBefore(String owner, Conversation.ConversationType type, String targetId,
                                                    long dateTime, int count) {
        Conv conv = box(owner).convs.get(key(type, targetId));
        List<Message> out = new ArrayList<>();
        if (conv == null) {
            return out;
        }
        for (int i = conv.messages.size() - 1; i >= 0 && out.size() < count; i--) {
            Message message = conv.messages.get(i);
            if (dateTime <= 0 || message.getSentTime() < dateTime) {
                out.add(message);
            }
        }
        return out;
    }

    public synchronized void clearUnread(String owner, Conversation.ConversationType type, String targetId) {
        Conv conv = box(owner).convs.get(key(type, targetId));
        if (conv == null) {
            return;
        }
        conv.unread = 0;
        for (Message message : conv.messages) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                message.getReceivedStatus().setRead();
            }
        }
    }

    public synchronized int unreadTotal(String owner) {
        int total = 0;
        for (Conv conv : box(owner).convs.values()) {
            total += conv.unread;
        }
        return total;
    }

    public synchronized Conversation.ConversationNotificationStatus notificationStatus(
            String owner, Conversation.ConversationType type, String targetId) {
        Conv conv = box(owner).convs.get(key(type, targetId));
        return conv == null ? Conversation.ConversationNotificationStatus.NOTIFY : conv.status;
    }

    public synchronized void setNotificationStatus(String owner, Conversation.ConversationType type, String targetId,
                                                   Conversation.ConversationNotificationStatus status) {
        conv(owner, type, targetId).status = status;
    }

    // ---- typing ----

    /** Tells the recipients' connected clients that owner is typing in (type, targetId). */
    public synchronized void typing(String owner, Conversation.ConversationType type, String targetId, String typingContentType) {
        for (String to : recipients(owner, type, targetId)) {
            Session session = sessions.get(to);
            if (session != null) {
                String convTarget = type == Conversation.ConversationType.PRIVATE ? owner : targetId;
                session.onTyping(type, convTarget, owner, typingContentType);
            }
        }
    }
}
