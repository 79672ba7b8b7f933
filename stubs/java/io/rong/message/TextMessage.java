// Stand-in for the IM kit (io.rong), written from the app's callers: a text message.
// JSON form: {"content": text, "extra": ...}; a body that is not a JSON object (as in server
// chat records) is taken as the text itself.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:TxtMsg")
public class TextMessage extends MessageContent {

    private String content;

    private TextMessage() {
    }

    public TextMessage(byte[] data) {
        JSONObject json = parseJson(data);
        if (json == null) {
            content = text(data);
        } else {
            content = json.optString("content", "");
            readExtra(json);
        }
    }

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        put(json, "content", content);
        return finish(json);
    }
}
