/*
 * Maps the station-message reply into wrappers that end in a list of messages, each with a title,
 * content, a creation time, a type, a custom type and an ext string. Nothing here assigns a field,
 * so any level the reply omits reads as null and must be checked before the list is used.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.site.station.message.find.
 */
public class SystemMessageBean {

    private FindStationMessageResponseBean find_station_message_response;

    public FindStationMessageResponseBean getFind_station_message_response() {
        return find_station_message_response;
    }

    public static class FindStationMessageResponseBean {

        private StationMessagesBean station_messages;

        public StationMessagesBean getStation_messages() {
            return station_messages;
        }

        public static class StationMessagesBean {

            private List<StationMessageBean> station_message;

            public List<StationMessageBean> getStation_message() {
                return station_message;
            }

            public static class StationMessageBean {

                private String content;
                /**
                 * Kept as the reply's text; this class does no date parsing, so callers format or
                 * compare it themselves.
                 */
                private String create_time;
                private String custom_type;
                /**
                 * Held as one String whatever the reply puts there; any structure inside it is
                 * left to the caller to parse.
                 */
                private String ext;
                private String title;
                private String type;

                public String getContent() {
                    return content;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getCustom_type() {
                    return custom_type;
                }

                public String getExt() {
                    return ext;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
