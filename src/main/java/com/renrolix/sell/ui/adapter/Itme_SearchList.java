/*
 * Turns one search-result message bean into a list row. getLayoutResId names the layout to
 * inflate. handleData fills the bound avatar, name, formatted time and message text, then tags the
 * clickable row with its position and attaches the listener passed in at construction.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.ui.conversation.RongIMManager;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.AsyncImageView;

public class Itme_SearchList extends SimpleItem<UserResponse.GetImSearchListResponseBean.ImContentsBean.ImContentBean> {

    @BindView(R.id.rc_left)
    AsyncImageView rcLeft;
    @BindView(R.id.rc_conversation_title)
    TextView rcConversationTitle;
    @BindView(R.id.rc_conversation_time)
    TextView rcConversationTime;
    @BindView(R.id.rc_conversation_content1)
    TextView rcConversationContent1;
    @BindView(R.id.rc_searchlist_rl)
    RelativeLayout rcSearchlistRl;
    private View.OnClickListener clickListener;
    Context context;

    public Itme_SearchList(Context context, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_searchlist;
    }


    @Override
    public void handleData(UserResponse.GetImSearchListResponseBean.ImContentsBean.ImContentBean data, int i) {
        // The listener receives only the clicked view, so the position tag is the per-row value it
        // can read from that view.
        rcSearchlistRl.setTag(i);
        rcSearchlistRl.setOnClickListener(clickListener);
        rcLeft.setAvatar(data.user_img, R.drawable.rc_default_portrait);
        rcConversationTitle.setText(data.real_name);
        // The timestamp is formatted with the Rong date helper, which needs the context stored by
        // the constructor.
        String time = RongDateUtils.getConversationListFormatDate(data.msg_time_stamp, context);
        rcConversationTime.setText(time);
        //处理文本内容，emoji表情等
        if (TextUtils.isEmpty(data.content)){
            rcConversationContent1.setText("");
        }else {
            CharSequence textmsg = RongIMManager.getInstance().getTextMessageContent(data.content);
            rcConversationContent1.setText(textmsg);
        }
    }
}
