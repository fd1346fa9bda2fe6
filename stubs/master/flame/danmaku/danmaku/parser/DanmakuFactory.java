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

    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }

    /** Forgets the duration worked out so far. */
    public void resetDurationsData() {
        scrollDuration = MIN_DANMAKU_DURATION;
    }

    /** The drawing surface is width x height; sizeFactor scales the width a scroll covers. */
    public void updateViewportState(float width, float height, float sizeFactor) {
        long duration = (long) (width * sizeFactor / REFERENCE_WIDTH * REFERENCE_DURATION);
        scrollDuration = Math.max(MIN_DANMAKU_DURATION, Math.min(MAX_DANMAKU_DURATION, duration));
    }

    /** Nothing here reads a longest duration, so there is none to update. */
    public void updateMaxDanmakuDuration() {
    }

    public long getScrollDuration() {
        return scrollDuration;
    }
}
