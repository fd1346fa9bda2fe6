package app.storage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class AppUtils {

    /**
     * True when some installed app has a service answering the action.
     */
    public static boolean isAvailable(Context context, String action) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(new Intent(action), 0);
        return services != null && !services.isEmpty();
    }
}
