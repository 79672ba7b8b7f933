/*
 * Describes one function menu entry, nested two levels deep under classes that hold no fields of
 * their own and serve only as enclosing names. Unlike the read-only reply beans, the entry has
 * setters, so code can build or change entries as well as read them. The fields from allow_block
 * through sort can be set but have no getters.
 */
package com.renrolix.sell.model.bean;

public class StoreFunctionMenuInfoBean {

    public static class GetFunctionsResponseBean {

        public static class FunctionsBean {

            public static class FunctionBean {

                private String description;
                private String id;
                private String name;
                /**
                 * Stored as given; nothing here ties it to any other entry's id.
                 */
                private String parent_id;
                private String url;
                /**
                 * Public and without accessors, so callers read and flip it directly; it starts as
                 * false on each new object.
                 */
                public boolean isSelect;
                private String allow_block;
                private String company_id;
                private String create_time;
                private String creator;
                private String creator_id;
                private String identify;
                private String modify_user;
                private String modify_user_id;
                /**
                 * Held as a String, so ordering by it compares text unless callers parse it first:
                 * "10" sorts before "9" as text.
                 */
                private String sort;

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * This setter and the ones after it have no matching getters, so no code in this
                 * class reads back the values stored through them.
                 */
                public void setAllow_block(String allow_block) {
                    this.allow_block = allow_block;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public void setCreator(String creator) {
                    this.creator = creator;
                }

                public void setCreator_id(String creator_id) {
                    this.creator_id = creator_id;
                }

                public void setIdentify(String identify) {
                    this.identify = identify;
                }

                public void setModify_user(String modify_user) {
                    this.modify_user = modify_user;
                }

                public void setModify_user_id(String modify_user_id) {
                    this.modify_user_id = modify_user_id;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }
            }
        }
    }
}
