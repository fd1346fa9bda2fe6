/*
 * Delivers events to subscribers grouped by tag, on a dedicated thread that runs its own Looper.
 * The constructor starts the thread, and `run` creates the Handler that `enqueue` posts to. Until
 * that Handler exists, `enqueue` calls `deliver` straight away on the caller's thread. `post` and
 * `postSupplier` queue an event only when its key already has subscribers. The public
 * `subscribers` map is the only record of who listens; `deliver` reads it again when the message
 * is handled.
 */
package app.logging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventBusThread extends Thread implements Handler.Callback {
    /**
     * Lazily created shared instance; creating it also starts the thread.
     */
    public static LazyValue<EventBusThread> instanceFactory = new LazyValue<EventBusThread>() {
        @Override
        public EventBusThread create(Object... args) {
            return new EventBusThread();
        }
    };
    public Handler handler;
    /**
     * Concurrent map, so posting threads and the event thread can read it while it changes.
     */
    public final Map<String, List<Subscriber>> subscribers = new ConcurrentHashMap<>();

    public EventBusThread() {
        // Starts the thread at once, so `handler` stays null until `run` has set it up; events
        // posted in that gap are delivered synchronously.
        this.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // What code 1 is the code `enqueue` uses; other messages are ignored but still reported as
        // handled.
        if (msg.what == 1) {
            EventMessage message = (EventMessage) msg.obj;
            this.deliver(message);
        }

        return true;
    }

    public final void enqueue(EventMessage msg) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(1, msg));
        } else {
            this.deliver(msg);
        }

    }

    @Override
    public void run() {
        // With no Runnable target, `Thread.run` does nothing, so the Looper setup below is the
        // real work.
        super.run();
        Looper.prepare();
        this.handler = new Handler(this);
        // Blocks for the life of the thread, handling queued messages in order.
        Looper.loop();
    }

    public void post(String key, Object data) {
        // Empty or null keys, and keys with no subscribers, are dropped without making a message.
        if (!TextUtils.isEmpty(key))
            if (this.subscribers.containsKey(key)) {
                this.enqueue(new EventMessage(key, data));
            }
    }

    public void postSupplier(String key, EventSupplier supplier) {
        if (!TextUtils.isEmpty(key)) {
            if (this.subscribers.containsKey(key)) {
                if (supplier != null) {
                    // The supplier is called on the posting thread, and only when someone
                    // subscribes to the key, so no payload is built for unheard events.
                    Object data = supplier.get();
                    this.enqueue(new EventMessage(key, data));
                }
            }
        }
    }

    public final void deliver(EventMessage message) {
        // Subscribers are looked up at delivery time, so a key that lost its list after posting
        // delivers to no one.
        List<Subscriber> subs = this.subscribers.get(message.tag);
        if (subs == null) {
            return;
        }

        Iterator iterator = subs.iterator();

        while (iterator.hasNext()) {
            Subscriber subscriber = (Subscriber) iterator.next();
            // Subscribers are called in list order on the delivering thread; the payload may be
            // null.
            subscriber.onEvent(message.payload);
        }

    }

    public static class EventMessage {
        public String tag;
        public Object payload;

        public EventMessage(String tag, Object payload) {
            this.tag = tag;
            this.payload = payload;
        }
    }

    public interface Subscriber {
        void onEvent(Object event);
    }

    public interface EventSupplier {
        Object get();
    }
}
