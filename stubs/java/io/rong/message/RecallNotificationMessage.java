// Stand-in for the IM kit (io.rong), written from the app's callers: what a recalled message
// becomes in both sides' stores. JSON form: {"operatorId", "recallTime", "originalObjectName"}.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:RcNtf")
public class RecallNotificationMessage extends MessageContent {

    private String operatorId;
    private long recallTime;
    private String originalObjectName;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    public RecallNotificationMessage(byte[] data) {
        JSONObject json = parseJson(data);
        if (json == null) {
            return;
        }
        operatorId = json.optString("operatorId", "");
        recallTime = json.optLong("recallTime", 0);
        originalObjectName = json.optString("originalObjectName", "");
        readExtra(json);
    }

    public String getOperatorId() {
        return operatorId;
    }

    public long getRecallTime() {
        return recallTime;
    }

    public String getOriginalObjectName() {
        return originalObjectName;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        put(json, "operatorId", operatorId == null ? "" : operatorId);
        put(json, "recallTime", recallTime);
        put(json, "originalObjectName", originalObjectName == null ? "" : originalObjectName);
        return finish(json);
    }
}
