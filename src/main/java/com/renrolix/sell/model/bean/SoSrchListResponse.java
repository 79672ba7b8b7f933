/*
 * Holds one parsed site-wide search result as a tree of nested static classes. A single wrapper
 * leads to one response bean that carries three int totals, three result collections (friends,
 * groups and message hits) and five untyped status fields. Each collection sits in its own holder
 * class whose only field is the list, so reaching an element takes two getter calls, for example
 * getFriends().getFriend().get(0). Message hits go one level deeper still: they are grouped per
 * conversation, each group having a count and its own holder and list. No method computes
 * anything, and every field keeps its Java default (null for objects and lists, 0 for numbers)
 * until a caller sets it, so readers must null-check each level before descending.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class SoSrchListResponse {

    /**
     * The wrapper's only field; it is null until set, so any access to the totals or lists must
     * first check it.
     */
    private GetSiteAllSearchListResponseBean get_site_all_search_list_response;


    public GetSiteAllSearchListResponseBean getGet_site_all_search_list_response() {
        return get_site_all_search_list_response;
    }

    public void setGet_site_all_search_list_response(GetSiteAllSearchListResponseBean get_site_all_search_list_response) {
        this.get_site_all_search_list_response = get_site_all_search_list_response;
    }

    /**
     * The three totals are stored next to the lists but nothing in this class derives them from
     * the list sizes, so a total can differ from the length of the list it describes, and code
     * that pages or labels results should decide which one it trusts.
     */
    public static class GetSiteAllSearchListResponseBean {

        private int friend_total;
        private int group_total;
        private int chat_total;
        private FriendsBean friends;
        private ImGroupsBean im_groups;
        private GlobalImsBean global_ims;
        private String request_id;
        /**
         * The five status fields are typed Object, so each can hold a string, a number, a nested
         * structure or null alike; check the runtime type with instanceof before casting, or a
         * ClassCastException follows.
         */
        private Object code;
        private Object msg;
        private Object sub_code;
        private Object sub_msg;
        private Object notice_result;

        public int getFriend_total() {
            return friend_total;
        }

        public void setFriend_total(int friend_total) {
            this.friend_total = friend_total;
        }

        public int getGroup_total() {
            return group_total;
        }

        public void setGroup_total(int group_total) {
            this.group_total = group_total;
        }

        public int getChat_total() {
            return chat_total;
        }

        public void setChat_total(int chat_total) {
            this.chat_total = chat_total;
        }

        public FriendsBean getFriends() {
            return friends;
        }

        public void setFriends(FriendsBean friends) {
            this.friends = friends;
        }

        public ImGroupsBean getIm_groups() {
            return im_groups;
        }

        public void setIm_groups(ImGroupsBean im_groups) {
            this.im_groups = im_groups;
        }

        public GlobalImsBean getGlobal_ims() {
            return global_ims;
        }

        public void setGlobal_ims(GlobalImsBean global_ims) {
            this.global_ims = global_ims;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public Object getMsg() {
            return msg;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public Object getSub_code() {
            return sub_code;
        }

        public void setSub_code(Object sub_code) {
            this.sub_code = sub_code;
        }

        public Object getSub_msg() {
            return sub_msg;
        }

        public void setSub_msg(Object sub_msg) {
            this.sub_msg = sub_msg;
        }

        public Object getNotice_result() {
            return notice_result;
        }

        public void setNotice_result(Object notice_result) {
            this.notice_result = notice_result;
        }


        /**
         * Holder for message hits grouped by conversation; global_im stays null, not empty, until
         * something sets it.
         */
        public static class GlobalImsBean {
            private List<GlobalImBean> global_im;

            public List<GlobalImBean> getGlobal_im() {
                return global_im;
            }

            public void setGlobal_im(List<GlobalImBean> global_im) {
                this.global_im = global_im;
            }

            /**
             * One conversation's group of hits. count is stored separately from the size of the
             * list inside search_ims, and nothing here checks one against the other.
             */
            public static class GlobalImBean {

                private int count;
                private SearchImsBean search_ims;

                public SearchImsBean getSearch_ims() {
                    return search_ims;
                }

                public void setSearch_ims(SearchImsBean search_ims) {
                    this.search_ims = search_ims;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public static class SearchImsBean {
                    private List<SearchImBean> search_im;

                    public List<SearchImBean> getSearch_im() {
                        return search_im;
                    }

                    public void setSearch_im(List<SearchImBean> search_im) {
                        this.search_im = search_im;
                    }

                    /**
                     * A single matching message. The user ids and id are int, so values above
                     * Integer.MAX_VALUE cannot be held, and an unset id reads as 0 rather than
                     * null; msg_time_stamp is long, which leaves room for millisecond epoch
                     * values.
                     */
                    public static class SearchImBean {

                        private int target_user_id;
                        private int id;
                        private int from_user_id;
                        private int to_user_id;
                        private String content;
                        private long msg_time_stamp;
                        private String msg_uid;
                        private String channel_type;
                        private String user_img;
                        private String real_name;

                        public int getTarget_user_id() {
                            return target_user_id;
                        }

                        public void setTarget_user_id(int target_user_id) {
                            this.target_user_id = target_user_id;
                        }

                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public int getFrom_user_id() {
                            return from_user_id;
                        }

                        public void setFrom_user_id(int from_user_id) {
                            this.from_user_id = from_user_id;
                        }

                        public int getTo_user_id() {
                            return to_user_id;
                        }

                        public void setTo_user_id(int to_user_id) {
                            this.to_user_id = to_user_id;
                        }

                        public String getContent() {
                            return content;
                        }

                        public void setContent(String content) {
                            this.content = content;
                        }

                        public long getMsg_time_stamp() {
                            return msg_time_stamp;
                        }

                        public void setMsg_time_stamp(long msg_time_stamp) {
                            this.msg_time_stamp = msg_time_stamp;
                        }

                        public String getMsg_uid() {
                            return msg_uid;
                        }

                        public void setMsg_uid(String msg_uid) {
                            this.msg_uid = msg_uid;
                        }

                        public String getChannel_type() {
                            return channel_type;
                        }

                        public void setChannel_type(String channel_type) {
                            this.channel_type = channel_type;
                        }

                        public String getUser_img() {
                            return user_img;
                        }

                        public void setUser_img(String user_img) {
                            this.user_img = user_img;
                        }

                        public String getReal_name() {
                            return real_name;
                        }

                        public void setReal_name(String real_name) {
                            this.real_name = real_name;
                        }
                    }
                }
            }
        }

        /**
         * Holder for matched groups, reached with the same two-step access as the other holders
         * (getIm_groups().getIm_group()).
         */
        public static class ImGroupsBean {
            private List<ImGroupBean> im_group;

            public List<ImGroupBean> getIm_group() {
                return im_group;
            }

            public void setIm_group(List<ImGroupBean> im_group) {
                this.im_group = im_group;
            }

            /**
             * One matched group. Its id is an int here, while the distribution and discount beans
             * in the same package keep their ids as strings, so code that joins them needs a
             * conversion.
             */
            public static class ImGroupBean {
                /**
                 * id : 145
                 * group_name : 最后一个！
                 * avatar :
                 * group_users : {"group_user":[]}
                 */

                private int id;
                private String group_name;
                private String avatar;
                private GroupUsersBean group_users;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getGroup_name() {
                    return group_name;
                }

                public void setGroup_name(String group_name) {
                    this.group_name = group_name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public GroupUsersBean getGroup_users() {
                    return group_users;
                }

                public void setGroup_users(GroupUsersBean group_users) {
                    this.group_users = group_users;
                }

                /**
                 * group_user is List<?>, so its elements have no declared type and can only be
                 * read as Object; cast each one after checking its type.
                 */
                public static class GroupUsersBean {
                    private List<?> group_user;

                    public List<?> getGroup_user() {
                        return group_user;
                    }

                    public void setGroup_user(List<?> group_user) {
                        this.group_user = group_user;
                    }
                }
            }
        }

        /**
         * Unlike the other holders, FriendsBean declares its list field public as well as giving
         * accessors, and FriendBean and FriendInfoBean have no accessors at all, so callers read
         * fields such as friend_info.realname directly and renaming one breaks those reads at
         * compile time.
         */
        public static class FriendsBean {
            public List<FriendBean> friend;

            public List<FriendBean> getFriend() {
                return friend;
            }

            public void setFriend(List<FriendBean> friend) {
                this.friend = friend;
            }

            /**
             * create_time is kept as raw text; nothing here parses or validates it.
             */
            public static class FriendBean {
                public String create_time;
                public FriendInfoBean friend_info;

                public static class FriendInfoBean {

                    /**
                     * user_id is a primitive int, so a friend whose id was never set reads as 0,
                     * not null, while the string fields read as null.
                     */
                    public int user_id;
                    public String mobile;
                    public String realname;
                    public String avatar;
                    public String nick;
                    public String sex;
                    /**
                     * realname_first_letter is stored, not computed from realname, so the two can
                     * disagree.
                     */
                    public String realname_first_letter;

                }
            }
        }
    }

}
