package le;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import timeline.TimelineItem;

/**
 * An item that is given a place on the view: its position once laid out, and the play clock it
 * runs on.
 */
public abstract class LayoutItem extends TimelineItem {

    /** The play clock; null until the item is handed to a view. */
    public DanmakuTimer timer;

    public DanmakuTimer getTimer() {
        return timer;
    }

    /** An item outside its time span (or without a clock) is not laid out. */
    public boolean isSkipped() {
        if (timer == null) {
            return true;
        }
        long elapsed = timer.currMillisecond - getStartTime();
        return elapsed < 0 || elapsed > getDuration();
    }

    /** True once the item has a place on the view. */
    public abstract boolean objectState();

    /** Places the item with its top left corner at x, y. */
    public abstract void layout(TokenHelper section, float x, float y);

    /** The left edge where the item was laid out. */
    public abstract float communityTopConfigLive();

    /** The top edge where the item was laid out. */
    public abstract float navigatorVisibleLive();

    /** The right edge where the item was laid out. */
    public abstract float commentOrdersLive();

    public abstract float getBottom();
}
