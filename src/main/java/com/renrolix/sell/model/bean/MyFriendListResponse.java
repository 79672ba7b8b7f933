/*
 * Holds two alternative response shapes in public fields. get_friends_list_response leads to a
 * list of FriendsBean entries, and get_user_friends_response leads to FriendBean entries with a
 * nested FriendInfoBean. Only the first kind of entry is Parcelable. writeToParcel and the Parcel
 * constructor move a fixed subset of its fields in one shared order, and CREATOR rebuilds entries
 * from a Parcel. The two branches use unrelated classes that are both named FriendsBean, so
 * references must be qualified by their enclosing class.
 */
package com.renrolix.sell.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MyFriendListResponse {

    public GetFriendsListResponseBean get_friends_list_response;
    public GetUserFriendsResponseBean get_user_friends_response;

    public static class GetFriendsListResponseBean  {

        public String code;
        public FriendsesBean friendses;
        public String msg;
        public String notice_result;
        public String request_id;
        public String sub_code;
        public String sub_msg;
        public int totalitem;

        public static class FriendsesBean  {

            public List<FriendsBean> friends;

            /**
             * writeToParcel writes eight entries: userid, realname, sex, avatar, stepcount, score,
             * a null, and giverewarduserscount. mobile, nick, real_name, user_id and isCheck are
             * not parceled, so after a round trip they read back as null and false.
             */
            public static class FriendsBean implements Parcelable {

                public String mobile;
                public String nick;
                public String real_name;
                public String sex;
                public String user_id;
                public String avatar;
                /**
                 * Two spellings coexist, user_id beside userid and real_name beside realname. Only
                 * userid and realname survive parceling, so code that may get a parceled copy
                 * should read those.
                 */
                public String userid;
                public String giverewarduserscount;
                public String realname;
                public String stepcount;
                public GiverewardusersBean giverewardusers;
                public String score;
                /**
                 * This flag is false on each new entry and is reset to false on any copy rebuilt
                 * from a Parcel.
                 */
                public boolean isCheck;

                public static class GiverewardusersBean {
                    public List<GiverewarduserBean> giverewarduser;

                    public static class GiverewarduserBean {

                        public String avatar;
                        public String createtime;
                        public String giveuserid;
                        public String integral;
                        public String realname;
                        public String sex;

                    }
                }
                @Override
                public int describeContents() {
                    // Zero declares that no file descriptors are among the written contents.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {

                    // The write order must match the constructor's read order entry for entry.
                    // Adding or moving one write without the matching read shifts every later
                    // value into the wrong field.
                    dest.writeString(this.userid);
                    dest.writeString(this.realname);
                    dest.writeString(this.sex);
                    dest.writeString(this.avatar);
                    dest.writeString(this.stepcount);
                    dest.writeString(this.score);
                    // giverewardusers is not Parcelable; a null entry keeps the read order intact
                    dest.writeParcelable(null, flags);
                    dest.writeString(this.giverewarduserscount);


                }

                /**
                 * This is the only constructor declared, so the compiler adds no no-argument one.
                 */
                protected FriendsBean(Parcel in) {

                    this.userid = in.readString();
                    this.realname = in.readString();
                    this.sex = in.readString();
                    this.avatar = in.readString();
                    this.stepcount= in.readString();
                    this.score = in.readString();
                    // This reads the null entry written in writeToParcel, so giverewardusers is
                    // null after a round trip. Casting a null reference succeeds.
                    this.giverewardusers = (GiverewardusersBean) in.readParcelable(GiverewardusersBean.class.getClassLoader());
                    this.giverewarduserscount = in.readString();

                }

                /**
                 * Android looks up this exact public static final field named CREATOR when
                 * unparceling. Renaming it stops FriendsBean from being rebuilt.
                 */
                public static final Parcelable.Creator<FriendsBean> CREATOR = new Parcelable.Creator<FriendsBean>() {
                    @Override
                    public FriendsBean createFromParcel(Parcel source) {
                        return new FriendsBean(source);
                    }

                    @Override
                    public FriendsBean[] newArray(int size) {
                        // Returns an array of the requested size with every slot null.
                        return new FriendsBean[size];
                    }
                };
            }
        }
    }

    public static class GetUserFriendsResponseBean  {

        public FriendsBean friends;
        public String request_id;
        public String server_now_time;
        /**
         * This count field is named total_item, while the other branch names its count totalitem.
         * Code handling both shapes must read the matching one.
         */
        public int total_item;

        public static class FriendsBean  {
            public List<FriendBean> friend;

            public static class FriendBean {

                public String create_time;
                public FriendInfoBean friend_info;
                /**
                 * Defaults to false and lives on FriendBean, not on the FriendInfoBean it wraps.
                 */
                public boolean isCheck;

                /**
                 * This class is Serializable while FriendBean and its enclosing classes are not.
                 * Only FriendInfoBean instances can be written with Java serialization on their
                 * own.
                 */
                public static class FriendInfoBean  implements Serializable {

                    public String avatar;
                    public String id;
                    public String mobile;
                    public String realname;
                    public String realname_first_letter;
                    public String sex;
                    public String user_id;
                    public String username;
                }
            }
        }
    }
}
