/*
 * Abstract base for flags holding four public boolean states, with subclasses supplying JSON
 * parsing and a name.
 */
package app.storage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FeatureFlag {

    public boolean shown, active, persistent, locked;

    /**
     * This constructor sets locked to false, and neither constructor sets shown, so it starts
     * false.
     */
    public FeatureFlag(boolean active, boolean persistent) {
        this.active = active;
        this.persistent = persistent;
        locked = false;
    }

    public FeatureFlag(boolean active, boolean persistent, boolean locked) {
        this.active = active;
        this.persistent = persistent;
        this.locked = locked;
    }

    public abstract boolean parse(JSONObject o) throws JSONException;

    public abstract String getName();
}
