/*
 * Does nothing in process and returns true, so dispatch reduces to the base steps: listeners,
 * interceptors and the status-based notification.
 */
package app.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 不做任何处理、直接放行的处理器
 */
public class PassThroughHandler extends DownloadHandler {

    public PassThroughHandler(Context context) {
        super(context );
    }

    @Override
    public boolean process(DownloadEntity entity) {
        return true;
    }
}
