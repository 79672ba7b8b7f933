// Stand-in for the IM kit (io.rong), written from the app's callers: the typing status body.
// JSON form: {"typingContentType": object name, "data": ...}.
package io.rong.imlib.TypingMessage;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:TypSts")
public class TypingStatusMessage extends MessageContent {

    private String typingContentType;
    private String data;

    public TypingStatusMessage(byte[] bytes) {
        JSONObject json = parseJson(bytes);
        if (json == null) {
            return;
        }
        typingContentType = json.optString("typingContentType", "");
        data = json.optString("data", "");
        readExtra(json);
    }

    public String getTypingContentType() {
        return typingContentType;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        put(json, "typingContentType", typingContentType == null ? "" : typingContentType);
        put(json, "data", data == null ? "" : data);
        return finish(json);
    }
}
