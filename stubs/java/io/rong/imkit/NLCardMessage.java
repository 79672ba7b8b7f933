// Stand-in for the IM kit (io.rong), written from the app's callers: a personal card (CardUserInfo with userinfor).
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:NLCardMsg")
public class NLCardMessage extends CardContentMessage {

    public NLCardMessage(byte[] data) {
        super(data);
    }

    private NLCardMessage(String content) {
        super(content);
    }

    public static NLCardMessage obtain(String content) {
        return new NLCardMessage(content);
    }
}
