package game;

import ic.LifecycleListener;

/**
 * Game-side hooks passed in through CloudGameConfig; the cloud player screen calls them with its
 * own lifecycle.
 */
public interface GameInfo extends LifecycleListener {
}
