// Stand-in for the IM kit (io.rong), written from the app's callers: a profile notice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:ProfileNtf")
public class ProfileNotificationMessage extends RawJsonMessage {

    public ProfileNotificationMessage(byte[] data) {
        super(data);
    }
}
