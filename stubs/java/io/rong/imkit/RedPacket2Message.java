// Stand-in for the IM kit (io.rong), written from the app's callers: a second kind of red packet (CardUserInfo with redPacketInfo).
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:RedPacket2Msg")
public class RedPacket2Message extends CardContentMessage {

    public RedPacket2Message(byte[] data) {
        super(data);
    }

    private RedPacket2Message(String content) {
        super(content);
    }

    public static RedPacket2Message obtain(String content) {
        return new RedPacket2Message(content);
    }
}
