/*
 * Holds a parsed function-permission reply nested as get_functions_response, functions and a
 * function list, where each function has an id, a name, a parent_id and a nested list of operate
 * names.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.permission.role.functions.get.
 */
public class UserRolePermissionBean {

    private GetFunctionsResponseBean get_functions_response;

    public GetFunctionsResponseBean getGet_functions_response() {
        return get_functions_response;
    }

    public static class GetFunctionsResponseBean {

        private FunctionsBean functions;

        public FunctionsBean getFunctions() {
            return functions;
        }

        public static class FunctionsBean {

            private List<FunctionBean> function;

            /**
             * Returns the stored list itself, not a copy; null until the field is set.
             */
            public List<FunctionBean> getFunction() {
                return function;
            }

            public static class FunctionBean {

                private FunctionOperatesBean function_operates;
                private String id;
                private String name;
                private String parent_id;

                /**
                 * Every getter here returns null until its field is set, so code walking down to
                 * function_operate must check each level.
                 */
                public FunctionOperatesBean getFunction_operates() {
                    return function_operates;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public static class FunctionOperatesBean {

                    private List<FunctionOperate> function_operate;

                    public List<FunctionOperate> getFunction_operate() {
                        return function_operate;
                    }

                    public static class FunctionOperate {

                        /**
                         * Public and without a getter, unlike the other members of this reply.
                         */
                        public String operate_name;
                    }
                }
            }
        }
    }
}
