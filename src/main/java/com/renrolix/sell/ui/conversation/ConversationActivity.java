/*
 * Hosts one RongIM chat screen. initUI reads the target id, title and conversation type from the
 * launching intent's data URI and sets up the header buttons. initData then attaches the chat
 * fragment, builds the typing, click and long-click listeners, and loads up to 20 remote history
 * messages into the fragment's list. Those listeners are static on RongIM: onResume installs them,
 * and onDestroy clears them when the openChats count reaches zero. The header text follows
 * EventBus Strings posted under the tags MessageTag and userInfos. A recorded video comes back
 * through onActivityResult and is sent as a snap video message; sendSnapVideoMessage uploads the
 * video, then the cover, then polls with pollUrl until a play URL exists before it reports
 * success.
 */
package com.renrolix.sell.ui.conversation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.SayModuleBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity2;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.goods.GoodsPreviewActivity;
import com.renrolix.sell.ui.listner.UploadProgressListner;
import com.renrolix.sell.ui.map.BaiduMapPoiActivity;
import com.renrolix.sell.ui.map.BaiduMapPreviewActivity;
import com.renrolix.sell.utils.Constant;
import com.renrolix.sell.utils.DialogUtils;
import com.renrolix.sell.utils.FileUtils;
import com.renrolix.sell.utils.ImageCropUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.NetUtil;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UploadFileBus;
import com.velrorel.VideoPlayUtils;

