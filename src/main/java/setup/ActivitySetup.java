package setup;

import android.app.Activity;

import com.dalsalor.yiyuan.utils.extension.ResExpFun;

/**
 * Prepares an activity before a window is built on it: re-applies the app's AutoSize density to the
 * activity's resources, so a dialog sized from them uses the same scaled metrics as the activity.
 */
public class ActivitySetup {

    public static void apply(Activity activity) {
        ResExpFun.INSTANCE.fixed(activity.getResources());
    }
}
