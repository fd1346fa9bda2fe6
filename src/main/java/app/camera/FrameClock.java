/*
 * Frame pacing state: setFps clamps the rate to at least 1, sets a band from fps-3 to fps+1,
 * derives the interval and restarts the clock.
 */
package app.camera;

import android.os.SystemClock;

public final class FrameClock
{
  public long frameIntervalMs;
  public long fps;
  public long lastTimeMs;
  public long lowerFps;
  public long upperFps;
  
  public void setFps(int requestedFps)
  {
    long rate;
    if (requestedFps < 1) {
      rate = 1L;
    } else {
      rate = requestedFps;
    }
    fps = rate;
    lowerFps = (rate - 3L);
    upperFps = (rate + 1L);
    // Integer division: 30 fps gives 33 ms.
    frameIntervalMs = (1000L / rate);
    lastTimeMs = SystemClock.elapsedRealtime();
  }
}
