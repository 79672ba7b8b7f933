// Stand-in for the IM kit (io.rong), written from the app's callers: base of the notice and
// command bodies that the app only decodes and recognises by type; it keeps the JSON it was
// given and writes it back unchanged.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public abstract class RawJsonMessage extends MessageContent {

    private final JSONObject body;

    protected RawJsonMessage(byte[] data) {
        JSONObject json = parseJson(data);
        body = json == null ? new JSONObject() : json;
        readExtra(body);
    }

    @Override
    public byte[] encode() {
        return finish(body);
    }
}
