// Stand-in for the IM kit (io.rong), written from the app's callers: the rows of a message list,
// each drawn in code: portrait, sender name (received messages), and a bubble with the text, the
// picture or a short label of the message, on the right for own messages and on the left for
// others; notices (information, recall) as a centred grey line.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.rong.imkit.CardContentMessage;
import io.rong.imkit.DynamicMessage;
import io.rong.imkit.GoodsMessage;
import io.rong.imkit.NLCardMessage;
import io.rong.imkit.RedPacket2Message;
import io.rong.imkit.RedPacketMessage;
import io.rong.imkit.SnapVideoMessage;
import io.rong.imkit.StrollCircleMessage;
import io.rong.imkit.TrajectoryMapMessage;
import io.rong.imkit.WebUrlMessage;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class MessageListAdapter extends BaseAdapter {

    /** Taps on a row's portrait. */
    public interface OnPortraitClickListener {
        void onPortraitClick(View view, UIMessage message);
    }

    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();
    private OnPortraitClickListener onPortraitClickListener;

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setOnPortraitClickListener(OnPortraitClickListener listener) {
        this.onPortraitClickListener = listener;
    }

    public void add(UIMessage message) {
        messages.add(message);
    }

    public void add(UIMessage message, int position) {
        messages.add(position, message);
    }

    public void addCollection(Collection<UIMessage> collection) {
        if (collection != null) {
            messages.addAll(collection);
        }
    }

    public void remove(int position) {
        messages.remove(position);
    }

    public void clear() {
        messages.clear();
    }

    /** The row of the message with this local id, or -1. */
    public int findPosition(int messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessageId();
    }

    /** What a message shows as text: its words, or a short label for other kinds. */
    public static String summary(MessageContent content) {
        if (content == null) return "";
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        if (content instanceof InformationNotificationMessage) return ((InformationNotificationMessage) content).getMessage();
        if (content instanceof RecallNotificationMessage) return "消息已撤回";
        if (content instanceof ImageMessage) return "[图片]";
        if (content instanceof VoiceMessage) return "[语音] " + ((VoiceMessage) content).getDuration() + "\"";
        if (content instanceof LocationMessage) return "[位置] " + nonNull(((LocationMessage) content).getPoi());
        if (content instanceof FileMessage) return "[文件] " + nonNull(((FileMessage) content).getName());
        if (content instanceof GoodsMessage) return "[商品]";
        if (content instanceof NLCardMessage) return "[个人名片]";
        if (content instanceof TrajectoryMapMessage) return "[轨迹]";
        if (content instanceof RedPacketMessage || content instanceof RedPacket2Message) return "[红包]";
        if (content instanceof StrollCircleMessage) return "[溜达圈]";
        if (content instanceof DynamicMessage) return "[动态]";
        if (content instanceof WebUrlMessage) return "[链接]";
        if (content instanceof SnapVideoMessage) return "[短视频]";
        if (content instanceof CardContentMessage) return "[卡片]";
        return "[消息]";
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static final class Holder {
        LinearLayout row;
        AsyncImageView portrait;
        LinearLayout column;
        TextView name;
        TextView bubble;
        AsyncImageView picture;
        TextView status;
        TextView notice;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(10), dp(6), dp(10), dp(6));

            holder.notice = new TextView(context);
            holder.notice.setTextColor(Color.GRAY);
            holder.notice.setTextSize(12);
            holder.notice.setGravity(Gravity.CENTER);
            root.addView(holder.notice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder.row = new LinearLayout(context);
            holder.row.setOrientation(LinearLayout.HORIZONTAL);
            holder.portrait = new AsyncImageView(context);
            holder.portrait.setBackgroundColor(Color.LTGRAY);
            holder.column = new LinearLayout(context);
            holder.column.setOrientation(LinearLayout.VERTICAL);
            holder.name = new TextView(context);
            holder.name.setTextColor(Color.GRAY);
            holder.name.setTextSize(12);
            holder.bubble = new TextView(context);
            holder.bubble.setTextColor(Color.BLACK);
            holder.bubble.setTextSize(15);
            holder.bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            holder.picture = new AsyncImageView(context);
            holder.picture.setAdjustViewBounds(true);
            holder.picture.setMaxWidth(dp(140));
            holder.picture.setMaxHeight(dp(140));
            holder.status = new TextView(context);
            holder.status.setTextColor(Color.RED);
            holder.status.setTextSize(11);
            holder.column.addView(holder.name);
            holder.column.addView(holder.bubble);
            holder.column.addView(holder.picture, new LinearLayout.LayoutParams(dp(140), ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.column.addView(holder.status);
            root.addView(holder.row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setTag(holder);
            convertView = root;
        } else {
            holder = (Holder) convertView.getTag();
        }
        bind(holder, messages.get(position));
        return convertView;
    }

    private void bind(final Holder holder, final UIMessage message) {
        MessageContent content = message.getContent();
        if (content instanceof InformationNotificationMessage || content instanceof RecallNotificationMessage) {
            holder.notice.setVisibility(View.VISIBLE);
            holder.notice.setText(summary(content));
            holder.row.setVisibility(View.GONE);
            return;
        }
        holder.notice.setVisibility(View.GONE);
        holder.row.setVisibility(View.VISIBLE);
        boolean mine = message.getMessageDirection() == Message.MessageDirection.SEND;

        holder.row.removeAllViews();
        LinearLayout.LayoutParams portraitParams = new LinearLayout.LayoutParams(dp(40), dp(40));
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        columnParams.leftMargin = dp(8);
        columnParams.rightMargin = dp(8);
        if (mine) {
            holder.row.addView(holder.column, columnParams);
            holder.row.addView(holder.portrait, portraitParams);
        } else {
            holder.row.addView(holder.portrait, portraitParams);
            holder.row.addView(holder.column, columnParams);
        }
        holder.column.setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);

        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        holder.portrait.setResource(user == null ? null : user.getPortraitUri(), 0);
        holder.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPortraitClickListener != null) {
                    onPortraitClickListener.onPortraitClick(v, message);
                }
            }
        });
        if (mine) {
            holder.name.setVisibility(View.GONE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(user == null || TextUtils.isEmpty(user.getName()) ? message.getSenderUserId() : user.getName());
        }

        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(dp(6));
        bubble.setColor(mine ? Color.rgb(0xA0, 0xE7, 0x5A) : Color.WHITE);
        bubble.setStroke(1, Color.LTGRAY);
        holder.bubble.setBackground(bubble);

        if (content instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) content;
            Uri uri = image.getThumUri() != null ? image.getThumUri()
                    : image.getLocalUri() != null ? image.getLocalUri() : image.getRemoteUri();
            holder.picture.setVisibility(View.VISIBLE);
            holder.picture.setResource(uri, 0);
            holder.bubble.setVisibility(View.GONE);
        } else {
            holder.picture.setVisibility(View.GONE);
            holder.bubble.setVisibility(View.VISIBLE);
            holder.bubble.setText(summary(content));
        }

        Message.SentStatus status = message.getSentStatus();
        if (mine && status == Message.SentStatus.SENDING) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText("发送中");
        } else if (mine && status == Message.SentStatus.FAILED) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText("发送失败");
        } else {
            holder.status.setVisibility(View.GONE);
        }
    }
}
