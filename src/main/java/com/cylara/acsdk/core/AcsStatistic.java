/*
 * Records per-sample timing in AcsPerf records and passes them to native reporting. Each record
 * holds nine tick slots stamped with Clock.ntpTime(). markTick stamps a single stage, fillTicks
 * stamps every slot from a given stage to the end with one shared time, and fillAndReport then
 * sends the record for a reporter id. The remaining natives track thread-checker counts and keyed
 * streaming counters.
 */
package com.cylara.acsdk.core;

public final class AcsStatistic {
    public static void initNative() {
        AcsPerf.nativeClassInit();
    }

    public static void fillTicks(AcsPerf perf, int from) {
        long now = Clock.ntpTime();
        // Example: from = 6 sets ticks[6], ticks[7] and ticks[8] to the same now. A from of 9 or
        // more changes nothing, and a negative from throws ArrayIndexOutOfBoundsException.
        for (int i = from; i < 9; i++) {
            perf.ticks[i] = now;
        }
    }

    public static void fillAndReport(int who, AcsPerf perf, int from) {
        fillTicks(perf, from);
        nativeReport(who, perf);
    }

    public static void markTick(AcsPerf perf, int index) {
        // index must be 0 to 8, or the array access throws.
        perf.ticks[index] = Clock.ntpTime();
    }

    /**
     * Records the stage where the drop happened, stamps the remaining ticks and reports them for
     * `who`, then reset() clears the record.
     */
    public static void markDrop(int who, AcsPerf perf, int index) {
        perf.dropTab = index;
        fillAndReport(who, perf, index);
        perf.reset();
    }

    public static native void nativeReport(int who, AcsPerf perf);

    public static native void nativeThreadCheckerUpdate(String caller, int count);

    public static native String nativeThreadCheckerPrint(int repeat);

    public static native long statsStreamingBegin(String key);

    public static native long statsStreamingEnd(String key);

    public static native void statsStreamingPut(String key, long value);

    public static native long statsStreamingGet(String key);

    public static native void statsStreamingReset();

    public static final class AcsPerf {
        public int index = 0;
        public int streamType = 0;
        public int dropTab = 0;
        public int slotid = 0;
        public int datalen = 0;
        public long ticks[] = new long[9];

        public static native void nativeClassInit();

        /**
         * Clears every field except slotid, which neither reset nor copyFrom touches.
         */
        public void reset() {
            index = 0;
            streamType = 0;
            dropTab = 0;
            datalen = 0;
            for (int i = 0; i < ticks.length; ++i) {
                ticks[i] = 0;
            }
        }

        public void copyFrom(AcsPerf rhs) {
            index = rhs.index;
            streamType = rhs.streamType;
            dropTab = rhs.dropTab;
            datalen = rhs.datalen;
            for (int i = 0; i < ticks.length; ++i) {
                ticks[i] = rhs.ticks[i];
            }
        }

        @Override
        public String toString() {
            // The output is comma-separated in this order: index, streamType, datalen, the nine
            // ticks, and dropTab last.
            return String.format("%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d", index,
                    streamType, datalen, ticks[0], ticks[1], ticks[2], ticks[3],
                    ticks[4], ticks[5], ticks[6], ticks[7], ticks[8], dropTab);
        }
    }
}
