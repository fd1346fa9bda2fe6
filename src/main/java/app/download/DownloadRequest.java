/*
 * Carries the result callback and destination path that DownloadCallback reads when it is built.
 */
package app.download;

public class DownloadRequest {
    public ResultCallback callback;

    public String filePath;

    public Class<?> targetClass = null;


    public DownloadRequest(ResultCallback callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
    }


}
