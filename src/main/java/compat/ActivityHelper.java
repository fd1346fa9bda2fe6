package compat;

import android.app.Activity;
import android.view.View;

/**
 * Fixes for activities on devices whose system autofill gets in the way of the app's forms.
 */
public class ActivityHelper {

    /**
     * Keeps the system autofill service away from the activity's window, so submitting the form
     * brings up no save-password prompt over the screen. Needs API 26; the callers check for 27.
     */
    public static void applyCompatFix(Activity activity) {
        activity.getWindow().getDecorView()
                .setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
