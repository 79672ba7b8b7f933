/*
 * Holds a reply listing functions, nested as a response, a holder and a List of function entries.
 * Each entry carries identifying, ownership and audit fields as Strings, a parent_id and a sort
 * value. It also has a holder of operations whose list reuses the top-level FunBean type, which
 * models only identify and is_display. Nothing here assigns any field, so the getter chain from
 * getGet_functions_response down to getFunction_operate needs a null check at each step.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.permission.functions.get.
 */
public class NewFunctionBean {

    private GetFunctionsResponseBean get_functions_response;

    public GetFunctionsResponseBean getGet_functions_response() {
        return get_functions_response;
    }

    /**
     * Declared at the top level of NewFunctionBean; in this file it appears only as the element
     * type of FunctionOperatesBean's list. It repeats the identify and is_display fields of
     * FunctionBean without the rest.
     */
    public static class FunBean {

        private String identify;
        private String is_display;

        public String getIdentify() {
            return identify;
        }

        public String getIs_display() {
            return is_display;
        }
    }

    public static class GetFunctionsResponseBean {

        private FunctionsBean functions;

        public FunctionsBean getFunctions() {
            return functions;
        }

        public static class FunctionsBean {

            private List<FunctionBean> function;

            public List<FunctionBean> getFunction() {
                return function;
            }

            public static class FunctionBean {

                private String allow_block;
                private String company_id;
                private String create_time;
                private String creator;
                private String creator_id;
                private String description;
                private FunctionOperatesBean function_operates;
                private String id;
                private String identify;
                private String is_display;
                private String modify_user;
                private String modify_user_id;
                private String name;
                /**
                 * parent_id is a String, and this class keeps the entries as a flat list; any tree
                 * built from parent_id has to be assembled by the caller.
                 */
                private String parent_id;
                /**
                 * sort is a String, so ordering by it as text puts "10" before "9"; parse it to an
                 * int first for numeric order.
                 */
                private String sort;
                private String url;

                public String getAllow_block() {
                    return allow_block;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getCreator() {
                    return creator;
                }

                public String getCreator_id() {
                    return creator_id;
                }

                public String getDescription() {
                    return description;
                }

                public FunctionOperatesBean getFunction_operates() {
                    return function_operates;
                }

                public String getId() {
                    return id;
                }

                public String getIdentify() {
                    return identify;
                }

                public String getIs_display() {
                    return is_display;
                }

                public String getModify_user() {
                    return modify_user;
                }

                public String getModify_user_id() {
                    return modify_user_id;
                }

                public String getName() {
                    return name;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public String getSort() {
                    return sort;
                }

                public String getUrl() {
                    return url;
                }

                public static class FunctionOperatesBean {

                    /**
                     * The element type is the outer NewFunctionBean.FunBean, not a nested class,
                     * so every operation shares that type.
                     */
                    private List<NewFunctionBean.FunBean> function_operate;

                    public List<NewFunctionBean.FunBean> getFunction_operate() {
                        return function_operate;
                    }
                }
            }
        }
    }
}
