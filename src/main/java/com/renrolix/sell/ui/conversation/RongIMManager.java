/*
 * Wraps the RongIM chat SDK in one shared manager that connects, opens chats, sends messages and
 * rebuilds received messages. connect reads the IM token cached under "imtoken", fetches it from
 * the server when empty, and hands off to connect2. connect2 accepts the session only when the
 * SDK's user id equals the cached "user_id", then sets isconnect, refreshes the own profile and
 * pulls remote history. The chat-opening methods rely on isconnect. The send helpers serialize an
 * info object inside CardUserInfo with Gson, wrap it in a custom message and pass fixed push text
 * to sendMessage. getMessageContent maps a stored object name and body back to a typed message.
 */
package com.renrolix.sell.ui.conversation;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GetImTokenBean;
import com.renrolix.sell.model.bean.RongyunResponse;
import com.renrolix.sell.model.bean.UserInfoBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FileUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.StorageUtil;
import com.renrolix.sell.utils.ToastUtils;

import io.rong.imkit.CardUserInfo;
import io.rong.imkit.DynamicInfo;
import io.rong.imkit.DynamicMessage;
import io.rong.imkit.Emoji2Message;
import io.rong.imkit.GoodsMessage;
import io.rong.imkit.NLCardMessage;
import io.rong.imkit.RedPacket2Message;
import io.rong.imkit.RedPacketInfo;
import io.rong.imkit.RedPacketMessage;
import io.rong.imkit.RongIM;
import io.rong.imkit.SnapVideoInfo;
import io.rong.imkit.SnapVideoMessage;
import io.rong.imkit.StrollCircleInfo;
import io.rong.imkit.StrollCircleMessage;
import io.rong.imkit.TrajectoryMapInfo;
import io.rong.imkit.TrajectoryMapMessage;
import io.rong.imkit.WebUrlInfo;
import io.rong.imkit.WebUrlMessage;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatusMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.CommandNotificationMessage;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.FileMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.HandshakeMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.ProfileNotificationMessage;
import io.rong.message.PublicServiceCommandMessage;
import io.rong.message.PublicServiceMultiRichContentMessage;
import io.rong.message.PublicServiceRichContentMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.ReadReceiptRequestMessage;
import io.rong.message.ReadReceiptResponseMessage;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SuspendMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.EventBus;

/**
 * One instance is shared through getInstance, so isconnect is process-wide state seen by every
 * caller.
 */
public class RongIMManager {

    /**
     * Set to true only in connect2's success branch, and only when the connected user id matches
     * the cached "user_id". The start-chat methods branch on it.
     */
    private boolean isconnect;


    /**
     * onSuccess receives the user id that RongIM reports after connecting. onError carries no
     * detail, whatever the failure.
     */
    public interface RongIMManagerListener {
        void onSuccess(String s);

        void onError();
    }

    /**
     * The holder class is initialized on the first call, and the JVM runs class initialization
     * once, so every call returns the same manager.
     */
    public static RongIMManager getInstance() {
        return RongIMManagerHolder.manager;
    }

    private static class RongIMManagerHolder {
        static RongIMManager manager = new RongIMManager();
    }


