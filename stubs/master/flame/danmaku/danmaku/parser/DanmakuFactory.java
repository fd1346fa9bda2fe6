// Stand-in for DanmakuFlameMaster's DanmakuFactory: makes items and keeps how long a scrolling item
// takes to cross the view, which grows with the view's width (about 3.8 s per 682 px, 4 to 9 s).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    public static final long MIN_DANMAKU_DURATION = 4000;
    public static final long MAX_DANMAKU_DURATION = 9000;
    private static final long REFERENCE_DURATION = 3800;
    private static final float REFERENCE_WIDTH = 682f;

    private long scrollDuration = MIN_DANMAKU_DURATION;
    private long maxDanmakuDuration = MIN_DANMAKU_DURATION;
    private float viewportWidth;

    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }

    /** Forgets the durations worked out so far. */
    public void resetDurationsData() {
        scrollDuration = MIN_DANMAKU_DURATION;
        maxDanmakuDuration = MIN_DANMAKU_DURATION;
    }

    /** The drawing surface is width x height; sizeFactor scales the width a scroll covers. */
    public void updateViewportState(float width, float height, float sizeFactor) {
        viewportWidth = width * sizeFactor;
        long duration = (long) (viewportWidth / REFERENCE_WIDTH * REFERENCE_DURATION);
        scrollDuration = Math.max(MIN_DANMAKU_DURATION, Math.min(MAX_DANMAKU_DURATION, duration));
    }

    /** Makes the longest duration an item may last at least the current scroll duration. */
    public void updateMaxDanmakuDuration() {
        maxDanmakuDuration = Math.max(maxDanmakuDuration, scrollDuration);
    }

    public long getScrollDuration() {
        return scrollDuration;
    }

    public long getMaxDanmakuDuration() {
        return maxDanmakuDuration;
    }
}
