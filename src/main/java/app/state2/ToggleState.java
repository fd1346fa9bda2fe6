/*
 * Immutable pair of flags, enabled and secondary, fixed at construction and read through the two
 * getters.
 */
package app.state2;

public class ToggleState {

    public final boolean enabled;
    public final boolean secondary;

    public ToggleState(boolean enabled, boolean secondary){
        this.enabled = enabled;
        this.secondary = secondary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSecondary() {
        return secondary;
    }
}
