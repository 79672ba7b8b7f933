// Stand-in for the IM kit (io.rong), written from the app's callers: a read receipt response.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:RRRspMsg")
public class ReadReceiptResponseMessage extends RawJsonMessage {

    public ReadReceiptResponseMessage(byte[] data) {
        super(data);
    }
}
