package com.renrolix.sell.ui.conversation;

import android.content.Intent;

import com.baidu.mapapi.search.core.PoiInfo;

import io.rong.message.LocationMessage;

/**
 * The chat fragment of ConversationActivity: the IM kit's conversation fragment, plus the place
 * picked on the map (BaiduMapPoiActivity, started with request 2000 from the toolbar's location
 * action) sent as a location message into this conversation.
 */
public class ConversationFragment extends io.rong.imkit.fragment.ConversationFragment {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map screen answers with result code 2001 and the chosen PoiInfo under "PoiItem".
        if (requestCode == 2000 && resultCode == 2001 && data != null) {
            PoiInfo poiItem = data.getParcelableExtra("PoiItem");
            if (poiItem != null && poiItem.location != null) {
                LocationMessage locationMessage = LocationMessage.obtain(poiItem.location.latitude,
                        poiItem.location.longitude, poiItem.name == null ? "" : poiItem.name.toString());
                RongIMManager.getInstance().sendForMessage(getTargetId(), locationMessage, getConversationType());
            }
        }
    }
}
