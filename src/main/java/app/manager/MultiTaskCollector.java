/*
 * Maps a game identifier to a task id in one static map that every instance shares, and
 * getInstance hands out the holder's single instance. A null or empty game is never stored or
 * looked up: addTask ignores it, getTask returns null and removeTask returns false.
 */
package app.manager;

import android.text.TextUtils;

import com.sq.sdk.cloudgame.Log;

import java.util.HashMap;
import java.util.Map;

public final class MultiTaskCollector {
    public static MultiTaskCollector getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        public static final MultiTaskCollector INSTANCE = new MultiTaskCollector();

        public static MultiTaskCollector getInstance() {
            return INSTANCE;
        }
    }

    public String getTask(String game) {
        Log.verbose(TAG, "getTask before " + tasks.size() + ", " + game);
        if (!TextUtils.isEmpty(game) && tasks.size() != 0) {
            String taskId = tasks.get(game);
            Log.verbose(TAG, "getTask taskId " + taskId);
            return taskId;
        } else {
            return null;
        }
    }

    public void addTask(String game, String taskId) {
        Log.verbose(TAG, "addNewTask before " + game + ", " + taskId + tasks.size());
        if (!TextUtils.isEmpty(game)) {
            // An existing task id for the same game is overwritten, and a null taskId is stored as
            // given.
            tasks.put(game, taskId);
            Log.verbose(TAG, "addNewTask after " + tasks.size());
        }
    }

    public boolean removeTask(String game) {
        Log.verbose(TAG, "removeTask before " + tasks.size() + ", " + game);
        if (!TextUtils.isEmpty(game) && tasks.size() != 0) {
            // The result is true only when the key was present, even if its stored value was null.
            if (tasks.containsKey(game)) {
                tasks.remove(game);
                return true;
            }
        }
        return false;
    }

    /**
     * The constructor clears the static map, so each new construction wipes tasks recorded through
     * any instance.
     */
    public MultiTaskCollector() {
        tasks.clear();
    }

    public static Map<String, String> tasks = new HashMap<>();
    private static final String TAG = "MultiTaskCollector";
}
