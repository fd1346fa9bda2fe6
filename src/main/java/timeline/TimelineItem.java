package timeline;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * A danmaku item on the timeline, with its measured size and how long it stays; where it stands at
 * a given time depends on its kind.
 */
public abstract class TimelineItem extends BaseDanmaku {

    /** The text split at "/n" when it holds more than one line, else null. */
    public String[] lines;
    /** Measured size in px. */
    public float width;
    public float height;
    /** Orders items that start at the same time. */
    public int zOrder;
    /** How long the item stays, in ms. */
    public long duration;

    /** A locked item keeps its place and is never checked for hits. */
    public boolean isLocked() {
        return locked;
    }

    /** True when the item no longer moves on the timeline. */
    public abstract boolean isFixed();

    public long getDuration() {
        return duration;
    }

    /** Items are ordered by start time. */
    public long getSortTime() {
        return getStartTime();
    }

    /**
     * The item's rectangle on the view at time pos, as left, top, right, bottom; null when it is
     * not on the view then.
     */
    public abstract float[] getCoords(TimelineView view, long pos);
}
