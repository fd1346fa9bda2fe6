package app.identifier;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import app.provider.IdProvider;
import app.storage.AppUtils;
import app.storage.ServiceConnector;

/**
 * The open device identifier of the vendor id service, read through OpenDeviceIdClient.
 */
public class OpenDeviceIdProvider implements IdProvider {
    public static final String SERVICE_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE";
    public static final String SERVICE_PACKAGE = "com.huawei.hwid";

    @Override
    public IdProvider.IdInfo getIdInfo(Context ctx) {
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        // The client answers a Pair of the id and the tracking flag.
        Pair<?, ?> result = (Pair<?, ?>) new ServiceConnector<>(ctx, intent, new OpenDeviceIdClient(this)).query();
        if (result == null || TextUtils.isEmpty((String) result.first)) {
            return null;
        }
        IdProvider.IdInfo info = new IdProvider.IdInfo();
        info.id = (String) result.first;
        return info;
    }

    @Override
    public boolean isSupported(Context ctx) {
        return ctx != null && AppUtils.isAvailable(ctx, SERVICE_ACTION);
    }
}