    /**
     * A listener gets no callback at all when a token is cached and the SDK status is already
     * CONNECTED.
     */
    public void connect(final RongIMManagerListener listener) {
        // An empty string counts as no token, which is why other code clears the token by storing
        // "".
        String imtoken = SellApplication.getACache().getAsString("imtoken");
        if (TextUtils.isEmpty(imtoken)) {
            StringHttp.getInstance().getImToken().subscribe(new HttpSubscriber<GetImTokenBean>() {


                @Override
                public void onNext(GetImTokenBean getImTokenBean) {
                    // The token is cached only when it is non-empty, so a blank server reply
                    // reaches onError instead of being stored and reused.
                    if (getImTokenBean != null && !TextUtils.isEmpty(getImTokenBean.getGet_token_response().getToken())) {
                        SellApplication.getACache().put("imtoken", getImTokenBean.getGet_token_response().getToken());
                        // connect2 reads the token back from the cache, so it must be stored
                        // before this call.
                        connect2(listener);

                    } else {
                        listener.onError();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base subscriber's handling runs first, then the failure is logged and
                    // reported to the caller.
                    super.onError(e);

                    LogUtils.e("token","Throwable");
                    listener.onError();

                }
            });

        } else {
            // Reconnects only when the SDK is not CONNECTED. A connected session is left as it is.
            if (!RongIMClient.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
                connect2(listener);
            }
        }
    }

    /**
     * Always reads the token from the cache rather than taking it as an argument, so connect must
     * have stored it first.
     */
    private void connect2(final RongIMManagerListener listener) {
        String imtoken = SellApplication.getACache().getAsString("imtoken");
        RongIM.connect(imtoken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // The cached token is kept here, unlike the user-mismatch branch below, so the
                // same token is tried again next time.
                listener.onError();

            }

            @Override
            public void onSuccess(String userid) {

                // A token that connects as a different user than the cached "user_id" is rejected
                // and cleared. The next connect then fetches a new one from the server.
                if (userid.equals(SellApplication.getACache().getAsString("user_id"))) {
                    isconnect = true;
                    // Order of steps: refresh the own profile, record the connect time, notify the
                    // caller, then start the history sync.
                    RongIMManager.getInstance().setCurrentUserInfo(userid);
                    // Stored in the static field time. It is written only here.
                    time = System.currentTimeMillis();
                    listener.onSuccess(userid);
                    getRemoteHistoryMessages();
                } else {
                    listener.onError();
                    // Clearing to "" makes the next connect take the server-fetch path.
                    SellApplication.getACache().put("imtoken", "");
                }


            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                listener.onError();
            }
        });
    }

    /**
     * 功能描述:打开对话列表
     */

    public void startConversationList(final Context context) {

        // When not connected, the list is not opened. The toast asks the user to retry, and the
        // token is cleared so that connect fetches a new one. Both listeners are empty, so the
        // result is not reported here.
        if (!isconnect) {
            ToastUtils.showToastOnly("连接服务器失败,请稍后重试");
            SellApplication.getACache().put("imtoken", "");
            connect(new RongIMManagerListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError() {

                }
            });
        } else {
            // Called even when connected. It does nothing when the SDK status is CONNECTED and
            // reconnects otherwise.
            connect(new RongIMManagerListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError() {

                }
            });
            // The cast requires context to be an Activity; any other Context throws
            // ClassCastException.
            JumperUtils.JumpTo((Activity) context, MainActivity2.class);
        }

    }

    /**
     * 功能描述:设置用户信息
     */

    public void startPrivateChat(final Context context, String id, String nickname, String avatarUri) {
        // A null or empty nickname and avatar become "" so that the user-info object and the chat
        // title get non-null strings.
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }
        if (TextUtils.isEmpty(avatarUri)) {
            avatarUri = "";
        }
        // Same pattern as startConversationList: when not connected, it shows the toast, clears
        // the token and reconnects without opening the chat.
        if (!isconnect) {
            ToastUtils.showToastOnly("连接服务器失败,请稍后重试");
            SellApplication.getACache().put("imtoken", "");

            connect(new RongIMManagerListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError() {

                }
            });
        } else {
            connect(new RongIMManagerListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError() {

                }
            });
            // The peer's name and avatar are put into RongIM's user cache before the chat opens,
            // so the screen can show them. getUserInfo returns null for an empty or non-positive
            // id and throws NumberFormatException for a non-numeric one.
            RongUserInfoManager.getInstance().setUserInfo(getUserInfo(id, nickname, avatarUri));
            RongIM.getInstance().startPrivateChat(context, id, nickname);
        }


    }

    /**
     * 功能描述:设置群聊的信息
     */

    public void startGroupChat(final Context context, String id, String nickname, String avatarUri) {
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }
        if (TextUtils.isEmpty(avatarUri)) {
            avatarUri = "";
        }
        // Same connected check as startPrivateChat, applied to a group conversation.
        if (!isconnect) {
            ToastUtils.showToastOnly("连接服务器失败,请稍后重试");
            SellApplication.getACache().put("imtoken", "");
            connect(new RongIMManagerListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError() {

                }
            });
        } else {
            connect(new RongIMManagerListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError() {

                }
            });
            // Registers the group's name and avatar before opening. getGroupInfo returns null when
            // id is empty.
            RongUserInfoManager.getInstance().setGroupInfo(getGroupInfo(id, nickname, avatarUri));
            RongIM.getInstance().startGroupChat(context, id, nickname);
        }


    }

    /**
     * 功能描述: 发送图片消息
     */
    public void setImageMessage(String touserid, List<Uri> uris, Conversation.ConversationType type

    ) {

        // Hands the URI list to RongIM's SendImageManager, which builds and sends the image
        // messages for this conversation.
        SendImageManager.getInstance().sendImages(type, touserid, uris, true);
    }

    /**
     * 功能描述: 发送文本消息
     */
    public void setTextMessage(String touserid, String message, String pushContent, Conversation.ConversationType type, IRongCallback.ISendMessageCallback listener) {
        // Any exception from building or sending is printed and swallowed, and the callback is not
        // invoked in that case.
        try {
            TextMessage testMessage = TextMessage.obtain(message);
            // The message text itself fills the first push string, and pushContent goes into the
            // second.
            sendMessage(touserid, testMessage, type, message, pushContent, listener);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 功能描述: 发送语音 图片 消息
     */
    public void sendForMessage(String touserid, MessageContent messageContent, Conversation.ConversationType type) {
        // No push strings and no callback, so the caller never learns whether the send succeeded.
        Message message = Message.obtain(touserid, type, messageContent);
        RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
    }


    /**
     * 功能描述: 自定义消息
     */
    public void setCustomizeMessage(String touserid, String message, String pushContent, Conversation.ConversationType type) {
        // The message argument is only the card payload. pushContent fills both push strings, and
        // no callback is passed.
        NLCardMessage nlCardMessage = NLCardMessage.obtain(message);
        sendMessage(touserid, nlCardMessage, type, pushContent, pushContent, null);

    }

    /**
     * 功能描述:分享商品消息
     */

    public void shareGoodsMessage(String touserid, String message, String pushContent, Conversation.ConversationType type, IRongCallback.ISendMessageCallback listener) {
        // As with the card, the message argument is the payload and pushContent fills both push
        // strings.
        GoodsMessage goodMessage = GoodsMessage.obtain(message);
        sendMessage(touserid, goodMessage, type, pushContent, pushContent, listener);

    }

    /**
     * 功能描述:分享地图消息
     */

    public void shareMapMessage(String touserid, TrajectoryMapInfo info, Conversation.ConversationType type, IRongCallback.ISendMessageCallback listener) {
        // The map info goes into the mapInfo field of a fresh CardUserInfo. The whole wrapper is
        // serialized with Gson, so the receiver must parse CardUserInfo JSON and read mapInfo.
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.mapInfo = info;
        TrajectoryMapMessage mapMessage = TrajectoryMapMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(touserid, mapMessage, type, "[轨迹]", "[轨迹]", listener);

    }

    /**
     * 功能描述:发送红包消息
     */

    public void redMessage(String touserid, RedPacketInfo info, int type, Conversation.ConversationType type2, IRongCallback.ISendMessageCallback listener) {
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.redPacketInfo = info;
        // type picks the message class: 1 sends RedPacketMessage and 0 sends RedPacket2Message.
        // Any other value sends nothing and never calls the listener. type2 is the conversation
        // type.
        if (type == 1) {
            RedPacketMessage messgae = RedPacketMessage.obtain(new Gson().toJson(cardUserInfo));
            sendMessage(touserid, messgae, type2, "[红包]", "[红包]", listener);
        } else if (type == 0) {
            RedPacket2Message messgae = RedPacket2Message.obtain(new Gson().toJson(cardUserInfo));
            sendMessage(touserid, messgae, type2, "[红包]", "[红包]", listener);
        }

    }

    /**
     * 功能描述:分享溜达圈消息
     */

    public void strollMessage(String touserid, StrollCircleInfo info, Conversation.ConversationType type2, IRongCallback.ISendMessageCallback listener) {
        // Same wrapping as the map message, with the info stored in circleInfo.
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.circleInfo = info;
        StrollCircleMessage messgae = StrollCircleMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(touserid, messgae, type2, "[溜达圈]", "[溜达圈]", listener);

    }

    /**
     * 功能描述: 动态消息
     */
    public void dynamicMessage(String touserid, DynamicInfo info, Conversation.ConversationType type2, IRongCallback.ISendMessageCallback listener) {
        // Same wrapping, with the info stored in dynamicInfo.
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.dynamicInfo = info;
        DynamicMessage dynamicMessage = DynamicMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(touserid, dynamicMessage, type2, "[动态]", "[动态]", listener);
    }

    /**
     * 功能描述: 链接消息
     */

    public void weburlMessage(String touserid, WebUrlInfo info, Conversation.ConversationType type2, IRongCallback.ISendMessageCallback listener) {
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.webUrlInfo = info;
        WebUrlMessage weburlMessage = WebUrlMessage.obtain(new Gson().toJson(cardUserInfo));
        String msg = "[链接]";
        // The push text defaults to "[链接]". When msgType is non-empty, it becomes msgType followed
        // by the title, if any. For example, msgType "[News]" with title "Sale" gives
        // "[News]Sale", and an empty title gives "[News]". info must be non-null, because its
        // fields are read here.
        if (!TextUtils.isEmpty(info.msgType)) {
            msg = info.msgType + (TextUtils.isEmpty(info.title) ? "" : info.title);
        }
        sendMessage(touserid, weburlMessage, type2, msg, msg, listener);
    }

    /**
     * 功能描述: 简化 消息发送
     */
    public void sendMessage(String touserid, MessageContent message, Conversation.ConversationType type, String  objectName, String Content, IRongCallback.ISendMessageCallback callback) {
        // The two strings are passed through unchanged as the push content and push data of
        // RongIM's sendMessage, whatever the parameter names say. callback may be null.
        Message messages = Message.obtain(touserid, type, message);
        RongIM.getInstance().sendMessage(messages, objectName, Content, callback);

    }

    /**
     * 功能描述: 设置屏蔽
     */
    public void setConversationNotificationStatus(String targetId, Conversation.ConversationNotificationStatus status) {
        // Always targets a GROUP conversation. The private overload takes the type explicitly.
        setConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId, status);
    }

    /**
     * 功能描述: 获取状态
     */
    public void isConversationNotificationStatus(String targetId, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        // Group-only query. The SDK delivers the result through callback.
        isConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId, callback);
    }

    /**
     * Static, so the value is kept at class level rather than per call.
     */
    private static long time;

    /**
     * Asks the server which chats the user has, compares them with RongIM's local conversation
     * list, and requests remote history only for chats with no local counterpart. If the local
     * list is empty or cannot be read, it requests history for every server chat.
     */
    public void getRemoteHistoryMessages() {

        StringHttp.getInstance().rongcloudchatlist()
                .subscribe(new HttpSubscriber<RongyunResponse>() {
                    @Override
                    public void onNext(final RongyunResponse rongyunResponse) {

                        // Any missing level of the response, or an empty list, ends the sync
                        // without touching the SDK.
                        if (rongyunResponse.get_user_chat_list_response == null
                                || rongyunResponse.get_user_chat_list_response.user_chats == null
                                || rongyunResponse.get_user_chat_list_response.user_chats.user_chat == null
                                || rongyunResponse.get_user_chat_list_response.user_chats.user_chat.size() <= 0) {
                            return;
                        }

                        final List<RongyunResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> user_chat
                                = rongyunResponse.get_user_chat_list_response.user_chats.user_chat;

                        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                            @Override
                            public void onSuccess(List<Conversation> conversationList) {
                                // With no local conversations, every server chat counts as new.
                                if(conversationList == null || conversationList.size() <= 0) {
                                    getRemoteHistoryMessages(user_chat);
                                    return;
                                }

                                List<RongyunResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> newChatList
                                        = new ArrayList<>();

                                // For each server chat, the inner loop looks for a local
                                // conversation with the same target id and a matching kind: PERSON
                                // with PRIVATE, or GROUP with GROUP. A chat whose channel_type is
                                // neither never matches, so it is always treated as new.
                                for(int i = 0; i < user_chat.size(); i++) {
                                    boolean isNew = false;

                                    RongyunResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean chatBean = user_chat.get(i);

                                    // A match breaks out before the check below runs, so isNew
                                    // stays false. Without a match, the check succeeds on the last
                                    // index. For example, with 3 conversations and no match, j=2
                                    // satisfies 2 >= 2 and marks the chat new.
                                    for(int j = 0; j < conversationList.size(); j++) {
                                        Conversation conversation = conversationList.get(j);

                                        // The same target id under a different kind, such as a
                                        // server PERSON entry against a local GROUP conversation,
                                        // does not count as a match.
                                        if(conversation.getTargetId().equals(chatBean.target_id)) {
                                            if("PERSON".equals(chatBean.channel_type)
                                                    && (conversation.getConversationType() == Conversation.ConversationType.PRIVATE)) {
                                                LogUtils.e("chatBean2", "target_id:" + chatBean.target_id + ", type:" + chatBean.channel_type);
                                                j = conversationList.size();
                                                break;
                                            } else if("GROUP".equals(chatBean.channel_type)
                                                    && (conversation.getConversationType() == Conversation.ConversationType.GROUP)) {
                                                LogUtils.e("chatBean2", "target_id:" + chatBean.target_id + ", type:" + chatBean.channel_type);
                                                j = conversationList.size();
                                                break;
                                            }
                                        }

                                        // 不存在
                                        if(j >= conversationList.size() - 1) {
                                            isNew = true;
                                        }
                                    }

                                    if (isNew) {
                                        newChatList.add(chatBean);
                                    }
                                }

                                // newChatList is never null here. An empty list means every server
                                // chat already exists locally, so nothing is requested.
                                if(newChatList != null && newChatList.size() > 0) {
                                    getRemoteHistoryMessages(newChatList);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                // When the local list cannot be read, all server chats are
                                // requested rather than none.
                                getRemoteHistoryMessages(user_chat);
                            }
                        });
                    }
                });


    }

    /**
     * Sends one remote-history request per entry, all started without waiting for each other. A
     * null or empty list does nothing.
     */
    public void getRemoteHistoryMessages(List<RongyunResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> user_chat) {

        if (!(user_chat == null || user_chat.size() <= 0)) {

            for (int i = 0; i < user_chat.size(); i++) {

                final RongyunResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean userChatBean = user_chat.get(i);


                LogUtils.e("getRemoteHistoryMessages","target_id:" + userChatBean.target_id + ", type:" + userChatBean.channel_type);

                // Any channel_type other than "GROUP", including null, is treated as a private
                // chat.
                Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
                if ("GROUP".equals(userChatBean.channel_type)) {
                    type = Conversation.ConversationType.GROUP;
                }

                // Passes 0 as the time argument and asks for at most 20 messages per conversation.
                RongIM.getInstance().getRemoteHistoryMessages(type, userChatBean.target_id,
                        0, 20, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // The fetched messages are only logged here. Nothing in this method keeps
                        // or returns them.
                        LogUtils.e("onSuccess","target_id:" + userChatBean.target_id + ", type:" + userChatBean.channel_type + ", messages:" + (messages == null ? "null" : messages.size()));

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        LogUtils.e("onError","target_id:" + userChatBean.target_id + ", type:" + userChatBean.channel_type + ", errorCode:" + errorCode.getValue());
                    }
                });
            }

        }
    }

    private void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status) {
        // A null callback means the outcome of the update is not reported.
        RongIM.getInstance().setConversationNotificationStatus(type, targetId, status, null);
    }

    /**
     * 功能描述: 获得状态
     */
    private void isConversationNotificationStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIM.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }


    /**
     * 功能描述:获取消息的实体类 根据不同的消息 进行 不同的封装
     */

    public MessageContent getMessageContent(String content, String objectname, String tragetid) {
        // Compares objectname with each message class's MessageTag value in a fixed order, and the
        // first match decides the class. The body is rebuilt from content's bytes in the platform
        // default charset. Most branches store tragetid as the message's extra. The command,
        // public-service, profile, handshake, discussion, suspend, read-receipt, typing and
        // recall-notification branches do not. Returns null for the quit marker and for a failed
        // media decode.
        MessageContent messageContent = null;
        //文本消息
        if ((TextMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            TextMessage message = new TextMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        }
        //语音消息
        else if ((VoiceMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            VoiceMessage message = new VoiceMessage(content.getBytes());
            // When the voice message has no local URI, its base64 audio is written to a new cache
            // file and that file becomes the URI. The time plus a random UUID makes the name
            // unique per call.
            if (EmptyUtils.isEmpty(message.getUri())) {
                // A file with the same name is deleted and recreated before decoding.
                // An IOException here is only printed, and the decode result below decides the
                // outcome.
                File file = new File(StorageUtil.getCacheDir(), "voice_" + System.currentTimeMillis() + "_" + UUID.randomUUID());
                try {
                    if (file.exists()) file.delete();
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                boolean success = FileUtils.decoderBase64File(message.getBase64(), file.getAbsolutePath());
                // A failed decode makes the whole method return null, not a voice message without
                // a playable file.
                if (!success) return null;
                message.setUri(Uri.fromFile(file));
            }
            message.setExtra(tragetid);
            messageContent = message;
        }
        //图片消息
        else if ((ImageMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            // The extra is set before the thumbnail handling, so it is present even if the method
            // returns null below.
            ImageMessage message = new ImageMessage(content.getBytes());
            message.setExtra(tragetid);
            // Mirrors the voice branch: a missing thumbnail URI is filled by decoding the embedded
            // base64 into a fresh cache file.
            if (EmptyUtils.isEmpty(message.getThumUri())) {
                File file = new File(StorageUtil.getCacheDir(), "img_" + System.currentTimeMillis() + "_" + UUID.randomUUID());
                try {
                    if (file.exists()) file.delete();
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                boolean success = FileUtils.decoderBase64File(message.getBase64(), file.getAbsolutePath());
                // A failed decode returns null, as in the voice branch.
                if (!success) return null;
                message.setThumUri(Uri.fromFile(file));
            }
            messageContent = message;
        }
        //地理消息
        else if ((LocationMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            LocationMessage message = new LocationMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        }
        //通知更新联系人状态的消息（CS 外查询）
        else if ((CommandNotificationMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            // Built from the bytes only, without the target id as extra, like the other system and
            // command types that follow.
            CommandNotificationMessage message = new CommandNotificationMessage(content.getBytes());
            messageContent = message;
        }
        //联系人变更的消息
        else if ((ContactNotificationMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            ContactNotificationMessage message = new ContactNotificationMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        }
        //图文消息
        else if ((RichContentMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            RichContentMessage message = new RichContentMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        }
        //PSMultiRichMsg
        else if ((PublicServiceMultiRichContentMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            PublicServiceMultiRichContentMessage message = new PublicServiceMultiRichContentMessage(content.getBytes());
            messageContent = message;
        }
        //PSRichMsg
        else if ((PublicServiceRichContentMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            PublicServiceRichContentMessage message = new PublicServiceRichContentMessage(content.getBytes());
            messageContent = message;
        }
        //命令类型消息
        else if ((PublicServiceCommandMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            PublicServiceCommandMessage message = new PublicServiceCommandMessage(content.getBytes());
            messageContent = message;
        }
        //名片类型消息
        else if ((ProfileNotificationMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            ProfileNotificationMessage message = new ProfileNotificationMessage(content.getBytes());
            messageContent = message;
        }
        //发送方与接收方建立链接的消息
        else if ((HandshakeMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            HandshakeMessage message = new HandshakeMessage(content.getBytes());
            messageContent = message;
        }
        //信息提示类的消息
        else if ((InformationNotificationMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            InformationNotificationMessage message = new InformationNotificationMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        }
        //讨论组更新成员消息
        else if ((DiscussionNotificationMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            DiscussionNotificationMessage message = new DiscussionNotificationMessage(content.getBytes());
            messageContent = message;
        }
        //暂停可恢复的消息状态。如在应用进入后台的时候
        else if ((SuspendMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            SuspendMessage message = new SuspendMessage(content.getBytes());
            messageContent = message;
        }
        //已读回执消息
        else if ((ReadReceiptMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            ReadReceiptMessage message = new ReadReceiptMessage(content.getBytes());
            messageContent = message;
        }
        //通知命令类型消息
        else if ((CommandMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            CommandMessage message = new CommandMessage(content.getBytes());
            messageContent = message;
        }
        //对方正在输入状态的消息
        else if ((TypingStatusMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            TypingStatusMessage message = new TypingStatusMessage(content.getBytes());
            messageContent = message;
        }
        //撤回消息
        else if ((RecallCommandMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            RecallCommandMessage message = new RecallCommandMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        }
        //接受的消息是（自己和自己不是会话）的撤消消息
        else if ((RecallNotificationMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            RecallNotificationMessage message = new RecallNotificationMessage(content.getBytes());
            messageContent = message;
        }
        //已读回执请求
        else if ((ReadReceiptRequestMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            ReadReceiptRequestMessage message = new ReadReceiptRequestMessage(content.getBytes());
            messageContent = message;
        }
        //已读回执响应（已读）
        else if ((ReadReceiptResponseMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            ReadReceiptResponseMessage message = new ReadReceiptResponseMessage(content.getBytes());
            messageContent = message;
        }
        //Emoji消息
        else if ((Emoji2Message.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            Emoji2Message message = new Emoji2Message(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        }
        //群组通知消息
        else if ((GroupNotificationMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            GroupNotificationMessage message = new GroupNotificationMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        }
        //文件类型消息
        else if ((FileMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            FileMessage message = new FileMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        }
        //自定义消息 名片
        else if ((NLCardMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            NLCardMessage message = new NLCardMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        }
        //商品信息
        else if ((GoodsMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            GoodsMessage message = new GoodsMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        } //轨迹
        else if ((TrajectoryMapMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            TrajectoryMapMessage message = new TrajectoryMapMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        } //普通红包
        else if ((RedPacketMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            RedPacketMessage message = new RedPacketMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        } //红包
        else if ((RedPacket2Message.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            RedPacket2Message message = new RedPacket2Message(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        } //溜达圈
        else if ((StrollCircleMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            StrollCircleMessage message = new StrollCircleMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        } //动态
        else if ((DynamicMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            DynamicMessage message = new DynamicMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        }
        //忽略退出消息
        else if (("RC:RLQuit").equals(objectname)) {

        }else if ((SnapVideoMessage.class.getAnnotation(MessageTag.class).value()).equals(objectname)) {
            // The quit check comes first and leaves messageContent null, so that object name
            // yields null. Short-video messages are rebuilt here like the other custom types.
            SnapVideoMessage message = new SnapVideoMessage(content.getBytes());
            message.setExtra(tragetid);
            messageContent = message;
        } else {
            // Any unrecognized object name becomes a local information notice with the placeholder
            // text. Unknown types therefore produce a displayable message rather than null.
            InformationNotificationMessage message = InformationNotificationMessage.obtain("暂不支持此消息");
            message.setExtra(tragetid);
            messageContent = message;
        }
        return messageContent;
    }

    /**
     * 功能描述: 获得会话类型
     */

    public String getConversationType(Conversation.ConversationType type) {
        // Only PRIVATE maps to "PERSON". Every other conversation type, including discussion or
        // system, maps to "GROUP". These are the same two strings the history sync compares
        // against.
        if (type == Conversation.ConversationType.PRIVATE) {
            return "PERSON";
        } else {
            return "GROUP";
        }
    }

    /**
     * 功能描述:获得 TextMessage 可以显示表情的文本
     */

    public SpannableStringBuilder getTextMessageContent(String source) {
        // The RongIM emoji helper works on the builder in place, and the same builder is returned
        // so a text view can show the emoji.
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        AndroidEmoji.ensure(builder);
        return builder;
    }

    /**
     * 功能描述:获得 GroupInfo 群组信息
     */

    public Group getGroupInfo(String id, String name, String path) {
        // An empty id yields null. An empty name or path becomes "", so Uri.parse always receives
        // a non-null string.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        return new Group(id, name, Uri.parse(path));
    }

    /**
     * 功能描述:设置自己的 信息
     */

    public void setCurrentUserInfo(String id) {
        try {
            // The id must parse as a non-negative int. A non-numeric id is printed and ignored, a
            // negative id returns silently, and zero passes, unlike getUserInfo, which rejects
            // zero.
            if (TextUtils.isEmpty(id) || Integer.parseInt(id) < 0) {
                return;
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();

            return;
        }
        // The refreshed cache entry uses the user_id from the response, not the id argument.
        StringHttp.getInstance().getUserInfo("", id).subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.get_user_response != null) {
                    UserInfoBean user = userResponse.get_user_response.user;
                    // The display name follows getNickName's rules: the real name first, otherwise
                    // a label built from the phone number.
                    String nickNaem = getNickName(user.phone, user.real_name);
                    String avartar = "";
                    if (!TextUtils.isEmpty(user.avatar)) {
                        avartar = user.avatar;
                    }
                    // An empty avatar becomes "" so that Uri.parse gets a non-null string.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.user_id, nickNaem, Uri.parse(avartar)));
                }
            }
        });
    }

    /**
     * 功能描述:设置自己的群信息  包括群成员
     */

    public void setCurrentGroupInfo(final String groupid) {


        try {
            if (TextUtils.isEmpty(groupid)) {
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Requests the group's details and members, then fills RongIM's group, user and
        // group-member caches and notifies screens over EventBus.
        StringHttp.getInstance().getGroupInfo(groupid).subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(final UserResponse userResponse) {
                if (userResponse.get_im_group_response != null
                        && userResponse.get_im_group_response.im_group != null) {

                    UserResponse.GetImGroupResponseBean.ImGroupBean im_group = userResponse.get_im_group_response.im_group;

                    String groupName = im_group.group_name;
                    // The plain group name is posted under the tag "userInfos" before the member
                    // count is appended.
                    EventBus.getDefault().post(groupName, "userInfos");
                    // With members present, the count is appended in parentheses. For example,
                    // "Team" with 3 members becomes "Team(3)". The group cache below still gets
                    // the plain name.
                    if (im_group.group_users != null && im_group.group_users.group_user != null && im_group.group_users.group_user.size() > 0) {
                        groupName = groupName + "(" + im_group.group_users.group_user.size() + ")";
                    }


                    // Builds a UserInfo for the group itself from group_id, the counted name and
                    // sg_id as the portrait path, and posts it under "UserinfoMessage".
                    // getUserInfo throws on a non-numeric group_id and returns null for one that
                    // is not positive.
                    final UserInfo useriinfo = getUserInfo(im_group.group_id, groupName, im_group.sg_id);
                    final Group groupInfo = getGroupInfo(im_group.group_id, im_group.group_name, im_group.avatar);
                    EventBus.getDefault().post(useriinfo, "UserinfoMessage");
                    RongIM.getInstance().refreshGroupInfoCache(groupInfo);
                    if (im_group.group_users != null && im_group.group_users.group_user != null && im_group.group_users.group_user.size() > 0) {
                        for (int i = 0; i < im_group.group_users.group_user.size(); i++) {
                            UserResponse.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUsersListBean user = im_group.group_users.group_user.get(i);
                            // For each member, the user cache receives the display name and
                            // picture, and the group-member cache receives the same name under
                            // this group. The name is read from the result right away, so each
                            // User_Id must parse to a positive integer for getUserInfo to return
                            // an object.
                            UserInfo userInfo = getUserInfo(user.User_Id, getNickName(user.user_phone, user.user_realname), user.user_pic);
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                            RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(im_group.group_id, user.User_Id, TextUtils.isEmpty(userInfo.getName()) ? "" : userInfo.getName()));
                        }
                    }


                }
            }
        });
    }

    /**
     * 功能描述: 获得用户信息
     */

    public UserInfo getUserInfo(String id, String name, String path) {
        // The id must be a numeric string. A non-numeric id throws NumberFormatException, which is
        // not caught here, and zero or a negative value returns null.
        if (TextUtils.isEmpty(id) || Integer.parseInt(id) <= 0) {
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        // An empty path becomes "", so the portrait URI is always non-null.
        if (TextUtils.isEmpty(path)) {
            path = "";
        }

        return new UserInfo(id, name, Uri.parse(path));
    }

    /**
     * 功能描述:获得显示的昵称，没有姓名时用手机号后四位
     */

    public static String getNickName(String phone, String real_name) {
        // The real name wins unless it is empty or the literal text "null". Otherwise, a phone
        // longer than 4 characters adds its last four digits to "用户", so "5550001234" gives
        // "用户1234". A phone of 4 or fewer characters leaves just "用户".
        String nickNaem = "用户";
        if (!TextUtils.isEmpty(real_name) && !"null".equals(real_name)) {
            nickNaem = real_name;
        } else if (!TextUtils.isEmpty(phone) && !"null".equals(phone) && phone.length() > 4) {
            nickNaem += phone.substring(phone.length() - 4);
        }
        return nickNaem;
    }

    /**
     * 功能描述: 关闭连接
     */
    public void disconnect() {
        // isconnect is left unchanged. A later start-chat call still takes the connected branch,
        // where connect's status check decides whether to reconnect.
        RongIM.getInstance().disconnect();
    }


    /**
     * 功能描述: 发送小视频消息
     */
    public void sendSnapVideoMessage(String targetId, SnapVideoInfo info, Conversation.ConversationType type, RongIMClient.SendImageMessageWithUploadListenerCallback listener) {
        // The short video is sent through the SDK's image-message path with an upload-listener
        // callback, using "[短视频]" as both push strings.
        SnapVideoMessage snapVideoMessage = SnapVideoMessage.obtain(info);
        Message messages = Message.obtain(targetId, type, snapVideoMessage);
        RongIM.getInstance().sendImageMessage(messages, "[短视频]", "[短视频]", listener);
    }
}
