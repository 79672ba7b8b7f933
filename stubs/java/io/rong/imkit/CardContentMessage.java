// Stand-in for the IM kit (io.rong), written from the app's callers: base of the app's own card
// messages (goods, card, red packet, ...), whose body is a JSON text, mostly a CardUserInfo
// written by Gson. JSON form: {"content": that text, "extra": ...}; a body without a "content"
// string is taken whole as the text.
package io.rong.imkit;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public abstract class CardContentMessage extends MessageContent {

    private String content;

    protected CardContentMessage(String content) {
        this.content = content;
    }

    protected CardContentMessage(byte[] data) {
        JSONObject json = parseJson(data);
        if (json != null && json.opt("content") instanceof String) {
            content = json.optString("content");
            readExtra(json);
        } else {
            content = text(data);
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        put(json, "content", content == null ? "" : content);
        return finish(json);
    }
}
