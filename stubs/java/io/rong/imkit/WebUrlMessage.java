// Stand-in for the IM kit (io.rong), written from the app's callers: a shared link (CardUserInfo with webUrlInfo).
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:WebUrlMsg")
public class WebUrlMessage extends CardContentMessage {

    public WebUrlMessage(byte[] data) {
        super(data);
    }

    private WebUrlMessage(String content) {
        super(content);
    }

    public static WebUrlMessage obtain(String content) {
        return new WebUrlMessage(content);
    }
}
