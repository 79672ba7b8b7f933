// Stand-in for the IM kit (io.rong), written from the app's callers: sends picked images, one
// image message each, in the order given.
package io.rong.imkit.manager;

import android.net.Uri;

import java.util.List;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {

    private static final String TAG = "SendImageManager";
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImages(Conversation.ConversationType type, String targetId, List<Uri> uris, boolean isFull) {
        if (uris == null) {
            return;
        }
        // All images are handed to sendImageMessage at once, without waiting for the previous
        // one's callback, unlike the kit, which queues them and uploads the next only once the
        // current one ends.
        for (Uri uri : uris) {
            ImageMessage content = ImageMessage.obtain(uri, uri, isFull);
            RongIM.getInstance().sendImageMessage(Message.obtain(targetId, type, content), null, null,
                    new RongIMClient.SendImageMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode code) {
                            RLog.w(TAG, "image not sent: " + code);
                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onProgress(Message message, int progress) {
                        }
                    });
        }
    }
}
