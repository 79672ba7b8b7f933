/*
 * Models a child app info result as nested objects. An outer wrapper holds one response, which
 * carries a request ID, a server time and a container whose list holds the app entries. Each entry
 * has a name, ID, remark, icon, web URL and notify URL as Strings, plus a boolean selection flag.
 * A caller reaches an entry through getGet_child_appinfo_response, getApp_infos and getApp_info,
 * checking each result for null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class PlatformBean {

    private GetChildAppinfoResponseBean get_child_appinfo_response;

    public GetChildAppinfoResponseBean getGet_child_appinfo_response() {
        return get_child_appinfo_response;
    }

    public void setGet_child_appinfo_response(GetChildAppinfoResponseBean get_child_appinfo_response) {
        this.get_child_appinfo_response = get_child_appinfo_response;
    }

    public static class GetChildAppinfoResponseBean {

        private AppInfosBean app_infos;
        private String request_id;
        private String server_now_time;

        public AppInfosBean getApp_infos() {
            return app_infos;
        }

        public void setApp_infos(AppInfosBean app_infos) {
            this.app_infos = app_infos;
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

        public static class AppInfosBean {
            private List<AppInfoBean> app_info;

            public List<AppInfoBean> getApp_info() {
                return app_info;
            }

            public void setApp_info(List<AppInfoBean> app_info) {
                this.app_info = app_info;
            }

            /**
             * One app entry. Its Strings default to null and isSelect to false until they are set.
             */
            public static class AppInfoBean {

                private String app_name;
                private String id;
                private String remark;
                private String icon;
                private String web_url;
                /**
                 * The selection state lives on the entry itself. Toggling it through setSelect
                 * therefore changes that same object wherever the list is shared.
                 */
                private boolean isSelect;// 是否选中

                public String getWeb_url() {
                    return web_url;
                }

                public void setWeb_url(String web_url) {
                    this.web_url = web_url;
                }

                public String getNotify_url() {
                    return notify_url;
                }

                public void setNotify_url(String notify_url) {
                    this.notify_url = notify_url;
                }

                /**
                 * Follows the JavaBeans boolean pattern, so introspection sees a property named
                 * select backed by the isSelect field.
                 */
                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                /**
                 * Declared after the methods that use it; the order of members in the class body
                 * has no effect on those accessors.
                 */
                private String notify_url;

                public String getApp_name() {
                    return app_name;
                }

                public void setApp_name(String app_name) {
                    this.app_name = app_name;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }
        }
    }
}
