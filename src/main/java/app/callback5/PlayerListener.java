/*
 * Player callback for control and progress; progress values are longs and speed a float.
 */
package app.callback5;

/**
 * 播放器回调
 */
public interface PlayerListener {
    void onStart();
    void seekTo(long progress);
    void onPause();
    void onStop();
    void onProgress(long progress);
    void setSpeed(float speed);
}
