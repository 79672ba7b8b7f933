// Stand-in for the IM kit (io.rong), written from the app's callers: a shared circle post (CardUserInfo with circleInfo).
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:StrollCircleMsg")
public class StrollCircleMessage extends CardContentMessage {

    public StrollCircleMessage(byte[] data) {
        super(data);
    }

    private StrollCircleMessage(String content) {
        super(content);
    }

    public static StrollCircleMessage obtain(String content) {
        return new StrollCircleMessage(content);
    }
}
