// Stand-in for the IM kit (io.rong), written from the app's callers: a read receipt request.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:RRReqMsg")
public class ReadReceiptRequestMessage extends RawJsonMessage {

    public ReadReceiptRequestMessage(byte[] data) {
        super(data);
    }
}
