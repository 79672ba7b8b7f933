/*
 * Runs the conversation search screen. Text typed into the search box is debounced through a
 * Handler and sent with the cached user id as one request. The response fills three sections of
 * friend, group and chat matches. The shared field searchkey holds the latest input; loadData
 * captures it per request and discards any reply whose key no longer matches, so only the newest
 * search is displayed. Each section gets its own RecyclerView, item list and click handler that
 * opens a private or group chat, while show-more rows and multi-hit chat items pass the key on to
 * SosoSrchListActivity.
 */
package com.renrolix.sell.ui.conversation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.SoSrchListResponse;
import com.renrolix.sell.model.bean.SosrchItemBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SosrchListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话--搜搜
 */

public class SoSoSearchActivity extends SellBaseActivity implements View.OnClickListener {
	/**
	 * The only message code the Handler acts on; each keystroke removes any pending one before
	 * posting a new one, so at most one search is queued.
	 */
	private static final int SO_SEARCH = 10;
	@BindView(R.id.search_back)
	ImageView searchBack;
	@BindView(R.id.search_et)
	EditText searchEt;
	@BindView(R.id.search_delete)
	ImageView searchDelete;
	@BindView(R.id.search_bt)
	TextView searchBt;
	@BindView(R.id.loading_fv)
	LoadingFrameView loadingLayout;

	private String touserid;
	private String channeltype;
	private String searchkey;
	private String myUserId;

	/**
	 * Item type codes set on SosrchItemBean.type here and sent as SOSRCH_LIST_TYPE to the detail
	 * list; 4 is used only when opening one conversation's chat log.
	 */
	public static final int SOSRCH_TYPE_FRIEND = 1;
	public static final int SOSRCH_TYPE_GROUP = 2;
	public static final int SOSRCH_TYPE_CHAT = 3;
	public static final int SOSRCH_TYPE_CHAT_LOG = 4;

	@BindView(R.id.sosrch_friends_list_layout)
	LinearLayout mSosrchFriendsListLayout;
	@BindView(R.id.sosrch_group_list_layout)
	LinearLayout mSosrchGroupListLayout;
	@BindView(R.id.sosrch_chat_list_layout)
	LinearLayout mSosrchChatListLayout;

	@BindView(R.id.sosrch_friends_listview)
	RecyclerView mSosrchFriendsListView;
	@BindView(R.id.sosrch_group_listview)
	RecyclerView mSosrchGroupListView;
	@BindView(R.id.sosrch_chat_listView)
	RecyclerView mSosrchChatListView;

	@BindView(R.id.sosrch_friends_show_more)
	LinearLayout mSosrchFriendsShowMore;
	@BindView(R.id.sosrch_group_show_more)
	LinearLayout mSosrchGroupShowMore;
	@BindView(R.id.sosrch_chat_show_more)
	LinearLayout mSosrchChatShowMore;

	public int totalitem;

