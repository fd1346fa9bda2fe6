/*
 * Defines the lifecycle a danmaku engine exposes (prepare, pause, resume, visibility, clear,
 * release) plus FrameState, a mutable per-frame record of counters, timing values and a parser
 * that buffers incoming danmaku items. prepare receives display data, a parser, the current time
 * in milliseconds and a FrameState, so an engine and its caller share that record. FrameState
 * counters grow through addCounter and addWaitCount. copyFrom snapshots them into another
 * instance, and reset zeroes them and also empties the parser.
 */
package danmaku2;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import le.CollectionUtils;

import bitmapcache.DanmakuParserImpl;

public interface DanmakuEngine {

    void clear();
    void setDanmakuCallback(DrawHandler.Callback danmakuCallback);
    void release();
    void setOnDanmakuShownListener(ShownListener shownListener);
    void prepare(IDisplayer danmakuData, CollectionUtils parser, long currMills, FrameState frame);
    void setPaused(boolean paused);
    void resume();
    void setVisible(boolean visible);

    class FrameState {

        public int index;
        public int lastFrame;
        public boolean paused;
        public boolean visible;
        public boolean disabled;

        public int waitCount;
        public int cacheCount;
        public int drawCount;
        public int dropCount;
        public int skipCount;

        public long startTime;
        public long lastTime;
        public long timestamp;

        public long nextTime;
        public long offsetTime;
        public long startOffset;

        public int flags;
        public int extraCount;

        public BaseDanmaku danmaku;
        public DanmakuTimer event;
        public CollectionUtils parser;

        /**
         * Every instance gets its own DanmakuTimer and its own DanmakuParserImpl, so two instances
         * share a parser only if the public parser field is reassigned.
         */
        public FrameState()
        {
            this.event = new DanmakuTimer();
            this.parser = new DanmakuParserImpl(4);
        }

        /**
         * Items are passed to parser only while disabled is false; otherwise they are silently
         * dropped.
         */
        public void addDanmaku(BaseDanmaku danmaku)
        {
            if (!this.disabled) {
                this.parser.addDanmaku(danmaku);
            }
        }

        /**
         * Adds val to the counter chosen by index and returns its new value: 1 lastFrame, 4
         * drawCount, 5 dropCount, 6 skipCount, 7 cacheCount. Any other index, including 2 and 3,
         * changes nothing and returns 0. Example: with drawCount 3, addCounter(4, 2) makes it 5
         * and returns 5.
         */
        public int addCounter(int index, int val)
        {
            switch (index) {
                case 1: return this.lastFrame += val;
                case 4: return this.drawCount += val;
                case 5: return this.dropCount += val;
                case 6: return this.skipCount += val;
                case 7: return this.cacheCount += val;
                default: return 0;
            }
        }

        public int addWaitCount(int count)
        {
            return this.waitCount += count;
        }

        /**
         * Copies counters, timestamps and paused from frame; visible, disabled, flags, extraCount,
         * danmaku, event and parser keep their current values. A null frame is ignored.
         */
        public void copyFrom(FrameState frame)
        {
            if (frame == null) {
                return;
            }
            this.index = frame.index;
            this.lastFrame = frame.lastFrame;
            this.skipCount = frame.skipCount;
            this.dropCount = frame.dropCount;
            this.drawCount = frame.drawCount;
            this.cacheCount = frame.cacheCount;
            this.waitCount = frame.waitCount;
            this.timestamp = frame.timestamp;
            this.startTime = frame.startTime;
            this.lastTime = frame.lastTime;
            this.paused = frame.paused;
            this.nextTime = frame.nextTime;
            this.offsetTime = frame.offsetTime;
            this.startOffset = frame.startOffset;
        }

        /**
         * offsetTime, startOffset, visible, disabled, flags and extraCount survive a reset.
         */
        public void reset()
        {
            // index takes the pending waitCount before the next line zeroes it; swapping the two
            // lines would always set index to 0. Example: waitCount 3 leaves index 3 and waitCount
            // 0.
            this.index = this.waitCount;
            this.waitCount = 0;
            this.cacheCount = 0;
            this.drawCount = 0;
            this.dropCount = 0;
            this.skipCount = 0;
            this.lastFrame = 0;
            this.timestamp = 0;
            this.startTime = 0;
            this.lastTime = 0;
            this.nextTime = 0;
            this.paused = false;

            // The parser is cleared while holding this FrameState's monitor.
            synchronized (this)
            {
                this.parser.clear();
            }
        }
    }

    interface ShownListener {
        void onShown(BaseDanmaku danmakuItem);
    }
}
