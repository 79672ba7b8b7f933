/*
 * Holds the reply to a global message search, nested in layers: the wrapper field leads to
 * global_im_searchs, whose list holds groups, and each group pairs a count string with search_ims,
 * whose list holds single messages. total_item gives an overall count next to the request id and
 * server time. To reach a message a caller walks the response, the searchs bean, a group,
 * search_ims and then the message list, checking each level for null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class GlobalContentBean {

    private GetGlobalImSearchListResponseBean get_global_im_search_list_response;

    public GetGlobalImSearchListResponseBean getGet_global_im_search_list_response() {
        return get_global_im_search_list_response;
    }

    public void setGet_global_im_search_list_response(GetGlobalImSearchListResponseBean get_global_im_search_list_response) {
        this.get_global_im_search_list_response = get_global_im_search_list_response;
    }

    public static class GetGlobalImSearchListResponseBean {

        /**
         * Wraps the group list and is null if never set, so check it before calling
         * getGlobal_im_search.
         */
        private GlobalImSearchsBean global_im_searchs;
        private String request_id;
        private String server_now_time;
        /**
         * An int, unlike the per-group count, which is a string; it stays 0 when never set.
         */
        private int total_item;

        /**
         * Returns the stored total as is; it is not computed from the list sizes, so it can differ
         * from them.
         */
        public int getTotal_item() {
            return total_item;
        }

        public void setTotal_item(int total_item) {
            this.total_item = total_item;
        }

        public GlobalImSearchsBean getGlobal_im_searchs() {
            return global_im_searchs;
        }

        public void setGlobal_im_searchs(GlobalImSearchsBean global_im_searchs) {
            this.global_im_searchs = global_im_searchs;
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

        /**
         * One of two list wrappers in this chain; each adds a level that a caller must null-check.
         */
        public static class GlobalImSearchsBean {
            private List<GlobalImSearchBean> global_im_search;

            public List<GlobalImSearchBean> getGlobal_im_search() {
                return global_im_search;
            }

            public void setGlobal_im_search(List<GlobalImSearchBean> global_im_search) {
                this.global_im_search = global_im_search;
            }

            /**
             * One group of matches; count and the message list are stored separately, so nothing
             * here keeps count equal to the list size.
             */
            public static class GlobalImSearchBean {

                private SearchImsBean search_ims;
                /**
                 * Held as text, so a caller that needs a number must parse it:
                 * Integer.parseInt("3") gives 3, and non-numeric text throws
                 * NumberFormatException.
                 */
                private String count;

                public SearchImsBean getSearch_ims() {
                    return search_ims;
                }

                public void setSearch_ims(SearchImsBean search_ims) {
                    this.search_ims = search_ims;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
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
                     * One matching message; every field is a string, so ids and the timestamp are
                     * neither checked nor converted here.
                     */
                    public static class SearchImBean {

                        private String id;
                        /**
                         * Stored apart from from_user_id and to_user_id; this class does not
                         * derive it from them.
                         */
                        private String target_user_id;
                        private String content;
                        private String to_user_id;
                        private String from_user_id;
                        /**
                         * Kept as text; if it holds digits, sorting as strings gives numeric order
                         * only when lengths match, since "99" sorts after "100".
                         */
                        private String msg_time_stamp;
                        private String msg_uid;
                        private String channel_type;
                        /**
                         * Image and name sit on each message rather than on the group, so two
                         * messages from one sender each carry their own copy.
                         */
                        private String user_img;
                        private String real_name;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getFrom_user_id() {
                            return from_user_id;
                        }

                        public void setFrom_user_id(String from_user_id) {
                            this.from_user_id = from_user_id;
                        }

                        public String getTo_user_id() {
                            return to_user_id;
                        }

                        public void setTo_user_id(String to_user_id) {
                            this.to_user_id = to_user_id;
                        }

                        public String getTarget_user_id() {
                            return target_user_id;
                        }

                        public void setTarget_user_id(String target_user_id) {
                            this.target_user_id = target_user_id;
                        }

                        public String getContent() {
                            return content;
                        }

                        public void setContent(String content) {
                            this.content = content;
                        }

                        public String getMsg_time_stamp() {
                            return msg_time_stamp;
                        }

                        public void setMsg_time_stamp(String msg_time_stamp) {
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
    }
}
