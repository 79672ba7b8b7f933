// Stand-in for the IM kit (io.rong), written from the app's callers: the kit's chat fragment,
// drawn in code. It reads the conversation from its activity's URI (see RongIM), lists the
// conversation's messages (older ones when pulled at the top), keeps the list in step with the
// kit's event bus (sent, received, changed, deleted messages), sends the typed text (blank text
// is not sent) with a typing status while typing, and offers the activity's extension actions
// (MsgInterface) behind "+". Taps go to RongIM's ConversationBehaviorListener.
package io.rong.imkit.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Locale;

import io.rong.eventbus.EventBus;
import io.rong.imkit.MsgInterface;
import io.rong.imkit.PictureActivity;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment implements EventBus.Subscriber {

    private static final int PAGE = 20;
    /** A typing status is sent at most this often, ms. */
    private static final long TYPING_INTERVAL = 5000;

    /** The rows shown; the activity may add rows of its own (deduplicated by message id here). */
    public MessageListAdapter mListAdapter;

    private AutoRefreshListView listView;
    private EditText input;
    private LinearLayout extensionBar;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private long lastTypingSent;

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity().getIntent().getData();
        if (data != null) {
            targetId = data.getQueryParameter("targetId");
            String segment = data.getLastPathSegment();
            if (segment != null) {
                conversationType = Conversation.ConversationType.valueOf(segment.toUpperCase(Locale.US));
            }
        }

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));

        listView = new AutoRefreshListView(getActivity());
        listView.setDivider(null);
        listView.setTranscriptMode(AutoRefreshListView.TRANSCRIPT_MODE_NORMAL);
        listView.setMode(AutoRefreshListView.Mode.START);
        mListAdapter = new MessageListAdapter(getActivity());
        listView.setAdapter(mListAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // Unlike the real fragment, this input bar has no voice or emoji input, only the "+"
        // button, a text field and a send button.
        LinearLayout inputBar = new LinearLayout(getActivity());
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setBackgroundColor(Color.WHITE);
        inputBar.setPadding(dp(6), dp(6), dp(6), dp(6));
        Button more = new Button(getActivity());
        more.setText("+");
        input = new EditText(getActivity());
        input.setHint("输入消息");
        Button send = new Button(getActivity());
        send.setText("发送");
        inputBar.addView(more, new LinearLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.WRAP_CONTENT));
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        extensionBar = new LinearLayout(getActivity());
        extensionBar.setOrientation(LinearLayout.HORIZONTAL);
        extensionBar.setBackgroundColor(Color.WHITE);
        extensionBar.setVisibility(View.GONE);
        addExtension("名片", 1);
        addExtension("位置", 3);
        addExtension("实时位置", 5);
        addExtension("视频", 8);
        root.addView(extensionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extensionBar.setVisibility(extensionBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                long now = System.currentTimeMillis();
                if (s.length() > 0 && now - lastTypingSent > TYPING_INTERVAL && conversationType != null) {
                    lastTypingSent = now;
                    RongIMClient.getInstance().sendTypingStatus(conversationType, targetId,
                            TextMessage.class.getAnnotation(MessageTag.class).value());
                }
            }
        });

        listView.setOnRefreshListener(new AutoRefreshListView.OnRefreshListener() {
            @Override
            public void onRefreshFromStart() {
                loadOlder();
            }

            @Override
            public void onRefreshFromEnd() {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof UIMessage) {
                    onMessageClick(view, ((UIMessage) item).getMessage());
                }
            }
        });
        // A long press that the listener leaves unhandled does nothing here, whereas the real kit
        // then shows its own message menu (copy, delete and the like).
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                return item instanceof UIMessage && listener != null
                        && listener.onMessageLongClick(getActivity(), view, ((UIMessage) item).getMessage());
            }
        });
        // Portraits here answer only a tap, while the real kit also reports a long press to
        // onUserPortraitLongClick.
        mListAdapter.setOnPortraitClickListener(new MessageListAdapter.OnPortraitClickListener() {
            @Override
            public void onPortraitClick(View view, UIMessage message) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                if (listener == null) {
                    return;
                }
                UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
                if (user == null) {
                    user = new UserInfo(message.getSenderUserId(), "", null);
                }
                listener.onUserPortraitClick(getActivity(), conversationType, user);
            }
        });

        RongContext.getInstance().getEventBus().register(this);
        loadLatest();
        return root;
    }

    private void addExtension(String label, final int type) {
        Button button = new Button(getActivity());
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extensionBar.setVisibility(View.GONE);
                if (getActivity() instanceof MsgInterface) {
                    ((MsgInterface) getActivity()).userCardJumper(type);
                }
            }
        });
        extensionBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private void onMessageClick(View view, Message message) {
        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
        if (listener != null && listener.onMessageClick(getActivity(), view, message)) {
            return;
        }
        // Only an image message gets a default action here; in the real kit, taps that the
        // listener leaves unhandled also act on other kinds, such as playing a voice message.
        if (message.getContent() instanceof ImageMessage) {
            Intent intent = new Intent(getActivity(), PictureActivity.class);
            intent.putExtra("message", message);
            startActivity(intent);
        }
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || conversationType == null || targetId == null) {
            return;
        }
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)),
                null, null, (IRongCallback.ISendMessageCallback) null);
    }

    @Override
    public void onResume() {
        super.onResume();
        clearUnread();
        if (mListAdapter != null && mListAdapter.getCount() == 0) {
            loadLatest();
        }
    }

    @Override
    public void onDestroyView() {
        RongContext.getInstance().getEventBus().unregister(this);
        super.onDestroyView();
    }

    private void clearUnread() {
        if (conversationType != null && targetId != null) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
    }

    private void loadLatest() {
        if (conversationType == null || targetId == null) {
            return;
        }
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, PAGE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (mListAdapter == null) return;
                        for (Message message : messages) {
                            show(message, false);
                        }
                        mListAdapter.notifyDataSetChanged();
                        listView.setSelection(listView.getCount() - 1);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    private void loadOlder() {
        int oldest = mListAdapter.getCount() == 0 ? -1 : mListAdapter.getItem(0).getMessageId();
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldest, PAGE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (mListAdapter == null) return;
                        for (Message message : messages) {
                            show(message, false);
                        }
                        mListAdapter.notifyDataSetChanged();
                        listView.onRefreshComplete(messages.size(), PAGE, false);
                        listView.setSelection(messages.size());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        listView.onRefreshComplete(0, 0, false);
                    }
                });
    }

    private boolean belongs(Message message) {
        return message.getConversationType() == conversationType && targetId != null && targetId.equals(message.getTargetId());
    }

    /** Adds the message in sent-time order, or updates its row when it is shown already. */
    private void show(Message message, boolean notify) {
        int position = mListAdapter.findPosition(message.getMessageId());
        if (position >= 0) {
            mListAdapter.getItem(position).setMessage(message);
        } else {
            int at = mListAdapter.getCount();
            while (at > 0 && mListAdapter.getItem(at - 1).getSentTime() > message.getSentTime()) {
                at--;
            }
            mListAdapter.add(UIMessage.obtain(message), at);
        }
        if (notify) {
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEvent(Object event) {
        if (mListAdapter == null) {
            return;
        }
        if (event instanceof Message) {
            Message message = (Message) event;
            if (belongs(message)) {
                show(message, true);
            }
        } else if (event instanceof Event.OnReceiveMessageEvent) {
            Message message = ((Event.OnReceiveMessageEvent) event).getMessage();
            if (belongs(message)) {
                show(message, true);
                if (isResumed()) {
                    clearUnread();
                }
            }
        } else if (event instanceof Event.MessageDeleteEvent) {
            boolean changed = false;
            for (int id : ((Event.MessageDeleteEvent) event).getMessageIds()) {
                int position = mListAdapter.findPosition(id);
                if (position >= 0) {
                    mListAdapter.remove(position);
                    changed = true;
                }
            }
            if (changed) {
                mListAdapter.notifyDataSetChanged();
            }
        }
    }
}
