/*
 * Holds a page of articles from the article list reply, one summary entry per article. Entries
 * carry the same title, thumb, visits, create_time, tag and item-link fields as the detail reply,
 * but no detail body. Unlike the detail bean's article, each entry also has an id.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.archives.get.
 */
public class ArticleListBean {

    private GetArticlesResponseBean get_articles_response;

    public GetArticlesResponseBean getGet_articles_response() {
        return get_articles_response;
    }

    public static class GetArticlesResponseBean {

        private ArticlesBean articles;

        public ArticlesBean getArticles() {
            return articles;
        }

        public static class ArticlesBean {

            /**
             * Null when the reply has no article list. Callers must treat an empty list and a
             * missing one as different cases.
             */
            private List<ArticleBean> article;

            public List<ArticleBean> getArticle() {
                return article;
            }

            public static class ArticleBean {

                private String create_time;
                private GoodsSummaryListBean goods_summary_list;
                /**
                 * The only identifier on an entry, since the detail bean's article type has no id
                 * field.
                 */
                private String id;
                private TagsBean tags;
                private String thumb;
                private String title;
                private String visits;
                /**
                 * Public and without a getter, so it is read from the field itself.
                 */
                public String summary;

                public String getCreate_time() {
                    return create_time;
                }

                public GoodsSummaryListBean getGoods_summary_list() {
                    return goods_summary_list;
                }

                public String getId() {
                    return id;
                }

                public TagsBean getTags() {
                    return tags;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public String getVisits() {
                    return visits;
                }

                /**
                 * Each entry's item list and tag list sit under their own wrapper, so each list
                 * takes two getter steps, and either wrapper may be null.
                 */
                public static class GoodsSummaryListBean {

                    private List<GoodsSummaryBean> goods_summary;

                    public List<GoodsSummaryBean> getGoods_summary() {
                        return goods_summary;
                    }

                    /**
                     * Holds only item_id. No other item fields come with the article.
                     */
                    public static class GoodsSummaryBean {

                        private String item_id;

                        public String getItem_id() {
                            return item_id;
                        }
                    }
                }

                public static class TagsBean {

                    private List<TagBean> tag;

                    public List<TagBean> getTag() {
                        return tag;
                    }

                    public static class TagBean {

                        private String value;

                        public String getValue() {
                            return value;
                        }
                    }
                }
            }
        }
    }
}
