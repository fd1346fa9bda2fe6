package app.launch;

import android.content.Context;
import android.os.Bundle;

import java.io.File;

/**
 * One launch of the cloud player: the parameters it was started with and, once the service has
 * written it, the file the session was recorded to.
 */
public final class Launcher {
    public final Context context;
    public final Bundle bundle;
    public File recordFile;

    public Launcher(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = new Bundle(bundle);
    }

    public void setRecordFile(File file) {
        recordFile = file;
    }

    public File getRecordFile() {
        return recordFile;
    }
}
