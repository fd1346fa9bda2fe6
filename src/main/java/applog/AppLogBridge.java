package applog;

/**
 * Where BaseActivity looks up the analytics SDK's page hooks by name. The analytics SDK is not part
 * of this build, so the class holds no hooks and the lookup reports them missing.
 */
public final class AppLogBridge {

    private AppLogBridge() {
    }
}
