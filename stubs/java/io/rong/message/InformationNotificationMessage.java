// Stand-in for the IM kit (io.rong), written from the app's callers: a grey notice line shown
// in a conversation. JSON form: {"message": text, "extra": ...}.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:InfoNtf")
public class InformationNotificationMessage extends MessageContent {

    private String message;

    private InformationNotificationMessage() {
    }

    public InformationNotificationMessage(byte[] data) {
        JSONObject json = parseJson(data);
        if (json == null) {
            message = text(data);
        } else {
            message = json.optString("message", "");
            readExtra(json);
        }
    }

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage m = new InformationNotificationMessage();
        m.message = message;
        return m;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        put(json, "message", message);
        return finish(json);
    }
}
