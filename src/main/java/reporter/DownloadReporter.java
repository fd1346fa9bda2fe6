package reporter;

import android.content.Context;

/**
 * The download state reporter of {@link app.downloadreport.DownloadReporter}, under the name its
 * callers here use.
 */
public class DownloadReporter extends app.downloadreport.DownloadReporter {

    public DownloadReporter(Context context) {
        super(context);
    }
}
