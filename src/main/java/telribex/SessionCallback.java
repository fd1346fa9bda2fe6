package telribex;

import android.content.Context;
import android.view.View;

/**
 * A result callback of the cloud session that can also take a message or a view from the SDK; the
 * result goes to handleResult. SessionCallbacks holds the default handling of the other two.
 */
public interface SessionCallback extends ResultCallback {

    boolean handleMessage(Context context, String msg);

    boolean handleResult(int code, String msg);

    boolean handleView(Context context, View view);

    @Override
    default boolean onSuccess(int status, String message) {
        return handleResult(status, message);
    }

    @Override
    default void onFailure(int errorCode, String message) {
        handleResult(errorCode, message);
    }
}
