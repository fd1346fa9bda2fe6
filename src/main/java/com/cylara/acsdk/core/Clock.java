/*
 * Gives static access to native NTP time, uptime and wall-clock time, plus instances that hold an
 * offset. createSynced sets that offset to uptime minus NTP time, so addOffset moves an NTP time
 * onto the uptime base and subtractOffset moves it back.
 */
package com.cylara.acsdk.core;

import android.os.SystemClock;

public final class Clock {
  public long offset;

  public static long ntpTime() {
    return nativeNtpTime();
  }

  public static long uptimeMillis() {
    return SystemClock.uptimeMillis();
  }

  public static long currentMillis() {
    return System.currentTimeMillis();
  }

  public static Clock createSynced() {
    Clock clock = new Clock();
    clock.setOffset(uptimeMillis() - ntpTime());
    return clock;
  }

  public long subtractOffset(long time) {
    return time - offset;
  }

  public long addOffset(long time) {
    return time + offset;
  }

  public long getOffset() {
    return offset;
  }

  public void setOffset(long offset) {
    this.offset = offset;
  }

  /**
   * Gives the same result as addOffset.
   */
  public long applyOffset(long time) {
    return time + offset;
  }

  public static native void nativeSyncNtpTime(long cur_tick);

  public static native long nativeNtpTime();

  public static native long nativeUtcTime();

  public static native long nativeUtcTime2CurTick(long utc_time);

  public static native long nativeCurTick2UtcTime(long cur_tick);
}
