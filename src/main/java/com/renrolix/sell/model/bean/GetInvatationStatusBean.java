/*
 * Holds the reply to an invite-status query, nested three levels: the wrapper field leads to
 * invite_statuses, which holds the invite_status list, and each entry pairs a user id with a
 * status string. A request id and the server time sit beside the list. Reading a status means
 * walking get_invite_status_response, then invite_statuses, then the list, and any of those steps
 * returns null if that level was never set.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class GetInvatationStatusBean {

    private GetInviteStatusResponseBean get_invite_status_response;

    public GetInviteStatusResponseBean getGet_invite_status_response() {
        return get_invite_status_response;
    }

    public void setGet_invite_status_response(GetInviteStatusResponseBean get_invite_status_response) {
        this.get_invite_status_response = get_invite_status_response;
    }

    public static class GetInviteStatusResponseBean {

        private InviteStatusesBean invite_statuses;
        private String request_id;
        private String server_now_time;

        public InviteStatusesBean getInvite_statuses() {
            return invite_statuses;
        }

        public void setInvite_statuses(InviteStatusesBean invite_statuses) {
            this.invite_statuses = invite_statuses;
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
         * An extra layer between the response and the list that carries nothing but the list.
         */
        public static class InviteStatusesBean {
            private List<InviteStatusBean> invite_status;

            public List<InviteStatusBean> getInvite_status() {
                return invite_status;
            }

            public void setInvite_status(List<InviteStatusBean> invite_status) {
                this.invite_status = invite_status;
            }

            public static class InviteStatusBean {

                private String user_id;
                /**
                 * A plain string with no parsing here, so comparisons must match its exact text.
                 */
                private String status;

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
