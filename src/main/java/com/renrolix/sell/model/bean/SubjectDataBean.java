/*
 * Maps the topic-list reply into wrappers that end in one topic with a name, a picture and a
 * nested declared_apps object. Despite the plural names, topics wraps a single TopicBean and
 * declared_apps is a single object, so these types hold one of each, not a list.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of basestation.goods.topic.list.
 */
public class SubjectDataBean {

    private GetTopicListResponseBean get_topic_list_response;

    public GetTopicListResponseBean getGet_topic_list_response() {
        return get_topic_list_response;
    }

    public static class GetTopicListResponseBean {

        private TopicsBean topics;

        public TopicsBean getTopics() {
            return topics;
        }

        public static class TopicsBean {

            private TopicBean topic;

            public TopicBean getTopic() {
                return topic;
            }

            public static class TopicBean {

                private String name;
                private String pic;
                private DeclaredAppsBean declared_apps;

                public String getName() {
                    return name;
                }

                public String getPic() {
                    return pic;
                }

                public DeclaredAppsBean getDeclared_apps() {
                    return declared_apps;
                }

                /**
                 * Only the name is kept from this object.
                 */
                public static class DeclaredAppsBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
