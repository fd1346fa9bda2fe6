package lifecycle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Work done when an activity pauses: the soft keyboard it shows is closed, so it does not stay
 * up over the next screen.
 */
public final class ActivityPauseHelper {

    private ActivityPauseHelper() {
    }

    public static void onActivityPause(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
