package handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

import app.download.handler.DirectDownloadHandler;

/**
 * The direct download handler of {@link DirectDownloadHandler} (start a download with its track
 * data), under the name its callers here use.
 */
public class TrackingDownloadHandler extends DirectDownloadHandler {

    public TrackingDownloadHandler(Context context, TrackData trackData) {
        super(context, trackData);
    }

    public void handle(DownloadEntity entity) {
        dispatch(entity);
    }
}
