// Stand-in for the IM kit (io.rong), written from the app's callers: a read receipt.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:ReadNtf")
public class ReadReceiptMessage extends RawJsonMessage {

    public ReadReceiptMessage(byte[] data) {
        super(data);
    }
}
