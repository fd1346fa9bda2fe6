/*
 * Reads each command object as an action name plus params and calls the matching Listener method;
 * commands with an unknown or missing action are dropped. dispatchData runs a command at once, or
 * queues it while paused, and resume clears the flag and replays the queue in arrival order. The
 * object's monitor guards the paused flag and the queue, but listener calls run outside the lock,
 * on the caller's thread.
 */
package app.event;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the room commands that arrive from the cloud device ({"action", "params"}) to the room's
 * owner, the player. Commands that arrive while paused are kept and run on resume.
 */
public class EventDispatcher {

    /**
     * Room operations of the player, one per command: rightsAdd, rightsCancel, rightsApply,
     * rightsAudit, visitorExit, roomClose.
     */
    public interface Listener {
        void revokeRights(String permissions, String... tokens);

        void cancelRights(String permissions, String... tokens);

        void applyRights(String token, String permissions, String owner);

        void auditRights(String token, String permissions, int status, String owner);

        void kickUsers(String... tokens);

        void closeRoom();
    }

    private final Context context;
    private final Listener listener;
    /**
     * Holds the commands received while paused, oldest first, and is only touched under the
     * monitor.
     */
    private final List<JSONObject> pending = new ArrayList<>();
    private boolean paused;

    public EventDispatcher(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public synchronized void pause() {
        paused = true;
    }

    /**
     * Runs the commands kept while paused, in order.
     */
    public void resume() {
        List<JSONObject> events;
        // The queue is copied and cleared under the lock and replayed outside it, so listener
        // calls never hold the lock. Because the flag is cleared before the replay, a command
        // arriving from another thread at that moment may run before or among the replayed ones.
        synchronized (this) {
            paused = false;
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (JSONObject event : events) {
            dispatch(event);
        }
    }

    public void dispatchData(JSONObject data) {
        if (data == null) {
            return;
        }
        // The paused check and the enqueue share one lock with resume, so a command cannot be
        // queued after resume has already taken the queue.
        synchronized (this) {
            if (paused) {
                pending.add(data);
                return;
            }
        }
        dispatch(data);
    }

    private void dispatch(JSONObject data) {
        String action = data.optString("action");
        JSONObject params = data.optJSONObject("params");
        // Missing or non-object params become an empty object, so every opt read below gets its
        // default: an empty string, or 0 for status.
        if (params == null) {
            params = new JSONObject();
        }
        String permissions = params.optString("permissions");
        String token = params.optString("token");
        String owner = params.optString("owner");
        // For a missing action, optString gives an empty string rather than null, so the switch
        // falls to default instead of throwing.
        switch (action) {
            case "rightsAdd":
                listener.revokeRights(permissions, tokens(params, token));
                break;
            case "rightsCancel":
                listener.cancelRights(permissions, tokens(params, token));
                break;
            case "rightsApply":
                listener.applyRights(token, permissions, owner);
                break;
            case "rightsAudit":
                listener.auditRights(token, permissions, params.optInt("status"), owner);
                break;
            case "visitorExit":
                listener.kickUsers(tokens(params, token));
                break;
            case "roomClose":
                listener.closeRoom();
                break;
            default:
                break;
        }
    }

    /**
     * The "tokens" array of the command, or its single "token".
     */
    private static String[] tokens(JSONObject params, String token) {
        // Given {"token":"a"}, the result is ["a"]. Given {"tokens":["a","b"]}, the result is
        // ["a","b"] and the single token is ignored. With neither key, the result is [""].
        JSONArray array = params.optJSONArray("tokens");
        if (array == null) {
            return new String[]{token};
        }
        String[] tokens = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            tokens[i] = array.optString(i);
        }
        return tokens;
    }
}
