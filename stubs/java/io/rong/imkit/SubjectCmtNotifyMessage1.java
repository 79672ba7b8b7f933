// Stand-in for the IM kit (io.rong), written from the app's callers: a topic comment notice.
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:SubjectCmtNtf1")
public class SubjectCmtNotifyMessage1 extends CardContentMessage {

    public SubjectCmtNotifyMessage1(byte[] data) {
        super(data);
    }
}
