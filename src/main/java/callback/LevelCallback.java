/*
 * Callback contract that receives an integer level when queried and on pause, stop and resume.
 */
package callback;

public interface LevelCallback {

    void get(int level);

    void onPaused(int level);

    void onStopped(int level);

    void onResumed(int level);
}
