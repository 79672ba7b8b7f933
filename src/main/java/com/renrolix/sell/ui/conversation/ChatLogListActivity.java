/*
 * Shows a read-only chat history fetched from the server, drawn with the chat SDK's message list
 * adapter. On start the screen asks for external storage write permission. Only once that is
 * granted does it load the log named by the "mid" extra; denial closes the screen. Pulling at the
 * top or bottom of the list loads older or newer messages, using the sent time of the first or
 * last shown message as the anchor. Every load goes through setUrl, which turns the server records
 * into UIMessage objects via transformation and places them by load type. An empty or failed
 * result goes to error, which shows a retry screen only while the list is still empty.
 */
package com.renrolix.sell.ui.conversation;

import android.Manifest;
import android.view.View;

import butterknife.BindView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.RongyunResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ChatLogListActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.rc_list)
    AutoRefreshListView mList;
    /**
     * Holds the shown messages; setUrl reads the sent times of its first and last items as paging
     * anchors.
     */
    private MessageListAdapter adapter;
    private String touserid;
    /**
     * Sent to the server when paging; transformation maps the value "GROUP" to a group
     * conversation and anything else to a private one.
     */
    public String channeltype;
    private String mid;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_chatloglist);
        actionBar.setTitleText(R.string.chatlog);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mid is used only for the initial load (type 0), while touserid and channeltype are used
        // only for paging (types 1 and 2).
        mid = getIntent().getStringExtra("mid");
        touserid = getIntent().getStringExtra("touserid");
        channeltype = getIntent().getStringExtra("channeltype");
        mList.requestDisallowInterceptTouchEvent(true);
        // BOTH enables pulls at both ends; they arrive as onRefreshFromStart and onRefreshFromEnd
        // below.
        mList.setMode(AutoRefreshListView.Mode.BOTH);
        adapter = new MessageListAdapter(this);
        mList.setAdapter(adapter);
        mList.setOnRefreshListener(new AutoRefreshListView.OnRefreshListener() {
            @Override
            public void onRefreshFromStart() {
                LogUtils.e("onRefreshFromStart", "onRefreshFromStart");
                setUrl(1);
            }

            @Override
            public void onRefreshFromEnd() {
                LogUtils.e("onRefreshFromEnd", "onRefreshFromEnd");
                setUrl(2);
            }

        });
        // The first load waits for this permission callback, so the list stays empty until the
        // user answers.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        setUrl(0);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showToast("拒绝权限无法加载");
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    /**
     * 0 loads the log by mid, 1 loads messages before the first shown one, 2 loads messages after the last one.
     */
    private void setUrl(final int type) {
        // If the adapter is empty, the anchor stays 0 and paging sends 0 as the sent time.
        long sentTime = 0;
        unSubscribes();
        // Only 0, 1 and 2 are ever passed here, so the switch always assigns o.
        Observable<RongyunResponse> o = null;
        switch (type) {
            case 0:
                o = StringHttp.getInstance().chatlogList(mid);
                break;
            case 1:
                if (adapter.getCount() != 0)
                    sentTime = adapter.getItem(0).getSentTime();
                o = StringHttp.getInstance().chatlogList2(sentTime, touserid, channeltype, "before");
                break;
            case 2:
                if (adapter.getCount() != 0)
                    sentTime = adapter.getItem(adapter.getCount() - 1).getSentTime();
                o = StringHttp.getInstance().chatlogList2(sentTime, touserid, channeltype, "after");
                break;
        }
        subscribe(o, new HttpSubscriber<RongyunResponse>() {
            @Override
            public void onNext(RongyunResponse rongyunResponse) {
                // The records may arrive under either of two response fields; the first one that
                // is not null is used.
                RongyunResponse.GetRealTimeMsgListResponseBean response = rongyunResponse.get_search_info_list_response;
                if (response == null)
                    response = rongyunResponse.get_search_list_response;
                if (response != null && response.real_time_ims != null && response.real_time_ims.real_time_im != null && response.real_time_ims.real_time_im.size() > 0) {
                    loadingFv.delayShowContainer(true);
                    List<UIMessage> messages = transformation(response.real_time_ims.real_time_im);
                    mList.onRefreshComplete(messages == null ? 0 : messages.size(), 20, false);
                    if (type == 0) {
                        adapter.addCollection(messages);
                        adapter.notifyDataSetChanged();
                        // The initial batch is positioned at its middle, e.g. 30 messages select
                        // position 15.
                        mList.setSelection(messages.size() / 2);
                    } else if (type == 1) {
                        // Each insert at index 0 pushes the earlier ones down, so the batch ends
                        // up reversed: a batch [c, b, a] becomes a, b, c at the top of the list.
                        for (int i = 0; i < messages.size(); i++) {
                            adapter.add(messages.get(i), 0);
                        }
                        adapter.notifyDataSetChanged();
                        // After n insertions the previously first message sits at index n, so
                        // selecting n keeps it in view, e.g. 5 loaded puts the old first item at
                        // position 5.
                        mList.setSelection(messages.size());
                    } else if (type == 2) {
                        // The first visible position is read before appending, so the view can be
                        // restored near where the user was.
                        int first = mList.getFirstVisiblePosition();
                        adapter.addCollection(messages);
                        adapter.notifyDataSetChanged();
                        mList.setSelection(first + 1);
                    }
                } else
                    error(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network or parse error reports count 1 to error.
                error(1);
            }
        });
    }

    /**
     * With nothing shown, a full-screen error appears whose retry restarts the initial load (type
     * 0). Otherwise the pull indicator is just finished, with count passed as both arguments.
     */
    public void error(int count) {
        if (adapter.getCount() <= 0) {
            loadingFv.setErrorShown(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingFv.setProgressShown(true);
                    setUrl(0);
                }
            });
        } else
            mList.onRefreshComplete(count, count, false);
    }

    /**
     * Never returns null: a null or empty input yields an empty list, one UIMessage per record
     * otherwise, in input order.
     */
    public List<UIMessage> transformation(List<RongyunResponse.GetRealTimeMsgListResponseBean.RealTimeImsBean.RealTimeImBean> list) {
        List<UIMessage> uiMessages;
        if (list != null && list.size() > 0) {
            uiMessages = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Message message = new Message();
                // A message counts as sent by the user only if its sender equals the cached
                // "user_id"; all other messages are shown as received.
                if (SellApplication.getACache().getAsString("user_id").equals(list.get(i).fromuser_id))
                    message.setMessageDirection(Message.MessageDirection.SEND);
                else message.setMessageDirection(Message.MessageDirection.RECEIVE);
                message.setUId(list.get(i).msg_uid);
                // The record id must be a decimal integer string, or parseInt throws
                // NumberFormatException out of onNext.
                message.setMessageId(Integer.parseInt(list.get(i).id));
                message.setContent(RongIMManager.getInstance().getMessageContent(list.get(i).content, list.get(i).object_name, list.get(i).msg_uid));
                message.setTargetId(list.get(i).to_user_id);
                message.setConversationType(channeltype.equals("GROUP") ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE);
                message.setSentTime(list.get(i).msg_time_stamp);
                message.setObjectName(list.get(i).object_name);
                // Every history message gets the same sent and received status, whatever its
                // direction.
                message.setSentStatus(Message.SentStatus.RECEIVED);
                message.setReceivedTime(list.get(i).msg_time_stamp);
                message.setReceivedStatus(new Message.ReceivedStatus(2));
                message.setSenderUserId(list.get(i).fromuser_id);
                UIMessage uiMessage = UIMessage.obtain(message);
                uiMessages.add(uiMessage);
            }
        } else {
            uiMessages = new ArrayList<>();
        }
        return uiMessages;
    }
}
