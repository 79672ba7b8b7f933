/*
 * Holds the employee list from the permission users reply, one short entry per employee with id,
 * names, role_name, enable and gender flags, and authorized_stores_count. Unlike the employee in
 * ChildIdDetailBean, these entries carry no role keys or store list.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.permission.users.get.
 */
public class ChildListBean {

    private GetEmployeesResponseBean get_employees_response;

    public GetEmployeesResponseBean getGet_employees_response() {
        return get_employees_response;
    }

    public static class GetEmployeesResponseBean {

        private EmployeesBean employees;

        public EmployeesBean getEmployees() {
            return employees;
        }

        public static class EmployeesBean {

            /**
             * Null when the reply holds no list.
             */
            private List<EmployeeBean> employee;

            public List<EmployeeBean> getEmployee() {
                return employee;
            }

            public static class EmployeeBean {

                /**
                 * A count kept as a string. Parse it before doing arithmetic with it.
                 */
                private String authorized_stores_count;
                /**
                 * Public and also exposed through getId, so both ways reach the same value.
                 */
                public String id;
                private String is_enabled;
                private String is_female;
                private String other_name;
                private String role_name;
                private String user_name;

                public String getAuthorized_stores_count() {
                    return authorized_stores_count;
                }

                public String getId() {
                    return id;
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

                public String getRole_name() {
                    return role_name;
                }

                public String getUser_name() {
                    return user_name;
                }
            }
        }
    }
}
