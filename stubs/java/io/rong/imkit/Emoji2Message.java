// Stand-in for the IM kit (io.rong), written from the app's callers: a picture emoji message.
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:Emoji2Msg")
public class Emoji2Message extends CardContentMessage {

    public Emoji2Message(byte[] data) {
        super(data);
    }
}
