/*
 * Models the image-text reply as nested wrappers, one class per level, ending in a list of entries
 * that each hold an image and a hyper link. No code here assigns a field, so each getter returns
 * null unless the object is filled from outside by reflection. Callers therefore walk
 * get_image_texts_response, image_texts and image_text in that order, null-checking each step.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.site.element.getimagetexts.
 */
public class StoreBannerBean {

    private GetImageTextsResponseBean get_image_texts_response;

    public GetImageTextsResponseBean getGet_image_texts_response() {
        return get_image_texts_response;
    }

    public static class GetImageTextsResponseBean {

        private ImageTextsBean image_texts;

        public ImageTextsBean getImage_texts() {
            return image_texts;
        }

        public static class ImageTextsBean {

            private List<ImageTextBean> image_text;

            public List<ImageTextBean> getImage_text() {
                return image_text;
            }

            public static class ImageTextBean {

                private String hyper_link;
                private String image;

                public String getHyper_link() {
                    return hyper_link;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
