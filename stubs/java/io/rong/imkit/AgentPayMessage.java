// Stand-in for the IM kit (io.rong), written from the app's callers: a pay-for-me request.
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:AgentPayMsg")
public class AgentPayMessage extends CardContentMessage {

    public AgentPayMessage(byte[] data) {
        super(data);
    }
}
