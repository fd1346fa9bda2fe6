package events;

/**
 * Posted on the EventBus to close the main screen.
 */
public class FinishMainActivityEvent {
}
