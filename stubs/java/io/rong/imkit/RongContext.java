// Stand-in for the IM kit (io.rong), written from the app's callers: the kit's shared state,
// its event bus and the app's send hook. It puts every change of the current user's store on
// the bus (Message for a message to show or update, Event.MessageDeleteEvent for removals).
package io.rong.imkit;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class RongContext {

    private static RongContext instance;

    private final EventBus eventBus = new EventBus();
    private RongIM.OnSendMessageListener onSendMessageListener;

    private RongContext() {
        RongIMClient.addStoreObserver(new RongIMClient.StoreObserver() {
            @Override
            public void onReceived(Message message) {
                eventBus.post(new Event.OnReceiveMessageEvent(message));
            }

            @Override
            public void onChanged(Message message) {
                eventBus.post(message);
            }

            @Override
            public void onDeleted(int[] messageIds) {
                eventBus.post(new Event.MessageDeleteEvent(messageIds));
            }
        });
    }

    public static synchronized RongContext getInstance() {
        if (instance == null) {
            instance = new RongContext();
        }
        return instance;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public RongIM.OnSendMessageListener getOnSendMessageListener() {
        return onSendMessageListener;
    }

    void setOnSendMessageListener(RongIM.OnSendMessageListener listener) {
        onSendMessageListener = listener;
    }
}
