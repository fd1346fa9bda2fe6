/*
 * Keeps a static registry that maps a class key to a live Activity, so other code can look up,
 * check or finish activities without holding references of its own. addActivity stores under
 * whatever key it is given and replaces any earlier entry for that key. getActivity casts the
 * stored value back, and isActivityExist treats a finishing or destroyed instance as absent.
 * removeActivity drops entries by instance. removeAllActivities finishes every unfinished entry,
 * resets CloudPlayerActivity and empties the map.
 */
package app.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityCollector {
    /**
     * The LinkedHashMap makes iteration, and so the finish order in removeAllActivities, follow
     * insertion order.
     */
    public static HashMap<Class<?>, Activity> activities = new LinkedHashMap<>();

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static <T extends Activity> boolean isActivityExist(Class<T> clz) {
        Activity activity = getActivity(clz);
        // Activity.isDestroyed needs API 17, which is why the method carries the TargetApi
        // annotation.
        boolean result = null != activity && !activity.isFinishing() && !activity.isDestroyed();
        Log.info(TAG,  " isActivityExist  " + result);
        return result;
    }

    public static void addActivity(Activity activity,Class<?> key) {
        Log.info(TAG, " addActivity ");
        activities.put(key, activity);
    }

    public static <T extends Activity> T getActivity(Class<T> clz) {
        // The cast is unchecked: if the key was registered with an activity of another class, the
        // ClassCastException surfaces at the caller's assignment.
        return (T) activities.get(clz);
    }

    public static void removeAllActivities() {
        Log.info(TAG, " removeAllActivity ");
        if (activities!=null && activities.size()>0){
            for(Map.Entry<Class<?>, Activity> entry : activities.entrySet()){
                if (!entry.getValue().isFinishing()){
                    entry.getValue().finish();
                }
            }
        }
        CloudPlayerActivity.reset();
        // Clearing happens only after the loop, so the map is not changed while its entry set is
        // being iterated.
        activities.clear();
    }

    public static void removeActivity(Activity activity){
        Log.info(TAG, " removeActivity ");
        // Removal happens only if this instance is registered. It then removes every entry that
        // holds this instance, whatever key was given to addActivity.
        if (activities.containsValue(activity)){
            activities.values().removeAll(Collections.singleton(activity));
        }
    }

    private static final String TAG = "ActivityCollector";
}
