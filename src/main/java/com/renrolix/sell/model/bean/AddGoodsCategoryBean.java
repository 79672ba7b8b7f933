/*
 * Models the category reply as the reply, a categories wrapper and a flat list of CategoryBean
 * entries. Each entry names its parent through parent_id. It can also carry its own child list in
 * categoryBeen, which only the full constructor fills, so a caller can regroup the flat list into
 * a tree of the same type.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.shop.item.categorys.get.
 */
public class AddGoodsCategoryBean {

    private GetItemCategoriesResponseBean get_item_categories_response;

    public GetItemCategoriesResponseBean getGet_item_categories_response() {
        return get_item_categories_response;
    }

    public static class GetItemCategoriesResponseBean {

        private CategoriesBean categories;

        public CategoriesBean getCategories() {
            return categories;
        }

        public static class CategoriesBean {

            private List<CategoryBean> category;

            public List<CategoryBean> getCategory() {
                return category;
            }

            public static class CategoryBean {

                /**
                 * Children of this category. Null unless set through the six-argument constructor,
                 * which keeps the given list reference instead of copying it.
                 */
                private List<CategoryBean> categoryBeen;
                private String display;
                private String id;
                private String parent_id;
                /**
                 * Kept as text, so ordering by it directly puts "10" before "9". Parse it first
                 * for numeric order.
                 */
                private String sort;
                private String title;

                public CategoryBean() {
                }

                /**
                 * Arguments come in a different order from the fields: display comes first and the
                 * child list last.
                 */
                public CategoryBean(String display, String id, String parent_id, String sort, String title, List<CategoryBean> categoryBeen) {
                    this.display = display;
                    this.id = id;
                    this.parent_id = parent_id;
                    this.sort = sort;
                    this.title = title;
                    this.categoryBeen = categoryBeen;
                }

                public List<CategoryBean> getCategoryBeen() {
                    return categoryBeen;
                }

                public String getDisplay() {
                    return display;
                }

                public String getId() {
                    return id;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public String getSort() {
                    return sort;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
