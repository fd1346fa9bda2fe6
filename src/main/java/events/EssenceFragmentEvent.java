package events;

/**
 * Posted on the EventBus when the login state changes, so the essence list reloads.
 */
public class EssenceFragmentEvent {
}