	/**
	 * Built with the no-argument constructor, so it uses the looper of the thread creating the
	 * activity, and delayed searches start there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SO_SEARCH:
					loadData();
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void initUI() {
		setContentView(R.layout.activity_sosrch_list);
		loadingLayout.setNoShown(true);
		// All three sections start hidden and the loading view starts in its no-result state, so
		// nothing is listed until a search returns.
		hideListLayout();
	}

	private void hideListLayout() {
		mSosrchFriendsListLayout.setVisibility(View.GONE);
		mSosrchChatListLayout.setVisibility(View.GONE);
		mSosrchGroupListLayout.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		searchBack.setOnClickListener(this);
		searchBt.setOnClickListener(this);
		searchDelete.setOnClickListener(this);
		searchEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear button is only visible while there is text to clear.
				if (TextUtils.isEmpty(s)) {
					searchDelete.setVisibility(View.INVISIBLE);
				} else {
					searchDelete.setVisibility(View.VISIBLE);
				}
				// searchkey mirrors the box on every change, even when it empties; loadData relies
				// on this to drop replies for older keys.
				searchkey = s.toString();
				if (s.length() == 0) {
					// Emptying the box cancels a queued search and shows the no-result state. A
					// request already in flight is dropped on arrival because its key no longer
					// equals the empty searchkey.
					mHandler.removeMessages(SO_SEARCH);
					loadingLayout.setNoShown(true);
				} else {
					// 输入停止 500ms 后再搜索
					mHandler.removeMessages(SO_SEARCH);
					// Example: typing a, then b 200 ms later. The second keystroke removes the
					// first message, so a single request for ab goes out 500 ms after b.
					mHandler.sendEmptyMessageDelayed(SO_SEARCH,500);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		searchEt.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter only hides the soft keyboard. Returning false lets the EditText still
				// handle the key; the search itself comes from the debounce or the search button.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
				}
				return false;
			}
		});
		// Read once from the app cache and sent with every search request.
		myUserId = SellApplication.getACache().getAsString("user_id");
		// 全部显示
		mSosrchChatShowMore.setOnClickListener(this);
		mSosrchFriendsShowMore.setOnClickListener(this);
		mSosrchGroupShowMore.setOnClickListener(this);
	}

	private void loadData() {
		loadingLayout.setProgressShown(false);
		// Captures the key at send time so that onNext and onError can compare it with the current
		// searchkey.
		final String requestKey = searchkey;
		subscribe(StringHttp.getInstance().getSoSrchList(myUserId, requestKey), new HttpSubscriber<SoSrchListResponse>() {
			@Override
			public void onNext(SoSrchListResponse o) {
				// Results for a key that is no longer in the input are dropped.
				if (!TextUtils.equals(requestKey, searchkey)) {
					return;
				}
				// A reply without the response body is treated the same as no matches.
				if (o.getGet_site_all_search_list_response() == null) {
					loadingLayout.setNoShown(true);
				} else {
					SoSrchListResponse.GetSiteAllSearchListResponseBean listAll = o.getGet_site_all_search_list_response();
					// Sums the entries actually returned in the three lists. For example, 2
					// friends, 0 groups and 1 chat gives 3, so the friend and chat sections show
					// and the group section is hidden.
					int total = listAll.getFriends().getFriend().size() + listAll.getIm_groups().getIm_group().size() + listAll.getGlobal_ims().getGlobal_im().size();
					if (total <= 0) {
						loadingLayout.setNoShown(true);
					} else {
						// Each section is shown or hidden on every reply, so sections from an
						// earlier search do not linger.
						if (listAll.getFriends().getFriend().size() > 0) {
							mSosrchFriendsListLayout.setVisibility(View.VISIBLE);
							//好友加载布局和数据
							loadFriendList(listAll.getFriends(), listAll.getFriend_total());

						} else {
							mSosrchFriendsListLayout.setVisibility(View.GONE);
						}

						if (listAll.getIm_groups().getIm_group().size() > 0) {
							mSosrchGroupListLayout.setVisibility(View.VISIBLE);
							SoSrchListResponse.GetSiteAllSearchListResponseBean.ImGroupsBean groupListBean = listAll.getIm_groups();
							// 加载布局和数据
							loadGroupList(listAll.getIm_groups(), listAll.getGroup_total());
						} else {
							mSosrchGroupListLayout.setVisibility(View.GONE);
						}

						if (listAll.getGlobal_ims().getGlobal_im().size() > 0) {
							mSosrchChatListLayout.setVisibility(View.VISIBLE);
							// 加载布局和数据
							loadChatList(listAll.getGlobal_ims(), listAll.getChat_total());
						} else {
							mSosrchChatListLayout.setVisibility(View.GONE);
						}
						// The container is shown only after all three sections have been updated.
						loadingLayout.delayShowContainer(true);
					}
				}

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (!TextUtils.equals(requestKey, searchkey)) {
					return;
				}
				// The retry button calls loadData again, which reads searchkey at click time. It
				// therefore searches for whatever the box holds then, not necessarily the failed
				// key.
				loadingLayout.setErrorShown(true, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loadData();
					}
				});
			}
		});
	}

	/**
	 * Turns each chat hit into one row using only the first matched message of that conversation.
	 * total carries the hit count so a click can either open the chat or list the matches.
	 * Conversations without a matched message are skipped, so itemList can be shorter than the
	 * server list.
	 */
	private void loadChatList(final SoSrchListResponse.GetSiteAllSearchListResponseBean.GlobalImsBean chatlist, final int total) {
		final List<SosrchItemBean> itemList = new ArrayList<>();
		for (SoSrchListResponse.GetSiteAllSearchListResponseBean.GlobalImsBean.GlobalImBean globalImBean : chatlist.getGlobal_im()) {
			SosrchItemBean itemBean = new SosrchItemBean();
			if (globalImBean != null && globalImBean.getSearch_ims() != null && globalImBean.getSearch_ims().getSearch_im() != null && globalImBean.getSearch_ims().getSearch_im().size() > 0) {
				SoSrchListResponse.GetSiteAllSearchListResponseBean.GlobalImsBean.GlobalImBean.SearchImsBean.SearchImBean searchImBean = globalImBean.getSearch_ims().getSearch_im().get(0);
				itemBean.type = SOSRCH_TYPE_CHAT;
				itemBean.title = searchImBean.getReal_name();
				itemBean.content = searchImBean.getContent();
				itemBean.avatar = searchImBean.getUser_img();
				itemBean.total = globalImBean.getCount();
				itemBean.targetId = String.valueOf(searchImBean.getTarget_user_id());
				itemBean.channeltype = searchImBean.getChannel_type();
				itemList.add(itemBean);
			}
		}

		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
		mSosrchChatListView.setLayoutManager(mLinearLayoutManager);
		SosrchListAdapter adapter = new SosrchListAdapter(this, itemList, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The clicked view's tag is read as a position in itemList, which is the filtered
				// list rather than the server's.
				SosrchItemBean bean = itemList.get((int) view.getTag());
				// One hit opens the conversation itself: PERSON opens a private chat and any other
				// channel type opens a group chat. A count of zero or below does nothing.
				if (bean.total == 1) {
					if ("PERSON".equals(bean.channeltype)) {
						RongIMManager.getInstance().startPrivateChat(SoSoSearchActivity.this, bean.targetId, bean.title, bean.avatar);
					} else {
						RongIMManager.getInstance().startGroupChat(SoSoSearchActivity.this, bean.targetId, bean.title, bean.avatar);
					}
				} else if (bean.total > 1) {
					// 跳转到聊天记录列表
					jumpToChatLogList(bean);
				}
			}
		});
		mSosrchChatListView.setAdapter(adapter);
		// Show-more depends on the server total, not on the rows returned. A total of 5 shows it
		// even if only three rows arrived, and a total of 3 hides it; the group and friend
		// sections use the same rule.
		if (total > 3) {
			mSosrchChatShowMore.setVisibility(View.VISIBLE);
		} else {
			mSosrchChatShowMore.setVisibility(View.GONE);
		}
	}

	/**
	 * Group rows carry empty content and always use channel type GROUP, so a click opens a group
	 * chat with that group's id.
	 */
	private void loadGroupList(final SoSrchListResponse.GetSiteAllSearchListResponseBean.ImGroupsBean grouplist, int total) {
		final List<SosrchItemBean> itemList = new ArrayList<>();
		for (SoSrchListResponse.GetSiteAllSearchListResponseBean.ImGroupsBean.ImGroupBean imGroupBean : grouplist.getIm_group()) {
			SosrchItemBean itemBean = new SosrchItemBean();
			itemBean.type = SOSRCH_TYPE_GROUP;
			itemBean.title = imGroupBean.getGroup_name();
			itemBean.content = "";
			itemBean.avatar = imGroupBean.getAvatar();
			itemBean.targetId = String.valueOf(imGroupBean.getId());
			itemBean.channeltype = "GROUP";
			itemList.add(itemBean);
		}

		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
		mSosrchGroupListView.setLayoutManager(mLinearLayoutManager);
		SosrchListAdapter adapter = new SosrchListAdapter(this, itemList, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SosrchItemBean bean = itemList.get((int) view.getTag());
				RongIMManager.getInstance().startGroupChat(SoSoSearchActivity.this, bean.targetId, bean.title, bean.avatar);
			}
		});
		mSosrchGroupListView.setAdapter(adapter);
		if (total > 3) {
			mSosrchGroupShowMore.setVisibility(View.VISIBLE);
		} else {
			mSosrchGroupShowMore.setVisibility(View.GONE);
		}
	}

	/**
	 * Friend rows take name, avatar and user id from friend_info and always use channel type
	 * PERSON, so a click opens a private chat.
	 */
	private void loadFriendList(final SoSrchListResponse.GetSiteAllSearchListResponseBean.FriendsBean friendlist, int total) {
		final List<SosrchItemBean> itemList = new ArrayList<>();
		for (SoSrchListResponse.GetSiteAllSearchListResponseBean.FriendsBean.FriendBean friendBean : friendlist.getFriend()) {
			SosrchItemBean itemBean = new SosrchItemBean();
			itemBean.type = SOSRCH_TYPE_FRIEND;
			itemBean.title = friendBean.friend_info.realname;
			itemBean.avatar = friendBean.friend_info.avatar;
			itemBean.targetId = String.valueOf(friendBean.friend_info.user_id);
			itemBean.channeltype = "PERSON";
			itemList.add(itemBean);
		}

		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
		mSosrchFriendsListView.setLayoutManager(mLinearLayoutManager);
		SosrchListAdapter adapter = new SosrchListAdapter(this, itemList, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SosrchItemBean bean = itemList.get((int) view.getTag());
				RongIMManager.getInstance().startPrivateChat(SoSoSearchActivity.this, bean.targetId, bean.title, bean.avatar);
			}
		});
		mSosrchFriendsListView.setAdapter(adapter);
		if (total > 3) {
			mSosrchFriendsShowMore.setVisibility(View.VISIBLE);
		} else {
			mSosrchFriendsShowMore.setVisibility(View.GONE);
		}

	}

	/**
	 * 点击屏幕空白区域隐藏软件盘
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only a new press is checked; the event always reaches super, so normal touch handling
		// continues.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
				EditTextUtil.hideKeyboard(this, v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search_back:
				finish();
				break;
			case R.id.search_delete:
				// Clearing the text goes through the TextWatcher, which cancels any queued search
				// and shows the no-result state.
				searchEt.setText("");
				break;
			case R.id.search_bt:
				//这里是执行搜索会话的方法
				if (TextUtils.isEmpty(searchEt.getText().toString())) {
					ToastUtils.showToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
				} else {
					searchkey = searchEt.getText().toString();
					loadData();
				}
				break;
			case R.id.sosrch_friends_show_more:
				jumpToMoreFriendList();
				break;
			case R.id.sosrch_group_show_more:
				jumpToMoreGroupList();
				break;
			case R.id.sosrch_chat_show_more:
				jumpToMoreChatList();
				break;
			default:
				break;
		}
	}

	/**
	 * The three show-more targets open the same list activity and differ only in title and type
	 * code; each passes the current searchkey along.
	 */
	private void jumpToMoreChatList() {
		Bundle bundle = new Bundle();
		bundle.putString("sosrch_activity_title", getString(R.string.sosrch_chat_list_title));
		bundle.putInt("SOSRCH_LIST_TYPE", SOSRCH_TYPE_CHAT);
		bundle.putString("sosrch_search_key", searchkey);
		JumperUtils.JumpTo(SoSoSearchActivity.this, SosoSrchListActivity.class, bundle);
	}

	private void jumpToMoreGroupList() {
		Bundle bundle = new Bundle();
		bundle.putString("sosrch_activity_title", getString(R.string.sosrch_group_list_title));
		bundle.putInt("SOSRCH_LIST_TYPE", SOSRCH_TYPE_GROUP);
		bundle.putString("sosrch_search_key", searchkey);
		JumperUtils.JumpTo(SoSoSearchActivity.this, SosoSrchListActivity.class, bundle);
	}

	private void jumpToMoreFriendList() {
		Bundle bundle = new Bundle();
		bundle.putString("sosrch_activity_title", getString(R.string.sosrch_friend_list_title));
		bundle.putInt("SOSRCH_LIST_TYPE", SOSRCH_TYPE_FRIEND);
		bundle.putString("sosrch_search_key", searchkey);
		JumperUtils.JumpTo(SoSoSearchActivity.this, SosoSrchListActivity.class, bundle);
	}


	/**
	 * Opens the chat log list for a conversation with several hits. The title is formatted with
	 * the row's name, and touserid and channeltype identify the conversation.
	 */
	private void jumpToChatLogList(SosrchItemBean bean) {
		Bundle bundle = new Bundle();
		bundle.putString("sosrch_activity_title", getString(R.string.sosrch_chat_log_list_title, bean.title));
		bundle.putInt("SOSRCH_LIST_TYPE", SOSRCH_TYPE_CHAT_LOG);
		bundle.putString("touserid", bean.targetId);
		bundle.putString("channeltype", bean.channeltype);
		bundle.putString("sosrch_search_key", searchkey);
		JumperUtils.JumpTo(SoSoSearchActivity.this, SosoSrchListActivity.class, bundle);
	}
}
