// Stand-in for the IM kit (io.rong), written from the app's callers: a suspend notice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:SpMsg")
public class SuspendMessage extends RawJsonMessage {

    public SuspendMessage(byte[] data) {
        super(data);
    }
}
