/*
 * Models a licensed app list result. An outer wrapper holds one response with a total item count,
 * a request ID, a server time and a container whose list holds the app entries. Each entry has a
 * name, creation time, remark, ID and a public icon, all as Strings. Entries are built through a
 * five-argument constructor, since the class declares no other.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class PlatformListBean {

    private GetLicensedAppsResponseBean get_licensed_apps_response;

    public GetLicensedAppsResponseBean getGet_licensed_apps_response() {
        return get_licensed_apps_response;
    }

    public void setGet_licensed_apps_response(GetLicensedAppsResponseBean get_licensed_apps_response) {
        this.get_licensed_apps_response = get_licensed_apps_response;
    }

    public static class GetLicensedAppsResponseBean {
        /**
         * Count held as text; parse it before comparing it with the size of the app_info list.
         */
        private String total_item;
        private AppInfosBean app_infos;
        private String request_id;
        private String server_now_time;

        public String getTotal_item() {
            return total_item;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
        }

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
             * One app entry. icon is public and has no accessor pair, so it is read and written
             * directly, unlike the other four fields.
             */
            public static class AppInfoBean {
                /**
                 * app_name : 注册转化
                 * create_time : 2019-08-29 14:20:41
                 * id : 申请开发者，注册用户，进入后台，新增微站，入驻微店
                 * remark : zhucehuanhua
                 */

                private String app_name;
                private String create_time;
                private String remark;
                private String id;
                public String icon;

                public String getApp_name() {
                    return app_name;
                }

                public void setApp_name(String app_name) {
                    this.app_name = app_name;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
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

                /**
                 * Argument order is icon, app_name, create_time, id, remark, which differs from
                 * the field order. Because all five are Strings, swapping id and remark at a call
                 * site compiles and stores each value in the other's field. Declaring this
                 * constructor also removes the implicit no-argument one, so new AppInfoBean() does
                 * not compile.
                 */
                public AppInfoBean(String icon, String app_name, String create_time, String id, String remark) {
                    this.icon = icon;
                    this.app_name = app_name;
                    this.create_time = create_time;
                    this.remark = remark;
                    this.id = id;
                }

            }
        }
    }
}
