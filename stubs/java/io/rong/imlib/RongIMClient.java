// Stand-in for the IM kit (io.rong), written from the app's callers: the IM client, talking to
// the in-process IM server (ImServer) instead of a remote one. Results and listeners are called
// on the main thread (Looper.getMainLooper()).
//
// Token contract (between the backend stand-in, which issues IM tokens, and connect()):
//   * tokenFor(userId) makes the token for a user: "im." + userId + "." + sig, where sig is the
//     lower-case hex MD5 of the UTF-8 bytes of (TOKEN_SECRET + ":" + userId), 32 characters.
//     It is a pure function (no Android calls, no state), so a backend running in its own
//     process computes the same token by calling it. connect() checks the signature and logs in
//     as the userId inside.
//   * registerToken(token, userId) lets a backend in the same process issue any other token
//     string for a user; connect() looks those up first.
//   Any other token is refused with ConnectCallback.onTokenIncorrect().
package io.rong.imlib;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

public class RongIMClient {

    public static final String TOKEN_SECRET = "in-process-im-stand-in";
    private static final String TOKEN_PREFIX = "im.";
    /** How long a typing status shows without a new one, ms. */
    private static final long TYPING_TIMEOUT = 6000;

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private static volatile OnReceiveMessageListener receiveMessageListener;
    private static volatile TypingStatusListener typingStatusListener;
    private static final List<StoreObserver> storeObservers = new CopyOnWriteArrayList<>();

    private Handler mainHandler;
    private volatile String currentUserId;
    private volatile ConnectionStatusListener.ConnectionStatus status =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ImServer.Session session;

    public enum ErrorCode {
        UNKNOWN(-1),
        /** Not connected: no user to act for. */
        NOT_CONNECTED(30001),
        TOKEN_INCORRECT(31004),
        PARAMETER_ERROR(33003),
        /** No such message in the current user's store. */
        MESSAGE_NOT_FOUND(33004),
        /** The caller's upload of a media message failed. */
        UPLOAD_FAILED(34001);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, TOKEN_INCORRECT
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left how many more of the messages being handed over right now follow this one
         * @return true when the app handled the message itself
         */
        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    public static abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    /** The caller uploads the media itself and reports through the UploadImageStatusListener. */
    public static abstract class SendImageMessageWithUploadListenerCallback {
        public abstract void onAttached(Message message, UploadImageStatusListener uploader);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    /** Handed to the caller of a send with its own upload; each method may be called from any thread. */
    public static class UploadImageStatusListener {
        private final RongIMClient client;
        private final String owner;
        private final Message message;
        private final SendImageMessageWithUploadListenerCallback callback;
        private boolean done;

        UploadImageStatusListener(RongIMClient client, String owner, Message message,
                                  SendImageMessageWithUploadListenerCallback callback) {
            this.client = client;
            this.owner = owner;
            this.message = message;
            this.callback = callback;
        }

        public void update(final int progress) {
            if (done) return;
            client.post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(message, progress);
                }
            });
        }

