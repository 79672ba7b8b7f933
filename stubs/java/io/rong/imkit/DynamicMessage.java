// Stand-in for the IM kit (io.rong), written from the app's callers: a shared feed post (CardUserInfo with dynamicInfo).
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:DynamicMsg")
public class DynamicMessage extends CardContentMessage {

    public DynamicMessage(byte[] data) {
        super(data);
    }

    private DynamicMessage(String content) {
        super(content);
    }

    public static DynamicMessage obtain(String content) {
        return new DynamicMessage(content);
    }
}
