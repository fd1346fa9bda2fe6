package com.syvonix.lib.applet.lifecycle;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

import observer.LifecycleObserver;

/**
 * The Lifecycle an applet screen owns: the screen calls handleLifecycleEvent from its own
 * onCreate/onStart/...; each observer hears each event once, in registration order
 * (observers removed while an event is dispatched still hear that event).
 */
public class LifecycleRegistry extends Lifecycle {

    private final CopyOnWriteArrayList<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
    private State state = State.INITIALIZED;

    @NonNull
    @Override
    public State getState() {
        return state;
    }

    @Override
    public void addObserver(@NonNull LifecycleObserver observer) {
        observers.addIfAbsent(observer);
    }

    @Override
    public void removeObserver(@NonNull LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(@NonNull Event event) {
        state = event.getTargetState();
        for (LifecycleObserver observer : observers) {
            switch (event) {
                case ON_CREATE: observer.onCreate(); break;
                case ON_START: observer.onStart(); break;
                case ON_RESUME: observer.onResume(); break;
                case ON_PAUSE: observer.onPause(); break;
                case ON_STOP: observer.onStop(); break;
                case ON_DESTROY: observer.onDestroy(); break;
            }
        }
        if (event == Event.ON_DESTROY) {
            observers.clear();
        }
    }
}
