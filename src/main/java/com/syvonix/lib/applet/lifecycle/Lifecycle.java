package com.syvonix.lib.applet.lifecycle;

import androidx.annotation.NonNull;

import observer.LifecycleObserver;

/**
 * The lifecycle of an applet screen, in the states and events of an activity. Observers hear
 * each event once.
 */
public abstract class Lifecycle {

    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED;

        public boolean isAtLeast(@NonNull State state) {
            return compareTo(state) >= 0;
        }
    }

    public enum Event {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY;

        /** The state the lifecycle is in right after this event. */
        @NonNull
        public State getTargetState() {
            switch (this) {
                case ON_CREATE:
                case ON_STOP:
                    return State.CREATED;
                case ON_START:
                case ON_PAUSE:
                    return State.STARTED;
                case ON_RESUME:
                    return State.RESUMED;
                default:
                    return State.DESTROYED;
            }
        }
    }

    @NonNull
    public abstract State getState();

    /** The same as getState (the androidx name). */
    @NonNull
    public State getCurrentState() {
        return getState();
    }

    public abstract void addObserver(@NonNull LifecycleObserver observer);

    public abstract void removeObserver(@NonNull LifecycleObserver observer);
}