import io.rong.common.RLog;
import io.rong.imkit.AgentPayMessage;
import io.rong.imkit.CardUserInfo;
import io.rong.imkit.DynamicMessage;
import io.rong.imkit.GiftMessage;
import io.rong.imkit.GoodsMessage;
import io.rong.imkit.GroupBuyMessage;
import io.rong.imkit.MsgInterface;
import io.rong.imkit.NLCardMessage;
import io.rong.imkit.PictureActivity;
import io.rong.imkit.RedPacket2Message;
import io.rong.imkit.RedPacketMessage;
import io.rong.imkit.RongIM;
import io.rong.imkit.SnapVideoInfo;
import io.rong.imkit.SnapVideoMessage;
import io.rong.imkit.StrollCircleMessage;
import io.rong.imkit.SubjectCmtNotifyMessage1;
import io.rong.imkit.SubjectMessage;
import io.rong.imkit.TrajectoryMapMessage;
import io.rong.imkit.WebUrlMessage;
import io.rong.imkit.XanaShareMessage;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CSPullLeaveMessage;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ConversationActivity extends SellBaseActivity2 implements MsgInterface {
    /**
     * Requested together by toolbar type 8 before recording starts: camera, microphone, and
     * storage read and write.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @BindView(R.id.con_left)
    TextView conLeft;
    @BindView(R.id.con_search)
    ImageView conSearch;
    @BindView(R.id.con_add)
    ImageView conAdd;
    /**
     * Either found in R.id.conversation or added by initData; its mListAdapter is where the remote
     * history messages are inserted and where filterMessage looks for duplicates.
     */
    private ConversationFragment conversationFragment;

    /**
     * Read from the intent URI. It is the header text for private chats, and typingStatusListener
     * posts it back to the header when nobody is typing any more.
     */
    String title;
    private String targetId;

    /**
     * Only ever set to true, and only when targetId appears in Constant.sysAccounts; in that case
     * the search and profile buttons stay hidden.
     */
    boolean isHideInput;

    /**
     * Passed unchanged to VideoPlayUtils.toVideoRecord as the recording limit.
     */
    private int videoMaxTime = 10;
    /**
     * Taken from the last path segment of the intent URI, upper-cased with Locale.US. For example,
     * a URI ending in /private gives PRIVATE; a segment that names no ConversationType makes
     * valueOf throw IllegalArgumentException.
     */
    private Conversation.ConversationType mConversationType;
    // The IM listeners are static: the chat screen in front sets its own on resume, and the last
    // open chat screen clears them when it is destroyed.
    private static int openChats;
    /**
     * Built in initData and handed to RongIMClient in every onResume; it stays null until initData
     * has run.
     */
    private RongIMClient.TypingStatusListener typingStatusListener;
    private RongIM.ConversationBehaviorListener conversationBehaviorListener;

    @SuppressLint("WrongConstant")
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_conversation);
        // The activity must be started with a data URI that carries targetId and title query
        // parameters and the conversation type as its last path segment.
        targetId = getIntent().getData().getQueryParameter("targetId");
        // connectToIM runs here and again in every onResume, so the screen tries to reconnect each
        // time it returns to the front.
        SellApplication.getInstance().connectToIM();
        RongIMManager.getInstance().setCurrentUserInfo(targetId);
        title = getIntent().getData().getQueryParameter("title");

        //左侧返回
        conLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ConversationActivity.this.finish();
            }
        });
        // Any system account gets a read-only header, with no search or profile button.
        if (Arrays.asList(Constant.sysAccounts).contains(targetId)) {
            isHideInput = true;
        }
        if (isHideInput) {
            conSearch.setVisibility(View.GONE);
            conAdd.setVisibility(View.GONE);
        }
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData()
                .getLastPathSegment().toUpperCase(Locale.US));
        // Private chats show the title right away, while group headers are filled later by the
        // userInfos event handled in setGroup.
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            RongIMManager.getInstance().setCurrentUserInfo(targetId);
            conLeft.setText(title);
        } else if (mConversationType == Conversation.ConversationType.GROUP) {
            RongIMManager.getInstance().setCurrentGroupInfo(targetId);
        }
        // Non-group conversations show conAdd unless the target is a system account.
        conAdd.setVisibility(mConversationType != Conversation.ConversationType.GROUP && !isHideInput ? View.VISIBLE : View.GONE);

    }

    /**
     * 设置群聊名称
     *
     * @param userInfos
     */
    @Subscriber(tag = "userInfos")
    public void setGroup(String userInfos) {
        // Any String posted with the tag userInfos replaces the header text, whatever the
        // conversation type.
        conLeft.setText(userInfos);
    }

    @Override
    protected void initData() {
        // Only private chats act on this button; initUI hides it for group chats and for system
        // accounts.
        conAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The jump happens only when ToastUtils.isFastClick returns false, which filters
                // out repeated taps.
                if (!ToastUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    if (mConversationType == Conversation.ConversationType.PRIVATE) {
                        bundle.putString("user_id", targetId);
                        // back=true marks that the profile belongs to the current chat partner;
                        // the NLCardMessage branch sets the same flag when a card shows this
                        // partner.
                        bundle.putBoolean("back", true);
                        JumperUtils.JumpTo(ConversationActivity.this, OtherUserInfoActivity.class, bundle);
                    }
                }

            }
        });

        conSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToastUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("touserid", targetId);
                    // Search receives the channel as GROUP for group chats and PERSON for every
                    // other conversation type, together with targetId.
                    bundle.putString("channeltype", mConversationType == Conversation.ConversationType.GROUP ? "GROUP" : "PERSON");
                    JumperUtils.JumpTo(ConversationActivity.this, SearchListActivity.class, bundle);
                }
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment that already sits in R.id.conversation is reused, so after the activity is
        // recreated the chat fragment is not added a second time.
        conversationFragment = (ConversationFragment) fragmentManager
                .findFragmentById(R.id.conversation);
        if (conversationFragment == null) {
            conversationFragment = new ConversationFragment();
            // commitAllowingStateLoss lets the add go through even if the activity's state has
            // already been saved.
            fragmentManager.beginTransaction().add(R.id.conversation, conversationFragment).commitAllowingStateLoss();
        }

        // Turns typing notifications into header text through the MessageTag event; notifications
        // for any other targetId are ignored.
        typingStatusListener = new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {
                //当输入状态的targetID与当前会话一致时，才需要显示
                if (targetId.equals(ConversationActivity.this.targetId)) {
                    //count表示当前会话中正在输入的用户数量
                    int count = typingStatusSet.size();

                    // Only the first status in the set is examined. Its content type is compared
                    // with the object names in the MessageTag annotations of TextMessage and
                    // VoiceMessage, which choose the typing or speaking hint. Any other content
                    // type posts nothing and leaves the header as it is.
                    if (count > 0) {
                        Iterator iterator = typingStatusSet.iterator();
                        TypingStatus status = (TypingStatus) iterator.next();
                        String objectName = status.getTypingContentType();

                        Class<? extends MessageContent> msgClass = TextMessage.class;
                        MessageTag textTag = msgClass.getAnnotation(MessageTag.class);

                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);

                        if (objectName.equals(textTag.value())) {
                            EventBus.getDefault().post("对方正在输入", "MessageTag");
                        } else if (objectName.equals(voiceTag.value())) {
                            EventBus.getDefault().post("对方正在讲话", "MessageTag");
                        }
                    } else {
                        // An empty set means the other side has stopped, so the header goes back
                        // to title.
                        EventBus.getDefault().post(title, "MessageTag");
                    }
                }
            }
        };

        // Installed in onResume. Every branch of onMessageClick that handles a content type
        // returns true, and types it does not list return false.
        conversationBehaviorListener = new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", userInfo.getUserId());
                JumperUtils.JumpTo(ConversationActivity.this, OtherUserInfoActivity.class, bundle);
                // Opens the tapped sender's profile without the back flag and still returns false.
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                if (message.getContent() instanceof ImageMessage) {
                    Intent intent = new Intent(ConversationActivity.this, PictureActivity.class);
                    intent.putExtra("message", message);
                    context.startActivity(intent);
                    return true;
                } else if (message.getContent() instanceof GoodsMessage) {
                    GoodsMessage cardMessage = (GoodsMessage) message.getContent();
                    // The goods message content is JSON, parsed into CardUserInfo; the preview
                    // opens with mGoodsInfo.itemId and a fixed title.
                    CardUserInfo userCard = new Gson().fromJson(cardMessage.getContent(), CardUserInfo.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", userCard.mGoodsInfo.itemId);
                    bundle.putString("title", "商品分享");
                    JumperUtils.JumpTo(ConversationActivity.this, GoodsPreviewActivity.class, bundle);
                    return true;
                } else if (message.getContent() instanceof NLCardMessage) {
                    NLCardMessage cardMessage = (NLCardMessage) message.getContent();
                    CardUserInfo userCard = new Gson().fromJson(cardMessage.getContent(), CardUserInfo.class);
                    Bundle bundle = new Bundle();
                    // A card whose JSON has no userinfor opens nothing but still returns true, so
                    // the tap counts as handled.
                    if (userCard != null && userCard.userinfor != null) {
                        bundle.putString("user_id", userCard.userinfor.userid);
                        //名片用户即当前会话对象
                        if (TextUtils.equals(userCard.userinfor.userid, targetId)) {
                            bundle.putBoolean("back", true);
                        }
                        JumperUtils.JumpTo(ConversationActivity.this, OtherUserInfoActivity.class, bundle);
                    }

                    return true;

                } else if (message.getContent() instanceof TrajectoryMapMessage) {//"轨迹地图"
                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;
                } else if (message.getContent() instanceof RedPacketMessage) {//红包

                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;
                } else if (message.getContent() instanceof RedPacket2Message) {//红包
                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;
                } else if (message.getContent() instanceof StrollCircleMessage) {

                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;
                } else if (message.getContent() instanceof DynamicMessage) {

                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;
                } else if (message.getContent() instanceof LocationMessage) {//地理位置


                    // The location preview opens only after fine-location permission is granted
                    // and only if the AMap network location class can be loaded. Class.forName
                    // throws when the class is absent, and the catch then only logs.
                    Acp.getInstance(ConversationActivity.this).
                            request(new AcpOptions.Builder()
                                            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                                            .build(),
                                    new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            try {
                                                String className = "com.amap.api.netlocation.AMapNetworkLocationClient";
                                                Class s = Class.forName(className);
                                                if (s != null) {
                                                    // view and message come from the onMessageClick
                                                    // parameters, so the preview starts from the tapped
                                                    // view's context and receives the LocationMessage as
                                                    // the location extra.
                                                    Intent intent = new Intent(view.getContext(), BaiduMapPreviewActivity.class);
                                                    intent.putExtra("location", message.getContent());
                                                    view.getContext().startActivity(intent);
                                                }

                                            } catch (Exception e) {
                                                RLog.i("LocationMessageItemProvider", "Not default AMap Location");
                                                e.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            ToastUtils.showToastOnly("拒绝权限~");

                                        }
                                    });

                    return true;
                } else if (message.getContent() instanceof SubjectMessage) {//话题

                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;
                } else if (message.getContent() instanceof SubjectCmtNotifyMessage1) {//话题评论

                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;
                } else if (message.getContent() instanceof AgentPayMessage) {//代付

                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;
                } else if (message.getContent() instanceof GiftMessage) {//礼物
                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;


                } else if (message.getContent() instanceof XanaShareMessage) {//分享
                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;
                } else if (message.getContent() instanceof WebUrlMessage) {//网页链接
                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;
                } else if (message.getContent() instanceof GroupBuyMessage) {//团购

                    ToastUtils.showToastOnly("该消息类型暂不支持");
                    return true;
                } else if (message.getContent() instanceof SnapVideoMessage) {
                    SnapVideoMessage snapMessage = (SnapVideoMessage) message.getContent();
                    CardUserInfo userCard = new Gson().fromJson(snapMessage.getContent(), CardUserInfo.class);
                    // A snap video card asks the server for its videoId and plays the first
                    // play_info URL full screen with the card's coverURL. If any level of the
                    // response is missing or the list is empty, the failure toast shows, and a
                    // request error shows the same toast.
                    if (userCard != null && userCard.mediaInfo != null) {

                        subscribe(StringHttp.getInstance().getVideo(userCard.mediaInfo.videoId), new HttpSubscriber<SayModuleBean>() {
                            @Override
                            public void onNext(SayModuleBean sayModuleBean) {
                                if (sayModuleBean == null || sayModuleBean.get_video_info_response == null || sayModuleBean.get_video_info_response.getVideo_info() == null || sayModuleBean.get_video_info_response.getVideo_info().getPlay_infos() == null || sayModuleBean.get_video_info_response.getVideo_info().getPlay_infos().getPlay_info().size() <= 0) {
                                    ToastUtils.showToast("视频加载失败~");
                                } else {

                                    String playUrl = sayModuleBean.get_video_info_response.getVideo_info().getPlay_infos().getPlay_info().get(0).getPlay_url();

                                    VideoPlayUtils.toVelroRelFull(ConversationActivity.this, playUrl, userCard.mediaInfo.coverURL);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast("视频加载失败~");
                            }
                        });
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s) {
                // Link taps return true for any link, without opening anything.
                return true;
            }

            @Override
            public boolean onMessageLongClick(Context context, final View view, final Message message) {
                // The long-press menu appears only for the content types listed; every other type
                // returns false.
                if (!((message.getContent() instanceof TextMessage) || (message.getContent() instanceof VoiceMessage) || (message.getContent() instanceof ImageMessage) || (message.getContent() instanceof LocationMessage) || (message.getContent() instanceof FileMessage) || (message.getContent() instanceof NLCardMessage) || (message.getContent() instanceof DynamicMessage) || (message.getContent() instanceof GoodsMessage) || (message.getContent() instanceof TrajectoryMapMessage) || (message.getContent() instanceof StrollCircleMessage) || (message.getContent() instanceof StrollCircleMessage) || (message.getContent() instanceof StrollCircleMessage))) {
                    return false;
                }

                String[] arrys;
                // Own messages sent within the last 2 * 60 * 1000 = 120000 ms get a third option
                // at index 2. For example, a message sent 90 s ago offers it, while one sent 150 s
                // ago gets only the first two. The sender is compared with the user_id stored in
                // SellApplication's ACache.
                if (message.getSenderUserId().equals(SellApplication.getACache().getAsString("user_id")) && System.currentTimeMillis() - message.getSentTime() <= 2 * 60 * 1000) {
                    arrys = new String[]{"复制", "删除", "撤回"};
                } else {
                    arrys = new String[]{"复制", "删除"};
                }


                OptionsPopupDialog optionsPopupDialog = OptionsPopupDialog.newInstance(context, arrys);
                optionsPopupDialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int i) {
                        // Option indices follow arrys: 0 copies, 1 deletes, 2 recalls. For red
                        // packet contents, every index deletes instead.
                        if (!(message.getContent() instanceof RedPacketMessage) && !(message.getContent() instanceof RedPacket2Message)) {
                            // The two-minute window is checked again at tap time. A menu opened at
                            // 110 s and tapped at 130 s therefore does not recall.
                            if (System.currentTimeMillis() - message.getSentTime() <= 2 * 60 * 1000 && i == 2) {
                                RongIM.getInstance().recallMessage(message, "消息撤回");
                            }
                            if (i == 0) {
                                if (message.getContent() instanceof TextMessage) {
                                    // Only text content is copied, through
                                    // android.text.ClipboardManager; other types show a toast
                                    // instead.
                                    ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                                    TextMessage msg = (TextMessage) message.getContent();
                                    clipboard.setText(msg.getContent());
                                } else {
                                    ToastUtils.showToastOnly("此消息暂不支持复制");
                                }

                            } else if (i == 1) {
                                // Deletes by the message's local id with a null callback, so the
                                // result is not observed here.
                                RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                            }
                        } else {
                            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                        }
                    }
                });
                optionsPopupDialog.show();
                return true;
            }
        };


        // Requests at most 20 remote messages for this conversation with dateTime 0. They are
        // inserted into the fragment's list once they arrive.
        RongIM.getInstance().getRemoteHistoryMessages(mConversationType, targetId, 0, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // The callback can arrive after the screen has begun closing or before the
                // fragment's adapter exists, so the list is touched only when the activity is not
                // finishing and the adapter is present.
                if (ConversationActivity.this != null && !ConversationActivity.this.isFinishing() && conversationFragment != null && conversationFragment.mListAdapter != null) {

                    if (messages != null && messages.size() > 0) {
                        List<UIMessage> l = new ArrayList<>();
                        for (Message o : messages) {
                            // Messages with an id of 0 or less are dropped, and so is
                            // CSPullLeaveMessage content.
                            if (o.getMessageId() > 0) {
                                UIMessage u = UIMessage.obtain(o);
                                if (!(o.getContent() instanceof CSPullLeaveMessage)) {
                                    l.add(u);
                                }

                            }
                        }

                        // Removes messages whose id is already in the adapter, so a reply that
                        // arrived live is not shown twice.
                        List<UIMessage> ll = filterMessage(l);


                        if (ll != null && ll.size() > 0) {
                            for (UIMessage uiMessage : ll) {
                                // Each message is inserted at position 0, so the order is
                                // reversed. For example, ll = [a, b, c] ends up in the list as c,
                                // b, a, followed by what was already shown.
                                conversationFragment.mListAdapter.add(uiMessage, 0);
                            }
                            conversationFragment.mListAdapter.notifyDataSetChanged();
                        }

                    }
                }


            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * Drops the messages that are already shown in the list.
     *
     * @param list The messages to add.
     */
    private List<UIMessage> filterMessage(List<UIMessage> list) {
        // With an empty adapter the input list itself is returned unchanged, including any repeats
        // within it.
        List<UIMessage> filtereds = list;
        if (conversationFragment.mListAdapter.getCount() > 0) {
            filtereds = new ArrayList<>();
            for (UIMessage message : list) {
                boolean shown = false;
                // Each new message is compared by getMessageId with every adapter item, so n new
                // messages against m shown ones take up to n × m comparisons.
                for (int i = 0; i < conversationFragment.mListAdapter.getCount(); i++) {
                    if (message.getMessageId() == conversationFragment.mListAdapter.getItem(i).getMessageId()) {
                        shown = true;
                        break;
                    }
                }
                // filtereds.contains also drops a message equal, by UIMessage.equals, to one
                // already taken from this batch.
                if (!shown && !filtereds.contains(message)) {//包含同一个消息过滤掉
                    filtereds.add(message);
                }
            }

        }
        return filtereds;
    }


    /**
     * Any String posted with the tag MessageTag replaces the header text. This covers both the
     * typing hints and the title posted by typingStatusListener.
     */
    @Subscriber(tag = "MessageTag")
    public void showMsgInputStatus(String msg) {
        conLeft.setText(msg);
    }

    @Override
    protected void onResume() {
        // Each time a chat screen comes to the front it reinstalls its own listeners on the static
        // RongIM hooks, replacing those of any other chat screen.
        super.onResume();
        SellApplication.getInstance().connectToIM();
        RongIMClient.setTypingStatusListener(typingStatusListener);
        RongIM.setConversationBehaviorListener(conversationBehaviorListener);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 is the card picker opened by userCardJumper type 1. The chosen CardUserInfo
        // is turned into JSON with Gson and sent to this conversation as a customize message with
        // a card label.
        if (requestCode == 11 && resultCode == RESULT_OK) {//消息转发名片

            Bundle bundle = data.getBundleExtra("userCardBundle");
            CardUserInfo userCard = (CardUserInfo) bundle.getSerializable("userCard");
            String userCardStr = new Gson().toJson(userCard);
            RongIMManager.getInstance().setCustomizeMessage(targetId, userCardStr, "[个人名片]", mConversationType);
        } else if (resultCode == VideoPlayUtils.VIDEO_RECORD_RESULT_CODE && requestCode == VideoPlayUtils.VIDEO_RECORD_REQUEST_CODE) {
            String videoUrl = data.getStringExtra("saveVideoPath");
            final String outPathUrl = getSDPath(this, 0) + getVideoName();
            FileUtils.copyFile(videoUrl, outPathUrl);

            // When isDialog is true, the user confirms in a dialog before sending; otherwise the
            // video is sent at once.
            boolean isDialog = data.getBooleanExtra("isDialog", false);

            MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
            mediaRetriever.setDataSource(outPathUrl);
            Bitmap bitmap = mediaRetriever.getFrameAtTime();
            // release runs inside a try so a failure there cannot stop the cover and send steps.
            try {
                mediaRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 视频封面缩略图地址

            String videoCoverUrl = ImageCropUtils.compressImage(bitmap, String.valueOf(System.currentTimeMillis()) + ".jpg", true, 100.0F);


            // 视频地址
            final SnapVideoInfo snapVideoInfo = new SnapVideoInfo();
            snapVideoInfo.localCoverURL = videoCoverUrl;
            snapVideoInfo.localURL = outPathUrl;
            snapVideoInfo.time = VideoPlayUtils.getVideoDuration(outPathUrl);
            if (!isDialog) {
                sendSnapVideoMessage(snapVideoInfo);
            } else {
                DialogUtils.showChooseDialog(this, 2, "是否发送视频？", "确定", "取消", new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {
                        sendSnapVideoMessage(snapVideoInfo);

                    }
                });
            }


            // The type 1 RecordVideo directory is emptied after the copy has been made; the
            // message uses the copy, not the recorder's file.
            deleteDirWihtFile(new File(getSDPath(this, 1)));


        }

    }

    /**
     * 发送短视频消息
     *
     * @param snapVideoInfo
     */
    public void sendSnapVideoMessage(final SnapVideoInfo snapVideoInfo) {
        // RongIM attaches the message first and hands over an upload listener. The code then
        // uploads the files itself and reports progress, success or error through that listener.
        RongIMManager.getInstance().sendSnapVideoMessage(targetId, snapVideoInfo, mConversationType, new RongIMClient.SendImageMessageWithUploadListenerCallback() {


            @Override
            public void onAttached(final Message message, RongIMClient.UploadImageStatusListener mediaMessageUploader) {


                final RongIMClient.UploadImageStatusListener listener = mediaMessageUploader;
                // Without a network, the upload is marked failed at once and nothing is sent to
                // the server.
                if (!NetUtil.isNetAvailable(ConversationActivity.this)) {

                    listener.error();

                } else {
                    // Progress is split into halves. The video upload fills 0–50 as progress / 2,
                    // so for example 60% shows as 30.
                    UploadFileBus.uploadVideo(snapVideoInfo.localURL, ConversationActivity.this, new HttpSubscriber<String>() {
                        @Override
                        public void onNext(final String videoId) { //视频上传成功
                            // Once the video upload returns its videoId, the cover image is
                            // uploaded. Whether that succeeds or fails, pollUrl then waits for the
                            // video to have a play URL before the message is completed.
                            UploadFileBus.uploadAvatar(snapVideoInfo.localCoverURL, "chenggou.file.upload", SellApplication.getInstance().getToken(), ConversationActivity.this, new HttpSubscriber<String>() {
                                @Override
                                public void onNext(final String coverUrl) { //视频封面上传成功//上传成功轮训

                                    // Each poll gets its own listener, so a later video cannot
                                    // replace it.
                                    OnUrlListener onUrlListener = new OnUrlListener() {
                                        @Override
                                        public void isUrlSucceed() {
                                            // On completion the message JSON is rewritten with the
                                            // remote cover URL, the videoId and progress 1.0, and
                                            // the local path is set to the recorded file. Success
                                            // is then reported with the cover URI; if the JSON has
                                            // no mediaInfo, only a log line is written.
                                            listener.update(100);

                                            SnapVideoMessage sm = ((SnapVideoMessage) message.getContent());
                                            Gson gson = new Gson();
                                            CardUserInfo cardUserInfo = gson.fromJson(sm.getContent(), CardUserInfo.class);
                                            if (cardUserInfo != null && cardUserInfo.mediaInfo != null) {
                                                SnapVideoInfo svInfo = cardUserInfo.mediaInfo;
                                                svInfo.coverURL = coverUrl;
                                                svInfo.videoId = videoId;
                                                svInfo.progress = 1.0;
                                                String content = gson.toJson(cardUserInfo);
                                                sm.setContent(content);
                                                sm.setLocalPath(Uri.fromFile(new File(snapVideoInfo.localURL)));
                                                listener.success(Uri.parse(coverUrl));
                                                LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--success--mediainfo:-" + gson.toJson(cardUserInfo));
                                            } else {
                                                LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--error");

                                            }
                                        }
                                    };
                                    pollUrl(videoId, onUrlListener);


                                }


                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    OnUrlListener onUrlListener = new OnUrlListener() {
                                        @Override
                                        public void isUrlSucceed() {
                                            listener.update(100);

                                            SnapVideoMessage sm = ((SnapVideoMessage) message.getContent());
                                            Gson gson = new Gson();
                                            CardUserInfo cardUserInfo = gson.fromJson(sm.getContent(), CardUserInfo.class);
                                            if (cardUserInfo != null && cardUserInfo.mediaInfo != null) {
                                                SnapVideoInfo svInfo = cardUserInfo.mediaInfo;
                                                // A failed cover upload still completes the message,
                                                // with an empty cover URL and an empty success URI.
                                                svInfo.coverURL = "";
                                                svInfo.videoId = videoId;
                                                svInfo.progress = 1.0;
                                                String content = gson.toJson(cardUserInfo);
                                                sm.setContent(content);
                                                sm.setLocalPath(Uri.fromFile(new File(snapVideoInfo.localURL)));
                                                listener.success(Uri.parse(""));
                                                LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--success--mediainfo:-" + gson.toJson(cardUserInfo));
                                            } else {
                                                LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--error");

                                            }
                                        }
                                    };
                                    pollUrl(videoId, onUrlListener);

                                }
                            }, new UploadProgressListner() {
                                @Override
                                public void onProgressChanged(int progress) {
                                    // The cover upload fills 50–99 as 50 + progress / 2. For
                                    // example, 40% gives 70, while 100% would give 100 and is
                                    // skipped, so only isUrlSucceed reports 100.
                                    int i = 50 + progress / 2;
                                    if (i < 100) {
                                        listener.update(i);
                                    }
                                }
                            });


                        }

                        @Override
                        public void onError(Throwable e) {//视频上传onError
                            super.onError(e);
                            LogUtils.e("chiq", "上传失败" + e.toString());
                            // A failed video upload marks the message failed, and no cover upload
                            // or polling follows.
                            listener.error();
                        }
                    }, new UploadProgressListner() {
                        @Override
                        public void onProgressChanged(int progress) {
                            int i = progress / 2;
                            listener.update(i);
                            LogUtils.e("chiq", "上传中" + progress);
                        }
                    });

                }

            }

            @Override
            public void onProgress(Message message, int i) {

                // The send-callback methods below only log; the upload's progress and outcome are
                // reported from onAttached.
                LogUtils.d("video-msg", "--sendSnapVideoMessage--onProgress--i:" + i + "--->");
            }

            @Override
            public void onSuccess(Message message) {


                LogUtils.d("video-msg", "<--sendSnapVideoMessage--onSuccess----");

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.d("video-msg", "<--sendSnapVideoMessage--onError--code:" + errorCode + "--");
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Incremented after ButterKnife.bind so onDestroy can tell when the last chat screen goes
        // away.
        openChats++;
    }

    @Override
    protected void onDestroy() {
        // Pre-decrement: with two chat screens open, destroying one leaves 1, so the listeners
        // stay set for the other.
        if (--openChats == 0) {
            RongIMClient.setTypingStatusListener(null);
            RongIM.setConversationBehaviorListener(null);
        }
        super.onDestroy();
    }

    /**
     * 工具栏方法 1.名片 3.位置 5.实时位置 8.录制视频
     */
    @Override
    public void userCardJumper(int type) {
        // Type 1 opens the card picker for request 11, handled in onActivityResult. Type 3 starts
        // the POI map with request 2000, type 5 only shows a toast, and type 8 asks for
        // PERMISSIONS and then starts recording. Types 2 and 4 return without doing anything, and
        // any action needs isFastClick to return false.
        if (!ToastUtils.isFastClick()) {
            if (type == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("AtyClazz", 2);
                bundle.putString("title", title);
                JumperUtils.JumpToForResult(ConversationActivity.this, ShareFriendsActivity.class, 11, bundle);
            } else if (type == 2) {
                if (mConversationType != Conversation.ConversationType.PRIVATE) {
                } else if (mConversationType == Conversation.ConversationType.GROUP) {

                    return;
                }
                return;
            } else if (type == 3) {

                if (conversationFragment != null) {
                    Intent intent = new Intent(ConversationActivity.this, BaiduMapPoiActivity.class);
                    // The map is started from the fragment, so the 2000 result is delivered to
                    // ConversationFragment rather than this activity.
                    conversationFragment.startActivityForResult(intent, 2000);
                }
                return;
            } else if (type == 4) {
                return;
            } else if (type == 5) {
                ToastUtils.showToastOnly("暂时无法提供共享实时位置功能");


            } else if (type == 8) {
                Acp.getInstance(this).
                        request(new AcpOptions.Builder()
                                        .setPermissions(PERMISSIONS)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        // The recording comes back through onActivityResult with
                                        // the VIDEO_RECORD request and result codes.
                                        VideoPlayUtils.toVideoRecord(ConversationActivity.this, videoMaxTime);


                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        ToastUtils.showToastOnly("拒绝权限无法录制视频~");

                                    }
                                });


            }


        }

    }


    /**
     * 删除好友成功的回调
     *
     * @param bundle
     */
    @Subscriber(tag = "delete_friend_success")
    private void delUserListener(Bundle bundle) {
        // Only an isback value of "true" closes the screen. The private conversation removed is
        // the one named by the bundle's userid, and the local targetId here hides the field.
        String b = bundle.getString("isback");
        String targetId = bundle.getString("userid");

        if ("true".equals(b)) {
            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, null);

            ConversationActivity.this.finish();
        }


    }


    /**
     * Called by pollUrl when polling stops, either because a play URL has arrived or because the
     * request failed.
     */
    public interface OnUrlListener {
        void isUrlSucceed();
    }

    /**
     * 轮训获取视频转码地址
     */
    private void pollUrl(final String videoId, final OnUrlListener listener) {
        LogUtils.e("chiq", "pollUrl");
        // Each incomplete response issues another getVideo request right away. Polling ends only
        // on a response with at least one play_info or on an error, and both call isUrlSucceed.
        subscribe(StringHttp.getInstance().getVideo(videoId), new HttpSubscriber<SayModuleBean>() {
            @Override
            public void onNext(SayModuleBean sayModuleBean) {

                if (sayModuleBean == null || sayModuleBean.get_video_info_response == null
                        || sayModuleBean.get_video_info_response.getVideo_info() == null
                        || sayModuleBean.get_video_info_response.getVideo_info().getPlay_infos() == null
                        || sayModuleBean.get_video_info_response.getVideo_info().getPlay_infos().getPlay_info().size() <= 0) {
                    pollUrl(videoId, listener);//视频链接还没转码完成//继续轮训去
                } else {
                    String playUrl = sayModuleBean.get_video_info_response.getVideo_info().getPlay_infos().getPlay_info().get(0).getPlay_url();
                    //视频转码成功
                    listener.isUrlSucceed();
                }

            }

            @Override
            public void onError(Throwable e) {
                // A network error also ends polling by calling isUrlSucceed, so the message is
                // completed without a confirmed play URL.
                super.onError(e);
                //网络异常
                listener.isUrlSucceed();
            }
        });
    }

    /**
     * Returns a directory path that ends in a slash: type 0 gives <root>/DCIM/Camera/ and any
     * other type gives <root>/RecordVideo/. When external storage is not mounted it shows a toast
     * and returns null.
     */
    @SuppressLint("WrongConstant")
    public static String getSDPath(Context context, int type) {
        File sdDir = null;
        String path = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        } else {
            Toast.makeText(context, "请查看您的SD卡是否存在！", Toast.LENGTH_SHORT).show();
            return null;
        }
        File videoDir;
        if (type == 0) {
            videoDir = new File(sdDir.toString() + "/DCIM/");
        } else {
            videoDir = new File(sdDir.toString() + "/RecordVideo/");
        }

        if (!videoDir.exists()) {
            videoDir.mkdir();
        }
        path = (type == 0) ? sdDir.toString() + "/DCIM/Camera/" : sdDir.toString() + "/RecordVideo/";
        return path;
    }


    private String getVideoName() {
        // Gives names of the form VID_yyyyMMdd_HHmmss.mp4, in the device's default time zone and
        // to the second.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = format.format(new Date());
        return "VID_" + date + ".mp4";
    }

    /**
     * Deletes the files inside dir and recurses into its subdirectories; the directories
     * themselves, including dir, are kept. A null, missing or non-directory dir returns at once.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }

    }
}
