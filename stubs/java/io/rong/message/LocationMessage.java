// Stand-in for the IM kit (io.rong), written from the app's callers: a location message.
// JSON form: {"latitude": .., "longitude": .., "poi": place name, "content": base64 map
// picture, "extra": ...}.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:LBSMsg")
public class LocationMessage extends MessageContent {

    private double lat;
    private double lng;
    private String poi;
    private String base64;

    private LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        JSONObject json = parseJson(data);
        if (json == null) {
            return;
        }
        lat = json.optDouble("latitude", 0);
        lng = json.optDouble("longitude", 0);
        poi = json.optString("poi", "");
        base64 = json.optString("content", "");
        readExtra(json);
    }

    /** A location to send: the place picked on the map. */
    public static LocationMessage obtain(double lat, double lng, String poi) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        return message;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        put(json, "latitude", lat);
        put(json, "longitude", lng);
        put(json, "poi", poi == null ? "" : poi);
        put(json, "content", base64 == null ? "" : base64);
        return finish(json);
    }
}
