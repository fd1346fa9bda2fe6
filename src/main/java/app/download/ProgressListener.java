/*
 * Result callback that also receives download progress in percent.
 */
package app.download;

public interface ProgressListener extends ResultCallback {

    void onProgress(int progress);
}
