package download;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

import app.download.handler.DirectDownloadHandler;

/**
 * The direct download handler of {@link DirectDownloadHandler} (start a download with its track
 * data), under the name the activity dialog uses.
 */
public class DownloadHelper extends DirectDownloadHandler {

    public DownloadHelper(Context context, TrackData trackData) {
        super(context, trackData);
    }

    public void startDownload(DownloadEntity entity) {
        dispatch(entity);
    }
}
