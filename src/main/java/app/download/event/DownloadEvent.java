package app.download.event;

import download.DownloadStatus;

/**
 * A download step reported to the server by the download handlers: a start, a pause, a resume
 * from the queue, an install.
 */
public class DownloadEvent extends DownloadStatus {
    public static final int TYPE_DOWNLOAD = STATUS_START;
    public static final int TYPE_PAUSE = 6;
    public static final int TYPE_QUEUE = 7;

    public DownloadEvent(String url, int type) {
        super(url, type);
    }

    /**
     * 1 marks the first request of a download.
     */
    public void setPriority(int priority) {
        setIsFirstRequest(priority);
    }
}
