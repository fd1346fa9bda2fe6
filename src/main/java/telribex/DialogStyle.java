package telribex;

/**
 * Look of the cloud player's message dialogs, passed in with the launch (CloudGameConfig
 * session): a layout to use instead of the default, text colours ("#AARRGGBB") and text sizes
 * (dp, 0 = default).
 */
public class DialogStyle {
    /** Dialog layout, 0 = the SDK's two-button layout. */
    public int mode;
    /** Title that replaces the dialog's own title. */
    public String taskName;
    /** Confirm colour of the single-button dialog. */
    public String launchMode;
    /** Confirm colour of the two-button dialog. */
    public String phoneName;
    public String cancelColor;
    public String titleColor;
    public String contentColor;
    /** Button text size. */
    public int status;
    /** Title text size. */
    public int priority;
    /** Content text size. */
    public int position;
    /** No SDK dialog on failures; the host shows its own. */
    public boolean disableAlertInnerSdk;
}
