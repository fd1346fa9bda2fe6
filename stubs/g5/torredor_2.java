// Stand-in for the Douyin open SDK's API factory and API (imported under the obfuscated name
// g5.torredor_2): sq(activity) gives the API, torredor(intent, handler) reads the SDK's answer from
// the intent. Without the Douyin app and SDK no answer can be read, so every intent is reported to
// the handler as an error intent.
package g5;

import android.app.Activity;
import android.content.Intent;

public class torredor_2 {
    private final Activity activity;

    private torredor_2(Activity activity) {
        this.activity = activity;
    }

    public static torredor_2 sq(Activity activity) {
        return new torredor_2(activity);
    }

    public boolean torredor(Intent intent, b5.sq_2 handler) {
        if (handler != null) {
            handler.onErrorIntent(intent);
        }
        return false;
    }
}
