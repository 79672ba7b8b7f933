/*
 * Holds a search result of chat groups. The top object wraps a response carrying a request id, a
 * server time and a total_item string. Its im_groups wrapper holds a list of groups, each with an
 * id, a name, an avatar and a members wrapper. Accessors only store and return references, and
 * every field is null until set.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class GroupListBean {

    /**
     * Entry point. Reaching one group takes getGet_im_group_search_list_response, getIm_groups,
     * getIm_group and an index, with a null check at each step.
     */
    private GetImGroupSearchListResponseBean get_im_group_search_list_response;

    public GetImGroupSearchListResponseBean getGet_im_group_search_list_response() {
        return get_im_group_search_list_response;
    }

    public void setGet_im_group_search_list_response(GetImGroupSearchListResponseBean get_im_group_search_list_response) {
        this.get_im_group_search_list_response = get_im_group_search_list_response;
    }

    public static class GetImGroupSearchListResponseBean {

        private ImGroupsBean im_groups;
        private String request_id;
        private String server_now_time;
        /**
         * A string that nothing here ties to the list length. Parse it before comparing it with
         * getIm_group().size().
         */
        private String total_item;

        public ImGroupsBean getIm_groups() {
            return im_groups;
        }

        public void setIm_groups(ImGroupsBean im_groups) {
            this.im_groups = im_groups;
        }

        public String getTotal_item() {
            return total_item;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        public static class ImGroupsBean {
            private List<ImGroupBean> im_group;

            public List<ImGroupBean> getIm_group() {
                return im_group;
            }

            public void setIm_group(List<ImGroupBean> im_group) {
                this.im_group = im_group;
            }

            /**
             * One group entry whose id is a String, so ids are compared with equals, not ==.
             * Members sit one wrapper level down in group_users.
             */
            public static class ImGroupBean {

                private String avatar;
                private String group_name;
                private GroupUsersBean group_users;
                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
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

                public static class GroupUsersBean {
                    /**
                     * The element type is a wildcard, so entries come back as Object and must be
                     * checked and cast. Through this type, only null can be added to the list.
                     */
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
    }
}
