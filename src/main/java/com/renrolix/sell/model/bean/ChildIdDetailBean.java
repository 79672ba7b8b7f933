/*
 * Holds one employee's record from the permission user reply: names, contact fields, enable and
 * gender flags as strings, a role_name, a list of role keys and the stores the employee is
 * assigned to. Roles and stores sit one wrapper deeper than the plain fields. Reaching a role key
 * takes getRoles().getRole() and then getKey() on each entry, with a null check at each level.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.permission.user.get.
 */
public class ChildIdDetailBean {

    private GetEmployeeResponseBean get_employee_response;

    public GetEmployeeResponseBean getGet_employee_response() {
        return get_employee_response;
    }

    public static class GetEmployeeResponseBean {

        private EmployeeBean employee;

        public EmployeeBean getEmployee() {
            return employee;
        }

        public static class EmployeeBean {

            private String display_name;
            /**
             * Both flags arrive as text, so callers compare string values instead of reading
             * booleans.
             */
            private String is_enabled;
            private String is_female;
            private String other_name;
            private String phone;
            private String qq;
            /**
             * A single name string kept apart from roles. Nothing here keeps the two in step.
             */
            private String role_name;
            private RolesBean roles;
            private String user_name;
            private String weixin;
            private StoresEntity stores;

            public String getDisplay_name() {
                return display_name;
            }

            public String getIs_enabled() {
                return is_enabled;
            }

            public String getIs_female() {
                return is_female;
            }

            public String getOther_name() {
                return other_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getQq() {
                return qq;
            }

            public String getRole_name() {
                return role_name;
            }

            public RolesBean getRoles() {
                return roles;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getWeixin() {
                return weixin;
            }

            public StoresEntity getStores() {
                return stores;
            }

            public static class RolesBean {

                private List<RoleBean> role;

                public List<RoleBean> getRole() {
                    return role;
                }

                /**
                 * Only the key of each role is kept, with no display name.
                 */
                public static class RoleBean {

                    private String key;

                    public String getKey() {
                        return key;
                    }
                }
            }

            /**
             * Named StoresEntity rather than ...Bean, but nested the same way: a wrapper holding a
             * list of StoreEntity pairs.
             */
            public static class StoresEntity {

                private List<StoreEntity> store;

                public List<StoreEntity> getStore() {
                    return store;
                }

                public static class StoreEntity {

                    /**
                     * Store id and store name travel together, so a caller can show the name and
                     * send the id.
                     */
                    private String store_id;
                    private String store_name;

                    public String getStore_id() {
                        return store_id;
                    }

                    public String getStore_name() {
                        return store_name;
                    }
                }
            }
        }
    }
}
