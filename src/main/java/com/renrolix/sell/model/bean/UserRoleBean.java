/*
 * Holds a parsed roles reply as three nested levels: get_roles_response, then roles, then a list
 * of role entries, each carrying an id and a name.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.permission.roles.get.
 */
public class UserRoleBean {

    private GetRolesResponseBean get_roles_response;

    public GetRolesResponseBean getGet_roles_response() {
        return get_roles_response;
    }

    public static class GetRolesResponseBean {

        private RolesBean roles;

        public RolesBean getRoles() {
            return roles;
        }

        public static class RolesBean {

            private List<RoleBean> role;

            /**
             * Returns the stored list itself, not a copy, so a caller's changes show up here; null
             * until the field is set.
             */
            public List<RoleBean> getRole() {
                return role;
            }

            public static class RoleBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
