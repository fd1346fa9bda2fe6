package syveBex;

/**
 * Empty hooks that subclasses may override.
 */
public class SyveBexCallbacks {

    /**
     * Each hook does nothing by default, so overriding any of them is optional.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }
}
