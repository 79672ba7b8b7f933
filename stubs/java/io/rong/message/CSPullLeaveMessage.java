// Stand-in for the IM kit (io.rong), written from the app's callers: a customer-service leave-message prompt.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:CsPLM")
public class CSPullLeaveMessage extends RawJsonMessage {

    public CSPullLeaveMessage(byte[] data) {
        super(data);
    }
}
