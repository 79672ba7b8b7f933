// Stand-in for the IM kit (io.rong), written from the app's callers: the command that recalls a message.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:RcCmd")
public class RecallCommandMessage extends RawJsonMessage {

    public RecallCommandMessage(byte[] data) {
        super(data);
    }
}
