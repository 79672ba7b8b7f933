/*
 * Mirrors a shop statistics summary reply as a list of name/value pairs under projects. Each value
 * is a string whatever metric it holds, so callers parse it before arithmetic. Callers find a
 * metric by comparing names, since the list is not keyed.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.shop.datastatistics.summary.get.
 */
public class ShopFirstBean {

    private GetShopDataStatisticsResponseBean get_shop_data_statistics_response;

    public GetShopDataStatisticsResponseBean getGet_shop_data_statistics_response() {
        return get_shop_data_statistics_response;
    }

    public static class GetShopDataStatisticsResponseBean {

        private ProjectsBean projects;

        public ProjectsBean getProjects() {
            return projects;
        }

        public static class ProjectsBean {

            private List<ProjectBean> project;

            public List<ProjectBean> getProject() {
                return project;
            }

            public static class ProjectBean {

                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
