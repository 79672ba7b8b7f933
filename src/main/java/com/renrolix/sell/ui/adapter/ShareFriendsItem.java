/*
 * Renders one friend row: the name, an avatar, a marker that depends on type and on whether the
 * friend's id is in a given list, and a click target that carries the row position. Views are
 * bound through the SimpleItem base before handleData runs for each row. The type, id list and
 * listener passed to the constructor are shared by every row drawn with this item.
 */
package com.renrolix.sell.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.MyFriendListResponse;
import com.renrolix.sell.utils.FrescoUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ShareFriendsItem extends SimpleItem<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> {
    @BindView(R.id.user_icon)
    SimpleDraweeView userIcon;
    @BindView(R.id.user_icon1)
    SimpleDraweeView userIcon1;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_tv)
    TextView user_tv;
    @BindView(R.id.ll_item)
    AutoLinearLayout llItem;
    @BindView(R.id.user_iv)
    ImageView user_iv;

    /**
     * Attached to llItem in every row; it can read the row position back from the view tag.
     */
    View.OnClickListener clickListener;
    /**
     * Compared against friend_info.user_id only when type is 7, and it must be non-null then
     * because size() is called on it.
     */
    List<String> listid;
    int type;


    public ShareFriendsItem(int type, List<String> listid, View.OnClickListener clickListener) {
        this.type = type;
        this.listid = listid;
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_sharefriends;
    }

    @Override
    public void handleData(MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean bean, int position) {
        MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean friendsBean = bean.friend_info;
        String realName = friendsBean.realname;

        // An empty or null realname falls back to a fixed literal placeholder.
        if (TextUtils.isEmpty(realName)) {
            userName.setText("溜友");
        } else {
            userName.setText(realName);
        }

        // Only one of the two avatar views is visible at a time. With no avatar URL, userIcon1
        // shows a local drawable. Otherwise sex picks userIcon for either of two literal values
        // and userIcon1 for anything else, including null.
        if (TextUtils.isEmpty(friendsBean.avatar)) {
            userIcon.setVisibility(View.GONE);
            userIcon1.setVisibility(View.VISIBLE);
            FrescoUtils.loadLocalImage(R.drawable.wd_n, userIcon1);
        } else {
            if (("女".equals(friendsBean.sex) || ("F".equals(friendsBean.sex)))) {
                userIcon.setVisibility(View.VISIBLE);
                userIcon1.setVisibility(View.GONE);
                FrescoUtils.loadImage(friendsBean.avatar, userIcon);
            } else {
                userIcon.setVisibility(View.GONE);
                userIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(friendsBean.avatar, userIcon1);
            }
        }
        // Both markers are hidden first so a recycled row does not keep the previous row's state;
        // the type checks below then turn at most one of them back on.
        user_iv.setVisibility(View.GONE);
        user_tv.setVisibility(View.GONE);
        // With type 7, a friend whose user_id matches any entry in listid shows user_tv;
        // otherwise, including when the list is empty, user_iv is shown. For example, with two ids
        // where the second matches, the loop sets user_tv visible and stops.
        if (type == 7) {
            if (listid.size() > 0) {
                boolean isshow = false;
                for (int i = 0; i < listid.size(); i++) {
                    if (listid.get(i).equals(friendsBean.user_id)) {
                        isshow = true;
                        user_tv.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                if (isshow == false) {
                    user_iv.setVisibility(View.VISIBLE);
                }
            } else
                user_iv.setVisibility(View.VISIBLE);
        } else if (type == 72) {
            user_iv.setVisibility(View.VISIBLE);
        }
        // The check icon is set from bean.isCheck on every bind, whether or not user_iv is
        // visible.
        user_iv.setImageResource(bean.isCheck ? R.drawable.icon_invoice_selected : R.drawable.icon_invoice);
        // Storing the position in the tag lets the one shared clickListener tell which row was
        // tapped.
        llItem.setTag(position);
        llItem.setOnClickListener(clickListener);
    }
}
