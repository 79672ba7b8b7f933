// Stand-in for the IM kit (io.rong), written from the app's callers: a shared page.
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:XanaShareMsg")
public class XanaShareMessage extends CardContentMessage {

    public XanaShareMessage(byte[] data) {
        super(data);
    }
}
