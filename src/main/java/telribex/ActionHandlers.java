/*
 * Static entry points for string actions and view clicks; as written, both ignore their arguments
 * and always return false.
 */
package telribex;

import android.content.Context;
import android.view.View;

public final class ActionHandlers {
    public static boolean onStringAction(ActionHandler handler, Context context, String action) {
        return false;
    }

    public static boolean onViewClick(ActionHandler handler, Context context, View view) {
        return false;
    }
}
