/*
 * Renders one user in a result list: an avatar, the display name, and a row that opens that user's
 * profile screen when tapped. getLayoutResId names the row layout, and handleData fills the bound
 * views for one User. The Activity kept from the constructor is the one JumpTo starts from.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.UserDetailResponse;
import com.renrolix.sell.ui.conversation.OtherUserInfoActivity;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchFriendsItem extends SimpleItem<UserDetailResponse.User> {
    @BindView(R.id.user_icon)
    SimpleDraweeView userIcon;
    @BindView(R.id.user_icon1)
    SimpleDraweeView userIcon1;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.ll_item)
    AutoLinearLayout llItem;
    private Activity mActivity;

    public SearchFriendsItem(Activity activity){
        mActivity = activity;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_find_friend;
    }

    @Override
    public void handleData(final UserDetailResponse.User user, int position) {


        // Only one avatar view is visible per row. The exact sex value tested here selects
        // userIcon1, any other value selects userIcon, and the avatar loads into whichever view is
        // shown.
        if (user.sex.equals("男")) {
            userIcon.setVisibility(View.GONE);
            userIcon1.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(user.avatar, userIcon1);
        }else {
            userIcon1.setVisibility(View.GONE);
            userIcon.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(user.avatar, userIcon);
        }


        userName.setText(StringUtils.getNickName(user.mobile,user.real_name));
        // The listener is replaced on each call and captures this call's user, so the bundle
        // carries the user_id of the user bound last.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id",user.user_id);
                JumperUtils.JumpTo(mActivity, OtherUserInfoActivity.class,bundle);
            }
        });

    }




}
