// Stand-in for the IM kit (io.rong), written from the app's callers: a shared topic.
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:SubjectMsg")
public class SubjectMessage extends CardContentMessage {

    public SubjectMessage(byte[] data) {
        super(data);
    }
}
