/*
 * Holds a parsed response as a chain of nested static beans. The outer object wraps one
 * GetMutipleInfoesResponseBean. That bean carries request metadata and a MultipleInfoesBean, whose
 * list holds MultipleInfoBean entries. Each member is a private field with a plain getter and
 * setter and no validation or copying. Callers therefore walk the chain top-down and must
 * null-check each level, since a level that was never set reads back as null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class H5URLBean {


    /**
     * This is the only way into the response. It stays null until set, so code that reads nested
     * data must check it before calling getMultiple_infoes on it.
     */
    private GetMutipleInfoesResponseBean get_mutiple_infoes_response;

    public GetMutipleInfoesResponseBean getGet_mutiple_infoes_response() {
        return get_mutiple_infoes_response;
    }

    public void setGet_mutiple_infoes_response(GetMutipleInfoesResponseBean get_mutiple_infoes_response) {
        this.get_mutiple_infoes_response = get_mutiple_infoes_response;
    }

    /**
     * The class is static rather than inner, so it can be created without an enclosing H5URLBean.
     * An inner class would need an outer instance for every construction.
     */
    public static class GetMutipleInfoesResponseBean {

        private MultipleInfoesBean multiple_infoes;
        private String request_id;
        /**
         * The time is kept as text exactly as it was set. Nothing here parses it into a date or
         * number, so a caller must convert it before comparing times.
         */
        private String server_now_time;

        public MultipleInfoesBean getMultiple_infoes() {
            return multiple_infoes;
        }

        public void setMultiple_infoes(MultipleInfoesBean multiple_infoes) {
            this.multiple_infoes = multiple_infoes;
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

        public static class MultipleInfoesBean {
            /**
             * The getter returns this list object itself, not a copy. Changes a caller makes
             * through it are seen by every other holder of this bean. The field is null if the
             * list was never set.
             */
            private List<MultipleInfoBean> multiple_info;

            public List<MultipleInfoBean> getMultiple_info() {
                return multiple_info;
            }

            public void setMultiple_info(List<MultipleInfoBean> multiple_info) {
                this.multiple_info = multiple_info;
            }

            /**
             * Each attribute is a String, including id, parent_id and sort. Any numeric meaning is
             * left to callers to parse.
             */
            public static class MultipleInfoBean {

                private String additional_info;
                private String display;
                private String hyper_link;
                private String id;
                private String image;
                private String module_flag;
                /**
                 * This field links an entry to another by id, so a flat list can describe a tree.
                 * Nothing here checks that the referenced id exists or that the links do not form
                 * a cycle.
                 */
                private String parent_id;
                /**
                 * Ordering by this value as text puts multi-digit numbers in the wrong place:
                 * "10".compareTo("9") is negative, so "10" sorts before "9". Parse with
                 * Integer.parseInt first to put 9 ahead of 10.
                 */
                private String sort;
                private String text_type;
                private String title;

                public String getAdditional_info() {
                    return additional_info;
                }

                public void setAdditional_info(String additional_info) {
                    this.additional_info = additional_info;
                }

                public String getDisplay() {
                    return display;
                }

                public void setDisplay(String display) {
                    this.display = display;
                }

                public String getHyper_link() {
                    return hyper_link;
                }

                public void setHyper_link(String hyper_link) {
                    this.hyper_link = hyper_link;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getModule_flag() {
                    return module_flag;
                }

                public void setModule_flag(String module_flag) {
                    this.module_flag = module_flag;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getText_type() {
                    return text_type;
                }

                public void setText_type(String text_type) {
                    this.text_type = text_type;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
