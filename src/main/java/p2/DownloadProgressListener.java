/*
 * Receives download progress by URL, and the resulting file when it finishes.
 */
package p2;

import java.io.File;

public interface DownloadProgressListener {

    void onDownloadFinished(String url, File file);

    void onDownloadProgress(String url, int progress, long speed, long total);
}
