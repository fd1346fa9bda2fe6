package launcher;

import app.util3.DeepLinkRouter;

/**
 * The link router of {@link DeepLinkRouter}, under the name its callers here use.
 */
public class CloudLauncher extends DeepLinkRouter {
}
