/*
 * Base for identifier providers that bind to a service named by an action string and read one
 * string id from it. Subclasses supply the intent and callback, getIdInfo runs them through
 * ServiceConnector, and isSupported checks whether the action is available.
 */
package app.identifier;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.provider.IdProvider;
import app.storage.AppUtils;
import app.storage.LazyValue;
import app.storage.ServiceConnector;

public abstract class ServiceIdProvider<SERVICE> implements IdProvider {

    public final String serviceAction;
    // Availability is computed once and then cached
    public LazyValue<Boolean> supportedCache = new LazyValue<Boolean>() {
        @Override
        public Boolean create(Object... params) {
            // Expects the Context as the first parameter, which isSupported passes to get.
            return AppUtils.isAvailable((Context) params[0], serviceAction);
        }
    };

    public ServiceIdProvider(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    @Override
    public IdProvider.IdInfo getIdInfo(Context ctx) {
        Intent serviceIntent = createIntent(ctx);
        ServiceConnector.ServiceCallback<SERVICE, String> serviceAction = createCallback();
        ServiceConnector<SERVICE, String> baseUtils = new ServiceConnector<>(ctx, serviceIntent, serviceAction);
        String value = baseUtils.query();
        IdProvider.IdInfo info = null;
        // A null or empty id gives null rather than an IdInfo holding an empty id.
        if (!TextUtils.isEmpty(value)) {
            info = new IdProvider.IdInfo();
            info.id = value;
        }
        return info;
    }

    @Override
    public boolean isSupported(Context ctx) {
        // A null context is reported unsupported without touching the cache.
        if (ctx == null)
            return false;

        return supportedCache.get(ctx);
    }

    public abstract Intent createIntent(Context ctx);

    public abstract ServiceConnector.ServiceCallback<SERVICE, String> createCallback();
}
