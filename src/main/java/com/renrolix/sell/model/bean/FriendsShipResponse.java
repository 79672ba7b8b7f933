/*
 * Public-field holder for two replies. One is an invite-friends list whose histories wrap
 * InviteInfo entries, each pointing to a target user. The other is a users reply with a total
 * count, an emptytype value and a list of UserDetailResponse.User. A top-level field that is never
 * assigned stays null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class FriendsShipResponse {
    public InvateListInfo get_invite_friends_list_response;
    public OtherUserInfo get_users_response;

    public static class OtherUserInfo {
        public int total_item;
        public int emptytype;
        public Users users;

        public static class Users {
            public List<UserDetailResponse.User> user;
        }
    }

    public static class InvateListInfo{
        public int total_item;
        public FriendsHistories invite_friend_histories;


        public static class FriendsHistories{
            public List<InviteInfo> invite_friend_history;
        }
    }

    public static class InviteInfo{
        public String id;
        public String target_user_id;
        public int state;
        public UserDetailResponse.User target_user_info;
    }


}
