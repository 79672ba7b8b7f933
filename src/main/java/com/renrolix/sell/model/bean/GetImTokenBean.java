/*
 * Wraps a single token String inside one nested response object; either getter may return null,
 * since nothing here assigns them.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of renrolix.im.user.token.
 */
public class GetImTokenBean {

    private GetTokenResponseBean get_token_response;

    public GetTokenResponseBean getGet_token_response() {
        return get_token_response;
    }

    public static class GetTokenResponseBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
