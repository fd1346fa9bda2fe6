/*
 * Contract for handling a status result, a string action or a view, each returning a boolean.
 */
package telribex;

import android.content.Context;
import android.view.View;

public interface ActionHandler {
    boolean handleResult(int status, String message);

    boolean handleString(Context context, String string);

    boolean handleView(Context context, View view);
}
