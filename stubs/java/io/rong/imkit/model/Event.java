// Stand-in for the IM kit (io.rong), written from the app's callers: events on the kit's bus
// besides Message itself.
package io.rong.imkit.model;

public class Event {

    /** A message of the current user came in from someone else. */
    public static class OnReceiveMessageEvent {
        private final io.rong.imlib.model.Message message;

        public OnReceiveMessageEvent(io.rong.imlib.model.Message message) {
            this.message = message;
        }

        public io.rong.imlib.model.Message getMessage() {
            return message;
        }
    }

    /** Messages removed from the current user's store. */
    public static class MessageDeleteEvent {
        private final int[] messageIds;

        public MessageDeleteEvent(int[] messageIds) {
            this.messageIds = messageIds;
        }

        public int[] getMessageIds() {
            return messageIds;
        }
    }
}
