// Stand-in for the IM kit (io.rong), written from the app's callers: the handshake between two sides.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:HsMsg")
public class HandshakeMessage extends RawJsonMessage {

    public HandshakeMessage(byte[] data) {
        super(data);
    }
}
