/*
 * Callback contract for stream events: lifecycle steps (prepared, started, buffering, stopped,
 * terminated), display changes, errors and samples tagged with a role type, plus codec
 * information.
 */
package app.player2;

import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.widget.StringArrayCallback;

public interface StreamListener {
    void onStreamInfo(StreamDescriptor info);

    void onDisplayChanged(int roleType);

    void onError(int roleType, String error);

    void onTerminated();

    void onCodecInfo(StringArrayCallback callback, String... args);

    void onStarted();

    void onPrepared();

    void onBuffering(boolean requesting);

    void onStopped();

    void onSample(int roleType, StreamSample sample);
}
