/*
 * Callbacks for sending encoded packets and reporting progress, errors and completion per task id;
 * the senders treat a false sendBuffer as a failure.
 */
package tf;

import java.nio.ByteBuffer;

public interface TransferListener {
    void onProgress(String taskId, String filePath, float progress, float kbps);

    boolean sendBuffer(ByteBuffer buf);

    void onError(String taskId, String filePath, long offset, String signature, Exception ex);

    void onFinished(String taskId, String filePath, String json);
}
