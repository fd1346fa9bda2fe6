package download;

import app.download.DownloadCallback;
import app.download.DownloadRequest;
import app.download.ProgressListener;

/**
 * The file download answer of {@link DownloadCallback}: writes the body to the file and reports
 * progress, then the file or the failure, to the listener on the main thread.
 */
public class FileDownloadCallback extends DownloadCallback {

    public FileDownloadCallback(ProgressListener listener, String filePath) {
        super(new DownloadRequest(listener, filePath));
    }
}
