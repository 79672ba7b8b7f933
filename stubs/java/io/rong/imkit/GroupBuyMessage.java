// Stand-in for the IM kit (io.rong), written from the app's callers: a group-buy message.
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:GroupBuyMsg")
public class GroupBuyMessage extends CardContentMessage {

    public GroupBuyMessage(byte[] data) {
        super(data);
    }
}
