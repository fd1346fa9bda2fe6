package app.provider;

import android.content.Context;

/**
 * A source of a device identifier, such as a vendor's id service.
 */
public interface IdProvider {

    /**
     * Null when the source gives no id.
     */
    IdInfo getIdInfo(Context ctx);

    boolean isSupported(Context ctx);

    class IdInfo {
        public String id;
    }
}
