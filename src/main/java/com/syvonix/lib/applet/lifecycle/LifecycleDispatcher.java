/*
 * Keeps a list of lifecycle observers and a current state. handleEvent moves to the event's target
 * state and calls the matching callback on each observer. Events whose target state equals the
 * current state are dropped without notifying anyone. The observer list is created on the first
 * addObserver call, and ON_DESTROY empties it after notifying. Dispatch goes through
 * forEachObserver, which walks a snapshot of the list.
 */
package com.syvonix.lib.applet.lifecycle;

import androidx.annotation.NonNull;

import observer.LifecycleObserver;

import java.util.ArrayList;

/**
 * lifecycle helper util class ,for dispatch lifecycle callback more easily
 */
public class LifecycleDispatcher extends Lifecycle {

    /**
     * Stays null until the first addObserver call; while null, handleEvent updates the state but
     * notifies no one.
     */
    public ArrayList<LifecycleObserver> observers = null;
    public State currentState = State.INITIALIZED;

    public void handleEvent(@NonNull Event event) {
        final State next = event.getTargetState();
        // A repeated event with the same target state is ignored, so observers never see the same
        // transition twice in a row.
        if (currentState == next) {
            return;
        }
        // The state is stored before the observer check, so getState reflects the event even when
        // nothing is registered.
        currentState = next;
        if (observers == null) {
            return;
        }
        switch (event) {
            case ON_CREATE:
                forEachObserver(new Consumer<LifecycleObserver>() {
                    @Override
                    public void accept(LifecycleObserver lifecycleObserver) {
                        lifecycleObserver.onCreate();
                    }
                });
                break;
            case ON_START:
                forEachObserver(new Consumer<LifecycleObserver>() {
                    @Override
                    public void accept(LifecycleObserver lifecycleObserver) {
                        lifecycleObserver.onStart();
                    }
                });
                break;
            case ON_RESUME:
                forEachObserver(new Consumer<LifecycleObserver>() {
                    @Override
                    public void accept(LifecycleObserver lifecycleObserver) {
                        lifecycleObserver.onResume();
                    }
                });
                break;
            case ON_PAUSE:
                forEachObserver(new Consumer<LifecycleObserver>() {
                    @Override
                    public void accept(LifecycleObserver lifecycleObserver) {
                        lifecycleObserver.onPause();
                    }
                });
                break;
            case ON_STOP:
                forEachObserver(new Consumer<LifecycleObserver>() {
                    @Override
                    public void accept(LifecycleObserver lifecycleObserver) {
                        lifecycleObserver.onStop();
                    }
                });
                break;
            case ON_DESTROY:
                forEachObserver(new Consumer<LifecycleObserver>() {
                    @Override
                    public void accept(LifecycleObserver lifecycleObserver) {
                        lifecycleObserver.onDestroy();
                    }
                });
                // Cleared after onDestroy so later events reach no observer until new ones are
                // added.
                observers.clear();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public State getState() {
        return currentState;
    }

    @Override
    public void addObserver(@NonNull LifecycleObserver o) {
        if (observers == null) {
            observers = new ArrayList<>();
        }
        observers.add(o);
    }

    @Override
    public void removeObserver(@NonNull LifecycleObserver o) {
        observers.remove(o);
    }

    public final void forEachObserver(Consumer<LifecycleObserver> consumer) {
        // Walking a copy lets a callback add or remove observers without a
        // ConcurrentModificationException; observers added during a pass are not called in that
        // pass.
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            consumer.accept(observer);
        }
    }

    /**
     * Single-method callback that forEachObserver applies to each observer in turn.
     */
    public interface Consumer<T> {
        void accept(T t);
    }
}
