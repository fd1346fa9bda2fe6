package app.storage;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds a service for one call: query binds, waits for the connection, runs the callback's action
 * on the service and unbinds. query blocks, so call it off the main thread.
 */
public class ServiceConnector<SERVICE, RESULT> {
    /**
     * How long query waits for the service to connect.
     */
    public static final long CONNECT_TIMEOUT_SECONDS = 3;

    public final Context context;
    public final Intent intent;
    public final ServiceCallback<SERVICE, RESULT> callback;

    public ServiceConnector(Context context, Intent intent, ServiceCallback<SERVICE, RESULT> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    /**
     * Null when the service cannot be bound, does not connect in time or its action fails.
     */
    public RESULT query() {
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        try {
            IBinder binder = binders.poll(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (binder == null) {
                return null;
            }
            return callback.serviceAction(callback.asInterface(binder));
        } catch (Exception e) {
            return null;
        } finally {
            try {
                context.unbindService(connection);
            } catch (Exception ignored) {
            }
        }
    }

    public interface ServiceCallback<SERVICE, RESULT> {
        RESULT serviceAction(SERVICE service) throws Exception;

        SERVICE asInterface(IBinder binder);
    }
}
