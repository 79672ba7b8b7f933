// Stand-in for the IM kit (io.rong), written from the app's callers: a red packet (CardUserInfo with redPacketInfo).
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:RedPacketMsg")
public class RedPacketMessage extends CardContentMessage {

    public RedPacketMessage(byte[] data) {
        super(data);
    }

    private RedPacketMessage(String content) {
        super(content);
    }

    public static RedPacketMessage obtain(String content) {
        return new RedPacketMessage(content);
    }
}
