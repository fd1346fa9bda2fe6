package event;

/**
 * EventBus event: a chat message arrived in the live room.
 */
public class ImMessageReceivedEvent {
    public final String senderId;
    public final String message;

    public ImMessageReceivedEvent(String senderId, String message) {
        this.senderId = senderId;
        this.message = message;
    }
}
