/*
 * Holds one article from the article reply: title, thumb, detail body, visits and create_time as
 * strings, plus two nested lists. goods_summary_list links the article to items only by item_id,
 * and tags is a list of plain value strings. Each list sits under a wrapper, so a caller walks
 * getGoods_summary_list().getGoods_summary() or getTags().getTag() and must null-check each step.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.archive.get.
 */
public class AritcleDetailBean {

    private GetArticleResponseBean get_article_response;

    public GetArticleResponseBean getGet_article_response() {
        return get_article_response;
    }

    public static class GetArticleResponseBean {

        private ArticleBean article;

        public ArticleBean getArticle() {
            return article;
        }

        public static class ArticleBean {

            /**
             * Timestamps and counts stay as strings, and any parsing or formatting is left to the
             * caller.
             */
            private String create_time;
            private String detail;
            private GoodsSummaryListBean goods_summary_list;
            private TagsBean tags;
            private String thumb;
            private String title;
            private String visits;
            /**
             * Public and without a getter, so it is read directly from the field.
             */
            public String summary;

            public String getCreate_time() {
                return create_time;
            }

            public String getDetail() {
                return detail;
            }

            public GoodsSummaryListBean getGoods_summary_list() {
                return goods_summary_list;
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
             * These nested types are separate from the same-named ones in ArticleListBean, so a
             * value of one cannot be assigned to the other.
             */
            public static class GoodsSummaryListBean {

                private List<GoodsSummaryBean> goods_summary;

                public List<GoodsSummaryBean> getGoods_summary() {
                    return goods_summary;
                }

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
