package app.download.report;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import app.download.event.DownloadEvent;

/**
 * The download state reporter of {@link app.downloadreport.DownloadReporter} as the download
 * handlers use it: one step event of a download.
 */
public class DownloadReporter extends app.downloadreport.DownloadReporter {
    public static DownloadReporter handlerInstance;

    public DownloadReporter(Context context) {
        super(context);
    }

    public static DownloadReporter getInstance(Context context) {
        if (handlerInstance == null) {
            handlerInstance = new DownloadReporter(context);
        }
        return handlerInstance;
    }

    public void reportEvent(DownloadEntity entity, DownloadEvent event) {
        report(entity, event);
    }
}
