/*
 * Maps the unread-summary reply and hides its two wrapper levels behind getSummaries, so callers
 * get a list of per-type unread counts without null checks of their own.
 */
package com.renrolix.sell.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of yun.site.station.unreadmessagesummary.list: the unread messages, one summary per
 * custom_type when they are grouped by it.
 */
public class UnreadCountBean {
    private ResponseBean get_unread_message_summary_list_response;

    public ResponseBean getGet_unread_message_summary_list_response() {
        return get_unread_message_summary_list_response;
    }

    public static class ResponseBean {
        private SummariesBean unread_message_summaries;

        /** The summaries; empty when there are none. */
        public List<SummaryBean> getSummaries() {
            // A missing wrapper and a missing list both yield a new empty ArrayList, so callers
            // can loop at once. That empty list is new on each call, so items added to it are not
            // kept. A list from the reply is returned as is, so changes to it stay in the bean.
            return unread_message_summaries == null || unread_message_summaries.unread_message_summary == null
                    ? new ArrayList<SummaryBean>() : unread_message_summaries.unread_message_summary;
        }
    }

    public static class SummariesBean {
        private List<SummaryBean> unread_message_summary;
    }

    public static class SummaryBean {
        private String custom_type;
        private int unread_count;

        public String getCustom_type() {
            return custom_type;
        }

        public int getUnread_count() {
            return unread_count;
        }
    }
}