        /** The upload is done: uri is where the media now is. The message is sent. */
        public void success(Uri uri) {
            synchronized (this) {
                if (done) return;
                done = true;
            }
            if (message.getContent() instanceof ImageMessage && uri != null) {
                ((ImageMessage) message.getContent()).setRemoteUri(uri);
            }
            ImServer.get().deliver(owner, message);
            client.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(message);
                }
            });
        }

        public void error() {
            synchronized (this) {
                if (done) return;
                done = true;
            }
            ImServer.get().setSentStatus(owner, message.getMessageId(), Message.SentStatus.FAILED);
            client.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(message, ErrorCode.UPLOAD_FAILED);
                }
            });
        }
    }

    /** The kit's view of the current user's store: called on the main thread for each change. */
    public interface StoreObserver {
        /** A message arrived from someone else. */
        void onReceived(Message message);

        /** A message of the current user was stored or changed (status, content). */
        void onChanged(Message message);

        void onDeleted(int[] messageIds);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // ---- tokens ----

    /** The token of userId (see the contract at the top of this file). */
    public static String tokenFor(String userId) {
        return TOKEN_PREFIX + userId + "." + md5Hex(TOKEN_SECRET + ":" + userId);
    }

    /** Lets an in-process backend issue token for userId. */
    public static void registerToken(String token, String userId) {
        TOKENS.put(token, userId);
    }

    /** The user id a token logs in as, or null. */
    static String resolveToken(String token) {
        if (token == null || token.length() == 0) {
            return null;
        }
        String registered = TOKENS.get(token);
        if (registered != null) {
            return registered;
        }
        int dot = token.lastIndexOf('.');
        if (!token.startsWith(TOKEN_PREFIX) || dot <= TOKEN_PREFIX.length()) {
            return null;
        }
        String userId = token.substring(TOKEN_PREFIX.length(), dot);
        return tokenFor(userId).equals(token) ? userId : null;
    }

    private static String md5Hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- listeners ----

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    public static void addStoreObserver(StoreObserver observer) {
        storeObservers.add(observer);
    }

    private synchronized Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    void post(Runnable runnable) {
        handler().post(runnable);
    }

    // ---- connection ----

    public void connect(String token, final ConnectCallback callback) {
        final String userId = resolveToken(token);
        if (userId == null) {
            status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onTokenIncorrect();
                }
            });
            return;
        }
        disconnect();
        status = ConnectionStatusListener.ConnectionStatus.CONNECTING;
        currentUserId = userId;
        final ImServer.Session s = new ClientSession();
        session = s;
        status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(userId);
            }
        });
        // After onSuccess, so the app knows who it is before messages kept for it arrive.
        ImServer.get().attach(userId, s);
    }

    public void disconnect() {
        ImServer.Session s = session;
        String userId = currentUserId;
        if (s != null && userId != null) {
            ImServer.get().detach(userId, s);
        }
        session = null;
        currentUserId = null;
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** The connected user, or null. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    private final class ClientSession implements ImServer.Session {
        private final Map<String, Runnable> typingTimeouts = new ConcurrentHashMap<>();

        @Override
        public void onReceived(final Message message, final int left) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (session != ClientSession.this) return;
                    for (StoreObserver observer : storeObservers) {
                        observer.onReceived(message);
                    }
                    OnReceiveMessageListener listener = receiveMessageListener;
                    if (listener != null) {
                        listener.onReceived(message, left);
                    }
                }
            });
        }

        @Override
        public void onChanged(final Message message) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (session != ClientSession.this) return;
                    for (StoreObserver observer : storeObservers) {
                        observer.onChanged(message);
                    }
                }
            });
        }

        @Override
        public void onDeleted(final int[] messageIds) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (session != ClientSession.this) return;
                    for (StoreObserver observer : storeObservers) {
                        observer.onDeleted(messageIds);
                    }
                }
            });
        }

        @Override
        public void onTyping(final Conversation.ConversationType type, final String targetId,
                             final String fromUserId, final String typingContentType) {
            final String key = type.name() + ":" + targetId;
            post(new Runnable() {
                @Override
                public void run() {
                    if (session != ClientSession.this) return;
                    Runnable old = typingTimeouts.remove(key);
                    if (old != null) handler().removeCallbacks(old);
                    notifyTyping(type, targetId, Collections.singletonList(
                            new TypingStatus(fromUserId, typingContentType, System.currentTimeMillis())));
                    Runnable timeout = new Runnable() {
                        @Override
                        public void run() {
                            typingTimeouts.remove(key);
                            if (session != ClientSession.this) return;
                            notifyTyping(type, targetId, Collections.<TypingStatus>emptyList());
                        }
                    };
                    typingTimeouts.put(key, timeout);
                    handler().postDelayed(timeout, TYPING_TIMEOUT);
                }
            });
        }

        private void notifyTyping(Conversation.ConversationType type, String targetId, Collection<TypingStatus> set) {
            TypingStatusListener listener = typingStatusListener;
            if (listener != null) {
                listener.onTypingStatusChanged(type, targetId, set);
            }
        }
    }

    // ---- helpers for results ----

    private <T> void success(final ResultCallback<T> callback, final T value) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private void error(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }

    /** The connected user; null, with NOT_CONNECTED sent to the callback, when there is none. */
    private String connectedUser(ResultCallback<?> callback) {
        String me = currentUserId;
        if (me == null) {
            error(callback, ErrorCode.NOT_CONNECTED);
        }
        return me;
    }

    // ---- messages ----

    /** Stores a message in the current user's conversation without sending it. senderUserId null = the current user. */
    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, ResultCallback<Message> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        if (type == null || targetId == null || content == null) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        success(callback, ImServer.get().insert(me, type, targetId, senderUserId, content));
    }

    public void setMessageSentStatus(int messageId, Message.SentStatus sentStatus, ResultCallback<Boolean> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        success(callback, ImServer.get().setSentStatus(me, messageId, sentStatus));
    }

    /** A send that can't go ahead: the message (if any) is marked FAILED; the error to report. */
    private static ErrorCode refuseSend(String me, Message message) {
        if (message != null) message.setSentStatus(Message.SentStatus.FAILED);
        return me == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR;
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final String me = currentUserId;
        if (me == null || message == null || message.getContent() == null
                || message.getTargetId() == null || message.getConversationType() == null) {
            final ErrorCode code = refuseSend(me, message);
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(message, code);
                    }
                });
            }
            return;
        }
        ImServer.get().storeOutgoing(me, message);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onAttached(message);
                }
            });
        }
        ImServer.get().deliver(me, message);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(message);
                }
            });
        }
    }

    /**
     * Sends an image message: the image stays where it is on this device (the IM server is in
     * this process), so its local file is also its uploaded address.
     */
    public void sendImageMessage(final Message message, String pushContent, String pushData,
                                 final SendImageMessageCallback callback) {
        final String me = currentUserId;
        if (me == null || message == null || message.getContent() == null) {
            final ErrorCode code = refuseSend(me, message);
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(message, code);
                    }
                });
            }
            return;
        }
        ImServer.get().storeOutgoing(me, message);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onAttached(message);
            }
        });
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            if (image.getRemoteUri() == null) {
                image.setRemoteUri(image.getLocalUri() != null ? image.getLocalUri() : image.getThumUri());
            }
        }
        ImServer.get().deliver(me, message);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProgress(message, 100);
                    callback.onSuccess(message);
                }
            }
        });
    }

    /** Sends a media message whose upload the caller does: it is stored now and sent on uploader.success(). */
    public void sendImageMessage(final Message message, String pushContent, String pushData,
                                 final SendImageMessageWithUploadListenerCallback callback) {
        final String me = currentUserId;
        if (me == null || message == null || message.getContent() == null) {
            final ErrorCode code = refuseSend(me, message);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(message, code);
                }
            });
            return;
        }
        ImServer.get().storeOutgoing(me, message);
        final UploadImageStatusListener uploader = new UploadImageStatusListener(this, me, message, callback);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAttached(message, uploader);
            }
        });
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        if (messageIds == null || messageIds.length == 0) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        success(callback, ImServer.get().delete(me, messageIds));
    }

    /** Turns the current user's sent message, on both sides, into a recall notice. */
    public void recallMessage(Message message, String pushContent, ResultCallback<Message> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        Message recalled = message == null ? null : ImServer.get().recall(me, message);
        if (recalled == null) {
            error(callback, ErrorCode.MESSAGE_NOT_FOUND);
        } else {
            success(callback, recalled);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        success(callback, ImServer.get().removeConversation(me, type, targetId));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        success(callback, ImServer.get().conversations(me));
    }

    /** Up to count messages older than oldestMessageId (newest when 0 or less), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        success(callback, ImServer.get().history(me, type, targetId, oldestMessageId, count));
    }

    /** The server's copy of the conversation: up to count messages sent before dateTime (0 = newest), newest first. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        success(callback, ImServer.get().historyBefore(me, type, targetId, dateTime, count));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        ImServer.get().clearUnread(me, type, targetId);
        success(callback, Boolean.TRUE);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        success(callback, ImServer.get().unreadTotal(me));
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        success(callback, ImServer.get().notificationStatus(me, type, targetId));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        String me = connectedUser(callback);
        if (me == null) return;
        if (type == null || targetId == null || status == null) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        ImServer.get().setNotificationStatus(me, type, targetId, status);
        success(callback, status);
    }

    /** Tells the other side(s) that the current user is typing content of typingContentType (an object name). */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        String me = currentUserId;
        if (me != null && type != null && targetId != null) {
            ImServer.get().typing(me, type, targetId, typingContentType);
        }
    }
}
