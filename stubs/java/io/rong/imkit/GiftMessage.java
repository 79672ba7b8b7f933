// Stand-in for the IM kit (io.rong), written from the app's callers: a gift message.
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:GiftMsg")
public class GiftMessage extends CardContentMessage {

    public GiftMessage(byte[] data) {
        super(data);
    }
}
