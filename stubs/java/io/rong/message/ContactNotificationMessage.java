// Stand-in for the IM kit (io.rong), written from the app's callers: a contact change notice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:ContactNtf")
public class ContactNotificationMessage extends RawJsonMessage {

    public ContactNotificationMessage(byte[] data) {
        super(data);
    }
}
