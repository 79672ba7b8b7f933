/*
 * Reaches a video's playable addresses through video_info, play_infos and the play_info list, each
 * entry holding one play_url string. Nothing here chooses among several entries, and a missing key
 * at any level leaves null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class SayVideoBean {

    private VideoInfoBean video_info;

    public VideoInfoBean getVideo_info() {
        return video_info;
    }

    public static class VideoInfoBean {

        private PlayInfosBean play_infos;

        public PlayInfosBean getPlay_infos() {
            return play_infos;
        }

        public static class PlayInfosBean {

            private List<PlayInfoBean> play_info;

            public List<PlayInfoBean> getPlay_info() {
                return play_info;
            }

            public static class PlayInfoBean {

                private String play_url;

                public String getPlay_url() {
                    return play_url;
                }
            }
        }
    }
}
