// Stand-in for the IM kit (io.rong), written from the app's callers: a file message.
// JSON form: {"name": .., "size": bytes, "type": extension, "fileUrl": .., "extra": ...}.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:FileMsg")
public class FileMessage extends MessageContent {

    private String name;
    private long size;
    private String type;
    private String fileUrl;

    public FileMessage(byte[] data) {
        JSONObject json = parseJson(data);
        if (json == null) {
            return;
        }
        name = json.optString("name", "");
        size = json.optLong("size", 0);
        type = json.optString("type", "");
        fileUrl = json.optString("fileUrl", "");
        readExtra(json);
    }

    public String getName() {
        return name;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        put(json, "name", name == null ? "" : name);
        put(json, "size", size);
        put(json, "type", type == null ? "" : type);
        put(json, "fileUrl", fileUrl == null ? "" : fileUrl);
        return finish(json);
    }
}
