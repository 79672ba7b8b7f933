// Stand-in for the IM kit (io.rong), written from the app's callers: a group notice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:GrpNtf")
public class GroupNotificationMessage extends RawJsonMessage {

    public GroupNotificationMessage(byte[] data) {
        super(data);
    }
}
